/*
 * Shows the mainpage layout and routes six buttons to other screens, carrying the current cart
 * count and order id with each jump. Every click goes through open_section, which queues a delayed
 * call to a named sub on the target screen with both values and then finishes this screen.
 * check_card_count is the receiving side and stores the values sent back. The lifecycle matches
 * the other screens: the static mostCurrent marks the instance in front, WaitForLayout waits for a
 * measured layout before create and resume are raised, and ResumeMessage raises later resumes.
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
 * Restaurant page that the order screens return to. It keeps the cart count and order id that they
 * hand back through check_card_count and hands them on to the section that a button opens.
 */
public class mainpage extends Activity implements B4AActivity{
	public static mainpage mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * Filled only by check_card_count and reset by process_globals; open_section hands both on as its
 * two arguments.
 */
public static String _cart_no = "";
public static String _orde_no = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnfood = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnotherfood = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndrinks = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsweets = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncoffee = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnothers_food = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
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
    // processBA is static, so the first create in the process builds it and loads this class's
    // subs; later creates reuse it and instead finish a live paused instance left in previousOne.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.mainpage");
		processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (mainpage).");
			p.finish();
		}
    }
    processBA.setActivityPaused(true);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // If startFromActivity returns true, WaitForLayout starts polling 5 ms later; otherwise this
    // method posts nothing.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);
}
/**
 * Initializes the process globals and raises activity_create, then activity_resume unless another
 * instance has taken over.
 */
private void afterFirstLayout() {
    // A newer instance may have replaced this one while it waited for layout; in that case nothing
    // is set up.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.mainpage");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter before the create handler loads the layout.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    BA.LogInfo("** Activity (mainpage) Create, isFirst = " + isFirst + " **");
    // Passes isFirst as the firsttime argument of activity_create, which loads the mainpage
    // layout.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (mainpage) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
/**
 * This screen has no options menu, so added items are not shown.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
}
public static Class<?> getObject() {
	return mainpage.class;
}
@Override
public void onPause() {
	super.onPause();
    if (_activity == null || this != mostCurrent)
		return;
    BA.LogInfo("** Activity (mainpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    processBA.setActivityPaused(true);
    // Clearing mostCurrent stops a queued ResumeMessage from raising resume; previousOne is kept
    // only if the screen is not finishing.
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
        mainpage current = mostCurrent;
		// Drops the message when the posting instance is no longer in front or has been collected.
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainpage) Resume **");
	    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	}
}
// Process globals are initialized through the main module.
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// firsttime is ignored, so the layout loads on every create and each new instance gets its own
// views.
mostCurrent._activity.LoadLayout("mainpage",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnfood_click() throws Exception{
// Example: with _cart_no "2" and _orde_no "15", this queues menus' checkbtn_food("2", "15") and
// closes mainpage.
return _open_section(menus.getObject(),"checkbtn_food");
}
public static String  _btnotherfood_click() throws Exception{
return _open_section(menus.getObject(),"checkbtn_otherfood");
}
public static String  _btndrinks_click() throws Exception{
return _open_section(menus.getObject(),"checkbtn_drinks");
}
public static String  _btnsweets_click() throws Exception{
return _open_section(menus.getObject(),"checkbtn_sweets");
}
public static String  _btncoffee_click() throws Exception{
return _open_section(menus.getObject(),"checkbtn_coffee");
}
public static String  _btnothers_food_click() throws Exception{
// The only section sent to menuitems instead of menus.
return _open_section(menuitems.getObject(),"others_food");
}
public static String  _btnback_click() throws Exception{
// Back hands the values to main's check_card_count, the same sub name this screen receives them
// with.
return _open_section(main.getObject(),"check_card_count");
}
/**
 * Hands the cart count and order id to the given sub of the given screen and closes this one.
 */
public static String  _open_section(Object _screen,String _sub) throws Exception{
// CallSubDelayed3 queues the call instead of running it, so Finish on the next line runs first and
// the target sub runs later on the target screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_screen,_sub,_cart_no,_orde_no);
mostCurrent._activity.Finish();
return "";
}
public static String  _check_card_count(String _card,String _p_id) throws Exception{
// Stores the values as given, with no check; an empty or null value is handed on unchanged by the
// next open_section.
_cart_no = _card;
_orde_no = _p_id;
return "";
}
/**
 * Queued before check_card_count when an order screen closes. This screen shows no category images,
 * so there is nothing to recolour.
 */
public static String  _color_images() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_cart_no = "";
_orde_no = "";
return "";
}
}
