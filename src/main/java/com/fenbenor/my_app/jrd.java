/*
 * Runs an Android settings screen over an SQLite database reached through the connection module. A
 * password in tbl_settings guards a panel of numbered privilege boxes and lettered screen boxes,
 * which are saved as code strings. Product rows in tbl_products can be edited, per-category names
 * in tbl_test are listed with optional images, and sales or product rows can be exported as CSV
 * through a share intent. Lifecycle callbacks pass each stage to processBA under event names that
 * match the static underscore methods below, and those methods reach views through the static
 * mostCurrent. The shared _page_status string picks which save path a button takes.
 */
package com.fenbenor.my_app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each instance is one showing of the screen, but most state is static so it outlives recreation:
 * processBA is built once per process, mostCurrent points at the live instance, and the view
 * wrappers declared further down are instance fields that _globals refills on every create.
 */
public class jrd extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. The static
	 * event methods below dereference it without a null check, so they rely on an instance being
	 * current when they run.
	 */
	public static jrd mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout sees a measured width,
	 * which stops further polling for the same layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event in this process has been raised, so only
	 * that first create is passed firsttime true and later recreations pass false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and shared by every later instance; the static
	 * handlers below pass it to message boxes and activity starts.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing. The next onCreate finishes that old
     * instance if it is still alive and is not the new one. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still logs and raises activity_pause, but it leaves the paused flag unset
     * and keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		  return jrd.class;
	}
	/**
	 * Cached answer to whether an activity_keypress handler exists. Null means not looked up yet;
	 * the first onKeyDown fills it, so later key presses skip the lookup.
	 */
	private Boolean onKeySubExist = null;
	/**
	 * Same lazy cache as above, for activity_keyup, filled by the first onKeyUp.
	 */
	private Boolean onKeyUpSubExist = null;
	/**
	 * Builds an empty root layout and defers all screen setup to afterFirstLayout, because view
	 * sizes are unknown until Android has measured the layout once.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in a process builds processBA, passes this class to loadHtSubs
        // and records the display density; later creations reuse the same processBA, so what it
        // holds survives rotation or recreation.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.jrd");
            processBA.loadHtSubs(this.getClass());
            // Display density, for example 2.0 on a screen with twice the baseline pixel density,
            // handed to BALayout.setDeviceScale once per process.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An older instance that paused without finishing is finished here, so two copies of
			// this screen do not stay alive side by side; the check against this avoids finishing
			// the new instance itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (jrd).");
				p.finish();
			}
		}
        // Marked paused from the start and only unpaused in afterFirstLayout after
        // activity_create, so the instance is never treated as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous instance's activity-level object until afterFirstLayout
        // installs the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because the static flag may still be true from an earlier instance; left true,
		// WaitForLayout would return at once and setup would never run for this one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The polling runnable is posted here with a 5 ms delay only when startFromActivity
        // returns true; otherwise it has been handed to that call and this method does not post
        // it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its size and runs
	 * afterFirstLayout. If mostCurrent is null, for example after a pause cleared it, polling
	 * stops without running setup.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the first measure pass has not happened yet, so the runnable
			// reposts itself instead of building views against a zero-sized parent.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so a 1080 by 1920 pixel measurement
			// fixes the root's params at exactly those numbers for the child views placed later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level object bound to the measured layout, raises the globals and
	 * create events, then resume. WaitForLayout calls it after the first measure pass.
	 */
	private void afterFirstLayout() {
        // A newer instance may have been created while this layout was being measured; the stale
        // one then does no setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.jrd");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the shell mode reported by isShellModeRuntimeCheck: SHELL is raised before the
        // very first create, CREATE carries the objects this screen uses, and the activity wrapper
        // is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenbenor.my_app.jrd", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process-wide globals first, then _globals puts fresh wrapper objects in
        // place, and only then does activity_create load the layout into them. Swapping the last
        // two would replace the wrappers after the layout was loaded.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (jrd) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the first activity_create still sees true.
		isFirst = false;
		// The create handler can change mostCurrent, so the resume steps run only if this instance
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (jrd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is invalidated so onCreateOptionsMenu runs again
        // and picks up items added during create. Reflection is used, and any failure is only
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
	 * Items are appended in call order and shown in that order by onCreateOptionsMenu; adding the
	 * same item twice adds it twice.
	 */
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
            // The action bar home button is enabled only if an activity_actionbarhomeclick handler
            // exists. Both the lookup and the call use reflection, and any exception is printed
            // and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces all of the menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added there is no menu, so false is returned.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // Items flagged addToBar ask to be shown in the action bar when there is room, on
            // Honeycomb and later only.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is the item's event name in lower case, so an item named
			// MnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
/**
 * Only the action bar home button is handled here; every other item reaches its own click listener
 * or the default handling.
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
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The result of this hook is ignored and true is always returned, so the menu is always shown.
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
       // Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener that holds its lowercase event name. A click raises
	 * that name plus _click with the item title as sender, and the click is always consumed.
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
     * A key hook that returns true consumes the key first. Otherwise, when an activity_keypress
     * handler exists, Back on Jelly Bean MR2 and later is queued and reported as handled at once,
     * while other keys are handled synchronously. Keys that the handler declines fall through to
     * the default handling.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back is deferred through the handler queue on newer versions and true is returned
            // immediately, so the system never acts on Back itself here; the queued run may still
            // finish the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A fresh HandleKeyDelayed is used only as a holder for runDirectly; its kc field
				// is not read on this path.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the keypress handler returns true or nothing. If the handler returns
		 * false for Back, the activity is finished and true is returned. False for any other key
		 * returns false, so the caller passes the key on: a false for volume up makes onKeyDown
		 * fall through to super.
		 */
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
        // Same order as onKeyDown: the hook first, then activity_keyup if it exists. A null or
        // true result consumes the key, and false hands it to the default handling.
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
		// Stores the new intent so later getIntent calls return it rather than the one the
		// activity was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
  	/**
  	 * Skips everything when setup never ran or another instance is current. Otherwise it closes
  	 * open message boxes and raises activity_pause with whether the activity is finishing. Unless
  	 * dontPause is set, it also marks the process paused and clears mostCurrent.
  	 */
  	@Override 
 	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (jrd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (jrd) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered weakly, so a later onCreate can
        // finish it, while the weak reference still lets it be collected if Android destroys it
        // first.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Posted by onResume, so activity_resume is raised after onResume returns. It holds the
     * activity weakly and does nothing unless that activity is still mostCurrent when it runs, so
     * a resume queued for an instance that paused again in between is dropped.
     */
    private static class ResumeMessage implements Runnable {
     	private final WeakReference<Activity> activity;
     	public ResumeMessage(Activity activity) {
     		this.activity = new WeakReference<Activity>(activity);
     	}
		public void run() {
            jrd current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (jrd) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once cleared, a later onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
 	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //null until the first layout pass has created the activity
        	// The first resume of a new instance is raised by afterFirstLayout; later resumes go
        	// through this queued message.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
     protected void onActivityResult(int requestCode, int resultCode,
         android.content.Intent data) {
         // The request code, result code and data go to processBA, while the hook receives only
         // the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     }
    /**
     * Raises the event named globals, which matches _globals below and recreates this screen's
     * view wrappers and state strings.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one activity_permissionresult event per requested permission, each carrying the
 * permission name and whether it was granted, so two permissions give two events. grantResults is
 * indexed alongside permissions, so both arrays are expected to have equal length.
 */
public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
}

    public static void initializeProcessGlobals() {
        try {
            // Finds a class named main in the application package by reflection and calls its
            // static initializeProcessGlobals. Any failure, including a missing class or method,
            // is rethrown as an unchecked exception and aborts setup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created once per process in _process_globals and initialized with the prefix CC, matching
 * _cc_result, which receives the picked image.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _contentchooser = null;
/**
 * The category label currently chosen in the spinner. It is compared verbatim, spaces included,
 * with the labels in _btnt_save_click, and it is the t_name filter in _checkbtn_store1.
 */
public static String _name_type = "";
/**
 * Result of the last _check_password call; it is left unchanged when tbl_settings has no rows.
 */
public static boolean _pass_status = false;
/**
 * The mode that decides what the save buttons do. access means the password panel is checking a
 * password, FirstTime means no password is set yet and one will be saved, and an empty string
 * means neither.
 */
public static String _page_status = "";
/**
 * The last cert_id read by _check_cert, compared with the typed email address during a password
 * reset.
 */
public static String _cert_id = "";
/**
 * Used only to hide the soft keyboard after the save and cancel steps.
 */
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backjrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaccess = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddjrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanceladdjrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanceljrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelpass = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelreset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanelscr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnjrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave_pass = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsavejrd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsavereset = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsavescr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnscr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntrans = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntransfer = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextcostjrd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextnamejrd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextunitjrd = null;
/**
 * Privilege codes read from s_priv, one digit per granted privilege, so boxes 1, 4 and 6 give 146.
 * Gate checks test single digits with contains.
 */
public static String _priv_type = "";
/**
 * Screen codes read from s_scr, letters A to K in the order built by _btnsavescr_click.
 */
public static String _scr_type = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label111jrd = null;
public anywheresoftware.b4a.objects.LabelWrapper _label12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label17 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label18 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label19 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label20 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label21 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label22 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label23 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label25 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label26 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label27 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label28 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldateadd_jrd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblforgot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbljrdtitle = null;
public anywheresoftware.b4a.objects.EditTextWrapper _lbltrans = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1_pass = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1jrd = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6add = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelaccess = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelreset = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelscreen = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd6 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd7 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd8 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swjrd9 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc11 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc12 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc13 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc14 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc15 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc16 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _swsc5 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfield1jrd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _textfield2jrd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_priv_pass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaccess = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemailaddress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtjrd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtscr = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagebar = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_addtype = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnt_save = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnt_cancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label37 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtt_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _label36 = null;
/**
 * Other modules of the app. This file reads _connection for the database and its shared result
 * sets, _main for its class object and certificate flag, and _starter for its file provider.
 */
public com.fenbenor.my_app.main _main = null;
public com.fenbenor.my_app.mainpage _mainpage = null;
public com.fenbenor.my_app.starter _starter = null;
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
/**
 * Loads the layout first, because every later step uses views it fills. It then styles both lists,
 * fills the category spinner, lists the default category, shows today's date and sets the title
 * from the stored shop name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("jrd",mostCurrent.activityBA);
// listview1 rows put the product name right-aligned in white at size 16 across 90 percent of the
// width, with the detail line below it indented 40 dip, left-aligned, smaller and black.
mostCurrent._listview1.getTwoLinesLayout().Label.setTop(0);
mostCurrent._listview1.getTwoLinesLayout().Label.setLeft(0);
// PerXToCurrent(90) is 90 percent of the activity width, so on a 1080 pixel wide screen the label
// is 972 pixels wide.
mostCurrent._listview1.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
// DipToCurrent scales by density, so 30 dip becomes 60 pixels on a density 2.0 screen.
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview1.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesLayout().Label.setTextSize(16);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextSize(12);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// listview2 rows show a category entry centered in bold black text at size 20 beside its bitmap,
// starting 10 dip from the top.
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setLeft(0);
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview2.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview2.getTwoLinesAndBitmap().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA));
mostCurrent._listview2.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTextSize(20);
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// These five labels are exact keys used elsewhere: _btnt_save_click maps each to a code from 1 to
// 5 and _checkbtn_store1 filters tbl_test by it, so editing a label here breaks both matches.
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{("Restaurant  المأكولات والمشروبات"),"Fruits & Veg.   الخضار والفواكهة","Laundry    المغاسل","Haircut    صالونات الحلاقة",("My Store  المتجر الإلكتروني")}));
// Matches the first spinner entry, so the category list shows that category before the user picks
// one.
mostCurrent._name_type = "Restaurant  المأكولات والمشروبات";
_checkbtn_store1();
// Sets the shared DateTime date format to a four-digit year, month and day separated by slashes;
// the format stays in force for later date formatting in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
mostCurrent._lbldateadd_jrd.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// The database is opened before _check_shop_name reads s_name from it.
mostCurrent._connection._opendatabase(mostCurrent.activityBA);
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
 * The handlers hide btnaccess whenever a sub-panel is open, so a hidden btnaccess means the user
 * is inside a panel and back restores the main buttons. With btnaccess visible the main layout is
 * already showing, so back starts the main activity and finishes this one.
 */
public static String  _backjrd_click() throws Exception{
if (mostCurrent._btnaccess.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Ticks the boxes from the stored codes, then checks s_pass. Any value other than the literal
 * first means a password exists, so the password panel opens in access mode. first means none has
 * been set, so the access panel opens directly in FirstTime mode. With several rows the last one
 * decides; with none, neither branch runs.
 */
public static String  _btnaccess_click() throws Exception{
BA.NumberToString(1);
// The password field is cleared first, so an earlier entry is not carried into the new check.
mostCurrent._txt_priv_pass.setText(BA.ObjectToCharSequence(""));
_check_privillage();
mostCurrent._connection._resultset2 = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_pass FROM tbl_settings"));
while (mostCurrent._connection._resultset2.NextRow()) {
if ((mostCurrent._connection._resultset2.GetString("s_pass")).equals("first") == false) { 
mostCurrent._page_status = "access";
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._page_status = "FirstTime";
 };
 }
;
mostCurrent._connection._resultset2.Close();
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reads the four numeric fields, treating an empty field as 0. Text that is not a number, such as
 * 12,5 with a comma, makes parseDouble throw, and nothing is written.
 */
public static String  _btnaddjrd_click() throws Exception{
double _cost = 0;
double _unit = 0;
double _count = 0;
double _status = 0;
if ((mostCurrent._edittextcostjrd.getText()).equals("") == false) { 
_cost = Double.parseDouble(mostCurrent._edittextcostjrd.getText());
 }else {
_cost = 0;
 };
if ((mostCurrent._edittextunitjrd.getText()).equals("") == false) { 
_unit = Double.parseDouble(mostCurrent._edittextunitjrd.getText());
 }else {
_unit = 0;
 };
if ((mostCurrent._textfield1jrd.getText()).equals("") == false) { 
_count = Double.parseDouble(mostCurrent._textfield1jrd.getText());
 }else {
_count = 0;
 };
if ((mostCurrent._textfield2jrd.getText()).equals("") == false) { 
_status = Double.parseDouble(mostCurrent._textfield2jrd.getText());
 }else {
_status = 0;
 };
// The numbers are formatted into the SQL text by NumberToString, so a cost of 12.5 becomes
// p_price=12.5. The product name is bound to the single placeholder, so every row with that exact
// Item_name is updated.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_products SET p_price="+BA.NumberToString(_cost)+", p_unit="+BA.NumberToString(_unit)+", p_count="+BA.NumberToString(_count)+", p_status="+BA.NumberToString(_status)+" WHERE Item_name=?",Common.ArrayToList(new Object[]{mostCurrent._edittextnamejrd.getText()}));
// Going back through _btnjrd_click rechecks privilege 6, closes the edit panel and rebuilds the
// list, so the new values show at once.
_btnjrd_click();
return "";
}
/**
 * Closes every panel and restores the main buttons; this block of visibility calls is the
 * main-layout state that the other cancel handlers repeat.
 */
public static String  _btncanceladdjrd_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same main-layout restore as _btncanceladdjrd_click.
 */
public static String  _btncanceljrd_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same main-layout restore, used when the password panel is cancelled.
 */
public static String  _btncancelpass_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same main-layout restore, but it also clears the password field and leaves lbljrdtitle as it
 * was.
 */
public static String  _btncancelreset_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt_priv_pass.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Same main-layout restore, used when the screen panel is cancelled.
 */
public static String  _btncanelscr_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Refreshes the code strings, then shows the product list only when privilege 6 is present. The
 * list is rebuilt from tbl_products sorted by name in descending order. If no rows come back, a
 * message shows and the main layout returns instead of an empty list.
 */
public static String  _btnjrd_click() throws Exception{
BA.NumberToString(1);
// _check_privillage1 only refreshes the strings, so opening the product list does not tick any
// privilege boxes.
_check_privillage1();
// privilege "6" grants access to the products list
if (_priv_type.contains("6")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Cleared first, so repeated visits do not append duplicate rows.
mostCurrent._listview1.Clear();
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT Item_name,p_price,p_unit,p_count,p_status FROM tbl_products order by Item_name desc"));
while (mostCurrent._connection._resultset.NextRow()) {
// The first line is the raw Item_name and the second joins p_price, p_unit and p_count, each
// behind its caption. _listview1_itemclick looks the product up by the clicked first-line value,
// so that line must stay the exact name.
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("Item_name")),BA.ObjectToCharSequence("   سعر البيع: "+mostCurrent._connection._resultset.GetString("p_price")+"         سعر التكلفة: "+mostCurrent._connection._resultset.GetString("p_unit")+"         الكمية المتبقية: "+mostCurrent._connection._resultset.GetString("p_count")));
 }
;
// The row count is read after the loop; zero means tbl_products returned nothing.
if (mostCurrent._connection._resultset.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد أصناف مضافة.... الرجاء إضافة الأصناف حسب الفئة المختارة"),BA.ObjectToCharSequence("No Items"),processBA);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Closed only on the privileged path, which is the only path that opened it.
mostCurrent._connection._resultset.Close();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
;
return "";
}
/**
 * Has two modes keyed on _page_status. In access mode the typed password is checked: a match opens
 * the access panel, a mismatch shows an error and returns to the main layout, and both clear the
 * mode. In any other mode the ticked boxes and the typed password are saved.
 */
public static String  _btnsave_pass_click() throws Exception{
String _privileges = "";
if ((mostCurrent._page_status).equals("access")) { 
// _check_password sets _pass_status; with an empty tbl_settings it keeps the earlier value, which
// _globals resets to false.
_check_password(mostCurrent._txt_priv_pass.getText());
if (_pass_status==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._page_status = "";
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("كلمة السر خاطئة"),BA.ObjectToCharSequence("Error"),processBA);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_priv_pass.setText(BA.ObjectToCharSequence(""));
mostCurrent._page_status = "";
 };
 }else {
// collects the digits of the checked privilege boxes
if (mostCurrent._swjrd1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"1";
 };
if (mostCurrent._swjrd2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"2";
 };
if (mostCurrent._swjrd3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"3";
 };
if (mostCurrent._swjrd4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"4";
 };
if (mostCurrent._swjrd5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"5";
 };
if (mostCurrent._swjrd6.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"6";
 };
if (mostCurrent._swjrd7.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"7";
 };
if (mostCurrent._swjrd8.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"8";
 };
if (mostCurrent._swjrd9.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_privileges = _privileges+"9";
 };
// There is no WHERE clause, so every tbl_settings row gets the same values. Boxes 2, 6 and 9 with
// password 1234 give s_priv 269 and s_pass 1234. An empty field stores an empty password, which
// differs from first, so _btnaccess_click will then ask for a password.
mostCurrent._connection._database.ExecNonQuery2("UPDATE tbl_settings SET s_priv='"+_privileges+"', s_pass=?",Common.ArrayToList(new Object[]{mostCurrent._txt_priv_pass.getText()}));
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txt_priv_pass.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Hides the keyboard that the password field may have left open.
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * In FirstTime mode no password exists yet, so saving the access panel first opens the password
 * panel to set one. _page_status stays FirstTime, so the next save takes the saving branch of
 * _btnsave_pass_click. In other modes it saves at once.
 */
public static String  _btnsavejrd_click() throws Exception{
if ((mostCurrent._page_status).equals("FirstTime")) { 
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btnsave_pass_click();
 };
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Works only when the main module's _cert_status is true. If the typed email equals the stored
 * cert_id exactly, s_pass is set back to first and the access panel opens in FirstTime mode, so
 * the next _btnaccess_click skips the password. A mismatch shows a message, and the email field is
 * cleared either way.
 */
public static String  _btnsavereset_click() throws Exception{
if (mostCurrent._main._cert_status==anywheresoftware.b4a.keywords.Common.True) { 
_check_cert();
if ((mostCurrent._cert_id).equals(mostCurrent._txtemailaddress.getText())) { 
mostCurrent._connection._database.ExecNonQuery("UPDATE tbl_settings SET s_pass='first'");
mostCurrent._page_status = "FirstTime";
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("الرجاء التأكد من صحة البريد الإلكتروني"),BA.ObjectToCharSequence("البريد الإلكتروني الخاص بالتفعيل"),processBA);
 };
mostCurrent._txtemailaddress.setText(BA.ObjectToCharSequence(""));
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(" الرجاء تفعيل النسخة الأصلية ... لتتمكن من استخدام جميع الخدمات"),BA.ObjectToCharSequence("Activate Cashier App"),processBA);
 };
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Builds the screen code string in a fixed order: boxes 1 to 5 give A to E and boxes 11 to 16 give
 * F to K, so boxes 1, 12 and 16 produce AGK. The string goes to s_scr of every tbl_settings row,
 * and then the main layout returns.
 */
public static String  _btnsavescr_click() throws Exception{
String _scr_name = "";
// collects the letters of the checked screen boxes
if (mostCurrent._swsc1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"A";
 };
if (mostCurrent._swsc2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"B";
 };
if (mostCurrent._swsc3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"C";
 };
if (mostCurrent._swsc4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"D";
 };
if (mostCurrent._swsc5.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"E";
 };
if (mostCurrent._swsc11.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"F";
 };
if (mostCurrent._swsc12.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"G";
 };
if (mostCurrent._swsc13.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"H";
 };
if (mostCurrent._swsc14.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"I";
 };
if (mostCurrent._swsc15.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"J";
 };
if (mostCurrent._swsc16.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_scr_name = _scr_name+"K";
 };
mostCurrent._connection._database.ExecNonQuery("UPDATE tbl_settings SET s_scr='"+_scr_name+"'");
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnscr_click() throws Exception{
BA.NumberToString(1);
// Unlike the product and category buttons this uses _check_privillage, which ticks the boxes from
// the stored codes, so the screen panel opens with the saved choices shown. Privilege 9 is
// required.
_check_privillage();
if (_priv_type.contains("9")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same main-layout restore, used when the category panel is cancelled.
 */
public static String  _btnt_cancel_click() throws Exception{
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Adds the typed name under the current category, then asks whether to attach an image. An empty
 * name only shows the fill-data message.
 */
public static String  _btnt_save_click() throws Exception{
 int _ret = 0;
if ((mostCurrent._txtt_name.getText()).equals("") == false) { 
// Labels are compared in full, so the first column gets 1 for My Store, 2 for Haircut, 3 for
// Restaurant, 4 for Fruits & Veg. and 5 for Laundry. A label that matches none inserts nothing,
// but the image question is still asked.
if ((mostCurrent._name_type).equals("My Store  المتجر الإلكتروني")) { 
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_test VALUES(1,'My Store  المتجر الإلكتروني','',?, 0,'btns','0','0')",Common.ArrayToList(new Object[]{mostCurrent._txtt_name.getText()}));
 }else if((mostCurrent._name_type).equals("Haircut    صالونات الحلاقة")) { 
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_test VALUES(2,'Haircut    صالونات الحلاقة','',?, 0,'btns','0','0')",Common.ArrayToList(new Object[]{mostCurrent._txtt_name.getText()}));
 }else if((mostCurrent._name_type).equals("Restaurant  المأكولات والمشروبات")) { 
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_test VALUES(3,'Restaurant  المأكولات والمشروبات','',?, 0,'btns','0','0')",Common.ArrayToList(new Object[]{mostCurrent._txtt_name.getText()}));
 }else if((mostCurrent._name_type).equals("Fruits & Veg.   الخضار والفواكهة")) { 
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_test VALUES(4,'Fruits & Veg.   الخضار والفواكهة','',?, 0,'btns','0','0')",Common.ArrayToList(new Object[]{mostCurrent._txtt_name.getText()}));
 }else if((mostCurrent._name_type).equals("Laundry    المغاسل")) { 
mostCurrent._connection._database.ExecNonQuery2("INSERT INTO tbl_test VALUES(5,'Laundry    المغاسل','',?, 0,'btns','0','0')",Common.ArrayToList(new Object[]{mostCurrent._txtt_name.getText()}));
 };
// Msgbox2 waits for the answer. Only the positive button launches the image chooser; any other
// answer refreshes the list right away.
_ret = Common.Msgbox2(BA.ObjectToCharSequence("هل أنت ترغب باضافة صورة للقائمة ؟"),BA.ObjectToCharSequence("(إضافة/تغيير صورة الفئة)"),"نعم","","لا",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==Common.DialogResponse.POSITIVE) { 
// The name field stays filled on this path, because _cc_result names the image file after it and
// clears it afterwards.
_contentchooser.Initialize("CC");
_contentchooser.Show(processBA,"image/*","Choose image");
 }else {
_checkbtn_store1();
mostCurrent._txtt_name.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtt_name.RequestFocus();
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("الرجاء تعبئة البيانات"),BA.ObjectToCharSequence("Fill Data"),processBA);
 };
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
public static String  _btntrans_click() throws Exception{
BA.NumberToString(1);
_check_privillage1();
// Privilege 4 opens the category panel; without it a message shows and the main layout returns.
if (_priv_type.contains("4")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Receives the chooser result. On success the picked file is copied into the internal folder as
 * the typed name plus .jpg, so the name Pizza gives Pizza.jpg, which _checkbtn_store1 finds for a
 * row whose t_desc is Pizza. Either way the list is rebuilt and the name field is cleared.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
Common.File.Copy(_dir,_filename,Common.File.getDirInternal(),mostCurrent._txtt_name.getText()+".jpg");
Common.MsgboxAsync(BA.ObjectToCharSequence("تم إضافة الصورة"),BA.ObjectToCharSequence("Image Added Successfully"),processBA);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("No Success :("),Common.True);
 };
_checkbtn_store1();
mostCurrent._txtt_name.setText(BA.ObjectToCharSequence(""));
mostCurrent._phone.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Every row overwrites _cert_id, so with several rows the last one read wins, and with none the
 * earlier value, empty after _globals, remains.
 */
public static String  _check_cert() throws Exception{
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT cert_id FROM tbl_cert"));
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._cert_id = mostCurrent._connection._resultset.GetString("cert_id");
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Only the first row's s_pass is compared, and the match is exact and case-sensitive, so Abc does
 * not match abc.
 */
public static String  _check_password(String _pass) throws Exception{
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_pass FROM tbl_settings"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
if ((_pass).equals(mostCurrent._connection._resultset.GetString("s_pass"))) { 
_pass_status = Common.True;
 }else {
_pass_status = Common.False;
 };
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Loads s_priv and s_scr and ticks each box whose code appears: digits 1 to 9 for swjrd1 to
 * swjrd9, and letters A to K for swsc1 to swsc5 and then swsc11 to swsc16. It only ever sets boxes
 * to checked, so a box ticked earlier stays ticked even when its code is absent. The last row read
 * sets the strings.
 */
public static String  _check_privillage() throws Exception{
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_priv,s_scr FROM tbl_settings"));
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._priv_type = mostCurrent._connection._resultset.GetString("s_priv");
mostCurrent._scr_type = mostCurrent._connection._resultset.GetString("s_scr");
if (_priv_type.contains("1")) {
mostCurrent._swjrd1.setChecked(Common.True);
 };
if (_priv_type.contains("2")) {
mostCurrent._swjrd2.setChecked(Common.True);
 };
if (_priv_type.contains("3")) {
mostCurrent._swjrd3.setChecked(Common.True);
 };
if (_priv_type.contains("4")) {
mostCurrent._swjrd4.setChecked(Common.True);
 };
if (_priv_type.contains("5")) {
mostCurrent._swjrd5.setChecked(Common.True);
 };
if (_priv_type.contains("6")) {
mostCurrent._swjrd6.setChecked(Common.True);
 };
if (_priv_type.contains("7")) {
mostCurrent._swjrd7.setChecked(Common.True);
 };
if (_priv_type.contains("8")) {
mostCurrent._swjrd8.setChecked(Common.True);
 };
if (_priv_type.contains("9")) {
mostCurrent._swjrd9.setChecked(Common.True);
 };
if (_scr_type.contains("A")) {
mostCurrent._swsc1.setChecked(Common.True);
 };
if (_scr_type.contains("B")) {
mostCurrent._swsc2.setChecked(Common.True);
 };
if (_scr_type.contains("C")) {
mostCurrent._swsc3.setChecked(Common.True);
 };
if (_scr_type.contains("D")) {
mostCurrent._swsc4.setChecked(Common.True);
 };
if (_scr_type.contains("E")) {
mostCurrent._swsc5.setChecked(Common.True);
 };
if (_scr_type.contains("F")) {
mostCurrent._swsc11.setChecked(Common.True);
 };
if (_scr_type.contains("G")) {
mostCurrent._swsc12.setChecked(Common.True);
 };
if (_scr_type.contains("H")) {
mostCurrent._swsc13.setChecked(Common.True);
 };
if (_scr_type.contains("I")) {
mostCurrent._swsc14.setChecked(Common.True);
 };
if (_scr_type.contains("J")) {
mostCurrent._swsc15.setChecked(Common.True);
 };
if (_scr_type.contains("K")) {
mostCurrent._swsc16.setChecked(Common.True);
 };
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Runs the same query as _check_privillage but only updates the two code strings, so gate checks
 * do not change the boxes.
 */
public static String  _check_privillage1() throws Exception{
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_priv,s_scr FROM tbl_settings"));
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._priv_type = mostCurrent._connection._resultset.GetString("s_priv");
mostCurrent._scr_type = mostCurrent._connection._resultset.GetString("s_scr");
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Uses the first row's s_name as the activity title; with an empty table the title is left
 * unchanged.
 */
public static String  _check_shop_name() throws Exception{
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT s_name FROM tbl_settings"));
if (mostCurrent._connection._resultset.getRowCount()>0) { 
mostCurrent._connection._resultset.setPosition(0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("s_name")));
 };
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Rebuilds listview2 from the tbl_test rows whose t_name equals the current category, ordered by
 * t_desc in descending order, each shown with its saved image or the icon from assets.
 */
public static String  _checkbtn_store1() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_localpath = null;
mostCurrent._listview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bmp_localpath = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._listview2.Clear();
// The category label is placed between quotes in the SQL text, so the five spinner labels must
// match the stored t_name values exactly.
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("select t_name,t_desc from tbl_test where t_name='"+mostCurrent._name_type+"'  order by t_desc desc"));
while (mostCurrent._connection._resultset.NextRow()) {
// a saved category image is used when present, otherwise the bundled icon
if (Common.File.Exists(Common.File.getDirInternal(),mostCurrent._connection._resultset.GetString("t_desc")+".jpg")) {
_bmp_localpath = Common.LoadBitmap(Common.File.getDirInternal(),mostCurrent._connection._resultset.GetString("t_desc")+".jpg");
 }else {
_bmp_localpath = Common.LoadBitmap(Common.File.getDirAssets(),"cashierlcon.png");
 };
// t_desc is the first line, and _listview2_itemclick uses it to delete the entry; the second line
// is left empty.
mostCurrent._listview2.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("t_desc")),BA.ObjectToCharSequence(""),_bmp_localpath.getObject());
 }
;
mostCurrent._connection._resultset.Close();
return "";
}
public static String  _btntransfer_click() throws Exception{
_transfer_data();
return "";
}
// Exports either the sales or the products table to a CSV file and shares it.
public static String  _transfer_data() throws Exception{
// Msgbox2 returns positive for the sales export, cancel to stop and negative for the products
// export; each list is filled only in its own branch.
List _saleslist = new List();
List _itemslist = new List();
new StringUtils();
int _ret = Common.Msgbox2(BA.ObjectToCharSequence("نقل البيانات ؟"),BA.ObjectToCharSequence("Transfer Data?"),"المبيعات","إلغاء","الأصناف",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==Common.DialogResponse.POSITIVE) { 
_saleslist.Initialize();
// Only purchase rows whose p_status is 1 are exported.
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT * FROM tbl_purchase where p_status='1'"));
while (mostCurrent._connection._resultset.NextRow()) {
// Each row becomes an array of column strings in column order; the placeholder objects put in
// first are all overwritten by the loop that follows.
Object[] _row = new Object[mostCurrent._connection._resultset.getColumnCount()];
for (int _i = 0; _i < _row.length; _i++) {
_row[_i] = new Object();
 }
int _lastcolumn = mostCurrent._connection._resultset.getColumnCount() - 1;
for (int _column = 0; _column <= _lastcolumn; _column++) {
_row[_column] = mostCurrent._connection._resultset.GetString(mostCurrent._connection._resultset.GetColumnName(_column));
 }
_saleslist.Add(_row);
 }
;
mostCurrent._connection._resultset.Close();
// An older export with the same name is removed first, so a run with no rows leaves no stale file
// behind.
if (File.Exists(File.getDirInternal(),"المبيعات.csv")) {
File.Delete(File.getDirInternal(),"المبيعات.csv");
 };
// With no matching rows nothing is written or shared, and the method returns silently.
if (_saleslist.getSize()>0) {
StringUtils.SaveCSV(File.getDirInternal(),"المبيعات.csv",BA.ObjectToChar(","),_saleslist);
// The intent carries the URI of this copy in the starter module's provider folder, not of the one
// in the internal folder.
File.Copy(File.getDirInternal(),"المبيعات.csv",mostCurrent._starter._provider._sharedfolder,"المبيعات.csv");
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("application/vnd.ms-excel");
_intent.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._provider._getfileuri("المبيعات.csv"));
// Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
// attached file.
_intent.setFlags(1);
Common.StartActivity(processBA,_intent.getObject());
 };
return "";
 }
// Reached only when the answer was not positive: cancel stops here, and any other answer, normally
// the negative button, exports products.
if (_ret==Common.DialogResponse.CANCEL) { 
return "";
 }
_itemslist.Initialize();
// Every product row is exported, with the same row building and file steps as the sales branch but
// a different file name and MIME type.
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery("SELECT * FROM tbl_products"));
while (mostCurrent._connection._resultset.NextRow()) {
Object[] _row = new Object[mostCurrent._connection._resultset.getColumnCount()];
for (int _i = 0; _i < _row.length; _i++) {
_row[_i] = new Object();
 }
int _lastcolumn = mostCurrent._connection._resultset.getColumnCount() - 1;
for (int _column = 0; _column <= _lastcolumn; _column++) {
_row[_column] = mostCurrent._connection._resultset.GetString(mostCurrent._connection._resultset.GetColumnName(_column));
 }
_itemslist.Add(_row);
 }
;
mostCurrent._connection._resultset.Close();
if (File.Exists(File.getDirInternal(),"الاصناف.csv")) {
File.Delete(File.getDirInternal(),"الاصناف.csv");
 };
if (_itemslist.getSize()>0) {
StringUtils.SaveCSV(File.getDirInternal(),"الاصناف.csv",BA.ObjectToChar(","),_itemslist);
File.Copy(File.getDirInternal(),"الاصناف.csv",mostCurrent._starter._provider._sharedfolder,"الاصناف.csv");
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("csv/plain");
_intent.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._provider._getfileuri("الاصناف.csv"));
_intent.setFlags(1);
Common.StartActivity(processBA,_intent.getObject());
 };
return "";
}
/**
 * Runs on every create through the globals event. It replaces every view wrapper with a new object
 * and resets the state strings, so nothing is kept from an earlier instance's views. _name_type is
 * emptied here and set to the first category in _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._name_type = "";
_pass_status = Common.False;
mostCurrent._page_status = "";
mostCurrent._cert_id = "";
mostCurrent._backjrd = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnaccess = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddjrd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanceladdjrd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanceljrd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancelpass = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancelreset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanelscr = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnjrd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave_pass = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsavejrd = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsavereset = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsavescr = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnscr = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntrans = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittextcostjrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextnamejrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextunitjrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._priv_type = "";
mostCurrent._scr_type = "";
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label111jrd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label23 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label25 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label26 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label27 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label28 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldateadd_jrd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblforgot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbljrdtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltrans = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1_pass = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1jrd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6add = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelaccess = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelreset = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._swjrd1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd7 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd8 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swjrd9 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc11 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc13 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc14 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc15 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc16 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._swsc5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._textfield1jrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._textfield2jrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_priv_pass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtaccess = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemailaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtjrd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtscr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._txtbar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imagebar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._panel_addtype = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnt_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnt_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label37 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtt_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._label36 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imageshop_jrd_longclick() throws Exception{
return "";
}
/**
 * Swaps the password panel for the reset panel, where _btnsavereset_click checks the activation
 * email.
 */
public static String  _lblforgot_click() throws Exception{
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Looks up the clicked product by name, copies its fields, including the text column into txtbar,
 * into the edit panel, and shows only that panel. If several rows share the name, the last
 * matching row fills the fields.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
String _item_name = "";
_item_name = BA.ObjectToString(_value);
mostCurrent._connection._resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), mostCurrent._connection._database.ExecQuery2("SELECT Item_name,p_price,p_unit,p_count,p_status,text FROM tbl_products where Item_name =? order by Item_name desc",new String[]{_item_name}));
while (mostCurrent._connection._resultset.NextRow()) {
mostCurrent._edittextnamejrd.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("Item_name")));
mostCurrent._edittextcostjrd.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_price")));
mostCurrent._edittextunitjrd.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_unit")));
mostCurrent._textfield1jrd.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_count")));
mostCurrent._textfield2jrd.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("p_status")));
mostCurrent._txtbar.setText(BA.ObjectToCharSequence(mostCurrent._connection._resultset.GetString("text")));
 }
;
mostCurrent._panel_addtype.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1_pass.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1jrd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltrans.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtaccess.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtscr.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtjrd.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbljrdtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._connection._resultset.Close();
return "";
}
/**
 * Deleting a category entry needs confirmation and privilege 3. The delete matches both t_desc and
 * the current category, so entries with the same name in other categories stay. The name field is
 * cleared whatever the answer.
 */
public static String  _listview2_itemclick(int _position,Object _value) throws Exception{
 int _ret = 0;
_ret = Common.Msgbox2(BA.ObjectToCharSequence("هل أنت متأكد ؟"),BA.ObjectToCharSequence("حذف أسم الفئة"),"نعم","","لا",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_ret==Common.DialogResponse.POSITIVE) { 
_check_privillage();
if (_priv_type.contains("3")==Common.True) { 
mostCurrent._connection._database.ExecNonQuery2("DELETE FROM tbl_test where t_desc=? AND t_name=?",Common.ArrayToList(new Object[]{BA.ObjectToString(_value),mostCurrent._name_type}));
_checkbtn_store1();
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("لا يوجد لديك صلاحية .... الرجاء الاطلاع على شاشة الصلاحيات في أيقونة الإعدادات"),BA.ObjectToCharSequence("No Access"),processBA);
 };
 };
mostCurrent._txtt_name.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _listview2_itemlongclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Process-level globals: the content chooser is created once per process rather than once per
 * screen.
 */
public static String  _process_globals() throws Exception{
_contentchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Selecting a spinner entry switches the current category and rebuilds the list for it.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
mostCurrent._name_type = mostCurrent._spinner1.GetItem(_position);
_checkbtn_store1();
return "";
}
public static String  _swjrd1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd1.getChecked()==Common.True) { 
mostCurrent._swjrd1.setChecked(Common.True);
 }else {
mostCurrent._swjrd1.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd2_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd2.getChecked()==Common.True) { 
mostCurrent._swjrd2.setChecked(Common.True);
 }else {
mostCurrent._swjrd2.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd3_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd3.getChecked()==Common.True) { 
mostCurrent._swjrd3.setChecked(Common.True);
 }else {
mostCurrent._swjrd3.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd4_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd4.getChecked()==Common.True) { 
mostCurrent._swjrd4.setChecked(Common.True);
 }else {
mostCurrent._swjrd4.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd5_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd5.getChecked()==Common.True) { 
mostCurrent._swjrd5.setChecked(Common.True);
 }else {
mostCurrent._swjrd5.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd6_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd6.getChecked()==Common.True) { 
mostCurrent._swjrd6.setChecked(Common.True);
 }else {
mostCurrent._swjrd6.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd7_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd7.getChecked()==Common.True) { 
mostCurrent._swjrd7.setChecked(Common.True);
 }else {
mostCurrent._swjrd7.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd8_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd8.getChecked()==Common.True) { 
mostCurrent._swjrd8.setChecked(Common.True);
 }else {
mostCurrent._swjrd8.setChecked(Common.False);
 };
return "";
}
public static String  _swjrd9_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swjrd9.getChecked()==Common.True) { 
mostCurrent._swjrd9.setChecked(Common.True);
 }else {
mostCurrent._swjrd9.setChecked(Common.False);
 };
return "";
}
/**
 * Only boxes 11 to 16 follow box 1, both when it is ticked and when it is cleared; boxes 2 to 5
 * stay independent.
 */
public static String  _swsc1_checkedchange(boolean _checked) throws Exception{
// the first screen box toggles all of boxes 11 to 16
if (mostCurrent._swsc1.getChecked()==Common.True) { 
mostCurrent._swsc11.setChecked(Common.True);
mostCurrent._swsc12.setChecked(Common.True);
mostCurrent._swsc13.setChecked(Common.True);
mostCurrent._swsc14.setChecked(Common.True);
mostCurrent._swsc15.setChecked(Common.True);
mostCurrent._swsc16.setChecked(Common.True);
 }else {
mostCurrent._swsc11.setChecked(Common.False);
mostCurrent._swsc12.setChecked(Common.False);
mostCurrent._swsc13.setChecked(Common.False);
mostCurrent._swsc14.setChecked(Common.False);
mostCurrent._swsc15.setChecked(Common.False);
mostCurrent._swsc16.setChecked(Common.False);
 };
return "";
}
public static String  _swsc11_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc11.getChecked()==Common.True) { 
mostCurrent._swsc11.setChecked(Common.True);
 }else {
mostCurrent._swsc11.setChecked(Common.False);
 };
return "";
}
public static String  _swsc12_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc12.getChecked()==Common.True) { 
mostCurrent._swsc12.setChecked(Common.True);
 }else {
mostCurrent._swsc12.setChecked(Common.False);
 };
