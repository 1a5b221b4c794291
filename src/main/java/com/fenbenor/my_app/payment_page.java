/*
 * Runs a checkout screen for one purchase, whose id is held in the text of _lblpnumber. The screen
 * shows the summed cost, lets the user add a percentage, pick one of two payment check boxes and
 * compute a balance. It then marks that purchase's rows in tbl_purchase with status '1' (end sale)
 * or '2' (pay later). Android lifecycle callbacks are forwarded into the BA runtime as named
 * events such as activity_create and activity_resume, which the static subs with matching names
 * handle; they reach every view through the static mostCurrent, so they work only after
 * afterFirstLayout has run _globals and activity_create has loaded the layout. After saving, each
 * of the two ResumableSub classes can draw an invoice PDF from the tbl_settings row and the
 * purchase lines, write it to internal storage and print it, then queue Show_numbers on main and
 * finish the activity.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can hand it menu items through addMenuItem; the event
 * handlers further down are static and reach the on-screen instance only through mostCurrent.
 */
public class payment_page extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static subs
	 * dereference it, so it must be non-null while any of them runs. afterFirstLayout,
	 * ResumeMessage and onPause compare against it to ignore stale instances.
	 */
	public static payment_page mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the layout has a nonzero
	 * width, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event in this process has been raised; it is passed as
	 * the firsttime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; it carries the
	 * sub table that raiseEvent looks up by name.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this layout and built in afterFirstLayout. It stays null until then,
	 * and onResume uses that to tell a first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; while it is null, no options menu is
     * built.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the BA marked active and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * The view fields below start null. _globals replaces each with a new wrapper before
     * activity_create, and loading the Payment_Page layout is what connects them to real views.
     */
    public ButtonWrapper _btnend = null;
    public ImageViewWrapper _imageview1 = null;
    public ImageViewWrapper _imageview2 = null;
    public ImageViewWrapper _imageview3 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _lblcart = null;
    public LabelWrapper _lbldate = null;
    public LabelWrapper _lblpnumber = null;
    public LabelWrapper _lblproduct_type = null;
    public LabelWrapper _lbltotal = null;
    public PanelWrapper _panel2 = null;
    public EditTextWrapper _txtbal = null;
    public EditTextWrapper _txtpay = null;
    public EditTextWrapper _txttotal = null;
    public EditTextWrapper _lblproduct_name = null;
    public ImageViewWrapper _imageshop_main = null;
    public CompoundButtonWrapper.CheckBoxWrapper _sw_per = null;
    public EditTextWrapper _txtpercent = null;
    public LabelWrapper _label7per = null;
    public LabelWrapper _label8per = null;
    public EditTextWrapper _txtper_total = null;
    public LabelWrapper _label9per = null;
    public EditTextWrapper _txt_total1 = null;
    public LabelWrapper _lblinvoice = null;
    public CompoundButtonWrapper.CheckBoxWrapper _swcash = null;
    public CompoundButtonWrapper.CheckBoxWrapper _swcard = null;
    public ButtonWrapper _btninvoice = null;
    public PanelWrapper _panelinvoice = null;
    public EditTextWrapper _txtmsg = null;
    public EditTextWrapper _txtvat = null;
    public EditTextWrapper _txtaddress = null;
    public EditTextWrapper _txttitleshop = null;
    public ImageViewWrapper _imageinvoice = null;
    /**
     * Printer used by both resumable subs to print the PDF they have just written; it is
     * initialized again right before each print.
     */
    public PdfDocumentWrapper.Printer _printer = null;
    public PanelWrapper _panellater = null;
    public LabelWrapper _label6 = null;
    public EditTextWrapper _txtlater = null;
    public ButtonWrapper _btnlater = null;
    public ButtonWrapper _btncancellater = null;
    public CompoundButtonWrapper.CheckBoxWrapper _swlater = null;
    public EditTextWrapper _txtuser = null;
    public main _main = null;
    public mainpage _mainpage = null;
    public starter _starter = null;
    public jrd _jrdmodule = null;
    public menus _menus = null;
    public display_items _display_items = null;
    public display_report _display_report = null;
    public report _report = null;
    public menuitems _menuitems = null;
    public emp _empmodule = null;
    public about _about = null;
    public add_items _add_items = null;
    public bill _bill = null;
    public connection _connection = null;
    public dbutils _dbutils = null;
    public fast _fast = null;
    public pay_later _pay_later = null;
    public sanner _sanner = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, registers this class's subs and
		// records the display density; later instances reuse all three.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.payment_page");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (payment_page).");
				p.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Cleared here and set again in afterFirstLayout; between the two, code reading the shared
		// reference finds no activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout polls every 5 ms until the layout has a real width. The first poll is
		// posted from here only when startFromActivity returns true.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Second half of creation, run by WaitForLayout after the first layout pass. The activity BA
	 * and ActivityWrapper must exist before globals and activity_create run, because those subs
	 * create and load views through mostCurrent.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.payment_page");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The extra SHELL and CREATE events are raised only in shell mode, and the activity
        // wrapper is then reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.payment_page", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order is process globals through main, then this activity's globals, then
        // activity_create with isFirst, then activity_resume. _activity_create relies on the
        // wrappers that _globals has just created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (payment_page) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because code run by activity_create can replace mostCurrent, and resume
		// must then be skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (payment_page) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during activity_create are rebuilt into the menu; a failure is only printed.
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
		// The list is created on the first call. Items keep their call order, and
		// onCreateOptionsMenu adds them to the menu in that order.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items the method returns false, and Android then shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event name is the item's event name, lowercased with BA.cul, plus _click;
			// an event name of Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
    // click.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is returned in every case.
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
       // The event is raised only when a handler exists, so without one a focus change dispatches
       // nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventname>_click with the item title as sender and always reports the click as
	 * consumed.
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
     * Returns this class so that other modules can name this activity in StartActivity or
     * CallSubDelayed calls.
     */
    public static Class<?> getObject() {
		return payment_page.class;
	}
    /**
     * Runs the activity_keypress event for one key code, either at once or, for the back key,
     * posted to the handler.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for the
		 * back key finishes the activity here. Any other key returns false so the default handling
		 * runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// the back key is handled after the event returns
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Returning true now blocks the system's own back handling; the posted runnable
				// finishes the activity later only if activity_keypress returns false.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Other keys, or the back key below API 18, run the event synchronously and fall
			// through to the default handling when it returns false.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching and consume rule as onKeyDown: a null or true result from activity_keyup
		// consumes the key.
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
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout finds _activity null and raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (payment_page) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (payment_page) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true when the activity is finishing, false when the system
        // only pauses it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes later static subs and pending ResumeMessage runs see no
        // current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// With the reference dropped, a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised directly, so it runs after onResume
        	// returns; ResumeMessage drops it if another instance has become current first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the posted runnable runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            payment_page mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (payment_page) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA first and then to the onactivityresult hook, which receives only
		// requestCode and resultCode, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives every view field a new wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays; each event carries the permission name
        // and whether its result equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            // One activity_permissionresult event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

/**
 * Looks up the main class of this package by name and calls its initializeProcessGlobals; any
 * failure, such as a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

    /**
     * Reschedules itself every 5 ms while the layout width is still 0. It then pins the layout
     * params to the measured height and width and calls afterFirstLayout once, guarded by the
     * static flag.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // Nothing happens if the instance paused and cleared mostCurrent before layout
            // completed.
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

/**
 * Runs the end-sale flow: save the purchase as status '1', ask whether to print, draw and print
 * the invoice, then go back to main. Each case sets the next state before doing its work, and
 * continue loops back to the switch; after the one-second Sleep, resume is called again and picks
 * up at the saved state.
 */
