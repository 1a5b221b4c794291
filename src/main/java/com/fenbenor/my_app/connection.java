/*
 * Holds the process-wide SQL connection and four result-set wrappers that screens fill and close
 * in turn. _process_globals creates empty wrappers. _opendatabase, called from the screens'
 * activity_create handlers, opens the file once and builds the schema.
 */
package com.fenbenor.my_app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module that holds the shop database and the result sets the screens share. The screens
 * open it with _opendatabase before their first query.
 */
public class connection {
public static SQL _database = null;
/**
 * Shared by more than one screen, so whichever query ran last owns it until it is closed.
 */
public static SQL.ResultSetWrapper _resultset = null;
public static SQL.ResultSetWrapper _resultset2 = null;
public static SQL.ResultSetWrapper _resultset3 = null;
public static SQL.ResultSetWrapper _resultset4 = null;
public static String  _process_globals() throws Exception{
_database = new SQL();
_resultset = new SQL.ResultSetWrapper();
_resultset2 = new SQL.ResultSetWrapper();
_resultset3 = new SQL.ResultSetWrapper();
_resultset4 = new SQL.ResultSetWrapper();
return "";
}
/**
 * Opens cashier.db in the internal folder once per process and creates the tables that are
 * missing. tbl_settings gets its one row, with s_pass 'first', only while it is empty; tbl_cert
 * starts empty.
 */
public static String  _opendatabase(BA _ba) throws Exception{
// Every screen calls this on create; after the first call the connection is already initialized
// and nothing is redone.
if (_database.IsInitialized()) {
return "";
 };
// The true argument creates cashier.db if it does not exist yet.
_database.Initialize(Common.File.getDirInternal(),"cashier.db",true);
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_settings (s_name TEXT, s_priv TEXT, s_scr TEXT, s_pass TEXT, s_address TEXT, s_vat TEXT, s_msg TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_cert (cert_id TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_test (t_id INTEGER, t_name TEXT, t_text TEXT, t_desc TEXT, t_number, t_view TEXT, t_flag1 TEXT, t_flag2 TEXT)");
// The price, unit, count and status columns carry no type, so they store whatever values are
// bound, such as the strings that add_items passes.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_products (Item_name TEXT, p_name TEXT, p_type TEXT, p_price, p_unit, p_count, p_status, text TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_purchase (p_id INTEGER, p_name TEXT, p_type TEXT, p_item TEXT, p_price, p_cost, p_date TEXT, p_status, p_per, payment TEXT, text TEXT)");
// count(*) always yields one row, so moving to position 0 is enough to read total.
SQL.ResultSetWrapper _rows = (SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.ExecQuery("SELECT count(*) AS total FROM tbl_settings"));
_rows.setPosition(0);
if (_rows.GetInt("total")==0) {
_database.ExecNonQuery2("INSERT INTO tbl_settings VALUES(?,?,?,?,?,?,?)",Common.ArrayToList(new Object[]{"","","","first","","",""}));
 };
// Closed here, since the wrapper is local and is not used again.
_rows.Close();
return "";
}
}
