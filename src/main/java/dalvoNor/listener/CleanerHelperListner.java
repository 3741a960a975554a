package dalvoNor.listener;

import java.io.File;
import java.util.ArrayList;

/** Told, on the main thread, what one scan of FetchDataTask found. */
public interface CleanerHelperListner {
    void finishProgress(int FRAGMENT_ID);

    void onTaskFinished(ArrayList<File> list, int FRAGMENT_ID, String path);

    void onTaskFinished(int FRAGMENT_ID, int fileCount, long sizeMb);
}
