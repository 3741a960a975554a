package receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.drasator.webscan.R;
import com.drasator.webscan.launcher.MainActivityLauncher;

import java.io.File;

import whatsappstatus.AppUtils;
import whatsappstatus.helper.NotificationValue;

/** Reminder alarm: notifies of the statuses newer than the newest one seen at the last check. */
public class AlarmManagerBroadCastReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "status_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = NotificationValue.prefs(context);
        long last = prefs.getLong("last_check", 0), newest = last;
        int count = 0;
        for (File file : AppUtils.statusFiles()) {
            if (file.lastModified() > last) {
                count++;
                newest = Math.max(newest, file.lastModified());
            }
        }
        if (count == 0) return;
        prefs.edit().putLong("last_check", newest).apply();
        NotificationValue.set(context, AppUtils.STATUS_FOLDER, count);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Status reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivityLauncher.class).putExtra("bucketName", AppUtils.STATUS_FOLDER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.tab_status)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(count + " new status" + (count > 1 ? "es" : "") + " to view and save")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
