// Stand-in for the B4A runtime: loads a layout by name from res/layout (lower-cased; a name that
// is not a valid resource name, such as "2", is looked up as "layout_" + name) and binds each view
// that has an id to the screen's field _<id>: the field gets a new wrapper of its type holding the
// view, and the view raises its events to the screen's subs. A customlistview field gets a list
// built on its view.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.customlistview.customlistview;

public class LayoutBuilder {
    /**
     * No designer script runs and no view is scaled or anchored here; B4A runs the layout's
     * designer script after loading it.
     */
    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        String res = name.toLowerCase(BA.cul);
        if (!Character.isLetter(res.charAt(0)))
            res = "layout_" + res;
        Resources r = ba.context.getResources();
        int id = r.getIdentifier(res, "layout", BA.packageName);
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        View root = LayoutInflater.from(ba.context).inflate(id, parent, false);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind(root, ba, r);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, Resources r) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = r.getResourceEntryName(v.getId());
            Field f = field(ba.activity.getClass(), "_" + name.toLowerCase(BA.cul));
            if (f != null && f.getType() == customlistview.class) {
                customlistview clv = new customlistview();
                clv._initialize(ba, (ViewGroup) v);
                f.set(ba.activity, clv);
                return;
            }
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                ViewWrapper w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                w.innerInitialize(ba, name);
                if (w instanceof ListViewWrapper)
                    ((ListViewWrapper) w).bind(ba, name);
                if (w instanceof SpinnerWrapper)
                    ((SpinnerWrapper) w).bind(ba, name);
                f.set(ba.activity, w);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, r);
        }
    }

    private static Field field(Class<?> c, String name) {
        try {
            return c.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
