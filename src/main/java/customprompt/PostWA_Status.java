/*
 * Shows a prompt offering to post a picked image or video to the com.whatsapp app as a status,
 * with a banner ad and a remove-ads button for users who have not purchased. onCreate first binds
 * the views and reads the intent extras through initialize, then wires the three buttons. The post
 * button calls postImgStatus or postVideoStatus depending on whether a video path list arrived.
 * Both send an ACTION_SEND intent limited to that package and then schedule TutorialActivity 800
 * ms later. Each button finishes this activity; remove-ads shows its prompt first.
 */
package customprompt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adshandler.AHandler;
import app.server.v2.Slave;
import app.serviceprovider.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasator.webscan.R;

import java.util.ArrayList;

import whatsappstatus.activity.TutorialActivity;

import lorretro.BaseActivity;

public class PostWA_Status extends BaseActivity {

    /**
     * Extra key for a single image path string; callers put it on the launching intent and
     * initialize reads it back into filepath.
     */
    public static String KEY_FILEPATH = "_key_filepath";
    private String filepath;
    /**
     * Extra key for a list of video paths; when the launching intent lacks it, filepath_video
     * stays null and the post button shares an image instead.
     */
    public static String KEY_FILEPATH_VIDEO = "_key_filepath_video";
    private ArrayList<String> filepath_video = null;

    @BindView(R.id.tv_post_as_status_prompt)
    TextView post_as_status_prompt;
    @BindView(R.id.ads_banner)
    LinearLayout ads_banner;
    @BindView(R.id.rl_post_status)
    RelativeLayout post_status;
    @BindView(R.id.rl_post_status_cancel)
    RelativeLayout cancel;
    @BindView(R.id.rl_post_status_removeAds)
    RelativeLayout removeAds;

    private Unbinder mButterUnbind;

    @Override
    public void initialize() {
        // Binding must happen before onCreate touches any bound view, which is why onCreate calls
        // initialize first.
        mButterUnbind = ButterKnife.bind(this);

        filepath = getIntent().getStringExtra(KEY_FILEPATH);

        // Null when no list was put under the key; that null is what routes the post click to the
        // image path.
        filepath_video = getIntent().getStringArrayListExtra(KEY_FILEPATH_VIDEO);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_post_wa__status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();

        // Purchasers get neither banner nor remove-ads button; non-purchasers get a banner only
        // while a network is connected, otherwise the empty container is hidden.
        if (!Slave.hasPurchased(this)) {
            if (Utils.isNetworkConnected(this)) {
                ads_banner.addView(AHandler.getInstance().getBannerRectangle(this));
            } else {
                ads_banner.setVisibility(View.GONE);
            }
        } else {
            ads_banner.setVisibility(View.GONE);
            removeAds.setVisibility(View.GONE);
        }

        post_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A present video list wins even if an image path was also passed.
                if (filepath_video == null) {
                    postImgStatus();
                } else {
                    postVideoStatus(filepath_video);
                }
                // Finishing right after the share starts means the delayed tutorial launch
                // scheduled by the post methods fires after this activity has begun finishing.
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AHandler.getInstance().showRemoveAdsPrompt(PostWA_Status.this);
                finish();
            }
        });

    }

    private void postImgStatus() {
        Uri uri = null;
        // If filepath is null or cannot be parsed, the exception is only printed and the share
        // below still goes out with a null stream.
        try {
            uri = Uri.parse(filepath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Intent whatsAppIntent = new Intent();
            whatsAppIntent.setAction(Intent.ACTION_SEND);
            // Limiting the intent to one package means startActivity throws when that app is
            // absent, which lands in the toast branch below.
            whatsAppIntent.setPackage("com.whatsapp");
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, uri);
            whatsAppIntent.setType("image/jpeg");
            // Lets the receiving app read the URI when it is a content URI owned by this app.
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(whatsAppIntent);

        } catch (Exception e) {
            Toast.makeText(this, "No App found to handle action", Toast.LENGTH_SHORT).show();
        }

        try {
            // The Handler attaches to the main looper because this runs from a click on the UI
            // thread; the 800 ms delay lets the share screen open first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PostWA_Status.this, TutorialActivity.class);
                    startActivity(intent);
                }
            }, 800);
        } catch (ActivityNotFoundException e) {
            // Whatsapp not installed
            Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }


    private void postVideoStatus(ArrayList<String> items) {
        if (items != null) {
            Log.d("VideoActivity", "Hello onClick  " + items.size());
            Intent whatsAppIntent = new Intent();
            whatsAppIntent.setAction(Intent.ACTION_SEND);
            whatsAppIntent.setPackage("com.whatsapp");
            whatsAppIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + items.get(0)));
            // The wildcard type lets the receiver accept any video format rather than one fixed
            // type.
            whatsAppIntent.setType("video/*");
            whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(whatsAppIntent);
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PostWA_Status.this, TutorialActivity.class);
                        startActivity(intent);
                    }
                }, 800);
            } catch (ActivityNotFoundException e) {
                // Whatsapp not installed
                Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
