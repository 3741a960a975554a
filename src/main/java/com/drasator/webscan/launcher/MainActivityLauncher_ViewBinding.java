/*
 * Fills MainActivityLauncher's pager, tabs and adsbanner from the layout and loads tabTitleshome
 * into mFragmentTitles. The one-argument constructor searches the window's decor view, so
 * setContentView must run first. A missing id makes findRequiredViewAsType throw.
 */
package com.drasator.webscan.launcher;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drasator.webscan.R;

public class MainActivityLauncher_ViewBinding implements Unbinder {

    @UiThread
    public MainActivityLauncher_ViewBinding(MainActivityLauncher target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivityLauncher_ViewBinding(MainActivityLauncher target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", TabLayout.class);
        target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);

        Context context = source.getContext();
        target.mFragmentTitles = context.getResources().getStringArray(R.array.tabTitleshome);
    }

    /**
     * Clears the three view fields once. target doubles as the marker, so a second call throws.
     * mFragmentTitles is left as it is.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivityLauncher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabs = null;
        target.adsbanner = null;
    }

    private MainActivityLauncher target;
}
