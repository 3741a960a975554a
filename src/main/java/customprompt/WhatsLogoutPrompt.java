/*
 * Shows a choice, before opening WhatsAppWebView, between continuing with the stored web session
 * and starting a new one with cleared WebView storage. onCreate sets up the toolbar and shows the
 * install size, using WhatsLogoutNewPrompt's static helpers, plus the version name. It then hides
 * the banner for purchasers and requests a full-screen ad. Each button reports its own analytics
 * event, finishes this screen and opens WhatsAppWebView; only the new-account path deletes storage
 * first.
 */
package customprompt;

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

import whatsappweb.WhatsAppWebView;

import lorretro.BaseActivity;

public class WhatsLogoutPrompt extends BaseActivity {

    @BindView(R.id.tv_video_completed)
    TextView video_completed_prompt;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;

    @BindView(R.id.rl_new_account)
    TextView rl_new_account;

    @BindView(R.id.rl_continue)
    TextView rl_continue;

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
        return R.layout.activity_whatslogout_prompt;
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

        // Size text comes from the sibling prompt's helpers, so a 5,242,880-byte APK shows as 5.00
        // Mb; a missing package only prints the trace.
        try {
            long apkSize = WhatsLogoutNewPrompt.getApkSize(this, getPackageName());
            tv_size.setText(WhatsLogoutNewPrompt.getStringSizeLengthFile(apkSize));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Any failure reading the version name is printed and logged, leaving the label
            // unchanged.
            tv_version.setText("   |  Version  - " + version);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.print("exception in checking app version");
        }

        if(Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
        }else{
            ads_banner.addView(AHandler.getInstance().getBannerRectangle(this));
        }
        // Each button logs its event before finishing, so the event is recorded even though this
        // activity closes at once.
        rl_continue.setOnClickListener(view -> {
            onClickButtonFirebaseAnalytics(this, "AN_WHATS_WEB_VIEW_PROMPT_WITH_OLD");
            finish();
            startWhatsWebScan();
        });
        rl_new_account.setOnClickListener(view -> {
            onClickButtonFirebaseAnalytics(this, "AN_WHATS_WEB_VIEW_PROMPT_WITH_NEW");
            // Storage is wiped before the web view starts, so the web view cannot load the old
            // session data.
            WebStorage.getInstance().deleteAllData();
            finish();
            startWhatsWebScan();
        });
        AHandler.getInstance().showFullAds(this, false);
    }

    private void startWhatsWebScan() {

        Intent intent = new Intent(this, WhatsAppWebView.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the prompt without opening the web view; super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
