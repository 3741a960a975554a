package customprompt;

/** SKELETON: to be completed. */
public class ChatMessageDeleteActivity extends androidx.appcompat.app.AppCompatActivity {
    public static boolean cleaner_whatsap;
}
