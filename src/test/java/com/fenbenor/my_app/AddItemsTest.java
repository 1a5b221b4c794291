/*
 * Tests that adding a product from the menu items screen demands a name, can store a picked
 * picture, and shows the new row with its price, picture and stock. form opens add_items from a
 * menuitems screen and fills its five fields. The test walks through one failed save and two good
 * ones, following each screen change through Screens.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {
    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /**
     * The arguments map to name, price, cost (p_unit), count and low-stock level (p_status).
     */
    static add_items form(menuitems mi, String name, String price, String cost, String count, String low) {
        mi._imageview3.getObject().performClick();
        add_items a = (add_items) Screens.follow();
        a._txtitem_name.setText(name);
        a._txtp_price.setText(price);
        a._txtp_unit.setText(cost);
        a._txtp_count.setText(count);
        a._txtp_status.setText(low);
        return a;
    }

    /** The width of the picture beside row i: 8 for the chosen test picture. */
    private static int picture(menuitems mi, int i) {
        ImageView image = MenuItemsTest.rows(mi).getChildAt(i).findViewById(R.id.imageitemoreder);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void addImageSavesProductsIntoTheCategoryWithOrWithoutPicture() throws Exception {
        MenuItemsTest.shop();
        add_items a = form(MenuItemsTest.kabsah("", ""), "", "3", "", "", "");
        a._btnsave.getObject().performClick();
        // An empty name shows the Fill Data dialog and adds no row to the three products.
        assertTrue(Screens.dialog().contains("Fill Data"));
        assertEquals("3", Screens.query("SELECT count(*) FROM tbl_products"));

        a._txtitem_name.setText("Salad");
        // The positive answer leads to a picture chooser, and its result is saved as <name>.jpg
        // before the form closes.
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        a._btnsave.getObject().performClick();
        File picked = JrdTest.picture(new File(a.getCacheDir(), "picked.png"));
        shadowOf(a).receiveResult(JrdTest.chooser(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(new File(a.getFilesDir(), "Salad.jpg").exists());
        assertTrue(a.isFinishing());
        menuitems mi = (menuitems) Screens.follow();

        a = form(mi, "Soup", "", "2", "4", "1");
        // The negative answer saves without a picture.
        Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
        a._btnsave.getObject().performClick();
        mi = (menuitems) Screens.follow();
        // The empty price is stored as 0, and the text column stays empty.
        assertEquals("Soup|" + MenuItemsTest.HOME + "|" + MenuItemsTest.KABSAH + "|0|2|4|1|", Screens.query(
                "SELECT Item_name||'|'||p_name||'|'||p_type||'|'||p_price||'|'||p_unit||'|'||p_count||'|'||p_status||'|'||text FROM tbl_products WHERE Item_name='Soup'"));
        // The new Soup row comes first, ahead of Salad, Rice and Meat.
        assertEquals("Soup|Salad|Rice|Meat", MenuItemsTest.row(mi, 0).CheckBox1.getText() + "|" + MenuItemsTest.row(mi, 1).CheckBox1.getText()
                + "|" + MenuItemsTest.row(mi, 2).CheckBox1.getText() + "|" + MenuItemsTest.row(mi, 3).CheckBox1.getText());
        assertEquals("3", MenuItemsTest.row(mi, 1).lbl1_1.getText());
        assertEquals(8, picture(mi, 1));
        assertTrue(picture(mi, 0) != 8);

        // Ticking Soup's box lowers its saved count from 4 to 3.
        MenuItemsTest.row(mi, 0).CheckBox1.getObject().performClick();
        assertEquals("3", MenuItemsTest.stock("Soup"));
    }
}
