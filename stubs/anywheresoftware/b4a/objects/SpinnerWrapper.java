// Stand-in for the B4A runtime: a spinner of strings. A choice made by the user raises
// <event>_itemclick(position, value); the first selection that Android reports on showing it does not.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private final ArrayList<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int selected = 0;

    void bind(BA ba, String eventName) {
        adapter = new ArrayAdapter<>(getObject().getContext(), android.R.layout.simple_spinner_item, items);
        getObject().setAdapter(adapter);
        final BA pba = ba.processBA != null ? ba.processBA : ba;
        final String e = eventName.toLowerCase(BA.cul) + "_itemclick";
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selected)
                    return;
                selected = position;
                pba.raiseEvent(parent, e, position, items.get(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++)
            items.add(String.valueOf(list.Get(i)));
        adapter.notifyDataSetChanged();
    }

    public String GetItem(int index) {
        return items.get(index);
    }
}