public static class ResumableSub_btnEnd_Click extends BA.ResumableSub {
public ResumableSub_btnEnd_Click(com.fenbenor.my_app.payment_page parent) {
this.parent = parent;
}
com.fenbenor.my_app.payment_page parent;
PdfDocumentWrapper _pdf = null;
String _pay_way = "";
int _result = 0;
/**
 * Row number printed in the sequence column; it starts at 1 and is never reset across pages.
 */
int _j = 0;
/**
 * Vertical offset of the current row; it starts at 10 on each page and grows by 25 per row.
 */
int _i = 0;
double _line_total = 0;
double _unit_price = 0;
CanvasWrapper.RectWrapper _rect = null;
CanvasWrapper.BitmapWrapper _bitmap1 = null;
/**
 * Becomes true once a second page has been started, and switches rows and totals to the
 * continued-page positions.
 */
boolean _newopened = false;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            // The first page is opened before the payment choice is read; the page break in state
            // 23 uses the same page size.
            case 0:
                state = 1;
                _pdf = new PdfDocumentWrapper();
                _pdf.Initialize();
                _pdf.StartPage(595, 842);
                _pay_way = "";
                continue;

            // Cash is tested first, so it wins if both boxes are checked. With neither checked the
            // state stays 6 and _pay_way stays empty, and that empty string is what gets saved.
            case 1:
                state = 6;
                if (mostCurrent._swcash.getChecked()) {
                    state = 3;
                } else if (mostCurrent._swcard.getChecked()) {
                    state = 5;
                }
                continue;

            // Each branch stores a fixed string in _pay_way, which goes into the payment column of
            // tbl_purchase.
            case 3:
                state = 6;
                _pay_way = "\u0643\u0627\u0634";
                continue;

            case 5:
                state = 6;
                _pay_way = "\u0634\u0628\u0643\u0629";
                continue;

            // A non-empty _txtuser selects the update that also writes it into the text column; an
            // empty one leaves text unchanged.
            case 6:
                state = 11;
                if (!mostCurrent._txtuser.getText().equals("")) {
                    state = 8;
                } else {
                    state = 10;
                }
                continue;

