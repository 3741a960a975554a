package whatsappstatus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adshandler.AHandler;
import app.server.v2.Slave;

import whatsappstatus.AppUtils;

/**
 * Base of the app's screens: banner slot, storage and notification-access checks, analytics, a
 * progress dialog and short messages.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public static void onClickButtonFirebaseAnalytics(Context context, String event) {
        AppUtils.onClickButtonFirebaseAnalytics(context, event);
    }

    public void ads_bannerHeader(LinearLayout layout) {
        if (Slave.hasPurchased(this)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.addView(AHandler.getInstance().getBannerRectangle(this));
        }
    }

    public boolean isStoragePermissionGranted() {
        return AppUtils.isStoragePermissionGranted(this);
    }

    public boolean isNotificationAccessGranted() {
        return AppUtils.isNotificationAccessGranted(this);
    }

    public void askNotificationAccessPermission() {
        AppUtils.askNotificationAccessPermission(this);
    }

    public void requestPermission() {
        AppUtils.requestPermission(this);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
