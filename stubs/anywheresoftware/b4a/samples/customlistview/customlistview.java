// Stand-in for the B4A runtime's custom list view: a scrolling column of panels, each with a value.
package anywheresoftware.b4a.samples.customlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customlistview {
    private ViewGroup base;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    public void _initialize(BA ba, ViewGroup base) {
        this.base = base;
        ScrollView sv = new ScrollView(base.getContext());
        items = new LinearLayout(base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        base.addView(sv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    /**
     * Clicking a panel raises no item click event here, unlike the real list, which reports the
     * item's index and value.
     */
    public void _add(PanelWrapper pnl, int itemHeight, Object value) {
        items.addView(pnl.getObject(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        values.add(value);
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    /** The index of the item whose panel holds the view. */
    public int _getitemfromview(ConcreteViewWrapper view) {
        View v = view.getObject();
        while (v.getParent() != items)
            v = (View) v.getParent();
        return items.indexOfChild(v);
    }

    public void _clear() {
        items.removeAllViews();
        values.clear();
    }
}
