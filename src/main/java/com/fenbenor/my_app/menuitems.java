/*
 * An Android activity that lists the products of one category from a local SQL database and lets
 * the user build a pending order. Each row's checkbox, plus and minus buttons and quantity field
 * insert or update tbl_purchase rows and move units in and out of tbl_products stock. The
 * lifecycle code creates the process and activity runtimes, waits for the first layout pass, then
 * raises the create and resume events that reach the static underscore-prefixed handlers. All
 * handlers share state through mostCurrent and its view wrappers and labels (_order_id, _lblcart,
 * _lbl_sum, product name and type), the connection module's database and result-set fields, and
 * the static stock counters. Category methods and _check_product_details fill the list. Cancel,
 * Continue, Pay and the other exits pass order and cart values to other modules and finish the
 * screen.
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

public class menuitems extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers act on. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. WaitForLayout and ResumeMessage check it, so a callback meant for
	 * an instance that is no longer current does nothing.
	 */
	public static menuitems mostCurrent;
	/**
	 * Set when WaitForLayout sees a non-zero width, and reset in onCreate so each new instance
	 * waits for its own layout pass before its create event runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after that event, so only
	 * the first creation in this process reports true. In shell mode it also decides whether the
	 * SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by later instances. Every
	 * lifecycle callback raises its events and hooks through it, so it must exist before any of
	 * them runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime built in afterFirstLayout around the root layout. It stays null until
	 * then, which is how onResume tells a first creation from a return to the screen.
	 */
	BA activityBA;
	/**
	 * Wrapper for this activity, also null until afterFirstLayout. While it is null, onPause
	 * returns early, so a pause before the first layout raises no pause event.
	 */
	ActivityWrapper _activity;
	/**
	 * Filled through addMenuItem and turned into options-menu entries by onCreateOptionsMenu. Null
	 * means no menu is shown.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to the last instance that paused without finishing, so a later onCreate can finish
     * it when it is a different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps this instance current and leaves
     * the runtime unpaused.
     */
    public static boolean dontPause;
    /**
     * Builds the root layout and starts the layout poll; the create event is raised later, after
     * the first measured layout. The first instance in the process creates processBA, loads the
     * handler table for this class and records the display density for dip-based sizes. Later
     * instances instead finish the previous paused instance when it still exists.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.menuitems");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a different live instance is finished; when the stored instance is this object,
			// nothing happens.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menuitems).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the shared reference to the previous activity runtime; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout does not skip this instance because an earlier one already
		// finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true. The 5 ms delay gives
        // the layout pass a chance to run first.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. It
	 * stops when the layout work is already done or no instance is current, for example after a
	 * pause that came before the first layout.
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
			// Copies the measured size into the layout params, so the params hold concrete pixel
			// sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a poll that is already queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity runtime and wrapper, runs the global
	 * initializers, raises activity_create and then activity_resume, and asks for the options menu
	 * to be rebuilt. It returns early if another instance became current while the layout poll was
	 * pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.menuitems");
        
        // A weak reference, so the shared runtime does not keep this activity reachable once
        // nothing else holds it.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: a SHELL event on first creation, then a CREATE event carrying both
        // runtimes, the wrapper, the density and this instance, after which the wrapper is rebuilt
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.menuitems", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then initializeGlobals raises the globals event. Both finish
        // before activity_create loads the layout into the view fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (menuitems) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so later creations in this process report false.
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// step and leaves it to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuitems) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection. On older
        // releases the menu is built when the user first opens it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items in call order, and onCreateOptionsMenu adds them to the menu in that same
	 * order. The list is created on first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the whole menu. When no items were added, the method
	 * returns false and no menu is shown. Each item gets its title, an optional icon, action-bar
	 * placement when addToBar is set, and a listener that raises eventName_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. Reflection
            // keeps this working on releases without ActionBar, where the exception is only
            // printed.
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
                    // SHOW_AS_ACTION_IF_ROOM lets the system place the item in the bar only when
                    // space allows; other items stay in the overflow menu.
                    if (bmi.addToBar) {
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime's locale before the _click suffix is
			// added in the listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * Only the action-bar home item is handled here, by raising activity_actionbarhomeclick. Other
  * items go through the listeners set in onCreateOptionsMenu or to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets a hook adjust the menu before it is displayed. Returning true keeps the menu shown whatever
 * the hook did.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
    /**
     * The handler's existence is checked on every focus change, and the event is raised only when
     * it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item's event name. The item's title is passed as the event sender, and
	 * every click counts as handled.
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
    /**
     * Returns the class itself, which callers pass to CallSubDelayed and StartActivity, as this
     * class does with the other modules' getObject results.
     */
    public static Class<?> getObject() {
		return menuitems.class;
	}
    /**
     * Tri-state caches: null until the first key event, then whether the matching handler exists,
     * so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook that returns true consumes the key. With an activity_keypress handler, Back on API 18
	 * and later is answered true at once and the handler runs from a posted message. Other keys
	 * run the handler immediately and are consumed when runDirectly returns true. Without that
	 * handler, every key goes to the default behavior.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On the deferred Back path the handler's false result still finishes the activity,
            // because runDirectly does that itself.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else { 
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
        }
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A true or null result consumes the key. A false
	 * result for Back finishes the activity and also counts as consumed. Any other key with a
	 * false result returns false, so onKeyDown falls back to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code for the posted run; onKeyDown sets it before posting.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Follows the same pattern as onKeyDown without the deferred Back path: a hook, or an
	 * activity_keyup result of true or null, consumes the key.
	 */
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
	/**
	 * setIntent makes getIntent return the new intent for the hook and for any later handler that
	 * reads it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing beyond the framework call until afterFirstLayout has built the wrapper, and
     * ignores instances that are no longer current. Open message boxes are dismissed and
     * activity_pause receives whether the activity is finishing. Unless dontPause is set, this
     * instance then stops being current. A non-finishing instance is remembered in previousOne so
     * the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menuitems) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menuitems) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the runtime keeps delivering events
        // as if the screen were still active.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A finishing instance is not remembered, so no later onCreate tries to finish it again.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * previousOne is cleared unconditionally, even when it points at a different instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    /**
     * Becomes current again. The resume event is posted only when activityBA exists, because on
     * first creation afterFirstLayout raises it itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raised through raiseEventFromDifferentThread. permissions and grantResults are read pairwise
     * at the same index, so both arrays must have the same length.
     */
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
        
	}

    /**
     * Passes the result to the process runtime first, then to the hook with only the two codes;
     * the intent goes only to the runtime call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * The globals event reaches _globals, which resets the order flag, the stock counters and the
     * view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Loads the class named main in the application's package by reflection and calls its static
     * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as a
     * RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * List of product cells. Each row's value is an _itemvalue, which the row handlers look up from
 * the view that was clicked.
 */
