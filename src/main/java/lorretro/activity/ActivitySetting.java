package lorretro.activity;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.drasator.webscan.R;

import lorretro.BaseActivity;
import whatsappstatus.helper.MediaPreferences;

/** Settings of the deleted messages: notification access (read again on each return) and promotional notifications. */
public class ActivitySetting extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initialize() {
        setUpToolBar(getString(R.string.deleted_messages_settings), true);
        findViewById(R.id.accessButton).setOnClickListener(v -> askNotificationAccessPermission());
        MediaPreferences preferences = new MediaPreferences(this);
        SwitchCompat promotional = findViewById(R.id.sc_promotional);
        promotional.setChecked(preferences.isPromotionalNotificationOn());
        promotional.setOnCheckedChangeListener((button, checked) -> preferences.allowPromotionalNotification(checked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.accessStatus)).setText(isNotificationAccessGranted()
                ? R.string.access_granted : R.string.access_denied);
    }
}
