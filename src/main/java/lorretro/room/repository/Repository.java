package lorretro.room.repository;

import android.content.Context;

import io.reactivex.Observable;

import lorretro.room.entity.Chat;

/** SKELETON: to be completed. */
public class Repository {
    public static Repository openRepository(Context context) { return new Repository(); }

    public Observable<Chat> loadChatofUser(String user) { return Observable.empty(); }

    public void destroy() {
    }
}
