// Stand-in for the B4A runtime: the keywords that the screens call (screens, subs, message boxes,
// files, bitmaps, numbers, sizes).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density starts at 1 here; in B4A it holds the device's display scale, such as 1.5 or 2.
     */
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Gravity Gravity = new Gravity();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();

    /**
     * Only Scale is filled here; B4A's LayoutValues also gives the screen Width and Height.
     */
    public static class LayoutValues {
        public float Scale;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Scale = BA.applicationContext.getResources().getDisplayMetrics().density;
        return lv;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(BA.cul));
        f.setGroupingUsed(groupingUsed);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        return f.format(number);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    /**
     * No Msgbox_Result event is raised when this box closes here, unlike B4A.
     */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        android.app.AlertDialog d = Msgbox.builder(ba, message, title).setPositiveButton("OK", null).create();
        d.show();
        return d;
    }

    /**
     * The icon argument is ignored here; B4A shows it in the dialog's title.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showModal(Msgbox.builder(ba, message, title), positive, cancel, negative);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    sub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    private static Class<?> componentClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        return Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, componentClass(activity));
        Activity current = ba.currentActivity();
        if (current != null)
            current.startActivity(i);
        else
            BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The process BA of a screen that is created, resumed and not finishing, or null. */
    private static BA resumedBA(Class<?> c) throws ReflectiveOperationException {
        Activity current = (Activity) c.getField("mostCurrent").get(null);
        if (current == null || current.isFinishing())
            return null;
        BA pba = (BA) c.getField("processBA").get(null);
        return pba == null || pba.isActivityPaused() ? null : pba;
    }

    private static void callSubDelayed(BA ba, Object component, final String sub, final Object... args) throws Exception {
        Class<?> c = componentClass(component);
        final BA target = resumedBA(c);
        if (target != null) {
            BA.handler.post(new Runnable() {
                public void run() {
                    target.raiseEvent2(null, true, sub, false, args);
                }
            });
            return;
        }
        // a screen whose start is pending runs this call too, so it is not started twice
        if (BA.addWaitingCall(c.getName(), sub, args))
            StartActivity(ba, c);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) throws Exception {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) throws Exception {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }
}
