/*
 * Tests the order detail screen that the report screen opens when an order row is tapped: its
 * lines, VAT and payment, deleting an order with its stock returned, printing an invoice, and
 * going back. Every test reaches it through openOrder, which drives report with a given privilege
 * string and a range from 2020 to today, so the data are ReportTest's fixed orders. The tests
 * treat the privilege string as a set of digits, and deleting needs a 7 among them.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

/** display_report, opened as report opens it (ReportTest's orders: 1 tea 2/10 and cake 1/7.5 cash, 2 tea 1/5 card with 15% VAT, 3 in 2020). */
@RunWith(RobolectricTestRunner.class)
public class DisplayReportTest {
    /**
     * The two dates are joined with no separator, which is how the screen's date label shows the
     * range.
     */
    static final String RANGE = "2020/01/01" + ReportTest.TODAY;

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /** Opens the report with the given privileges, lists the orders since 2020 and taps the order (3, 2, 1 from the top). */
    private static display_report openOrder(String priv, int order) {
        report r = ReportTest.openReport(priv);
        ReportTest.range(r, "2020/01/01", ReportTest.TODAY);
        r._chkr2.getObject().performClick();
        // The position is 3 - order because the list shows the newest order first, so order 1 sits
        // at position 2.
        r._listview1.getObject().performItemClick(null, 3 - order, 3 - order);
        return (display_report) Screens.follow();
    }

    private static String count(String q) {
        return Screens.query(q);
    }

    @Test
    public void listsTheOrdersLinesVatTotalAndPayment() throws Exception {
        display_report d = openOrder("", 1);
        assertEquals("1", d._lblpnumber.getText());
        assertEquals(RANGE, d._strdatetxt.getText());
        // The last row holds VAT, total and payment: order 1 has no VAT and totals 10 + 7.5 =
        // 17.5.
        assertEquals(List.of("tea 2 10", "cake 1 7.5", "0 17.5 cash"), ReportTest.rows(d._listview1));
        assertEquals("Corner Shop", d.getTitle().toString());
        // an order with VAT
        display_report._check_product_details("2", RANGE);
        // After the static loader reloads the same screen with order 2, 15% VAT on 5 gives 0.75,
        // shown without its leading zero, and the total is 5 + 0.75 = 5.75.
        assertEquals(List.of("tea 1 5", ".75 5.75 card"), ReportTest.rows(d._listview1));
    }

    @Test
    public void deleteWithPrivilegeSevenReturnsTheStock() {
        display_report d = openOrder("7", 1);
        d._btndelete.getObject().performClick();
        // The deleted quantities go back into stock: tea becomes 10 + 2 = 12, and cake rises by
        // its 1 to 5.
        assertEquals("12", count("SELECT p_count FROM tbl_products WHERE Item_name='tea'"));
        assertEquals("5", count("SELECT p_count FROM tbl_products WHERE Item_name='cake'"));
        assertEquals("0", count("SELECT count(*) FROM tbl_purchase WHERE p_id=1"));
        // Order 1's two lines are gone, and the other orders' lines stay.
        assertEquals("3", count("SELECT count(*) FROM tbl_purchase"));
        assertEquals("report", Screens.started());
        assertTrue(d.isFinishing());
    }

    @Test
    public void deleteOfAnItemNoLongerInProductsStillDropsTheOrder() {
        display_report d = openOrder("7", 1);
        // With the cake product gone, its line has no stock to return, yet tea is still restored
        // and the whole order is still removed.
        Screens.sql("DELETE FROM tbl_products WHERE Item_name='cake'");
        d._btndelete.getObject().performClick();
        assertEquals("12", count("SELECT p_count FROM tbl_products WHERE Item_name='tea'"));
        assertEquals("0", count("SELECT count(*) FROM tbl_purchase WHERE p_id=1"));
    }

    @Test
    public void noDeleteWithoutPrivilegeSeven() {
        // Every privilege digit except 7 is present, so the refusal comes from the missing 7
        // alone.
        display_report d = openOrder("1234568", 1);
        d._btndelete.getObject().performClick();
        assertTrue(Screens.dialog().contains("No Access"));
        assertEquals("2", count("SELECT count(*) FROM tbl_purchase WHERE p_id=1"));
        assertEquals("10", count("SELECT p_count FROM tbl_products WHERE Item_name='tea'"));
        assertEquals("report", Screens.started());
    }

    @Test
    public void yesPrintsTheInvoiceThenRefreshesMain() throws Exception {
        display_report d = openOrder("", 1);
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        d._lblpnumber.getObject().performClick();
        String text = ReportTest.pdf("Invoice_1.pdf");
        assertTrue(text.startsWith("Corner Shop\nMain Street 5\nVAT 300\n Order # 1\n Date : " + ReportTest.TODAY + "\n"));
        // seq, item, quantity X price, amount
        assertTrue(text.contains("\n1tea2X510\n2cake1X7.57.5\nTotal Cost:17.5 "));
        assertTrue(text.contains("\nTotal Amount:17.5 ") && text.endsWith("Thanks\n"));
        // The printed file is the invoice just written in the app's files folder, logged under the
        // Printer tag.
        assertEquals("Printing: " + new File(d.getFilesDir(), "Invoice_1.pdf"), ShadowLog.getLogsForTag("Printer").get(0).msg);
        // Main is refreshed only after queued work runs: before idle this screen is still open,
        // and after it the screen has finished and main shows 3 orders.
        assertFalse(d.isFinishing());
        Screens.idle();
        assertTrue(d.isFinishing());
        main m = (main) Screens.follow();
        assertEquals("3", m._lbltotal.getText());
    }

    @Test
    public void vatTotalOfAThousandOrMorePrints() throws Exception {
        display_report d = openOrder("", 2);
        // Adds a 1000 line to order 2, making its total 5 + 1000 = 1005 before VAT.
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_date, p_status, p_per) VALUES (2, 'tv', 1, 1000, ?, '1', 15)", ReportTest.TODAY);
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        d._lblpnumber.getObject().performClick();
        // 1005 plus 15% VAT of 150.75 is 1155.75, expected as plain digits with no thousands
        // separator.
        assertTrue(ReportTest.pdf("Invoice_1.pdf").contains("\nTotal Amount:1155.75 "));
    }

    @Test
    public void noPrintsNothing() {
        display_report d = openOrder("", 1);
        Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
        d._lblpnumber.getObject().performClick();
        Screens.idle();
        assertFalse(new File(d.getFilesDir(), "Invoice_1.pdf").exists());
        assertTrue(ShadowLog.getLogsForTag("Printer").isEmpty());
        assertFalse(d.isFinishing());
        assertNull(Screens.started());
    }

    @Test
    public void backRestoresTheRangeAndTheOrderReport() {
        display_report d = openOrder("", 2);
        d._imageview3.getObject().performClick();
        assertTrue(d.isFinishing());
        report r = (report) Screens.follow();
        // The range survives the round trip through report's static date fields.
        assertEquals(RANGE, report._f_date + report._t_date);
        assertEquals("01", r._edittext1.getText());
        assertTrue(r._chkr2.getChecked() && !r._chkr1.getChecked());
        // Each row is order number, total quantity and total: order 1 has 2 + 1 = 3 items for
        // 17.5, and order 2 has one item for 5.75 with VAT.
        assertEquals(List.of("3 3 15", "2 1 5.75", "1 3 17.5"), ReportTest.rows(r._listview1));
    }
}