public anywheresoftware.b4a.samples.customlistview.customlistview _clv2 = null;
/**
 * This field and the cell fields below it (_lbl1, _txt1, _lblt1, _lbl1_1, _button_add,
 * _button_min) point at the views of the cell loaded most recently by _createitemcell, not at a
 * fixed row. Row handlers use the row's _itemvalue instead.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt1 = null;
/**
 * Stock left after _check_item reserved one unit, or -1 when the product had none.
 */
public static int _item_bal = 0;
/**
 * Low-stock threshold read from the product's p_status. A warning is shown when _item_bal is at or
 * below it.
 */
public static int _item_stat = 0;
/**
 * Group of the current category: the category methods set 1 or 2 and _globals resets it to 0.
 * _btncancel_click reports to mainpage only for 1, and to main otherwise.
 */
public static int _food_menu = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1_1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontinue = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpay = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
/**
 * Count of pending purchase rows for the order, kept as text. Empty or "0" means no open cart,
 * which hides the label and makes the list builders pick a new order id.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblcart = null;
/**
 * Together with _lblproduct_name, this is the p_type/p_name pair that filters tbl_products and is
 * stored with each purchase row.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblproduct_type = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblproduct_name = null;
/**
 * Number of distinct orders that have rows with p_status '1', set once in _activity_create.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_status = null;
/**
 * The order number as text. Several purchase queries concatenate it directly into their SQL, so it
 * must hold a number.
 */
public anywheresoftware.b4a.objects.LabelWrapper _order_id = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_min = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageshop_main = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageitemoreder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus_mainpage = null;
/**
 * Running order total. The plus and minus buttons adjust it by one unit price, and checkbox
 * changes reload it from sum(p_cost).
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sum = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnname1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtuname1 = null;
/**
 * Other modules, reached through getObject for delayed calls or through their public fields;
 * _connection supplies the shared database and result sets.
 */
public com.fenbenor.my_app.main _main = null;
public com.fenbenor.my_app.mainpage _mainpage = null;
public com.fenbenor.my_app.starter _starter = null;
public com.fenbenor.my_app.jrd _jrdmodule = null;
public com.fenbenor.my_app.menus _menus = null;
public com.fenbenor.my_app.display_items _display_items = null;
public com.fenbenor.my_app.display_report _display_report = null;
public com.fenbenor.my_app.payment_page _payment_page = null;
public com.fenbenor.my_app.report _report = null;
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
 * Loads the Menu_items layout, shows today's date, opens the database and shows how many distinct
 * orders have rows with p_status '1'. For example, such rows for orders 5, 5 and 7 give 2. The
 * product list is not filled here; a category method or _check_product_details does that.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Menu_items",mostCurrent.activityBA);
// DateTime is a static member of Common, so this format stays in effect for later Date calls that
// use it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
// This date text is stored with every purchase row that _checkbox1_checkedchange inserts.
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._connection._opendatabase(mostCurrent.activityBA);
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT count(DISTINCT(p_id)) AS total FROM tbl_purchase WHERE p_status='1'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("total")));
 }else {
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(""));
 };
// Logo first, then the shop title; neither step touches the order.
_check_logo();
_check_shop_name();
return "";
}
/**
 * Pending purchase rows written by the row handlers stay in the database when the screen pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Cancels the open order. Every pending row's quantity goes back to stock, the pending rows are
 * deleted, and the screen that opened the category is asked to recount its cart before this
 * activity finishes. Example: an item with stock 4 and pending quantities 2 and 1 is written back
 * as 7. When the order has no pending rows, the current cart text and order id are sent instead of
 * empty strings.
 */
