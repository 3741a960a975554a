package lorretro.room.repository;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lorretro.room.entity.Chat;

/**
 * A handle on the captured chats. All handles share one database, so a write through one handle
 * reaches the observers of every other; destroy() stops the updates this handle delivers.
 */
public class Repository {

    private static Db sDb;

    /** One writer thread keeps the messages in the order they were posted. */
    private static final Executor WRITER = Executors.newSingleThreadExecutor();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static synchronized Repository openRepository(Context context) {
        if (sDb == null) {
            sDb = Room.databaseBuilder(context.getApplicationContext(), Db.class, "deleted_messages").build();
        }
        return new Repository();
    }

    /** Emits the chat again each time it changes. */
    public Observable<Chat> loadChatofUser(String user) {
        return sDb.chatDao().chat(user).toObservable();
    }

    public void addMessage(String sender, String message, long time) {
        ChatDao dao = sDb.chatDao();
        WRITER.execute(() -> dao.append(sender, message, time));
    }

    /** Delivers the senders, newest first, on the main thread now and after each change. */
    public void loadSenders(Consumer<List<String>> consumer) {
        mDisposables.add(sDb.chatDao().senders()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer));
    }

    public void destroy() {
        mDisposables.clear();
    }

    @Database(entities = Chat.class, version = 1, exportSchema = false)
    public abstract static class Db extends RoomDatabase {
        abstract ChatDao chatDao();
    }

    @Dao
    public abstract static class ChatDao {
        @Query("SELECT * FROM Chat WHERE sender = :sender")
        abstract Flowable<Chat> chat(String sender);

        @Query("SELECT * FROM Chat WHERE sender = :sender")
        abstract Chat find(String sender);

        @Query("SELECT sender FROM Chat ORDER BY time DESC")
        abstract Flowable<List<String>> senders();

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        abstract void save(Chat chat);

        @Transaction
        void append(String sender, String message, long time) {
            Chat chat = find(sender);
            if (chat == null) {
                chat = new Chat();
                chat.sender = sender;
            }
            chat.messages.add(message);
            chat.time = time;
            save(chat);
        }
    }
}
