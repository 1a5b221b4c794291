// Stand-in for the B4A runtime: message boxes. Msgbox2 is modal: it keeps the main thread handling
// messages until a button is pressed or the dialog is dismissed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog visible;

    public static void dismiss(boolean closeAll) {
        if (visible != null && visible.isShowing()) {
            isDismissing = true;
            visible.dismiss();
        }
        visible = null;
    }

    public static AlertDialog.Builder builder(BA ba, CharSequence message, CharSequence title) {
        return new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message);
    }

    public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
        final int[] result = {DialogInterface.BUTTON_NEUTRAL};
        final boolean[] done = {false};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        AlertDialog d = b.create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                done[0] = true;
            }
        });
        visible = d;
        d.show();
        waitFor(done);
        visible = null;
        return result[0];
    }

    /** Runs the main thread's messages until done[0] is set. */
    static void waitFor(boolean[] done) {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
            while (!done[0]) {
                Message m;
                synchronized (queue) {
                    m = (Message) head.get(queue);
                }
                if (m == null || m.getWhen() > SystemClock.uptimeMillis()) {
                    SystemClock.sleep(10);
                    continue;
                }
                m = (Message) next.invoke(queue);
                if (m.getTarget() != null)
                    m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
