/*
 * Settings screen that shows a header banner ad, opens two further settings screens and keeps a
 * promotional-notification switch in step with MediaPreferences. initialize binds the views and
 * loads the stored value into the switch. The switch handler writes a new value only after an
 * advertising ID lookup finishes on an io thread.
 */
package v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.drasator.webscan.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import whatsappstatus.AppUtils;
import whatsappstatus.activity.SettingFragmentActivity;
import whatsappstatus.helper.MediaPreferences;

import lorretro.BaseActivity;
import lorretro.activity.ActivitySetting;

public class MainSettingsActivity extends BaseActivity {

    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    @BindView(R.id.sc_promotional)
    SwitchCompat sc_promotional;
    @BindView(R.id.status_downloader)
    Button mStatusDownloader;
    /**
     * Created in initialize; the switch handler relies on it, so it must exist before the user can
     * toggle.
     */
    MediaPreferences preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        // This layout must contain adsbanner, sc_promotional, status_downloader and
        // lorretroSettings, which the generated binding requires.
        return R.layout.activity_main_settings;
    }

    @Override
    public void initialize() {
        // Binding must run first, because it wires every field used below and the click and switch
        // handlers.
        ButterKnife.bind(this);
        setUpToolBar("Settings", true);
        preference = new MediaPreferences(this);
        ads_bannerHeader(adsbanner);
        // setChecked fires the switch listener too, but the isPressed test in the handler makes it
        // return without writing the preference.
        if (preference.isPromotionalNotificationOn()) {
            sc_promotional.setChecked(true);
        } else {
            sc_promotional.setChecked(false);
        }
    }

    @OnClick(R.id.status_downloader)
    void onStatusDownloaderClick() {
        startActivity(new Intent(this, SettingFragmentActivity.class));
    }

    @OnClick(R.id.lorretroSettings)
    void onLorreTroSettingsClick() {
        startActivity(new Intent(this, ActivitySetting.class));
    }


    @OnCheckedChanged(R.id.sc_promotional)
    void onPromotionalNotificationClicked(CompoundButton toggleButton, boolean isChecked) {
        // Ignore changes not made by the user
        if (!toggleButton.isPressed()) {
            return;
        }
        if (isChecked) {
            // Debug prints only; they do not change the flow.
            System.out.println("ActivitySetting.onPromotionalNotificationClicked 001");
            // The advertising ID is fetched on an io thread, and the preference is written on the
            // main thread only once it arrives. If the fetch fails, or the ID is null (RxJava
            // turns a null success value into an error), onError runs and turns the switch back
            // off. The ID itself is only printed.
            Single.create((SingleEmitter<String> emitter) -> {
                String id = AppUtils.getAdId(MainSettingsActivity.this);
                emitter.onSuccess(id);
                System.out.println("ActivitySetting.onPromotionalNotificationClicked 001" + id);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String id) {
                    // True is stored only here, so a failed ID lookup leaves the earlier stored
                    // value in place.
                    preference.allowPromotionalNotification(true);

                }

                @Override
                public void onError(Throwable e) {
                    // This programmatic change reaches the handler again but returns at the
                    // isPressed test, so it neither loops nor writes the preference.
                    toggleButton.setChecked(false);
                }
            });

        } else {

            System.out.println("ActivitySetting.onPromotionalNotificationClicked 002");
            // Same flow as the checked case, storing false on success. Turning off needs no ID, so
            // false is stored on error too.
            Single.create((SingleEmitter<String> emitter) -> {
                String id = AppUtils.getAdId(MainSettingsActivity.this);
                emitter.onSuccess(id);
                System.out.println("ActivitySetting.onPromotionalNotificationClicked 002" + id);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String id) {
                    preference.allowPromotionalNotification(false);
                }

                @Override
                public void onError(Throwable e) {
                    preference.allowPromotionalNotification(false);
                }
            });
        }
    }
}
