// Stand-in for the B4A runtime: the screen itself (its root layout, title, layouts and Finish); a tap
// on the root raises <event name>_click (activity_click) where the screen has that sub.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        innerInitialize(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public CharSequence getTitle() {
        return ba.activity.getTitle();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
