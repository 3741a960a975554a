/*
 * Serves the first pager page as a set of tiles. Every click handler passes an event name to
 * AppUtils.onClickButtonFirebaseAnalytics and then opens a screen or shows AHandler content.
 * Clicks reach these handlers only after onViewCreated binds the view through
 * MainFirstFragment_ViewBinding, and the returned Unbinder is released in onDestroyView. The clean
 * and HomeActivity tiles check storage permission, and the HomeActivity tile also checks
 * notification access, through the BaseFragment helpers.
 */
package com.drasator.webscan.launcher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adshandler.AHandler;
import app.server.v2.Slave;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drasator.webscan.AppPreference;
import com.drasator.webscan.R;

import customprompt.WhatsLogoutNewPrompt;
import customprompt.WhatsLogoutPrompt;

import dalvoNor.activity.Cleaner_WhatsApp;

import whatsappstatus.AppUtils;
import whatsappstatus.fragment.BaseFragment;

import whatsappweb.DirectChat;
import whatsappweb.WhatsAppWebView;

import lorretro.activity.ActivitySetting;
import lorretro.activity.HomeActivity;

public class MainFirstFragment extends BaseFragment {


    /**
     * Set on each view creation and used in onDestroyView; it is null when the view was never
     * bound.
     */
    private Unbinder mButterUnbind;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation, so fields survive while the view is
        // rebuilt; mButterUnbind is replaced at each bind.
        setRetainInstance(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_one_fragment, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click listeners exist only from here on, and the view must already be inflated, which
        // onCreateView has done.
        mButterUnbind = ButterKnife.bind(this, view);


    }

    @OnClick({R.id.rlSetting})
    void onSettingClick(View v) {

        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_SETTING_CLICK");
        startActivity(new Intent(getActivity(), ActivitySetting.class));
    }

    @OnClick({R.id.rlWhatsWeb})
    void onWhatsWebClick(View v) {

        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_WEBSCAN_CLICK");

        // Same rule as the WHATS_WEB route in MainActivityLauncher. A true preference leads to a
        // logout prompt chosen by Slave.ETC_3; a false one opens the web view and sets the
        // preference to true.
        if (new AppPreference(getActivity()).isFirstWhatsWebPrompt()) {
            if (Slave.ETC_3.equalsIgnoreCase("1")) {
                startActivity(new Intent(getActivity(), WhatsLogoutNewPrompt.class));
            } else {
                startActivity(new Intent(getActivity(), WhatsLogoutPrompt.class));
            }
        } else {
            startActivity(new Intent(getActivity(), WhatsAppWebView.class));
            new AppPreference(getActivity()).setFirstWhatsWebPrompt(true);

        }
    }

    @OnClick({R.id.rlLorreTro})
    void onLorreTro(View v) {

        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_WHATS_DELETE_CLICK");
        // Needs both grants. Storage is requested first, and notification access only once storage
        // is granted.
        if (isNotificationAccessGranted()  && isStoragePermissionGranted()) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            if (isStoragePermissionGranted()) {
                askNotificationAccessPermission();
            } else if (!isStoragePermissionGranted()) {
                requestPermission();
            }
        }
    }

    @OnClick({R.id.rlWhatsClean})
    void onWhatsClean(View v) {


        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_WHATS_CLEAN_LICK");
        askPermission();

    }

    @OnClick({R.id.rlWhatsChat})
    void onWhatsChat(View v) {

        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_DIRECT_CHAT_CLICK");
        startActivity(new Intent(getActivity(), DirectChat.class));
    }

    @OnClick({R.id.rlWhatsShare})
    void onWhatsShareClick() {
        // Shows the about-us content, then full ads with false, as the pager's page change does.
        AppUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_FIREBASE_DASHBOARD_ABOUTUS_CLICK");
        AHandler.getInstance().showAboutUs(getActivity());
        AHandler.getInstance().showFullAds(getActivity(),false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onViewCreated bound it.
        if (mButterUnbind != null) {
            mButterUnbind.unbind();
        }
    }

    /**
     * Without storage permission this only requests it; this method does not open the cleaner
     * after a grant.
     */
    private void askPermission() {

        if (isStoragePermissionGranted()) {
            startActivity(new Intent(getActivity(), Cleaner_WhatsApp.class));
        } else {
            requestPermission();
        }
    }
}
