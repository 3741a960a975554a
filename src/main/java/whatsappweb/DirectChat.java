/*
 * Reads a phone number and a message from two fields and, on send, opens a view intent for the
 * messenger's public send link with both values URL-encoded; an empty number shows a notice
 * instead.
 */
package whatsappweb;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.drasator.webscan.R;

import lorretro.BaseActivity;

/** Opens the messenger's chat with a number (country code included) and a message filled in. */
public class DirectChat extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_direct_chat;
    }

    @Override
    public void initialize() {
        setUpToolBar(getString(R.string.direct_chat_title), true);
        EditText number = findViewById(R.id.et_number);
        EditText message = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Trimming makes a number of only spaces count as empty, so it is refused below.
            String phone = number.getText().toString().trim();
            if (phone.isEmpty()) {
                showMessage(getString(R.string.direct_chat_no_number));
                return;
            }
            // Uri.encode escapes spaces, '+' and '&', so for example the text "a&b" cannot add a
            // query parameter of its own; an empty message is still sent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                    + Uri.encode(phone) + "&text=" + Uri.encode(message.getText().toString()))));
        });
    }
}
