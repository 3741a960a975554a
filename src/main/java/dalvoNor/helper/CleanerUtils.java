package dalvoNor.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/** Size text and deletion for the cleaner. */
public class CleanerUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /** Number, a space and the unit: "512 B", "1.50 MB" (two decimals from KB up). */
    public static String formatSize(long bytes) {
        double size = bytes;
        int unit = 0;
        // 1023.995 and more would print as "1024.00", so it moves to the next unit.
        while (size >= 1023.995 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.2f %s", size, UNITS[unit]);
    }

    public static void deleteFolders(ArrayList<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
