/*
 * Serves as the app's entry screen. Android lifecycle callbacks are passed as named events into
 * the B4A runtime held in processBA, and the static underscore methods are the handlers those
 * events reach. onCreate sets up a layout container, and WaitForLayout polls until that container
 * has a measured size. afterFirstLayout then creates a per-activity BA, runs the process and
 * activity globals, and raises activity_create followed by activity_resume. The create handler
 * loads the "Main" layout, opens the database through the connection module, fills the purchase
 * counters, shows the stored logo and shop name, builds the tile list and reads tbl_cert. Most
 * tile handlers check the purchase count in _lbltotal and _cert_status, then look up tbl_test by
 * _check_store and hand off to another activity before finishing this one.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Points at the live instance. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static handlers below dereference it without a null check, so they
	 * expect an instance to be active.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from finishing a second time for the same creation. onCreate resets it
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create raised in this process. afterFirstLayout passes it
	 * to the handler and then clears it.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run every module's _process_globals once per process, however
     * many times the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Cache for decodeString. Slots 0 to 2 are filled on the first call and reused afterwards,
     * while slot 3 is rewritten on every call.
     */
    private static byte[][] keyParts;
	BALayout layout;
	/**
	 * Process-wide runtime object. It is created once, when null, in onCreate, and being static it
	 * outlives each activity instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish it. Being weak, it does not keep a destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * marked as not paused.
     */
    public static boolean dontPause;
    /**
     * Set by _check_cert to true when tbl_cert has at least one row. While it is false, tile
     * handlers show the trial dialog once the purchase count exceeds 10.
     */
    public static boolean _cert_status = false;
public static String _cert_id = "";
public static String _priv_type = "";
public static String _scr_type = "";
public static String _pro_type = "";
public static String _pro_name = "";
/**
 * _record_found reports whether the last _sheck_add_type query matched any row. _check_store holds
 * the t_id used by that query.
 */
public static boolean _record_found = false;
public static int _check_store = 0;
/**
 * Content chooser used to pick a shop logo. It is initialized with the event prefix "CC", so its
 * result arrives in _cc_result.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cd = null;
/**
 * View wrappers that LoadLayout fills by matching names in the layout file. Before each create,
 * _globals replaces them with fresh, uninitialized wrappers.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageshop_main = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imager = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _images = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagei = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcart = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblp_id = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbls = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbll = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbli = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagev = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettings = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagemain = null;
public anywheresoftware.b4a.samples.customlistview.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus_mainpage = null;
public anywheresoftware.b4a.objects.PanelWrapper _top_panel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotallater = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalng = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsend = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _menu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module references, used here only through getObject() as targets for StartActivity and
 * CallSubDelayed.
 */
