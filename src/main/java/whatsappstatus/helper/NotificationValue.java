package whatsappstatus.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The pending status notification (folder name, flag, count of new files) and the newest status time seen. */
public class NotificationValue {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("notification_value", Context.MODE_PRIVATE);
    }

    public static String getNotificationValue1(Context context) {
        return prefs(context).getString("bucket", null);
    }

    public static boolean getNotificationValue2(Context context) {
        return prefs(context).getBoolean("notification", false);
    }

    /** How many of the newest statuses are new. */
    public static int getNotificationValue3(Context context) {
        return prefs(context).getInt("count", 0);
    }

    public static void set(Context context, String bucket, int count) {
        prefs(context).edit().putString("bucket", bucket).putBoolean("notification", true).putInt("count", count).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove("bucket").remove("notification").remove("count").apply();
    }
}
