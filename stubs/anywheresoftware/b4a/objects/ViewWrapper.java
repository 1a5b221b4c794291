// Stand-in for the B4A runtime: the base wrapper of a view. Views raise their events (click,
// longclick, checkedchange, textchanged, enterpressed, focuschanged, itemclick, itemlongclick)
// to the screen's subs named <event name>_<event>, with the view as Sender.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Hooks the view's listeners to the subs of ba's screen that exist for the event name. */
    public void innerInitialize(BA ba, String eventName) {
        final BA pba = ba.processBA != null ? ba.processBA : ba;
        final String e = eventName.toLowerCase(BA.cul);
        final View v = getObject();
        if (e.length() == 0)
            return;
        if (pba.subExists(e + "_click"))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    pba.raiseEvent(view, e + "_click");
                }
            });
        if (pba.subExists(e + "_longclick"))
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    pba.raiseEvent(view, e + "_longclick");
                    return true;
                }
            });
        if (pba.subExists(e + "_focuschanged"))
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean hasFocus) {
                    pba.raiseEvent(view, e + "_focuschanged", hasFocus);
                }
            });
        if (v instanceof CompoundButton && pba.subExists(e + "_checkedchange"))
            ((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    pba.raiseEvent(b, e + "_checkedchange", checked);
                }
            });
        if (v instanceof TextView && pba.subExists(e + "_textchanged"))
            ((TextView) v).addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                public void afterTextChanged(Editable s) {
                    pba.raiseEvent(v, e + "_textchanged", old, s.toString());
                }
            });
        if (v instanceof TextView && pba.subExists(e + "_enterpressed"))
            ((TextView) v).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView t, int actionId, android.view.KeyEvent event) {
                    pba.raiseEvent(t, e + "_enterpressed");
                    return true;
                }
            });
        if (v instanceof AdapterView && pba.subExists(e + "_itemlongclick"))
            ((AdapterView<?>) v).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    pba.raiseEvent(parent, e + "_itemlongclick", position, parent.getItemAtPosition(position));
                    return true;
                }
            });
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    private ViewGroup.MarginLayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        ViewGroup.MarginLayoutParams mp;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            mp = (ViewGroup.MarginLayoutParams) lp;
        else if (lp != null)
            mp = new ViewGroup.MarginLayoutParams(lp);
        else
            mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getObject().setLayoutParams(mp);
        return mp;
    }

    /**
     * Left and top are kept as margins, so they place the view only inside a parent that honours
     * margins, such as a FrameLayout; the real runtime keeps them in its own layout params.
     */
    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.MarginLayoutParams mp = params();
        mp.leftMargin = left;
        mp.topMargin = top;
        mp.width = width;
        mp.height = height;
        getObject().setLayoutParams(mp);
    }

    public void setLeft(int left) {
        params().leftMargin = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        params().topMargin = top;
        getObject().requestLayout();
    }

    /**
     * Unlike the real runtime, which returns the value last set, this reads the last layout pass:
     * it is 0 before the view is first laid out and lags behind setTop until the next pass.
     */
    public int getTop() {
        return getObject().getTop();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    /**
     * As with getTop, this is 0 before the first layout pass and stays stale after setWidth until
     * the next one, where the real runtime returns the width last set.
     */
    public int getWidth() {
        return getObject().getWidth();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }
}
