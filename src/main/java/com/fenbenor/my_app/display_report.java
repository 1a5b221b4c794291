/*
 * Shows one purchase order from the local SQL database, lets a permitted user return its items to
 * stock and delete it, and can draw the order as a PDF invoice and send it to the system printer.
 * Android lifecycle calls arrive on the activity instance and are turned into named events on the
 * process-wide BA, which dispatches them to the static underscore subs. Those subs reach every
 * view through the static mostCurrent. They share the static database and result set fields of the
 * connection module, so each query closes its result set before the next use of the same field.
 * Listing, deleting and printing all key on the order number in _lblpnumber, which
 * _check_product_details writes together with the date.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Android activity that also implements B4AActivity, so the BA runtime can register menu items
 * on it and route its lifecycle, menu and key callbacks into named events.
 */
public class display_report extends Activity implements B4AActivity{
	/**
	 * The instance that is live now. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static subs read every view through it, so they act on whichever
	 * instance was resumed last.
	 */
	public static display_report mostCurrent;
	/**
	 * Turns true once WaitForLayout has seen a measured layout, and goes back to false in every
	 * onCreate so the polling runs again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. That event
	 * receives the value as its argument, and the flag is then cleared for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance. It holds
	 * the table of subs used by subExists and the raiseEvent calls.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout. It is null until afterFirstLayout runs, and
	 * onResume uses that null to tell the first pass from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the BA as paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press, after which it caches whether an activity_keypress sub
     * exists, so the lookup is done once per instance; onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Other modules pass this Class to calls such as StartActivity and CallSubDelayed to address this
 * activity, in the same way this file uses report.getObject() and main.getObject().
 */
public static Class<?> getObject() {
		return display_report.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// processBA is null only on the first creation in the process. That run builds the BA,
		// loads the sub table for this class and records the display density used by BALayout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.display_report");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A surviving earlier instance is finished here, so after a re-creation only the new
			// instance stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (display_report).");
				p.finish();
			}
		}
        // The BA counts as paused until afterFirstLayout raises resume. The shared activityBA is
        // cleared so no event is routed to the previous instance's BA in the meantime.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		// The new content view has zero size until Android lays it out, which is why the create
		// events wait for WaitForLayout.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The 5 ms wait is posted here only when startFromActivity returns true; when it returns
        // false this method schedules nothing itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a measured width. It then fixes the LayoutParams to
	 * the measured size and calls afterFirstLayout exactly once for that instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Polling ends for good once the flag is set or no instance is current, for example
			// after a pause cleared mostCurrent.
			if (afterFirstLayout | mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pinning the params to the measured pixels keeps the layout at this size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does nothing, so create is only
        // ever raised for the current one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.display_report");
        // Held weakly so the shared process BA does not keep a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids handed out while the layout loads start again from zero for each instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.display_report", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: the main module's process globals first, then this activity's globals,
        // which make fresh view wrappers, and only then activity_create, which loads the layout
        // into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (display_report) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code; if another instance became current meanwhile, resume is
		// not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (display_report) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is rebuilt through reflection so items added
        // during create appear. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The listener raises the lowercased event name plus "_click", using the BA.cul
            // locale, matching the lowercase event names raised throughout this file.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home item is handled here. Plain menu items are handled by their own
    // click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so activities without it pay no dispatch
       // cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
	 * for Back finishes the activity and still consumes the key, and false for any other key
	 * returns false. Example: the sub returns false for a volume key, so onKeyDown passes it on to
	 * super.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Set before posting, because run() has no other way to learn which key was pressed.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false; 
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the intent makes later getIntent calls return the newest one, not the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (display_report) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (display_report) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null and afterFirstLayout raises resume itself;
        // on later resumes the event is posted so it runs after the current callback returns.
        if (activityBA != null) { //will skip first time through
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume only if the activity it was made for is still mostCurrent when it
     * runs. A pause in between clears mostCurrent and so cancels it.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity _activity) {
            this.activity = new WeakReference<Activity>(_activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (display_report) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void  onActivityResult(int requestCode, int resultCode, 
	    android.content.Intent data) {
		// The runtime gets the full result first; the hook then receives only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
    /**
     * Raises the "globals" event, which reaches _globals below and replaces every view wrapper
     * with a fresh one.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The two arrays are read in step, one event per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Looks up the main module by package name through reflection. Any failure is rethrown
            // unchecked, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * Holds the s_priv text read from settings. _btndelete_click tests it with contains("7"), so any
 * value holding that character passes.
 */
public static String _priv_type = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnumber = null;
/**
 * Used only by the print flow, which initializes it and then prints the written PDF file.
 */
public anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer printer = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _strdatetxt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageshop_main = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelete = null;
/**
 * References to the app's other modules. No code in this class assigns them; the calls to other
 * modules here go through their static members.
 */
public com.fenbenor.my_app.main _main = null;
public com.fenbenor.my_app.mainpage _mainpage = null;
public com.fenbenor.my_app.starter _starter = null;
public com.fenbenor.my_app.jrd _jrd = null;
public com.fenbenor.my_app.menus _menus = null;
public com.fenbenor.my_app.display_items _display_items = null;
public com.fenbenor.my_app.payment_page _payment_page = null;
public com.fenbenor.my_app.report _report = null;
public com.fenbenor.my_app.menuitems _menuitems = null;
public com.fenbenor.my_app.emp _emp = null;
public com.fenbenor.my_app.about _about = null;
public com.fenbenor.my_app.add_items _add_items = null;
public com.fenbenor.my_app.bill _bill = null;
public com.fenbenor.my_app.connection _connection = null;
public com.fenbenor.my_app.dbutils _dbutils = null;
public com.fenbenor.my_app.fast _fast = null;
public com.fenbenor.my_app.pay_later _pay_later = null;
public com.fenbenor.my_app.sanner _sanner = null;
/**
 * Loads the Display_report layout into the view fields, shows today's date, styles both ListView
 * row layouts, opens the database, and then fills in the logo and title, both of which need the
 * open database or the loaded views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Display_report",mostCurrent.activityBA);
// The format is set on the shared DateTime class, so it also applies to later date formatting
// elsewhere in the process.
DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
// The single-line layout styles the totals row and the two-line layout styles the item rows added
// by _show_purchase_orders. DipToCurrent scales by density: 30 dip on a density 2 screen is 60 px.
// PerXToCurrent(90) is 90% of the activity width.
mostCurrent._listview1.getSingleLineLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
mostCurrent._listview1.getSingleLineLayout().Label.setLeft(0);
mostCurrent._listview1.getSingleLineLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getSingleLineLayout().Label.setTextSize(14);
mostCurrent._listview1.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().Label.setTop(0);
mostCurrent._listview1.getTwoLinesLayout().Label.setLeft(0);
mostCurrent._listview1.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(16);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize(12);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The database must be open before _check_shop_name queries it.
connection._opendatabase(mostCurrent.activityBA);
_check_logo();
_check_shop_name();
return "";
}
/**
 * Nothing is saved on pause; the page is rebuilt from the database on each create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reads the privilege text first. When it contains "7", every item on the order with status '1'
 * has its summed p_price added back to that product's p_count, and then those order rows are
 * deleted. Otherwise a no-access message is shown. Both branches then open report and finish this
 * activity.
 */
public static String  _btndelete_click() throws Exception{
_check_privillage();
if ((mostCurrent._priv_type.contains("7"))) { 
// Groups the order by item. Example: two rows for the same item with p_price 1 and 2 give one row
// with C_COUNT 3.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT p_item, sum(p_price) as C_COUNT FROM tbl_purchase where p_id = ? AND p_status= '1' Group by p_item", new String[] {mostCurrent._lblpnumber.getText()}));
while (connection._resultset.NextRow()) {
// An aggregate with no GROUP BY always returns exactly one row, so this inner loop runs once per
// item.
connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT ifnull(sum(p_count),0) as s_count FROM tbl_products where Item_name=?", new String[] {String.valueOf(connection._resultset.GetString("p_item"))}));
while (connection._resultset2.NextRow()) {
// Example: s_count 5 plus C_COUNT 2 gives 7. The int cast drops any fraction. If no product has
// this name, s_count is 0 and the update below changes no row.
int _scount = (int) (Double.parseDouble(connection._resultset2.GetString("s_count"))+Double.parseDouble(connection._resultset.GetString("C_COUNT")));
// The new count goes into the SQL as text, while the item name is bound as a parameter.
connection._database.ExecNonQuery2("UPDATE tbl_products SET p_count="+BA.NumberToString(_scount)+" where Item_name=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {String.valueOf(connection._resultset.GetString("p_item"))}));
 }
;
// resultset2 is closed after each item, while the outer loop keeps resultset open. The two shared
// fields are what let the queries nest.
connection._resultset2.Close();
 }
;
connection._resultset.Close();
// The rows are deleted only after every item's stock has been restored, and only rows with status
// '1' are removed.
connection._database.ExecNonQuery2("DELETE FROM tbl_purchase where p_id=? AND p_status='1'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._lblpnumber.getText()}));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0627 \u064a\u0648\u062c\u062f \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0629 .... \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0637\u0644\u0627\u0639 \u0639\u0644\u0649 \u0634\u0627\u0634\u0629 \u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0641\u064a \u0623\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence("No Access"),processBA);
 };
// This runs even when access was refused, so the user is always sent to report.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,report.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows exactly one of the two image views: the saved Shop_Logo.jpg from internal storage when it
 * exists, and the bundled cashierlcon.png otherwise.
 */
public static String  _check_logo() throws Exception{
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg"))) { 
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageshop_main.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageshop_main.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg").getObject());
 }else {
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png").getObject());
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageshop_main.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reads every settings row, so the last row's s_priv wins. With no rows, _priv_type keeps its
 * previous value, which is "" after _globals.
 */
public static String  _check_privillage() throws Exception{
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_priv,s_scr FROM tbl_settings"));
while (connection._resultset.NextRow()) {
mostCurrent._priv_type = connection._resultset.GetString("s_priv");
 }
;
connection._resultset.Close();
return "";
}
/**
 * The entry point for showing an order. It stores the order number and date text in the views that
 * the list, delete and print code read, then rebuilds the list.
 */
public static String  _check_product_details(String _p_number,String _p_data) throws Exception{
mostCurrent._lblpnumber.setText(BA.ObjectToCharSequence(_p_number));
mostCurrent._strdatetxt.setText(BA.ObjectToCharSequence(_p_data));
_show_purchase_orders();
return "";
}
/**
 * The first settings row's s_name becomes the activity title, which the invoice later prints as
 * its heading. With no rows the title is left unchanged.
 */
public static String  _check_shop_name() throws Exception{
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(connection._resultset.GetString("s_name")));
 };
connection._resultset.Close();
return "";
}
/**
 * Runs through the "globals" event before activity_create. Each wrapper starts unbound, and
 * _priv_type goes back to "".
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._priv_type = "";
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.printer = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._strdatetxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imageshop_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Sends the date text to report's Back_from_Display_Report through a delayed call, which waits
 * until report is running, and then closes this activity.
 */
public static String  _imageview3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,report.getObject(),"Back_from_Display_Report",mostCurrent._strdatetxt.getText());
mostCurrent._activity.Finish();
return "";
}
public static String  _lblcart_click() throws Exception{
return "";
}
public static void  _lblpnumber_click() throws Exception{
// The parent passed in is null. Every later use is parent.mostCurrent, a static field, which Java
// reads without dereferencing parent.
ResumableSub_lblpnumber_Click rsub = new ResumableSub_lblpnumber_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that resume drives in a loop. Each case sets the next state and breaks. State -1
 * returns for good. The Sleep call stores state 43 and returns, and the runtime calls resume again
 * about 1000 ms later.
 */
public static class ResumableSub_lblpnumber_Click extends BA.ResumableSub {
public ResumableSub_lblpnumber_Click(com.fenbenor.my_app.display_report parent) {
this.parent = parent;
}
com.fenbenor.my_app.display_report parent;
/**
 * Locals are kept as fields so their values survive the return made for Sleep.
 */
int _result = 0;
anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
String _txtpercent = "";
double _total_with_vat = 0;
double _s_total = 0;
double _vat_amount = 0;
/**
 * _j is the printed row number, starting at 1. _i is the vertical offset, starting at 10 and
 * rising 25 per row.
 */
int _j = 0;
int _i = 0;
double _line_total = 0;
double _unit_price = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
boolean _newopened = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = 0;
_pdf = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
_pdf.Initialize();
// 595 by 842 points is an A4 page.
_pdf.StartPage(595,842);
// Msgbox2 blocks until the user answers. The middle button text is empty and no icon is passed.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u063a\u0628 \u0628\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 \u061f"),BA.ObjectToCharSequence("(\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629)"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 42;
// Any answer other than POSITIVE jumps to state 42 and ends without writing a PDF.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_txtpercent = "";
_total_with_vat = 0;
_s_total = 0;
_vat_amount = 0;
_j = 0;
_i = 0;
_line_total = 0;
_unit_price = 0;
_i = 10;
_j = 1;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Kept open until state 40, because the header reads s_address and s_vat from it and the footer
// reads s_msg.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_address,s_vat,s_msg FROM tbl_settings"));
if (true) break;

case 4:
this.state = 41;
// With no settings rows the flow skips to state 41, which still finishes the page, writes the file
// and prints it.
if (connection._resultset.getRowCount()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
connection._resultset.setPosition(0);
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_newopened = false;
// Rows come in descending item name order, which fixes the order of the printed lines.
connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_date,p_item,p_price,p_cost from tbl_purchase where p_id=? AND p_status='1'  order by p_item desc", new String[] {parent.mostCurrent._lblpnumber.getText()}));
if (true) break;

case 7:
this.state = 25;
// Each pass through state 7 advances one row. When rows run out, the flow moves on to the totals
// in state 25.
while (connection._resultset2.NextRow()) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
// _unit_price is p_cost divided by p_price, which is the per-unit amount. _line_total multiplies it back, so it
// equals p_cost. Example: price 3 and cost 12 give 4 and 12. A price of 0 gives a non-finite
// double, not an exception.
_unit_price = Double.parseDouble(connection._resultset2.GetString("p_cost"))/(double)Double.parseDouble(connection._resultset2.GetString("p_price"));
_line_total = Double.parseDouble(connection._resultset2.GetString("p_price"))*_unit_price;
if (true) break;

case 10:
this.state = 13;
// Example: row k sits at _i = 10 + 25(k-1), so row 13 reaches 310 and is the first to start a new
// page, with _i back at 10.
if (_i>290) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_pdf.FinishPage();
_newopened = anywheresoftware.b4a.keywords.Common.True;
_pdf.StartPage(595,842);
_i = 10;
if (true) break;

case 13:
this.state = 24;
// Once a page break has happened, _newopened stays true, so every later row uses the compact
// layout at _i+80.
if (_newopened) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 24;
// Columns are right-aligned at x 545, 465, 255 and 115. The text size is 18 divided by the device
// layout scale; on a scale 2 device that is 9.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_j),545,_i+80,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset2.GetString("p_item"),465,_i+80,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// Shows p_price, then "X", then the unit price. Example: price 3 and cost 12 print as 3X4.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset2.GetString("p_price")+"X"+BA.NumberToString(_unit_price),255,_i+80,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_line_total),115,_i+80,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
if (true) break;

// On the first page this path runs for every row, so the logo, title, address and column header
// are drawn again at the same spots each time, followed by the row at _i+340.
case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if ((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg"))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg");
// Initialize takes left, top, right and bottom. With the view's top at 0, the box runs from 210,10
// to 400,80.
_rect.Initialize(210,parent.mostCurrent._imageshop_main.getTop()+10,400,80);
_pdf.getCanvas().DrawBitmap(_bitmap1.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 if (true) break;

case 22:
this.state = 23;
_bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png");
_rect.Initialize(210,parent.mostCurrent._imageview1.getTop()+10,400,80);
_pdf.getCanvas().DrawBitmap(_bitmap1.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 if (true) break;

case 23:
this.state = 24;
// Centred at x 300, about the middle of a 595-point page.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.ObjectToString(parent.mostCurrent._activity.getTitle()),300,120,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (28/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_pdf.getCanvas().DrawLine(210,130,400,130,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("s_address"),300,160,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("s_vat"),300,185,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA," Order # "+parent.mostCurrent._lblpnumber.getText(),300,230,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (28/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
// The date comes from the row being drawn.
_pdf.getCanvas().DrawText(mostCurrent.activityBA," Date : "+connection._resultset2.GetString("p_date"),300,260,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_pdf.getCanvas().DrawLine(0,300,700,300,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0645/Seq    \u0627\u0644\u0635\u0646\u0641 / Items                    \u0627\u0644\u0643\u0645\u064a\u0629/.Qty        \u0627\u0644\u0645\u0628\u0644\u0640\u063a/Price",300,320,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_pdf.getCanvas().DrawLine(0,330,750,330,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
// The first row lands at 350, just below the line under the column header at 330.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_j),545,_i+340,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset2.GetString("p_item"),465,_i+340,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset2.GetString("p_price")+"X"+BA.NumberToString(_unit_price),255,_i+340,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_line_total),115,_i+340,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 if (true) break;

case 24:
this.state = 7;
// Moves down 25 points and advances the row number before looping back to state 7.
_i = _i+25;
_j = _j+1;
 if (true) break;

case 25:
this.state = 26;
connection._resultset2.Close();
// An aggregate over the whole order, so it yields exactly one row; p_per comes from one of the
// order's rows.
connection._resultset3 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_per,sum(p_cost) as Total from tbl_purchase where p_id=? AND p_status='1'", new String[] {parent.mostCurrent._lblpnumber.getText()}));
if (true) break;

case 26:
this.state = 35;
while (connection._resultset3.NextRow()) {
this.state = 28;
if (true) break;
}
if (true) break;

case 28:
this.state = 29;
_s_total = connection._resultset3.GetDouble("Total");
if (true) break;

case 29:
this.state = 34;
// With a positive rate, the amounts are rounded to two decimals. The grand total rounds the tax
// amount, and _vat_amount rounds the rate first. Example: Total 100 and p_per 15 give a tax of 15
// and a total of 115. NumberFormat2 is called with grouping off, so parseDouble can read its
// output.
if (connection._resultset3.GetDouble("p_per")>0) { 
this.state = 31;
}else {
this.state = 33;
}
if (true) break;

case 31:
this.state = 34;
_txtpercent = connection._resultset3.GetString("p_per");
_total_with_vat = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset3.GetDouble("Total")+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset3.GetDouble("Total")*connection._resultset3.GetDouble("p_per")/100,0,2,0,anywheresoftware.b4a.keywords.Common.False)),0,2,0,anywheresoftware.b4a.keywords.Common.False));
_vat_amount = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset3.GetDouble("Total")*Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset3.GetDouble("p_per")/100,0,2,0,anywheresoftware.b4a.keywords.Common.False)),0,2,0,anywheresoftware.b4a.keywords.Common.False));
if (true) break;

case 33:
this.state = 34;
// A rate of zero or less adds no tax and prints the percent as "0".
_total_with_vat = connection._resultset3.GetDouble("Total");
_txtpercent = BA.NumberToString(0);
_vat_amount = 0;
 if (true) break;

case 34:
this.state = 26;
 if (true) break;

case 35:
this.state = 40;
// The footer follows the last row. On a continued page it starts at _i+80; on the first page at
// _i+330. Example: three rows on the first page leave _i at 85, so the line falls at 415.
if (_newopened) { 
this.state = 37;
}else {
this.state = 39;
}if (true) break;

case 37:
this.state = 40;
_pdf.getCanvas().DrawLine(0,_i+80,750,_i+80,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:",485,_i+110,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_s_total),115,_i+110,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT "+_txtpercent+"% ",485,_i+135,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_vat_amount),115,_i+135,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:",485,_i+165,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (22/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_total_with_vat),115,_i+165,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (22/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:",485,_i+195,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
// The balance line always prints 0.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(0),115,_i+195,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(0,_i+215,750,_i+215,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("s_msg"),300,_i+245,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 if (true) break;

case 39:
this.state = 40;
_pdf.getCanvas().DrawLine(0,_i+330,750,_i+330,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:",485,_i+360,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_s_total),115,_i+360,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT "+_txtpercent+"% ",485,_i+385,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_vat_amount),115,_i+385,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:",485,_i+415,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (22/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_total_with_vat),115,_i+415,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (22/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:",485,_i+445,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(0),115,_i+445,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (18/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(0,_i+465,750,_i+465,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("s_msg"),300,_i+495,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 if (true) break;

case 40:
this.state = 41;
// Reached only when settings rows existed, since that is the only path that enters state 6.
connection._resultset.Close();
 if (true) break;

case 41:
this.state = 42;
// The page is finished and the PDF is written to Invoice_1.pdf in internal storage, replacing any
// earlier file. The stream and document are closed before the system print dialog is opened on
// that file.
_pdf.FinishPage();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Invoice_1.pdf",anywheresoftware.b4a.keywords.Common.False);
_pdf.WriteToStream(_out.getObject());
_out.Close();
_pdf.Close();
parent.mostCurrent.printer.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent.printer.PrintPdf("Printing",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Invoice_1.pdf");
// State 43 is stored before returning, so the runtime resumes there after the pause.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 43;
return;
case 43:
this.state = 42;
// After the pause, main's Show_numbers is queued and this activity is closed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"Show_numbers");
parent.mostCurrent._activity.Finish();
 if (true) break;

case 42:
// Setting -1 makes the next pass of the loop return, ending the sub.
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _lbltotal_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _show_purchase_orders() throws Exception{
// Clears the list, adds one two-line row per item on the order with its name and its p_price and
// p_cost, then adds one single-line row with the tax, the total and the payment value.
double _total_with_vat = 0;
double _vat_amount = 0;
mostCurrent._listview1.Clear();
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT p_item,p_price,p_cost FROM tbl_purchase where p_id=? AND p_status='1'", new String[] {mostCurrent._lblpnumber.getText()}));
while (connection._resultset.NextRow()) {
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(connection._resultset.GetString("p_item")),BA.ObjectToCharSequence("     \u0627\u0644\u0643\u0645\u064a\u0629:      "+BA.NumberToString(connection._resultset.GetDouble("p_price"))+"                 \u0627\u0644\u0645\u0628\u0644\u063a:  "+BA.NumberToString(connection._resultset.GetDouble("p_cost"))));
 }
;
connection._resultset.Close();
// An aggregate with no GROUP BY returns one row, so exactly one totals line is added. p_per and
// payment come from one of the order's rows.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT p_per,payment,sum(p_price) as count,sum(p_cost) as cost FROM tbl_purchase where p_id=? AND p_status='1'", new String[] {mostCurrent._lblpnumber.getText()}));
while (connection._resultset.NextRow()) {
// Example: cost 200 and p_per 15 give a tax of 30 and a total of 230. Both are shown with at most
// two decimals; rates of zero or less show 0 tax and the raw cost.
if (connection._resultset.GetDouble("p_per")>0) { 
_total_with_vat = Double.parseDouble(connection._resultset.GetString("cost"))+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(connection._resultset.GetString("cost"))*connection._resultset.GetDouble("p_per")/(double)100,(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False));
_vat_amount = Double.parseDouble(connection._resultset.GetString("cost"))*Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset.GetDouble("p_per")/(double)100,0,2,0,anywheresoftware.b4a.keywords.Common.False));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0627\u0644\u0636\u0631\u064a\u0628\u0629: "+anywheresoftware.b4a.keywords.Common.NumberFormat(_vat_amount,0,2)+"         \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a: "+anywheresoftware.b4a.keywords.Common.NumberFormat(_total_with_vat,0,2)+"         - "+connection._resultset.GetString("payment")));
 }else {
_total_with_vat = Double.parseDouble(connection._resultset.GetString("cost"));
mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence("\u0627\u0644\u0636\u0631\u064a\u0628\u0629: "+BA.NumberToString(0.0)+"         \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a: "+BA.NumberToString(_total_with_vat)+"         - "+connection._resultset.GetString("payment")));
 };
 }
;
connection._resultset.Close();
return "";
}

        }
