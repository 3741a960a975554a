/*
 * Runs the launcher screen: onCreate binds the views, then routes on the intent's click_value or
 * bucketName extra to another activity or to the status page, and installs a LauncherAdapter on
 * the pager with the tabs linked to it. If storage permission is missing it requests it, and
 * onRequestPermissionsResult later reinstalls the adapter, sets the tab icons, schedules a
 * repeating alarm and asks for notification access. The back key returns from page 1 to page 0
 * before handing exit to AHandler. An InAppUpdateManager checks for updates in onCreate and
 * onResume, and a non-OK result for request 530 falls back to AHandler's launch call.
 */
package com.drasator.webscan.launcher;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.adshandler.AHandler;
import app.adshandler.PromptHander;
import app.inapp.InAppUpdateManager;
import app.listener.InAppUpdateListener;
import app.server.v2.Slave;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.drasator.webscan.AppPreference;
import com.drasator.webscan.R;

import customprompt.WhatsLogoutNewPrompt;
import customprompt.WhatsLogoutPrompt;

import engine.TransLaunchFullAdsActivity;

import receiver.AlarmManagerBroadCastReceiver;

import dalvoNor.activity.Cleaner_WhatsApp;

import whatsappstatus.AppUtils;
import whatsappstatus.activity.BaseActivity;
import whatsappstatus.activity.NotificationStoryActivity;
import whatsappstatus.activity.OwnGallary;
import whatsappstatus.helper.MediaPreferences;
import whatsappstatus.helper.NotificationValue;

import whatsappweb.DirectChat;
import whatsappweb.WhatsAppWebView;

import lorretro.activity.ActivitySetting;
import lorretro.activity.HomeActivity;
import lorretro.utils.Interceptor;

public class MainActivityLauncher extends BaseActivity implements InAppUpdateListener {
    /**
     * alarmManager and pendingIntent stay null until the first scheduleAlarmNotification call;
     * once set, they make every later call on this instance do nothing.
     */
    private AlarmManager alarmManager;
    private MediaPreferences mediaPreferences;
    private Menu menu;
    private PendingIntent pendingIntent;
    private MediaPreferences preferences;
    /**
     * Icon view of the second tab, kept from setUpTabIcons.
     */
    private ImageView iv_status;

    /**
     * Filled by the view binding and handed to ads_bannerHeader in onCreate.
     */
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    /**
     * Bound from R.array.tabTitleshome; its length is the pager's page count and its entries are
     * the default tab titles.
     */
    @BindArray(R.array.tabTitleshome)
    String mFragmentTitles[];

    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Assigned near the end of onCreate; onDestroy calls it, so it must be set before the activity
     * can be destroyed.
     */
    private AHandler aHandler;

    @BindView(R.id.tab_layout)
    TabLayout tabs;

    /**
     * Created in onCreate and used again in onResume and onActivityResult.
     */
    private InAppUpdateManager updateManager;
    private boolean tabcountvideo = false;

