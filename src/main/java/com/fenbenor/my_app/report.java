/*
 * Shows a sales summary taken from tbl_purchase for a date range that the user sets with six day,
 * month and year fields, in one of two modes picked by the chkr1 and chkr2 check boxes: rows
 * grouped by p_item through _refresh_report, or rows grouped by p_id with a percentage added
 * through _all_report. Android lifecycle calls create one shared process BA, wait until the root
 * layout has a size, then raise named events such as globals and activity_create that reach the
 * underscore-prefixed static handlers, which work on views through the static mostCurrent
 * instance. Every query goes through connection._database, so _activity_create opens the database
 * before any report runs, and each result set is closed before its field is reused by the next
 * query. _f_date and _t_date are rebuilt from the fields as yyyy/MM/dd strings before each query.
 * _button1_click draws the same data into a paged PDF file and sends it to the printer, but only
 * for a privilege string containing 5.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Runs as a single Android activity whose callbacks hand control to the shared BA, while the
 * static underscore methods further down are the event handlers the BA calls by name. Because
 * those handlers are static, every view they touch is reached through whichever instance is held
 * in mostCurrent.
 */
public class report extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use. onCreate and onResume set it to this, onPause
	 * clears it unless dontPause is set, and several callbacks return early when this is not
	 * mostCurrent so that a replaced instance stops acting.
	 */
	public static report mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. onCreate resets it to false so each new
	 * instance runs afterFirstLayout once, and WaitForLayout returns at once while it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create and set to false right after, so only
	 * the first creation in the process sees true. It also decides whether the SHELL event is
	 * raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances. Every event,
	 * hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until the layout is measured, and
	 * onResume relies on that to skip its posted resume during the first creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu. The list is created on the first add,
     * and while it is null the options menu reports that there is nothing to show.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate, when
     * processBA already exists, finishes that instance if it is still alive and is not the new
     * one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused, keeps
     * mostCurrent and logs a different message.
     */
    public static boolean dontPause;
    public Common __c = null;
	/**
	 * View and helper wrappers used by the handlers. _globals replaces each with a new wrapper
	 * when the globals event runs, before activity_create loads the Report layout and uses them.
	 */
	public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview3 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _lbldate = null;
public ListViewWrapper _listview1 = null;
public PanelWrapper _panel6 = null;
public EditTextWrapper _txtitem = null;
public EditTextWrapper _txttotal = null;
public EditTextWrapper _edittext1 = null;
public EditTextWrapper _edittext2 = null;
public EditTextWrapper _edittext3 = null;
public EditTextWrapper _edittext4 = null;
public EditTextWrapper _edittext5 = null;
public EditTextWrapper _edittext6 = null;
public ButtonWrapper _btnsearch = null;
/**
 * Range bounds as yyyy/MM/dd text, rebuilt from the six fields before each query and passed as
 * string parameters. The day and month steppers pad their values to two digits so the text keeps
 * this fixed shape.
 */
public static String _f_date = "";
public static String _t_date = "";
public ButtonWrapper _btnaddtxt1 = null;
public ButtonWrapper _btnaddtxt2 = null;
public ButtonWrapper _btnaddtxt4 = null;
public ButtonWrapper _btnaddtxt5 = null;
public ButtonWrapper _btnincrtxt1 = null;
public ButtonWrapper _btnincrtxt2 = null;
public ButtonWrapper _btnincrtxt4 = null;
public ButtonWrapper _btnincrtxt5 = null;
public PanelWrapper _paneltxt1 = null;
public PanelWrapper _paneltxt2 = null;
public PanelWrapper _paneltxt4 = null;
public PanelWrapper _paneltxt5 = null;
public ButtonWrapper _btnaddy1 = null;
public ButtonWrapper _btnaddyear2 = null;
public ButtonWrapper _btnincry1 = null;
public ButtonWrapper _btnincry2 = null;
public PanelWrapper _panelyear1 = null;
public PanelWrapper _panelyear2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkr2 = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkr1 = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _button1 = null;
/**
 * Printer that _button1_click initializes and hands the finished Report.pdf to.
 */
public anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer printer = null;
public ImageViewWrapper _imageshop_main = null;
public main mainModule = null;
public mainpage mainPageModule = null;
public starter starterModule = null;
public jrd jrdModule = null;
public menus menusModule = null;
public display_items _display_items = null;
public display_report _display_report = null;
public payment_page _payment_page = null;
public menuitems menuItemsModule = null;
public emp employeeModule = null;
public about aboutModule = null;
public add_items _add_items = null;
public bill billModule = null;
public connection databaseConnection = null;
public dbutils dbUtilsModule = null;
public fast fastModule = null;
public pay_later _pay_later = null;
public sanner scannerModule = null;

    /**
     * Returns this activity's class so other modules can start or call it, the same way
     * _imageview3_click uses main.getObject.
     */
    public static Class<?> getObject() {
		return report.class;
	}
    /**
     * Cached result of the activity_keypress lookup. Null means it has not been looked up yet, so
     * the sub list is searched only once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching for activity_keyup, read by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
	/**
	 * Builds the root BALayout and starts the wait for its first measurement. The create and
	 * resume events are raised later from afterFirstLayout, not here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: creates the shared BA, loads the handler table for this
		// class and records the display density for layout scaling. Later instances reuse
		// processBA instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.report");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (report).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag after raising
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous instance's activity BA. afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs the setup for this new instance even if an earlier
		// instance already set the static flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted after 5 ms only when startFromActivity returns true.
        // The same runnable is also handed to startFromActivity.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a width, pins the layout parameters to the
	 * measured size and then runs afterFirstLayout once. It stops quietly if the setup already ran
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet, so the runnable reposts itself
			// and tries again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured height and width before the handlers
			// place any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity BA, raises globals and activity_create, then
	 * resumes. The order matters, because the globals event must create the view wrappers before
	 * activity_create loads the layout and uses them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout check was pending, in which
        // case this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.report");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first creation only) and the CREATE event are raised with
        // this instance's objects, and the activity wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.report", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the per-instance globals, which rebuild every view wrapper
        // field through _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (report) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create, which loads the layout, opens the database and shows the first
        // report.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create event may have let another instance become current.
		// Resume is then left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (report) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is rebuilt so that items added during
        // activity_create reach onCreateOptionsMenu. Reflection is used, and a failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects items for the options menu. They become real menu entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems unless the oncreateoptionsmenu hook handles it.
	 * Returns false when no item was ever added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists, which onOptionsItemSelected then raises. A reflection failure is printed and
            // menu building goes on.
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
		// Each item gets its title, an optional icon, an action bar slot (if room) when addToBar
		// is set on Honeycomb and later, and a click listener.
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
            // Event names are lowercased with BA.cul before use, so an event name Save raises
            // save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection. Any other item
  * goes to the default handling.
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
 * Lets the onprepareoptionsmenu hook adjust the menu and always keeps the menu shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their hooks after the default handling.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged only when such a handler exists, passing whether the
     * window has focus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item title as sender and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * Order of handling: the onkeydown hook wins, then an activity_keypress handler, then default
     * handling. On API 18 and later, Back is always consumed here and answered on a later
     * message-loop pass, so the handler's answer can only finish the activity, not hand the key
     * back.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and cached in onKeySubExist.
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
                // Other keys are answered at once, and a key reaches default handling only when
                // the handler returns False.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
 /**
  * Sends activity_keypress with a key code. run is the posted form used for Back and reads kc,
  * while runDirectly is the immediate form.
  */
 private class HandleKeyDelayed implements Runnable {
     int kc;
     public void run() {
        runDirectly(kc);
    }
     public boolean runDirectly(int keyCode) {
         Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
         // A null or True result consumes the key. False on Back finishes this activity, while
         // False on any other key returns false so that onKeyDown falls through to default
         // handling.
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
    /**
     * Same order as onKeyDown but for activity_keyup, with no delayed Back path. A null or True
     * result consumes the key, and False lets default handling run.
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
	 * Stores the new intent so later getIntent calls see it, then lets the onnewintent hook react.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early for an instance whose creation never finished (no _activity) or that is no
     * longer current. Otherwise it dismisses any message box, raises activity_pause with whether
     * the activity is finishing, and, unless dontPause is set, marks the process BA paused and
     * clears mostCurrent.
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
            BA.LogInfo("** Activity (report) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (report) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so the next onCreate can finish this instance if it is still alive. A finishing
        // activity is not recorded.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Clears previousOne so that a later onCreate has no older instance to finish.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance. The resume event itself is posted, so it runs after this
     * callback returns.
     */
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Resume event posted by onResume. It holds the activity weakly and does nothing if another
     * instance became current or this one was paused before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);    		
    	}
		public void run() {
            // mostCurrent is null after onPause, so a pause that lands before this message keeps
            // activity_resume from firing.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (report) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * Hands the result to the BA first, then calls the onactivityresult hook with the request and
	  * result codes. The intent data goes only to the BA.
	  */
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives each view field a new wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per requested permission, with the permission name and
     * whether it was granted. grantResults is indexed in step with permissions, so it needs at
     * least as many entries.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] param = new Object[]{permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
            }
        
    }
    /**
     * Calls main's initializeProcessGlobals through reflection, using the package name. Any
     * failure, such as main lacking that method, is rethrown as a RuntimeException and stops
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Runs once per creation: loads the Report layout, fills both ranges with today's date, styles the
 * list rows, opens the database and shows the per-item report, then sets the logo and the title.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Report",mostCurrent.activityBA);
// Sets DateTime's date format to yyyy/MM/dd. The substring slices below depend on this layout:
// year at 0..4, month at 5..7 and day at 8..10.
DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
// Both ranges start at today, so the first report covers a single day.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(8, 10)));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(5, 7)));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(0, 4)));
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(8, 10)));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(5, 7)));
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(mostCurrent._lbldate.getText().substring(0, 4)));
// Built in the same year, month, day order as the format, with / between the parts.
mostCurrent._f_date = mostCurrent._edittext3.getText()+"/"+mostCurrent._edittext2.getText()+"/"+mostCurrent._edittext1.getText();
mostCurrent._t_date = mostCurrent._edittext6.getText()+"/"+mostCurrent._edittext5.getText()+"/"+mostCurrent._edittext4.getText();
// First line of each list row: placed at the top left, 90 percent of the width, 30 dip high, with
// right-aligned white text at size 18.
mostCurrent._listview1.getTwoLinesLayout().Label.setTop(0);
mostCurrent._listview1.getTwoLinesLayout().Label.setLeft(0);
mostCurrent._listview1.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
// Second line starts 40 dip in, is also 90 percent wide and 30 dip high, with left-aligned black
// bold text at size 12.
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(18);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize(12);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The database must be open before _refresh_report and _check_shop_name, which both query
// connection._database.
connection._opendatabase(mostCurrent.activityBA);
// _refresh_report also ticks chkr1, so the screen opens in per-item mode.
_refresh_report();
// Logo and title come last. The title that _check_shop_name sets is the one the PDF header prints.
_check_logo();
_check_shop_name();
return "";
}
/**
 * Empty handler: nothing is saved on pause, and the next creation rebuilds the range from today.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A tap on the activity background hides all six stepper panels without changing any field.
 */
public static String  _activity_click() throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
return "";
}
/**
 * Empty handler: resuming does not rerun the report, so the list keeps what the last query showed.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Per-order mode: lists one row per p_id in the range, highest id first, with the quantity and an
 * amount that adds p_per percent of the cost when p_per is positive. The sum of the shown amounts
 * goes to _txttotal, and the count of distinct p_id goes to _txtitem.
 */
