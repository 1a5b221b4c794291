// Stand-in for the B4A runtime: the per-class sub table, events, conversions and the main handler
// that the generated screens call. Written from what those callers need.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    /** Calls queued by CallSubDelayed for a screen that is not in front, by class name. */
    static final HashMap<String, ArrayList<Object[]>> waitingCalls = new HashMap<>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final BA processBA;
    public final String className;
    public SharedProcessBA sharedProcessBA;
    private HashMap<String, Method> htSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused = true;
        Object sender;
        final HashMap<Integer, IOnActivityResult> onActivityResults = new HashMap<>();
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    /** A sub that waits (Sleep): resume is called again with the state it left. */
    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            packageName = context.getPackageName();
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /**
     * Always false in this stub, and no hook method is looked up or run; the B4A runtime runs the
     * module's hook method of that name when there is one and returns what it reports.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The activity in front for this class, or null. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (isActivityPaused() && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        Object oldSender = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return m.invoke(null, convertArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = oldSender;
            if (event.equalsIgnoreCase("activity_resume"))
                runWaitingCalls();
        }
    }

    private void runWaitingCalls() {
        final ArrayList<Object[]> calls = waitingCalls.remove(className);
        if (calls == null)
            return;
        for (final Object[] call : calls) {
            handler.post(new Runnable() {
                public void run() {
                    raiseEvent2(null, true, (String) call[0], false, (Object[]) call[1]);
                }
            });
        }
    }

    /** Queues the call; true if it is the first, so the screen still has to be started. */
    public static boolean addWaitingCall(String className, String sub, Object[] args) {
        ArrayList<Object[]> calls = waitingCalls.get(className);
        boolean first = calls == null;
        if (first)
            waitingCalls.put(className, calls = new ArrayList<>());
        calls.add(new Object[] {sub, args});
        return first;
    }

    private static Object[] convertArgs(Class<?>[] types, Object[] params) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object p = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t == String.class)
                args[i] = p == null ? "" : ObjectToString(p);
            else if (t == boolean.class)
                args[i] = p instanceof Boolean ? p : Boolean.parseBoolean(String.valueOf(p));
            else if (t == int.class)
                args[i] = p instanceof Number ? ((Number) p).intValue() : (int) Double.parseDouble(String.valueOf(p));
            else if (t == double.class)
                args[i] = p instanceof Number ? ((Number) p).doubleValue() : Double.parseDouble(String.valueOf(p));
            else
                args[i] = p;
        }
        return args;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = sharedProcessBA.onActivityResults.size() + 1;
        sharedProcessBA.onActivityResults.put(code, listener);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult listener = sharedProcessBA.onActivityResults.remove(requestCode);
        if (listener != null)
            listener.ResultArrived(resultCode, data);
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> e, String s) {
        return Enum.valueOf(e, s);
    }

    public static String TypeToString(Object o, boolean custom) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
