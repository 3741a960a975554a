package app.listener;

/** Stand-in for the maker's ad library (not available here): the answer of the store's update check. */
public interface InAppUpdateListener {
    void onUpdateNotAvailable();

    void onUpdateAvailable();
}