public static String  _all_report() throws Exception{
double _net = 0;
double _rowvalue = 0;
// Ticks chkr2 so that the check boxes match this mode even when called from
// _back_from_display_report or the search button.
mostCurrent._chkr2.setChecked(true);
mostCurrent._f_date = mostCurrent._edittext3.getText()+"/"+mostCurrent._edittext2.getText()+"/"+mostCurrent._edittext1.getText();
mostCurrent._t_date = mostCurrent._edittext6.getText()+"/"+mostCurrent._edittext5.getText()+"/"+mostCurrent._edittext4.getText();
// Cleared before refilling, so an empty range leaves the list empty and _net at 0.
mostCurrent._listview1.Clear();
// Only rows with p_status '1' count, and the range is inclusive at both ends.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_id,p_per,sum(p_price) as COUNT, sum(p_cost) as COST from tbl_purchase where p_date>=? AND p_date<=? AND p_status='1' group by p_id order by p_id desc", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
_net = 0;
while (connection._resultset.NextRow()) {
// The percentage branch is taken only for p_per above 0, while zero or negative p_per shows the
// raw cost. Example: COST 200 and p_per 15 give 200*15/100 = 30, which is formatted with at most
// two decimals and parsed back, so the row shows 230.
if (connection._resultset.GetDouble("p_per")>0) { 
// cost plus the percentage, rounded to two decimals
_rowvalue = connection._resultset.GetDouble("COST")+Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset.GetDouble("COST")*connection._resultset.GetDouble("p_per")/(double)100,0,2,0,anywheresoftware.b4a.keywords.Common.False));
// Row text: p_id on the first line, and the quantity sum COUNT plus the amount on the second, with
// this amount formatted to at most two decimals.
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(connection._resultset.GetString("p_id")),BA.ObjectToCharSequence("     \u0627\u0644\u0643\u0645\u064a\u0629:      "+BA.NumberToString(connection._resultset.GetDouble("COUNT"))+"                 \u0627\u0644\u0645\u0628\u0644\u063a:  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_rowvalue,0,2)));
 }else {
_rowvalue = connection._resultset.GetDouble("COST");
// Without a percentage, the cost is shown through NumberToString instead of NumberFormat.
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(connection._resultset.GetString("p_id")),BA.ObjectToCharSequence("     \u0627\u0644\u0643\u0645\u064a\u0629:      "+BA.NumberToString(connection._resultset.GetDouble("COUNT"))+"                 \u0627\u0644\u0645\u0628\u0644\u063a:  "+BA.NumberToString(_rowvalue)));
 };
// _net adds the amount each row showed, percentage included, so _txttotal matches the list rather
// than the plain cost sum.
_net = _rowvalue+_net;
 }
;
connection._resultset.Close();
// Counts distinct p_id in the same range. An aggregate without GROUP BY always yields exactly one
// row, so the branch below also runs for an empty range.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT count(DISTINCT(p_id)) as COUNT,sum(p_cost) as COST FROM tbl_purchase WHERE p_date>=? AND p_date<=? AND p_status='1'", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._txtitem.setText(BA.ObjectToCharSequence(connection._resultset.GetDouble("COUNT")));
// The total shows _net from the loop, not this query's COST column.
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_net,0,2)));
 };
connection._resultset.Close();
// Caption text for the order count. The per-item report sets its own pair of captions on the same
// two labels.
mostCurrent._label3.setText(BA.ObjectToCharSequence("\u0639\u062f\u062f \u0627\u0644\u0637\u0644\u0628\u0627\u062a"));
mostCurrent._label4.setText(BA.ObjectToCharSequence("No. Orders"));
return "";
}
/**
 * Restores a range sent back from display_report and reruns the per-order report. _dates must hold
 * at least 20 characters, or substring throws partway through filling the fields.
 */
public static String  _back_from_display_report(String _dates) throws Exception{
// _dates holds the from-date followed by the to-date, both as yyyy/MM/dd
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_dates.substring(8, 10)));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_dates.substring(5, 7)));
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_dates.substring(0, 4)));
// The to-date starts at index 10, so its day is at 18..20, its month at 15..17 and its year at
// 10..14.
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_dates.substring(18, 20)));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(_dates.substring(15, 17)));
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_dates.substring(10, 14)));
_all_report();
return "";
}
/**
 * Adds one to the from-day and pads it back to two digits. Example: 08 parses to 8, plus 1 gives
 * 9, which is below 10 and becomes 09, while 30 becomes 31 and disables the Add button. Text that
 * is not a number throws NumberFormatException from parseDouble.
 */
public static String  _btnaddtxt1_click() throws Exception{
String _day = "";
_day = BA.NumberToString(Double.parseDouble(mostCurrent._edittext1.getText())+1);
if (Double.parseDouble(_day)<Double.parseDouble("10")) { 
_day = "0"+_day;
 };
// The Add button is disabled only on an exact match with 31, and the Subtract button is re-enabled
// in both branches.
if ((_day).equals("31")) { 
mostCurrent._btnaddtxt1.setEnabled(false);
mostCurrent._btnincrtxt1.setEnabled(true);
 }else {
mostCurrent._btnaddtxt1.setEnabled(true);
mostCurrent._btnincrtxt1.setEnabled(true);
 };
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_day));
return "";
}
/**
 * Month version of the same stepper for the from-date: plus one, padded to two digits, with Add
 * disabled on reaching 12.
 */
public static String  _btnaddtxt2_click() throws Exception{
String _month = "";
_month = BA.NumberToString(Double.parseDouble(mostCurrent._edittext2.getText())+1);
if (Double.parseDouble(_month)<Double.parseDouble("10")) { 
_month = "0"+_month;
 };
if ((_month).equals("12")) { 
mostCurrent._btnaddtxt2.setEnabled(false);
mostCurrent._btnincrtxt2.setEnabled(true);
 }else {
mostCurrent._btnaddtxt2.setEnabled(true);
mostCurrent._btnincrtxt2.setEnabled(true);
 };
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_month));
return "";
}
/**
 * To-date day stepper, with the same rules as _btnaddtxt1_click applied to _edittext4.
 */
