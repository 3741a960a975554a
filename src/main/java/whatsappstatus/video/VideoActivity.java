package whatsappstatus.video;

/** SKELETON: to be completed. */
public class VideoActivity extends androidx.appcompat.app.AppCompatActivity {
}
