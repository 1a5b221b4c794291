/*
 * Shows one order's pending lines. Another screen calls _check_product_details with an order id
 * and a card value. It stores them and runs _show_order_lines, which fills listview1 from
 * connection's shared _resultset and writes the sum to lbltotal. _btnpay_click passes the same two
 * values to payment_page and finishes this screen. _check_product_name stores a category name and
 * type and does nothing else. The lifecycle matches the other screens, and the globals event
 * creates the view wrappers before activity_create loads the layout.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The cart: lists the pending lines of the order that the other screens hand it, with the order's
 * total, and hands the order on to payment_page. It also keeps the category name and type.
 */
public class display_items extends Activity implements B4AActivity{
	public static display_items mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * The order id, bound as p_id in the line query.
 */
public static String _orde_no = "";
/**
 * Not read here; it is only carried on to payment_page.
 */
public static String _cart_no = "";
public static String _product_name = "";
public static String _product_type = "";
/**
 * Replaced by _globals for each instance and bound by name when the display_items layout loads.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpay = null;
/**
 * Polls every 5 ms until the root layout has a size, then runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	// mostCurrent must be set here, because WaitForLayout and afterFirstLayout act on it.
	mostCurrent = this;
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.display_items");
		processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (display_items).");
			p.finish();
		}
    }
    processBA.setActivityPaused(true);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);
}
/**
 * Initializes the process globals and raises activity_create, then activity_resume unless another
 * instance has taken over.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.display_items");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    // The wrappers must exist before activity_create calls LoadLayout, which binds the views to
    // them.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    BA.LogInfo("** Activity (display_items) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (display_items) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
/**
 * This screen has no options menu, so added items are not shown.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return display_items.class;
}
@Override
public void onPause() {
	super.onPause();
    if (_activity == null || this != mostCurrent)
		return;
    BA.LogInfo("** Activity (display_items) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    processBA.setActivityPaused(true);
    mostCurrent = null;
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
}
@Override
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
}
@Override
public void onResume() {
	super.onResume();
    mostCurrent = this;
    // activityBA is null until afterFirstLayout, which raises the first resume itself.
    if (activityBA != null)
    	BA.handler.post(new ResumeMessage(mostCurrent));
}
/**
 * Raises activity_resume if the same instance is still in front when the message runs.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
        display_items current = mostCurrent;
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (display_items) Resume **");
	    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	}
}
// Process globals are initialized through the main module.
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("display_items",mostCurrent.activityBA);
// The database must be open before _check_product_details runs its query.
connection._opendatabase(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Refreshes the list at once, so the layout must already be loaded, because _show_order_lines uses
 * mostCurrent's list and label.
 */
public static String  _check_product_details(String _p_id,String _card) throws Exception{
_orde_no = _p_id;
_cart_no = _card;
_show_order_lines();
return "";
}
public static String  _btnpay_click() throws Exception{
// Both values go to payment_page unchanged. This screen closes right after the call is queued.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,payment_page.getObject(),"check_product_details",_orde_no,_cart_no);
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpay = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Lists the order's pending lines (p_price holds the quantity, p_cost the line total) and shows the
 * sum of p_cost as the total.
 */
public static String  _show_order_lines() throws Exception{
double _total = 0;
// The list is cleared first, so calling this again for the same order does not duplicate lines.
mostCurrent._listview1.Clear();
// Only rows with p_status '0' and the stored order id are read. This uses connection's shared
// _resultset, replacing anything another screen left in it.
connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT p_item,p_price,p_cost FROM tbl_purchase WHERE p_id=? AND p_status='0'", new String[] {_orde_no}));
while (connection._resultset.NextRow()) {
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(connection._resultset.GetString("p_item")),BA.ObjectToCharSequence("\u0627\u0644\u0643\u0645\u064a\u0629: "+connection._resultset.GetString("p_price")+"    \u0627\u0644\u0645\u062c\u0645\u0648\u0639 :"+connection._resultset.GetString("p_cost")));
// Sums p_cost as a double. For example, lines costing 5 and 7.5 give 12.5. An order with no
// pending lines shows 0.
_total = _total+connection._resultset.GetDouble("p_cost");
}
;
// Closed so the shared wrapper is free for the next query.
connection._resultset.Close();
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639 :"+BA.NumberToString(_total)));
return "";
}
public static String  _check_product_name(String _name,String _type) throws Exception{
_product_name = _name;
_product_type = _type;
return "";
}
/**
 * Resets the order and category values once per process. They are not cleared when the screen
 * finishes.
 */
public static String  _process_globals() throws Exception{
_orde_no = "";
_cart_no = "";
_product_name = "";
_product_type = "";
return "";
}
}
