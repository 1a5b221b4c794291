/*
 * Runs an Android screen that shows a category menu of six buttons, a store item list, a cart
 * badge and an order id. The checkbtn_* subs relabel the buttons and set the badge and order id
 * from their arguments. When a button's current label exactly matches a known text, its click
 * hands the cart and order texts to a named sub in menuitems and closes the screen. Lifecycle
 * callbacks go to the BA runtime, which raises named events that reach the static _activity_*
 * subs. Those subs reach widgets through mostCurrent. Shared static state such as _food_menu
 * decides where the back image returns to.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class menus extends Activity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume. It is cleared to null by a real pause. The
	 * static subs below read every widget through it, so they need it to be non-null when they
	 * run.
	 */
	public static menus mostCurrent;
	/**
	 * Set to false by each onCreate and to true once WaitForLayout sees a measured root. This
	 * stops afterFirstLayout from running twice for the same instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. The first onCreate creates it and every later instance reuses it.
	 * Every event and hook in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this activity's layout. It stays null until afterFirstLayout
	 * builds it, and onResume uses that null to tell a first resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. When it is still null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the activity_keypress sub lookup. It is null until the first key press,
     * after which the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Cart text that _checkbtn_store copies into lblcart. _process_globals resets it to an empty
     * string.
     */
    public static String _cart_no = "";
public static String _orde_no = "";
/**
 * Is 0 after _globals and set to 1 by most button and checkbtn subs. _imageview3_click reads it to
 * choose between returning to main and returning to mainpage.
 */
public static int _food_menu = 0;
/**
 * _globals sets these widget fields to fresh, unattached wrappers before activity_create loads the
 * Menus layout. They are instance fields, so the static subs always go through mostCurrent.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Shows the cart count text. The subs make it visible only when the text is neither empty nor "0".
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblcart = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchicken = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmeet = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfish = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsandwish = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndrinks = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnother = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Holds the order id text. Every forwarding call passes it to the next screen.
 */
public anywheresoftware.b4a.objects.LabelWrapper _order_id = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageshop_main = null;
/**
 * Store item list filled by _checkbtn_store. Most other subs hide it.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus_mainpage = null;
public com.fenbenor.my_app.main _main = null;
public com.fenbenor.my_app.mainpage _mainpage = null;
public com.fenbenor.my_app.starter _starter = null;
public com.fenbenor.my_app.jrd _jrdmodule = null;
public com.fenbenor.my_app.display_items _display_items = null;
public com.fenbenor.my_app.display_report _display_report = null;
public com.fenbenor.my_app.payment_page _payment_page = null;
public com.fenbenor.my_app.report _report = null;
public com.fenbenor.my_app.menuitems _menuitems = null;
public com.fenbenor.my_app.emp _empmodule = null;
public com.fenbenor.my_app.about _about = null;
public com.fenbenor.my_app.add_items _add_items = null;
public com.fenbenor.my_app.bill _bill = null;
public com.fenbenor.my_app.connection _connection = null;
public com.fenbenor.my_app.dbutils _dbutils = null;
public com.fenbenor.my_app.fast _fast = null;
public com.fenbenor.my_app.pay_later _pay_later = null;
public com.fenbenor.my_app.sanner _sanner = null;

/**
 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the root's size and
 * runs afterFirstLayout once for the current instance.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Returns once layout has already been handled, so an extra queued run does nothing.
		if (afterFirstLayout)
			return;
		// Stops polling when no instance is current, for example after a real pause.
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the root has not been measured yet, so the check is reposted for 5 ms
		// later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured height and width into the layout params, so the root keeps those
		// pixel sizes from here on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		// The flag is set before the callback runs, so any copy of this runnable still queued
		// returns early.
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}

}
/**
 * Creates the process runtime on first use, or finishes a stale paused instance. It then installs
 * an empty BALayout as the content view and starts the wait for its first measurement. Everything
 * that needs sizes or the activity BA happens later, in afterFirstLayout.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	// Set first so that WaitForLayout and afterFirstLayout accept this instance and not an older
	// one.
	mostCurrent = this;
   
	
    // On the first creation in the process, it builds processBA, loads this class's event subs by
    // reflection and records the display density for BALayout.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.menus");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		// The weak reference may already be cleared. It finishes only a different, still-living
		// instance, so two copies of this screen do not stay alive.
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (menus).");
			p.finish();
		}
    }
    // Marks the process as paused until afterFirstLayout resumes it, because activity_resume must
    // not fire before activity_create.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Drops the shared reference to the previous instance's activity BA. A new one is set only in
    // afterFirstLayout.
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	// Reset so the WaitForLayout created for this instance is allowed to run.
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The layout wait is posted here only when startFromActivity returns true. Otherwise wl has
    // been passed to startFromActivity, and this method does not post it itself.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

}
/**
 * Runs once the root has a size. It builds the activity BA, initializes the globals, raises
 * activity_create, and then resumes immediately, because onResume skipped its own resume while
 * activityBA was null.
 */
