package whatsappstatus;

/** SKELETON: to be completed. */
public class StatusLauncherActivity extends androidx.appcompat.app.AppCompatActivity {
}
