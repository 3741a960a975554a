/*
 * Attaches a click listener to each of six required views in the fragment's layout, and each
 * listener forwards to the matching MainFirstFragment handler. The views are kept in fields so
 * unbind can detach the listeners and drop the references, which stops clicks from reaching the
 * fragment after its view is destroyed.
 */
package com.drasator.webscan.launcher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasator.webscan.R;

public class MainFirstFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws if an id is absent from the layout; the description string names the
     * handler in that error.
     */
    @UiThread
    public MainFirstFragment_ViewBinding(final MainFirstFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlSetting, "method 'onSettingClick'");
        rlSettingView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one's reset
        // has run on the main thread, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSettingClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWhatsWeb, "method 'onWhatsWebClick'");
        rlWhatsWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWhatsWebClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLorreTro, "method 'onLorreTro'");
        rlLorreTroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLorreTro(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWhatsClean, "method 'onWhatsClean'");
        rlWhatsCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWhatsClean(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWhatsChat, "method 'onWhatsChat'");
        rlWhatsChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWhatsChat(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWhatsShare, "method 'onWhatsShareClick'");
        rlWhatsShareView = view;
        // onWhatsShareClick takes no argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWhatsShareClick();
            }
        });
    }

    /**
     * target doubles as the cleared marker: a second call throws before touching the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are detached before the references are dropped; nulling the fields alone would
        // leave the views calling into the fragment.
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlWhatsWebView.setOnClickListener(null);
        rlWhatsWebView = null;
        rlLorreTroView.setOnClickListener(null);
        rlLorreTroView = null;
        rlWhatsCleanView.setOnClickListener(null);
        rlWhatsCleanView = null;
        rlWhatsChatView.setOnClickListener(null);
        rlWhatsChatView = null;
        rlWhatsShareView.setOnClickListener(null);
        rlWhatsShareView = null;
    }

    private MainFirstFragment target;

    /**
     * Set in the constructor and cleared by unbind.
     */
    private View rlSettingView;
    private View rlWhatsWebView;
    private View rlLorreTroView;
    private View rlWhatsCleanView;
    private View rlWhatsChatView;
    private View rlWhatsShareView;
}
