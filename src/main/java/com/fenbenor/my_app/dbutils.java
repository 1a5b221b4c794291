/*
 * A code module whose _process_globals has no state to set up.
 */
package com.fenbenor.my_app;

/**
 * Code module with no globals of its own; main initializes it with the other modules.
 */
public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
}