public static String  _btncancel_click() throws Exception{
// sum(p_price) totals each item's quantities in the order's pending rows, since p_price holds
// the quantity.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT p_item, sum(p_price) as C_COUNT FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0' Group by p_item"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
while (mostCurrent._connection._resultset.NextRow()) {
// s_count sums p_count over every product row with this name, and that total plus the order's
// quantity is the value written back.
mostCurrent._connection._resultset2 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT sum(p_count) as s_count FROM tbl_products where Item_name=?", new String[] {String.valueOf(mostCurrent._connection._resultset.GetString("p_item"))}));
while (mostCurrent._connection._resultset2.NextRow()) {
// return the cancelled quantity to stock
int _s_count = (int) (mostCurrent._connection._resultset2.GetDouble("s_count")+mostCurrent._connection._resultset.GetDouble("C_COUNT"));
// The UPDATE matches by item name only, so every product row with this name receives the same new
// count.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_products SET p_count="+BA.NumberToString(_s_count)+" where Item_name=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {String.valueOf(mostCurrent._connection._resultset.GetString("p_item"))}));
 }
;
// Each inner result set is closed before the next item's query reuses _resultset2.
mostCurrent._connection._resultset2.Close();
 }
;
// Deletion comes after the stock loop, because that loop reads the quantities from these same
// rows.
mostCurrent._connection._database.ExecNonQuery("DELETE FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0'");
// Group 1 also queues color_images on mainpage before the cart recount; any other group reports
// only to main.
if (_food_menu==1) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._mainpage.getObject(),"color_images");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._mainpage.getObject(),"check_card_count","","");
// Finish does not end this method: the code after the branches still runs, so the outer result set
// is closed below.
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._main.getObject(),"check_card_count","","");
mostCurrent._activity.Finish();
 };
 }else {
if (_food_menu==1) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._mainpage.getObject(),"color_Images");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._mainpage.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._main.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
 };
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Keeps the order open. It recounts the order's pending rows into _lblcart and copies the cart
 * count and order id into the shared fields of menus and fast. It then asks main to update its
 * cart count and finishes.
 */
public static String  _btncontinue_click() throws Exception{
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT count(*) AS pending FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("pending")));
 }else {
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._connection._resultset.Close();
// _check_product_details later reads these two menus fields back to restore the cart label and
// order id.
mostCurrent._menus._cart_no = mostCurrent._lblcart.getText();
mostCurrent._menus._orde_no = mostCurrent._order_id.getText();
mostCurrent._fast._cart_no = mostCurrent._lblcart.getText();
mostCurrent._fast._orde_no = mostCurrent._order_id.getText();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._main.getObject(),"check_card_count",mostCurrent._lblcart.getText(),mostCurrent._order_id.getText());
mostCurrent._activity.Finish();
return "";
}
/**
 * Queues two calls to display_items, the first with the order id and cart count and the second
 * with the product name and type, then finishes without changing any purchase rows.
 */
public static String  _btnpay_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._display_items.getObject(),"check_product_details",mostCurrent._order_id.getText(),mostCurrent._lblcart.getText());
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._display_items.getObject(),"check_product_name",mostCurrent._lblproduct_name.getText(),mostCurrent._lblproduct_type.getText());
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds one unit to the clicked row. _check_item reserves one unit of stock. On success, the
 * purchase row's quantity and cost are updated and _lbl_sum grows by one unit price. Example:
 * quantity 2 at price 5 with stock 3 becomes quantity 3 and cost 15, stock drops to 2, and
 * _lbl_sum rises by 5. When stock is empty, the increment is undone and a message is shown.
 */
public static String  _button_add_click() throws Exception{
// Sender is the button that raised the event. Its index in the list identifies the row, whose
// _itemvalue holds that row's own views.
int _index = mostCurrent._clv2._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
com.fenbenor.my_app.menuitems._itemvalue _value = (com.fenbenor.my_app.menuitems._itemvalue)(mostCurrent._clv2._getvalue(_index));
// The quantity text must parse as a number; it is parsed again as a double on every step below.
_value.txt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())+1));
if ((_value.txt1.getText()).equals("") == false) { 
// The bare product goes into lblt1 first, because the UPDATE below stores lblt1's text as p_cost.
// The labelled form is written only after that.
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
_check_item(_value.CheckBox1.getText());
if (_item_bal>=0) { 
// The unit is already reserved at this point; the message only warns that what is left is at or
// below the product's threshold. Example: 1 left with threshold 2 warns, 3 left does not.
if (_item_bal<=_item_stat) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u0636\u0627\u0641\u0629 \u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0641\u064a \u0627\u0644\u0645\u062e\u0632\u0648\u0646"),BA.ObjectToCharSequence("\u0623\u0642\u062a\u0631\u0628 \u0646\u0641\u0627\u0630 \u0627\u0644\u0643\u0645\u064a\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0635\u0646\u0641"),processBA);
 };
// Matches the pending row by order, category pair and item name. In tbl_purchase, p_price holds
// the quantity and p_cost the line total.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_price=?, p_cost=? WHERE p_id="+mostCurrent._order_id.getText()+" AND p_name=? AND p_type=? AND p_item=? AND p_status='0'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_value.txt1.getText(), _value.lblt1.getText(), mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText()}));
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lbl_sum.getText())+Double.parseDouble(_value.lbl1_1.getText())));
 }else {
// Undoes the increment, since no unit was taken from stock.
_value.txt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())-1));
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0643\u0645\u064a\u0629 \u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0635\u0646\u0641"),BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u0636\u0627\u0641\u0629 \u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0641\u064a \u0627\u0644\u0645\u062e\u0632\u0648\u0646"),processBA);
 };
// Final display form, a prefixed line total, which replaces the bare number the UPDATE has already
// read.
_value.lblt1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639 : "+BA.NumberToString(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText()))));
 }else {
_value.txt1.setText(BA.ObjectToCharSequence(1));
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
 };
// A row change enables Continue and Pay; _show_products_db disables them whenever it builds the
// list.
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Removes one unit from the clicked row and gives it back to stock. Example: quantity 3 at price 5
 * becomes 2, the row total becomes 10 and _lbl_sum drops by 5. A quantity of 1 never reaches 0:
 * the text resets to 1 and the database row is left unchanged.
 */