public static String  _btnaddtxt4_click() throws Exception{
String _day = "";
_day = BA.NumberToString(Double.parseDouble(mostCurrent._edittext4.getText())+1);
if (Double.parseDouble(_day)<Double.parseDouble("10")) { 
_day = "0"+_day;
 };
if ((_day).equals("31")) { 
mostCurrent._btnaddtxt4.setEnabled(false);
mostCurrent._btnincrtxt4.setEnabled(true);
 }else {
mostCurrent._btnaddtxt4.setEnabled(true);
mostCurrent._btnincrtxt4.setEnabled(true);
 };
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_day));
return "";
}
/**
 * To-date month stepper, with the same rules as _btnaddtxt2_click applied to _edittext5.
 */
public static String  _btnaddtxt5_click() throws Exception{
String _month = "";
_month = BA.NumberToString(Double.parseDouble(mostCurrent._edittext5.getText())+1);
if (Double.parseDouble(_month)<Double.parseDouble("10")) { 
_month = "0"+_month;
 };
if ((_month).equals("12")) { 
mostCurrent._btnaddtxt5.setEnabled(false);
mostCurrent._btnincrtxt5.setEnabled(true);
 }else {
mostCurrent._btnaddtxt5.setEnabled(true);
mostCurrent._btnincrtxt5.setEnabled(true);
 };
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(_month));
return "";
}
/**
 * Adds one to the from-year with no upper limit and no padding. Both year buttons stay enabled.
 */
public static String  _btnaddy1_click() throws Exception{
String _year = "";
_year = BA.NumberToString(Double.parseDouble(mostCurrent._edittext3.getText())+1);
mostCurrent._btnaddy1.setEnabled(true);
mostCurrent._btnincry1.setEnabled(true);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_year));
return "";
}
/**
 * Same for the to-year in _edittext6.
 */
public static String  _btnaddyear2_click() throws Exception{
String _year = "";
_year = BA.NumberToString(Double.parseDouble(mostCurrent._edittext6.getText())+1);
mostCurrent._btnaddyear2.setEnabled(true);
mostCurrent._btnincry2.setEnabled(true);
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_year));
return "";
}
/**
 * Subtracts one from the from-day, stopping at 01. When the field already reads exactly 01, only
 * the buttons change: Subtract off, Add on. Example: 10 becomes 9, padded to 09, and 02 becomes
 * 01, which disables Subtract.
 */
public static String  _btnincrtxt1_click() throws Exception{
String _day = "";
_day = mostCurrent._edittext1.getText();
// The stop compares the exact text 01, so it relies on the field keeping the two digits the
// steppers write.
if ((_day).equals("01") == false) { 
_day = BA.NumberToString(Double.parseDouble(mostCurrent._edittext1.getText())-1);
if (Double.parseDouble(_day)<Double.parseDouble("10")) { 
_day = "0"+_day;
 };
if ((_day).equals("01")) { 
mostCurrent._btnincrtxt1.setEnabled(false);
mostCurrent._btnaddtxt1.setEnabled(true);
 }else {
mostCurrent._btnincrtxt1.setEnabled(true);
mostCurrent._btnaddtxt1.setEnabled(true);
 };
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_day));
 }else {
mostCurrent._btnincrtxt1.setEnabled(false);
mostCurrent._btnaddtxt1.setEnabled(true);
 };
return "";
}
/**
 * Month version of the subtract stepper for the from-date, also stopping at 01.
 */
public static String  _btnincrtxt2_click() throws Exception{
String _month = "";
_month = mostCurrent._edittext2.getText();
if ((_month).equals("01") == false) { 
_month = BA.NumberToString(Double.parseDouble(mostCurrent._edittext2.getText())-1);
if (Double.parseDouble(_month)<Double.parseDouble("10")) { 
_month = "0"+_month;
 };
if ((_month).equals("01")) { 
mostCurrent._btnincrtxt2.setEnabled(false);
mostCurrent._btnaddtxt2.setEnabled(true);
 }else {
mostCurrent._btnincrtxt2.setEnabled(true);
mostCurrent._btnaddtxt2.setEnabled(true);
 };
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_month));
 }else {
mostCurrent._btnincrtxt2.setEnabled(false);
mostCurrent._btnaddtxt2.setEnabled(true);
 };
return "";
}
/**
 * To-date day subtract stepper, with the same rules as _btnincrtxt1_click applied to _edittext4.
 */
public static String  _btnincrtxt4_click() throws Exception{
String _day = "";
_day = mostCurrent._edittext4.getText();
if ((_day).equals("01") == false) { 
_day = BA.NumberToString(Double.parseDouble(mostCurrent._edittext4.getText())-1);
if (Double.parseDouble(_day)<Double.parseDouble("10")) { 
_day = "0"+_day;
 };
if ((_day).equals("01")) { 
mostCurrent._btnincrtxt4.setEnabled(false);
mostCurrent._btnaddtxt4.setEnabled(true);
 }else {
mostCurrent._btnincrtxt4.setEnabled(true);
mostCurrent._btnaddtxt4.setEnabled(true);
 };
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_day));
 }else {
mostCurrent._btnincrtxt4.setEnabled(false);
mostCurrent._btnaddtxt4.setEnabled(true);
 };
return "";
}
/**
 * To-date month subtract stepper on _edittext5, with the same rules.
 */
