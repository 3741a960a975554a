package lorretro;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.drasator.webscan.R;

/**
 * Base of the screens that give their layout through getLayoutID: onCreate sets it and then calls
 * initialize.
 */
public abstract class BaseActivity extends whatsappstatus.activity.BaseActivity {

    public abstract void initialize();

    public abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        initialize();
    }

    /** Needs a Toolbar with the id toolbar in the layout. */
    public void setUpToolBar(String title, boolean showBack) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
