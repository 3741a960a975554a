package lorretro.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

/** SKELETON: to be completed. */
public interface ConversationContracts {
    interface View {
        void loadConversations(List<String> messages);

        void onScreenShotTaken(File file);
    }

    interface Presenter {
        void start(Context context);

        void chatsOf(String userKey);

        void takeScreenShot();

        void clear();
    }
}
