// Stand-in for the B4A runtime: a list view with three row layouts (single line, two lines, two
// lines and a bitmap). The labels of a row layout are templates: rows copy their text size,
// colour, gravity and typeface. The value of a row is its first line unless given.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    public static class ListLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        int itemHeight;

        ListLayout(Context c) {
            Label.setObject(new TextView(c));
            SecondLabel.setObject(new TextView(c));
        }

        /**
         * The height is used only as a minimum row height here; B4A gives every row of this layout
         * exactly this height.
         */
        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private static class Row {
        ListLayout layout;
        CharSequence first, second;
        Bitmap bitmap;
        Object value;
    }

    private final ArrayList<Row> rows = new ArrayList<>();
    private ListLayout single, two, twoAndBitmap;

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return rows.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = rows.get(position);
            Context c = parent.getContext();
            LinearLayout l = new LinearLayout(c);
            l.setOrientation(LinearLayout.VERTICAL);
            // The bitmap is stacked above the text here; B4A draws it in the layout's ImageView,
            // which this ListLayout has no field for.
            if (row.bitmap != null) {
                ImageView iv = new ImageView(c);
                iv.setImageBitmap(row.bitmap);
                l.addView(iv);
            }
            l.addView(label(c, row.layout.Label.getObject(), row.first));
            if (row.second != null)
                l.addView(label(c, row.layout.SecondLabel.getObject(), row.second));
            if (row.layout.itemHeight > 0)
                l.setMinimumHeight(row.layout.itemHeight);
            return l;
        }
    };

    private static TextView label(Context c, TextView template, CharSequence text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
        t.setTextColor(template.getTextColors());
        t.setGravity(template.getGravity());
        t.setTypeface(template.getTypeface());
        return t;
    }

    void bind(final BA ba, String eventName) {
        Context c = getObject().getContext();
        single = new ListLayout(c);
        two = new ListLayout(c);
        twoAndBitmap = new ListLayout(c);
        getObject().setAdapter(adapter);
        final BA pba = ba.processBA != null ? ba.processBA : ba;
        final String e = eventName.toLowerCase(BA.cul) + "_itemclick";
        // Only ItemClick is wired here; B4A also raises <event>_ItemLongClick.
        if (pba.subExists(e))
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pba.raiseEvent(parent, e, position, adapter.getItem(position));
                }
            });
    }

    public ListLayout getSingleLineLayout() {
        return single;
    }

    public ListLayout getTwoLinesLayout() {
        return two;
    }

    public ListLayout getTwoLinesAndBitmap() {
        return twoAndBitmap;
    }

    private void add(ListLayout layout, CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
        Row r = new Row();
        r.layout = layout;
        r.first = first;
        r.second = second;
        r.bitmap = bitmap;
        r.value = value;
        rows.add(r);
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine(CharSequence text) {
        add(single, text, null, null, text.toString());
    }

    public void AddTwoLines(CharSequence text1, CharSequence text2) {
        add(two, text1, text2, null, text1.toString());
    }

    public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
        add(twoAndBitmap, text1, text2, bitmap, text1.toString());
    }

    public void Clear() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return rows.size();
    }
}
