// Stand-in for the B4A runtime: the cross-platform view wrapper (of any view).
package anywheresoftware.b4a.objects;

public class B4XViewWrapper extends ViewWrapper<android.view.View> {
}
