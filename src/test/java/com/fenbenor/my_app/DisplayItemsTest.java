/*
 * Drives a cart from the menu items screen through the cart screen to payment and back, checking
 * what each screen shows. Two products are ticked, and one of them also gets its add button, then
 * pay opens display_items. Its pay button opens payment_page, whose back image reopens
 * display_items. Order and cart numbers travel in display_items' static fields, so the asserts
 * read them from the class rather than the instance.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayItemsTest {
    /** The row texts "quantity: " and "total :". */
    static final String QTY = "\u0627\u0644\u0643\u0645\u064a\u0629: ", TOTAL = "\u0627\u0644\u0645\u062c\u0645\u0648\u0639 :";

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    @Test
    public void cartListsThePendingLinesAndHandsTheOrderToPaymentPage() throws Exception {
        MenuItemsTest.shop();
        Screens.sql("INSERT INTO tbl_products VALUES ('Salad', ?, ?, 4, 'kg', 5, 1, '')", MenuItemsTest.HOME, MenuItemsTest.KABSAH);
        menuitems mi = MenuItemsTest.kabsah("", "");
        MenuItemsTest.row(mi, 0).CheckBox1.getObject().performClick();
        menuitems._itemvalue rice = MenuItemsTest.row(mi, 1);
        rice.CheckBox1.getObject().performClick();
        rice.btn_add.getObject().performClick();
        Screens.idle();
        mi._btnpay.getObject().performClick();
        display_items d = (display_items) Screens.follow();
        assertNull(Screens.started());
        // The cart number counts lines, not units: two lines holding 2 + 1 = 3 units give 2.
        assertEquals("42|2", display_items._orde_no + "|" + display_items._cart_no);
        assertEquals(MenuItemsTest.KABSAH, display_items._product_type);
        // Either order is accepted, since nothing this test sets up fixes the list's row order.
        assertTrue(JrdTest.rows(d._listview1.getObject()).equals("Salad;Rice;") || JrdTest.rows(d._listview1.getObject()).equals("Rice;Salad;"));
        String shown = Screens.texts(d);
        assertTrue(shown.contains(QTY + "2    " + TOTAL + "10"));
        assertTrue(shown.contains(QTY + "1    " + TOTAL + "4"));
        // The footer sums the line totals: 10 + 4 = 14.
        assertEquals(TOTAL + "14", d._lbltotal.getText());

        d._btnpay.getObject().performClick();
        assertTrue(d.isFinishing());
        payment_page p = (payment_page) Screens.follow();
        assertEquals("42|2|14", p._lblpnumber.getText() + "|" + p._lblcart.getText() + "|" + p._txttotal.getText());

        p._imageview3.getObject().performClick();
        display_items back = (display_items) Screens.follow();
        // Back from payment shows the same lines and total, so opening payment leaves the pending
        // lines in place.
        assertEquals(JrdTest.rows(d._listview1.getObject()), JrdTest.rows(back._listview1.getObject()));
        assertEquals(TOTAL + "14", back._lbltotal.getText());
    }
}
