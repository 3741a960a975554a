package lorretro.presenter;

import android.content.Context;

import lorretro.contracts.MediaContracts;

/** SKELETON: to be completed. */
public class MediaPresenter implements MediaContracts.Presenter {
    public MediaPresenter(MediaContracts.MediaView view) {
    }

    public void start(Context context) {
    }

    public void loadMedia() {
    }

    public void loadMedia(MediaContracts.MEDIATYPE type) {
    }

    public void clear() {
    }
}
