package whatsappstatus.v2.fragment;

/** SKELETON: to be completed. */
public class StoryFragmentV2 extends androidx.fragment.app.Fragment {
}
