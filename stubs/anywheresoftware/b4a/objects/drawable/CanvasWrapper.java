// Stand-in for the B4A runtime: a canvas, here the canvas of a PDF page (see PdfDocumentWrapper),
// drawing texts, lines and bitmaps with Apache PDFBox. Coordinates are the page's, from its top left.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.awt.image.BufferedImage;
import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    protected PDDocument document;
    protected PDPageContentStream page;
    protected PDType0Font font;
    protected float pageHeight;

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            try (java.io.InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new IOException("Error loading bitmap: " + fileName);
                setObject(b);
            }
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    private void color(int c, boolean stroke) throws IOException {
        // The top byte, alpha, is dropped, so a translucent colour is drawn fully opaque, where an
        // Android canvas would blend it.
        float r = ((c >> 16) & 0xff) / 255f, g = ((c >> 8) & 0xff) / 255f, b = (c & 0xff) / 255f;
        if (stroke)
            page.setStrokingColor(r, g, b);
        else
            page.setNonStrokingColor(r, g, b);
    }

    /** The text without the characters that the font has no glyph for. */
    private String printable(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                // no glyph: left out
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * The typeface and ba arguments are ignored, so every text is drawn in the one PDF font, where
     * an Android canvas uses the typeface it is given.
     */
    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) throws IOException {
        String s = printable(text);
        float width = font.getStringWidth(s) / 1000 * textSize;
        if (align == Paint.Align.RIGHT)
            x -= width;
        else if (align == Paint.Align.CENTER)
            x -= width / 2;
        color(color, false);
        page.beginText();
        page.setFont(font, textSize);
        page.newLineAtOffset(x, pageHeight - y);
        page.showText(s);
        page.endText();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) throws IOException {
        color(color, true);
        page.setLineWidth(strokeWidth);
        page.moveTo(x1, pageHeight - y1);
        page.lineTo(x2, pageHeight - y2);
        page.stroke();
    }

    /**
     * The src argument is ignored, so the whole bitmap is scaled into dest, where an Android
     * canvas draws only the src part of it.
     */
    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) throws IOException {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        page.drawImage(LosslessFactory.createFromImage(document, image), dest.left, pageHeight - dest.bottom, dest.width(), dest.height());
    }
}