public static String  _button_min_click() throws Exception{
// Same lookup from the clicked button to its row as in _button_add_click.
int _index = mostCurrent._clv2._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
com.fenbenor.my_app.menuitems._itemvalue _value = (com.fenbenor.my_app.menuitems._itemvalue)(mostCurrent._clv2._getvalue(_index));
_value.txt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())-1));
// Only a result above zero changes stock and the purchase row.
if (Double.parseDouble(_value.txt1.getText())>Double.parseDouble("0")) { 
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
// The unit goes back to stock.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_products SET p_count=p_count+1 WHERE Item_name=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_value.CheckBox1.getText()}));
// The same quantity and cost pair as in _button_add_click is stored. Again, lblt1 still holds the
// bare number here and is relabelled only after this call.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_price=?, p_cost=? WHERE p_id="+mostCurrent._order_id.getText()+" AND p_name=? AND p_type=? AND p_item=? AND p_status='0'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_value.txt1.getText(), _value.lblt1.getText(), mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText()}));
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._lbl_sum.getText())-Double.parseDouble(_value.lbl1_1.getText())));
 }else {
_value.txt1.setText(BA.ObjectToCharSequence(1));
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
 };
_value.lblt1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639 : "+BA.NumberToString(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText()))));
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reserves one unit of the named item. It reads p_count and p_status from the first matching
 * product row, writes p_count minus one back and leaves that remainder in _item_bal. When p_count
 * is below 1, it sets _item_bal to -1 and writes nothing. Example: p_count 5 gives _item_bal 4 and
 * stock 4; p_count 0 gives -1. With no matching row, neither static changes, so callers see the
 * values from the previous call.
 */
public static String  _check_item(String _item_name) throws Exception{
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT p_count,p_status FROM tbl_products where Item_name=?", new String[] {_item_name}));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
// p_status must hold numeric text, since it is parsed before becoming the threshold.
_item_stat = (int) (Double.parseDouble(mostCurrent._connection._resultset.GetString("p_status")));
// take one unit from stock, or mark it as unavailable
if (Double.parseDouble(mostCurrent._connection._resultset.GetString("p_count"))>=1) { 
_item_bal = (int) (Double.parseDouble(mostCurrent._connection._resultset.GetString("p_count"))-1);
// Writes the computed remainder as a literal rather than decrementing in SQL, and the write
// reaches every product row with this name.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_products SET p_count="+BA.NumberToString(_item_bal)+" WHERE Item_name=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_item_name}));
 }else {
_item_bal = -1;
 };
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * A Shop_Logo.jpg in internal storage is shown in _imageshop_main and the default image is hidden.
 * Otherwise the bundled icon from assets is shown and the logo view is hidden.
 */
public static String  _check_logo() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")==anywheresoftware.b4a.keywords.Common.True) { 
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
 * Reopens an order by id and rebuilds the list for the category already in the labels. _lblcart is
 * not set here, so when it is empty or "0" _show_products_db replaces this id with a new one.
 */
public static String  _check_p_details(String _order_no) throws Exception{
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order_no));
_show_products_db();
return "";
}
/**
 * Opens a category for the order that menus holds. The cart count and order id come from the menus
 * fields, which _btncontinue_click also writes. The product name is shown in the status label as
 * well, and then the list is built.
 */
public static String  _check_product_details(String _product_name,String _product_type) throws Exception{
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence(_product_name));
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence(_product_type));
mostCurrent._lblstatus_mainpage.setText(BA.ObjectToCharSequence(_product_name));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(mostCurrent._menus._cart_no));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(mostCurrent._menus._orde_no));
_show_products_db();
return "";
}
/**
 * The first tbl_settings row's s_name becomes the activity title. With no rows, the title is left
 * as it was.
 */
public static String  _check_shop_name() throws Exception{
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("s_name")));
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Runs when a row's checkbox changes. Checking takes one unit from stock and inserts a pending
 * purchase row; unchecking deletes that row and returns its quantity to stock. In both cases the
 * cart count and _lbl_sum are read again from the database rather than adjusted in place.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
