/*
 * Plays one video file given by path and, each time playback reaches the end, opens a prompt
 * screen for a result: an OK result rewinds and replays, while any other result closes this
 * screen. The path is read once in onCreate and kept in a field that the save and post click
 * handlers read later. Save is shown unless the caller flags the video as coming from the gallery,
 * and share is always hidden.
 */
package whatsappstatus.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.drasator.webscan.R;

import java.io.File;
import java.util.ArrayList;

import customprompt.PostWA_Status;
import customprompt.VideoCompletedPrompt;
import whatsappstatus.activity.BaseActivity;
import whatsappstatus.activity.StoryShowCaseActivity;

/**
 * Plays the "video" path with Save (unless "boolean_videogallery") and Post; at the end asks
 * VideoCompletedPrompt whether to play again or close.
 */
public class VideoActivity extends BaseActivity {
    /**
     * Ties the completion prompt's answer back to onActivityResult, which ignores results for any
     * other request code.
     */
    private static final int REQUEST_COMPLETED = 1;
    protected VideoView videoView;
    protected String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        path = getIntent().getStringExtra("video");
        videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(path);
        // Fires on every completion, so a replayed video raises the prompt again and the user can
        // loop as often as they like.
        videoView.setOnCompletionListener(mp -> startActivityForResult(new Intent(this, VideoCompletedPrompt.class), REQUEST_COMPLETED));
        videoView.start();

        View save = findViewById(R.id.btn_save);
        // When the extra is absent it defaults to false, so Save stays visible.
        save.setVisibility(getIntent().getBooleanExtra("boolean_videogallery", false) ? View.GONE : View.VISIBLE);
        save.setOnClickListener(v -> StoryShowCaseActivity.save(this, new File(path)));
        findViewById(R.id.btn_share).setVisibility(View.GONE);
        findViewById(R.id.btn_post).setOnClickListener(v -> {
            // The post screen reads a list extra, so the single path is wrapped in a one-element
            // list.
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            startActivity(new Intent(this, PostWA_Status.class).putStringArrayListExtra(PostWA_Status.KEY_FILEPATH_VIDEO, files));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_COMPLETED) return;
        // Any result other than OK finishes the activity, including the prompt being dismissed
        // with back, which yields RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            videoView.seekTo(0);
            videoView.start();
        } else {
            finish();
        }
    }
}