private void afterFirstLayout() {
    // If a newer instance was created while this one waited for layout, this stale one does
    // nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.menus");
    processBA.sharedProcessBA.activityBA =  new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view id numbering, so the views created for this instance get ids from a fresh
    // count.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode it raises SHELL only on first creation and then CREATE with every context
    // object, before rebinding the activity wrapper.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.menus", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialized before this module's globals, and both before
    // activity_create. _globals creates the wrappers that activity_create and the Menus layout
    // rely on.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (menus) Create, isFirst = " + isFirst + " **");
    // isFirst is cleared right after the event, so only the first creation in the process sees
    // true.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped when mostCurrent has changed while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menus) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later it calls invalidateOptionsMenu by reflection, so the options menu is
        // rebuilt with any items added during creation. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	// When the hook reports that it handled the menu, the collected items are not added.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
                // Items flagged addToBar are shown in the action bar when there is room.
                // setShowAsAction is called by reflection and only on API 11 and later.
                if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lowercase.
		// For example, the name "Save" raises save_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is handled here and not passed to super.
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
 @Override
 protected void onStart() {
    super.onStart();
    // onStart and onStop do no work of their own beyond forwarding to hooks.
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists, so no lookup failure occurs
       // without one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" when its menu entry is chosen, with the item's title as the
	 * sender. It always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object for this screen. The subs below pass such class objects from other
     * modules to CallSubDelayed3 and StartActivity to name the target screen.
     */
    public static Class<?> getObject() {
		return menus.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The queued case runs runDirectly after this callback returns. Because the key is
			// already reported as handled, the default Back action does not run.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	 * Raises activity_keypress for one key code and turns the result into the handled flag. The kc
	 * field is only used when the object is posted as a runnable.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key is handled. For a false result on Back the
			// screen finishes and true is returned; for another key such as a volume key, false is
			// returned and onKeyDown passes it to the default handler.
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
		// Replaces the stored intent, so later getIntent calls return this one and not the
		// launching intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means the screen is pausing before afterFirstLayout ran, so no pause
        // event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menus) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menus) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks the process as paused and clears mostCurrent. After this, the static
        // subs and ResumeMessage see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is only going to the background is remembered weakly, so a recreated
        // instance can finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance, so no later onCreate tries to finish a destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume instead. Later resumes post a ResumeMessage.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume. It holds the activity weakly and raises activity_resume only when that
     * activity is still the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
		public void run() {
            menus current = mostCurrent;
			// If the screen paused again, or another instance became current, before the post ran,
			// no resume event is raised.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menus) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // The result goes to processBA first. The hook then receives only the request and result
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 /**
	  * Raises the globals event, which runs _globals below and resets this screen's widget fields.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    // Process globals are initialized through the main module.
    public static void initializeProcessGlobals() {
		try {
			// Finds the class named "<package>.main" by reflection and calls its static
			// initializeProcessGlobals. Any failure is rethrown unchecked, so creation stops.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loads the Menus layout, styles the list rows, shows today's date, shows the count of distinct
 * purchase ids with status '1', and then sets the logo and shop name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Menus",mostCurrent.activityBA);
// The first label fills the top 60 dip of the row across 90% of the width. The second label is
// shrunk to 1 dip high with text size 1, which leaves the first label as the readable line next to
// the bitmap.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(250);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop(0);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(0);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(25);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize(1);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Sets the date format to a four-digit year, two-digit month and two-digit day joined by slashes
// before the current date is formatted.
DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Opens the database that both queries here and _check_shop_name use. Each query is stored in the
// shared connection._resultset and closed before that field is reused.
connection._opendatabase(mostCurrent.activityBA);
connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT count(DISTINCT(p_id)) AS total FROM tbl_purchase WHERE p_status='1'"));
// With no rows the total label is cleared. Otherwise it shows the total column of the first row as
// text.
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(connection._resultset.GetString("total")));
 }else {
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(""));
 };
connection._resultset.Close();
// These calls come after the database is opened, because _check_shop_name queries it.
_check_logo();
_check_shop_name();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Compares the button's current label, which a checkbtn sub set, against each known text with
 * exact equality. A match forwards the cart and order label texts to the named menuitems sub and
 * finishes the screen. For example, after _checkbtn_food the label starting "Chicken Burger" goes
 * to Chickenbtn_burgers.
 */
public static String  _btnchicken_click() throws Exception{
if ((mostCurrent._btnchicken.getText().equals("Kabsah     \u0627\u0644\u0643\u0628\u0633\u0627\u062a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Mix Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0645\u0634\u0643\u0644\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_juices",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Cold Coffee  \u0642\u0647\u0648\u0629 \u0628\u0627\u0631\u062f\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_coffee",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Other Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0645\u0633\u062a\u0648\u0631\u062f\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_sweets",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Chicken Burger  \u0628\u0631\u062c\u0631 \u062f\u062c\u0627\u062c"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Women           \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0646\u0633\u0627\u0621"))) { 
// The laundry and fruit labels also set _food_menu to 1 before forwarding.
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnchicken.getText().equals("Fruits            \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Chickenbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
// Runs whether or not any label matched. If none matched, the screen stays open with only the list
// hidden.
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Matches the labels that _checkbtn_otherfood, _checkbtn_food, _checkbtn_laundary and
 * _checkbtn_veg give this button. Changing a label text in one of those subs requires the same
 * change here, or the click does nothing.
 */
public static String  _btndrinks_click() throws Exception{
if ((mostCurrent._btndrinks.getText().equals("Grills          \u0627\u0644\u0645\u0634\u0627\u0648\u064a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Drinksbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btndrinks.getText().equals("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u063a\u0627\u0632\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Drinksbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btndrinks.getText().equals("Kids             \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0623\u0637\u0641\u0627\u0644"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Drinksbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btndrinks.getText().equals("Vegetales            \u0627\u0644\u0648\u0631\u0642\u064a\u0627\u062a"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Drinksbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
// _food_menu becomes 1 for every label, matched or not.
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Matches labels from the other-food, juices, coffee, sweets, fast-food, laundry and vegetable
 * setups. Each goes to a distinct Fishbtn_* sub in menuitems.
 */
public static String  _btnfish_click() throws Exception{
if ((mostCurrent._btnfish.getText().equals("Bakery     \u0627\u0644\u0645\u0639\u062c\u0646\u0627\u062a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Frozens  \u0627\u0644\u0645\u062b\u0644\u062c\u0627\u062a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_juices",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Other Drinks  \u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_coffee",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Drinks     \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_sweets",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Fish Burger  \u0628\u0631\u062c\u0631 \u0633\u0645\u0643"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Blankets           \u0627\u0644\u0628\u0637\u0627\u0646\u064a\u0627\u062a"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnfish.getText().equals("Onions           \u0627\u0644\u0628\u0635\u0644\u064a\u0627\u062a"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Fishbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Relies on the same exact label matching as the other buttons. For example, the label starting
 * "Hot Coffee", set by _checkbtn_coffee, routes to Meetbtn_coffee with the cart and order texts.
 */
public static String  _btnmeet_click() throws Exception{
if ((mostCurrent._btnmeet.getText().equals("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Fresh Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0637\u0627\u0632\u062c\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_juices",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Hot Coffee     \u0642\u0647\u0648\u0629 \u0633\u0627\u062e\u0646\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_coffee",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Home Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0634\u0639\u0628\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_sweets",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Beef Burger  \u0628\u0631\u062c\u0631 \u0644\u062d\u0645"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Men                \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0631\u062c\u0627\u0644"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnmeet.getText().equals("Vegetables            \u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Meetbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only the four label sets that show this button appear here. _checkbtn_coffee, _checkbtn_drinks
 * and _checkbtn_sweets hide it.
 */
public static String  _btnother_click() throws Exception{
if ((mostCurrent._btnother.getText().equals("Other Foods  \u0623\u0643\u0644\u0627\u062a \u062c\u0627\u0646\u0628\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Otherbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnother.getText().equals("Other Orders  \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Otherbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnother.getText().equals("Others             \u0645\u0644\u0627\u0628\u0633 \u0623\u062e\u0631\u0649"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Otherbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnother.getText().equals("Others           \u0623\u0646\u0648\u0627\u0639 \u0623\u062e\u0631\u0649"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Otherbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Two labels begin with "Other Orders" but differ after it, so exact comparison sends them to
 * different subs: Sandwishbtn_juices and Sandwishbtn_sweets.
 */
public static String  _btnsandwish_click() throws Exception{
if ((mostCurrent._btnsandwish.getText().equals("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u0628\u0627\u0631\u062f\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_foods",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnsandwish.getText().equals("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_juices",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnsandwish.getText().equals("Others          \u0623\u062e\u0631\u0649"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_coffee",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnsandwish.getText().equals("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0623\u062e\u0631\u0649"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_sweets",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnsandwish.getText().equals("Sandwishes  \u0627\u0644\u0633\u0627\u0646\u062f\u0648\u062a\u0634\u0627\u062a"))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_burgers",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
_food_menu = 1;
 }else if((mostCurrent._btnsandwish.getText().equals("Sports           \u0645\u0644\u0627\u0628\u0633 \u0631\u064a\u0627\u0636\u064a\u0629"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_l",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else if((mostCurrent._btnsandwish.getText().equals("Imported           \u0627\u0644\u0645\u0633\u062a\u0648\u0631\u062f"))) { 
_food_menu = 1;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"Sandwishbtn_v",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
// Set even when no branch matched, as in the other button handlers except _btnchicken_click.
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stores the cart and order texts in their labels. The badge is visible only when the cart text is
 * neither empty nor "0": "3" shows it, while "0" and "" hide it.
 */
public static String  _check_card_count(String _card_no,String _order_no) throws Exception{
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
if (!mostCurrent._lblcart.getText().equals("") && !mostCurrent._lblcart.getText().equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _check_logo() throws Exception{
// When Shop_Logo.jpg exists in internal storage, the shop image view shows it and the default
// image is hidden. Otherwise the default asset icon is shown instead.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")) { 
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
public static String  _check_shop_name() throws Exception{
// Uses the first row's s_name as the activity title. With no rows the title is left unchanged.
connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(connection._resultset.GetString("s_name")));
 };
connection._resultset.Close();
return "";
}
/**
 * Sets up the coffee group. It relabels four buttons, hides the drinks and other buttons, updates
 * the cart and order labels with the same badge rule, sets _food_menu to 1 and hides the list.
 */
public static String  _checkbtn_coffee(String _card_no,String _order_no) throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Coffee      \u0627\u0644\u0642\u0647\u0648\u0629"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Hot Coffee     \u0642\u0647\u0648\u0629 \u0633\u0627\u062e\u0646\u0629"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Cold Coffee  \u0642\u0647\u0648\u0629 \u0628\u0627\u0631\u062f\u0629"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Other Drinks  \u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Others          \u0623\u062e\u0631\u0649"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same setup as the coffee group but with juice labels. It leaves _food_menu unchanged.
 */
public static String  _checkbtn_drinks(String _card_no,String _order_no) throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Juices  \u0627\u0644\u0639\u0635\u0627\u0626\u0631"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Fresh Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0637\u0627\u0632\u062c\u0629"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Mix Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0645\u0634\u0643\u0644\u0629"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Frozens  \u0627\u0644\u0645\u062b\u0644\u062c\u0627\u062a"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows all six buttons with the fast-food labels. It leaves _food_menu unchanged and hides the
 * list.
 */
public static String  _checkbtn_food(String _card_no,String _order_no) throws Exception{
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Beef Burger  \u0628\u0631\u062c\u0631 \u0644\u062d\u0645"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Chicken Burger  \u0628\u0631\u062c\u0631 \u062f\u062c\u0627\u062c"));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndrinks.setText(BA.ObjectToCharSequence("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u063a\u0627\u0632\u064a\u0629"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Fish Burger  \u0628\u0631\u062c\u0631 \u0633\u0645\u0643"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Sandwishes  \u0627\u0644\u0633\u0627\u0646\u062f\u0648\u062a\u0634\u0627\u062a"));
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnother.setText(BA.ObjectToCharSequence("Other Orders  \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629"));
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows all six buttons with the laundry labels and sets _food_menu to 1. It leaves the list's
 * visibility as it was.
 */
public static String  _checkbtn_laundary(String _card_no,String _order_no) throws Exception{
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Men                \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0631\u062c\u0627\u0644"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Women           \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0646\u0633\u0627\u0621"));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndrinks.setText(BA.ObjectToCharSequence("Kids             \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0623\u0637\u0641\u0627\u0644"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Blankets           \u0627\u0644\u0628\u0637\u0627\u0646\u064a\u0627\u062a"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Sports           \u0645\u0644\u0627\u0628\u0633 \u0631\u064a\u0627\u0636\u064a\u0629"));
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnother.setText(BA.ObjectToCharSequence("Others             \u0645\u0644\u0627\u0628\u0633 \u0623\u062e\u0631\u0649"));
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_food_menu = 1;
return "";
}
/**
 * Shows all six buttons with the other-food labels and applies the badge rule first. It leaves
 * _food_menu unchanged and hides the list.
 */
public static String  _checkbtn_otherfood(String _card_no,String _order_no) throws Exception{
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
if (!mostCurrent._lblcart.getText().equals("") && !mostCurrent._lblcart.getText().equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Kabsah     \u0627\u0644\u0643\u0628\u0633\u0627\u062a"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Bakery     \u0627\u0644\u0645\u0639\u062c\u0646\u0627\u062a"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u0628\u0627\u0631\u062f\u0629"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndrinks.setText(BA.ObjectToCharSequence("Grills          \u0627\u0644\u0645\u0634\u0627\u0648\u064a"));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnother.setText(BA.ObjectToCharSequence("Other Foods  \u0623\u0643\u0644\u0627\u062a \u062c\u0627\u0646\u0628\u064a\u0629"));
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the store item list. The cart text comes from the static _cart_no and not from an
 * argument. When the cart is empty it derives the next order id, then lists every tbl_test row for
 * the store id held in main._check_store.
 */
public static String  _checkbtn_store() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _p = null;
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The cart label is set again after the list is cleared. Both writes use the same _cart_no.
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart_no));
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.Clear();
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart_no));
_food_menu = 1;
if (!mostCurrent._lblcart.getText().equals("") && !mostCurrent._lblcart.getText().equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // Empty cart: the next order id follows the highest stored purchase id.
connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT max(p_id) AS ORDER_ID FROM tbl_purchase"));
// Uses the highest purchase id plus one as the order id, so a stored maximum of 41 gives 42. When
// the query returns no row the order id is 1.
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._order_id.setText(BA.ObjectToCharSequence(Integer.valueOf(connection._resultset.GetInt("ORDER_ID")+1)));
 }else {
mostCurrent._order_id.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
 };
connection._resultset.Close();
 };
// The store id from main is inserted into the query as a number string. Rows come back with t_desc
// in descending order.
connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), connection._database.ExecQuery("select t_name,t_desc from tbl_test where t_id="+BA.NumberToString(main._check_store)+" order by t_desc desc"));
while (connection._resultset.NextRow()) {
// Each row's image is "<t_desc>.jpg" from internal storage when that file exists, so a row named
// Rice uses Rice.jpg. Otherwise the default asset icon is used.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),connection._resultset.GetString("t_desc")+".jpg")) { 
_p = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),connection._resultset.GetString("t_desc")+".jpg");
 }else {
_p = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png");
 };
// The first line shows t_desc and the second line is empty. With the row styling from
// activity_create, only t_desc and the bitmap are readable.
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(connection._resultset.GetString("t_desc")),BA.ObjectToCharSequence(""),_p.getObject());
// Overwritten on every row, so the status label ends with the last row's t_name. With no rows it
// keeps its previous text.
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(connection._resultset.GetString("t_name")));
 }
;
connection._resultset.Close();
// When main._record_found is true, all six category buttons are hidden so only the item list is
// shown.
if (main._record_found==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sets up the sweets group. It relabels four buttons, hides the drinks and other buttons, applies
 * the badge rule and hides the list, without changing _food_menu.
 */
public static String  _checkbtn_sweets(String _card_no,String _order_no) throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Sweets   \u0627\u0644\u062d\u0644\u0648\u064a\u0627\u062a"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Home Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0634\u0639\u0628\u064a\u0629"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Other Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0645\u0633\u062a\u0648\u0631\u062f\u0629"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Drinks     \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0623\u062e\u0631\u0649"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows all six buttons with the fruit and vegetable labels. It applies the badge rule, sets
 * _food_menu to 1 and hides the list.
 */
public static String  _checkbtn_veg(String _card_no,String _order_no) throws Exception{
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._btnmeet.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmeet.setText(BA.ObjectToCharSequence("Vegetables            \u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._btnchicken.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchicken.setText(BA.ObjectToCharSequence("Fruits            \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629"));
mostCurrent._btndrinks.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndrinks.setText(BA.ObjectToCharSequence("Vegetales            \u0627\u0644\u0648\u0631\u0642\u064a\u0627\u062a"));
mostCurrent._btnfish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnfish.setText(BA.ObjectToCharSequence("Onions           \u0627\u0644\u0628\u0635\u0644\u064a\u0627\u062a"));
mostCurrent._btnsandwish.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsandwish.setText(BA.ObjectToCharSequence("Imported           \u0627\u0644\u0645\u0633\u062a\u0648\u0631\u062f"));
mostCurrent._btnother.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnother.setText(BA.ObjectToCharSequence("Others           \u0623\u0646\u0648\u0627\u0639 \u0623\u062e\u0631\u0649"));
if ((mostCurrent._lblcart.getText().equals("")) || ((mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_food_menu = 1;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs through initializeGlobals on every afterFirstLayout. Each new instance therefore starts
 * with _food_menu at 0 and fresh wrappers before the layout loads.
 */
public static String  _globals() throws Exception{
_food_menu = 0;
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnchicken = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmeet = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfish = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsandwish = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndrinks = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnother = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._order_id = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageshop_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblstatus_mainpage = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageview3_click() throws Exception{
// With _food_menu at 1, it returns the cart and order texts to main.check_card_count. Otherwise it
// asks mainpage to run color_Images and then check_card_count. The screen finishes in both cases.
if (_food_menu==1) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,main.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mainpage.getObject(),"color_Images");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mainpage.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _label1_click() throws Exception{
return "";
}
public static String  _lblcart_click() throws Exception{
// Opens the item details screen for the current order. It passes the order id first and the cart
// text second, the reverse of the argument order the category buttons use.
if ((Double.parseDouble(mostCurrent._lblcart.getText())>0) || ((mostCurrent._lblcart.getText()).equals("") == false)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,display_items.getObject(),"check_product_details",mostCurrent._order_id.getText(),mostCurrent._lblcart.getText());
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _lbltotal_click() throws Exception{
// Opens the report screen and closes this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,report.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Forwards the status label text, which _checkbtn_store set to a t_name, together with the clicked
 * row's value to menuitems.check_product_details. It hides the list but does not finish this
 * screen.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String _item = BA.ObjectToString(_value);
String _status = mostCurrent._lblstatus.getText();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"check_product_details",_status,_item);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the process-wide cart and order strings when process globals are initialized.
 */
public static String  _process_globals() throws Exception{
_cart_no = "";
_orde_no = "";
return "";
}
}
