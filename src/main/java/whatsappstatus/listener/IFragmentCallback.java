package whatsappstatus.listener;

/** Told which dashboard row was tapped, for the rows that the host handles itself. */
public interface IFragmentCallback {
    void onCallLogSizeListener(int position);
}