// The same lookup from sender to row as the button handlers, so the checkbox of any row reaches
// its own _itemvalue.
int _index = mostCurrent._clv2._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
com.fenbenor.my_app.menuitems._itemvalue _value = (com.fenbenor.my_app.menuitems._itemvalue)(mostCurrent._clv2._getvalue(_index));
// The branch follows the checkbox's state as read from the row's own wrapper.
if (_value.CheckBox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_check_item(_value.CheckBox1.getText());
// At least one unit was reserved, so the row's controls are shown and a purchase row is inserted.
if (_item_bal>=0) { 
if (_item_bal<=_item_stat) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u0636\u0627\u0641\u0629 \u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0641\u064a \u0627\u0644\u0645\u062e\u0632\u0648\u0646"),BA.ObjectToCharSequence("\u0623\u0642\u062a\u0631\u0628 \u0646\u0641\u0627\u0630 \u0627\u0644\u0643\u0645\u064a\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0635\u0646\u0641"),processBA);
 };
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
_value.btn_add.setVisible(anywheresoftware.b4a.keywords.Common.True);
_value.btn_min.setVisible(anywheresoftware.b4a.keywords.Common.True);
_value.lbl1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_value.txt1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_value.lblt1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A row with an empty quantity starts at 1; otherwise the quantity already in the field is used.
if ((_value.txt1.getText()).equals("")) { 
_value.txt1.setText(BA.ObjectToCharSequence(1));
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
 }else {
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
 };
// Positional insert, so the values must follow tbl_purchase's column order: the order id, then
// product name, type, item, quantity, line total and date. The trailing literals fill the
// remaining columns, and the '0' puts the row among the ones the queries here treat as pending.
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_purchase VALUES("+mostCurrent._order_id.getText()+",?,?,?,?,?,?,'0',0,'','')", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText(), _value.txt1.getText(), _value.lblt1.getText(), mostCurrent._lbldate.getText()}));
// The prefixed label is written only after the insert has stored the bare total as the cost.
_value.lblt1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639 : "+BA.NumberToString(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText()))));
// Cart count and order total are read back as aggregates over the pending rows, so _lbl_sum
// matches the database rather than the visible rows. Example: pending costs 10 and 15 give a total
// of 25 and a count of 2.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT sum(p_cost) AS Total,count(*) AS pending FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("pending")));
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetDouble("Total")));
 }else {
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._connection._resultset.Close();
 }else {
// No unit could be reserved, so nothing was inserted and the row returns to its unchecked look.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0643\u0645\u064a\u0629 \u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0635\u0646\u0641"),BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u0625\u0636\u0627\u0641\u0629 \u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0641\u064a \u0627\u0644\u0645\u062e\u0632\u0648\u0646"),processBA);
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.btn_add.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.btn_min.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.lbl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.txt1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.lblt1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Unchecking fires this handler again, now on the unchecked branch. Its EXISTS guard finds no
// stored row, so no stock is added back.
_value.CheckBox1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_value.btn_add.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.btn_min.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.lbl1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.txt1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_value.lblt1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The row's quantity goes back to stock; when no row was stored (no stock), nothing is added.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_products SET p_count=p_count+? WHERE Item_name=? AND EXISTS (SELECT 1 FROM tbl_purchase WHERE p_id=? AND p_name=? AND p_type=? AND p_item=? AND p_price=? AND p_status='0')", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_value.txt1.getText(), _value.CheckBox1.getText(), mostCurrent._order_id.getText(), mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText(), _value.txt1.getText()}));
// Runs after the stock update, because that update's EXISTS test needs this row to still be
// present. The match includes p_price, so only a row whose stored quantity equals the field's
// current text is removed.
mostCurrent._connection._database.ExecNonQuery2("DELETE FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_name=? AND p_type=? AND p_item=? AND p_price=? AND p_status='0'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText(), _value.txt1.getText()}));
// Recount after the delete. Once the last row is gone, the count becomes 0 and the total comes
// from a sum over no rows.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT sum(p_cost) AS Total,count(*) AS pending FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("pending")));
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetDouble("Total")));
 }else {
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._connection._resultset.Close();
 };
// Both branches end with the quantity field at 1, so the next check of this row starts from one
// unit.
_value.txt1.setText(BA.ObjectToCharSequence(1));
return "";
}
/**
 * Category entry point. It sets the name and type pair that filters products, takes the cart count
 * and order id from the caller, hides the cart label when the count is empty or "0", builds the
 * list, then sets _food_menu to 1. Example: a cart of "0" hides the label, and _show_products_db
 * then starts a new order after the highest stored p_id. The other category methods follow the
 * same steps with their own pair and group.
 */
public static String  _chickenbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Chicken Burger  \u0628\u0631\u062c\u0631 \u062f\u062c\u0627\u062c"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
// The group is set after the list is built, so _show_products_db still sees the previous value.
_food_menu = 1;
return "";
}
/**
 * Same steps, for a category under the Coffee name; group 1, so cancelling reports to mainpage.
 */
public static String  _chickenbtn_coffee(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Cold Coffee  \u0642\u0647\u0648\u0629 \u0628\u0627\u0631\u062f\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Coffee      \u0627\u0644\u0642\u0647\u0648\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Category under Home Foods; group 1.
 */
public static String  _chickenbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Kabsah     \u0627\u0644\u0643\u0628\u0633\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Category under Juices; group 1, like the other food and drink categories.
 */
public static String  _chickenbtn_juices(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Mix Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0645\u0634\u0643\u0644\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Juices  \u0627\u0644\u0639\u0635\u0627\u0626\u0631"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * A Laundary category; it sets group 2, so cancelling reports to main rather than mainpage.
 */
public static String  _chickenbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Women           \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0646\u0633\u0627\u0621"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
// Group 2 also means _btncancel_click does not queue color_images on mainpage.
_food_menu = 2;
return "";
}
/**
 * Category under Sweets; group 1.
 */
public static String  _chickenbtn_sweets(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0645\u0633\u062a\u0648\u0631\u062f\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Sweets   \u0627\u0644\u062d\u0644\u0648\u064a\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * A Veg/Fruits category; group 2.
 */
public static String  _chickenbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Fruits            \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Builds one row panel of the given size, placed 60 dip from the top of its parent, and loads
 * CellItem into it. Loading rebinds the activity's cell fields to the new views, and these are
 * copied into _value so the row keeps its own views after the next cell loads. The list builders
 * also rely on that rebinding to fill the new row through the activity fields.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createitemcell(int _width,int _height,com.fenbenor.my_app.menuitems._itemvalue _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),_width,_height);
_p.LoadLayout("CellItem",mostCurrent.activityBA);
// the layout just loaded has filled these fields with the new cell's views
_value.CheckBox1 = mostCurrent._checkbox1;
_value.lbl1 = mostCurrent._lbl1;
_value.txt1 = mostCurrent._txt1;
_value.lblt1 = mostCurrent._lblt1;
_value.lbl1_1 = mostCurrent._lbl1_1;
_value.btn_add = mostCurrent._button_add;
_value.btn_min = mostCurrent._button_min;
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_p.getObject()));
}
/**
 * Another Fast Food category; group 1.
 */
public static String  _drinksbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u063a\u0627\u0632\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Home Foods category with its own type text; group 1.
 */
public static String  _drinksbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Grills          \u0627\u0644\u0645\u0634\u0627\u0648\u064a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Laundary category; group 2.
 */
public static String  _drinksbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Kids             \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0623\u0637\u0641\u0627\u0644"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Veg/Fruits category; group 2.
 */
public static String  _drinksbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Vegetales            \u0627\u0644\u0648\u0631\u0642\u064a\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Fast Food category; group 1.
 */
