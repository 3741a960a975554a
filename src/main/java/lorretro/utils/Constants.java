package lorretro.utils;

import java.io.File;

/** SKELETON: to be completed. */
public class Constants {
    public static final String APP_GALLERY_SCREENSHOT = "";

    public static void deleteRecursive(File file) {
    }
}
