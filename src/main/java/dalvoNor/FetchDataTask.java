package dalvoNor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dalvoNor.listener.CleanerHelperListner;
import whatsappstatus.AppUtils;

/** Scans the folder of one cleaner category on a background thread and reports its files on the main thread. */
public class FetchDataTask {
    private static final String IMAGES = "WhatsApp Images", VIDEO = "WhatsApp Video", AUDIO = "WhatsApp Audio",
            VOICE = "WhatsApp Voice Notes", DOCUMENTS = "WhatsApp Documents", GIFS = "WhatsApp Animated Gifs",
            PROFILE = "WhatsApp Profile Photos", WALLPAPER = "WallPaper", SENT = "Sent";
    /** Beside the media folder: external storage/WhatsApp/Databases. */
    private static final String DATABASES = "Databases";

    /** One thread: scans run in the order they are asked for. */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final CleanerHelperListner listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FetchDataTask(CleanerHelperListner listener) {
        this.listener = listener;
    }

    /** The folder of category id, also read by the deleted-messages media tab. */
    public static File folder(int id) {
        File media = AppUtils.mediaDir();
        switch (id) {
            case 1: return new File(media, IMAGES);
            case 2: return new File(media, VIDEO);
            case 3: return new File(media, AUDIO);
            case 4: return new File(media, VOICE);
            case 5: return new File(media, DOCUMENTS);
            case 6: return new File(media.getParentFile(), DATABASES);
            case 7: return new File(media, GIFS);
            case 8: return new File(media, PROFILE);
            case 9: return new File(media, WALLPAPER);
            case 10: return new File(folder(7), SENT);
            case 11: return new File(folder(2), SENT);
            case 12: return new File(folder(1), SENT);
            case 13: return new File(folder(3), SENT);
            default: return new File(folder(5), SENT);
        }
    }

    public void executeTask(int id) {
        EXECUTOR.execute(() -> {
            File dir = folder(id);
            ArrayList<File> files = new ArrayList<>();
            collect(dir, id == 4, files);
            long size = 0;
            for (File f : files) size += f.length();
            long total = size;
            handler.post(() -> {
                listener.onTaskFinished(files, id, dir.getPath());
                listener.onTaskFinished(id, files.size(), total);
                listener.finishProgress(id);
            });
        });
    }

    /** Visible files of dir, and of its sub-folders when sub (voice notes sit in dated folders). */
    public static void collect(File dir, boolean sub, ArrayList<File> out) {
        File[] all = dir.listFiles();
        if (all == null) return;
        for (File f : all) {
            if (f.isFile() && !f.isHidden()) out.add(f);
            else if (sub && f.isDirectory()) collect(f, false, out);
        }
    }
}
