/*
 * Shows one full-screen ad through the AHandler singleton, then routes the user once the ad's
 * close listener fires. With no network, or when back is pressed, it skips the ad and routes at
 * once. onCreate copies the intent extras into fields, and the close callbacks, the offline path
 * and the navigation switch read those fields later. The launch, exit and navigation listeners and
 * the offline path each call finish, so this host does not stay behind the screen it opens.
 * Navigation targets get their own extras copied from this activity's intent.
 */
package engine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.adshandler.AHandler;
import app.listener.AppFullAdsCloseListner;
import app.serviceprovider.Utils;

import com.drasator.webscan.R;
import com.drasator.webscan.launcher.MainActivityLauncher;

import customprompt.WhatsLogoutNewPrompt;
import customprompt.WhatsLogoutPrompt;

import dalvoNor.activity.Cleaner_WhatsApp;
import dalvoNor.activity.FileDisplayGrid;
import dalvoNor.activity.FileDisplaySingle;
import dalvoNor.activity.ImagePriview;
import dalvoNor.activity.VideoActivityWhats;

import whatsappstatus.StatusLauncherActivity;
import whatsappstatus.activity.GalleryStoryCaseActivity;
import whatsappstatus.activity.OwnGallary;
import whatsappstatus.activity.SettingFragmentActivity;
import whatsappstatus.activity.StoryShowCaseActivity;
import whatsappstatus.activity.StoryViewActivity;
import whatsappstatus.helper.NotificationValue;
import whatsappstatus.video.VideoActivity;

import whatsappweb.DirectChat;
import whatsappweb.WhatsAppWebView;

import lorretro.activity.ActivitySetting;
import lorretro.activity.ConversationActivity;
import lorretro.activity.HomeActivity;
import lorretro.utils.Interceptor;

/**
 * Transparent host that shows one full-screen ad and then runs a follow-up chosen by the
 * "full_ads_type" extra: "Launch" opens the dashboard, "Exit" shows the exit prompt, "navigation"
 * opens the screen named by "activity_after_fullads". Type names are matched ignoring case.
 */
public class TransLaunchFullAdsActivity extends AppCompatActivity {

