package dalvoNor.helper;

import java.io.File;
import java.util.ArrayList;

/** SKELETON: to be completed. */
public class CleanerUtils {
    public static String formatSize(long bytes) { return bytes + " B"; }

    public static void deleteFolders(ArrayList<File> files) {
    }
}