public static String  _fishbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Fish Burger  \u0628\u0631\u062c\u0631 \u0633\u0645\u0643"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Coffee category; group 1.
 */
public static String  _fishbtn_coffee(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Drinks  \u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Coffee      \u0627\u0644\u0642\u0647\u0648\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Home Foods category; group 1.
 */
public static String  _fishbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Bakery     \u0627\u0644\u0645\u0639\u062c\u0646\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Juices category; group 1.
 */
public static String  _fishbtn_juices(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Frozens  \u0627\u0644\u0645\u062b\u0644\u062c\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Juices     \u0627\u0644\u0639\u0635\u0627\u0626\u0631"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Laundary category; group 2.
 */
public static String  _fishbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Blankets           \u0627\u0644\u0628\u0637\u0627\u0646\u064a\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Sweets category; group 1.
 */
public static String  _fishbtn_sweets(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Drinks     \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Sweets   \u0627\u0644\u062d\u0644\u0648\u064a\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Veg/Fruits category; group 2.
 */
public static String  _fishbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Onions           \u0627\u0644\u0628\u0635\u0644\u064a\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Runs for each new instance before activity_create. It resets the group and the stock counters
 * and gives every view field an empty wrapper, which the layout loaders then bind to real views.
 */
public static String  _globals() throws Exception{
_food_menu = 0;
mostCurrent._clv2 = new anywheresoftware.b4a.samples.customlistview.customlistview();
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblt1 = new anywheresoftware.b4a.objects.LabelWrapper();
_item_bal = 0;
_item_stat = 0;
mostCurrent._lbl1_1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncontinue = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblcart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproduct_type = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblproduct_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_status = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._order_id = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button_add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_min = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageshop_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageitemoreder = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblstatus_mainpage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_sum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnname1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtuname1 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Uses the same text for name and type, so only products stored with equal p_name and p_type
 * appear; group 2.
 */
public static String  _hair_cut(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Hair Cut   \u0635\u0627\u0644\u0648\u0646\u0627\u062a \u0627\u0644\u062d\u0644\u0627\u0642\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Hair Cut   \u0635\u0627\u0644\u0648\u0646\u0627\u062a \u0627\u0644\u062d\u0644\u0627\u0642\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Name and type share one text here too; group 2.
 */
public static String  _ice_cream(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("IceCream   \u0627\u0644\u0623\u064a\u0633\u0643\u0631\u064a\u0645"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("IceCream   \u0627\u0644\u0623\u064a\u0633\u0643\u0631\u064a\u0645"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Sends the current category pair to add_items and finishes, leaving the order untouched.
 */
public static String  _imageview3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._add_items.getObject(),"check_product_details",mostCurrent._lblproduct_name.getText(),mostCurrent._lblproduct_type.getText());
mostCurrent._activity.Finish();
return "";
}
public static String  _lbladd_click() throws Exception{
return "";
}
/**
 * Opens display_items with the order id and cart count. The label text is parsed as a number
 * before the empty test, so it must hold a number when tapped.
 */
public static String  _lblcart_click() throws Exception{
if (Double.parseDouble(mostCurrent._lblcart.getText())>0.0 || (mostCurrent._lblcart.getText()).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._display_items.getObject(),"check_product_details",mostCurrent._order_id.getText(),mostCurrent._lblcart.getText());
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Opens the report activity and finishes this one.
 */
public static String  _lbltotal_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._report.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Fast Food category; group 1.
 */
public static String  _meetbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Beef Burger  \u0628\u0631\u062c\u0631 \u0644\u062d\u0645"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Coffee category; group 1.
 */
public static String  _meetbtn_coffee(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Hot Coffee     \u0642\u0647\u0648\u0629 \u0633\u0627\u062e\u0646\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Coffee      \u0627\u0644\u0642\u0647\u0648\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Name and type carry the same Home Foods text; group 1.
 */
public static String  _meetbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Juices category; group 1.
 */
public static String  _meetbtn_juices(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Fresh Juices  \u0639\u0635\u064a\u0631\u0627\u062a \u0637\u0627\u0632\u062c\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Juices  \u0627\u0644\u0639\u0635\u0627\u0626\u0631"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Laundary category; group 2.
 */
public static String  _meetbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Men                \u0645\u0644\u0627\u0628\u0633 \u0627\u0644\u0631\u062c\u0627\u0644"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Sweets category; group 1.
 */
public static String  _meetbtn_sweets(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Home Sweets  \u062d\u0644\u0648\u064a\u0627\u062a \u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Sweets   \u0627\u0644\u062d\u0644\u0648\u064a\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Veg/Fruits category; group 2.
 */
public static String  _meetbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Vegetables            \u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Name and type share one text; group 2.
 */
public static String  _my_store(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("My Store   \u0645\u062a\u062c\u0631\u064a \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("My Store   \u0645\u062a\u062c\u0631\u064a \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Fast Food category; group 1.
 */
public static String  _otherbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Orders  \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Home Foods category; group 1.
 */
public static String  _otherbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Orders  \u0627\u0644\u0637\u0644\u0628\u0627\u062a \u0627\u0644\u062c\u0627\u0646\u0628\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Laundary category; group 2.
 */
public static String  _otherbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Others             \u0645\u0644\u0627\u0628\u0633 \u0623\u062e\u0631\u0649"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Veg/Fruits category; group 2.
 */
public static String  _otherbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Others           \u0623\u0646\u0648\u0627\u0639 \u0623\u062e\u0631\u0649"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Name and type share one text; group 1.
 */
public static String  _others_food(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Foods   \u0645\u0623\u0643\u0648\u0644\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Other Foods   \u0645\u0623\u0643\u0648\u0644\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fast Food category; group 1.
 */
public static String  _sandwishbtn_burgers(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Sandwishes  \u0627\u0644\u0633\u0627\u0646\u062f\u0648\u062a\u0634\u0627\u062a"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Fast Food  \u0627\u0644\u0648\u062c\u0628\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Coffee category; group 1.
 */
public static String  _sandwishbtn_coffee(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Others          \u0623\u062e\u0631\u0649"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Coffee      \u0627\u0644\u0642\u0647\u0648\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Home Foods category; group 1.
 */
public static String  _sandwishbtn_foods(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Soft Drinks  \u0627\u0644\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u0627\u0644\u0628\u0627\u0631\u062f\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Juices category; group 1.
 */
public static String  _sandwishbtn_juices(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Juices  \u0627\u0644\u0639\u0635\u0627\u0626\u0631"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Laundary category; group 2.
 */
public static String  _sandwishbtn_l(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Sports           \u0645\u0644\u0627\u0628\u0633 \u0631\u064a\u0627\u0636\u064a\u0629"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Laundary   \u0627\u0644\u0645\u063a\u0627\u0633\u0644"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Sweets category; group 1.
 */
public static String  _sandwishbtn_sweets(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Other Orders  \u0637\u0644\u0628\u0627\u062a \u0623\u062e\u0631\u0649"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Sweets   \u0627\u0644\u062d\u0644\u0648\u064a\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 1;
return "";
}
/**
 * Veg/Fruits category; group 2.
 */
public static String  _sandwishbtn_v(String _cart,String _order) throws Exception{
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence("Imported           \u0627\u0644\u0645\u0633\u062a\u0648\u0631\u062f"));
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence("Veg/Fruits   \u0627\u0644\u0641\u0648\u0627\u0643\u0647\u0629 \u0648\u0627\u0644\u062e\u0636\u0631\u0648\u0627\u062a"));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_cart));
mostCurrent._order_id.setText(BA.ObjectToCharSequence(_order));
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_show_products_db();
_food_menu = 2;
return "";
}
/**
 * Builds the product rows for the name and type pair in the labels. With an open cart (neither
 * empty nor "0"), the current order id is kept; otherwise the next id after max(p_id) is taken, so
 * 41 gives 42. Each product, sorted by name descending, becomes a cell showing its name, price,
 * line total and image, appended to whatever the list already holds. Continue and Pay start
 * disabled until a row changes. With no products, the list is hidden and the status label shown.
 */
public static String  _show_products_db() throws Exception{
if ((mostCurrent._lblcart.getText()).equals("") == false && (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0)) == false) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// no open cart: start a new order after the highest existing id
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT max(p_id) AS ORDER_ID FROM tbl_purchase"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._order_id.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetInt("ORDER_ID")+1));
 }else {
mostCurrent._order_id.setText(BA.ObjectToCharSequence(1));
 };
mostCurrent._connection._resultset.Close();
 };
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT Item_name,p_price FROM tbl_products where p_name=? AND p_type=? order by Item_name desc", new String[] {mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText()}));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
com.fenbenor.my_app.menuitems._itemvalue _value = new com.fenbenor.my_app.menuitems._itemvalue();
_value.Initialize();
// The cell is created and added before its texts are set. The texts go through mostCurrent's cell
// fields, which _createitemcell has just bound to this new cell.
mostCurrent._clv2._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_createitemcell(mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(70),_value).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(280),_value);
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("Item_name")));
// The price is shown after a fixed prefix, while _lbl1_1 keeps the bare price that the handlers
// multiply by.
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0633\u0639\u0631  X  "+mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._lbl1_1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_price")));
// _txt1 must already hold numeric text from the loaded layout, or this product fails to parse.
mostCurrent._lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._txt1.getText())*Double.parseDouble(mostCurrent._lbl1_1.getText())));
// An image named after the item in internal storage is used when present; otherwise the bundled
// no_image.jpg is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg").getObject());
 }else {
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_image.jpg").getObject());
 };
 }
;
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._connection._resultset.Close();
// The early return keeps the no-products branch below from running after a filled list.
return "";
 };
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Like _show_products_db, but it takes the category pair as arguments and writes them to the
 * labels, and afterwards reloads _lblcart from the count of pending rows for the order. A new
 * order id is taken only when the cart label is empty or "0". The line total is shown with its
 * prefix from the start.
 */
