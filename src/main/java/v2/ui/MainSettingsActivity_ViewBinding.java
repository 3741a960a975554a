/*
 * Connects MainSettingsActivity to its layout. It looks up each view by id, stores the typed views
 * in the activity's fields, and routes the switch and both button events to the activity's handler
 * methods. unbind undoes all of this and may run only once per binding.
 */
package v2.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasator.webscan.R;

public class MainSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MainSettingsActivity target;

    private View scPromotionalView;
    private View statusDownloaderView;
    private View lorretroSettingsView;

    @UiThread
    public MainSettingsActivity_ViewBinding(MainSettingsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainSettingsActivity_ViewBinding(final MainSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the description string when the id is absent
        // from the layout.
        target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sc_promotional, "field 'sc_promotional' and method 'onPromotionalNotificationClicked'");
        target.sc_promotional = Utils.castView(view, R.id.sc_promotional, "field 'sc_promotional'", SwitchCompat.class);
        this.scPromotionalView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onPromotionalNotificationClicked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.status_downloader, "field 'mStatusDownloader' and method 'onStatusDownloaderClick'");
        target.mStatusDownloader = Utils.castView(view, R.id.status_downloader, "field 'mStatusDownloader'", Button.class);
        this.statusDownloaderView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStatusDownloaderClick();
            }
        });
        // Only a click handler is bound here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.lorretroSettings, "method 'onLorreTroSettingsClick'");
        this.lorretroSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLorreTroSettingsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.adsbanner = null;
        target.sc_promotional = null;
        target.mStatusDownloader = null;

        ((CompoundButton) this.scPromotionalView).setOnCheckedChangeListener(null);
        this.scPromotionalView = null;
        this.statusDownloaderView.setOnClickListener(null);
        this.statusDownloaderView = null;
        this.lorretroSettingsView.setOnClickListener(null);
        this.lorretroSettingsView = null;
    }
}
