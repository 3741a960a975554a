package whatsappstatus.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import whatsappstatus.helper.MediaPreferences;

/** The status reminder interval: 3, 6, 12 or 24 hours (radio position 0 to 3). */
public class SettingFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPreferences preferences = new MediaPreferences(this);
        RadioGroup group = new RadioGroup(this);
        group.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("Remind me of new statuses every");
        group.addView(title);
        int[] hours = {3, 6, 12, 24};
        for (int i = 0; i < hours.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(hours[i] + " hours");
            group.addView(button);
        }
        group.check(preferences.getSelectedRadionPosition() + 1);
        group.setOnCheckedChangeListener((g, checkedId) -> preferences.setSelectedRadionPosition(checkedId - 1));
        setContentView(group);
    }
}
