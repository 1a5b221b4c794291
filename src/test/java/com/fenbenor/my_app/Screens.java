/*
 * Helpers shared by the screen tests. reset() clears static state the screens keep between tests,
 * and sql() and query() reach the shop database through connection._database. open() and follow()
 * create screens with Robolectric and then idle() the main looper, while pressLater() and dialog()
 * work with the latest AlertDialog through ShadowDialog. The database exists only once a screen
 * has opened it, so tests open main before sql(). follow() and started() both take the next start
 * request from the application shadow, so each request is seen only once.
 */
package com.fenbenor.my_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Test helpers: open screens as the app does, run the main looper, press dialog buttons. */
class Screens {
    /**
     * reset() loads each of these by name, so a name without a class makes it throw
     * ClassNotFoundException.
     */
    static final String[] SCREENS = {"main", "mainpage", "jrd", "menus", "display_items", "display_report", "payment_page",
            "report", "menuitems", "emp", "about", "add_items", "bill", "fast", "pay_later", "sanner"};

    /** Forgets the static state that the screens keep for the process, as a new process would. */
    static void reset() throws Exception {
        for (String name : SCREENS) {
            Class<?> c = Class.forName("com.fenbenor.my_app." + name);
            for (String f : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout", "processGlobalsRun"}) {
                try {
                    java.lang.reflect.Field field = c.getDeclaredField(f);
                    field.setAccessible(true);
                    // isFirst goes back to true, other boolean fields to false, and every other
                    // field to null.
                    field.set(null, f.equals("isFirst") ? Boolean.TRUE : field.getType() == boolean.class ? Boolean.FALSE : null);
                } catch (NoSuchFieldException e) {
                    // not in this screen
                }
            }
        }
        // This also drops the delayed calls queued in BA for screens not yet in front, so none of
        // them reach a screen of the next test.
        java.lang.reflect.Field calls = anywheresoftware.b4a.BA.class.getDeclaredField("waitingCalls");
        calls.setAccessible(true);
        ((java.util.Map<?, ?>) calls.get(null)).clear();
    }

    /** Runs SQL on the shop database (opened by the screens). */
    static void sql(String statement, Object... args) {
        connection._database.getObject().execSQL(statement, args);
    }

    /** The first column of the first row of a query, as text. */
    static String query(String q, String... args) {
        try (android.database.Cursor c = connection._database.getObject().rawQuery(q, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Runs the main looper for a while, so posted and delayed work (layout, CallSubDelayed, Sleep) is done. */
    static void idle() {
        // Twenty steps of 100 ms move the main looper clock two seconds, running whatever is
        // posted or falls due in that time.
        for (int i = 0; i < 20; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /** Opens the screen that the app last asked to start, and returns it. */
    static Activity follow() {
        // The request is taken off the queue, so another follow() sees the next request or fails.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null)
            throw new AssertionError("no screen was started");
        try {
            return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the screen that the app last asked to start, or null; the request is taken. */
    static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getShortClassName gives the name relative to the package, such as .main, and removing
        // the dots leaves main.
        return i == null || i.getComponent() == null ? null : i.getComponent().getShortClassName().replace(".", "");
    }

    /** Posts a press of the dialog button (AlertDialog.BUTTON_*) to run while a modal dialog waits. */
    static void pressLater(final int button) {
        // The press is posted because the dialog does not exist yet; it runs when the modal
        // dialog's wait turns the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            // 0 is not one of the AlertDialog.BUTTON_* values, so it cancels the dialog instead.
            if (button == 0)
                d.cancel();
            else
                d.getButton(button).performClick();
        });
    }

    /** The message of the last dialog shown. */
    static String dialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage()) + " | " + shadowOf(d).getTitle();
    }

    /** The texts a user sees on the screen, in order. */
    static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden views are skipped along with all their children; each text view with text adds
        // one line, depth-first in child order.
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
