package app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the maker's ad library (not available here): the rate-us prompt. */
public class PromptHander {
    public void rateUsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Rate it in the store.")
                .setPositiveButton("Rate", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .show();
    }
}
