/*
 * Shows a prompt before opening WhatsAppWebView, letting the user either keep the current web
 * session or drop all WebView storage and start fresh. onCreate sets up the toolbar, shows this
 * app's install size and version name, shows a banner unless a purchase exists, and requests a
 * full-screen ad. Both buttons finish this screen and open WhatsAppWebView through
 * startWhatsWebScan; only the continue button reports an analytics event. The static getApkSize
 * and getStringSizeLengthFile are shared with WhatsLogoutPrompt.
 */
package customprompt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.PrintLog;
import app.adshandler.AHandler;
import app.server.v2.Slave;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasator.webscan.R;

import java.io.File;
import java.text.DecimalFormat;

import whatsappweb.WhatsAppWebView;

import lorretro.BaseActivity;

public class WhatsLogoutNewPrompt extends BaseActivity {

    @BindView(R.id.tv_video_completed)
    TextView video_completed_prompt;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;

    @BindView(R.id.rl_new_account)
    TextView mNoButton;

    @BindView(R.id.rl_continue)
    TextView mYesButton;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @Override
    public void initialize() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_whatslogout_new_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Whats Web Scan");
        toolbar.setTitleTextColor(getResources().getColor(app.pnd.adshandler.R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing package entry only prints the trace and leaves the size label as laid out.
        try {
            long apkSize = getApkSize(this, getPackageName());
            tv_size.setText(getStringSizeLengthFile(apkSize));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText("Ver. " + version);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.print("exception in checking app version");
        }

        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteAllData clears what the JavaScript storage APIs hold for this app's
                // WebViews, so the next WhatsAppWebView starts without the saved session.
                WebStorage.getInstance().deleteAllData();
                // finish only marks this screen to close, so startWhatsWebScan below still
                // launches from it and the prompt is not left on the back stack.
                finish();
                startWhatsWebScan();
            }
        });

        if(Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        }else{
            ads_banner.addView(AHandler.getInstance().getBannerRectangle(this));
        }
        mYesButton.setOnClickListener(view -> {
            onClickButtonFirebaseAnalytics(this, "AN_WHATS_WEB_VIEW_PROMPT_WITH_OLD");

            finish();
            startWhatsWebScan();
        });
        AHandler.getInstance().showFullAds(this, false);
    }

    private void startWhatsWebScan() {

        Intent intent = new Intent(this, WhatsAppWebView.class);
        startActivity(intent);
    }

    public static long getApkSize(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // The size is the byte length of the installed APK at publicSourceDir; File.length gives 0
        // if that file cannot be read.
        return new File(context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir).length();
    }

    /**
     * Scales by powers of 1024 and keeps two decimals: 1536 gives 1.50 Kb, 5,242,880 gives 5.00
     * Mb, and 3,221,225,472 gives 3.00 Gb.
     */
    public static String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        // Dividing by a float keeps the fraction; sizes of 1024 Gb or more fall through every
        // branch and yield an empty string.
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " Gb";

        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation just closes the prompt; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
