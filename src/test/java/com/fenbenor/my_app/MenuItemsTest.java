/*
 * Drives the menuitems screen under Robolectric the way a user reaches it, then checks its rows,
 * order number, cart badge and sum against tbl_products and tbl_purchase. Each test builds the
 * fixture with shop and then opens the Kabsah category through kabsah, which goes mainpage, then
 * menus, then menuitems. Pending purchases are tbl_purchase rows with p_status '0', read back
 * through pending; stock is read through stock. The helpers rows and row reach the views shown by
 * _clv2 and the values stored with each row.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {
    /**
     * HOME and KABSAH are the name and type columns of the fixture rows and also the screen's
     * title texts, so they are compared as whole strings, spacing included.
     */
    static final String HOME = "Home Foods  \u0627\u0644\u0623\u0643\u0644\u0627\u062a \u0627\u0644\u0634\u0639\u0628\u064a\u0629";
    static final String KABSAH = "Kabsah     \u0627\u0644\u0643\u0628\u0633\u0627\u062a";
    /** Parts of the app's messages: "not available" and "running out". */
    static final String NOT_AVAILABLE = "\u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631\u0629", RUNNING_OUT = "\u0646\u0641\u0627\u0630";
    /**
     * ICE serves as both the name and the type of the product that the ice_cream sub lists.
     */
    static final String ICE = "IceCream   \u0627\u0644\u0623\u064a\u0633\u0643\u0631\u064a\u0645";

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /** A shop with order 41 completed and, under Home Foods / Kabsah, Rice (price 5, stock 3, threshold 1) and Meat
     * (price 7, no stock); Tea is in another category. */
    static void shop() {
        // main is opened and then left before any SQL runs, so the app's startup has already run
        // when the rows below are inserted.
        leave(Screens.open(main.class));
        // Order 41 is completed (status '1'), and the tests expect a new order to get 42, one past
        // it.
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_status) VALUES (41, 'tea', '1')");
        // Both rows share HOME and KABSAH as name and type, which puts them in the single category
        // that kabsah opens; Rice comes first and Meat second in the list.
        Screens.sql("INSERT INTO tbl_products VALUES ('Rice', ?, ?, 5, 'kg', 3, 1, ''), ('Meat', ?, ?, 7, 'kg', 0, 1, '')",
                HOME, KABSAH, HOME, KABSAH);
        // Tea belongs to Coffee/Hot, so it never appears in the Kabsah list; the search test
        // relies on this.
        Screens.sql("INSERT INTO tbl_products VALUES ('Tea', 'Coffee', 'Hot', 2, 'cup', 9, 1, '')");
    }

    /** As a user: mainpage holds the cart and order, its Home Foods opens menus' section, and Kabsah is tapped there. */
    static menuitems kabsah(String cart, String order) throws Exception {
        // The static _check_card_count sets the cart and order for the chain, and the Home Foods
        // button of this mainpage then starts menus.
        mainpage caller = Screens.open(mainpage.class);
        mainpage._check_card_count(cart, order);
        caller._btnotherfood.getObject().performClick();
        menus m = (menus) Screens.follow();
        // mainpage is left only once menus is showing, as the app would leave it, before Kabsah is
        // tapped.
        leave(caller);
        m._btnchicken.getObject().performClick();
        // In the Home Foods section the button named _btnchicken carries the Kabsah caption.
        return (menuitems) Screens.follow();
    }

    /** Closes a screen that the app has left behind (the host only pauses it when told). */
    private static void leave(android.app.Activity a) {
        // finish comes before the pause, so the activity is already finishing when its pause
        // handling runs.
        a.finish();
        new android.app.Instrumentation().callActivityOnPause(a);
    }

    static ViewGroup rows(menuitems mi) {
        // The rows sit two levels under _clv2's base view (the first child's first child), and
        // that container's getChildCount is the number of rows shown.
        ViewGroup base = (ViewGroup) mi._clv2._asview().getObject();
        return (ViewGroup) ((ViewGroup) base.getChildAt(0)).getChildAt(0);
    }

    static menuitems._itemvalue row(menuitems mi, int i) {
        // _getvalue returns the value stored with row i, whose fields are that row's views; with
        // the fixture, index 0 is Rice and index 1 is Meat.
        return (menuitems._itemvalue) mi._clv2._getvalue(i);
    }

    private static String pending(String column, String item) {
        // Only rows with p_status '0' count as pending, so completed order 41 never matches; the
        // result is null when no pending row exists, which the untick and refusal checks assert.
        return Screens.query("SELECT " + column + " FROM tbl_purchase WHERE p_item=? AND p_status='0'", item);
    }

    static String stock(String item) {
        return Screens.query("SELECT p_count FROM tbl_products WHERE Item_name=?", item);
    }

    @Test
    public void categoryListsItsProductsAsCellRowsWithANewOrder() throws Exception {
        shop();
        // Only Rice gets a picture, a 4 by 3 image named after the item in the files directory;
        // Meat has none.
        File rice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Rice.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", rice);
        menuitems mi = kabsah("", "");
        assertEquals(HOME, mi._lblproduct_name.getText());
        assertEquals(KABSAH, mi._lblproduct_type.getText());
        assertEquals(2, rows(mi).getChildCount());
        // Each entry holds the name, the price, and the expected bitmap width: 4 for Rice, from
        // the file written above, and 96 for Meat, which has no file.
        String[][] expected = {{"Rice", "5", "4"}, {"Meat", "7", "96"}};
        for (int i = 0; i < 2; i++) {
            menuitems._itemvalue v = row(mi, i);
            assertEquals(expected[i][0], v.CheckBox1.getText());
            assertEquals(expected[i][1], v.lbl1_1.getText());
            // lbl1 ends with the price after a space, and the row total lblt1 starts equal to the
            // price because the quantity is 1.
            assertTrue(v.lbl1.getText().endsWith(" " + expected[i][1]));
            assertEquals(expected[i][1], v.lblt1.getText());
            ImageView image = rows(mi).getChildAt(i).findViewById(R.id.imageitemoreder);
            assertEquals(Integer.parseInt(expected[i][2]), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        }
        // No order is passed in, so the screen starts a new one, 42.
        assertEquals("42", mi._order_id.getText());
        // With an empty cart the badge is hidden, a filled category hides the status label, and
        // pay stays disabled until some item is pending.
        assertFalse(mi._lblcart.getVisible());
        assertFalse(mi._lbl_status.getVisible());
        assertFalse(mi._btnpay.getObject().isEnabled());
    }

    @Test
    public void openCartKeepsItsOrderAndEmptyCategoryShowsStatus() throws Exception {
        shop();
        // A non-empty order "7" that is passed in is kept instead of being replaced by a new
        // number, and cart "2" shows the badge.
        menuitems mi = kabsah("2", "7");
        assertEquals("7", mi._order_id.getText());
        assertTrue(mi._lblcart.getVisible());
        // check_p_details, queued as the app queues its delayed calls, replaces the shown order
        // with its argument, here 8; Screens.idle lets the queued call run.
        Common.CallSubDelayed2(menuitems.processBA, menuitems.getObject(), "check_p_details", "8");
        Screens.idle();
        assertEquals("8", mi._order_id.getText());
        // the store of main's tile has no products
        Screens.reset();
        Screens.open(main.class);
        // _images_click opens menuitems straight from main, for a store category whose type starts
        // with "My Store" and which has no product rows.
        main._images_click();
        mi = (menuitems) Screens.follow();
        assertTrue(mi._lblproduct_type.getText().startsWith("My Store"));
        assertTrue(mi._lbl_status.getVisible());
        assertFalse(mi._clv2._asview().getVisible());
        // No order is handed over on this path, so a new number, 42, is shown.
        assertEquals("42", mi._order_id.getText());
    }

    @Test
    public void otherCallersListTheirCategory() throws Exception {
        shop();
        // Cone uses ICE as both name and type, the category that ice_cream lists when given empty
        // arguments.
        Screens.sql("INSERT INTO tbl_products VALUES ('Cone', ?, ?, 3, 'pc', 5, 1, '')", ICE, ICE);
        // Each entry holds the sub name, its two arguments, the one product expected and the
        // expected title; check_product_details and show_products_types both take a name and a
        // type and list Tea under Coffee.
        String[][] calls = {{"ice_cream", "", "", "Cone", ICE}, {"check_product_details", "Coffee", "Hot", "Tea", "Coffee"},
                {"show_products_types", "Coffee", "Hot", "Tea", "Coffee"}};
        for (String[] c : calls) {
            Screens.reset();
            Screens.open(mainpage.class);
            // The sub is queued for menuitems from mainpage's process, as mainpage queues it, and
            // Screens.follow picks up the screen that starts.
            Common.CallSubDelayed3(mainpage.processBA, menuitems.getObject(), c[0], c[1], c[2]);
            menuitems mi = (menuitems) Screens.follow();
            assertEquals(1, rows(mi).getChildCount());
            assertEquals(c[3], row(mi, 0).CheckBox1.getText());
            assertEquals(c[4], mi._lblproduct_name.getText());
        }
    }

    @Test
    public void tickTakesStockAndAddsAPendingRowUntickDeletesItAndReturnsTheStock() throws Exception {
        shop();
        menuitems mi = kabsah("", "");
        menuitems._itemvalue rice = row(mi, 0);
        // Ticking Rice takes stock from 3 to 2 and writes a pending row under order 42; 2 is still
        // above threshold 1, so no dialog appears.
        rice.CheckBox1.getObject().performClick();
        Screens.idle();
        assertEquals("2", stock("Rice"));
        assertEquals("42", pending("p_id", "Rice"));
        // The pending row stores the name, the type, quantity 1 in p_price, cost 5 in p_cost and
        // today's date as yyyy/MM/dd, which the test formats the same way.
        assertEquals(HOME + "|" + KABSAH + "|1|5|" + new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                Screens.query("SELECT p_name||'|'||p_type||'|'||p_price||'|'||p_cost||'|'||p_date FROM tbl_purchase WHERE p_item='Rice' AND p_status='0'"));
        assertEquals("1", mi._lblcart.getText());
        assertTrue(mi._lblcart.getVisible());
        assertEquals("5", mi._lbl_sum.getText());
        assertTrue(rice.btn_add.getVisible());
        assertTrue(mi._btnpay.getObject().isEnabled());
        assertNull(ShadowDialog.getLatestDialog());

        // Unticking deletes the pending row and puts the unit back, so stock returns to 3 and both
        // the cart and the sum read 0.
        rice.CheckBox1.getObject().performClick();
        Screens.idle();
        assertNull(pending("p_id", "Rice"));
        assertEquals("3", stock("Rice"));
        assertEquals("0", mi._lblcart.getText());
        assertEquals("0", mi._lbl_sum.getText());
        assertFalse(rice.btn_add.getVisible());
    }

    @Test
    public void lowStockWarnsAndNoStockRefuses() throws Exception {
        shop();
        // With stock 2 and threshold 1, a tick leaves 1, which reaches the threshold: the
        // running-out message shows, but the row is still stored with cost 5.
        Screens.sql("UPDATE tbl_products SET p_count=2 WHERE Item_name='Rice'");
        menuitems mi = kabsah("", "");
        row(mi, 0).CheckBox1.getObject().performClick();
        Screens.idle();
        assertTrue(Screens.dialog().contains(RUNNING_OUT));
        assertEquals("5", pending("p_cost", "Rice"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        menuitems._itemvalue meat = row(mi, 1);
        // Meat has stock 0, so its tick is refused: no pending row, stock unchanged, checkbox
        // cleared and plus hidden.
        meat.CheckBox1.getObject().performClick();
        Screens.idle();
        assertTrue(Screens.dialog().contains(NOT_AVAILABLE));
        assertNull(pending("p_id", "Meat"));
        assertEquals("0", stock("Meat"));
        assertFalse(meat.CheckBox1.getChecked());
        assertFalse(meat.btn_add.getVisible());
    }

    @Test
    public void plusMinusAndTypedQuantity() throws Exception {
        shop();
        menuitems mi = kabsah("", "");
        menuitems._itemvalue rice = row(mi, 0);
        rice.CheckBox1.getObject().performClick();
        // Plus on quantity 1 gives 2: the row total is 2 × 5 = 10, the stored row reads 2|10, and
        // stock goes 3 → 2 → 1 (one for the tick, one for plus).
        rice.btn_add.getObject().performClick();
        Screens.idle();
        assertEquals("2", rice.txt1.getText());
        assertTrue(rice.lblt1.getText().endsWith(" 10"));
        assertEquals("2|10", pending("p_price||'|'||p_cost", "Rice"));
        assertEquals("1", stock("Rice"));
        assertEquals("10", mi._lbl_sum.getText());

        // minus gives the unit back, also when the rest of the stock has gone
        Screens.sql("UPDATE tbl_products SET p_count=0 WHERE Item_name='Rice'");
        // Minus does not depend on stock: quantity goes 2 → 1, cost goes to 5, and the unit goes
        // back, so stock goes from 0 to 1.
        rice.btn_min.getObject().performClick();
        Screens.idle();
        assertEquals("1", rice.txt1.getText());
        assertTrue(rice.lblt1.getText().endsWith(" 5"));
        assertEquals("1|5", pending("p_price||'|'||p_cost", "Rice"));
        assertEquals("1", stock("Rice"));
        assertEquals("5", mi._lbl_sum.getText());

        // no stock left: the quantity goes back with the message
        Screens.sql("UPDATE tbl_products SET p_count=0 WHERE Item_name='Rice'");
        // With stock 0, plus is refused, so quantity stays 1 and the stored row stays 1|5.
        rice.btn_add.getObject().performClick();
        Screens.idle();
        assertEquals("1", rice.txt1.getText());
        assertTrue(Screens.dialog().contains(NOT_AVAILABLE));
        assertEquals("1|5", pending("p_price||'|'||p_cost", "Rice"));
        assertEquals("5", mi._lbl_sum.getText());

        // a cleared quantity stores nothing
        rice.txt1.setText("");
        // The Done action on empty text leaves the stored row at 1|5.
        rice.txt1.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
        assertEquals("1|5", pending("p_price||'|'||p_cost", "Rice"));

        rice.txt1.setText("4");
        // A typed 4 stores quantity 4 and cost 4 × 5 = 20; stock is not asserted on this path.
        rice.txt1.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
        assertEquals("4|20", pending("p_price||'|'||p_cost", "Rice"));
        assertTrue(rice.lblt1.getText().endsWith("20"));
    }

    @Test
    public void searchListsTheCategoryProductsHoldingTheText() throws Exception {
        shop();
        menuitems mi = kabsah("", "");
        // The text filters within the category: "ic" matches Rice only, since Meat doesn't contain
        // it and Tea lies outside the category.
        mi._txtuname1.getObject().setText("ic");
        Screens.idle();
        assertEquals(1, rows(mi).getChildCount());
        assertEquals("Rice", row(mi, 0).CheckBox1.getText());
        // "Tea" exists only in another category, so the list empties and the status label shows.
        mi._txtuname1.getObject().setText("Tea");
        Screens.idle();
        assertEquals(0, rows(mi).getChildCount());
        assertTrue(mi._lbl_status.getVisible());
    }

    @Test
    public void continueKeepsTheOrderForMenusFastAndMain() throws Exception {
        shop();
        menuitems mi = kabsah("", "");
        row(mi, 0).CheckBox1.getObject().performClick();
        // Continue finishes the screen, copies cart "1" and order "42" into the statics of menus
        // and fast, then starts main, whose badge shows the count.
        mi._btncontinue.getObject().performClick();
        assertTrue(mi.isFinishing());
        assertEquals("1", menus._cart_no);
        assertEquals("42", menus._orde_no);
        assertEquals("1", fast._cart_no);
        assertEquals("42", fast._orde_no);
        main m = (main) Screens.follow();
        assertEquals("1", m._lblcart.getText());
        assertTrue(m._lblcart.getVisible());
    }

    @Test
    public void cancelReturnsStockAndDropsPendingRows() throws Exception {
        shop();
        // Meat gets stock 4 so that it can be ticked here.
        Screens.sql("UPDATE tbl_products SET p_count=4 WHERE Item_name='Meat'");
        menuitems mi = kabsah("", "");
        menuitems._itemvalue rice = row(mi, 0);
        rice.CheckBox1.getObject().performClick();
        rice.btn_add.getObject().performClick();
        row(mi, 1).CheckBox1.getObject().performClick();
        // Cancel returns every pending unit (Rice 1 + 2 = 3, Meat 3 + 1 = 4), drops the pending
        // rows and starts mainpage.
        mi._btncancel.getObject().performClick();
        assertEquals("3", stock("Rice"));
        assertEquals("4", stock("Meat"));
        assertNull(pending("p_id", "Rice"));
        assertTrue(mi.isFinishing());
        assertEquals("mainpage", Screens.started());
        // a laundry category (food_menu 2) goes back to main
        Screens.reset();
        main m = Screens.open(main.class);
        // _imagel_click reaches the laundry section; its _btnchicken opens a category whose cancel
        // leads to main instead.
        main._imagel_click();
        menus s = (menus) Screens.follow();
        leave(m);
        s._btnchicken.getObject().performClick();
        ((menuitems) Screens.follow())._btncancel.getObject().performClick();
        assertEquals("main", Screens.started());
    }

    @Test
    public void payAddItemsBadgeAndCountHandOn() throws Exception {
        shop();
        menuitems mi = kabsah("2", "7");
        // Pay passes order 7, cart 2 and the category's name and type into the statics of
        // display_items, and finishes this screen.
        mi._btnpay.getObject().performClick();
        Screens.follow();
        assertEquals("7|2|" + HOME + "|" + KABSAH, display_items._orde_no + "|" + display_items._cart_no + "|"
                + display_items._product_name + "|" + display_items._product_type);
        assertTrue(mi.isFinishing());

        Screens.reset();
        mi = kabsah("2", "7");
        // imageview3 opens add_items with only the category name and type handed on.
        mi._imageview3.getObject().performClick();
        Screens.follow();
        assertEquals(HOME + "|" + KABSAH, add_items._product_name + "|" + add_items._product_type);

        Screens.reset();
        mi = kabsah("3", "8");
        // The badge opens display_items with the order and cart, here 8 and 3.
        mi._lblcart.getObject().performClick();
        Screens.follow();
        assertEquals("8|3", display_items._orde_no + "|" + display_items._cart_no);

        Screens.reset();
        mi = kabsah("3", "8");
        // _lbltotal starts report and finishes the screen; report is not followed.
        mi._lbltotal.getObject().performClick();
        assertEquals("report", Screens.started());
        assertTrue(mi.isFinishing());
    }
}
