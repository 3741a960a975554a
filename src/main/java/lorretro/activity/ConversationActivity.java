package lorretro.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasator.webscan.R;

import java.io.File;
import java.util.List;

import lorretro.BaseActivity;
import lorretro.contracts.ConversationContracts;
import lorretro.presenter.ConversationPresenter;

/** One sender's captured messages, kept up to date, with a menu item that saves a screenshot. */
public class ConversationActivity extends BaseActivity implements ConversationContracts.View {

    private static final String EXTRA_USER = "user";

    private static final int MENU_SCREENSHOT = 1;

    private ConversationContracts.Presenter mPresenter;

    public static void start(Context context, String user) {
        context.startActivity(new Intent(context, ConversationActivity.class).putExtra(EXTRA_USER, user));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initialize() {
        String user = getIntent().getStringExtra(EXTRA_USER);
        setUpToolBar(user, true);
        mPresenter = new ConversationPresenter(this);
        mPresenter.start(this);
        mPresenter.chatsOf(user);
    }

    @Override
    public void loadConversations(List<String> messages) {
        ListView list = findViewById(R.id.messageList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages));
    }

    @Override
    public void onScreenShotTaken(File file) {
        showMessage(getString(R.string.screenshot_saved, file.getPath()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SCREENSHOT, 0, R.string.screenshot).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SCREENSHOT) {
            mPresenter.takeScreenShot();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }
}
