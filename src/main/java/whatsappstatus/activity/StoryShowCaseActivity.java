package whatsappstatus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.drasator.webscan.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import customprompt.PostWA_Status;
import whatsappstatus.AppUtils;

/** Shows the status image of "imageuri" with Save, Post and Share. */
public class StoryShowCaseActivity extends BaseActivity {
    protected File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_case);
        file = new File(getIntent().getStringExtra("imageuri"));
        Picasso.get().load(file).into((ImageView) findViewById(R.id.iv));
        findViewById(R.id.btn_save).setOnClickListener(v -> save(this, file));
        findViewById(R.id.btn_post).setOnClickListener(v -> startActivity(new Intent(this, PostWA_Status.class)
                .putExtra(PostWA_Status.KEY_FILEPATH, Uri.fromFile(file).toString())));
        findViewById(R.id.btn_share).setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)), "Share")));
    }

    /** Copies a status into the saved folder, once. */
    public static void save(BaseActivity activity, File file) {
        File target = new File(AppUtils.savedDir(), file.getName());
        if (target.exists()) {
            activity.showMessage("Already saved");
            return;
        }
        target.getParentFile().mkdirs();
        try (FileChannel in = new FileInputStream(file).getChannel(); FileChannel out = new FileOutputStream(target).getChannel()) {
            in.transferTo(0, in.size(), out);
            activity.showMessage("Saved to " + target.getParent());
        } catch (Exception e) {
            target.delete();
            activity.showMessage("Could not save: " + e.getMessage());
        }
    }
}
