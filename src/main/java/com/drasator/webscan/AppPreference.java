package com.drasator.webscan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: whether the web prompt was seen, and the cleaner's running totals.
 */
public class AppPreference {
    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    public boolean isFirstWhatsWebPrompt() {
        return preferences.getBoolean("first_whats_web_prompt", false);
    }

    public void setFirstWhatsWebPrompt(boolean value) {
        preferences.edit().putBoolean("first_whats_web_prompt", value).apply();
    }

    public int getTotalFileCount() {
        return preferences.getInt("total_file_count", 0);
    }

    public void setTotalFileCount(int value) {
        preferences.edit().putInt("total_file_count", value).apply();
    }

    public long getTotalFileSizeMB() {
        return preferences.getLong("total_file_size", 0L);
    }

    public void setTotalFileSizeMB(long value) {
        preferences.edit().putLong("total_file_size", value).apply();
    }
}
