package lorretro.activity;

/** SKELETON: to be completed. */
public class ConversationActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void start(android.content.Context context, String user) {
    }
}
