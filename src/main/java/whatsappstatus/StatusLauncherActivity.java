package whatsappstatus;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.drasator.webscan.R;

import lorretro.BaseActivity;
import whatsappstatus.activity.OwnGallary;
import whatsappstatus.v2.fragment.StoryFragmentV2;

/** Hosts StoryFragmentV2 under a toolbar; subclasses choose the title and what the grid lists. */
public class StatusLauncherActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_story;
    }

    @Override
    public void initialize() {
        setUpToolBar(title(), true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment()).commit();
    }

    protected String title() {
        return "Recent statuses";
    }

    protected StoryFragmentV2 fragment() {
        return new StoryFragmentV2();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "Saved").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) startActivity(new Intent(this, OwnGallary.class));
        return super.onOptionsItemSelected(item);
    }
}
