package whatsappstatus.activity;

/** SKELETON: to be completed. */
public class OwnGallary extends androidx.appcompat.app.AppCompatActivity {
}
