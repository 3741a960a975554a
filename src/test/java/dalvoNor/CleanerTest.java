/*
 * Tests the cleaner screens against real files written under the media folder, whose categories
 * are scanned on a shared executor. Each test writes files, opens a screen, and calls drain so
 * that both the background scans and their main-thread results finish before text, counts and
 * visibilities are asserted. The flows cover counting per category, opening the file grid,
 * multi-selecting with long press and click, deleting through the confirmation prompt, rescanning
 * on resume or restart, the callbacks for a missing folder, size formatting, and the prompt's
 * broadcast.
 */
package dalvoNor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.webscan.AppHost;
import com.drasator.webscan.R;
import com.drasator.webscan.launcher.MainActivityLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import customprompt.ChatMessageDeleteActivity;
import dalvoNor.activity.Cleaner_WhatsApp;
import dalvoNor.activity.FileDisplayGrid;
import dalvoNor.activity.FileDisplaySingle;
import dalvoNor.activity.ImagePriview;
import dalvoNor.helper.CleanerUtils;
import dalvoNor.listener.CleanerHelperListner;
import whatsappstatus.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    @Before
    public void setUp() throws Exception {
        // Providers are started and storage permissions granted before each test so that the scans
        // can read the written folders.
        AppHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a zero-filled file of the given size relative to the media folder, creating any
     * missing parents; a path starting with ../ lands next to that folder.
     */
    private static File write(String path, int bytes) throws Exception {
        File file = new File(AppUtils.mediaDir(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Waits for the queued scans, then runs what they posted (twice: a rescan queues new scans). */
    private static void drain() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Blocks until the executor has run this empty task; the idle then delivers the
            // results that the scans posted to the main thread.
            FetchDataTask.EXECUTOR.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Skips started intents meant for other classes, in start order, until it reaches one for cls,
     * then builds that activity through setup.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void launcherOpensCleanerThatCountsOpensAndDeletesCategories() throws Exception {
        File image = write("WhatsApp Images/a.jpg", 1024);
        write("WhatsApp Images/Sent/b.jpg", 2048);
        // The .nomedia file is excluded from the image count below, which is 1024 + 2048 = 3072 B
        // = 3.00 KB over two files.
        write("WhatsApp Images/Sent/.nomedia", 7);
        File voice = write("WhatsApp Voice Notes/202401/v.opus", 512);
        // Lands beside the media folder, where the database category is read from, and gives that
        // category 100 B.
        write("../Databases/msgstore.db", 100);
        write("WhatsApp Video/Sent/c.mp4", 1536);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivityLauncher.class)
                .putExtra("click_value", "WHATS_CLEAN");
        Activity launcher = Robolectric.buildActivity(MainActivityLauncher.class, launch).setup().get();
        ActivityController<Cleaner_WhatsApp> c = next(launcher, Cleaner_WhatsApp.class);
        Cleaner_WhatsApp cleaner = c.get();
        drain();
        assertEquals("2 files | 3.00 KB", text(cleaner, R.id.tv_ImageDetails));
        assertEquals("1 files | 512 B", text(cleaner, R.id.tv_VoiceDetails));
        assertEquals("1 files | 100 B", text(cleaner, R.id.tv_DataBaseDetails));
        assertEquals("1 files | 1.50 KB", text(cleaner, R.id.tv_VideoDetails));
        assertEquals("No file", text(cleaner, R.id.tv_GIFDetails));
        // The total is shown as a number and a unit in two views: 1024 + 2048 + 512 + 100 + 1536 =
        // 5220 B, and 5220 / 1024 is about 5.097, shown as 5.10 KB.
        assertEquals("5.10 KB", text(cleaner, R.id.totalMB) + text(cleaner, R.id.filetextMB));
        assertEquals(cleaner.getString(R.string.total_files_count) + "5", text(cleaner, R.id.totalFiles));

        cleaner.findViewById(R.id.rl_Image).performClick();
        FileDisplayGrid grid = next(cleaner, FileDisplayGrid.class).get();
        drain();
        RecyclerView files = grid.findViewById(R.id.rv_files);
        // Both the received image and the one in Sent appear in the grid.
        assertEquals(2, files.getAdapter().getItemCount());
        files.getChildAt(0).performClick();
        assertEquals(ImagePriview.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        // A long press starts selection mode with images, and a plain click on voice adds it,
        // giving two selected categories.
        cleaner.findViewById(R.id.rl_Image).performLongClick();
        cleaner.findViewById(R.id.rl_Voice).performClick();
        assertEquals(View.VISIBLE, cleaner.findViewById(R.id.deleteFolder).getVisibility());
        assertEquals("2 File Selected", text(cleaner, R.id.selectionCount));
        cleaner.findViewById(R.id.deleteFile).performClick();
        ChatMessageDeleteActivity prompt = next(cleaner, ChatMessageDeleteActivity.class).get();
        prompt.findViewById(R.id.btn_delete).performClick();
        assertTrue(prompt.isFinishing());
        // A pause followed by a resume makes the cleaner rescan, so the counts reflect the deleted
        // files.
        c.pause().resume();
        drain();
        assertFalse(image.exists() || voice.exists());
        assertEquals("No file", text(cleaner, R.id.tv_ImageDetails));
        assertEquals("No file", text(cleaner, R.id.tv_VoiceDetails));
        // Only the database and the video remain: 100 + 1536 = 1636 B, and 1636 / 1024 is about
        // 1.598, shown as 1.60 KB.
        assertEquals("1.60 KB", text(cleaner, R.id.totalMB) + text(cleaner, R.id.filetextMB));
        assertEquals(View.GONE, cleaner.findViewById(R.id.deleteFolder).getVisibility());
        c.pause().stop();
    }

    @Test
    public void repeatedLongPressAndBackLeaveAWorkingSelection() throws Exception {
        File image = write("WhatsApp Images/a.jpg", 10);
        File voice = write("WhatsApp Voice Notes/202401/v.opus", 20);
        ActivityController<Cleaner_WhatsApp> c = Robolectric.buildActivity(Cleaner_WhatsApp.class).setup();
        Cleaner_WhatsApp cleaner = c.get();
        drain();
        cleaner.findViewById(R.id.rl_Voice).performLongClick();
        // A second long press on an item already selected leaves the count at one rather than two.
        cleaner.findViewById(R.id.rl_Voice).performLongClick();
        assertEquals("1 File Selected", text(cleaner, R.id.selectionCount));
        // A plain click on the only selected item deselects it, which hides the delete bar.
        cleaner.findViewById(R.id.rl_Voice).performClick();
        assertEquals(View.GONE, cleaner.findViewById(R.id.deleteFolder).getVisibility());
        cleaner.findViewById(R.id.rl_Image).performLongClick();
        // Back while a selection is active clears the selection instead of finishing the screen.
        cleaner.onBackPressed();
        drain();
        assertFalse(cleaner.isFinishing());
        // After that back, the selection holds only the image, so the delete removes it and the
        // voice note survives.
        cleaner.findViewById(R.id.rl_Image).performLongClick();
        cleaner.findViewById(R.id.deleteFile).performClick();
        next(cleaner, ChatMessageDeleteActivity.class).get().findViewById(R.id.btn_delete).performClick();
        c.pause().resume();
        drain();
        assertFalse(image.exists());
        assertTrue(voice.exists());
        c.pause().stop();
    }

    @Test
    public void deleteInCategoryScreenUpdatesCleanerOnReturn() throws Exception {
        File received = write("WhatsApp Documents/d1.pdf", 10);
        write("WhatsApp Documents/Sent/d2.pdf", 20);
        ActivityController<Cleaner_WhatsApp> c = Robolectric.buildActivity(Cleaner_WhatsApp.class).setup();
        drain();
        // Received and Sent documents both count: 10 + 20 = 30 B over two files.
        assertEquals("2 files | 30 B", text(c.get(), R.id.tv_DocumentDetails));
        c.get().findViewById(R.id.rl_Document).performClick();
        FileDisplayGrid grid = next(c.get(), FileDisplayGrid.class).get();
        // The cleaner is stopped while the grid is in use, so its later restart has to rescan.
        c.pause().stop();
        drain();
        RecyclerView list = grid.findViewById(R.id.rv_files);
        list.getChildAt(0).performLongClick();
        assertEquals("1 File Selected", text(grid, R.id.selectionCount));
        grid.findViewById(R.id.deleteFile).performClick();
        // The grid asks through startActivityForResult; the test builds the prompt from that
        // intent and feeds the prompt's result code back to the grid itself.
        Intent ask = shadowOf(grid).getNextStartedActivityForResult().intent;
        ChatMessageDeleteActivity prompt = Robolectric.buildActivity(ChatMessageDeleteActivity.class, ask).setup().get();
        prompt.findViewById(R.id.btn_delete).performClick();
        shadowOf(grid).receiveResult(ask, shadowOf(prompt).getResultCode(), null);
        assertFalse(received.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        c.restart().resume();
        drain();
        // After the restart, only the 20 B document in Sent is left.
        assertEquals("1 files | 20 B", text(c.get(), R.id.tv_DocumentDetails));
        c.pause().stop();
    }

    @Test
    public void missingFolderReportsNoFilesAndShowsNoFile() throws Exception {
        ArrayList<Object> got = new ArrayList<>();
        new FetchDataTask(new CleanerHelperListner() {
            public void finishProgress(int id) { got.add("done " + id); }
            public void onTaskFinished(ArrayList<File> list, int id, String path) { got.add(list.size()); }
            public void onTaskFinished(int id, int count, long size) { got.add(count + "/" + size); }
        }).executeTask(6);
        drain();
        assertEquals("[0, 0/0, done 6]", got.toString());
        Intent open = new Intent().putExtra("name", "WallPaper");
        // The WallPaper category also has no folder, so the single-list screen shows its no-file
        // view.
        FileDisplaySingle single = Robolectric.buildActivity(FileDisplaySingle.class, open).setup().get();
        drain();
        assertEquals(View.VISIBLE, single.findViewById(R.id.tv_no_file).getVisibility());
    }

    @Test
    public void formatSizeUnitsAndRounding() {
        assertEquals("0 B", CleanerUtils.formatSize(0));
        // Values under 1024 are printed as whole bytes, and 1024 becomes 1.00 KB.
        assertEquals("1023 B", CleanerUtils.formatSize(1023));
        assertEquals("1.00 KB", CleanerUtils.formatSize(1024));
        // 1030 / 1024 is about 1.0059, rounded to two decimals as 1.01 KB.
        assertEquals("1.01 KB", CleanerUtils.formatSize(1030));
        // 1048575 is one byte short of 1024 * 1024, yet it is expected as 1.00 MB.
        assertEquals("1.00 MB", CleanerUtils.formatSize(1048575));
        assertEquals("1.50 MB", CleanerUtils.formatSize(1572864));
        // 2L << 40 is 2 * 1024^4 bytes, which is printed as 2048.00 GB.
        assertEquals("2048.00 GB", CleanerUtils.formatSize(2L << 40));
    }

    @Test
    public void promptBroadcastsForMediaFragmentAndCancelDoesNothing() {
        ArrayList<String> got = new ArrayList<>();
        // Records the listenerEvent extra of every local broadcast sent on the action that the
        // prompt uses.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { got.add(intent.getStringExtra("listenerEvent")); }
        }, new IntentFilter("custom-event-name"));
        Intent ask = new Intent().putExtra("file_type", "mediafragment");
        ChatMessageDeleteActivity prompt = Robolectric.buildActivity(ChatMessageDeleteActivity.class, ask).setup().get();
        prompt.findViewById(R.id.btn_delete).performClick();
        // The same intent object is changed and reused, so the second prompt sees the cleaner file
        // type; its cancel must send no broadcast and leave the static flag false.
        ask.putExtra("file_type", "cleaner_whatsapp");
        ChatMessageDeleteActivity cancel = Robolectric.buildActivity(ChatMessageDeleteActivity.class, ask).setup().get();
        cancel.findViewById(R.id.btn_cancel).performClick();
        assertTrue(prompt.isFinishing() && cancel.isFinishing());
        assertEquals("[mediafragment]", got.toString());
        assertFalse(ChatMessageDeleteActivity.cleaner_whatsap);
    }
}
