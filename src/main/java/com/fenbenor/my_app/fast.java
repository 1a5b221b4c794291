/*
 * Runs a screen whose create and resume handlers do nothing, so apart from two static strings its
 * code is the lifecycle every screen shares. onCreate builds the process-wide processBA once,
 * closes a stale paused instance and posts WaitForLayout. Once the layout is measured,
 * afterFirstLayout raises activity_create and activity_resume. Later resumes go through
 * ResumeMessage, and onPause raises activity_pause. The static mostCurrent marks the instance in
 * front, and every event step checks it so that a replaced instance raises nothing.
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
 * Quick order screen opened from main. menuitems writes the cart count and order id into _cart_no
 * and _orde_no so that this screen continues the same order.
 */
public class fast extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout,
	 * onPause and ResumeMessage act only on the instance stored here.
	 */
	public static fast mostCurrent;
	/**
	 * Static, so onCreate resets it to false for each new instance; once it is true, any
	 * WaitForLayout still queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firsttime: true only for the first create in this process, then
	 * cleared.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
public static String _cart_no = "";
public static String _orde_no = "";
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
	mostCurrent = this;
    // processBA is static, so it and the loaded subs are made once per process and later creates
    // reuse it.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.fast");
		processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (fast).");
			p.finish();
		}
    }
    // Keeps events paused and drops the old activity BA until afterFirstLayout installs a new one.
    processBA.setActivityPaused(true);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // When startFromActivity returns false, this method does not post wl itself.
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
    activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.fast");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    BA.LogInfo("** Activity (fast) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If mostCurrent changed while activity_create ran, the resume is not raised here.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (fast) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
/**
 * This screen has no options menu, so added items are not shown.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return fast.class;
}
@Override
public void onPause() {
	super.onPause();
    // Skips an instance that never reached afterFirstLayout (_activity still null) or is no longer
    // in front, so pause is raised at most once for each shown instance.
    if (_activity == null || this != mostCurrent)
		return;
    BA.LogInfo("** Activity (fast) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        // Reads the static once; the weak reference lets a closed activity be collected while the
        // message waits, and then get() returns null and nothing is raised.
        fast current = mostCurrent;
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fast) Resume **");
	    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	}
}
// Process globals are initialized through the main module.
public static void initializeProcessGlobals() {
	try {
		// Any failure, such as a missing main class or method or an exception inside it, comes
		// back wrapped in a RuntimeException.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Clears the cart count and order id to empty strings.
_cart_no = "";
_orde_no = "";
return "";
}
}