return "";
}
public static String  _swsc13_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc13.getChecked()==Common.True) { 
mostCurrent._swsc13.setChecked(Common.True);
 }else {
mostCurrent._swsc13.setChecked(Common.False);
 };
return "";
}
public static String  _swsc14_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc14.getChecked()==Common.True) { 
mostCurrent._swsc14.setChecked(Common.True);
 }else {
mostCurrent._swsc14.setChecked(Common.False);
 };
return "";
}
public static String  _swsc15_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc15.getChecked()==Common.True) { 
mostCurrent._swsc15.setChecked(Common.True);
 }else {
mostCurrent._swsc15.setChecked(Common.False);
 };
return "";
}
public static String  _swsc16_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc16.getChecked()==Common.True) { 
mostCurrent._swsc16.setChecked(Common.True);
 }else {
mostCurrent._swsc16.setChecked(Common.False);
 };
return "";
}
public static String  _swsc2_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc2.getChecked()==Common.True) { 
mostCurrent._swsc2.setChecked(Common.True);
 }else {
mostCurrent._swsc2.setChecked(Common.False);
 };
return "";
}
public static String  _swsc3_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc3.getChecked()==Common.True) { 
mostCurrent._swsc3.setChecked(Common.True);
 }else {
mostCurrent._swsc3.setChecked(Common.False);
 };
return "";
}
public static String  _swsc4_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc4.getChecked()==Common.True) { 
mostCurrent._swsc4.setChecked(Common.True);
 }else {
mostCurrent._swsc4.setChecked(Common.False);
 };
return "";
}
public static String  _swsc5_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._swsc5.getChecked()==Common.True) { 
mostCurrent._swsc5.setChecked(Common.True);
 }else {
mostCurrent._swsc5.setChecked(Common.False);
 };
return "";
}
}
