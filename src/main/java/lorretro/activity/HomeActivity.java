package lorretro.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasator.webscan.R;
import com.google.android.material.tabs.TabLayout;

import lorretro.BaseActivity;
import lorretro.fragment.MediaFragment;
import lorretro.room.repository.Repository;

/** Deleted messages: tab Chats lists the captured senders, newest first; tab Media the messenger's files. */
public class HomeActivity extends BaseActivity {

    private Repository mRepository;

    @Override
    public int getLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    public void initialize() {
        setUpToolBar(getString(R.string.deleted_messages), true);
        ListView chatList = findViewById(R.id.chatList);
        chatList.setEmptyView(findViewById(R.id.emptyChats));
        ArrayAdapter<String> chats = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        chatList.setAdapter(chats);
        chatList.setOnItemClickListener((parent, view, position, id) -> ConversationActivity.start(this, chats.getItem(position)));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.chats));
        tabs.addTab(tabs.newTab().setText(R.string.media));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showMedia(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRepository = Repository.openRepository(this);
        mRepository.loadSenders(senders -> {
            chats.clear();
            chats.addAll(senders);
        });
    }

    /** The media fragment is added the first time its tab is shown. */
    private void showMedia(boolean media) {
        findViewById(R.id.chatsPage).setVisibility(media ? View.GONE : View.VISIBLE);
        findViewById(R.id.mediaContainer).setVisibility(media ? View.VISIBLE : View.GONE);
        if (media && getSupportFragmentManager().findFragmentById(R.id.mediaContainer) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mediaContainer, new MediaFragment()).commit();
        }
    }

    public void setActionbarVisible(boolean visible) {
        findViewById(R.id.toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.destroy();
    }
}
