package whatsappweb;

/** SKELETON: to be completed. */
public class DirectChat extends androidx.appcompat.app.AppCompatActivity {
}
