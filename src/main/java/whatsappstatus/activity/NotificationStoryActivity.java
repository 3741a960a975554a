package whatsappstatus.activity;

import whatsappstatus.StatusLauncherActivity;
import whatsappstatus.helper.NotificationValue;
import whatsappstatus.v2.fragment.StoryFragmentV2;

/** The new statuses of the reminder notification: the newest "latestFiles" ones. Clears the pending notification. */
public class NotificationStoryActivity extends StatusLauncherActivity {

    @Override
    public void initialize() {
        super.initialize();
        NotificationValue.clear(this);
    }

    @Override
    protected String title() {
        return "New statuses";
    }

    @Override
    protected StoryFragmentV2 fragment() {
        return StoryFragmentV2.of(false, getIntent().getIntExtra("latestFiles", 0));
    }
}
