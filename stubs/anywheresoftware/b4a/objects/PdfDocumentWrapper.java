// Stand-in for the B4A runtime: Android's PdfDocument has no implementation under Robolectric, so
// this hands on to Apache PDFBox to write a real PDF of the drawn pages, with DejaVu Sans, a
// TrueType font that has Arabic glyphs. Printer stands in for the printing device: it takes the
// job and logs its name and file.
package anywheresoftware.b4a.objects;

import android.util.Log;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class PdfDocumentWrapper {
    /**
     * The font is read from this fixed path on the machine running the code, so StartPage throws
     * an IOException when the file is absent there.
     */
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
    private PDDocument document;
    private final CanvasWrapper canvas = new PdfCanvas();

    private static class PdfCanvas extends CanvasWrapper {
        void start(PDDocument d, PDPage p) throws IOException {
            if (font == null)
                font = PDType0Font.load(d, new java.io.File(FONT));
            document = d;
            pageHeight = p.getMediaBox().getHeight();
            page = new PDPageContentStream(d, p);
        }

        void finish() throws IOException {
            page.close();
            page = null;
        }
    }

    public void Initialize() {
        document = new PDDocument();
    }

    public void StartPage(int width, int height) throws IOException {
        PDPage p = new PDPage(new PDRectangle(width, height));
        document.addPage(p);
        ((PdfCanvas) canvas).start(document, p);
    }

    public CanvasWrapper getCanvas() {
        return canvas;
    }

    public void FinishPage() throws IOException {
        ((PdfCanvas) canvas).finish();
    }

    public void WriteToStream(OutputStream out) throws IOException {
        document.save(out);
    }

    public void Close() throws IOException {
        document.close();
    }

    public static class Printer {
        public void Initialize(BA ba, String eventName) {
        }

        public void PrintPdf(String jobName, String dir, String fileName) {
            Log.i("Printer", jobName + ": " + new java.io.File(dir, fileName));
        }
    }
}
