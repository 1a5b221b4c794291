/*
 * Adds products to a category. menuitems first calls _check_product_details to set the category
 * name and type. _btnsave_click reads the five text fields and inserts a tbl_products row through
 * connection's shared database. It then asks whether to add a picture: No goes straight to
 * _back_to_category, while Yes opens the chooser, and _cc_result copies the file and then goes
 * back. The lifecycle matches the other screens, with a globals event that builds the view
 * wrappers before activity_create loads the layout.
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
 * Screen for adding products to a category: menuitems hands it the category name and type, and
 * each saved product goes into tbl_products under them, with an optional picture.
 */
public class add_items extends Activity implements B4AActivity{
	public static add_items mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * Static, so the category set by _check_product_details outlives a recreated instance. Only
 * _process_globals resets it.
 */
public static String _product_name = "";
public static String _product_type = "";
/**
 * Initialized with the prefix "CC" in _btnsave_click, so its result is raised as the cc_result
 * event.
 */
public static anywheresoftware.b4a.phone.Phone.ContentChooser _contentchooser = null;
/**
 * Per-instance wrappers that _globals recreates. The add_items layout loaded in activity_create
 * binds its views to them by name.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtitem_name = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp_price = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp_unit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp_count = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtp_status = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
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
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.fenbenor.my_app", "com.fenbenor.my_app.add_items");
		processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (add_items).");
			p.finish();
		}
    }
    processBA.setActivityPaused(true);
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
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
    activityBA = new BA(this, layout, processBA, "com.fenbenor.my_app", "com.fenbenor.my_app.add_items");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    initializeProcessGlobals();
    // The globals event runs before activity_create, so the wrapper fields exist when LoadLayout
    // binds the views.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    BA.LogInfo("** Activity (add_items) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (add_items) Resume **");
    processBA.raiseEvent(null, "activity_resume");
}
/**
 * This screen has no options menu, so added items are not shown.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
}
@Override
protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	// Passes every activity result to processBA, which is how the ContentChooser's pick comes back
	// as cc_result.
	processBA.onActivityResult(requestCode, resultCode, data);
}
public static Class<?> getObject() {
	return add_items.class;
}
@Override
public void onPause() {
	super.onPause();
    if (_activity == null || this != mostCurrent)
		return;
    BA.LogInfo("** Activity (add_items) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        add_items current = mostCurrent;
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (add_items) Resume **");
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
mostCurrent._activity.LoadLayout("add_items",mostCurrent.activityBA);
// The database is opened here so that the first save finds it ready. On later creates the call
// returns at once.
connection._opendatabase(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns to the category's product list in menuitems and closes this screen.
 */
public static String  _back_to_category() throws Exception{
// The call to menuitems is queued rather than made directly, and this screen is finished right
// after it is scheduled.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,menuitems.getObject(),"check_product_details",_product_name,_product_type);
mostCurrent._activity.Finish();
return "";
}
/**
 * Inserts the product under the category; an empty number field counts as 0. The picture question
 * waits for the answer: Yes opens the chooser, and _cc_result then returns to the category.
 */
public static String  _btnsave_click() throws Exception{
int _ret = 0;
double _price = 0;
double _unit = 0;
double _count = 0;
double _status = 0;
// A product without a name is never inserted; the user gets a non-blocking message instead.
if ((mostCurrent._txtitem_name.getText()).equals("") == false) { 
if ((mostCurrent._txtp_price.getText()).equals("") == false) { 
// An empty number field keeps its 0. Text that is not a number makes parseDouble throw
// NumberFormatException, so no row is inserted.
_price = Double.parseDouble(mostCurrent._txtp_price.getText());
 };
if ((mostCurrent._txtp_unit.getText()).equals("") == false) { 
_unit = Double.parseDouble(mostCurrent._txtp_unit.getText());
 };
if ((mostCurrent._txtp_count.getText()).equals("") == false) { 
_count = Double.parseDouble(mostCurrent._txtp_count.getText());
 };
if ((mostCurrent._txtp_status.getText()).equals("") == false) { 
_status = Double.parseDouble(mostCurrent._txtp_status.getText());
 };
// Columns in order are: item name, category name, category type, price, unit, count, status, and
// the trailing text column, which is set to ''. Numbers are stored through NumberToString, so a
// blank count is stored as NumberToString(0).
connection._database.ExecNonQuery2("INSERT INTO tbl_products VALUES(?,?,?,?,?,?,?,'')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._txtitem_name.getText(),_product_name,_product_type,BA.NumberToString(_price),BA.NumberToString(_unit),BA.NumberToString(_count),BA.NumberToString(_status)}));
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0647\u0644 \u0623\u0646\u062a \u062a\u0631\u063a\u0628 \u0628\u0627\u0636\u0627\u0641\u0629 \u0635\u0648\u0631\u0629 \u0644\u0644\u0645\u0646\u062a\u062c \u061f"),BA.ObjectToCharSequence("Add Image"),"\u0646\u0639\u0645","","\u0644\u0627",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only the positive button opens the chooser. Any other answer returns to the category at once,
// with the row already saved.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_contentchooser.Initialize("CC");
// Lists image content only; the pick arrives later through onActivityResult as cc_result.
_contentchooser.Show(processBA,"image/*","Choose image");
 }else {
_back_to_category();
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u0644\u0631\u062c\u0627\u0621 \u062a\u0639\u0628\u0626\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a"),BA.ObjectToCharSequence("Fill Data"),processBA);
 };
return "";
}
/**
 * Raised when the chooser returns: the picture is stored as "<item name>.jpg" in the internal
 * folder, which menuitems shows beside the product.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
// The file name comes from the name field as it reads now, so an item "Tea" is copied to "Tea.jpg"
// in the internal folder.
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._txtitem_name.getText()+".jpg");
 }else {
// A cancelled or failed pick only shows a toast. The product stays saved without a picture and the
// screen still goes back.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Success :("),anywheresoftware.b4a.keywords.Common.True);
 };
_back_to_category();
return "";
}
/**
 * Called from menuitems before this screen is used. It only stores the two values, which later go
 * into each inserted row and back to menuitems.
 */
public static String  _check_product_details(String _name,String _type) throws Exception{
_product_name = _name;
_product_type = _type;
return "";
}
/**
 * Fresh wrappers for each new instance, so no view references carry over from a destroyed one.
 */
public static String  _globals() throws Exception{
mostCurrent._txtitem_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp_price = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp_unit = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp_count = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtp_status = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_product_name = "";
_product_type = "";
// The chooser is created once per process; _btnsave_click initializes it again on each use.
_contentchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
}
