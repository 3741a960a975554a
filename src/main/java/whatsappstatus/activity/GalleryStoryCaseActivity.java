package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class GalleryStoryCaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
