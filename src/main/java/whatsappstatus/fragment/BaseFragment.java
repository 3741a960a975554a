package whatsappstatus.fragment;

import androidx.fragment.app.Fragment;

import whatsappstatus.AppUtils;

/** Base of the app's fragments: the storage and notification-access checks of its activity. */
public class BaseFragment extends Fragment {

    public boolean isStoragePermissionGranted() {
        return AppUtils.isStoragePermissionGranted(getActivity());
    }

    public boolean isNotificationAccessGranted() {
        return AppUtils.isNotificationAccessGranted(getActivity());
    }

    public void askNotificationAccessPermission() {
        AppUtils.askNotificationAccessPermission(getActivity());
    }

    public void requestPermission() {
        AppUtils.requestPermission(getActivity());
    }
}
