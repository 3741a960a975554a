/*
 * Test helper that returns the Robolectric application after it has started each content provider
 * listed in the package manifest, so that code querying those authorities during a test finds a
 * live provider.
 */
package com.drasator.webscan;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the part of Android that Robolectric leaves out: it starts the providers that the manifest declares. */
public final class AppHost {
    private AppHost() {
    }

    @SuppressWarnings("unchecked")
    public static Context start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // The providers array is null when the manifest declares none, and the loop is then
        // skipped.
        if (providers != null) {
            for (ProviderInfo info : providers) {
                // Each provider class is loaded by the name given in the manifest; the cast is
                // unchecked, hence the suppression.
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
            }
        }
        return context;
    }
}
