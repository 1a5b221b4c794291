/*
 * _process_globals replaces _provider with a new fileprovider and runs _initialize on it, which
 * creates the shared folder and records its path.
 */
package com.fenbenor.my_app;

/**
 * Code module that holds the app's file provider for the whole process. jrd copies its exports into
 * _provider's shared folder and shares them through _provider's content Uris.
 */
public class starter {
public static com.fenbenor.my_app.fileprovider _provider = null;
public static String  _process_globals() throws Exception{
_provider = new com.fenbenor.my_app.fileprovider();
_provider._initialize();
return "";
}
}
