/*
 * Robolectric tests of the payment_page checkout screen, driven through its public widget fields.
 * Each test builds pending order 7 with checkout, then taps switches, types into fields or presses
 * buttons. It then checks the shown numbers, the rows in tbl_purchase and tbl_settings, the
 * invoice PDF read back with PDFBox, the Printer log and which screen is started next. A tap that
 * ends in a modal confirm dialog needs its answer queued with Screens.pressLater first and
 * Screens.idle afterwards. Privileges are set by writing main._priv_type just before the guarded
 * tap.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {
    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /**
     * Opens main, leaves it with order 7 pending (one line per cost, at status '0'), and opens the
     * checkout the way the cart screen does, with a cart count of 2.
     */
    private payment_page checkout(String... costs) throws Exception {
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        Screens.idle();
        for (int i = 0; i < costs.length; i++)
            Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_status) VALUES (7, ?, 2, ?, '0')", "item" + i, costs[i]);
        // main is paused and stopped first, so it is no longer in front when the delayed call asks
        // for payment_page.
        c.pause().stop();
        // BA keeps delayed calls for a screen that is not in front in a per-class queue and
        // delivers them after that screen's activity_resume; follow() opens the screen the call
        // asked to start.
        Common.CallSubDelayed3(main.processBA, payment_page.getObject(), "check_product_details", "7", "2");
        return (payment_page) Screens.follow();
    }

    /**
     * Firing the done action after setText makes the field's editor-action handling run, which the
     * recalculation checks rely on.
     */
    private static void enter(anywheresoftware.b4a.objects.EditTextWrapper field, String text) {
        EditText t = field.getObject();
        t.setText(text);
        t.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String pdfText(File f) throws Exception {
        try (PDDocument d = Loader.loadPDF(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    /**
     * An empty result means nothing was sent to print; otherwise the tests look for the PDF path
     * in it.
     */
    private static String printerLog() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Printer"))
            sb.append(item.msg).append('\n');
        return sb.toString();
    }

    @Test
    public void openShowsOrderTotalsDateCountLogoAndShopName() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop'");
        // Order 3 is already completed (status '1'), so the count label should read 1 while order
        // 7 is still pending.
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_status) VALUES (3, 'tea', 1, 5, '1')");
        payment_page p = checkout("120", "80");
        assertEquals("7", p._lblpnumber.getText());
        assertTrue(p._lblcart.getVisible());
        assertEquals("2", p._lblcart.getText());
        // 120 + 80 = 200; with VAT off its amount is 0, so the grand total and the suggested
        // payment equal 200 and the balance is 0.
        assertEquals("200", p._txttotal.getText());
        assertEquals("0", p._txtper_total.getText());
        assertEquals("200", p._txt_total1.getText());
        assertEquals("200", p._txtpay.getText());
        assertEquals("0", p._txtbal.getText());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), p._lbldate.getText());
        assertEquals("1", p._lbltotal.getText());
        assertTrue(p._imageview1.getVisible());
        assertNotNull(p._imageview1.getObject().getDrawable());
        assertFalse(p._imageshop_main.getVisible());
        assertEquals("Corner Shop", p.getTitle().toString());
    }

    @Test
    public void emptyOrZeroCartHidesTheBadge() throws Exception {
        payment_page p = checkout("5");
        for (String count : new String[] {"0", ""}) {
            // The static sub is called again on the open screen; both a zero and an empty cart
            // count must hide the badge.
            payment_page._check_product_details("7", count);
            assertFalse(p._lblcart.getVisible());
        }
    }

    @Test
    public void vatSwitchPercentageAndBalance() throws Exception {
        payment_page p = checkout("120", "80");
        // Turning VAT on defaults to 15 percent: 15% of 200 is 30, so the grand total and payment
        // are 230; the second click turns it off and restores 0, 0 and 200.
        p._sw_per.getObject().performClick();
        assertEquals("15", p._txtpercent.getText());
        assertEquals("30", p._txtper_total.getText());
        assertEquals("230", p._txt_total1.getText());
        assertEquals("230", p._txtpay.getText());
        p._sw_per.getObject().performClick();
        assertEquals("0", p._txtpercent.getText());
        assertEquals("0", p._txtper_total.getText());
        assertEquals("200", p._txt_total1.getText());
        assertEquals("200", p._txtpay.getText());
        p._sw_per.getObject().performClick();
        // A typed rate of 5 replaces 15: 5% of 200 is 10, total 210, and paying 250 leaves 250 −
        // 210 = 40.
        enter(p._txtpercent, "5");
        assertEquals("10", p._txtper_total.getText());
        assertEquals("210", p._txt_total1.getText());
        assertEquals("210", p._txtpay.getText());
        enter(p._txtpay, "250");
        assertEquals("40", p._txtbal.getText());
        // a grand total of a thousand or more stays a plain number
        Screens.sql("UPDATE tbl_purchase SET p_cost=500 WHERE p_id=7");
        // Both lines now cost 500, and the reload on the same screen makes the total 1000; 15%
        // adds 150 for 1150.
        payment_page._check_product_details("7", "2");
        enter(p._txtpercent, "15");
        assertEquals("1150", p._txt_total1.getText());
        enter(p._txtpay, p._txtpay.getText());
        assertEquals("0", p._txtbal.getText());
    }

    @Test
    public void cashAndCardExcludeEachOther() throws Exception {
        payment_page p = checkout("5");
        p._swcash.getObject().performClick();
        p._swcard.getObject().performClick();
        assertTrue(p._swcard.getChecked());
        assertFalse(p._swcash.getChecked());
        p._swcash.getObject().performClick();
        assertTrue(p._swcash.getChecked());
        assertFalse(p._swcard.getChecked());
    }

    @Test
    public void finishBooksTheOrderPrintsTheInvoiceAndReturnsToMain() throws Exception {
        payment_page p = checkout("120", "80");
        // These are written after the screen opened, so they must be read when the invoice is
        // built at finish.
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop', s_address='Main Street 5', s_vat='VAT 300123', s_msg='Thank you'");
        p._sw_per.getObject().performClick();
        p._swcard.getObject().performClick();
        p._txtuser.setText("Sam");
        // The end button waits on a modal confirm dialog, so the positive press is posted before
        // the tap and runs during that wait; idle() then lets the delayed booking and printing
        // finish.
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        p._btnend.getObject().performClick();
        Screens.idle();
        // Both lines of order 7 must be booked at status '1' with VAT rate 15, the note from
        // txtuser and a non-empty payment kind from the card switch.
        assertEquals("2", Screens.query("SELECT count(*) FROM tbl_purchase WHERE p_id=7 AND p_status='1' AND p_per='15' AND text='Sam' AND payment<>''"));
        File pdf = new File(p.getFilesDir(), "Invoice.pdf");
        String text = pdfText(pdf);
        // 2X60 is quantity 2 at 120 / 2 each; 120, 200, 30 and 230 are the line cost, total, VAT
        // and grand total.
        for (String s : new String[] {"Main Street 5", "VAT 300123", "Order # 7", "Date : " + p._lbldate.getText(), "item0", "item1", "2X60", "120", "200", "30", "230", "Thank you"})
            assertTrue(s + " in " + text, text.contains(s));
        assertTrue(printerLog().contains(pdf.getPath()));
        assertTrue(p.isFinishing());
        main m = (main) Screens.follow();
        assertEquals("1", m._lbltotal.getText());
    }

    @Test
    public void finishWithoutNoteOrPrintKeepsTheText() throws Exception {
        payment_page p = checkout("5");
        // With the negative answer the order is still booked, but this note must survive and no
        // invoice file or print may appear.
        Screens.sql("UPDATE tbl_purchase SET text='kept' WHERE p_id=7");
        Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
        p._btnend.getObject().performClick();
        Screens.idle();
        assertEquals("kept", Screens.query("SELECT text FROM tbl_purchase WHERE p_id=7 AND p_status='1'"));
        assertFalse(new File(p.getFilesDir(), "Invoice.pdf").exists());
        assertEquals("", printerLog());
        assertTrue(p.isFinishing());
        assertEquals("main", Screens.started());
    }

    @Test
    public void thirteenthLineStartsASecondInvoicePage() throws Exception {
        String[] costs = new String[13];
        java.util.Arrays.fill(costs, "4");
        // Thirteen lines of cost 4 must spill the invoice onto a second page.
        payment_page p = checkout(costs);
        Screens.sql("UPDATE tbl_settings SET s_msg='Thank you'");
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        p._btnend.getObject().performClick();
        Screens.idle();
        try (PDDocument d = Loader.loadPDF(new File(p.getFilesDir(), "Invoice.pdf"))) {
            assertEquals(2, d.getNumberOfPages());
            PDFTextStripper second = new PDFTextStripper();
            // Only page 2 is read: it must hold item0, the count 13, the total 52 = 13 × 4 and the
            // closing message, but not item9.
            second.setStartPage(2);
            String text = second.getText(d);
            for (String s : new String[] {"13", "item0", "52", "Thank you"})
                assertTrue(s + " in " + text, text.contains(s));
            assertFalse(text.contains("item9"));
        }
    }

    @Test
    public void payLaterPanelBookingAndInvoice() throws Exception {
        payment_page p = checkout("120", "80");
        // The pay-later switch swaps panel2 for panellater; cancel swaps them back and unchecks
        // the switch, and switching on and off again must leave panel2 showing.
        p._swlater.getObject().performClick();
        assertTrue(p._panellater.getVisible());
        assertFalse(p._panel2.getVisible());
        p._btncancellater.getObject().performClick();
        assertFalse(p._panellater.getVisible());
        assertTrue(p._panel2.getVisible());
        assertFalse(p._swlater.getChecked());
        p._swlater.getObject().performClick();
        p._swlater.getObject().performClick();
        assertTrue(p._panel2.getVisible());
        p._swlater.getObject().performClick();
        p._txtlater.setText("Mr Khan");
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        p._btnlater.getObject().performClick();
        Screens.idle();
        // Pay-later bookings use status '2', not the '1' of a paid order, and their invoice goes
        // to Invoice1.pdf rather than Invoice.pdf.
        assertEquals("2", Screens.query("SELECT count(*) FROM tbl_purchase WHERE p_id=7 AND p_status='2' AND text='Mr Khan'"));
        File pdf = new File(p.getFilesDir(), "Invoice1.pdf");
        String text = pdfText(pdf);
        for (String s : new String[] {"Pay Later", "Order # 7", "item0", "200", "Mr Khan"})
            assertTrue(s + " in " + text, text.contains(s));
        assertTrue(printerLog().contains(pdf.getPath()));
        main m = (main) Screens.follow();
        assertEquals("1", m._lbltotallater.getText());
    }

    @Test
    public void invoiceSettingsWithPrivilegeEight() throws Exception {
        payment_page p = checkout("5");
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop', s_address='Old Road'");
        // The privilege is checked when the label is tapped, so setting it after checkout is
        // enough; with 8 the settings panel replaces panel2, filled from tbl_settings.
        main._priv_type = "8";
        p._lblinvoice.getObject().performClick();
        assertTrue(p._panelinvoice.getVisible());
        assertFalse(p._panel2.getVisible());
        assertEquals("Corner Shop", p._txttitleshop.getText());
        assertEquals("Old Road", p._txtaddress.getText());
        assertNotNull(p._imageinvoice.getObject().getDrawable());
        p._txtaddress.setText("New Road");
        p._txtvat.setText("VAT 9");
        p._txtmsg.setText("Welcome");
        p._btninvoice.getObject().performClick();
        assertEquals("New Road|VAT 9|Welcome", Screens.query("SELECT s_address||'|'||s_vat||'|'||s_msg FROM tbl_settings"));
        assertFalse(p._panelinvoice.getVisible());
        assertTrue(p._panel2.getVisible());
    }

    @Test
    public void noAccessWithoutPrivilegeEight() throws Exception {
        payment_page p = checkout("5");
        // Without 8, the label and the save button must each refuse with their own No Access
        // dialog, and saving must leave tbl_settings unchanged even with text typed.
        main._priv_type = "1";
        p._lblinvoice.getObject().performClick();
        assertFalse(p._panelinvoice.getVisible());
        assertTrue(Screens.dialog().contains("No Access"));
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        p._txtaddress.setText("New Road");
        p._btninvoice.getObject().performClick();
        assertEquals("", Screens.query("SELECT s_address FROM tbl_settings"));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(Screens.dialog().contains("No Access"));
    }

    @Test
    public void backBadgeAndCountHandOn() throws Exception {
        // Each case names a view resource and the screen its tap must start: the back image and
        // the cart badge lead to display_items, the count label to report.
        String[][] cases = {{"imageview3", "display_items"}, {"lblcart", "display_items"}, {"lbltotal", "report"}};
        for (String[] c : cases) {
            Screens.reset();
            // Cleared so the assertion below proves this tap handed the order number on.
            display_items._orde_no = "";
            payment_page p = checkout("5");
            p.findViewById(p.getResources().getIdentifier(c[0], "id", p.getPackageName())).performClick();
            assertTrue(p.isFinishing());
            assertEquals(c[1], Screens.follow().getClass().getSimpleName());
            if (c[1].equals("display_items")) {
                assertEquals("7", display_items._orde_no);
                assertEquals("2", display_items._cart_no);
            }
        }
    }
}
