package receiver;

/** SKELETON: to be completed. */
public class AlarmManagerBroadCastReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
