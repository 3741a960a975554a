/*
 * Robolectric tests for the launcher activity and the full-screen ad activity. Each test starts
 * the manifest's providers, builds an activity through its full create-start-resume setup, idles
 * the main looper, and then checks the recorded started intents, dialogs, permission requests and
 * alarms. The grant helpers are called before launch so that the launcher finds storage permission
 * or notification access already given.
 */
package com.drasator.webscan.launcher;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.drasator.webscan.AppHost;
import com.drasator.webscan.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import dalvoNor.activity.Cleaner_WhatsApp;
import engine.TransLaunchFullAdsActivity;
import lorretro.activity.ActivitySetting;
import lorretro.activity.HomeActivity;
import whatsappstatus.helper.MediaPreferences;
import whatsappweb.DirectChat;
import whatsappweb.WhatsAppWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Storage permission requests from the launcher use code 199, and the tests call
 * onRequestPermissionsResult with that code directly.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Providers are started before every test so that the launcher's setup finds them
        // registered.
        app = (Application) AppHost.start();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Lists this package's capture service among the enabled notification listeners, so the
     * launcher does not open the listener settings screen and its next started activity is the
     * requested route.
     */
    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app.getPackageName(), "lorretro.NotificationCaptureService").flattenToString());
    }

    private MainActivityLauncher launch(Intent intent) {
        // After setup, the idle runs work that the activity posted during creation.
        MainActivityLauncher activity = Robolectric.buildActivity(MainActivityLauncher.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Consumes the next started intent from the shadow's queue and returns its class name, or null
     * when none is left or it has no component.
     */
    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startShowsTabsAndDashboardAndAsksForStorage() {
        MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class));
        assertEquals("Whats Web Scan", ((Toolbar) activity.findViewById(R.id.toolbar_main)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Scan", tabs.getTabAt(0).getText());
        assertEquals("WA Status", tabs.getTabAt(1).getText());
        assertEquals("Direct Chat", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.rlWhatsChat)).getChildAt(0)).getText());
        assertEquals(199, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void storageGrantGivesTabIconsAlarmAndAsksForNotificationAccess() {
        MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class));
        // Drops the intent started during launch, so the read after the grant sees what the grant
        // itself started.
        shadowOf(activity).getNextStartedActivity();
        // A result of 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; the permission names
        // are left null and only the results vary.
        activity.onRequestPermissionsResult(199, new String[2], new int[]{0, 0});
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("WA Status", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_textView)).getText());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // 3 * 3600000 ms is three hours, the interval expected when no radio position has been
        // stored.
        assertEquals(3 * 3600000L, shadowOf(alarms).peekNextScheduledAlarm().interval);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // One denied result out of two brings up the denial dialog; its positive button issues a
        // fresh request, so the check that follows sees a different request object with the same
        // code 199.
        activity.onRequestPermissionsResult(199, new String[2], new int[]{0, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Denied", shadowOf(dialog).getTitle());
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        assertEquals(199, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void reminderIntervalFollowsTheChosenRadioPosition() {
        // Positions 0 to 3 map to 3, 6, 12 and 24 hours; for example position 2 gives 12 * 3600000
        // = 43200000 ms.
        long[] hours = {3, 6, 12, 24};
        for (int position = 0; position < 4; position++) {
            new MediaPreferences(app).setSelectedRadionPosition(position);
            MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class));
            activity.onRequestPermissionsResult(199, new String[2], new int[]{0, 0});
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            assertEquals(hours[position] * 3600000L, shadowOf(alarms).getNextScheduledAlarm().interval);
        }
    }

    @Test
    public void clickValueExtrasOpenTheirScreens() {
        grantStorage();
        grantNotificationAccess();
        // A LinkedHashMap keeps the routes in insertion order, and each key doubles as the
        // assertion message.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("WHATS_WEB", WhatsAppWebView.class);
        routes.put("WHATS_DELETE", HomeActivity.class);
        routes.put("SETTING", ActivitySetting.class);
        routes.put("WHATS_DIRECT", DirectChat.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class).putExtra("click_value", route.getKey()));
            assertEquals(route.getKey(), route.getValue().getName(), started(activity));
        }
        // This value opens no screen and instead moves the pager to the second page, index 1.
        MainActivityLauncher status = launch(new Intent(app, MainActivityLauncher.class).putExtra("click_value", "WHATS_STATUS"));
        assertEquals(1, ((ViewPager) status.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        grantStorage();
        MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class));
        // The two arrays are parallel: the button at index i should start the screen at index i.
        int[] buttons = {R.id.rlWhatsClean, R.id.rlWhatsChat};
        Class<?>[] screens = {Cleaner_WhatsApp.class, DirectChat.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), started(activity));
        }
        activity.findViewById(R.id.rlWhatsShare).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Version 1.0"));
    }

    @Test
    public void rateMenuOpensTheStorePage() {
        MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class));
        // Clears the intent from launch, then goes through the menu item and its confirmation
        // dialog to the store link.
        shadowOf(activity).getNextStartedActivity();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rate_star));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.drasator.webscan", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backGoesToScanThenThroughTheExitScreenToTheExitPrompt() {
        grantStorage();
        MainActivityLauncher activity = launch(new Intent(app, MainActivityLauncher.class).putExtra("click_value", "WHATS_STATUS"));
        ViewPager pager = activity.findViewById(R.id.pager);
        // The first back from the status page only returns the pager to page 0; the second starts
        // the full-ad screen with type Exit.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Exit", exit.getStringExtra("full_ads_type"));
        TransLaunchFullAdsActivity ads = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, exit).setup().get();
        // The exit screen is already finishing after setup; resetting the flag shows that the
        // later finish comes from the dialog's positive button.
        assertTrue(ads.isFinishing());
        shadowOf(ads).resetIsFinishing();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ads.isFinishing());
    }

    /**
     * Copies the given extras onto an explicit intent for the ad screen.
     */
    private TransLaunchFullAdsActivity fullAds(Intent extras) {
        Intent intent = new Intent(app, TransLaunchFullAdsActivity.class).putExtras(extras);
        return Robolectric.buildActivity(TransLaunchFullAdsActivity.class, intent).setup().get();
    }

    @Test
    public void fullAdScreenRunsItsFollowUpOnlineOfflineAndOnBack() {
        Intent launch = new Intent().putExtra("full_ads_type", "Launch");
        // A Launch ad with a deeplink click forwards the click value to the launcher and finishes.
        TransLaunchFullAdsActivity forwarded = fullAds(new Intent(launch).putExtra("click_type", "deeplink").putExtra("click_value", "WHATS_DIRECT"));
        Intent dashboard = shadowOf(forwarded).getNextStartedActivity();
        assertEquals(MainActivityLauncher.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("WHATS_DIRECT", dashboard.getStringExtra("click_value"));
        assertTrue(forwarded.isFinishing());

        // A navigation ad starts the activity named by the simple class name in the extra.
        TransLaunchFullAdsActivity navigation = fullAds(new Intent().putExtra("full_ads_type", "navigation").putExtra("activity_after_fullads", "DirectChat"));
        assertTrue(navigation.isFinishing());
        assertEquals(DirectChat.class.getName(), started(navigation));

        // A null active network simulates being offline; a Launch ad then goes straight to the
        // launcher with a bucketName extra.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TransLaunchFullAdsActivity offline = fullAds(launch);
        dashboard = shadowOf(offline).getNextStartedActivity();
        assertEquals(MainActivityLauncher.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(dashboard.hasExtra("bucketName"));
        assertTrue(offline.isFinishing());

        ActivityController<TransLaunchFullAdsActivity> controller = Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                new Intent(app, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Exit")).setup();
        // Clears dialogs shown during setup, so the latest dialog is the one raised by back.
        ShadowAlertDialog.reset();
        controller.get().onBackPressed();
        assertEquals("Do you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
