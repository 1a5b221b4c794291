/*
 * Walks the restaurant branch from main: the restaurant category opens mainpage, whose buttons
 * open menus or menuitems. Two products are added and ticked to put two lines in the cart. The
 * test then checks that the cart count and order number are carried to each screen and back to
 * main. mainpage keeps them in static fields, read here from the class.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    @Test
    public void restaurantPageOpensItsSectionsWithTheCartAndGoesBack() throws Exception {
        Screens.open(main.class);
        // _imager_click is static and is called directly, not through a view tap.
        main._imager_click();
        mainpage p = (mainpage) Screens.follow();
        p._btnfood.getObject().performClick();
        assertTrue(p.isFinishing());
        menus s = (menus) Screens.follow();
        assertTrue(s._lblstatus.getText().startsWith("Fast Food"));
        s._btnmeet.getObject().performClick();
        menuitems mi = (menuitems) Screens.follow();
        for (String name : new String[] {"Cheese", "Double"}) {
            // Each save asks a question, and No is set up as its answer; the save then returns to
            // a new menuitems screen, which replaces mi.
            add_items a = AddItemsTest.form(mi, name, "", "", "5", "");
            Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
            a._btnsave.getObject().performClick();
            mi = (menuitems) Screens.follow();
        }
        MenuItemsTest.row(mi, 0).CheckBox1.getObject().performClick();
        MenuItemsTest.row(mi, 1).CheckBox1.getObject().performClick();
        mi._btncontinue.getObject().performClick();
        main m = (main) Screens.follow();
        // Continue returns to main with the cart badge at 2, one per ticked product.
        assertEquals("2", m._lblcart.getText());
        String order = m._lblp_id.getText();

        main._imager_click();
        p = (mainpage) Screens.follow();
        assertEquals("2|" + order, mainpage._cart_no + "|" + mainpage._orde_no);
        p._btndrinks.getObject().performClick();
        s = (menus) Screens.follow();
        assertTrue(s._lblstatus.getText().startsWith("Juices"));
        assertEquals("2|" + order, s._lblcart.getText() + "|" + s._order_id.getText());
        assertTrue(s._lblcart.getVisible());
        s._imageview3.getObject().performClick();
        p = (mainpage) Screens.follow();
        p._btnback.getObject().performClick();
        m = (main) Screens.follow();
        // Going back from menus and then from mainpage keeps both values in main.
        assertEquals("2|" + order, m._lblcart.getText() + "|" + m._lblp_id.getText());

        main._imager_click();
        ((mainpage) Screens.follow())._btnothers_food.getObject().performClick();
        mi = (menuitems) Screens.follow();
        assertTrue(mi._lblproduct_type.getText().startsWith("Other Foods"));
        assertEquals("2|" + order, mi._lblcart.getText() + "|" + mi._order_id.getText());
    }
}
