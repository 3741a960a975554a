package lorretro.utils;

import android.os.Environment;

import java.io.File;

import whatsappstatus.AppUtils;

/** Shared paths and file helpers of the deleted-messages screens. */
public class Constants {
    /** The ScreenShots folder that ConversationPresenter creates, with a trailing slash. */
    public static final String APP_GALLERY_SCREENSHOT =
            new File(Environment.getExternalStorageDirectory(), AppUtils.APP_FOLDER + "/ScreenShots") + "/";

    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
