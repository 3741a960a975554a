/*
 * Runs the status saver end to end: status files in the media status folder are listed by the
 * launcher's status tab, then opened, saved, posted, deleted from the gallery and checked by the
 * reminder alarm. setUp starts AppHost, keeps its context and grants storage. write gives each
 * file its own name as content and a chosen modified time, so a copy can be checked by its bytes
 * and lists by their order. open checks that an intent targets the expected class before building
 * that activity, and the tests chain screens by opening each activity's next started intent.
 */
package whatsappstatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drasator.webscan.AppHost;
import com.drasator.webscan.R;
import com.drasator.webscan.launcher.LauncherAdapter;
import com.drasator.webscan.launcher.MainActivityLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import customprompt.PostWA_Status;
import customprompt.VideoCompletedPrompt;
import receiver.AlarmManagerBroadCastReceiver;
import v2.ui.MainSettingsActivity;
import whatsappstatus.activity.*;
import whatsappstatus.video.VideoActivity;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = AppHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File write(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Content equals the name so a saved copy can be verified by its bytes.
            out.write(name.getBytes());
        }
        file.setLastModified(time);
        return file;
    }

    private static File status(String name, long time) throws Exception {
        return write(new File(AppUtils.mediaDir(), AppUtils.STATUS_FOLDER), name, time);
    }

    private static void idle() {
        // Runs queued main-looper work so loaders and posted callbacks finish before a test reads
        // the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Object> items(FragmentActivity activity) {
        GridView grid = activity.findViewById(R.id.grid);
        List<Object> items = new ArrayList<>();
        // Reads adapter items rather than visible children, so the list is complete whatever has
        // been laid out.
        for (int i = 0; i < grid.getCount(); i++) items.add(grid.getItemAtPosition(i));
        return items;
    }

    private static <T extends FragmentActivity> T open(Class<T> cls, Intent intent) {
        // Fails early when a tap started a different screen than the test expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Lists the launcher's status tab and taps one. */
    private static Intent tapStatusTab(int position, File... expected) {
        MainActivityLauncher launcher = Robolectric.buildActivity(MainActivityLauncher.class).setup().get();
        ViewPager pager = launcher.findViewById(R.id.pager);
        // Page 1 is the status tab; idling lets its grid load. items(launcher) reads the first
        // grid in the launcher's views, which the assertion expects to be this tab's.
        pager.setCurrentItem(1);
        idle();
        GridView grid = ((LauncherAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.grid);
        assertEquals(Arrays.asList((Object[]) expected), items(launcher));
        grid.performItemClick(null, position, 0);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void imageIsSavedOnceAndPosted() throws Exception {
        // Times of 1,000,000 to 3,000,000 ms give the order new.png, mid.mp4, old.jpg, so position
        // 0 is the image.
        File old = status("old.jpg", 1_000_000L), video = status("mid.mp4", 2_000_000L), image = status("new.png", 3_000_000L);
        StoryShowCaseActivity viewer = open(StoryShowCaseActivity.class, tapStatusTab(0, image, video, old));

        // Save copies the file into savedDir under the same name; a second save only shows a
        // toast.
        viewer.findViewById(R.id.btn_save).performClick();
        File saved = new File(AppUtils.savedDir(), "new.png");
        assertArrayEquals("new.png".getBytes(), java.nio.file.Files.readAllBytes(saved.toPath()));
        viewer.findViewById(R.id.btn_save).performClick();
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());
        StatusLauncherActivity screen = open(StatusLauncherActivity.class, new Intent(context, StatusLauncherActivity.class));
        // Menu item 1 of the status screen opens the gallery, which must now hold only the saved
        // copy.
        shadowOf(screen).clickMenuItem(1);
        assertEquals(Arrays.asList(saved), items(open(OwnGallary.class, shadowOf(screen).getNextStartedActivity())));

        viewer.findViewById(R.id.btn_post).performClick();
        PostWA_Status post = open(PostWA_Status.class, shadowOf(viewer).getNextStartedActivity());
        post.findViewById(R.id.rl_post_status).performClick();
        Intent send = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // Posting shares the original status file, not the saved copy.
        assertEquals(image.getAbsolutePath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // After 800 ms the post screen opens the tutorial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        open(TutorialActivity.class, shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void videoCompletionPromptPlaysAgainOrCloses() throws Exception {
        File video = status("clip.mp4", 2_000_000L);
        Intent intent = tapStatusTab(0, video);
        assertEquals(video.getAbsolutePath(), intent.getStringExtra("video"));
        // The player receives the path and the modified time in milliseconds as a string.
        assertEquals("2000000", intent.getStringExtra("timedate"));
        VideoActivity player = open(VideoActivity.class, intent);
        VideoView view = player.findViewById(R.id.video_view);
        player.findViewById(R.id.btn_post).performClick();
        PostWA_Status post = open(PostWA_Status.class, shadowOf(player).getNextStartedActivity());
        post.findViewById(R.id.rl_post_status).performClick();
        // A video post is shared with a video MIME type.
        assertEquals("video/*", shadowOf(post).getNextStartedActivity().getType());

        // Each round pauses, fires completion, opens the prompt and returns its result code to the
        // player: watch again must restart playback, and back to list must finish the player.
        for (int button : new int[]{R.id.rl_watch_again, R.id.rl_back_to_list}) {
            // playing at first, and again after "watch again"
            assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
            view.pause();
            shadowOf(view).getOnCompletionListener().onCompletion(null);
            Intent ask = shadowOf(player).getNextStartedActivityForResult().intent;
            VideoCompletedPrompt prompt = open(VideoCompletedPrompt.class, ask);
            prompt.findViewById(button).performClick();
            shadowOf(player).receiveResult(ask, shadowOf(prompt).getResultCode(), null);
        }
        assertTrue(player.isFinishing());
    }

    @Test
    public void galleryImageIsDeletedAfterAsking() throws Exception {
        File saved = write(AppUtils.savedDir(), "kept.jpg", 5_000_000L);
        MainActivityLauncher launcher = Robolectric.buildActivity(MainActivityLauncher.class,
                new Intent(context, MainActivityLauncher.class).putExtra("click_value", "app_gallery")).setup().get();
        // The click_value extra app_gallery makes the launcher open the gallery on start.
        ActivityController<OwnGallary> gallery = Robolectric.buildActivity(OwnGallary.class, shadowOf(launcher).getNextStartedActivity()).setup();
        idle();
        ((GridView) gallery.get().findViewById(R.id.grid)).performItemClick(null, 0, 0);
        GalleryStoryCaseActivity item = open(GalleryStoryCaseActivity.class, shadowOf(gallery.get()).getNextStartedActivity());

        item.findViewById(R.id.btn_delete).performClick();
        // Delete first shows a dialog; the file stays until its positive button is pressed.
        assertTrue(saved.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved.exists());
        assertTrue(item.isFinishing());
        // Pause and resume make the gallery reload, now empty with its empty message shown.
        gallery.pause().resume();
        assertTrue(items(gallery.get()).isEmpty());
        assertTrue(gallery.get().findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void reminderAtChosenIntervalNotifiesOnlyNewStatuses() throws Exception {
        MainSettingsActivity settings = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        settings.findViewById(R.id.status_downloader).performClick();
        SettingFragmentActivity interval = open(SettingFragmentActivity.class, shadowOf(settings).getNextStartedActivity());
        // The view with id 3 is asserted to be the 12 hours option.
        RadioButton twelveHours = interval.findViewById(3);
        assertEquals("12 hours", twelveHours.getText().toString());
        twelveHours.performClick();

        status("old.jpg", 1_000_000L);
        MainActivityLauncher launcher = Robolectric.buildActivity(MainActivityLauncher.class).setup().get();
        // Reporting both storage permissions as granted (0 each) makes the launcher schedule the
        // repeating reminder at the chosen interval.
        launcher.onRequestPermissionsResult(199, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 12 hours is 12 * 3,600,000 = 43,200,000 ms.
        assertEquals(12 * 3600_000L, alarm.interval);
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        AlarmManagerBroadCastReceiver receiver = new AlarmManagerBroadCastReceiver();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);

        // The first check finds old.jpg and notifies once; a second check with no newer file posts
        // nothing, so the receiver must remember what it last reported.
        receiver.onReceive(context, fire);
        assertEquals(1, shadowOf(notifications).size());
        notifications.cancelAll();
        receiver.onReceive(context, fire);
        assertEquals("nothing new since the last check", 0, shadowOf(notifications).size());
        File a = status("a.jpg", 2_000_000L), b = status("b.mp4", 3_000_000L);
        // Two newer files produce a notification whose tap goes through the launcher to a list of
        // only those two, newest first, without old.jpg.
        receiver.onReceive(context, fire);

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        MainActivityLauncher tapped = Robolectric.buildActivity(MainActivityLauncher.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals(Arrays.asList(b, a), items(open(NotificationStoryActivity.class, shadowOf(tapped).getNextStartedActivity())));
    }
}
