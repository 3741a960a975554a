package lorretro.presenter;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lorretro.contracts.MediaContracts;
import whatsappstatus.AppUtils;
import whatsappstatus.helper.MediaData;

/**
 * Lists the files that the messenger received, newest first, off the main thread. Its own sent
 * copies ("Sent") and hidden files are left out.
 */
public class MediaPresenter implements MediaContracts.Presenter {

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
            List<File> files = new ArrayList<>();
            for (MediaContracts.MEDIATYPE type : types) {
                collect(new File(AppUtils.mediaDir(), folder(type)), files);
            }
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            List<MediaData> media = new ArrayList<>();
            for (File file : files) {
                media.add(new MediaData(file));
            }
            return media;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mView::onMediaLoaded));
    }

    private static String folder(MediaContracts.MEDIATYPE type) {
        switch (type) {
            case TYPE_IMAGE:
                return "WhatsApp Images";
            case TYPE_VIDEO:
                return "WhatsApp Video";
            case TYPE_VOICE:
                return "WhatsApp Voice Notes";
            default:
                return "WhatsApp Documents";
        }
    }

    /** Voice notes sit in one subfolder a week, so folders are walked down. */
    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".") || file.getName().equals("Sent")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                out.add(file);
            }
        }
    }

    @Override
    public void clear() {
        mDisposables.clear();
    }
}
