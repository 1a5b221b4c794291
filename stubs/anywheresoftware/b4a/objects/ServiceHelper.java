// Stand-in for the B4A runtime: the app's starter is a code module, so a screen starts at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            // Returns true without starting any service, and waitForLayout is never run.
            return true;
        }
    }
}
