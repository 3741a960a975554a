package lorretro;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;

import lorretro.room.repository.Repository;

/** Keeps a copy of each message that the messenger shows in a notification, by sender. */
public class NotificationCaptureService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // The summary ("n new messages") only repeats the messages of its group.
        if (!"com.whatsapp".equals(sbn.getPackageName()) || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        CharSequence sender = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        if (sender != null && text != null) {
            Repository.openRepository(this).addMessage(sender.toString(),
                    DateFormat.format("dd/MM HH:mm", sbn.getPostTime()) + " " + text, sbn.getPostTime());
        }
    }
}
