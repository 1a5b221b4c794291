/*
 * Opens the menus screen under Robolectric from main or mainpage and checks each of its sections:
 * the title, which of the six buttons show and their captions, the cart badge and order number,
 * and where each button, list entry and back image leads. Sections are opened through section,
 * which queues the section sub with cart and order from mainpage and follows the screen that
 * starts. Button clicks are checked by reading the calls queued for menuitems straight out of BA's
 * waitingCalls. The store path lists tbl_test entries in _listview1 instead of showing buttons.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /** Per section sub: its title; the captions (English part) of btnmeet, btnchicken, btnfish, btnsandwish, btndrinks and
     * btnother, null where hidden; where back goes; the ending of the menuitems subs that its buttons name. */
    static final String[][] SECTIONS = {
            {"checkbtn_coffee", "Coffee", "Hot Coffee", "Cold Coffee", "Other Drinks", "Others", null, null, "main", "coffee"},
            {"checkbtn_drinks", "Juices", "Fresh Juices", "Mix Juices", "Frozens", "Other Orders", null, null, "mainpage", "juices"},
            {"checkbtn_food", "Fast Food", "Beef Burger", "Chicken Burger", "Fish Burger", "Sandwishes", "Soft Drinks", "Other Orders",
                    "mainpage", "burgers"},
            {"checkbtn_laundary", "Laundary", "Men", "Women", "Blankets", "Sports", "Kids", "Others", "main", "l"},
            {"checkbtn_otherfood", "Home Foods", "Home Foods", "Kabsah", "Bakery", "Soft Drinks", "Grills", "Other Foods", "mainpage",
                    "foods"},
            {"checkbtn_sweets", "Sweets", "Home Sweets", "Other Sweets", "Drinks", "Other Orders", null, null, "mainpage", "sweets"},
            {"checkbtn_veg", "Veg/Fruits", "Vegetables", "Fruits", "Onions", "Imported", "Vegetales", "Others", "main", "v"}};
    /**
     * These are the starts of the menuitems sub names, in the same order as buttons returns the
     * buttons, so BUTTONS[i] pairs with caption column i + 2.
     */
    static final String[] BUTTONS = {"Meet", "Chicken", "Fish", "Sandwish", "Drinks", "Other"};

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /** Opens a section of menus in a new process as mainpage does, with CallSubDelayed3 of the section sub with cart and
     * order; mainpage is then paused, as the screen left behind. */
    private static menus section(String sub, String cart, String order) throws Exception {
        // Each call gets a fresh start and its own mainpage caller, because the tests open many
        // sections in loops.
        Screens.reset();
        mainpage caller = Screens.open(mainpage.class);
        Common.CallSubDelayed3(mainpage.processBA, menus.getObject(), sub, cart, order);
        menus m = (menus) Screens.follow();
        // The caller is paused only after menus is showing, as the screen the app leaves behind.
        new android.app.Instrumentation().callActivityOnPause(caller);
        return m;
    }

    private static ButtonWrapper[] buttons(menus m) {
        // This order must match BUTTONS and the caption columns of SECTIONS.
        return new ButtonWrapper[] {m._btnmeet, m._btnchicken, m._btnfish, m._btnsandwish, m._btndrinks, m._btnother};
    }

    /** The sub and arguments that the app has queued for menuitems, which starts to run them; the queue is taken. */
    @SuppressWarnings("unchecked")
    private static String queuedForMenuItems() throws Exception {
        // waitingCalls is a private static map from a target class name to its queued calls; each
        // call holds the sub name first and its arguments second.
        java.lang.reflect.Field f = anywheresoftware.b4a.BA.class.getDeclaredField("waitingCalls");
        f.setAccessible(true);
        // Removing the entry both reads the queue and empties it, so a call from one loop turn is
        // not seen in the next.
        List<Object[]> calls = ((Map<String, List<Object[]>>) f.get(null)).remove(menuitems.class.getName());
        StringBuilder sb = new StringBuilder();
        for (Object[] call : calls)
            sb.append(call[0]).append(java.util.Arrays.toString((Object[]) call[1]));
        return sb.toString();
    }

    @Test
    public void laundryFromMainShowsItsButtons() throws Exception {
        Screens.open(main.class);
        // _imagel_click opens laundry with all six buttons shown and no cart, so the badge stays
        // hidden.
        main._imagel_click();
        menus m = (menus) Screens.follow();
        assertTrue(m._lblstatus.getText().startsWith("Laundary"));
        for (ButtonWrapper b : buttons(m))
            assertTrue(b.getVisible());
        assertTrue(m._btnchicken.getText().startsWith("Women"));
        assertFalse(m._lblcart.getVisible());
    }

    @Test
    public void eachSectionSetsTitleCaptionsAndBadge() throws Exception {
        for (String[] s : SECTIONS) {
            menus m = section(s[0], "3", "9");
            assertTrue(s[0], m._lblstatus.getText().startsWith(s[1]));
            ButtonWrapper[] b = buttons(m);
            for (int i = 0; i < b.length; i++) {
                // A button is visible exactly where the table has a caption, and its text starts
                // with that English part followed by a space.
                assertEquals(s[0] + " " + i, s[i + 2] != null, b[i].getVisible());
                if (s[i + 2] != null)
                    assertTrue(s[0] + " " + b[i].getText(), b[i].getText().startsWith(s[i + 2] + " "));
            }
            assertTrue(m._lblcart.getVisible());
            assertEquals("3", m._lblcart.getText());
            assertEquals("9", m._order_id.getText());
            assertFalse(m._listview1.getVisible());
        }
        // Both cart "0" and an empty cart hide the badge.
        for (String cart : new String[] {"0", ""})
            assertFalse(section("checkbtn_food", cart, "9")._lblcart.getVisible());
    }

    @Test
    public void storeListsTheCategoryEntriesWithANewOrder() throws Exception {
        // main is opened and finished once so that its startup runs before the rows are inserted;
        // it is opened again below.
        Screens.open(main.class).finish();
        // Only the two 'Laundry' rows with t_id 5 belong to the laundry store, so the 'Food' row
        // must not be listed.
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (5, 'Laundry', 'Coats'), (5, 'Laundry', 'Shirts'), (3, 'Food', 'Rice')");
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_status) VALUES (41, 'tea', '1')");
        File shirts = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Shirts.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", shirts);
        Screens.open(main.class);
        main._imagel_click();
        menus m = (menus) Screens.follow();
        assertEquals(2, m._listview1.getSize());
        ListView lv = m._listview1.getObject();
        // Shirts is listed before Coats, the reverse of insertion order; Shirts gets its 4-pixel
        // file and Coats, which has no file, a 96-wide image.
        assertEquals("Shirts", lv.getAdapter().getItem(0));
        assertEquals("Coats", lv.getAdapter().getItem(1));
        assertEquals(4, image(lv, 0).getWidth());
        assertEquals(96, image(lv, 1).getWidth());
        assertEquals("Laundry", m._lblstatus.getText());
        // With order 41 the highest stored, the store starts order 42.
        assertEquals("42", m._order_id.getText());
        assertTrue(m._listview1.getVisible());
        for (ButtonWrapper b : buttons(m))
            assertFalse(b.getVisible());
        // a badge that a section showed goes when the store opens with an empty cart
        menus._check_card_count("2", "42");
        menus._checkbtn_store();
        assertFalse(m._lblcart.getVisible());
    }

    private static android.graphics.Bitmap image(ListView lv, int row) {
        // getView with a null convertView builds a fresh row, whose first child is the image.
        ViewGroup v = (ViewGroup) lv.getAdapter().getView(row, null, lv);
        return ((BitmapDrawable) ((ImageView) v.getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void eachSectionButtonHandsCartAndOrderToItsSub() throws Exception {
        for (String[] s : SECTIONS)
            for (int i = 0; i < 6; i++) {
                if (s[i + 2] == null)
                    continue;
                // Each button needs a fresh section, because the click finishes menus.
                menus m = section(s[0], "3", "9");
                buttons(m)[i].getObject().performClick();
                assertTrue(m.isFinishing());
                assertEquals("menuitems", Screens.started());
                // For example, button 1 in checkbtn_otherfood gives "Chicken" + "btn_" + "foods" +
                // "[3, 9]".
                assertEquals(BUTTONS[i] + "btn_" + s[9] + "[3, 9]", queuedForMenuItems());
            }
    }

    @Test
    public void listEntryBadgeCountAndBackHandOn() throws Exception {
        Screens.open(main.class).finish();
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (5, 'Laundry', 'Shirts')");
        Screens.open(main.class);
        // an order kept open by menuitems' continue
        menus._cart_no = "2";
        menus._orde_no = "7";
        main._imagel_click();
        menus m = (menus) Screens.follow();
        assertTrue(m._lblcart.getVisible());
        ListView lv = m._listview1.getObject();
        // Tapping entry 0 (Shirts) hides the list and starts menuitems with Laundry/Shirts and the
        // cart and order set above, 2|7.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Screens.idle();
        assertFalse(m._listview1.getVisible());
        menuitems mi = (menuitems) Screens.follow();
        assertEquals("Laundry", mi._lblproduct_name.getText());
        assertEquals("Shirts", mi._lblproduct_type.getText());
        assertEquals("2|7", mi._lblcart.getText() + "|" + mi._order_id.getText());

        m = section("checkbtn_food", "3", "9");
        // The badge opens display_items with order 9 and cart 3.
        m._lblcart.getObject().performClick();
        Screens.follow();
        assertEquals("9", display_items._orde_no);
        assertEquals("3", display_items._cart_no);

        m = section("checkbtn_food", "3", "9");
        // The total starts report and finishes menus; report is not followed.
        m._lbltotal.getObject().performClick();
        assertEquals("report", Screens.started());
        assertTrue(m.isFinishing());

        for (String[] s : SECTIONS) {
            m = section(s[0], "3", "9");
            // The back image finishes menus and starts the screen named in column 8.
            m._imageview3.getObject().performClick();
            assertTrue(m.isFinishing());
            assertEquals(s[0], s[8], Screens.started());
        }
        // Going back to mainpage hands cart 3 and order 9 to mainpage's statics.
        section("checkbtn_drinks", "3", "9")._imageview3.getObject().performClick();
        Screens.follow();
        assertEquals("3", mainpage._cart_no);
        assertEquals("9", mainpage._orde_no);
    }
}
