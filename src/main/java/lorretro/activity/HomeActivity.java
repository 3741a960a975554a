package lorretro.activity;

/** SKELETON: to be completed. */
public class HomeActivity extends androidx.appcompat.app.AppCompatActivity {
    public void setActionbarVisible(boolean visible) {
    }
}