public static String  _show_products_types(String _product_name,String _product_type) throws Exception{
if ((mostCurrent._lblcart.getText()).equals("") || (mostCurrent._lblcart.getText()).equals(BA.NumberToString(0))) { 
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT max(p_id) AS ORDER_ID FROM tbl_purchase"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._order_id.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetInt("ORDER_ID")+1));
 }else {
mostCurrent._order_id.setText(BA.ObjectToCharSequence(1));
 };
mostCurrent._connection._resultset.Close();
 };
mostCurrent._lblproduct_name.setText(BA.ObjectToCharSequence(_product_name));
mostCurrent._lblproduct_type.setText(BA.ObjectToCharSequence(_product_type));
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT Item_name,p_price FROM tbl_products where p_name=? AND p_type=? order by Item_name desc", new String[] {_product_name, _product_type}));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
com.fenbenor.my_app.menuitems._itemvalue _value = new com.fenbenor.my_app.menuitems._itemvalue();
_value.Initialize();
mostCurrent._clv2._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_createitemcell(mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(70),_value).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(280),_value);
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("Item_name")));
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0633\u0639\u0631  X  "+mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._lbl1_1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._lblt1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639: "+BA.NumberToString(Double.parseDouble(mostCurrent._txt1.getText())*Double.parseDouble(mostCurrent._lbl1_1.getText()))));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg").getObject());
 }else {
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_image.jpg").getObject());
 };
 }
