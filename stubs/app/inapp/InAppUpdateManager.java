package app.inapp;

import android.app.Activity;

import app.listener.InAppUpdateListener;

/**
 * Stand-in for the maker's ad library (not available here): the store's in-app update check. There
 * is no store on this host, so every check answers "no update".
 */
public class InAppUpdateManager {
    public InAppUpdateManager(Activity activity) {
    }

    public void checkForAppUpdate(InAppUpdateListener listener) {
        listener.onUpdateNotAvailable();
    }

    public void checkNewAppVersionState() {
    }

    public void unregisterInstallStateUpdListener() {
    }
}
