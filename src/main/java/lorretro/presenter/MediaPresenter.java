package lorretro.presenter;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dalvoNor.FetchDataTask;
import lorretro.contracts.MediaContracts;
import whatsappstatus.helper.MediaData;

/**
 * Lists the files that the messenger received, newest first, off the main thread. Its own sent
 * copies ("Sent") and hidden files are left out.
 */
public class MediaPresenter implements MediaContracts.Presenter {

    /** The cleaner's category of each type: images, video, voice notes, documents. */
    private static final int[] CLEANER_IDS = {1, 2, 4, 5};

    private final MediaContracts.MediaView mView;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public MediaPresenter(MediaContracts.MediaView view) {
        mView = view;
    }

    @Override
    public void start(Context context) {
    }

    @Override
    public void loadMedia() {
        load(MediaContracts.MEDIATYPE.values());
    }

    @Override
    public void loadMedia(MediaContracts.MEDIATYPE type) {
        load(type);
    }

    private void load(MediaContracts.MEDIATYPE... types) {
        mDisposables.add(Single.fromCallable(() -> {
            ArrayList<File> files = new ArrayList<>();
            for (MediaContracts.MEDIATYPE type : types) {
                int id = CLEANER_IDS[type.ordinal()];
                // Voice notes sit in one sub-folder a week; elsewhere sub-folders such as "Sent" are left out.
                FetchDataTask.collect(FetchDataTask.folder(id), id == 4, files);
            }
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            List<MediaData> media = new ArrayList<>();
            for (File file : files) {
                media.add(new MediaData(file));
            }
            return media;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mView::onMediaLoaded));
    }

    @Override
    public void clear() {
        mDisposables.clear();
    }
}
