package lorretro.activity;

/** SKELETON: to be completed. */
public class ActivitySetting extends androidx.appcompat.app.AppCompatActivity {
}