            // The placeholders are filled in order: percentage, payment string, user text, then
            // the purchase id from _lblpnumber. Every row with that p_id gets p_status '1'.
            case 8:
                state = 11;
                connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_per=?,payment=?,text=?, p_status='1' WHERE p_id=?",
                        Common.ArrayToList(new Object[] {mostCurrent._txtpercent.getText(), _pay_way,
                                mostCurrent._txtuser.getText(), mostCurrent._lblpnumber.getText()}));
                continue;

            // Same update without the text column, so it takes three parameters instead of four.
            case 10:
                state = 11;
                connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_per=?,payment=?, p_status='1' WHERE p_id=?",
                        Common.ArrayToList(new Object[] {mostCurrent._txtpercent.getText(), _pay_way,
                                mostCurrent._lblpnumber.getText()}));
                continue;

            case 11:
                state = 12;
                _result = 0;
                // Msgbox2 blocks until a button is pressed and returns which one; the middle
                // button has empty text.
                _result = Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u063a\u0628 \u0628\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 \u061f"),
                        BA.ObjectToCharSequence("(\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629)"),
                        "\u0646\u0639\u0645", "", "\u0644\u0627", (Bitmap) Common.Null, mostCurrent.activityBA);
                continue;

            case 12:
                state = 46;
                // Only DialogResponse.POSITIVE prints. Any other answer goes straight to state 45,
                // and by then the sale has already been saved.
                if (_result == DialogResponse.POSITIVE) {
                    state = 14;
                } else {
                    state = 45;
                }
                continue;

            // Resets the row counters and reads the settings. connection._resultset is a shared
            // field, so it holds the settings row until state 42 closes it.
            case 14:
                state = 15;
                _j = 0;
                _i = 0;
                _line_total = 0;
                _unit_price = 0;
                _i = 10;
                _j = 1;
                _rect = new CanvasWrapper.RectWrapper();
                connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        connection._database.ExecQuery("SELECT s_address,s_vat,s_msg FROM tbl_settings"));
                continue;

            case 15:
                state = 43;
                // Without a settings row, no header, rows or totals are drawn, and state 43 still
                // writes and prints the blank first page.
                if (connection._resultset.getRowCount() > 0) {
                    state = 17;
                }
                continue;

            case 17:
                state = 18;
                // The settings cursor is placed on its first row for the header and footer reads.
                // connection._resultset2 then holds this purchase's rows with status '1', ordered
                // by p_item descending.
                connection._resultset.setPosition(0);
                _bitmap1 = new CanvasWrapper.BitmapWrapper();
                _newopened = false;
                connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        connection._database.ExecQuery2("select p_item,p_price,p_cost from tbl_purchase where p_id=? AND p_status='1'  order by p_item desc",
                                new String[] {mostCurrent._lblpnumber.getText()}));
                continue;

            case 18:
                // one pass per purchased item
                state = 36;
                if (connection._resultset2.NextRow()) {
                    state = 20;
                }
                continue;

            case 20:
                state = 21;
                // _unit_price is p_cost divided by p_price, and _line_total multiplies p_price back by it, so _line_total
                // always ends up equal to p_cost. For example, price 5 and cost 15 give a ratio of
                // 3 and a line amount of 15. Both columns must parse as numbers or
                // Double.parseDouble throws and the whole sub stops. A price of 0 does not throw,
                // because double division gives an infinite or NaN ratio instead.
                _unit_price = Double.parseDouble(connection._resultset2.GetString("p_cost")) / Double.parseDouble(connection._resultset2.GetString("p_price"));
                _line_total = Double.parseDouble(connection._resultset2.GetString("p_price")) * _unit_price;
                continue;

            case 21:
                state = 24;
                // Page-break rule: _i starts at 10 and adds 25 per row, so it passes 290 at the
                // 13th row (10 + 12 × 25 = 310). The first page therefore holds 12 rows, and each
                // later page holds 12 more.
                if (_i > 290) {
                    state = 23;
                }
                continue;

            case 23:
                state = 24;
                // The old page is closed before the new one starts and _i returns to 10;
                // _newopened stays true for the rest of the loop.
                _pdf.FinishPage();
                _newopened = true;
                _pdf.StartPage(595, 842);
                _i = 10;
                continue;

            case 24:
                state = 35;
                // After a page break, every remaining row uses the continued-page layout in state
                // 26; until then, rows go through the header states 29 to 34.
                if (_newopened) {
                    state = 26;
                } else {
                    state = 28;
                }
                continue;

            case 26:
                state = 35;
                // On continued pages the row is drawn 80 below _i, right-aligned at x 545, 465,
                // 255 and 115 for sequence, item, price × unit price and line total. The font size
                // 18 is divided by the device Scale, giving 9 on a scale of 2.
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_j), 545.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_item"), 465.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_price") + "X" + BA.NumberToString(_unit_price), 255.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_line_total), 115.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                continue;

            case 28:
                // Pass-through state that only leads to the logo choice.
                state = 29;
                continue;

            case 29:
                state = 34;
                // Shop_Logo.jpg from the internal directory is used when it exists, otherwise the
                // cashierlcon.png asset, the same choice _check_logo makes on screen.
                if (File.Exists(File.getDirInternal(), "Shop_Logo.jpg")) {
                    state = 31;
                } else {
                    state = 33;
                }
                continue;

            case 31:
                state = 34;
                _bitmap1.Initialize(File.getDirInternal(), "Shop_Logo.jpg");
                // The logo's top edge follows the on-screen _imageinvoice view's top plus 10, so
                // moving that view in the layout moves the logo on the PDF; the fallback in state
                // 33 uses _imageview1's top instead.
                _rect.Initialize(210, mostCurrent._imageinvoice.getTop() + 10, 400, 80);
                _pdf.getCanvas().DrawBitmap(_bitmap1.getObject(), (Rect) Common.Null, _rect.getObject());
                continue;

            case 33:
                state = 34;
                _bitmap1.Initialize(File.getDirAssets(), "cashierlcon.png");
                _rect.Initialize(210, mostCurrent._imageview1.getTop() + 10, 400, 80);
                _pdf.getCanvas().DrawBitmap(_bitmap1.getObject(), (Rect) Common.Null, _rect.getObject());
                continue;

            case 34:
                state = 35;
                // Draws the full header at fixed positions: title from _check_shop_name, address,
                // the s_vat setting, order number, date, column heading and rules. Because this
                // state runs for every row on the first page, the header is drawn again at the
                // same coordinates each time. The row itself goes 340 below _i, so the first row
                // lands at 350 and the third at 400.
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.ObjectToString(mostCurrent._activity.getTitle()), 300.0F, 120.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (28.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(210.0F, 130.0F, 400.0F, 130.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset.GetString("s_address"), 300.0F, 160.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset.GetString("s_vat"), 300.0F, 185.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, " Order # " + mostCurrent._lblpnumber.getText(), 300.0F, 230.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (28.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, " Date : " + mostCurrent._lbldate.getText(), 300.0F, 260.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(0.0F, 300.0F, 700.0F, 300.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA,
                        "\u0645/Seq    \u0627\u0644\u0635\u0646\u0641 / Items                    \u0627\u0644\u0643\u0645\u064a\u0629/.Qty        \u0627\u0644\u0645\u0628\u0644\u0640\u063a/Price",
                        300.0F, 320.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(0.0F, 330.0F, 750.0F, 330.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_j), 545.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_item"), 465.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_price") + "X" + BA.NumberToString(_unit_price), 255.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_line_total), 115.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                continue;

            case 35:
                state = 18;
                // Moves to the next row position and sequence number, then loops back to fetch the
                // next row.
                _i += 25;
                _j++;
                continue;

            case 36:
                state = 37;
                // The item cursor is closed before the totals, which come from the screen fields
                // rather than from the rows.
                connection._resultset2.Close();
                continue;

            case 37:
                state = 42;
                // Totals follow the last row, and _i has already moved past it. With three rows on
                // the first page, _i is 85, so the rule is drawn at 85 + 330 = 415, just under the
                // last row at 400.
                if (_newopened) {
                    state = 39;
                } else {
                    state = 41;
                }
                continue;

            case 39:
                state = 42;
                // Continued-page totals sit 250 higher relative to _i than the first-page ones;
                // the footer text is the s_msg setting.
                _pdf.getCanvas().DrawLine(0.0F, _i + 80, 750.0F, _i + 80, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:", 485.0F, _i + 110, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txttotal.getText(), 115.0F, _i + 110, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT " + mostCurrent._txtpercent.getText() + "% ", 485.0F, _i + 135, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtper_total.getText(), 115.0F, _i + 135, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:", 485.0F, _i + 165, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txt_total1.getText(), 115.0F, _i + 165, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:", 485.0F, _i + 195, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtbal.getText(), 115.0F, _i + 195, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawLine(0.0F, _i + 215, 750.0F, _i + 215, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset.GetString("s_msg"), 300.0F, _i + 245, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                continue;

            case 41:
                state = 42;
                // First-page totals: rule, cost, VAT with the percentage from _txtpercent, grand
                // total, balance, a second rule, then the s_msg footer, stepping down 25 to 30
                // points each time.
                _pdf.getCanvas().DrawLine(0.0F, _i + 330, 750.0F, _i + 330, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:", 485.0F, _i + 360, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txttotal.getText(), 115.0F, _i + 360, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT " + mostCurrent._txtpercent.getText() + "% ", 485.0F, _i + 385, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtper_total.getText(), 115.0F, _i + 385, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:", 485.0F, _i + 415, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txt_total1.getText(), 115.0F, _i + 415, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:", 485.0F, _i + 445, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtbal.getText(), 115.0F, _i + 445, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawLine(0.0F, _i + 465, 750.0F, _i + 465, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset.GetString("s_msg"), 300.0F, _i + 495, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                continue;

            case 42:
                state = 43;
                // The settings cursor is closed here and must not be read after this state.
                connection._resultset.Close();
                continue;

            case 43:
                state = 46;
                // The page is finished and written over Invoice.pdf in the internal directory
                // (append is false), and both stream and document are closed before that file is
                // printed. Sleep then ends this call, and the runtime calls resume again about a
                // second later at state 47.
                _pdf.FinishPage();
                _out = new File.OutputStreamWrapper();
                _out = File.OpenOutput(File.getDirInternal(), "Invoice.pdf", false);
                _pdf.WriteToStream(_out.getObject());
                _out.Close();
                _pdf.Close();
                mostCurrent._printer.Initialize(mostCurrent.activityBA, "");
                mostCurrent._printer.PrintPdf("Printing", File.getDirInternal(), "Invoice.pdf");
                Common.Sleep(mostCurrent.activityBA, this, 1000);
                state = 47;
                return;

            case 45:
                state = 46;
                // Skipping the print still clears the user field, unchecks the percentage box,
                // queues Show_numbers on main and finishes this activity.
                mostCurrent._txtuser.setText(BA.ObjectToCharSequence(""));
                mostCurrent._sw_per.setChecked(false);
                Common.CallSubDelayed(processBA, main.getObject(), "Show_numbers");
                mostCurrent._activity.Finish();
                continue;

            case 46:
                // State -1 makes the next pass of the loop return.
                state = -1;
                continue;

            case 47:
                state = 46;
                // Same closing steps as state 45, run after the pause that follows printing.
                mostCurrent._txtuser.setText(BA.ObjectToCharSequence(""));
                mostCurrent._sw_per.setChecked(false);
                Common.CallSubDelayed(processBA, main.getObject(), "Show_numbers");
                mostCurrent._activity.Finish();
                continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Pay-later version of the end-sale flow. It marks rows p_status '2', always writes _txtlater into
 * text, prints a fixed pay-later line instead of the VAT setting and uses the _txtlater note as
 * the footer. It writes Invoice1.pdf and also unchecks _swlater at the end; state numbers differ,
 * but the drawing and paging rules are the same.
 */
public static class ResumableSub_btnlater_Click extends BA.ResumableSub {
public ResumableSub_btnlater_Click(com.fenbenor.my_app.payment_page parent) {
this.parent = parent;
}
com.fenbenor.my_app.payment_page parent;
PdfDocumentWrapper _pdf = null;
String _pay_way = "";
int _result = 0;
int _j = 0;
int _i = 0;
double _line_total = 0;
double _unit_price = 0;
boolean _newopened = false;
CanvasWrapper.RectWrapper _rect = null;
CanvasWrapper.BitmapWrapper _bitmap1 = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                _pdf = new PdfDocumentWrapper();
                _pdf.Initialize();
                _pdf.StartPage(595, 842);
                _pay_way = "";
                continue;

            case 1:
                state = 6;
                if (mostCurrent._swcash.getChecked()) {
                    state = 3;
                } else if (mostCurrent._swcard.getChecked()) {
                    state = 5;
                }
                continue;

            case 3:
                state = 6;
                _pay_way = "\u0643\u0627\u0634";
                continue;

            case 5:
                state = 6;
                _pay_way = "\u0634\u0628\u0643\u0629";
                continue;

            case 6:
                state = 7;
                // Saving and the print question share one state here, so the update has already
                // run by the time the dialog appears.
                connection._database.ExecNonQuery2("UPDATE tbl_purchase SET p_per=?,payment=?, p_status='2' ,text=? WHERE p_id=?",
                        Common.ArrayToList(new Object[] {mostCurrent._txtpercent.getText(), _pay_way,
                                mostCurrent._txtlater.getText(), mostCurrent._lblpnumber.getText()}));
                _result = 0;
                _result = Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u062a\u0631\u063a\u0628 \u0628\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 \u061f"),
                        BA.ObjectToCharSequence("(\u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629)"),
                        "\u0646\u0639\u0645", "", "\u0644\u0627", (Bitmap) Common.Null, mostCurrent.activityBA);
                continue;

            case 7:
                state = 41;
                if (_result == DialogResponse.POSITIVE) {
                    state = 9;
                } else {
                    state = 40;
                }
                continue;

            case 9:
                state = 10;
                // Same counters and settings read as state 14 of the end-sale sub; _newopened is
                // reset here too.
                _j = 0;
                _i = 0;
                _line_total = 0;
                _unit_price = 0;
                _i = 10;
                _j = 1;
                _newopened = false;
                _rect = new CanvasWrapper.RectWrapper();
                connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        connection._database.ExecQuery("SELECT s_address,s_vat,s_msg FROM tbl_settings"));
                continue;

            case 10:
                state = 38;
                if (connection._resultset.getRowCount() > 0) {
                    state = 12;
                }
                continue;

            case 12:
                state = 13;
                connection._resultset.setPosition(0);
                _bitmap1 = new CanvasWrapper.BitmapWrapper();
                // Only rows with p_status '2', which state 6 has just set, are listed.
                connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        connection._database.ExecQuery2("select p_item,p_price,p_cost from tbl_purchase where p_id=? AND p_status='2'  order by p_item desc",
                                new String[] {mostCurrent._lblpnumber.getText()}));
                continue;

            case 13:
                // one pass per purchased item
                state = 31;
                if (connection._resultset2.NextRow()) {
                    state = 15;
                }
                continue;

            case 15:
                state = 16;
                // Uses the same cost-over-price ratio and parse rules as state 20 of
                // ResumableSub_btnEnd_Click.
                _unit_price = Double.parseDouble(connection._resultset2.GetString("p_cost")) / Double.parseDouble(connection._resultset2.GetString("p_price"));
                _line_total = Double.parseDouble(connection._resultset2.GetString("p_price")) * _unit_price;
                continue;

            case 16:
                state = 19;
                // Breaks to a new page at the 13th row, as in the end-sale sub.
                if (_i > 290) {
                    state = 18;
                }
                continue;

            case 18:
                state = 19;
                _pdf.FinishPage();
                _newopened = true;
                _pdf.StartPage(595, 842);
                _i = 10;
                continue;

            case 19:
                state = 30;
                if (_newopened) {
                    state = 21;
                } else {
                    state = 23;
                }
                continue;

            case 21:
                state = 30;
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_j), 545.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_item"), 465.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_price") + "X" + BA.NumberToString(_unit_price), 255.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_line_total), 115.0F, _i + 80, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                continue;

            case 23:
                state = 24;
                continue;

            case 24:
                state = 29;
                if (File.Exists(File.getDirInternal(), "Shop_Logo.jpg")) {
                    state = 26;
                } else {
                    state = 28;
                }
                continue;

            case 26:
                state = 29;
                _bitmap1.Initialize(File.getDirInternal(), "Shop_Logo.jpg");
                _rect.Initialize(210, mostCurrent._imageinvoice.getTop() + 10, 400, 80);
                _pdf.getCanvas().DrawBitmap(_bitmap1.getObject(), (Rect) Common.Null, _rect.getObject());
                continue;

            case 28:
                state = 29;
                _bitmap1.Initialize(File.getDirAssets(), "cashierlcon.png");
                _rect.Initialize(210, mostCurrent._imageview1.getTop() + 10, 400, 80);
                _pdf.getCanvas().DrawBitmap(_bitmap1.getObject(), (Rect) Common.Null, _rect.getObject());
                continue;

            case 29:
                state = 30;
                // Header as in the end-sale sub, except the third line: a fixed pay-later string
                // replaces the s_vat setting.
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.ObjectToString(mostCurrent._activity.getTitle()), 300.0F, 120.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (28.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(210.0F, 130.0F, 400.0F, 130.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset.GetString("s_address"), 300.0F, 160.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0628\u064a\u0639 \u0628\u0627\u0644\u0622\u062c\u0644 / Pay Later", 300.0F, 185.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, " Order # " + mostCurrent._lblpnumber.getText(), 300.0F, 230.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (28.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, " Date : " + mostCurrent._lbldate.getText(), 300.0F, 260.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(0.0F, 300.0F, 700.0F, 300.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA,
                        "\u0645/Seq    \u0627\u0644\u0635\u0646\u0641 / Items                    \u0627\u0644\u0643\u0645\u064a\u0629/.Qty        \u0627\u0644\u0645\u0628\u0644\u0640\u063a/Price",
                        300.0F, 320.0F, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                _pdf.getCanvas().DrawLine(0.0F, 330.0F, 750.0F, 330.0F, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_j), 545.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_item"), 465.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, connection._resultset2.GetString("p_price") + "X" + BA.NumberToString(_unit_price), 255.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, BA.NumberToString(_line_total), 115.0F, _i + 340, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                continue;

            case 30:
                state = 13;
                _i += 25;
                _j++;
                continue;

            case 31:
                state = 32;
                connection._resultset2.Close();
                continue;

            case 32:
                state = 37;
                if (_newopened) {
                    state = 34;
                } else {
                    state = 36;
                }
                continue;

            case 34:
                state = 37;
                // Footer here is the _txtlater note rather than the s_msg setting.
                _pdf.getCanvas().DrawLine(0.0F, _i + 80, 750.0F, _i + 80, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:", 485.0F, _i + 110, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txttotal.getText(), 115.0F, _i + 110, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT " + mostCurrent._txtpercent.getText() + "% ", 485.0F, _i + 135, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtper_total.getText(), 115.0F, _i + 135, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:", 485.0F, _i + 165, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txt_total1.getText(), 115.0F, _i + 165, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:", 485.0F, _i + 195, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtbal.getText(), 115.0F, _i + 195, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawLine(0.0F, _i + 215, 750.0F, _i + 215, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtlater.getText(), 300.0F, _i + 245, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                continue;

            case 36:
                state = 37;
                _pdf.getCanvas().DrawLine(0.0F, _i + 330, 750.0F, _i + 330, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 / Total Cost:", 485.0F, _i + 360, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txttotal.getText(), 115.0F, _i + 360, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0636\u0631\u064a\u0628\u0629 / VAT " + mostCurrent._txtpercent.getText() + "% ", 485.0F, _i + 385, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtper_total.getText(), 115.0F, _i + 385, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a / Total Amount:", 485.0F, _i + 415, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txt_total1.getText(), 115.0F, _i + 415, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (22.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, "\u0627\u0644\u0628\u0627\u0642\u064a / Bal.:", 485.0F, _i + 445, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtbal.getText(), 115.0F, _i + 445, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (18.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "RIGHT"));
                _pdf.getCanvas().DrawLine(0.0F, _i + 465, 750.0F, _i + 465, Colors.Black, 2.0F);
                _pdf.getCanvas().DrawText(mostCurrent.activityBA, mostCurrent._txtlater.getText(), 300.0F, _i + 495, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (20.0 / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "CENTER"));
                continue;

            case 37:
                state = 38;
                connection._resultset.Close();
                continue;

            case 38:
                state = 41;
                // Writes over Invoice1.pdf, a separate file from the end-sale invoice, then prints
                // it and pauses one second before state 42.
                _pdf.FinishPage();
                _out = new File.OutputStreamWrapper();
                _out = File.OpenOutput(File.getDirInternal(), "Invoice1.pdf", false);
                _pdf.WriteToStream(_out.getObject());
                _out.Close();
                _pdf.Close();
                mostCurrent._printer.Initialize(mostCurrent.activityBA, "");
                mostCurrent._printer.PrintPdf("Printing", File.getDirInternal(), "Invoice1.pdf");
                Common.Sleep(mostCurrent.activityBA, this, 1000);
                state = 42;
                return;

            case 40:
                state = 41;
                // Unlike the end-sale path, _txtuser is left as it is and the pay-later box is
                // unchecked as well.
                mostCurrent._sw_per.setChecked(false);
                mostCurrent._swlater.setChecked(false);
                Common.CallSubDelayed(processBA, main.getObject(), "Show_numbers");
                mostCurrent._activity.Finish();
                continue;

            case 41:
                state = -1;
                continue;

            case 42:
                state = 41;
                mostCurrent._sw_per.setChecked(false);
                mostCurrent._swlater.setChecked(false);
                Common.CallSubDelayed(processBA, main.getObject(), "Show_numbers");
                mostCurrent._activity.Finish();
                continue;

            default:
                continue;
            }
        }
    }
}
/**
 * Runs on each creation: loads the layout, shows today's date, opens the database and shows how
 * many distinct purchases have status '1', then sets the logo and the window title.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Payment_Page",mostCurrent.activityBA);
// setDateFormat changes the format for every later DateTime.Date call in the process, not only on
// this screen.
DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
connection._opendatabase(mostCurrent.activityBA);
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT count(DISTINCT(p_id)) AS total FROM tbl_purchase WHERE p_status='1'"));
// A count query returns one row even when no purchase matches, giving 0; the else branch only
// covers an empty result.
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(connection._resultset.GetString("total")));
}else {
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(""));
};
// Closing the shared cursor here lets _check_shop_name reuse connection._resultset straight after.
connection._resultset.Close();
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
public static String  _btncancellater_click() throws Exception{
// Leaves the pay-later panel and shows the main panel again without saving anything.
mostCurrent._panelinvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellater.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._swlater.setChecked(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _btnend_click() throws Exception{
// Starts the resumable sub at state 0; it runs on this thread through the save and the dialog
// until it sleeps or ends.
ResumableSub_btnEnd_Click rsub = new ResumableSub_btnEnd_Click(null);
rsub.resume(processBA, null);
}
public static String  _btninvoice_click() throws Exception{
// contains looks for the character 8 anywhere in the privilege string, so both 8 and 128 pass. The
// update has no WHERE clause and rewrites every settings row.
if (main._priv_type.contains("8")) { 
connection._database.ExecNonQuery2("UPDATE tbl_settings SET s_address=?, s_vat=?,s_msg=?", Common.ArrayToList(new Object[] {mostCurrent._txtaddress.getText(), mostCurrent._txtvat.getText(), mostCurrent._txtmsg.getText()}));
}else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0627 \u064a\u0648\u062c\u062f \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0629 .... \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0637\u0644\u0627\u0639 \u0639\u0644\u0649 \u0634\u0627\u0634\u0629 \u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0641\u064a \u0623\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence("No Access"),processBA);
};
// The panels switch back whether or not the update ran.
mostCurrent._panelinvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnend.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _btnlater_click() throws Exception{
ResumableSub_btnlater_Click rsub = new ResumableSub_btnlater_Click(null);
rsub.resume(processBA, null);
}
public static String  _check_logo() throws Exception{
// Uses the same rule as the invoice: Shop_Logo.jpg from the internal directory if it exists,
// otherwise the cashierlcon.png asset. _lblinvoice_click later reads _imageshop_main's visibility
// to choose its preview image.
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
/**
 * Shows the purchase id and cart quantity, hides the cart label when it is empty or 0, then loads
 * the totals for that id. Every later query and update on this screen keys on the text of
 * _lblpnumber, so this sub must run first.
 */
public static String  _check_product_details(String _id,String _qnty) throws Exception{
mostCurrent._lblpnumber.setText(BA.ObjectToCharSequence(_id));
mostCurrent._lblcart.setText(BA.ObjectToCharSequence(_qnty));
if ((mostCurrent._lblcart.getText().equals("") || mostCurrent._lblcart.getText().equals(BA.NumberToString(0)))) { 
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.False);
}else {
mostCurrent._lblcart.setVisible(anywheresoftware.b4a.keywords.Common.True);
};
_show_product_purchase();
return "";
}
public static String  _check_shop_name() throws Exception{
// Sets the window title from s_name in the first settings row. The invoice header prints this
// title, so with no settings row the earlier title is kept and printed.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(connection._resultset.GetString("s_name")));
};
connection._resultset.Close();
return "";
}
/**
 * Runs through the globals event before activity_create, giving each view field a new, empty
 * wrapper.
 */
