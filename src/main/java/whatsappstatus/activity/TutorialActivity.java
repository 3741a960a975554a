package whatsappstatus.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.webscan.R;

/** How to post a status in the messenger, opened after posting. */
public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }
}