    /**
     * Every branch calls equalsIgnoreCase on this value, so the intent is expected to carry
     * "full_ads_type"; a value matching none of the three types leads to no ad and no follow-up.
     */
    private String FullAdsType;
    private AppMapperConstant appMapperConstant;
    /**
     * Matched case-sensitively in onStartNavigationActivity, unlike the type; it stays null unless
     * the type is navigation, and null means no screen is opened.
     */
    private String CallinActivity;
    /**
     * Read from "is_Force" with a default of false and passed unchanged to showFullAdsNew.
     */
    private boolean isForce;
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_full_ads_activity);
        appMapperConstant = AppMapperConstant.getInstance();

       Intent intent=getIntent();
        if(intent!=null) {
            FullAdsType=intent.getStringExtra("full_ads_type");
            // Only navigation requests read the target and force flag, so for Launch and Exit
            // CallinActivity stays null and isForce stays false.
            if(FullAdsType.equalsIgnoreCase("navigation")) {
                CallinActivity=intent.getStringExtra("activity_after_fullads");
                isForce=intent.getBooleanExtra("is_Force",false);
            }
        }
        progressBar = findViewById(com.facebook.R.id.progress_bar);
        // Offline, no ad is requested; the follow-up runs straight away through the same method
        // that back press uses.
        if (!Utils.isNetworkConnected(this)) {
            isNetworkDisConnectedClass();
        }
        else {
            System.out.println("TransLaunchFullAdsActivity.onCreate..."+FullAdsType);

            if (FullAdsType.equalsIgnoreCase("Launch") ) {
                AHandler.getInstance().handle_launch_For_FullAds(this,
                        new AppFullAdsCloseListner() {
                            @Override
                            public void onFullAdClosed() {
                                // finish comes before startDashboard, which still works because
                                // getIntent keeps returning this activity's intent, where the
                                // click and notification extras are read.
                                finish();
                                Log.d("AHandler", "TransLaunchFullAdsActivity onClosedFullAds adclosed >>>>>> 00223");
                                startDashboard(MainActivityLauncher.class);
                            }
                        });
            }
            else if(FullAdsType.equalsIgnoreCase("Exit")){
                AHandler.getInstance().handle_exit_fullads(this, new AppFullAdsCloseListner() {
                    @Override
                    public void onFullAdClosed() {
                        Log.d("AHandler", "TransLaunchFullAdsActivity onClosedFullAds adclosed on exit >>>>>> 00223..");
                        finish();
                        // The exit prompt is given this activity as its context even though finish
                        // has already been requested.
                        AHandler.getInstance().showExitPrompt(TransLaunchFullAdsActivity.this);
                    }
                });
            }

            else if(FullAdsType.equalsIgnoreCase("navigation")){
                // Unlike the launch and exit calls, the navigation ad call also receives the force
                // flag from the intent.
                AHandler.getInstance().showFullAdsNew(this, isForce,
                        new AppFullAdsCloseListner() {
                            @Override
                            public void onFullAdClosed() {
                                finish();
                                onStartNavigationActivity();
                            }
                        });
            }
        }
    }

    /**
     * Uses the click route only when both click_type and click_value are present; with just one of
     * them, for example click_type set and click_value null, it takes the notification route
     * instead. Any exception while building or starting either intent falls back to a plain intent
     * carrying only the Interceptor extra.
     */
    private void startDashboard(Class<?> cls)  {
        Intent intent =getIntent();
        String click_type=intent.getStringExtra("click_type");
        String click_value=intent.getStringExtra("click_value");
        try {
            if(click_type!=null&&click_value!=null) {

                launchAppWithMapper(cls, click_type, click_value);

            }
            else {
                // Passes the Interceptor key and value plus three stored notification values as
                // bucketName, isNotification and latestFiles.
                startActivity(new Intent(this, cls)
                        .putExtra(Interceptor.interceptKey(), Interceptor.interceptValue(this))
                        .putExtra("bucketName", NotificationValue.getNotificationValue1(this))
                        .putExtra("isNotification", NotificationValue.getNotificationValue2(this))
                        .putExtra("latestFiles", NotificationValue.getNotificationValue3(this)));
            }
        }
        catch (Exception e) {
            startActivity(new Intent(this,cls).putExtra(Interceptor.interceptKey(), Interceptor.interceptValue(this)));
        }
    }
    /**
     * Forwards the two click extras and marks the request as full_ads_type "Launch"; the
     * Interceptor and notification extras are not added on this route.
     */
    private void launchAppWithMapper(Class<?> cls, String click_type, String click_value) {

        startActivity(new Intent(this, cls)
                .putExtra("click_type", click_type)
                .putExtra("click_value", click_value).putExtra("full_ads_type","Launch"));
    }



    /**
     * Runs the follow-up with no ad and then always finishes, so an unknown type just closes this
     * activity.
     */
    private void isNetworkDisConnectedClass() {
        System.out.println("TransLaunchFullAdsActivity.isNetworkConnected.."+FullAdsType+"  ");
        if (FullAdsType.equalsIgnoreCase("Launch"))
            startDashboard(MainActivityLauncher.class);

        else if(FullAdsType.equalsIgnoreCase("Exit"))
            AHandler.getInstance().showExitPrompt(this);

        else if(FullAdsType.equalsIgnoreCase("navigation")){
            onStartNavigationActivity();
        }
        finish();
    }
    /**
     * Matches exact, case-sensitive screen names. Several names differ from the class they open:
     * "SavedImageStoryActivity" opens GalleryStoryCaseActivity, "CleanerImageActivity" opens
     * FileDisplayGrid, "VideoPriview" opens VideoActivity and "Conversation" opens
     * ConversationActivity. An unknown name starts nothing.
     */
    private void onStartNavigationActivity() {
        if(CallinActivity!=null) {
            switch (CallinActivity){
                case "WhatsAppWebView":
                    startActivity(WhatsAppWebView.class);
                    break;
                case "WhatsLogoutNewPrompt":
                    startActivity(WhatsLogoutNewPrompt.class);
                    break;
                case "WhatsLogoutPrompt":
                    startActivity(WhatsLogoutPrompt.class);
                    break;
                case "StoryViewActivity":
                    startActivity(StoryViewActivity.class);
                    break;
                case "OwnGallary":
                    startActivity(OwnGallary.class);
                    break;
                case "HomeActivity":
                    startActivity(HomeActivity.class);
                    break;
                case "Cleaner_WhatsApp":
                    startActivity(Cleaner_WhatsApp.class);
                    break;
                case "DirectChat":
                    startActivity(DirectChat.class);
                    break;
                case "StatusLauncherActivity":
                    startActivity(StatusLauncherActivity.class);
                    break;
                case "ImagePriview":
                    // ImagePriview and ConversationActivity are opened through their static start
                    // helpers, with one string extra from this intent.
                    String uri=getIntent().getStringExtra("fileuri");
                    ImagePriview.start(this, uri);
                    break;
                case "Conversation":
                    String _user_name=getIntent().getStringExtra("_user_name");
                    ConversationActivity.start(this, _user_name);
                    break;
                case "VideoPriview":
                    // The video, timedate and boolean_videogallery extras are copied across; a
                    // missing flag becomes false.
                    Intent intent=new Intent(this, VideoActivity.class);
                    intent.putExtra("video", getIntent().getStringExtra("video"));
                    intent.putExtra("timedate",getIntent().getStringExtra("timedate"));
                    intent.putExtra("boolean_videogallery",getIntent().getBooleanExtra("boolean_videogallery",false));
                    startActivity(intent);
                    break;
                case "ActivitySetting":
                    startActivity(ActivitySetting.class);
                    break;
                case "StoryShowCaseActivity":
                    Intent intent2=new Intent(this, StoryShowCaseActivity.class);
                    // A missing position extra is copied across as 0, not left absent, and the
                    // same holds for section and relativepos below.
                    intent2.putExtra("position",getIntent().getIntExtra("position",0));
                    intent2.putExtra("edit_image",getIntent().getStringExtra("edit_image"));
                    intent2.putExtra("imageuri",getIntent().getStringExtra("imageuri"));
                    startActivity(intent2);
                    break;
                case "SettingFragmentActivity":
                    startActivity(SettingFragmentActivity.class);
                    break;
                case "SavedImageStoryActivity":
                    Intent intent3=new Intent(this, GalleryStoryCaseActivity.class);
                    intent3.putExtra("_selected_image_path_",getIntent().getStringExtra("_selected_image_path_"));
                    intent3.putExtra("section",getIntent().getIntExtra("section",0));
                    intent3.putExtra("relativepos",getIntent().getIntExtra("relativepos",0));
                    intent3.putExtra("imageuri_new",getIntent().getStringExtra("imageuri_new"));
                    intent3.putExtra("imageuri",getIntent().getStringExtra("imageuri"));
                    startActivity(intent3);
                    break;
                case "CleanerImageActivity":
                    // The image and single-file cleaner screens each receive only the "name"
                    // extra.
                    Intent intent4=new Intent(this, FileDisplayGrid.class);
                    intent4.putExtra("name", getIntent().getStringExtra("name"));
                    startActivity(intent4);
                    break;
                case "FileDisplaySingle":
                    Intent intent5=new Intent(this, FileDisplaySingle.class);
                    intent5.putExtra("name", getIntent().getStringExtra("name"));
                    startActivity(intent5);

                    break;
                case "CleanerVideoPriviewActivity":
                    Intent intent6=new Intent(this, VideoActivityWhats.class);
                    intent6.putExtra("video", getIntent().getStringExtra("video"));
                    intent6.putExtra("timedate",getIntent().getStringExtra("timedate"));
                    intent6.putExtra("boolean_videogallery",getIntent().getBooleanExtra("boolean_videogallery",false));
                    startActivity(intent6);
                    break;
                case "AboutUs":
                    // About Us is shown through AHandler with this activity as context rather than
                    // started by class.
                    AHandler.getInstance().showAboutUs(this);
                default: break;
            }
        }
    }

    /**
     * Overload that starts a screen by class with no extras, used for targets that need nothing
     * from this intent.
     */
    private void startActivity(Class<?> cls){
        startActivity(new Intent(this,cls));
    }


    @Override
    public void onBackPressed() {
        // Back does not call super. It runs the offline routing instead, so the follow-up starts
        // at once and this activity finishes without waiting for the ad.
        isNetworkDisConnectedClass();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("TransLaunchFullAdsActivityOn Destroy called");
    }
}