public com.fenbenor.my_app.mainpage _mainpage = null;
public com.fenbenor.my_app.starter _starter = null;
public com.fenbenor.my_app.jrd _settings = null;
public com.fenbenor.my_app.menus _menus = null;
public com.fenbenor.my_app.display_items _display_items = null;
public com.fenbenor.my_app.display_report _display_report = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its handler table from this
        // class. Later creations reuse it and instead finish any older instance that was paused
        // but never finished.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            // The identity check keeps a recreated instance from finishing itself when previousOne
            // still refers to it.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // The runtime stays marked as paused until afterFirstLayout has raised activity_create and
        // unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to the old instance's activityBA. The new instance sets its own
        // reference in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Cleared so that the WaitForLayout created for this instance is not turned away by a flag
        // left over from an earlier creation.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The runnable is handed to the starter helper. It is also posted here with a 5 ms delay
        // only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    // Polls until the layout has a size, then runs the create and resume events.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A run that arrives after the first layout has already been handled does nothing, so
            // duplicate posts are harmless.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the container has not been measured yet, so the runnable posts
            // itself again every 5 ms until a size exists.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel size into the layout params, so later layout passes use
            // these fixed values instead of recalculating.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // An instance that was replaced before its layout finished skips the whole creation
        // sequence.
        if (this != mostCurrent)
            return;
        // The per-activity BA is tied to this layout and to processBA. The shared process object
        // gets only a weak reference to it, so it does not outlive the activity.
        activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode. It raises SHELL once per process and CREATE for every creation,
        // then re-initializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run once, then _globals creates fresh view wrappers,
        // and only after that can LoadLayout in _activity_create fill them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after the event, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because another instance may have become current while the create handler
        // ran. In that case resume is not raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with any items added during create. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public void addMenuItem(anywheresoftware.b4a.B4AMenuItem menuItem) {
		// The list is created on the first call. Items collect here until onCreateOptionsMenu
		// turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection, and only when a handler for
            // activity_actionbarhomeclick exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely. With no collected items,
		// false is returned and no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Each item gets its title, an optional icon and, on API 11 and later, a place on the
			// action bar when addToBar is set and there is room.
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
			// The event name is lowercased with BA.cul, so an item whose eventName is "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(final android.view.MenuItem item) {
	// Only the action bar home button is handled here. Every other item goes through its own click
	// listener or the default handling.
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
    
    // The hook's return value is ignored, and the method always returns true, so the menu is
    // always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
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
       // The focus event is raised only when a handler exists, and it is raised synchronously with
       // the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and true marks the click as consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so that other modules can pass it to StartActivity or CallSubDelayed.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached handler lookups. Null means not checked yet, and after the first key event the answer
     * is kept for this instance's lifetime.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before any app handler sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is consumed at once and activity_keypress is
			// posted to run after key dispatch returns. Other keys are handled synchronously and
			// go to super when the handler does not consume them.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true consumes the key. A false result for back finishes the
		 * activity, and false for any other key leaves it unconsumed. In the posted back-key path
		 * this return value is discarded, but finish still happens.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Mirrors onKeyDown without the back-key special case: a hook returning true, or a handler
		// result of null or true, consumes the key release.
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
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores a pause from an instance that never finished creating or is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Closes any open modal message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (main.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent marks this instance as not visible to isAnyActivityVisible, unless
        // dontPause keeps it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so that a new onCreate can finish this background
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne during any destroy, so a later onCreate has no older instance to
		// finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 	
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting delays activity_resume until after onResume returns. ResumeMessage checks
        	// again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Holds the activity weakly, so a pending message does not keep a finished activity in
    	 * memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			main mc = mostCurrent;
			// The message is dropped if no instance is current or if a different instance has
			// taken over since it was posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after logging in case another instance became current in between.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first, with the data intent. The hook afterwards receives
        // only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and gives this instance a fresh set of
		// view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event for each permission, carrying its name and whether it was granted.
        // permissions and grantResults are read by the same index, so they must have the same
        // length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when any of the listed activity classes has a current instance. Because onPause clears
 * mostCurrent, a paused activity counts as not visible. The non-short-circuit | evaluates every
 * term.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (mainpage.mostCurrent != null);
vis = vis | (jrd.mostCurrent != null);
vis = vis | (menus.mostCurrent != null);
vis = vis | (display_items.mostCurrent != null);
vis = vis | (display_report.mostCurrent != null);
vis = vis | (payment_page.mostCurrent != null);
vis = vis | (report.mostCurrent != null);
vis = vis | (menuitems.mostCurrent != null);
vis = vis | (emp.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (add_items.mostCurrent != null);
vis = vis | (bill.mostCurrent != null);
vis = vis | (fast.mostCurrent != null);
vis = vis | (pay_later.mostCurrent != null);
vis = vis | (sanner.mostCurrent != null);
return vis;}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Each view access below needs the wrappers filled, so LoadLayout comes first. The date format is
// set on the shared DateTime, which affects every later DateTime.Date call in the process.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._lblcart.setVisible(false);
// The database must be opened before _show_numbers, _check_shop_name, _show_screens and
// _check_cert, because all of them query through connection._database.
mostCurrent._connection._opendatabase(mostCurrent.activityBA);
_show_numbers();
_check_logo();
_check_shop_name();
_show_screens();
// Runs last in create, so _cert_status is set before any tile can be clicked.
_check_cert();
return "";
}
public static String  _activity_resume() throws Exception{
// Counts are refreshed on every resume so they show purchases changed while other screens were
// open.
_show_numbers();
return "";
}
public static String  _btnalng_click() throws Exception{
// Hides the slide menu and sets _lblmenu back to "hide", which is the state text
// _lblstatus_mainpage_click checks. It then opens bill and finishes this screen.
mostCurrent._menu.setVisible(false);
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("hide"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._bill.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnhome_click() throws Exception{
mostCurrent._menu.setVisible(false);
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("hide"));
// _lbltotal holds the count text from _show_numbers and must parse as a number. For example, "11"
// is above 10, so without a cert row the modal trial dialog appears, and only a positive answer
// leads to about. A count of 10 or less, or a cert row, goes straight to fast.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._fast.getObject());
mostCurrent._activity.Finish();
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._fast.getObject());
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btninfo_click() throws Exception{
// Same menu reset as the other menu buttons, then opens about and finishes.
mostCurrent._menu.setVisible(false);
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("hide"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnsend_click() throws Exception{
// Same menu reset, then opens emp and finishes.
mostCurrent._menu.setVisible(false);
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("hide"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._emp.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btntitle_click() throws Exception{
// The new title is shown at once and written to s_name on every row of tbl_settings, because the
// UPDATE has no WHERE clause. The image chooser then opens, and its result arrives later in
// _cc_result after the panel is already hidden.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._txttitle.getText()));
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_settings set s_name=(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txttitle.getText()}));
_cd.Initialize("CC");
_cd.Show(processBA,"image/*","Choose image");
mostCurrent._paneltitle.setVisible(false);
return "";
}
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
// On success, the picked image is shown and copied into the internal folder as Shop_Logo.jpg,
// replacing any earlier copy, so _check_logo finds it on the next create. A failure or a cancel
// shows a toast.
if (_success) { 
mostCurrent._imageview1.setVisible(false);
mostCurrent._imageshop_main.setVisible(true);
mostCurrent._imageshop_main.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename).getObject());
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Success :("),true);
 };
return "";
}
public static String  _check_card_count(String _card,String _p_id) throws Exception{
// The cart count and product id are kept only as label text, and later handlers read them back
// from these labels. The badge shows only when the count is neither empty nor "0". For example,
// "3" shows it and "0" hides it.
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_card));
mostCurrent._lblp_id.setText(BA.ObjectToCharSequence(_p_id));
if ((mostCurrent._lblcart.getText()).equals("") == false && (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)) == false) { 
mostCurrent._lblcart.setVisible(true);
 }else {
mostCurrent._lblcart.setVisible(false);
 };
