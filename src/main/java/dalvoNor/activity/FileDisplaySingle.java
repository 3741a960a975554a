package dalvoNor.activity;

/** SKELETON: to be completed. */
public class FileDisplaySingle extends androidx.appcompat.app.AppCompatActivity {
}
