package dalvoNor.activity;

/** SKELETON: to be completed. */
public class ImagePriview extends androidx.appcompat.app.AppCompatActivity {
    public static void start(android.content.Context context, String uri) {
    }
}
