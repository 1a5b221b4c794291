// Stand-in for the B4A runtime: what every generated screen implements.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem menuItem);
}
