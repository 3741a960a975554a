package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class SettingFragmentActivity extends androidx.appcompat.app.AppCompatActivity {
}
