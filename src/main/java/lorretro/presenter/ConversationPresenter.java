/*
 * Loads one user's chat from the Repository and hands its messages to the view, and saves a JPEG
 * capture of the current window. start must be called first: chatsOf passes the stored context to
 * the Repository, takeScreenShot casts it to Activity, and clear uses it to destroy the
 * Repository. The query runs on the io scheduler and delivers results on the main thread, and its
 * Disposable is kept so clear can cancel it.
 */
package lorretro.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import lorretro.contracts.ConversationContracts;
import lorretro.room.entity.Chat;
import lorretro.room.repository.Repository;
import lorretro.utils.Constants;

public class ConversationPresenter implements ConversationContracts.Presenter {

    private final ConversationContracts.View mView;

    private Context mContext;

    private Disposable mDisposable;

    public ConversationPresenter(ConversationContracts.View mView) {

        this.mView = mView;

    }

    @Override
    public void start(Context context) {
        this.mContext = context;
    }

    @Override
    public void chatsOf(String userKey) {
        loadConversation(mContext, userKey);
    }

    private void loadConversation(Context context, String userKey) {

        // Every Chat the query emits sends its messages to the view. onError and onComplete are
        // empty, so a failed query leaves the view without a call.
        Repository.openRepository(context).loadChatofUser(userKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Chat>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the latest subscription is kept; calling chatsOf twice replaces the
                        // first Disposable, and clear no longer cancels that one.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Chat chat) {
                        mView.loadConversations(chat.getAllMessages());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
    @Override
    public void takeScreenShot() {
        Date now = new Date();
        File imageFile;

        try {
            File mainDir =
                    new File(
                            Environment.getExternalStorageDirectory()+"/WhatsWebScan_ExampleMaker/",
                             "ScreenShots/");

            // The result of mkdirs is not checked.
            if (!mainDir.exists()) {
                mainDir.mkdirs();
            }
            // The hour is 24-hour, and colons are part of the file name.
            CharSequence format = DateFormat.format("yyyy-MM-dd_HH:mm:ss", now);

            // The file path is built from Constants.APP_GALLERY_SCREENSHOT, the formatted time and
            // ".jpg".
            String filePath = Constants.APP_GALLERY_SCREENSHOT + format + ".jpg";

            View v = ((Activity)mContext).getWindow().getDecorView().getRootView();
            // The drawing cache is on only long enough to build the bitmap, and is switched off
            // again once the bitmap exists.
            v.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

            v.setDrawingCacheEnabled(false);

            imageFile = new File(filePath);

            // Try-with-resources closes the stream even when compress throws. Quality 100 is the
            // top JPEG setting.
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

            mView.onScreenShotTaken(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clear() {

        // Destroys the Repository before disposing of the pending chat subscription, if it is
        // still active.
        Repository.openRepository(mContext).destroy();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


}