;
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._connection._resultset.Close();
// Counts against _order_id as just set, so a fresh order id yields 0.
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT count(*) AS pending FROM tbl_purchase WHERE p_id="+mostCurrent._order_id.getText()+" AND p_status='0'"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("pending")));
 }else {
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Applies a typed quantity: it recomputes the row's line total and stores quantity and total in
 * the pending purchase row. Unlike the plus and minus buttons, it leaves stock and _lbl_sum
 * unchanged. An empty field changes nothing but still enables Continue and Pay.
 */
public static String  _txt1_enterpressed() throws Exception{
int _index = mostCurrent._clv2._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
com.fenbenor.my_app.menuitems._itemvalue _value = (com.fenbenor.my_app.menuitems._itemvalue)(mostCurrent._clv2._getvalue(_index));
if ((_value.txt1.getText()).equals("") == false) { 
// As in the button handlers, the bare total must be in lblt1 when the UPDATE reads it as p_cost.
_value.lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText())));
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_price=?, p_cost=? WHERE p_id="+mostCurrent._order_id.getText()+" AND p_name=? AND p_type=? AND p_item=? AND p_status='0'", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_value.txt1.getText(), _value.lblt1.getText(), mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), _value.CheckBox1.getText()}));
_value.lblt1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0645\u062c\u0645\u0648\u0639 :"+BA.NumberToString(Double.parseDouble(_value.txt1.getText())*Double.parseDouble(_value.lbl1_1.getText()))));
 };
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Filters the current category by the search field's text. The list is cleared and refilled with
 * products whose name contains that text anywhere, so "ch" matches any name with "ch" inside. The
 * query reads the field directly, not the event arguments. Continue and Pay follow the cart
 * label's visibility.
 */
public static String  _txtuname1_textchanged(String _old,String _new) throws Exception{
mostCurrent._clv2._clear();
mostCurrent._connection._resultset = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT Item_name,p_price FROM tbl_products where p_name=? AND p_type=? AND Item_name like ? order by Item_name desc", new String[] {mostCurrent._lblproduct_name.getText(), mostCurrent._lblproduct_type.getText(), "%"+mostCurrent._txtuname1.getText()+"%"}));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
com.fenbenor.my_app.menuitems._itemvalue _value = new com.fenbenor.my_app.menuitems._itemvalue();
_value.Initialize();
mostCurrent._clv2._add(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_createitemcell(mostCurrent._clv2._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(70),_value).getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent(280),_value);
mostCurrent._checkbox1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("Item_name")));
mostCurrent._lbl1.setText(BA.ObjectToCharSequence("\u0627\u0644\u0633\u0639\u0631  X  "+mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._lbl1_1.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._lblt1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._txt1.getText())*Double.parseDouble(mostCurrent._lbl1_1.getText())));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._checkbox1.getText()+".jpg").getObject());
 }else {
mostCurrent._imageitemoreder.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_image.jpg").getObject());
 };
 }
;
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._clv2._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_status.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._connection._resultset.Close();
// A visible cart label means the order has pending rows, so Continue and Pay stay usable after
// filtering.
if (mostCurrent._lblcart.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btncontinue.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Per-row record kept as the list item's value. _createitemcell replaces the placeholder wrappers
 * from Initialize with the row's own checkbox, labels, quantity field and buttons, so a handler
 * can reach them from any clicked view in the row.
 */
public static class _itemvalue{
public boolean IsInitialized;
/**
 * Its text is the item name used to match rows in tbl_products and tbl_purchase.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper CheckBox1;
public anywheresoftware.b4a.objects.LabelWrapper lbl1;
/**
 * Quantity field; its text is the value stored in tbl_purchase.p_price.
 */
public anywheresoftware.b4a.objects.EditTextWrapper txt1;
/**
 * Line total: briefly a bare number that the database writes read as p_cost, then a prefixed
 * label.
 */
public anywheresoftware.b4a.objects.LabelWrapper lblt1;
/**
 * Unit price as bare text, used as the multiplier for line totals and as the step for _lbl_sum.
 */
public anywheresoftware.b4a.objects.LabelWrapper lbl1_1;
public anywheresoftware.b4a.objects.ButtonWrapper btn_min;
public anywheresoftware.b4a.objects.ButtonWrapper btn_add;
public anywheresoftware.b4a.objects.ImageViewWrapper ImageMain;
public anywheresoftware.b4a.objects.LabelWrapper lblBtn_type;
public anywheresoftware.b4a.objects.ImageViewWrapper ImageBtn_type;
public void Initialize() {
IsInitialized = true;
CheckBox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
txt1 = new anywheresoftware.b4a.objects.EditTextWrapper();
lblt1 = new anywheresoftware.b4a.objects.LabelWrapper();
lbl1_1 = new anywheresoftware.b4a.objects.LabelWrapper();
btn_min = new anywheresoftware.b4a.objects.ButtonWrapper();
btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
ImageMain = new anywheresoftware.b4a.objects.ImageViewWrapper();
lblBtn_type = new anywheresoftware.b4a.objects.LabelWrapper();
ImageBtn_type = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Posted by onResume to raise activity_resume after the current message. It holds the instance
 * weakly and does nothing if that instance is gone or no longer current when it runs.
 */
private static class ResumeMessage implements Runnable {

	private final java.lang.ref.WeakReference<Activity> activity;
	public ResumeMessage(Activity a) {
		activity = new java.lang.ref.WeakReference<Activity>(a);
	}
	public void run() {
		menuitems mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menuitems) Resume **");
        if (mc == mostCurrent)
		        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
}
