package lorretro.contracts;

import android.content.Context;

import java.util.List;

import whatsappstatus.helper.MediaData;

/** The media tab and the presenter that lists the messenger's received files by type. */
public interface MediaContracts {
    enum MEDIATYPE { TYPE_IMAGE, TYPE_VIDEO, TYPE_VOICE, TYPE_DOCS }

    interface MediaView {
        void onMediaLoaded(List<MediaData> mediaData);
    }

    interface Presenter {
        void start(Context context);

        void loadMedia();

        void loadMedia(MEDIATYPE type);

        void clear();
    }
}
