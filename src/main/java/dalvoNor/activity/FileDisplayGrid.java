package dalvoNor.activity;

/** SKELETON: to be completed. */
public class FileDisplayGrid extends androidx.appcompat.app.AppCompatActivity {
}
