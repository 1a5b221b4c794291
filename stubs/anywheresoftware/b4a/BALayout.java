// Stand-in for the B4A runtime: the root view of a screen and of a panel made in code. Children
// sit at the margins of their layout params (SetLayout, Left, Top), as on an absolute layout.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** The layouts are in dp, which Android scales itself, so the density is not kept. */
    public static void setDeviceScale(float density) {
    }
}
