package customprompt;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drasator.webscan.R;

import lorretro.BaseActivity;

/**
 * Delete / Cancel prompt. Delete answers RESULT_OK and, by extra "file_type", sets cleaner_whatsap
 * ("cleaner_whatsapp") or sends the local broadcast "custom-event-name" ("mediafragment").
 */
public class ChatMessageDeleteActivity extends BaseActivity {
    public static boolean cleaner_whatsap;

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat_message_delete;
    }

    @Override
    public void initialize() {
        int count = getIntent().getIntExtra("count", 0);
        ((TextView) findViewById(R.id.tv_delete_message)).setText(count > 0
                ? "Delete " + count + " selected files?" : "Delete the selected files?");
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            String type = getIntent().getStringExtra("file_type");
            if ("cleaner_whatsapp".equals(type)) {
                cleaner_whatsap = true;
            } else if ("mediafragment".equals(type)) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                        new Intent("custom-event-name").putExtra("listenerEvent", "mediafragment"));
            }
            setResult(RESULT_OK);
            finish();
        });
    }
}
