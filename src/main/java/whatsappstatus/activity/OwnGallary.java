package whatsappstatus.activity;

import android.view.Menu;

import whatsappstatus.StatusLauncherActivity;
import whatsappstatus.v2.fragment.StoryFragmentV2;

/** Grid of the saved statuses. */
public class OwnGallary extends StatusLauncherActivity {

    @Override
    protected String title() {
        return "Saved statuses";
    }

    @Override
    protected StoryFragmentV2 fragment() {
        return StoryFragmentV2.of(true, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
