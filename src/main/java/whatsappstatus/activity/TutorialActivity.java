package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class TutorialActivity extends androidx.appcompat.app.AppCompatActivity {
}