public static String  _btnincrtxt5_click() throws Exception{
String _month = "";
_month = mostCurrent._edittext5.getText();
if ((_month).equals("01") == false) { 
_month = BA.NumberToString(Double.parseDouble(mostCurrent._edittext5.getText())-1);
if (Double.parseDouble(_month)<Double.parseDouble("10")) { 
_month = "0"+_month;
 };
if ((_month).equals("01")) { 
mostCurrent._btnincrtxt5.setEnabled(false);
mostCurrent._btnaddtxt5.setEnabled(true);
 }else {
mostCurrent._btnincrtxt5.setEnabled(true);
mostCurrent._btnaddtxt5.setEnabled(true);
 };
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(_month));
 }else {
mostCurrent._btnincrtxt5.setEnabled(false);
mostCurrent._btnaddtxt5.setEnabled(true);
 };
return "";
}
/**
 * Subtracts one from the from-year with no lower limit. Both year buttons stay enabled.
 */
public static String  _btnincry1_click() throws Exception{
String _year = "";
_year = BA.NumberToString(Double.parseDouble(mostCurrent._edittext3.getText())-1);
mostCurrent._btnaddy1.setEnabled(true);
mostCurrent._btnincry1.setEnabled(true);
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_year));
return "";
}
/**
 * Same for the to-year in _edittext6.
 */
public static String  _btnincry2_click() throws Exception{
String _year = "";
_year = BA.NumberToString(Double.parseDouble(mostCurrent._edittext6.getText())-1);
mostCurrent._btnaddyear2.setEnabled(true);
mostCurrent._btnincry2.setEnabled(true);
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(_year));
return "";
}
/**
 * Closes the stepper panels and reruns the report for the checked mode. chkr1 is tested first, and
 * with neither box checked nothing is queried.
 */
public static String  _btnsearch_click() throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
mostCurrent._f_date = mostCurrent._edittext3.getText()+"/"+mostCurrent._edittext2.getText()+"/"+mostCurrent._edittext1.getText();
mostCurrent._t_date = mostCurrent._edittext6.getText()+"/"+mostCurrent._edittext5.getText()+"/"+mostCurrent._edittext4.getText();
if (mostCurrent._chkr1.getChecked()) { 
_refresh_report();
 }else if(mostCurrent._chkr2.getChecked()) { 
_all_report();
 };
return "";
}
/**
 * Builds a report PDF and prints it, but only when main._priv_type contains 5; otherwise a message
 * box is shown and no file is written. Totals are gathered per p_id first, then one row is drawn
 * per item and payment pair with a page break every 16 rows, then a footer. The file is saved as
 * Report.pdf in the internal folder before the printer gets it.
 */
