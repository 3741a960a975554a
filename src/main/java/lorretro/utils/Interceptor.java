package lorretro.utils;

import android.content.Context;

/** SKELETON: to be completed. */
public class Interceptor {
    public static void interceptNotification(Context context) {
    }

    public static String interceptKey() { return "intercept"; }

    public static boolean interceptValue(Context context) { return false; }
}
