/*
 * Keeps one lazily created shared instance: the full-ad calls either do nothing or call the
 * listener's onFullAdClosed at once, banner and native views are empty FrameLayouts, the about,
 * remove-ads and exit prompts are AlertDialogs, and the v2 launch, exit and destroy hooks do
 * nothing.
 */
package app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import app.listener.AppFullAdsCloseListner;

/**
 * Stand-in for the maker's ad library (not available here). No ad is ever shown: full-ad calls tell
 * their listener "closed" at once, banners are empty placeholder views (of no height), and the prompts are plain
 * dialogs.
 */
public class AHandler {
    private static AHandler instance;

    public static AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    public void showFullAds(Activity activity, boolean force) {
    }

    public void showFullAdsNew(Activity activity, boolean force, AppFullAdsCloseListner listener) {
        listener.onFullAdClosed();
    }

    public void handle_launch_For_FullAds(Activity activity, AppFullAdsCloseListner listener) {
        listener.onFullAdClosed();
    }

    public void handle_exit_fullads(Activity activity, AppFullAdsCloseListner listener) {
        listener.onFullAdClosed();
    }

    public View getBannerRectangle(Activity activity) {
        return new FrameLayout(activity);
    }

    public View getNativeMedium(Activity activity) {
        return new FrameLayout(activity);
    }

    public void showAboutUs(Activity activity) {
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showRemoveAdsPrompt(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Purchases are not available.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showExitPrompt(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void v2ManageAppExit(Activity activity) {
    }

    public void v2CallOnExitPrompt(Activity activity, Class<?> cls, String key, String value) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    public void v2CallonAppLaunch(Activity activity) {
    }

    public void onAHandlerDestroy() {
    }
}
