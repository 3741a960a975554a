package app.server.v2;

import android.content.Context;

/**
 * Stand-in for the maker's ad library (not available here): its server-driven settings and the
 * purchase state. Nothing is ever purchased here; only a test's own call may change that.
 */
public class Slave {
    public static String ETC_3 = "0";
    public static String ABOUTDETAIL_OURAPP = "https://play.google.com/store/apps";
    private static boolean purchased;

    public static boolean hasPurchased(Context context) {
        return purchased;
    }

    public static void setPurchased(boolean value) {
        purchased = value;
    }
}