public static String  _button1_click() throws Exception{
PdfDocumentWrapper _document = null;
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper.RectWrapper _rect = null;
int _pagewidth = 0;
int _pageheight = 0;
int _headery = 0;
int _counter = 0;
int _newpage1 = 0;
double _total = 0;
String _payment_letter = "";
int _line_value = 0;
double _sum_cach = 0;
double _sum_card = 0;
double _sum_tax = 0;
File.OutputStreamWrapper _out = null;
_document = new PdfDocumentWrapper();
_document.Initialize();
// Page size in page units. Every coordinate below uses the same units, and the first page is
// started before the privilege check.
_pagewidth = 595;
_pageheight = 842;
_document.StartPage(_pagewidth,_pageheight);
_total = 0;
// The privilege test is a substring check, so any privilege string containing the character 5
// passes.
if (main._priv_type.contains("5")) { 
mostCurrent._f_date = mostCurrent._edittext3.getText()+"/"+mostCurrent._edittext2.getText()+"/"+mostCurrent._edittext1.getText();
mostCurrent._t_date = mostCurrent._edittext6.getText()+"/"+mostCurrent._edittext5.getText()+"/"+mostCurrent._edittext4.getText();
_payment_letter = "";
_counter = 0;
_newpage1 = 0;
_line_value = 0;
_counter = 1;
_rect = new CanvasWrapper.RectWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
// Header logo: the saved shop logo if the file exists, otherwise the asset image cashierlcon.png.
// The matching image view is made visible, and its top plus 10 becomes the rectangle's top edge,
// so the drawn position follows the screen layout.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")) { 
mostCurrent._imageshop_main.setVisible(true);
mostCurrent._imageview1.setVisible(false);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg");
_rect.Initialize(210,mostCurrent._imageshop_main.getTop()+10,400,80);
_document.getCanvas().DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 }else {
mostCurrent._imageshop_main.setVisible(false);
mostCurrent._imageview1.setVisible(true);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png");
_rect.Initialize(210,mostCurrent._imageview1.getTop()+10,400,80);
_document.getCanvas().DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 };
// Title taken from the activity title, which _check_shop_name set from tbl_settings. Font sizes
// are divided by the device scale, so 24 at scale 2 passes 12.
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._activity.getTitle()),300,120,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (24/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
// Double rule under the title, then the range caption with both dates at y 180, a full-width rule
// at 230, two heading lines and a rule at 275. The rows start below that rule.
_document.getCanvas().DrawLine(210,130,400,130,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawLine(210,135,400,135,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawText(mostCurrent.activityBA,"\u062a\u0642\u0631\u064a\u0631 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0645\u0646 \u062a\u0627\u0631\u064a\u062e "+mostCurrent._f_date+" \u0625\u0644\u0649 "+mostCurrent._t_date,300,180,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_document.getCanvas().DrawLine(0,230,750,230,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawText(mostCurrent.activityBA,"\u0645        \u0627\u0644\u062a\u0627\u0631\u064a\u0640\u0640\u0640\u0640\u0640\u062e            \u0627\u0633\u0645 \u0627\u0644\u0635\u0646\u0641                     \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629         \u0627\u0644\u0645\u0628\u0627\u0639\u0629       \u0627\u0644\u062a\u0643\u0644\u0641\u0629       \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a   ",580,250,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA," Total             Cost             Sales           Available                                      Item                            Date           Seq",580,270,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (12/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawLine(0,275,750,275,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
// Row cursor: each row is drawn at _headery plus 285, so the first row sits at 295 and each later
// row 25 lower.
_headery = 10;
_newpage1 = 0;
_line_value = 0;
_sum_cach = 0;
_sum_card = 0;
_sum_tax = 0;
// First pass, per p_id in the range: _sum_tax adds each group's cost plus its percentage, with the
// same two-decimal rounding as _all_report. Example: COST 200 and p_per 15 add 230.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_id,p_per,sum(p_cost) as COST from tbl_purchase where p_date>=? AND p_date<=? AND p_status='1' group by p_id", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
while (connection._resultset.NextRow()) {
_sum_tax = _sum_tax+connection._resultset.GetDouble("COST")+(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset.GetDouble("COST")*connection._resultset.GetDouble("p_per")/(double)100,(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
// For each p_id, two more queries split the cost by the two payment values into _sum_cach and
// _sum_card, each with its percentage added. These queries filter on p_id and p_status only,
// without the date range.
connection._resultset3 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT p_id,p_per,sum(p_cost) as COST_CASH FROM tbl_purchase WHERE p_id="+connection._resultset.GetString("p_id")+" AND p_status='1' AND payment='\u0643\u0627\u0634' group by p_id"));
while (connection._resultset3.NextRow()) {
_sum_cach = _sum_cach+connection._resultset3.GetDouble("COST_CASH")+(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(connection._resultset3.GetString("COST_CASH"))*connection._resultset3.GetDouble("p_per")/(double)100,(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }
;
// Each inner result set is closed inside the loop, so only the outer connection._resultset stays
// open across iterations.
connection._resultset3.Close();
connection._resultset4 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery("SELECT p_id,p_per,sum(p_cost) as COST_CARD FROM tbl_purchase WHERE p_id="+connection._resultset.GetString("p_id")+" AND p_status='1' AND payment='\u0634\u0628\u0643\u0629' group by p_id"));
while (connection._resultset4.NextRow()) {
_sum_card = _sum_card+connection._resultset4.GetDouble("COST_CARD")+(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(connection._resultset4.GetDouble("COST_CARD")*connection._resultset4.GetDouble("p_per")/(double)100,(int) (0),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
 }
;
connection._resultset4.Close();
 }
;
connection._resultset.Close();
// Second pass: one row per p_item and payment pair, ordered by date, with the quantity sum COUNT
// and the cost sum COST.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select payment,p_date,p_item,sum(p_price) as COUNT,sum(p_cost) as COST from tbl_purchase where p_date>=? AND p_date<=? AND p_status='1' group by p_item,payment order by p_date", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
while (connection._resultset.NextRow()) {
// start a new page once the rows reach the bottom of the current one
if (_headery>400) { 
_document.FinishPage();
_newpage1 = 1;
_document.StartPage(_pagewidth,_pageheight);
_headery = 10;
 };
// _payment_letter is set only for the two payment values compared here. For any other value it keeps the
// previous row's letter, and it starts as "".
if ((connection._resultset.GetString("payment")).equals("\u0643\u0627\u0634")) { 
_payment_letter = "C";
 };
if ((connection._resultset.GetString("payment")).equals("\u0634\u0628\u0643\u0629")) { 
_payment_letter = "P";
 };
// Looks up the product by item name. _line_value is the quantity times UNIT1, truncated to int:
// COUNT 3 and UNIT1 12.5 give 37.5, stored as 37. With no product row it is 0 and the two product
// values are not drawn.
connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_unit as UNIT1, p_count as COUNT1 from tbl_products where item_name=? group by item_name", new String[]{String.valueOf(connection._resultset.GetString("p_item"))}));
if (connection._resultset2.getRowCount()>0) { 
connection._resultset2.setPosition(0);
_line_value = (int) (connection._resultset.GetDouble("COUNT")*connection._resultset2.GetDouble("UNIT1"));
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(connection._resultset2.GetDouble("COUNT1")),265,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_line_value),110,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
_line_value = 0;
 };
// Redraws the header block on the current page while _newpage1 is 1. The flag is set at the first
// page break and not cleared in the loop, so from then on the block is drawn before each row.
if (_newpage1==1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")) { 
mostCurrent._imageshop_main.setVisible(true);
mostCurrent._imageview1.setVisible(false);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg");
_rect.Initialize(210,mostCurrent._imageshop_main.getTop()+10,400,80);
_document.getCanvas().DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 }else {
mostCurrent._imageshop_main.setVisible(false);
mostCurrent._imageview1.setVisible(true);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png");
_rect.Initialize(210,mostCurrent._imageview1.getTop()+10,400,80);
_document.getCanvas().DrawBitmap(_bmp.getObject(),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
 };
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._activity.getTitle()),300,120,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (24/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_document.getCanvas().DrawLine(210,130,400,130,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawLine(210,135,400,135,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawText(mostCurrent.activityBA,"\u062a\u0642\u0631\u064a\u0631 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0645\u0646 \u062a\u0627\u0631\u064a\u062e "+mostCurrent._f_date+" \u0625\u0644\u0649 "+mostCurrent._t_date,300,180,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_document.getCanvas().DrawLine(0,230,750,230,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
_document.getCanvas().DrawText(mostCurrent.activityBA,"\u0645        \u0627\u0644\u062a\u0627\u0631\u064a\u0640\u0640\u0640\u0640\u0640\u062e            \u0627\u0633\u0645 \u0627\u0644\u0635\u0646\u0641                     \u0627\u0644\u0645\u062a\u0628\u0642\u064a\u0629         \u0627\u0644\u0645\u0628\u0627\u0639\u0629       \u0627\u0644\u062a\u0643\u0644\u0641\u0629       \u0627\u0644\u0625\u062c\u0645\u0627\u0644\u064a   ",580,250,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA," Total             Cost             Sales           Available                                      Item                            Date           Seq",580,270,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (12/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawLine(0,275,750,275,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
 };
// Row cells, right-aligned at fixed x positions from the right edge leftwards: sequence number,
// date, item, quantity, cost and payment letter, then a thin rule 5 below the baseline.
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(_counter),580,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("p_date"),550,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,connection._resultset.GetString("p_item"),440,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(connection._resultset.GetDouble("COUNT")),185,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,BA.NumberToString(connection._resultset.GetDouble("COST")),62,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA,_payment_letter,10,_headery+285,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (13/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawLine(0,_headery+290,750,_headery+290,anywheresoftware.b4a.keywords.Common.Colors.Black,1);
// resultset2 is closed here for every row, including rows where the product lookup found nothing.
connection._resultset2.Close();
// Advances the sequence number by one, the cursor by 25, and _total by this row's _line_value.
_counter = _counter+1;
_headery = _headery+25;
_total = _total+_line_value;
 }
;
connection._resultset.Close();
// Footer below the last row on the last page: a heavy rule 310 below the cursor, then text lines
// at 340, 380, 420 and 460.
_document.getCanvas().DrawLine(0,_headery+310,750,_headery+310,anywheresoftware.b4a.keywords.Common.Colors.Black,2);
// Range totals: the sums of p_price and p_cost. The last footer line prints COST minus _total, the
// sum of the rows' _line_value, so COST 900 and _total 600 print 300.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select sum(p_price) as COUNT, sum(p_cost) as COST from tbl_purchase where p_date>=? AND p_date<=? AND p_status='1'", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
_document.getCanvas().DrawText(mostCurrent.activityBA,"\u0645\u062c\u0645\u0648\u0639 \u0639\u062f\u062f \u0627\u0644\u0643\u0645\u064a\u0627\u062a \u0627\u0644\u0645\u0628\u0627\u0639\u0629 \u0644\u0644\u0623\u0635\u0646\u0627\u0641:  "+BA.NumberToString(connection._resultset.GetDouble("COUNT")),580,_headery+340,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA," \u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a - \u0627\u0644\u0643\u0627\u0634:  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_sum_cach,0,2)+"                            \u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0628\u0627\u0644\u0634\u0628\u0643\u0629:  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_sum_card,0,2),580,_headery+380,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA," \u0645\u062c\u0645\u0648\u0639 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a \u0628\u0627\u0644\u0636\u0631\u064a\u0628\u0629:  "+anywheresoftware.b4a.keywords.Common.NumberFormat(_sum_tax,0,2)+"                               \u0627\u0644\u0631\u0628\u062d \u0645\u0646 \u0627\u0644\u0645\u0628\u064a\u0639\u0627\u062a:  "+BA.NumberToString(connection._resultset.GetDouble("COST")),580,_headery+420,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_document.getCanvas().DrawText(mostCurrent.activityBA," \u0635\u0627\u0641\u064a \u0627\u0644\u0631\u0628\u062d \u0628\u0639\u062f \u062e\u0635\u0645 \u0633\u0639\u0631 \u0627\u0644\u062a\u0643\u0644\u0641\u0629:  "+BA.NumberToString(connection._resultset.GetDouble("COST")-_total),300,_headery+460,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (14/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
connection._resultset.Close();
_document.FinishPage();
_out = new File.OutputStreamWrapper();
// Opened with append false, so each run replaces Report.pdf in the internal folder. The stream is
// closed before printing starts.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Report.pdf",false);
_document.WriteToStream(_out.getObject());
_out.Close();
_document.Close();
// The printer reads the written file back from the internal folder by name.
mostCurrent.printer.Initialize(mostCurrent.activityBA,"");
mostCurrent.printer.PrintPdf("Printing",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Report.pdf");
 }else {
// Without the privilege only this message box is shown, and nothing is written or printed.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0627 \u064a\u0648\u062c\u062f \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0629 .... \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0637\u0644\u0627\u0639 \u0639\u0644\u0649 \u0634\u0627\u0634\u0629 \u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0641\u064a \u0623\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a"),BA.ObjectToCharSequence("No Access"),processBA);
 };
// Both header image views, shown while drawing, are hidden again on either path.
mostCurrent._imageshop_main.setVisible(false);
mostCurrent._imageview1.setVisible(false);
return "";
}
/**
 * Puts the saved shop logo on _imageshop_main if the file exists, otherwise the asset image on
 * _imageview1. Visibility is not changed here, because _button1_click decides it.
 */
public static String  _check_logo() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg")) { 
mostCurrent._imageshop_main.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Shop_Logo.jpg").getObject());
 }else {
mostCurrent._imageview1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cashierlcon.png").getObject());
 };
return "";
}
/**
 * Sets the activity title from s_name in the first tbl_settings row. With no rows the title stays
 * as it was.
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
 * Switches to per-item mode when chkr1 becomes checked: chkr2 is unticked and _refresh_report
 * runs. Unticking chkr1 only closes the panels, so both boxes can end up clear.
 */
public static String  _chkr1_checkedchange(boolean _checked) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
if (mostCurrent._chkr1.getChecked()) { 
mostCurrent._chkr2.setChecked(false);
_refresh_report();
 };
return "";
}
/**
 * Mirror of _chkr1_checkedchange: ticking chkr2 unticks chkr1 and runs the per-order report.
 */
public static String  _chkr2_checkedchange(boolean _checked) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
if (mostCurrent._chkr2.getChecked()) { 
mostCurrent._chkr1.setChecked(false);
_all_report();
 };
return "";
}
/**
 * Shows only the from-day stepper panel when this field's focus changes, closing the other five.
 */
public static String  _edittext1_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(true);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
// Add is disabled when the field reads 31. Subtract is left enabled.
if (mostCurrent._edittext1.getText().equals("31")) { 
mostCurrent._btnaddtxt1.setEnabled(false);
mostCurrent._btnincrtxt1.setEnabled(true);
 }else {
mostCurrent._btnaddtxt1.setEnabled(true);
mostCurrent._btnincrtxt1.setEnabled(true);
 };
return "";
}
/**
 * Shows only the from-month stepper panel, with the button states set by the rule below.
 */
public static String  _edittext2_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(true);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
// Add is disabled when the field reads 12. Subtract is left enabled.
if (mostCurrent._edittext2.getText().equals("12")) { 
mostCurrent._btnaddtxt2.setEnabled(false);
mostCurrent._btnincrtxt2.setEnabled(true);
 }else {
mostCurrent._btnaddtxt2.setEnabled(true);
mostCurrent._btnincrtxt2.setEnabled(true);
 };
return "";
}
/**
 * Shows only the from-year panel. The year buttons have no limits, so their states are not
 * touched.
 */
public static String  _edittext3_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(true);
return "";
}
/**
 * Same panel switch when the from-year field reports Pressed.
 */
public static String  _edittext3_pressed() throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(true);
return "";
}
/**
 * Shows only the to-day panel, and disables Add when the field reads 31.
 */
public static String  _edittext4_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(true);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
if (mostCurrent._edittext4.getText().equals("31")) { 
mostCurrent._btnaddtxt4.setEnabled(false);
mostCurrent._btnincrtxt4.setEnabled(true);
 }else {
mostCurrent._btnaddtxt4.setEnabled(true);
mostCurrent._btnincrtxt4.setEnabled(true);
 };
return "";
}
/**
 * Shows only the to-month panel, and disables Add when the field reads 12.
 */
public static String  _edittext5_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(true);
mostCurrent._panelyear2.setVisible(false);
mostCurrent._panelyear1.setVisible(false);
if (mostCurrent._edittext5.getText().equals("12")) { 
mostCurrent._btnaddtxt5.setEnabled(false);
mostCurrent._btnincrtxt5.setEnabled(true);
 }else {
mostCurrent._btnaddtxt5.setEnabled(true);
mostCurrent._btnincrtxt5.setEnabled(true);
 };
return "";
}
/**
 * Shows only the to-year panel.
 */
public static String  _edittext6_focuschanged(boolean _hasfocus) throws Exception{
mostCurrent._paneltxt1.setVisible(false);
mostCurrent._paneltxt2.setVisible(false);
mostCurrent._paneltxt4.setVisible(false);
mostCurrent._paneltxt5.setVisible(false);
mostCurrent._panelyear2.setVisible(true);
mostCurrent._panelyear1.setVisible(false);
return "";
}
/**
 * Gives every view field and the printer a new wrapper and empties both range strings. Raised by
 * initializeGlobals for each new instance, before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtitem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttotal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._f_date = "";
mostCurrent._t_date = "";
mostCurrent._btnaddtxt1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddtxt2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddtxt4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddtxt5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincrtxt1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincrtxt2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincrtxt4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincrtxt5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paneltxt1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltxt2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltxt4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltxt5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnaddy1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddyear2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincry1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnincry2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelyear1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelyear2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._chkr2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkr1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.printer = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
mostCurrent._imageshop_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Starts main and finishes this activity, so going back does not return here.
 */
public static String  _imageview3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens display_report for the clicked row through a delayed call. In per-item mode the click does
 * nothing.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
if (mostCurrent._chkr2.getChecked()) { 
// The range is the from-date directly followed by the to-date (20 characters), the layout that
// _back_from_display_report slices. Item clicks act only in all-orders mode, and this activity
// finishes after the call is queued.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,display_report.getObject(),"check_product_details",_value,mostCurrent._f_date+mostCurrent._t_date);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Empty: this module declares no process globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Per-item mode: lists one row per p_item in the range, in descending item order, with the
 * quantity sum COUNT and the cost sum COST. _txttotal shows the sum of the listed costs with no
 * percentage added, and _txtitem shows the total of p_price.
 */
public static String  _refresh_report() throws Exception{
double _net = 0;
// Ticks chkr1 so that the check boxes show per-item mode.
mostCurrent._chkr1.setChecked(true);
mostCurrent._f_date = mostCurrent._edittext3.getText()+"/"+mostCurrent._edittext2.getText()+"/"+mostCurrent._edittext1.getText();
mostCurrent._t_date = mostCurrent._edittext6.getText()+"/"+mostCurrent._edittext5.getText()+"/"+mostCurrent._edittext4.getText();
mostCurrent._listview1.Clear();
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("select p_id,p_item,sum(p_price) as COUNT, sum(p_cost) as COST from tbl_purchase where p_date>=? AND p_date<=? AND p_status='1' group by p_item order by p_item desc", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
_net = 0;
while (connection._resultset.NextRow()) {
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(connection._resultset.GetString("p_item")),BA.ObjectToCharSequence("     \u0627\u0644\u0643\u0645\u064a\u0629:      "+BA.NumberToString(connection._resultset.GetDouble("COUNT"))+"                 \u0627\u0644\u0645\u0628\u0644\u063a:  "+BA.NumberToString(connection._resultset.GetDouble("COST"))));
// _net sums the plain COST of every row, so an empty range leaves it at 0.
_net = connection._resultset.GetDouble("COST")+_net;
 }
;
connection._resultset.Close();
// Aggregate with no GROUP BY, so one row is always returned and the two fields are always updated.
connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), connection._database.ExecQuery2("SELECT sum(p_price) as COUNT,sum(p_cost) as COST FROM tbl_purchase WHERE p_date>=? AND p_date<=? AND p_status='1'", new String[]{mostCurrent._f_date, mostCurrent._t_date}));
if (connection._resultset.getRowCount()>0) { 
connection._resultset.setPosition(0);
mostCurrent._txtitem.setText(BA.ObjectToCharSequence(connection._resultset.GetDouble("COUNT")));
mostCurrent._txttotal.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_net,0,2)));
 };
connection._resultset.Close();
// Caption text for the item count, with label4 getting the English caption.
mostCurrent._label3.setText(BA.ObjectToCharSequence("\u0639\u062f\u062f \u0627\u0644\u0623\u0635\u0646\u0627\u0641"));
mostCurrent._label4.setText(BA.ObjectToCharSequence("No. Items"));
return "";
}
}
