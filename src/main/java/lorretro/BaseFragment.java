package lorretro;

import androidx.fragment.app.Fragment;

/** Base of the deleted-messages fragments. */
public class BaseFragment extends Fragment {
}
