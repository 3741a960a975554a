package whatsappstatus.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the status saver: the reminder interval (radio position 0 to 3 for 3, 6, 12 and 24
 * hours) and whether promotional notifications are allowed.
 */
public class MediaPreferences {
    private final SharedPreferences preferences;

    public MediaPreferences(Context context) {
        preferences = context.getSharedPreferences("media_preferences", Context.MODE_PRIVATE);
    }

    public int getSelectedRadionPosition() {
        return preferences.getInt("selected_radio_position", 0);
    }

    public void setSelectedRadionPosition(int position) {
        preferences.edit().putInt("selected_radio_position", position).apply();
    }

    public boolean isPromotionalNotificationOn() {
        return preferences.getBoolean("promotional_notification", true);
    }

    public void allowPromotionalNotification(boolean allow) {
        preferences.edit().putBoolean("promotional_notification", allow).apply();
    }
}
