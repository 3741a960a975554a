package whatsappstatus.helper;

import android.content.Context;

/** SKELETON: to be completed. */
public class NotificationValue {
    public static String getNotificationValue1(Context context) { return null; }
    public static boolean getNotificationValue2(Context context) { return false; }
    public static int getNotificationValue3(Context context) { return 0; }
}
