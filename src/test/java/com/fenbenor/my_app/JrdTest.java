/*
 * Tests the settings screen reached from main's settings tile: category entries and their
 * pictures, the privilege boxes and password, password reset, the screen letter boxes, product
 * editing, and the CSV export that is handed to a share. Most tests first open and close main,
 * write settings or rows with SQL, and only then open settings, so the screen reads that state
 * when it starts. The tests treat s_priv as a string of privilege digits, one per ticked box.
 * Actions check for their digit: 9 for screens, 6 for products, 3 for deleting entries.
 */
package com.fenbenor.my_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JrdTest {
    /**
     * Category names are matched exactly against t_name, so their inner spacing is part of the
     * value.
     */
    static final String RESTAURANT = "Restaurant  المأكولات والمشروبات";
    static final String LAUNDRY = "Laundry    المغاسل";

    @Before
    public void fresh() throws Exception {
        Screens.reset();
    }

    /** Opens settings from main's settings tile, as a user does. */
    private static jrd settings() {
        main m = Screens.open(main.class);
        // Going through main's tile, rather than opening jrd directly, exercises the same launch a
        // user makes.
        m.getWindow().getDecorView().findViewWithTag("settings").performClick();
        // The cast fails the test if the tap opened any other screen.
        return (jrd) Screens.follow();
    }

    /** The texts of the rows a list view shows (its first lines). */
    static String rows(ListView l) {
        StringBuilder sb = new StringBuilder();
        // Each row adds its item's toString and a ';', so an empty list gives "" and two rows give
        // "A;B;".
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            sb.append(l.getAdapter().getItem(i)).append(';');
        return sb.toString();
    }

    /** The picture of row i of a list view. */
    private static Bitmap image(ListView l, int i) {
        // A fresh row view is built with no recycled view, and its first child is taken as the
        // ImageView; any other layout makes the casts throw.
        ViewGroup row = (ViewGroup) l.getAdapter().getView(i, null, l);
        return ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
    }

    /** Writes an 8 by 4 picture, told apart from the 96 by 96 bundled art by its size. */
    static File picture(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality 100 is ignored; only the 8 pixel width matters, even
            // when the file is named .jpg.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void opensWithCategoriesEntriesDateAndShopName() throws Exception {
        // Main is opened and closed first, so its startup has run before the rows below are
        // written.
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_name='Corner Shop'");
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (3, ?, 'Juice'), (3, ?, 'Tea'), (5, ?, 'Shirts')", RESTAURANT, RESTAURANT, LAUNDRY);
        picture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Juice.jpg"));
        jrd j = settings();
        assertEquals(5, j._spinner1.getObject().getAdapter().getCount());
        assertEquals(RESTAURANT, j._spinner1.GetItem(0));
        // Only the entries of the first category, RESTAURANT, are listed; the LAUNDRY entry is
        // not.
        assertEquals("Tea;Juice;", rows(j._listview2.getObject()));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), j._lbldateadd_jrd.getText());
        assertEquals("Corner Shop", j.getTitle().toString());
        // Juice has its saved "<name>.jpg", Tea the bundled icon
        assertEquals(96, image(j._listview2.getObject(), 0).getWidth());
        assertEquals(8, image(j._listview2.getObject(), 1).getWidth());
    }

    @Test
    public void backClosesThePanelThenGoesToMain() {
        jrd j = settings();
        j._btnaccess.getObject().performClick();
        assertTrue(j._panelaccess.getVisible());
        // The first back only closes the open privilege panel and brings its button back; nothing
        // is launched until the second back.
        j._backjrd.getObject().performClick();
        assertFalse(j._panelaccess.getVisible());
        assertTrue(j._btnaccess.getVisible());
        assertNull(Screens.started());
        j._backjrd.getObject().performClick();
        assertEquals("main", Screens.started());
        assertTrue(j.isFinishing());
    }

    @Test
    public void firstSaveStoresPrivilegesAndPasswordWhichIsAskedAfterwards() {
        jrd j = settings();
        j._btnaccess.getObject().performClick();
        assertTrue(j._panelaccess.getVisible());
        // No password is stored yet, so the panel opens without asking for one.
        assertFalse(j._panel1_pass.getVisible());
        j._swjrd1.getObject().performClick();
        j._swjrd6.getObject().performClick();
        j._btnsavejrd.getObject().performClick();
        // Saving with no password stored opens the password panel, and the password entered there
        // is stored along with the ticked boxes.
        assertTrue(j._panel1_pass.getVisible());
        j._txt_priv_pass.setText("1234");
        j._btnsave_pass.getObject().performClick();
        // Ticked boxes are stored as their numbers in box order, so boxes 1 and 6 give "16".
        assertEquals("16", Screens.query("SELECT s_priv FROM tbl_settings"));
        assertEquals("1234", Screens.query("SELECT s_pass FROM tbl_settings"));
        // now the password is asked: a wrong one is refused
        j._btnaccess.getObject().performClick();
        assertTrue(j._panel1_pass.getVisible());
        assertFalse(j._panelaccess.getVisible());
        j._txt_priv_pass.setText("0000");
        j._btnsave_pass.getObject().performClick();
        // A wrong password shows an error and closes the password panel without opening the
        // privilege boxes.
        assertTrue(Screens.dialog().contains("Error"));
        assertFalse(j._panelaccess.getVisible());
        assertTrue(j._btnaccess.getVisible());
        // the right one opens the boxes, and the next save stores them
        j._btnaccess.getObject().performClick();
        j._txt_priv_pass.setText("1234");
        j._btnsave_pass.getObject().performClick();
        assertTrue(j._panelaccess.getVisible());
        j._swjrd6.getObject().performClick();
        j._swjrd9.getObject().performClick();
        j._btnsavejrd.getObject().performClick();
        // Unticking 6 and ticking 9 turns "16" into "19"; the password stays, since it was asked
        // for and not set again.
        assertEquals("19", Screens.query("SELECT s_priv FROM tbl_settings"));
        assertEquals("1234", Screens.query("SELECT s_pass FROM tbl_settings"));
    }

    @Test
    public void panelTicksStoredBoxesAndCancelCloses() {
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_priv='39'");
        jrd j = settings();
        j._btnaccess.getObject().performClick();
        // The stored "39" ticks exactly boxes 3 and 9.
        assertTrue(j._swjrd3.getChecked() && j._swjrd9.getChecked());
        assertFalse(j._swjrd1.getChecked() || j._swjrd4.getChecked() || j._swjrd6.getChecked());
        j._btncanceljrd.getObject().performClick();
        assertFalse(j._panelaccess.getVisible());
        assertTrue(j._btnaccess.getVisible());
    }

    @Test
    public void resetNeedsActivationAndCancelCloses() {
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_pass='1234'");
        jrd j = settings();
        j._btnaccess.getObject().performClick();
        // Cancel on the password question closes it and brings the access button back.
        j._btncancelpass.getObject().performClick();
        assertFalse(j._panel1_pass.getVisible());
        assertTrue(j._btnaccess.getVisible());
        j._btnaccess.getObject().performClick();
        j._lblforgot.getObject().performClick();
        assertTrue(j._panelreset.getVisible());
        assertFalse(j._panel1_pass.getVisible());
        j._txtemailaddress.setText("owner@example.com");
        j._btnsavereset.getObject().performClick();
        // A reset request shows the activation notice and leaves the stored password unchanged.
        assertTrue(Screens.dialog().contains("Activate Cashier App"));
        assertEquals("1234", Screens.query("SELECT s_pass FROM tbl_settings"));
        j._btncancelreset.getObject().performClick();
        assertFalse(j._panelreset.getVisible());
        assertTrue(j._btnaccess.getVisible());
    }

    /** Opens settings with the given privileges stored. */
    private static jrd settingsWith(String priv) {
        // Main is opened and finished first so the write below lands after its startup; settings()
        // then opens main again.
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_priv=?", priv);
        return settings();
    }

    @Test
    public void screenBoxesFollowAndStoreScreenLetters() {
        Screens.open(main.class).finish();
        Screens.sql("UPDATE tbl_settings SET s_scr='BG'");
        jrd j = settingsWith("9");
        j._btnscr.getObject().performClick();
        assertTrue(j._panelscreen.getVisible());
        // The stored letters B and G tick boxes 2 and 12.
        assertTrue(j._swsc2.getChecked() && j._swsc12.getChecked());
        assertFalse(j._swsc1.getChecked() || j._swsc3.getChecked() || j._swsc11.getChecked());
        j._swsc1.getObject().performClick();
        // Box 1 ticks the group 11, 13 and 16 along with it. Unticking it clears that group and
        // box 12 as well, though 12 was ticked from the stored letters.
        assertTrue(j._swsc11.getChecked() && j._swsc13.getChecked() && j._swsc16.getChecked());
        j._swsc1.getObject().performClick();
        assertFalse(j._swsc11.getChecked() || j._swsc12.getChecked() || j._swsc16.getChecked());
        j._swsc3.getObject().performClick();
        j._swsc15.getObject().performClick();
        j._btnsavescr.getObject().performClick();
        // Boxes 2, 3 and 15 are left ticked and stored as "BCJ"; G went with box 12.
        assertEquals("BCJ", Screens.query("SELECT s_scr FROM tbl_settings"));
    }

    @Test
    public void screensWithoutPrivilegeNine() {
        jrd j = settingsWith("12345678");
        j._btnscr.getObject().performClick();
        // The stored digits lack 9, so the screen panel stays shut.
        assertTrue(Screens.dialog().contains("No Access"));
        assertFalse(j._panelscreen.getVisible());
        assertTrue(j._btnscr.getVisible());
    }

    @Test
    public void productsListEditAndSave() {
        Screens.open(main.class).finish();
        Screens.sql("INSERT INTO tbl_products (Item_name, p_price, p_unit, p_count, p_status, text) VALUES ('Tea', 5, 3, 10, 2, '111'), ('Juice', 7, 4, 6, 1, '222')");
        jrd j = settingsWith("6");
        j._btnjrd.getObject().performClick();
        ListView l = j._listview1.getObject();
        assertTrue(j._listview1.getVisible());
        assertEquals("Tea;Juice;", rows(l));
        Screens.idle();
        // The row's second line carries p_price, p_unit and p_count, here 5, 3 and 10 for Tea.
        assertTrue(Screens.texts(j).contains("سعر البيع: 5         سعر التكلفة: 3         الكمية المتبقية: 10"));
        // the white name and the dark second line both stand out from the list's background
        double bg = Color.luminance(((ColorDrawable) l.getBackground()).getColor());
        ViewGroup row = (ViewGroup) l.getAdapter().getView(0, null, l);
        for (int i = 0; i < 2; i++) {
            double fg = Color.luminance(((TextView) row.getChildAt(i)).getCurrentTextColor());
            assertTrue((Math.max(bg, fg) + 0.05) / (Math.min(bg, fg) + 0.05) >= 4.5);
        }
        // Tapping a row swaps the list for the edit panel, filled from that product's p_price,
        // p_unit, p_count, p_status and text column.
        l.performItemClick(null, 1, 1);
        assertTrue(j._panel1jrd.getVisible());
        assertFalse(j._listview1.getVisible());
        assertEquals("Juice", j._edittextnamejrd.getText());
        assertEquals("7", j._edittextcostjrd.getText());
        assertEquals("4", j._edittextunitjrd.getText());
        assertEquals("6", j._textfield1jrd.getText());
        assertEquals("1", j._textfield2jrd.getText());
        assertEquals("222", j._txtbar.getText());
        j._edittextcostjrd.setText("12.5");
        j._edittextunitjrd.setText("");
        j._textfield1jrd.setText("3");
        j._textfield2jrd.setText("");
        // Blank unit and status fields are saved as 0, giving "12.5|0|3|0"; only the edited
        // product changes, and Tea keeps 5.
        j._btnaddjrd.getObject().performClick();
        assertEquals("12.5|0|3|0", Screens.query("SELECT p_price||'|'||p_unit||'|'||p_count||'|'||p_status FROM tbl_products WHERE Item_name='Juice'"));
        assertEquals("5", Screens.query("SELECT p_price FROM tbl_products WHERE Item_name='Tea'"));
        assertTrue(j._listview1.getVisible());
        Screens.idle();
        assertTrue(Screens.texts(j).contains("سعر البيع: 12.5         سعر التكلفة: 0         الكمية المتبقية: 3"));
    }

    @Test
    public void noProductsOrNoPrivilege() {
        jrd j = settingsWith("6");
        j._btnjrd.getObject().performClick();
        // With no products, "No Items" is shown even though the stored digits include 6.
        assertTrue(Screens.dialog().contains("No Items"));
        assertFalse(j._listview1.getVisible());
        assertTrue(j._btnjrd.getVisible());
        Screens.sql("INSERT INTO tbl_products (Item_name, p_price) VALUES ('Tea', 5)");
        Screens.sql("UPDATE tbl_settings SET s_priv='1234'");
        j._btnjrd.getObject().performClick();
        // Once a product exists, "1234" lacks 6, so access is refused.
        assertTrue(Screens.dialog().contains("No Access"));
        assertFalse(j._listview1.getVisible());
    }

    /** The image chooser that the screen started for a result, or null. */
    static Intent chooser(Activity a) {
        // Drains the queue of started-for-result intents, so any non-chooser intents before the
        // chooser are used up, and a second call won't see the same chooser again.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (Intent.ACTION_CHOOSER.equals(i.intent.getAction()))
                return i.intent;
        return null;
    }

    @Test
    public void addCategoryEntryWithAndWithoutImage() throws Exception {
        Screens.open(main.class).finish();
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (5, ?, 'Shirts')", LAUNDRY);
        jrd j = settingsWith("4");
        j._btntrans.getObject().performClick();
        assertTrue(j._panel_addtype.getVisible());
        // Spinner position 2 is the LAUNDRY category, whose entries are stored with t_id 5.
        j._spinner1.getObject().setSelection(2);
        Screens.idle();
        assertEquals("Shirts;", rows(j._listview2.getObject()));
        j._txtt_name.setText("Coats");
        // With No set up as the answer to the picture question, the entry is saved with no
        // picture: it is added, the name field is cleared, and no chooser is started.
        Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
        j._btnt_save.getObject().performClick();
        assertEquals("5", Screens.query("SELECT t_id FROM tbl_test WHERE t_desc='Coats' AND t_name=?", LAUNDRY));
        assertEquals("Shirts;Coats;", rows(j._listview2.getObject()));
        assertEquals("", j._txtt_name.getText());
        assertNull(chooser(j));
        // Yes: the chosen image is stored as "<name>.jpg" and shown
        j._txtt_name.setText("Suits");
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        j._btnt_save.getObject().performClick();
        Intent chooser = chooser(j);
        File picked = picture(new File(j.getCacheDir(), "picked.png"));
        // Handing the chooser an image result copies it to "<name>.jpg" in the files folder; the 8
        // pixel width shows that the row uses it.
        shadowOf(j).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(new File(j.getFilesDir(), "Suits.jpg").exists());
        // The new entry with its picture is listed first, ahead of Shirts and Coats.
        assertEquals("Suits;Shirts;Coats;", rows(j._listview2.getObject()));
        assertEquals(8, image(j._listview2.getObject(), 0).getWidth());
        // an empty name adds nothing
        j._btnt_save.getObject().performClick();
        // The last save cleared the name field, so this save has an empty name, and the entry
        // count stays at 3.
        assertTrue(Screens.dialog().contains("Fill Data"));
        assertEquals("3", Screens.query("SELECT count(*) FROM tbl_test"));
        j._btnt_cancel.getObject().performClick();
        assertFalse(j._panel_addtype.getVisible());
        assertTrue(j._btntrans.getVisible());
    }

    @Test
    public void deleteEntryNeedsPrivilegeThree() {
        Screens.open(main.class).finish();
        Screens.sql("INSERT INTO tbl_test (t_id, t_name, t_desc) VALUES (3, ?, 'Tea'), (5, ?, 'Tea')", RESTAURANT, LAUNDRY);
        jrd j = settingsWith("4");
        ListView l = j._listview2.getObject();
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        l.performItemClick(null, 0, 0);
        // The stored "4" lacks 3, so the delete is refused even with Yes set up.
        assertTrue(Screens.dialog().contains("No Access"));
        assertEquals("2", Screens.query("SELECT count(*) FROM tbl_test"));
        Screens.sql("UPDATE tbl_settings SET s_priv='34'");
        Screens.pressLater(AlertDialog.BUTTON_NEGATIVE);
        l.performItemClick(null, 0, 0);
        // With 3 granted, answering No keeps both entries.
        assertEquals("2", Screens.query("SELECT count(*) FROM tbl_test"));
        Screens.pressLater(AlertDialog.BUTTON_POSITIVE);
        l.performItemClick(null, 0, 0);
        assertEquals("", rows(l));
        // Only the listed RESTAURANT Tea is deleted; the LAUNDRY entry with the same name
        // survives.
        assertEquals(LAUNDRY, Screens.query("SELECT t_name FROM tbl_test WHERE t_desc='Tea'"));
        assertEquals("1", Screens.query("SELECT count(*) FROM tbl_test"));
    }

    /** Export is tapped in settings, and the given button of the question is pressed. */
    private static void export(int button) throws Exception {
        Screens.pressLater(button);
        // performClick runs the listener even on a hidden view, so the button's visibility is
        // asserted first.
        assertTrue(jrd.mostCurrent._btntransfer.getObject().isShown());
        jrd.mostCurrent._btntransfer.getObject().performClick();
        Screens.idle();
    }

    /** The file that the last started share hands on, checked to be the export in the provider's folder. */
    private static String shared(jrd j, String name) throws Exception {
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The stream is a content URI under the app's provider, with the non-ASCII file name
        // percent-encoded by Uri.encode.
        assertEquals("content://com.fenbenor.my_app.provider/" + Uri.encode(name), uri.toString());
        // Exactly one activity is started per export.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String internal = new String(Files.readAllBytes(new File(j.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
        // The shared copy in the provider's folder must match the file in the app's files folder
        // text for text.
        assertEquals(internal, new String(Files.readAllBytes(new File(starter._provider._sharedfolder, name).toPath()), StandardCharsets.UTF_8));
        return internal;
    }

    /** The given fields of a CSV line, in the table's column order. */
    private static List<String> fields(String line, int... columns) {
        // Splits on every comma with no quote handling, so it fits only values without commas;
        // trim drops the trailing line break of a one-line export.
        String[] all = line.trim().split(",");
        List<String> out = new ArrayList<>();
        for (int c : columns)
            out.add(all[c]);
        return out;
    }

    @Test
    public void exportsSalesOrItemsAndSharesThem() throws Exception {
        Screens.open(main.class).finish();
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_price, p_cost, p_status) VALUES (1, 'Tea', 2, 10, '1'), (2, 'Juice', 1, 7, '2'), (3, 'Cake', 1, 4, '1')");
        Screens.sql("INSERT INTO tbl_products (Item_name, p_price, p_count) VALUES ('Tea', 5, 10)");
        jrd j = settings();
        export(AlertDialog.BUTTON_POSITIVE);
        // Yes exports purchase rows, and the file's lines end in "\r\n".
        String[] sales = shared(j, "المبيعات.csv").split("\r\n");
        // Only the two orders with status "1" are exported; Juice, with status "2", is left out.
        assertEquals(2, sales.length);
        assertEquals(List.of("1", "Tea", "2", "10"), fields(sales[0], 0, 3, 4, 5));
        assertEquals(List.of("3", "Cake"), fields(sales[1], 0, 3));
        export(AlertDialog.BUTTON_NEGATIVE);
        // No exports the products table instead.
        assertEquals(List.of("Tea", "5", "10"), fields(shared(j, "الاصناف.csv"), 0, 3, 5));
    }

    @Test
    public void noRowsOrCancelExportNothing() throws Exception {
        jrd j = settings();
        export(AlertDialog.BUTTON_POSITIVE);
        export(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Screens.started());
        // With no rows, both answers launch nothing and leave the provider's folder empty.
        assertEquals(0, new File(starter._provider._sharedfolder).list().length);
        assertFalse(new File(j.getFilesDir(), "المبيعات.csv").exists());
        Screens.sql("INSERT INTO tbl_purchase (p_id, p_item, p_status) VALUES (1, 'Tea', '1')");
        export(AlertDialog.BUTTON_NEUTRAL);
        // 0 matches none of AlertDialog's button constants, and neither it nor neutral exports the
        // one purchase row.
        export(0);
        assertNull(Screens.started());
        assertEquals(0, new File(starter._provider._sharedfolder).list().length);
    }
}