    @RequiresApi(api = 23)
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_launcher);

        // Must run before the next line: adsbanner, pager, tabs and mFragmentTitles are unset
        // until the binding fills them.
        ButterKnife.bind(this);


        ads_bannerHeader(adsbanner);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);

        Intent lIntent = getIntent();
        // getExtras() returns null for an intent without extras, so a plain launch throws here and
        // the catch below skips all routing; setup then carries on after the try.
        try {
            String value = lIntent.getExtras().getString("click_value");
            String bucketName = lIntent.getExtras().getString("bucketName");
            Log.d("MainActivityLauncher", "Hello onCreate mapper launvhing  " + value);

            // click_value wins over bucketName. Values are matched ignoring case, and an unknown
            // value does nothing.
            if (value != null) {

                if (value.equalsIgnoreCase("WHATS_WEB")) {
                    // When the preference reads true the user sees a logout prompt; otherwise the
                    // web view opens directly and the preference is set to true, so the next
                    // WHATS_WEB launch goes through the prompt.
                    if (new AppPreference(MainActivityLauncher.this).isFirstWhatsWebPrompt()) {
                        // ETC_3 equal to "1", in any case, picks WhatsLogoutNewPrompt over
                        // WhatsLogoutPrompt.
                        if (Slave.ETC_3.equalsIgnoreCase("1")) {
                            startActivity(new Intent(MainActivityLauncher.this, WhatsLogoutNewPrompt.class));
                        } else {
                            startActivity(new Intent(MainActivityLauncher.this, WhatsLogoutPrompt.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivityLauncher.this, WhatsAppWebView.class));
                        new AppPreference(MainActivityLauncher.this).setFirstWhatsWebPrompt(true);

                    }

                } else if (value.equalsIgnoreCase("WHATS_CLEAN")) {
                    AppUtils.onClickButtonFirebaseAnalytics(MainActivityLauncher.this, "AN_FIREBASE_DASHBOARD_WHATS_CLEAN_LICK");
                    askPermission();
                } else if (value.equalsIgnoreCase("WHATS_DELETE")) {
                    // HomeActivity needs both grants. Storage is asked for first; notification
                    // access is asked only once storage is granted.
                    if (isNotificationAccessGranted() && isStoragePermissionGranted()) {
                        startActivity(new Intent(MainActivityLauncher.this, HomeActivity.class));
                    } else {
                        System.out.println("MainActivityLauncher.onCreate" + isStoragePermissionGranted());
                        if (isStoragePermissionGranted()) {
                            askNotificationAccessPermission();
                        } else if (!isStoragePermissionGranted()) {
                            requestPermission();
                        }
                    }

                } else if (value.equalsIgnoreCase("SETTING")) {
                    startActivity(new Intent(MainActivityLauncher.this, ActivitySetting.class));
                } else if (value.equalsIgnoreCase("WHATS_DIRECT")) {
                    startActivity(new Intent(MainActivityLauncher.this, DirectChat.class));
                } else if (value.equalsIgnoreCase("WHATS_STATUS")) {

                    // Index 1 is the status page in LauncherAdapter. The adapter is set further down
                    // in onCreate, so the page is selected once the pager has it.
                    pager.post(() -> pager.setCurrentItem(1));
                }else if (value.equalsIgnoreCase("app_gallery")) {
                    startActivity(new Intent(MainActivityLauncher.this, OwnGallary.class));
                }
            } else if (bucketName != null) {
                // Reached only when click_value is absent. Only the presence of bucketName is
                // checked; the extras passed on are read from NotificationValue, not from this
                // intent.
                Intent intent = new Intent(MainActivityLauncher.this, NotificationStoryActivity.class);
                intent.putExtra("bucketName", NotificationValue.getNotificationValue1(MainActivityLauncher.this));
                intent.putExtra("isNotification", NotificationValue.getNotificationValue2(MainActivityLauncher.this));
                intent.putExtra("latestFiles", NotificationValue.getNotificationValue3(MainActivityLauncher.this));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every create, whether or not the routing above threw.
        Interceptor.interceptNotification(MainActivityLauncher.this);

        System.out.println("MainActivityLauncher.onCreate" + isStoragePermissionGranted() + " " + isNotificationAccessGranted());
        // Both branches install the same adapter; only the granted branch sets custom tab icons.
        // Without permission the tabs keep their plain titles until onRequestPermissionsResult
        // sets the icons after a grant.
        if (!isStoragePermissionGranted()) {

            requestPermission();

            LauncherAdapter launcherAdapter = new LauncherAdapter(getSupportFragmentManager(), MainActivityLauncher.this, mFragmentTitles);
            pager.setAdapter(launcherAdapter);
            tabs.setupWithViewPager(pager);
        } else {
            LauncherAdapter launcherAdapter = new LauncherAdapter(getSupportFragmentManager(), MainActivityLauncher.this, mFragmentTitles);
            pager.setAdapter(launcherAdapter);
            tabs.setupWithViewPager(pager);
            setUpTabIcons();
        }


        // Every page change, by swipe or by setCurrentItem, calls showFullAds with false.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AHandler.getInstance().showFullAds(MainActivityLauncher.this, false);
            }
        });

        // mediaPreferences is read by startAlert, which runs only from a permission result
        // delivered after onCreate returns, so setting it here is early enough.
        this.aHandler = AHandler.getInstance();
        this.mediaPreferences = new MediaPreferences(MainActivityLauncher.this);

        updateManager = new InAppUpdateManager(this);
        updateManager.checkForAppUpdate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks the options menu for rebuilding on each resume.
        invalidateOptionsMenu();
        // Runs on every resume; updateManager must already exist from onCreate.
        updateManager.checkNewAppVersionState();

    }


    /**
     * Only the rate_star item is handled here. The return value is always the superclass's, so
     * this method does not itself mark the item consumed.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.rate_star) {
            new PromptHander().rateUsDialog(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Returning true is what makes the inflated menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_dash_menu, menu);
        return true;
    }


    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Releases AHandler before the superclass teardown.
     */
    protected void onDestroy() {
        this.aHandler.onAHandlerDestroy();
        super.onDestroy();

    }

    /**
     * Logs the event, then shows the status page at index 1 only when storage is granted;
     * otherwise it requests permission and leaves the page unchanged.
     */
    private void onWhatsStatusClick() {
        onClickButtonFirebaseAnalytics(MainActivityLauncher.this, "AN_WHATS_STATUS_NOTIFICATION");
        if (isStoragePermissionGranted()) {
            pager.setCurrentItem(1);
        } else {
            requestPermission();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AlertDialog.Builder builder;
        // An empty grantResults, as when the request is interrupted, does nothing in either
        // branch.
        if (requestCode == 199) {
            if (grantResults.length > 0) {
                // The grant is judged on the second entry, which is write storage in the retry
                // request.
                boolean writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (writeGranted) {
                    System.out.println("MainActivityLauncher.onRequestPermissionsResult" + writeGranted);
                    // On a grant, a fresh LauncherAdapter replaces the one from onCreate and the
                    // tabs are relinked before setUpTabIcons, which needs the tabs to exist.
                    LauncherAdapter launcherAdapter = new LauncherAdapter(getSupportFragmentManager(), MainActivityLauncher.this, mFragmentTitles);
                    pager.setAdapter(launcherAdapter);
                    tabs.setupWithViewPager(pager);

                    setUpTabIcons();

                    // The alarm is scheduled only after a storage grant here, and notification
                    // access is asked for next.
                    startAlert();
                    askNotificationAccessPermission();
                    return;
                }
                // On denial, Yes asks again for read and write storage under the same code 199, so
                // the answer comes back to this branch.
                builder = new AlertDialog.Builder(MainActivityLauncher.this);
                builder.setTitle("Permission Denied");
                builder.setMessage("You must grant storage permission in order for app to work properly.").setPositiveButton("Yes", (dialog, which) -> ActivityCompat.requestPermissions(MainActivityLauncher.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 199)).setNegativeButton("No", (dialog, which) -> dialog.cancel());
                builder.create().show();
            }
        } else if (requestCode == 1343 && grantResults.length > 0) {
            // The cleaner opens only when the first two entries are granted; in the retry request
            // below these are camera and read storage.
            boolean firstGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean secondGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (firstGranted && secondGranted) {
                startActivity(new Intent(MainActivityLauncher.this, Cleaner_WhatsApp.class));
                return;
            }
            // Yes re-requests camera, read and write storage under 1343, looping back here.
            builder = new AlertDialog.Builder(MainActivityLauncher.this);
            builder.setTitle("Permission Denied");
            builder.setMessage("You must grant storage permission in order for app to work properly.").setPositiveButton("Yes", (dialog, which) -> ActivityCompat.requestPermissions(MainActivityLauncher.this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1343)).setNegativeButton("No", (dialog, which) -> dialog.cancel());
            builder.create().show();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key but back gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Log.d("MainActivityLauncher", "Hello onKeyDown  " + pager.getCurrentItem());
        // On the status page, back only moves to page 0. From any other page the exit is handed to
        // the two AHandler calls below, and nothing in this method finishes the activity.
        if (pager.getCurrentItem() == 1) {
            pager.setCurrentItem(0);
            return false;
        }
        AHandler.getInstance().v2ManageAppExit(MainActivityLauncher.this);
        AHandler.getInstance().v2CallOnExitPrompt(MainActivityLauncher.this, TransLaunchFullAdsActivity.class, "full_ads_type", "Exit");
        return false;
    }

    /**
     * Maps the saved radio position to an interval in milliseconds: 0 gives 10,800,000 (3 h), 1
     * gives 21,600,000 (6 h), 2 gives 43,200,000 (12 h) and 3 gives 86,400,000 (24 h). Any other
     * position schedules nothing.
     */
    public void startAlert() {
        if (this.mediaPreferences.getSelectedRadionPosition() == 0) {
            scheduleAlarmNotification(10800000);
        } else if (this.mediaPreferences.getSelectedRadionPosition() == 1) {
            scheduleAlarmNotification(21600000);
        } else if (this.mediaPreferences.getSelectedRadionPosition() == 2) {
            scheduleAlarmNotification(43200000);
        } else if (this.mediaPreferences.getSelectedRadionPosition() == 3) {
            scheduleAlarmNotification(86400000);
        }
    }

    /**
     * Schedules at most once per activity instance. After the first call both fields are set, and
     * the guard skips later calls, even ones with another interval.
     */
    private void scheduleAlarmNotification(long intervalMillis) {
        if (this.alarmManager == null && this.pendingIntent == null) {
            Intent intent = new Intent(this, AlarmManagerBroadCastReceiver.class);
            intent.setAction("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 0 and flags 0; the broadcast goes to AlarmManagerBroadCastReceiver with
            // action MAIN.
            this.pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
            this.alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME does not wake the device. The first delivery comes 60,000 ms (one
            // minute) from now, then every intervalMillis.
            this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60000, intervalMillis, this.pendingIntent);
        }
    }

    /**
     * Only request code 530 is handled. Any result other than RESULT_OK unregisters the
     * install-state listener and takes the no-update path, so AHandler's launch call still runs;
     * RESULT_OK only logs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                updateManager.unregisterInstallStateUpdListener();
                onUpdateNotAvailable();
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
            }
        }
    }

    @Override
    public void onUpdateNotAvailable() {
        AHandler.getInstance().v2CallonAppLaunch(this);
    }

    @Override
    public void onUpdateAvailable() {

    }


    /**
     * Builds one custom tab view per page from custom_tab_main, with an icon and a fixed label;
     * the labels shown are the strings set here. It must run after tabs.setupWithViewPager, since
     * getTabAt(0) and getTabAt(1) must already return tabs.
     */
    private void setUpTabIcons() {
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.custom_tab_main, null);
        ImageView imageView = inflate.findViewById(R.id.tab_imageView);
        TextView textView = inflate.findViewById(R.id.tab_textView);
        imageView.setImageResource(R.drawable.tab_scan);
        textView.setText("Scan");
        tabs.getTabAt(0).setCustomView(inflate);

        View inflate2 = LayoutInflater.from(this)
                .inflate(R.layout.custom_tab_main, null);
        iv_status = inflate2.findViewById(R.id.tab_imageView);
        TextView textView2 = inflate2.findViewById(R.id.tab_textView);
        iv_status.setImageResource(R.drawable.tab_status);
        textView2.setText("WA Status");
        tabs.getTabAt(1).setCustomView(inflate2);
    }

    /**
     * Opens Cleaner_WhatsApp straight away when storage is granted; otherwise it only requests
     * permission, and this method does not open the cleaner afterwards.
     */
    private void askPermission() {

        if (isStoragePermissionGranted()) {
            startActivity(new Intent(MainActivityLauncher.this, Cleaner_WhatsApp.class));
        } else {
            requestPermission();
        }
    }
}
