package whatsappstatus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.serviceprovider.Utils;

/**
 * Helpers shared by the screens: analytics, permissions, and the folders of the messenger's media
 * and of the app's own saved files.
 */
public class AppUtils {
    public static final String MEDIA_FOLDER = "WhatsApp/Media";
    public static final String STATUS_FOLDER = ".Statuses";
    public static final String APP_FOLDER = "WhatsWebScan_ExampleMaker";
    public static final String SAVED_FOLDER = "Saved";

    public static void onClickButtonFirebaseAnalytics(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }

    public static boolean isNetworkConnected(Context context) {
        return Utils.isNetworkConnected(context);
    }

    /** Blocks while the advertising-id client answers, so it is called off the main thread. */
    public static String getAdId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isStoragePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Request 199 asks for read and write storage, in that order. */
    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 199);
    }

    public static boolean isNotificationAccessGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void askNotificationAccessPermission(Context context) {
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    public static File mediaDir() {
        return new File(Environment.getExternalStorageDirectory(), MEDIA_FOLDER);
    }

    public static File savedDir() {
        return new File(new File(Environment.getExternalStorageDirectory(), APP_FOLDER), SAVED_FOLDER);
    }

    /** The images and .mp4 videos of the status folder, newest first. */
    public static List<File> statusFiles() {
        return mediaFiles(new File(mediaDir(), STATUS_FOLDER));
    }

    /** The images and .mp4 videos of a folder, newest first. */
    public static List<File> mediaFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            for (File file : all) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".mp4")) {
                    files.add(file);
                }
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
