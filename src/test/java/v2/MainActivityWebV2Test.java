/*
 * Tests MainActivityWebV2: its status pager with inserted ad slots, its dashboard rows, the square
 * padding of a picked picture, and the settings links. start runs AppHost.start and builds the
 * activity, page checks the pager's page count and inflates one page to reach a view, and next
 * reduces the next started intent to a short class or action name. Status files are real files in
 * the media status folder, so their count and timestamps decide what the pager holds.
 * Slave.setPurchased is static state, so it is reset in a finally block.
 */
package v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;

import androidx.viewpager.widget.*;

import app.server.v2.Slave;

import com.drasator.webscan.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;
import java.util.*;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import whatsappstatus.AppUtils;
import whatsappstatus.helper.MediaPreferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityWebV2Test {

    /**
     * Builds a fresh activity each call, so a test can rebuild after changing files or the
     * purchase flag.
     */
    private static Activity start() throws Exception {
        AppHost.start();
        return Robolectric.buildActivity(MainActivityWebV2.class).setup().get();
    }

    private static View page(Activity activity, int count, int position, int id) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(count, adapter.getCount());
        // instantiateItem inflates the page into a throwaway container, so a page's views can be
        // reached without the pager laying it out.
        return ((View) adapter.instantiateItem(new FrameLayout(activity), position)).findViewById(id);
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents yield their class and implicit ones their action; everything up to the
        // last dot is stripped, so android.intent.action.VIEW becomes VIEW.
        return (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction()).replaceAll(".*\\.", "");
    }

    @Test
    public void pagerShowsStatusesAdSlotAndBanner() throws Exception {
        File dir = new File(AppUtils.mediaDir(), AppUtils.STATUS_FOLDER);
        dir.mkdirs();
        for (String name : new String[]{"b.jpg", "c.jpg", "d.mp4"}) {
            File file = new File(dir, name);
            new FileOutputStream(file).close();
            // Times are the first letter's char code times 1000, so d.mp4 is newest: page 0 is
            // that video, page 1 is c.jpg, page 2 is the ad slot and page 3 is b.jpg.
            file.setLastModified(name.charAt(0) * 1000);
        }
        Activity activity = start();
        page(activity, 4, 0, R.id.iv).performClick();
        assertEquals("VideoActivity", next(activity));
        page(activity, 4, 1, R.id.iv).performClick();
        assertEquals("StoryShowCaseActivity", next(activity));
        assertEquals(View.VISIBLE, page(activity, 4, 2, R.id.adsbanner).getVisibility());
        // With the purchase flag set, no ad slot is inserted, so three pages remain and page 2 is
        // a status page with its banner gone.
        Slave.setPurchased(true);
        try {
            assertEquals(View.GONE, page(start(), 3, 2, R.id.adsbanner).getVisibility());
        } finally {
            Slave.setPurchased(false);
        }
        // With no status files left, the pager shows a single page whose click opens the
        // ABOUTDETAIL_OURAPP link.
        for (File file : dir.listFiles()) assertTrue(file.delete());
        activity = start();
        page(activity, 1, 0, R.id.iv).performClick();
        assertEquals(Slave.ABOUTDETAIL_OURAPP, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void setListPutsAdSlotsBeforeFiles() {
        StatusViewPagerAdapter adapter = new StatusViewPagerAdapter(Robolectric.buildActivity(Activity.class).get());
        String got = "";
        for (int n : new int[]{1, 3, 6, 10}) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < n; i++) files.add(new File("f" + i));
            adapter.setList(files);
            got += files.size() + ":";
            // Records the indexes whose File has an empty path, which marks the inserted ad slots.
            for (int i = 0; i < files.size(); i++) got += files.get(i).getPath().isEmpty() ? i + " " : "";
        }
        // Worked numbers: 1 file gets no slot; 3 files become 4 with a slot at 2; 6 become 8 with
        // slots at 2 and 5; 10 become 13 with slots at 2, 5 and 10. setList grows the list it is
        // given in place.
        assertEquals("1:4:2 8:2 5 13:2 5 10 ", got);
    }

    @Test
    public void rowsOpenTheirScreensAndRow0SetsSquarePicture() throws Exception {
        Activity activity = start();
        ListView list = activity.findViewById(R.id.list);
        String got = "";
        // Rows are clicked from last to first, so row 0's image picker, GET_CONTENT, ends the
        // expected string.
        for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
            list.getAdapter().getView(i, null, list).performClick();
            got += next(activity) + " ";
        }
        assertEquals("WhatsAppWebView DirectChat VIEW OwnGallary StatusLauncherActivity GET_CONTENT ", got);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File picked = new File(Environment.getExternalStorageDirectory(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning a 40x20 PNG makes the activity save a squared 40x40 copy in the app folder and
        // hand it to the com.whatsapp package with ACTION_ATTACH_DATA.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent attach = shadowOf(activity).getNextStartedActivity();
        File saved = new File(Environment.getExternalStorageDirectory(), AppUtils.APP_FOLDER).listFiles()[0];
        assertEquals(Intent.ACTION_ATTACH_DATA + " com.whatsapp " + Uri.fromFile(saved),
                attach.getAction() + " " + attach.getPackage() + " " + attach.getData());
        Bitmap square = BitmapFactory.decodeFile(saved.getPath());
        assertEquals("40x40", square.getWidth() + "x" + square.getHeight());
    }

    @Test
    public void squarePadsWideAndTallImagesOnWhite() {
        String got = "";
        for (int width : new int[]{40, 20}) {
            // Height is 60 minus width, giving a 40x20 wide image and a 20x40 tall one, both red.
            Bitmap src = Bitmap.createBitmap(width, 60 - width, Bitmap.Config.ARGB_8888);
            src.eraseColor(Color.RED);
            Bitmap square = MainActivityWebV2.squared(src);
            got += square.getWidth() + "x" + square.getHeight();
            for (int[] p : new int[][]{{20, 4}, {20, 35}, {4, 20}, {35, 20}, {20, 20}}) {
                got += square.getPixel(p[0], p[1]) == Color.WHITE ? " w" : square.getPixel(p[0], p[1]) == Color.RED ? " r" : " ?";
            }
            got += "; ";
        }
        // Each becomes 40x40 with the source centered: for the wide image the rows at y 4 and 35
        // are white padding and the middle is red, and for the tall one the columns at x 4 and 35
        // are white. The center is red in both.
        assertEquals("40x40 w w r r r; 40x40 r r w w r; ", got);
    }

    /** Opens the settings screen, turns the promotional switch off and waits for it to be stored. */
    private static Activity switchPromotionalOff() throws Exception {
        Activity settings = Robolectric.buildActivity(v2.ui.MainSettingsActivity.class).setup().get();
        MediaPreferences preferences = new MediaPreferences(settings);
        settings.findViewById(R.id.sc_promotional).setPressed(true);
        settings.findViewById(R.id.sc_promotional).performClick();
        // The preference may be stored asynchronously, so this polls up to 100 times, sleeping 20
        // ms and idling the main looper each round.
        for (int i = 0; i < 100 && preferences.isPromotionalNotificationOn(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(preferences.isPromotionalNotificationOn());
        return settings;
    }

    @Test
    public void settingsMenuSwitchAndLinks() throws Exception {
        Activity activity = start();
        activity.findViewById(R.id.settings).performClick();
        assertEquals("MainSettingsActivity", next(activity));
        Activity settings = switchPromotionalOff();
        settings.findViewById(R.id.status_downloader).performClick();
        assertEquals("SettingFragmentActivity", next(settings));
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.lorretroSettings).performClick();
        assertEquals("ActivitySetting", next(settings));
    }

    @Test
    public void listSortShowsTheNewRows() {
        com.DashBoardAdapter adapter = new com.DashBoardAdapter(RuntimeEnvironment.getApplication());
        com.model.ModelData row = new com.model.ModelData();
        row.setName("Only row");
        // A single-row list must still show as one row after sorting.
        adapter.listSort(new ArrayList<>(Collections.singletonList(row)));
        assertEquals(1, adapter.getCount());
    }

    /** A device without Play services has no advertising id. */
    @Implements(AdvertisingIdClient.class)
    public static class NoAdvertisingId {
        /**
         * Replaces the static lookup so that every call throws, as on a device without the
         * service.
         */
        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(android.content.Context context) {
            throw new IllegalStateException("no Play services");
        }
    }

    @Test
    @Config(shadows = NoAdvertisingId.class)
    public void promotionalSwitchTurnsOffWithoutAnAdvertisingId() throws Exception {
        AppHost.start();
        switchPromotionalOff();
    }
}
