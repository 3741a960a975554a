package whatsappstatus.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.drasator.webscan.R;

/** A saved image with Post, Share and Delete (asked first). */
public class GalleryStoryCaseActivity extends StoryShowCaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_save).setVisibility(View.GONE);
        View delete = findViewById(R.id.btn_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage("Delete this file?")
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    file.delete();
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, null).show());
    }
}
