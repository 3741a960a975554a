package whatsappstatus.v2.fragment;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasator.webscan.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import whatsappstatus.AppUtils;
import whatsappstatus.activity.GalleryStoryCaseActivity;
import whatsappstatus.activity.StoryShowCaseActivity;
import whatsappstatus.video.VideoActivity;

/**
 * Grid of the current statuses, newest first; with arguments, of the saved files ("gallery") or of
 * the newest "count" statuses only. A tap opens the image viewer or the video player.
 */
public class StoryFragmentV2 extends Fragment {
    private GridView grid;
    private TextView empty;

    public static StoryFragmentV2 of(boolean gallery, int count) {
        Bundle args = new Bundle();
        args.putBoolean("gallery", gallery);
        args.putInt("count", count);
        StoryFragmentV2 fragment = new StoryFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        grid = view.findViewById(R.id.grid);
        empty = view.findViewById(R.id.tv_empty);
        return view;
    }

    /** Reloads on every resume, so saved or deleted files show at once. */
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        boolean gallery = args != null && args.getBoolean("gallery");
        int count = args == null ? 0 : args.getInt("count");
        List<File> files = new ArrayList<>();
        if (!AppUtils.isStoragePermissionGranted(getContext())) {
            empty.setText("Storage permission is needed to show statuses");
        } else {
            files = gallery ? AppUtils.mediaFiles(AppUtils.savedDir()) : AppUtils.statusFiles();
            if (count > 0 && count < files.size()) files = files.subList(0, count);
            empty.setText(gallery ? "No saved status yet" : "No status found");
        }
        empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        grid.setAdapter(new ArrayAdapter<File>(getContext(), 0, files) {
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                if (view == null) view = getLayoutInflater().inflate(R.layout.item_story, parent, false);
                File file = getItem(position);
                ImageView image = view.findViewById(R.id.iv);
                boolean video = file.getName().endsWith(".mp4");
                if (video) {
                    image.setImageBitmap(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND));
                } else {
                    Picasso.get().load(file).into(image);
                }
                view.findViewById(R.id.iv_thumb_play).setVisibility(video ? View.VISIBLE : View.GONE);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            File file = (File) parent.getItemAtPosition(position);
            String path = file.getAbsolutePath();
            Intent intent;
            if (path.endsWith(".mp4")) {
                intent = new Intent(getContext(), VideoActivity.class).putExtra("video", path)
                        .putExtra("timedate", String.valueOf(file.lastModified())).putExtra("boolean_videogallery", gallery);
            } else {
                intent = new Intent(getContext(), gallery ? GalleryStoryCaseActivity.class : StoryShowCaseActivity.class)
                        .putExtra("imageuri", path).putExtra("imageuri_new", path);
            }
            startActivity(intent);
        });
    }
}