public static String  _globals() throws Exception{
mostCurrent._btnend = new ButtonWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._lblcart = new LabelWrapper();
mostCurrent._lbldate = new LabelWrapper();
mostCurrent._lblpnumber = new LabelWrapper();
mostCurrent._lblproduct_type = new LabelWrapper();
mostCurrent._lbltotal = new LabelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._txtbal = new EditTextWrapper();
mostCurrent._txtpay = new EditTextWrapper();
mostCurrent._txttotal = new EditTextWrapper();
mostCurrent._lblproduct_name = new EditTextWrapper();
mostCurrent._imageshop_main = new ImageViewWrapper();
mostCurrent._sw_per = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txtpercent = new EditTextWrapper();
mostCurrent._label7per = new LabelWrapper();
mostCurrent._label8per = new LabelWrapper();
mostCurrent._txtper_total = new EditTextWrapper();
mostCurrent._label9per = new LabelWrapper();
mostCurrent._txt_total1 = new EditTextWrapper();
mostCurrent._lblinvoice = new LabelWrapper();
mostCurrent._swcash = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swcard = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btninvoice = new ButtonWrapper();
mostCurrent._panelinvoice = new PanelWrapper();
mostCurrent._txtmsg = new EditTextWrapper();
mostCurrent._txtvat = new EditTextWrapper();
mostCurrent._txtaddress = new EditTextWrapper();
mostCurrent._txttitleshop = new EditTextWrapper();
mostCurrent._imageinvoice = new ImageViewWrapper();
mostCurrent._printer = new PdfDocumentWrapper.Printer();
mostCurrent._panellater = new PanelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._txtlater = new EditTextWrapper();
mostCurrent._btnlater = new ButtonWrapper();
mostCurrent._btncancellater = new ButtonWrapper();
mostCurrent._swlater = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._txtuser = new EditTextWrapper();
return "";
}
public static String  _imageview2_click() throws Exception{
return "";
}
public static String  _imageview3_click() throws Exception{
// Returns the purchase id and cart quantity to check_product_details in display_items and closes
// this screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,display_items.getObject(),"check_product_details",mostCurrent._lblpnumber.getText(),mostCurrent._lblcart.getText());
mostCurrent._activity.Finish();
return "";
}
public static String  _lblcart_click() throws Exception{
// Goes back the same way as _imageview3_click when the cart quantity is positive or non-empty.
if (Double.parseDouble(mostCurrent._lblcart.getText()) > 0.0 || !mostCurrent._lblcart.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,display_items.getObject(),"check_product_details",mostCurrent._lblpnumber.getText(),mostCurrent._lblcart.getText());
mostCurrent._activity.Finish();
};
return "";
}
public static String  _lblinvoice_click() throws Exception{
// Same privilege test as _btninvoice_click. It opens the invoice-settings panel filled from
// tbl_settings and hides the end button and this link; when several settings rows exist, the last
// one read is shown.
if (main._priv_type.contains("8")) { 
mostCurrent._panelinvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageinvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnend.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT s_name,s_address,s_vat,s_msg FROM tbl_settings"));
while (connection._resultset.NextRow()) {
mostCurrent._txttitleshop.setText(BA.ObjectToCharSequence(connection._resultset.GetString("s_name")));
mostCurrent._txtaddress.setText(BA.ObjectToCharSequence(connection._resultset.GetString("s_address")));
mostCurrent._txtvat.setText(BA.ObjectToCharSequence(connection._resultset.GetString("s_vat")));
mostCurrent._txtmsg.setText(BA.ObjectToCharSequence(connection._resultset.GetString("s_msg")));
}
;
connection._resultset.Close();
// The preview image follows _check_logo's choice, read through _imageshop_main's visibility.
if (mostCurrent._imageshop_main.getVisible()) { 
mostCurrent._imageinvoice.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg").getObject());
}else {
mostCurrent._imageinvoice.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png").getObject());
};
}else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0627 \u064a\u0648\u062c\u062f \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0629 .... \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0637\u0644\u0627\u0639 \u0639\u0644\u0649 \u0634\u0627\u0634\u0629 \u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0641\u064a \u0623\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence("No Access"),processBA);
};
return "";
}
public static String  _lbltotal_click() throws Exception{
// Opens the report activity and finishes this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,report.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _show_product_purchase() throws Exception{
// Sums p_cost over every row with this purchase id, whatever its status. VAT resets to 0, so the
// grand total and the amount to pay equal the sum and the balance is 0; costs of 50 and 150 give
// 200 in both totals.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT sum(p_cost) AS Total FROM tbl_purchase where p_id=?", new String[] {mostCurrent._lblpnumber.getText()}));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(connection._resultset.GetDouble("Total")));
mostCurrent._txtper_total.setText(BA.ObjectToCharSequence(0));
mostCurrent._txt_total1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._txttotal.getText())+Double.parseDouble(mostCurrent._txtper_total.getText())));
mostCurrent._txtpay.setText(BA.ObjectToCharSequence(mostCurrent._txt_total1.getText()));
mostCurrent._txtbal.setText(BA.ObjectToCharSequence(0));
};
connection._resultset.Close();
return "";
}
public static String  _sw_per_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._sw_per.getChecked()) { 
// Checking the box applies a default of 15 percent. For example, a total of 200 gives VAT 30 and a
// grand total of 230, which is also copied into _txtpay. NumberFormat2 keeps at most two decimals.
mostCurrent._txtpercent.setText(BA.ObjectToCharSequence(15));
mostCurrent._txtpercent.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtper_total.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttotal.getText())*Double.parseDouble(mostCurrent._txtpercent.getText())/(double)100,0,2,0,anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txt_total1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttotal.getText())+Double.parseDouble(mostCurrent._txtper_total.getText()),0,2,0,anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtpay.setText(BA.ObjectToCharSequence(mostCurrent._txt_total1.getText()));
}else {
// Unchecking sets the percentage and VAT to 0 and locks the percentage field, so the grand total
// and the amount to pay fall back to the plain total.
mostCurrent._txtpercent.setText(BA.ObjectToCharSequence(0));
mostCurrent._txtper_total.setText(BA.ObjectToCharSequence(0));
mostCurrent._txtpercent.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_total1.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._txttotal.getText())+Double.parseDouble(mostCurrent._txtper_total.getText())));
mostCurrent._txtpay.setText(BA.ObjectToCharSequence(mostCurrent._txt_total1.getText()));
};
return "";
}
public static String  _swcard_checkedchange(boolean _checked) throws Exception{
// Checking card unchecks cash, and the cash handler does the reverse, so at most one stays
// checked. Both can still be unchecked, which saves an empty payment string.
if (mostCurrent._swcard.getChecked()) { 
mostCurrent._swcash.setChecked(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
public static String  _swcash_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swcash.getChecked()) { 
mostCurrent._swcard.setChecked(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
public static String  _swlater_checkedchange(boolean _checked) throws Exception{
// Checking shows only the pay-later panel with an empty note; unchecking returns to the main
// panel.
if (mostCurrent._swlater.getChecked()) { 
mostCurrent._txtlater.setText(BA.ObjectToCharSequence(""));
mostCurrent._panelinvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellater.setVisible(anywheresoftware.b4a.keywords.Common.True);
}else {
mostCurrent._panelinvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panellater.setVisible(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
public static String  _txtpay_enterpressed() throws Exception{
// The balance is the amount paid minus the grand total _txt_total1: paying 250 on a total of 200
// with 10 VAT gives 40. Both fields must hold plain numbers or parseDouble throws.
mostCurrent._txtbal.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._txtpay.getText())-Double.parseDouble(mostCurrent._txt_total1.getText())));
return "";
}
public static String  _txtpercent_enterpressed() throws Exception{
// Recomputes from the typed percentage: a total of 200 at 5 gives VAT 10 and a grand total of 210,
// which is copied to _txtpay. The balance only changes when Enter is pressed in _txtpay.
mostCurrent._txtper_total.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((Double.parseDouble(mostCurrent._txttotal.getText())*Double.parseDouble(mostCurrent._txtpercent.getText()))/(double)100,0,2,0,anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txt_total1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._txttotal.getText())+Double.parseDouble(mostCurrent._txtper_total.getText()),0,2,0,anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._txtpay.setText(BA.ObjectToCharSequence(mostCurrent._txt_total1.getText()));
return "";
}
public static String  _txttotal_enterpressed() throws Exception{
return "";
}
public static String  _txttotal_textchanged(String _oldtext,String _newtext) throws Exception{
return "";
}
}
