package whatsappweb;

/** SKELETON: to be completed. */
public class WhatsAppWebView extends androidx.appcompat.app.AppCompatActivity {
}