return "";
}
public static String  _check_cert() throws Exception{
// Only whether a row exists matters, and no column is read. connection._resultset is shared by
// several queries here, so each method closes it before returning and they must not overlap.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT * FROM tbl_cert"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition((int) (0));
_cert_status = true;
 }else {
_cert_status = false;
 };
mostCurrent._connection._resultset.Close();
return "";
}
public static String  _check_logo() throws Exception{
// Uses the saved logo when it exists and otherwise the bundled default asset. Exactly one of the
// two image views is left visible.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")) { 
mostCurrent._imageview1.setVisible(false);
mostCurrent._imageshop_main.setVisible(true);
mostCurrent._imageshop_main.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg").getObject());
 }else {
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png").getObject());
mostCurrent._imageview1.setVisible(true);
mostCurrent._imageshop_main.setVisible(false);
 };
return "";
}
public static String  _check_privillage() throws Exception{
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_priv,s_scr FROM tbl_settings"));
// Each row overwrites the previous values, so the last row wins. With no rows, _priv_type and
// _scr_type keep their earlier values, which start as "".
while (mostCurrent._connection._resultset.NextRow()) {
_priv_type = mostCurrent._connection._resultset.GetString("s_priv");
_scr_type = mostCurrent._connection._resultset.GetString("");
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
public static String  _check_shop_name() throws Exception{
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
// The title comes from s_name of the first row. With no rows, the activity title is left
// unchanged.
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("s_name")));
 };
