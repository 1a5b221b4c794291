// Stand-in for the B4A runtime: writes a list of rows (string arrays) as a CSV file.
package anywheresoftware.b4a.objects;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.objects.collections.List;

public class StringUtils {
    public static void SaveCSV(String dir, String fileName, char separator, List table) throws java.io.IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            for (int r = 0; r < table.getSize(); r++) {
                Object[] row = (Object[]) table.Get(r);
                for (int c = 0; c < row.length; c++) {
                    String s = row[c] == null ? "" : String.valueOf(row[c]);
                    if (s.indexOf(separator) >= 0 || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0)
                        s = '"' + s.replace("\"", "\"\"") + '"';
                    w.write((c > 0 ? String.valueOf(separator) : "") + s);
                }
                w.write("\r\n");
            }
        }
    }
}
