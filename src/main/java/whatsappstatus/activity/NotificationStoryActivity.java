package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class NotificationStoryActivity extends androidx.appcompat.app.AppCompatActivity {
}
