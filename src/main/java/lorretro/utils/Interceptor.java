package lorretro.utils;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import lorretro.NotificationCaptureService;
import whatsappstatus.AppUtils;

/** Capture of the messenger's notifications: whether it is on, and keeping the listener bound. */
public class Interceptor {

    public static void interceptNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppUtils.isNotificationAccessGranted(context)) {
            NotificationListenerService.requestRebind(new ComponentName(context, NotificationCaptureService.class));
        }
    }

    public static String interceptKey() {
        return "intercept";
    }

    public static boolean interceptValue(Context context) {
        return AppUtils.isNotificationAccessGranted(context);
    }
}
