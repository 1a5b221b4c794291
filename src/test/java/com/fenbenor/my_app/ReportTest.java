/*
 * Robolectric tests of the report screen, reached by tapping main's reports tile after openReport
 * seeds tbl_purchase and tbl_products. The tests set the six date fields and use the plus and
 * minus buttons, the item and order checkboxes chkr1 and chkr2, search, print and list taps. They
 * then read lists through rows(), the PDF through pdf() and prints through the Printer log. The
 * s_priv text written in openReport sets the privileges, and printing needs a 5 in it.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import anywheresoftware.b4a.objects.ListViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    static final String TODAY = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    static final String CASH = "\u0643\u0627\u0634", CARD = "\u0634\u0628\u0643\u0629";

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /**
     * Opens main with completed orders on two dates (and one pay-later order) and the given
     * privileges, then its reports tile, and returns the report screen.
     */
    static report openReport(String priv) {
        // A first main is opened and closed so the database exists before the SQL below.
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop', s_priv=?, s_address='Main Street 5', s_vat='VAT 300', s_msg='Thanks'", priv);
        // Columns as in the insert: order, item, quantity, cost, date, status, VAT rate, payment.
        // Today order 1 is tea 2 for 10 and cake 1 for 7.5 in cash, and order 2 is tea 1 for 5 by
        // card at 15%; order 3 is tea 3 for 15 in 2020; order 4 is pay-later (status '2') and
        // shows in no list below.
        Object[][] rows = {{1, "tea", 2, 10, TODAY, "1", 0, CASH}, {1, "cake", 1, 7.5, TODAY, "1", 0, CASH},
                {2, "tea", 1, 5, TODAY, "1", 15, CARD}, {3, "tea", 3, 15, "2020/03/05", "1", 0, CASH},
                {4, "juice", 1, 4, TODAY, "2", 0, CASH}};
        for (Object[] r : rows)
            Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_date, p_status, p_per, payment) VALUES (?,?,?,?,?,?,?,?)", r);
        Screens.sql("INSERT INTO tbl_products (Item_name, p_unit, p_count) VALUES ('tea', 2, 10), ('cake', 1, 4)");
        main m = Screens.open(main.class);
        tile(m.getWindow().getDecorView(), "reports").performClick();
        return (report) Screens.follow();
    }

    /** main's tile with the tag, under v. */
    private static View tile(View v, String tag) {
        // Depth-first: an ImageView with an equal tag is returned; otherwise each ViewGroup child
        // is searched in order and the first hit wins, or null when none matches.
        if (v instanceof ImageView && tag.equals(v.getTag()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = tile(((ViewGroup) v).getChildAt(i), tag);
            if (t != null)
                return t;
        }
        return null;
    }

    /** The rows of a list as shown, Latin letters and numbers only: "tea 3 15"; the payment kinds as cash and card. */
    static List<String> rows(ListViewWrapper lw) {
        List<String> out = new ArrayList<>();
        ListView lv = lw.getObject();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++)
                sb.append(((TextView) row.getChildAt(j)).getText()).append(' ');
            // Any run of characters other than Latin letters, digits and '.' becomes one space, so
            // a grouped 11,500 reads 11 500.
            out.add(sb.toString().replace(CASH, "cash").replace(CARD, "card").replaceAll("[^A-Za-z0-9.]+", " ").trim());
        }
        return out;
    }

    /** The text of a PDF in the internal folder (a real PDF, read back). */
    static String pdf(String name) throws Exception {
        try (PDDocument d = Loader.loadPDF(new File(RuntimeEnvironment.getApplication().getFilesDir(), name))) {
            return new PDFTextStripper().getText(d);
        }
    }

    /** Types the range into the six date fields. */
    static void range(report r, String from, String to) {
        // Both dates must be year/month/day; fields 3, 2 and 1 take the from year, month and day,
        // and fields 6, 5 and 4 take the to date.
        String[] f = from.split("/"), t = to.split("/");
        r._edittext3.setText(f[0]);
        r._edittext2.setText(f[1]);
        r._edittext1.setText(f[2]);
        r._edittext6.setText(t[0]);
        r._edittext5.setText(t[1]);
        r._edittext4.setText(t[2]);
    }

    @Test
    public void opensOnTodayWithItemsTotalsLogoAndName() {
        report r = openReport("");
        assertEquals(TODAY, r._lbldate.getText());
        assertEquals(TODAY + TODAY, report._f_date + report._t_date);
        assertTrue(r._chkr1.getChecked());
        // Today only: tea is 2 + 1 = 3 for 10 + 5 = 15 and cake 1 for 7.5, so 4 items and 15 + 7.5
        // = 22.5, with no VAT added.
        assertEquals(List.of("tea 3 15", "cake 1 7.5"), rows(r._listview1));
        assertEquals("4", r._txtitem.getText());
        assertEquals("22.5", r._txttotal.getText());
        assertEquals("No. Items", r._label4.getText());
        assertTrue(r._imageview1.getVisible());
        assertTrue(r._imageview1.getObject().getDrawable() != null);
        assertEquals("Corner Shop", r.getTitle().toString());
    }

    private static List<Boolean> panels(report r) {
        return List.of(r._paneltxt1.getVisible(), r._paneltxt2.getVisible(), r._panelyear1.getVisible(),
                r._paneltxt4.getVisible(), r._paneltxt5.getVisible(), r._panelyear2.getVisible());
    }

    @Test
    public void focusShowsTheFieldsAdjusterOnlyAndATapHidesIt() {
        report r = openReport("");
        // Focus shows only the focused field's panel and hides the previous one; a tap on the
        // screen background hides all six.
        r._edittext2.getObject().requestFocus();
        assertEquals(List.of(false, true, false, false, false, false), panels(r));
        r._edittext6.getObject().requestFocus();
        assertEquals(List.of(false, false, false, false, false, true), panels(r));
        r._activity.getObject().performClick();
        assertEquals(List.of(false, false, false, false, false, false), panels(r));
    }

    private static anywheresoftware.b4a.objects.TextViewWrapper<?> view(report r, String name) throws Exception {
        return (anywheresoftware.b4a.objects.TextViewWrapper<?>) report.class.getField("_" + name).get(r);
    }

    @Test
    public void plusAndMinusKeepTheBoundsAndThePadding() throws Exception {
        report r = openReport("");
        // Fields 1 and 4 are days up to 31, fields 2 and 5 are months up to 12; btnaddtxt raises
        // the value and btnincrtxt lowers it.
        for (String[] c : new String[][] {{"1", "31"}, {"2", "12"}, {"4", "31"}, {"5", "12"}}) {
            TextView field = (TextView) view(r, "edittext" + c[0]).getObject();
            View add = view(r, "btnaddtxt" + c[0]).getObject(), minus = view(r, "btnincrtxt" + c[0]).getObject();
            field.setText(c[1]);
            field.requestFocus();
            // At the top value plus is disabled as soon as the field gains focus; from one below,
            // plus reaches the top and disables itself while minus is enabled.
            assertFalse(add.isEnabled());
            field.setText(String.valueOf(Integer.parseInt(c[1]) - 1));
            add.performClick();
            assertEquals(c[1], field.getText().toString());
            assertFalse(add.isEnabled());
            assertTrue(minus.isEnabled());
            // Values stay two digits: 10 minus 1 gives 09, and from 02 minus gives 01, disables
            // minus, and a further press leaves 01.
            field.setText("10");
            minus.performClick();
            assertEquals("09", field.getText().toString());
            add.performClick();
            assertEquals("10", field.getText().toString());
            field.setText("02");
            minus.performClick();
            assertEquals("01", field.getText().toString());
            assertFalse(minus.isEnabled());
            assertTrue(add.isEnabled());
            minus.performClick();
            assertEquals("01", field.getText().toString());
        }
        // the years are free, and their buttons stay enabled
        r._edittext3.setText("2026");
        r._btnaddy1.getObject().performClick();
        assertEquals("2027", r._edittext3.getText());
        r._edittext6.setText("2026");
        r._btnincry2.getObject().performClick();
        r._btnincry2.getObject().performClick();
        assertEquals("2024", r._edittext6.getText());
        assertTrue(r._btnincry2.getObject().isEnabled() && r._btnaddyear2.getObject().isEnabled() && r._btnaddy1.getObject().isEnabled());
    }

    @Test
    public void searchRerunsTheCheckedReportForTheRange() {
        report r = openReport("");
        range(r, "2020/01/01", TODAY);
        r._btnsearch.getObject().performClick();
        // From 2020/01/01 all three completed orders count: tea is 2 + 1 + 3 = 6 for 30 and cake 1
        // for 7.5, so 7 items and 37.5.
        assertEquals(List.of("tea 6 30", "cake 1 7.5"), rows(r._listview1));
        assertEquals("7", r._txtitem.getText());
        assertEquals("37.5", r._txttotal.getText());
        // per order, with the VAT on order 2
        r._chkr2.getObject().performClick();
        // Checking chkr2 unchecks chkr1 and reruns the range per order, newest first: order 3 is 3
        // items for 15, order 2 is 5 × 1.15 = 5.75, and order 1 is 3 items for 17.5; 38.25 over 3
        // orders.
        assertFalse(r._chkr1.getChecked());
        assertEquals(List.of("3 3 15", "2 1 5.75", "1 3 17.5"), rows(r._listview1));
        assertEquals("3", r._txtitem.getText());
        assertEquals("38.25", r._txttotal.getText());
        assertEquals("No. Orders", r._label4.getText());
        range(r, TODAY, TODAY);
        r._btnsearch.getObject().performClick();
        // Narrowed to today, order 3 drops out; going back to chkr1 reruns the item report for the
        // same narrower range.
        assertEquals(List.of("2 1 5.75", "1 3 17.5"), rows(r._listview1));
        r._chkr1.getObject().performClick();
        assertFalse(r._chkr2.getChecked());
        assertEquals(List.of("tea 3 15", "cake 1 7.5"), rows(r._listview1));
    }

    @Test
    public void anOrderWithVatOfAThousandOrMoreListsAndPrints() throws Exception {
        report r = openReport("5");
        // One item at 10000 by card at 15% makes an order total of 11500, listed as 11 500 once
        // rows() strips the comma.
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_date, p_status, p_per, payment) VALUES (5, 'tv', 1, 10000, ?, '1', 15, ?)", TODAY, CARD);
        range(r, TODAY, TODAY);
        r._chkr2.getObject().performClick();
        assertEquals(List.of("5 1 11 500", "2 1 5.75", "1 3 17.5"), rows(r._listview1));
        r._button1.getObject().performClick();
        // card 11505.75; with VAT 11523.25
        String text = pdf("Report.pdf");
        // 11505.75 is 11500 + 5.75 from the two card orders, and 11523.25 adds order 1's 17.5 in
        // cash; both are printed with a thousands separator.
        assertTrue(text.contains("11,505.75  :") && text.contains("11,523.25  :"));
    }

    @Test
    public void tappingAnOrderOpensItWithTheRange() {
        report r = openReport("");
        range(r, "2020/01/01", TODAY);
        r._btnsearch.getObject().performClick();
        r._listview1.getObject().performItemClick(null, 0, 0);
        // In the item report a row tap starts nothing; started() also takes any pending request.
        assertNull(Screens.started());
        r._chkr2.getObject().performClick();
        // In the order report row 2 is order 1, and its tap must finish report and open
        // display_report with that order and both range dates joined.
        r._listview1.getObject().performItemClick(null, 2, 2);
        assertTrue(r.isFinishing());
        display_report d = (display_report) Screens.follow();
        assertEquals("1", d._lblpnumber.getText());
        assertEquals("2020/01/01" + TODAY, d._strdatetxt.getText());
    }

    @Test
    public void printWritesTheReportPdfWithPrivilegeFive() throws Exception {
        report r = openReport("5");
        range(r, "2020/01/01", TODAY);
        r._button1.getObject().performClick();
        String text = pdf("Report.pdf");
        assertTrue(text.startsWith("Corner Shop\n"));
        assertTrue(text.contains(TODAY + " ") && text.contains("2020/01/01"));
        // rows by item and payment kind: stock, units sold, seq, date, item, quantity, amount, C(ash)/P(card)
        assertTrue(text.contains("41 1" + TODAY + "cake17.5C\n102 2" + TODAY + "tea15P\n1010 3" + TODAY + "tea525C\n"));
        // quantity; card 5.75 and cash 32.5; with VAT 38.25
        assertTrue(text.contains("7  :") && text.contains("5.75  :") && text.contains("32.5  :") && text.contains("38.25  :"));
        // For example, tea in cash is 2 + 3 = 5 units for 10 + 15 = 25, run together as tea525C,
        // and cash 32.5 is 10 + 7.5 + 15. The first Printer message names Report.pdf's full path.
        assertEquals("Printing: " + new File(r.getFilesDir(), "Report.pdf"), ShadowLog.getLogsForTag("Printer").get(0).msg);
    }

    @Test
    public void noPrintWithoutPrivilegeFive() throws Exception {
        report r = openReport("1234");
        r._button1.getObject().performClick();
        assertTrue(Screens.dialog().contains("No Access"));
        assertFalse(new File(r.getFilesDir(), "Report.pdf").exists());
        assertTrue(ShadowLog.getLogsForTag("Printer").isEmpty());
    }
}
