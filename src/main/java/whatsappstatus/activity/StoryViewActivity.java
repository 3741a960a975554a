package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class StoryViewActivity extends androidx.appcompat.app.AppCompatActivity {
}
