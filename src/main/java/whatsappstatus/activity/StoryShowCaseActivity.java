package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class StoryShowCaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