mostCurrent._connection._resultset.Close();
return "";
}
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createitemview(int _itemwidth,int _itemheight,menuitems._itemvalue _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The panel is placed 60dip from the top with the given width and height. The list later adds it
// with its own height of 170dip.
_p.SetLayout(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),_itemwidth,_itemheight);
// Loading layout "2" into the new panel refills mostCurrent._imagemain with that panel's image
// view. Storing it in the value lets each list item keep its own image view after the next item
// replaces _imagemain.
_p.LoadLayout("2",mostCurrent.activityBA);
_value.ImageMain = mostCurrent._imagemain;
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()));
}
public static String  _globals() throws Exception{
// Creates a fresh wrapper for every view field before activity_create, so this instance never
// reuses wrappers from a previous one.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageshop_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imager = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._images = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagei = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblp_id = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbls = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbll = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbli = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imagev = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagsettings = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblsettings = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltitle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntitle = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imagemain = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._customlistview1 = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._lblstatus_mainpage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._top_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotallater = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalng = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmenu = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageh_click() throws Exception{
// Same count and cert check as _btnhome_click. When the check passes, t_id 2 is looked up. A match
// hands off to checkbtn_store in menus, and no match resets _check_store to 0 and calls into
// menuitems with the cart label values. CallSubDelayed runs the sub once the target activity is
// available, and this screen finishes in both cases.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
_check_store = 2;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menuitems.getObject(),"",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
 }else {
// This branch, for a count of 10 or less, repeats the licensed path above unchanged.
_check_store = 2;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menuitems.getObject(),"",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _imagei_click() throws Exception{
// Opens about and finishes, with no count or cert check.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _imagel_click() throws Exception{
// Same check as the other tiles, using t_id 5. Without a tbl_test match, it calls
// checkbtn_laundary in menus with the cart count and product id. With a match, _check_store stays
// at 5.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
_check_store = 5;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menus.getObject(),"checkbtn_laundary",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
 }else {
_check_store = 5;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menus.getObject(),"checkbtn_laundary",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _imagemain_click() throws Exception{
menuitems._itemvalue _value = null;
// The sender is the tapped image view. The list maps it back to its item and returns the
// _itemvalue stored with _add, whose ImageMain tag chooses the handler. _show_screens sets the
// tags "rest", "store", "settings", "reports" and "info", and the first matching comparison wins.
_value = (menuitems._itemvalue)(mostCurrent._customlistview1._getvalue(mostCurrent._customlistview1._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))));
if ((_value.ImageMain.getTag()).equals("rest")) { 
_imager_click();
 }else if((_value.ImageMain.getTag()).equals("")) { 
_imagev_click();
 }else if((_value.ImageMain.getTag()).equals("")) { 
_imagel_click();
 }else if((_value.ImageMain.getTag()).equals("")) { 
_imageh_click();
 }else if((_value.ImageMain.getTag()).equals("store")) { 
_images_click();
 }else if((_value.ImageMain.getTag()).equals("settings")) { 
_imagsettings_click();
 }else if((_value.ImageMain.getTag()).equals("reports")) { 
_lbltotal_click();
 }else if((_value.ImageMain.getTag()).equals("info")) { 
_imagei_click();
 };
return "";
}
public static String  _imager_click() throws Exception{
// Same check, using t_id 3. Without a match, it calls check_card_count in mainpage with the cart
// label values.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
_check_store = 3;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._mainpage.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
 }else {
_check_store = 3;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._mainpage.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _images_click() throws Exception{
// Same check, using t_id 1. Without a match, it calls my_store in menuitems with the cart count
// and product id.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
_check_store = 1;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menuitems.getObject(),"my_store",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
 }else {
_check_store = 1;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menuitems.getObject(),"my_store",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _imageshop_main_click() throws Exception{
// A plain tap on the logo only closes the title editor.
mostCurrent._paneltitle.setVisible(false);
return "";
}
public static String  _imageshop_main_longclick() throws Exception{
// Privileges are read fresh on each long click. The check is a substring test, so "1", "13" and
// "21" all contain "1" and open the editor, while "23" does not. MsgboxAsync does not block, so
// the panel is hidden right away.
_check_privillage();
if (_priv_type.contains(BA.NumberToString(1))) { 
mostCurrent._paneltitle.setVisible(true);
mostCurrent._paneltitle.BringToFront();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
mostCurrent._paneltitle.setVisible(false);
 };
return "";
}
public static String  _imagev_click() throws Exception{
// Same check, using t_id 4. Without a match, it calls checkbtn_veg in menus with the cart label
// values.
if ((double)(Double.parseDouble(mostCurrent._lbltotal.getText()))>10) { 
if (_cert_status==false) { 
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("في حال رغبتك بالتطبيق الرجاء شراء النسخة الأصلية ؟"),BA.ObjectToCharSequence("أنتهت مدة التجربة !"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
mostCurrent._activity.Finish();
 };
 }else {
_check_store = 4;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menus.getObject(),"checkbtn_veg",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
 }else {
_check_store = 4;
_sheck_add_type();
if (_record_found==true) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._menus.getObject(),"checkbtn_store");
mostCurrent._activity.Finish();
 }else {
_check_store = 0;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._menus.getObject(),"checkbtn_veg",mostCurrent._lblcart.getText(),mostCurrent._lblp_id.getText());
mostCurrent._activity.Finish();
 };
 };
return "";
}
public static String  _imageview1_longclick() throws Exception{
// The same privilege-gated editor as _imageshop_main_longclick, but for the default logo shown
// when no Shop_Logo.jpg exists.
_check_privillage();
if (_priv_type.contains(BA.NumberToString(1))) { 
mostCurrent._paneltitle.setVisible(true);
mostCurrent._paneltitle.BringToFront();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
mostCurrent._paneltitle.setVisible(false);
 };
return "";
}
public static String  _imagsettings_click() throws Exception{
// Opens the settings screen through the jrd module and finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._settings.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _lblcart_click() throws Exception{
if ((Double.parseDouble(mostCurrent._lblcart.getText()))>0 || (mostCurrent._lblcart.getText()).equals("") == false) { 
// Passes the product id first and the count second to check_product_details in display_items,
// which is the reverse of the order _check_card_count receives them.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._display_items.getObject(),"check_product_details",mostCurrent._lblp_id.getText(),mostCurrent._lblcart.getText());
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _lblsettings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._settings.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _lblstatus_mainpage_click() throws Exception{
// _lblmenu's text is the menu's state flag. "hide" means the panel is hidden, so a tap shows it,
// brings it to the front and stores "show", and any other text hides it and stores "hide".
if ((mostCurrent._lblmenu.getText()).equals("hide")) { 
mostCurrent._menu.setVisible(true);
mostCurrent._menu.BringToFront();
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("show"));
 }else {
mostCurrent._menu.setVisible(false);
mostCurrent._lblmenu.setText(BA.ObjectToCharSequence("hide"));
 };
return "";
}
public static String  _lbltotal_click() throws Exception{
// Opens report and finishes, with no count or cert check.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._report.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _lbltotallater_click() throws Exception{
// The label holds the count of status '2' purchases. Any value above 0 opens pay_later, and 0
// shows a message while staying on this screen.
if ((Double.parseDouble(mostCurrent._lbltotallater.getText()))>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._pay_later.getObject());
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد مبيعات معلقة"),BA.ObjectToCharSequence("Note"),processBA);
 };
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a module that throws does not make the whole sequence
    // run again. main comes first, followed by every other module in a fixed order.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
mainpage._process_globals();
starter._process_globals();
jrd._process_globals();
menus._process_globals();
display_items._process_globals();
display_report._process_globals();
payment_page._process_globals();
report._process_globals();
menuitems._process_globals();
emp._process_globals();
about._process_globals();
add_items._process_globals();
bill._process_globals();
connection._process_globals();
dbutils._process_globals();
fast._process_globals();
pay_later._process_globals();
sanner._process_globals();
		
        } catch (Exception e) {
			// Checked exceptions from the module initializers are wrapped as unchecked, so the
			// failure reaches afterFirstLayout.
			throw new RuntimeException(e);
		}
    }
}
// XORs the bytes in place with the package name, version name, version code and a value derived from the seed, then reads them as UTF-8.
public static String decodeString(byte[] data, int seed) throws Exception {
    // Integer division drops the remainder before the constant is added. For example, seed 18
    // gives 2 + 993933 = 993935.
    int derived = seed / 9 + 993933;
    // Package name, version name and version code are read once and cached, on the assumption that
    // they stay the same for the process's lifetime.
    if (keyParts == null) {
        keyParts = new byte[4][];
        keyParts[0] = BA.packageName.getBytes("UTF8");
        keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
        if (keyParts[1].length == 0)
            keyParts[1] = "".getBytes("UTF8");
        // The byte cast keeps only the low 8 bits of versionCode. For example, 258 becomes 2.
        keyParts[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    }
    // Splits derived into four bytes, most significant first.
    keyParts[3] = new byte[] {(byte) (derived >>> 24), (byte) (derived >>> 16), (byte) (derived >>> 8), (byte) derived};
    // Each of the four keys is applied cyclically over the whole array through n % length. The
    // caller's array is changed in place, and because XOR undoes itself, a second call on the same
    // array with the same seed restores the original bytes.
    for (int part = 0; part < 4; part++) {
        try {
            for (int n = 0; n < data.length; n++) {
                data[n] ^= keyParts[part][n % keyParts[part].length];
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    return new String(data, "UTF8");
}
public static String  _process_globals() throws Exception{
// Resets every process-wide field and creates a new chooser. It runs once per process through
// initializeProcessGlobals.
_cert_status = false;
_cert_id = "";
_priv_type = "";
_scr_type = "";
_pro_type = "";
_pro_name = "";
_record_found = false;
_check_store = 0;
_cd = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
public static String  _sheck_add_type() throws Exception{
// Cleared first so a true result from an earlier lookup cannot carry over. The int is concatenated
// into the SQL, so only digits reach the query.
_record_found = false;
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("select t_name,t_desc from tbl_test where t_id="+BA.NumberToString(_check_store)));
// Each matching row overwrites _pro_name and _pro_type, so the last one wins. Any match sets
// _record_found.
while (mostCurrent._connection._resultset.NextRow()) {
_pro_name = mostCurrent._connection._resultset.GetString("t_desc");
_pro_type = mostCurrent._connection._resultset.GetString("t_name");
_record_found = true;
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
public static String  _show_numbers() throws Exception{
// Counts distinct purchase ids with status '1'. For example, rows with p_id 5, 5 and 7 give 2. A
// COUNT without GROUP BY always returns one row, so the else branch is only a fallback.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT count(DISTINCT(p_id)) AS total FROM tbl_purchase WHERE p_status='1'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition((int) (0));
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("total")));
 }else {
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(0));
 };
mostCurrent._connection._resultset.Close();
// A separate result set counts status '2' purchases for _lbltotallater, which _lbltotallater_click
// checks.
mostCurrent._connection._resultset2 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT count(DISTINCT(p_id)) AS total FROM tbl_purchase WHERE p_status='2'"));
if (mostCurrent._connection._resultset2.getRowCount()>0) { 
mostCurrent._connection._resultset2.setPosition((int) (0));
mostCurrent._lbltotallater.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset2.GetString("total")));
 }else {
mostCurrent._lbltotallater.setText(BA.ObjectToCharSequence(0));
 };
mostCurrent._connection._resultset2.Close();
return "";
}
public static String  _show_screens() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
menuitems._itemvalue _value = null;
menuitems._itemvalue _c = null;
menuitems._itemvalue _value1 = null;
menuitems._itemvalue _m = null;
menuitems._itemvalue _f = null;
menuitems._itemvalue _p = null;
menuitems._itemvalue _t = null;
// Privileges are loaded first because each conditional tile below depends on _scr_type.
_check_privillage();
if (_scr_type.contains("")) { 
mostCurrent._imager.setVisible(false);
mostCurrent._lblr.setVisible(false);
 }else {
mostCurrent._customlistview1._asview().setVisible(true);
_value1 = new menuitems._itemvalue();
_value1.Initialize();
// Every tile follows the same steps. A new _itemvalue is made, _createitemview loads layout "2"
// and binds the new image view into it, the panel is added at 170dip height, and the bitmap and
// tag are set on _imagemain, which is now that tile's image. The tag is what _imagemain_click
// dispatches on.
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_value1);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_value1);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m_rest.png").getObject());
// "rest" makes _imagemain_click route this tile to _imager_click.
mostCurrent._imagemain.setTag("rest");
 };
