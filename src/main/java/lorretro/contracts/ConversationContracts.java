package lorretro.contracts;

import android.content.Context;

import java.io.File;
import java.util.List;

/** The conversation screen and the presenter that feeds it one sender's messages. */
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
