/*
 * Drives the notification-capture feature, the listener-access flow and the media tab through
 * Robolectric, using real files on the emulated external storage. Every test shares one
 * application instance and the storage grant from the @Before method. grantAccess writes the
 * enabled-listener secure setting, which the screens read to choose between their own UI and the
 * listener settings action. post feeds notifications straight into
 * NotificationCaptureService.onNotificationPosted, and await advances the main looper until
 * asynchronously loaded lists settle.
 */
package lorretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.webscan.AppHost;
import com.drasator.webscan.R;
import com.drasator.webscan.launcher.MainActivityLauncher;
import com.google.android.material.tabs.TabLayout;

import customprompt.ChatMessageDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import lorretro.activity.ActivitySetting;
import lorretro.activity.ConversationActivity;
import lorretro.activity.HomeActivity;
import lorretro.fragment.MediaFragment;
import lorretro.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import whatsappstatus.AppUtils;
import whatsappstatus.helper.MediaPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeletedMessagesTest {
    /**
     * The intent action a screen starts when listener access is missing; click results are
     * compared against it to show that the app asks for access instead of opening its own screen.
     */
    private static final String ASK = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        // Granted before each test so screens can list and write files on the emulated storage
        // without stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void capturedMessagesShowInChatsAndConversation() throws Exception {
        // Access must be set before the launcher is clicked, otherwise the click yields the
        // listener-settings intent instead of the HomeActivity intent.
        grantAccess();
        Intent home = click(Robolectric.buildActivity(MainActivityLauncher.class).setup().get(), R.id.rlLorreTro);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ListView chats = activity.findViewById(R.id.chatList);
        assertTrue(activity.findViewById(R.id.emptyChats).isShown());

        NotificationCaptureService service = Robolectric.buildService(NotificationCaptureService.class).create().get();
        // The first post is a group summary and the second comes from another package; the count
        // check below expects neither to become a chat, so only the two later senders remain.
        post(service, "com.whatsapp", "WhatsApp", "2 new messages", 500, true);
        post(service, "com.other", "Eve", "spam", 600, false);
        post(service, "com.whatsapp", "Alice", "hello", 1000, false);
        post(service, "com.whatsapp", "Bob", "hi", 2000, false);
        // Stored in posting order: once Bob shows, skipped ones would have too.
        await(() -> chats.getCount() > 0 && "Bob".equals(chats.getItemAtPosition(0)));
        // Newest first: the sender posted at time 2000 comes before the one at 1000.
        assertEquals(2, chats.getCount());
        assertEquals(Arrays.asList("Bob", "Alice"), Arrays.asList(chats.getItemAtPosition(0), chats.getItemAtPosition(1)));
        assertFalse(activity.findViewById(R.id.emptyChats).isShown());

        // Clicking position 0 opens the newest chat; its conversation holds that sender's single
        // message, shown with some prefix ending in the text, hence endsWith.
        chats.performItemClick(null, 0, 0);
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView messages = conversation.findViewById(R.id.messageList);
        await(() -> messages.getCount() == 1 && messages.getItemAtPosition(0).toString().endsWith(" hi"));
        // A later post from the same sender must reach the already open conversation and be
        // appended after the first message.
        post(service, "com.whatsapp", "Bob", "still there?", 5000, false);
        await(() -> messages.getCount() == 2 && messages.getItemAtPosition(1).toString().endsWith(" still there?"));

        // Constants keeps the external dir of the first test that loaded it (one a test here).
        new File(Constants.APP_GALLERY_SCREENSHOT).mkdirs();
        // Menu item 1 is expected to save exactly one screenshot into the directory created above,
        // and the toast must name that file's path.
        shadowOf(conversation).clickMenuItem(1);
        File[] shots = new File(Constants.APP_GALLERY_SCREENSHOT).listFiles();
        assertEquals(1, shots.length);
        assertEquals(conversation.getString(R.string.screenshot_saved, shots[0].getPath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAccessDashboardAndSettingsAskForIt() {
        MainActivityLauncher launcher = Robolectric.buildActivity(MainActivityLauncher.class).setup().get();
        assertEquals(ASK, click(launcher, R.id.rlLorreTro).getAction());

        // The controller is kept so the same settings instance can be paused and resumed later.
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class, click(launcher, R.id.rlSetting)).setup();
        ActivitySetting settings = controller.get();
        TextView status = settings.findViewById(R.id.accessStatus);
        assertEquals(settings.getString(R.string.access_denied), status.getText().toString());
        assertEquals(ASK, click(settings, R.id.accessButton).getAction());
        // The promotional switch works without access; one click stores it as off.
        settings.findViewById(R.id.sc_promotional).performClick();
        assertFalse(new MediaPreferences(app).isPromotionalNotificationOn());

        grantAccess();
        // Pause then resume makes the screen re-read access, so the status text flips without
        // recreating the activity.
        controller.pause().resume();
        assertEquals(settings.getString(R.string.access_granted), status.getText().toString());
    }

    @Test
    public void mediaTabListsFiltersAndDeletesAfterConfirm() throws Exception {
        AppHost.start();
        // write takes minutes, stored as minutes * 60000 ms, so larger means newer. The .nomedia
        // marker and the file under Sent are expected never to be listed, and the two IMG-1.jpg
        // files in different folders show that deletion goes by path, not name.
        File image = write("WhatsApp Images/IMG-1.jpg", 4);
        write("WhatsApp Images/Sent/IMG-2.jpg", 5);
        write("WhatsApp Images/.nomedia", 5);
        write("WhatsApp Video/VID-1.mp4", 3);
        write("WhatsApp Voice Notes/202401/PTT-1.opus", 2);
        write("WhatsApp Documents/DOC-1.pdf", 1);
        File sameName = write("WhatsApp Documents/IMG-1.jpg", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.mRecyclerView);
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Expected labels per spinner position: 0 lists every type newest first (minutes 4, 3, 2,
        // 1, then the 0-minute jpg), then images, videos, voice notes and documents; the jpg in
        // the documents folder is listed under documents, not images.
        String[] byType = {"IMG-1.jpg,VID-1.mp4,PTT-1.opus,DOC-1.pdf,IMG-1.jpg", "IMG-1.jpg", "VID-1.mp4", "PTT-1.opus", "DOC-1.pdf,IMG-1.jpg"};
        // Walking from the last position down ends on 0, so the grid shows every file for the long
        // press below, and each step changes the selection.
        for (int i = byType.length - 1; i >= 0; i--) {
            spinner.setSelection(i);
            String expected = byType[i];
            await(() -> String.join(",", names(grid)).equals(expected));
        }

        View first = grid.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Holding the touch for a second before lifting it makes a long press, which starts the
        // action mode with one item selected.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getX() + 5, first.getY() + 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, first.getX() + 5, first.getY() + 5, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("1 selected", MediaFragment.actionMode.getTitle().toString());
        assertEquals(activity.getColor(R.color.Trans), ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor());

        MediaFragment fragment = (MediaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mediaContainer);
        // Delete only asks first: it starts the confirm activity tagged mediafragment, and the
        // file stays until the broadcast below.
        fragment.onActionItemClicked(MediaFragment.actionMode, MediaFragment.actionMode.getMenu().findItem(R.id.menu_delete));
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMessageDeleteActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("mediafragment", confirm.getStringExtra("file_type"));
        assertTrue(image.exists());
        // The local broadcast carrying the mediafragment event performs the deletion; afterwards
        // only the selected file is gone and the grid drops its first entry.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("custom-event-name").putExtra("listenerEvent", "mediafragment"));
        ShadowLooper.idleMainLooper();
        assertFalse(image.exists());
        assertTrue(sameName.exists());
        assertEquals(Arrays.asList("VID-1.mp4", "PTT-1.opus", "DOC-1.pdf", "IMG-1.jpg"), names(grid));
    }

    private void grantAccess() {
        // Lists the capture service as an enabled notification listener; the screens read this
        // secure setting to decide whether access exists.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCaptureService.class).flattenToString());
    }

    private static Intent click(Activity activity, int id) {
        // Idles first so pending work finishes, and clears earlier starts so the returned intent
        // is the one this click produced, or null.
        ShadowLooper.idleMainLooper();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void post(NotificationCaptureService service, String pkg, String title, String text, long time, boolean summary) {
        // Every notification shares one group and id 1; only package, title, text, post time and
        // summary flag vary, and those are what the capture rules are tested against.
        Notification notification = new Notification.Builder(app, "messages").setContentTitle(title).setContentText(text)
                .setGroup("chats").setGroupSummary(summary).build();
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, time));
    }

    private static File write(String path, long minutes) throws Exception {
        File file = new File(AppUtils.mediaDir(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Minutes 4 gives 240000 ms and so sorts above minutes 3.
        file.setLastModified(minutes * 60000);
        return file;
    }

    /**
     * Reads the laid-out children, not the adapter, so the result is what is on screen.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.mediaName)).getText().toString());
        }
        return names;
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and advancing the main looper 20 ms each round, which
     * gives background work about two seconds; the final assertTrue fails the test if the
     * condition never held.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }
}
