/*
 * Tests main, the start screen: counters and title read from the database, the tiles and side menu
 * that launch other screens, the trial limit, the shop name and logo panel, the cart badge, and
 * the category handlers. Tests that need data open and finish main once so its startup has run,
 * write rows with SQL, then open main again so it reads them. tiles and collectTiles find the
 * tiles as the ImageViews that carry a tag.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /** Opens main, inserts orders (status per entry), and opens main again, as a returning user. */
    private main reopenWithOrders(String... statuses) {
        Screens.open(main.class).finish();
        // Each status becomes its own order, numbered from 1, with a single tea line.
        for (int i = 0; i < statuses.length; i++)
            Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_status) VALUES (?, 'tea', 1, 5, ?)", i + 1, statuses[i]);
        return Screens.open(main.class);
    }

    private static List<ImageView> tiles(Activity a) {
        List<ImageView> out = new ArrayList<>();
        collectTiles(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTiles(View v, List<ImageView> out) {
        // Any tag counts, so every tagged ImageView in the window is a tile; the walk is
        // depth-first, giving the tiles in layout order.
        if (v instanceof ImageView && v.getTag() != null)
            out.add((ImageView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collectTiles(((ViewGroup) v).getChildAt(i), out);
    }

    private static ImageView tile(Activity a, String tag) {
        for (ImageView v : tiles(a))
            if (tag.equals(v.getTag()))
                return v;
        // A missing tile fails the test by name instead of returning null.
        throw new AssertionError("no tile " + tag);
    }

    @Test
    public void freshInstallShowsDateCountsLogoAndTiles() {
        main m = Screens.open(main.class);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), m._lbldate.getText());
        assertEquals("0", m._lbltotal.getText());
        assertEquals("0", m._lbltotallater.getText());
        assertTrue(m._imageview1.getVisible());
        assertNotNull(m._imageview1.getObject().getDrawable());
        // With no saved logo, the default image shows and the shop logo stays hidden.
        assertFalse(m._imageshop_main.getVisible());
        List<String> tags = new ArrayList<>();
        for (ImageView v : tiles(m))
            tags.add((String) v.getTag());
        // Only these three tiles carry tags on a fresh install; the category images are hidden.
        assertEquals(List.of("settings", "reports", "info"), tags);
        assertFalse(m._imager.getVisible());
        assertFalse(m._images.getVisible());
        assertFalse(m._lblcart.getVisible());
    }

    @Test
    public void countsAndShopNameFollowTheDatabase() {
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop'");
        // The cast spreads each pair as the id and status arguments.
        for (String[] row : new String[][] {{"1", "1"}, {"1", "1"}, {"2", "1"}, {"3", "2"}})
            Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_status) VALUES (?, 'tea', ?)", (Object[]) row);
        main m = Screens.open(main.class);
        // Counts are per order, not per line. Orders 1 and 2 have status 1, giving 2, even though
        // order 1 has two lines; order 3 alone has status 2, giving 1.
        assertEquals("2", m._lbltotal.getText());
        assertEquals("1", m._lbltotallater.getText());
        assertEquals("Corner Shop", m.getTitle().toString());
    }

    @Test
    public void tilesOpenSettingsReportsAndAbout() {
        String[][] cases = {{"settings", "jrd"}, {"reports", "report"}, {"info", "about"}};
        for (String[] c : cases) {
            main m = Screens.open(main.class);
            tile(m, c[0]).performClick();
            assertEquals(c[1], Screens.started());
            // Each tile launches its screen and closes main.
            assertTrue(m.isFinishing());
        }
    }

    @Test
    public void menuTogglesAndItsButtonsOpenScreens() {
        main m = Screens.open(main.class);
        m._lblstatus_mainpage.getObject().performClick();
        assertTrue(m._menu.getVisible());
        m._lblstatus_mainpage.getObject().performClick();
        assertFalse(m._menu.getVisible());
        String[][] cases = {{"btnhome", "fast"}, {"btnalng", "bill"}, {"btnsend", "emp"}, {"btninfo", "about"}};
        for (String[] c : cases) {
            m = Screens.open(main.class);
            m._lblstatus_mainpage.getObject().performClick();
            // Menu buttons are looked up by their resource id names.
            m.findViewById(m.getResources().getIdentifier(c[0], "id", m.getPackageName())).performClick();
            assertEquals(c[1], Screens.started());
            assertFalse(m._menu.getVisible());
        }
    }

    @Test
    public void trialEndsAfterTenOrdersWithoutCertificate() throws Exception {
        // Eleven orders exceed the trial while ten still open the sale screen, so the limit lies
        // between them.
        main m = reopenWithOrders("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
        assertEquals("11", m._lbltotal.getText());
        Screens.pressLater(0);
        m._btnhome.getObject().performClick();
        // A dialog shows instead of a launch, and main stays open.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(Screens.started());
        assertFalse(m.isFinishing());
        // the category handlers are behind the same check
        Screens.pressLater(0);
        main._imager_click();
        assertNull(Screens.started());
    }

    @Test
    public void tenOrdersStillOpenTheSaleScreen() {
        main m = reopenWithOrders("1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
        m._btnhome.getObject().performClick();
        assertEquals("fast", Screens.started());
    }

    @Test
    public void countersOpenReportAndPayLater() {
        main m = Screens.open(main.class);
        m._lbltotal.getObject().performClick();
        assertEquals("report", Screens.started());
        m = Screens.open(main.class);
        m._lbltotallater.getObject().performClick();
        // With no pay-later orders, a Note dialog shows instead of a launch.
        assertNull(Screens.started());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.dialog().contains("Note"));
        // One order with status 2 is enough to open pay_later.
        m = reopenWithOrders("2");
        m._lbltotallater.getObject().performClick();
        assertEquals("pay_later", Screens.started());
    }

    @Test
    public void shopNameAndLogoWithPrivilegeOne() throws Exception {
        main m = Screens.open(main.class);
        // The privilege is written after main has started, yet the long press sees it, so it is
        // read at press time.
        Screens.sql("UPDATE tbl_settings SET s_priv='1'");
        m._imageview1.getObject().performLongClick();
        assertTrue(m._paneltitle.getVisible());
        m._txttitle.setText("Corner Shop");
        m._btntitle.getObject().performClick();
        assertEquals("Corner Shop", m.getTitle().toString());
        assertEquals("Corner Shop", Screens.query("SELECT s_name FROM tbl_settings"));
        assertFalse(m._paneltitle.getVisible());
        // Saving the title goes on to start an image chooser for the logo.
        Intent chooser = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = new File(m.getCacheDir(), "picked.png");
        // A bundled asset is copied in so the picked file holds a real image.
        try (FileOutputStream out = new FileOutputStream(picture);
             java.io.InputStream in = m.getAssets().open("m_store.png")) {
            in.transferTo(out);
        }
        shadowOf(m).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked image is stored as Shop_Logo.jpg, and main swaps the default image for it.
        assertTrue(new File(m.getFilesDir(), "Shop_Logo.jpg").exists());
        assertTrue(m._imageshop_main.getVisible());
        assertFalse(m._imageview1.getVisible());
        // the logo stays on the next start
        m = Screens.open(main.class);
        assertTrue(m._imageshop_main.getVisible());
    }

    @Test
    public void noPanelWithoutPrivilegeOne() {
        main m = Screens.open(main.class);
        m._imageview1.getObject().performLongClick();
        assertFalse(m._paneltitle.getVisible());
        assertTrue(Screens.dialog().contains("No Access"));
    }

    @Test
    public void cartBadgeHandsOrderToTheCart() throws Exception {
        main m = Screens.open(main.class);
        // CallSubDelayed3 queues check_card_count with cart "3" and order "7", and it runs only
        // once queued work is processed at idle.
        anywheresoftware.b4a.keywords.Common.CallSubDelayed3(main.processBA, main.getObject(), "check_card_count", "3", "7");
        Screens.idle();
        assertTrue(m._lblcart.getVisible());
        assertEquals("3", m._lblcart.getText());
        m._lblcart.getObject().performClick();
        // Tapping the badge opens display_items with the order and cart numbers in its static
        // fields.
        display_items d = (display_items) Screens.follow();
        assertEquals("7", display_items._orde_no);
        assertEquals("3", display_items._cart_no);
        // A cart count of "0" hides the badge.
        main._check_card_count("0", "7");
        assertFalse(m._lblcart.getVisible());
    }

    @Test
    public void categoryHandlersHandOn() throws Exception {
        String[][] cases = {{"imager", "mainpage"}, {"images", "menuitems"}, {"imagel", "menus"}, {"imagev", "menus"}, {"imageh", "menuitems"}};
        for (String[] c : cases) {
            Screens.reset();
            main m = Screens.open(main.class);
            // Each handler is a public static method named "_" + view + "_click", called by
            // reflection after a fresh reset each round.
            main.class.getMethod("_" + c[0] + "_click").invoke(null);
            assertEquals(c[1], Screens.started());
        }
        // with a category entry in tbl_test, the store list of menus
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (5, 'Laundry', 'Shirts')");
        Screens.reset();
        Screens.open(main.class);
        main._imagel_click();
        menus s = (menus) Screens.follow();
        assertEquals("Shirts", main._pro_name);
        assertTrue(s._listview1.getSize() > 0);
    }
}
