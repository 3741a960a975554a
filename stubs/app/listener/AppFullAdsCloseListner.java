package app.listener;

/** Stand-in for the maker's ad library (not available here): told when a full-screen ad closes. */
public interface AppFullAdsCloseListner {
    void onFullAdClosed();
}
