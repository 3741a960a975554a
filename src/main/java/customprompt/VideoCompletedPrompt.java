/*
 * Shows the end-of-video prompt and reports the user's choice back to whoever started it for a
 * result. onCreate binds the views, sets banner visibility from connectivity and purchase state,
 * then wires three buttons. Watch-again returns RESULT_OK and back-to-list returns
 * RESULT_CANCELED, each finishing the activity. Remove-ads only shows the ad handler's prompt and
 * leaves this screen open.
 */
package customprompt;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adshandler.AHandler;
import app.server.v2.Slave;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasator.webscan.R;

import whatsappstatus.AppUtils;

import lorretro.BaseActivity;

public class VideoCompletedPrompt extends BaseActivity {

    @BindView(R.id.tv_video_completed)
    TextView video_completed_prompt;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.rl_watch_again)
    RelativeLayout watch_again;
    @BindView(R.id.rl_back_to_list)
    RelativeLayout back_to_list;
    @BindView(R.id.rl_video_completed_removeAds)
    RelativeLayout removeAds;

    private Unbinder mButterUnbind;

    @Override
    public void initialize() {
        mButterUnbind = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_completed_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();

        // Purchase is checked after connectivity so it overrides it; a non-purchaser who is
        // offline still gets a banner added, but into a container already set to GONE.
        if (AppUtils.isNetworkConnected(this)) {
            ads_banner.setVisibility(View.VISIBLE);
        } else {
            ads_banner.setVisibility(View.GONE);
        }
        if (Slave.hasPurchased(this)) {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        } else {
            ads_banner.addView(AHandler.getInstance().getBannerRectangle(this));
        }
        watch_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller can tell replay apart from returning to the list only by this result
                // code.
                setResult(RESULT_OK);
                finish();
            }
        });

        back_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AHandler.getInstance().showRemoveAdsPrompt(VideoCompletedPrompt.this);
            }
        });

    }

}