if (_scr_type.contains("")) { 
mostCurrent._imagev.setVisible(false);
mostCurrent._lblv.setVisible(false);
 }else {
mostCurrent._customlistview1._asview().setVisible(true);
_value = new menuitems._itemvalue();
_value.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_value);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_value);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"").getObject());
mostCurrent._imagemain.setTag("");
 };
if (_scr_type.contains("")) { 
mostCurrent._imagel.setVisible(false);
mostCurrent._lbll.setVisible(false);
 }else {
mostCurrent._customlistview1._asview().setVisible(true);
_c = new menuitems._itemvalue();
_c.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_c);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_c);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"").getObject());
mostCurrent._imagemain.setTag("");
 };
if (_scr_type.contains("")) { 
mostCurrent._imageh.setVisible(false);
mostCurrent._lblh.setVisible(false);
 }else {
mostCurrent._customlistview1._asview().setVisible(true);
_m = new menuitems._itemvalue();
_m.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_m);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_m);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"").getObject());
mostCurrent._imagemain.setTag("");
 };
if (_scr_type.contains("")) { 
mostCurrent._images.setVisible(false);
mostCurrent._lbls.setVisible(false);
 }else {
mostCurrent._customlistview1._asview().setVisible(true);
_f = new menuitems._itemvalue();
_f.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_f);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_f);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m_store.png").getObject());
// "store" routes this tile to _images_click.
mostCurrent._imagemain.setTag("store");
 };
// The settings, reports and info tiles are added whatever the privilege string contains.
mostCurrent._customlistview1._asview().setVisible(true);
_p = new menuitems._itemvalue();
_p.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_p);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_p);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.png").getObject());
// "settings" routes to _imagsettings_click.
mostCurrent._imagemain.setTag("settings");
mostCurrent._customlistview1._asview().setVisible(true);
_t = new menuitems._itemvalue();
_t.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_t);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_t);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"reports.png").getObject());
// "reports" routes to _lbltotal_click, which opens the report screen.
mostCurrent._imagemain.setTag("reports");
mostCurrent._customlistview1._asview().setVisible(true);
// The _value1 variable is reused, but a new object is created, so the earlier item keeps its own
// value and image view.
_value1 = new menuitems._itemvalue();
_value1.Initialize();
_v = _createitemview(mostCurrent._customlistview1._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),_value1);
mostCurrent._customlistview1._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),_value1);
mostCurrent._imagemain.setVisible(true);
mostCurrent._imagemain.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info1.png").getObject());
// "info" routes to _imagei_click.
mostCurrent._imagemain.setTag("info");
return "";
}
}
