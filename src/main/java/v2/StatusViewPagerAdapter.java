/*
 * Shows status media files as ViewPager pages. Each page is built from item_adapter and shows an
 * image or video thumbnail that opens a full-screen viewer when tapped. setList takes the caller's
 * list and fills an empty one with a cached banner image. For users who have not purchased,
 * setList also inserts empty File placeholders at the slots where instantiateItem shows a native
 * ad instead. Both methods test the same positions (2 and every nonzero multiple of 5), so list
 * indices and ad slots stay aligned.
 */
package v2;

import android.app.Activity;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.adshandler.AHandler;
import app.server.v2.Slave;
import app.serviceprovider.Utils;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;
import com.drasator.webscan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import whatsappstatus.activity.StoryShowCaseActivity;
import whatsappstatus.video.VideoActivity;

public class StatusViewPagerAdapter extends PagerAdapter {

    /**
     * Used for the purchase check, native ads, the banner resource, analytics and starting other
     * screens.
     */
    private Activity mActivity;
    /**
     * Starts empty so getCount returns 0 before setList is called.
     */
    private List<File> mList = new ArrayList<>();
    private boolean bannerOnly;

    StatusViewPagerAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Keeps and mutates the caller's list in place, so the caller sees the added banner or ad-slot
     * entries. An empty list becomes one cached banner file, or stays empty if the copy fails.
     * bannerOnly records that case so a tap opens other apps instead of a viewer.
     */
    public void setList(List<File> list) {
        mList = list;
        if (mList.size() == 0) {
            File banner = createFileFromResource(R.drawable.more_default_banner, "temBanner");
            if (banner != null) mList.add(banner);
            // Set even when the copy failed, which leaves the list empty and getCount at 0.
            bannerOnly = true;
        } else {
            bannerOnly = false;
            if (!Slave.hasPurchased(mActivity)) {
                // Insert empty placeholders where native ads are shown
                for (int i = 0; i < mList.size(); i++) {
                    // The loop re-reads size on each pass, so each insert extends the loop and
                    // shifts later files right. With six files, a placeholder goes in at i=2 (size
                    // 7) and another at i=5 (size 8), and the loop stops when i reaches 8, giving
                    // slots 2 and 5 as instantiateItem expects.
                    if (i == 2 || (i != 0 && i % 5 == 0)) {
                        mList.add(i, new File(""));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so a list left empty by a failed banner copy shows no
        // pages.
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the inflated page itself as the key object, so an identity
        // comparison matches it to its view.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without attaching, because the view is added to the container once at the end
        // for every branch.
        View view = layoutInflater.inflate(R.layout.item_adapter, container, false);
        // This check must agree with the one in setList, which inserted placeholders only in this
        // same non-purchased state.
        if (!Slave.hasPurchased(mActivity)) {
            // Same slot rule as setList, so this position holds an empty placeholder File and gets
            // a native ad instead of media.
            if (position == 2 || (position != 0 && position % 5 == 0)) {
                // Both media cards are hidden, and a medium native ad view from AHandler is added
                // into the adsbanner container, which is then made visible.
                view.findViewById(R.id.cv1).setVisibility(View.GONE);
                view.findViewById(R.id.cv2).setVisibility(View.GONE);
                ((LinearLayout) view.findViewById(R.id.adsbanner)).addView(AHandler.getInstance().
                        getNativeMedium(mActivity));
                view.findViewById(R.id.adsbanner).setVisibility(View.VISIBLE);
                view.findViewById(R.id.cv2).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.adsbanner).setVisibility(View.GONE);
                view.findViewById(R.id.cv2).setVisibility(View.VISIBLE);
                File f = mList.get(position);
                ImageView imageView = view.findViewById(R.id.iv);
                ImageView videoPlay = view.findViewById(R.id.iv_thumb_play);
                // Clipping to the outline needs API 21 and keeps the picture inside the view's
                // shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setClipToOutline(true);
                }
                // Only the .mp4 extension marks a video; every other file, including the
                // extensionless banner, is loaded as an image.
                if (mList.get(position).getAbsoluteFile().getName().endsWith(".mp4")) {
                    // The video frame is decoded synchronously on the main thread at MINI_KIND
                    // size, and the play badge is shown over it.
                    imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mList.get(position).getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND));
                    videoPlay.setVisibility(View.VISIBLE);
                } else {
                    Picasso.get().load(f).into(imageView);
                    videoPlay.setVisibility(View.GONE);
                }

                imageView.setOnClickListener(clicked -> {
                    // position is captured when the page is built. bannerOnly means the only entry
                    // is the banner, so a tap leads out to other apps.
                    if (mList.size() > 0 && !bannerOnly) {
                        if (mList.get(position).getAbsolutePath().endsWith(".mp4")) {
                            // Logs the tap, then passes the path as a string and lastModified as a
                            // decimal string under timedate.
                            MainActivityWebV2.onClickButtonFirebaseAnalytics(mActivity, "AN_WHATS_STATUS_VIDEO_DB");
                            Intent intent = new Intent(clicked.getContext(), VideoActivity.class);
                            intent.putExtra("video", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                            intent.putExtra("timedate", String.valueOf(mList.get(position).getAbsoluteFile().lastModified()));
                            clicked.getContext().startActivity(intent);
                        } else {
                            MainActivityWebV2.onClickButtonFirebaseAnalytics(mActivity, "AN_WHATS_STATUS_IMAGE_DB");
                            // The image viewer gets the same path string under two keys and the
                            // modification time as a long, unlike the video branch's string.
                            long lastModified = mList.get(position).getAbsoluteFile().lastModified();
                            Intent intent = new Intent(clicked.getContext(), StoryShowCaseActivity.class);
                            intent.putExtra("imageuri", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                            intent.putExtra("imageuri_new", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                            intent.putExtra("videodate_time", lastModified);
                            clicked.getContext().startActivity(intent);
                        }

                    } else {
                        // In the non-purchased case a tap on the banner opens the other-apps
                        // screen.
                        new Utils().moreApps(mActivity);
                    }
                });
            }

        } else {
            // For purchased users setList inserted no placeholders, so every position is a media
            // file and the page is built as in the non-ad branch above.
            view.findViewById(R.id.adsbanner).setVisibility(View.GONE);
            view.findViewById(R.id.cv2).setVisibility(View.VISIBLE);
            File f = mList.get(position);
            ImageView imageView = view.findViewById(R.id.iv);
            ImageView videoPlay = view.findViewById(R.id.iv_thumb_play);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setClipToOutline(true);
            }
            if (mList.get(position).getAbsoluteFile().getName().endsWith(".mp4")) {
                imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mList.get(position).getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND));
                videoPlay.setVisibility(View.VISIBLE);
            } else {
                Picasso.get().load(f).into(imageView);
                videoPlay.setVisibility(View.GONE);
            }

            imageView.setOnClickListener(clicked -> {
                if (mList.size() > 0 && !bannerOnly) {
                    if (mList.get(position).getAbsolutePath().endsWith(".mp4")) {
                        MainActivityWebV2.onClickButtonFirebaseAnalytics(mActivity, "AN_WHATS_STATUS_VIDEO_DB");
                        Intent intent = new Intent(clicked.getContext(), VideoActivity.class);
                        intent.putExtra("video", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                        intent.putExtra("timedate", String.valueOf(mList.get(position).getAbsoluteFile().lastModified()));
                        clicked.getContext().startActivity(intent);
                    } else {
                        MainActivityWebV2.onClickButtonFirebaseAnalytics(mActivity, "AN_WHATS_STATUS_IMAGE_DB");
                        long lastModified = mList.get(position).getAbsoluteFile().lastModified();
                        Intent intent = new Intent(clicked.getContext(), StoryShowCaseActivity.class);
                        intent.putExtra("imageuri", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                        intent.putExtra("imageuri_new", Uri.parse(mList.get(position).getAbsolutePath()).toString());
                        intent.putExtra("videodate_time", lastModified);
                        clicked.getContext().startActivity(intent);
                    }

                } else {
                    try {
                        // A failure here, such as no app to handle the ACTION_VIEW intent, is
                        // printed and the tap does nothing.
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_OURAPP)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // ViewPager shows only what instantiateItem adds to the container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast expects the root of item_adapter to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Copies a raw resource into the Facebook SDK cache directory under resourceName and returns
     * that File, or null if opening or copying throws IOException. A fixed name overwrites the
     * earlier copy.
     */
    public File createFileFromResource(final int resourceId, final String resourceName) {
        File tempFile = null;
        try {
            String cachepath = FacebookSdk.getCacheDir() + File.separator;
            tempFile = new File(cachepath + resourceName);
            // try-with-resources closes both streams even when the copy fails.
            try (InputStream is = mActivity.getResources().openRawResource(resourceId);
                 OutputStream os = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; the 1024-byte buffer
                // copies the resource in chunks.
                while ((len = is.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return tempFile;
    }
}
