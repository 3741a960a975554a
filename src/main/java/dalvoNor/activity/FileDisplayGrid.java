package dalvoNor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.webscan.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import customprompt.ChatMessageDeleteActivity;
import dalvoNor.FetchDataTask;
import dalvoNor.helper.CleanerUtils;
import dalvoNor.listener.CleanerHelperListner;
import whatsappstatus.activity.BaseActivity;
import whatsappstatus.helper.SimpleEvent;

/**
 * Files of one cleaner category (extra "name"), received and sent; a thumbnail grid for Image and Gif.
 * Long press selects, the delete bar deletes after confirmation and asks the cleaner to rescan.
 */
public class FileDisplayGrid extends BaseActivity implements CleanerHelperListner {
    private final ArrayList<File> files = new ArrayList<>(), selected = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView noFile, selectionCount;
    private View deleteBar;
    private boolean grid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        String name = getIntent().getStringExtra("name");
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noFile = findViewById(R.id.tv_no_file);
        selectionCount = findViewById(R.id.selectionCount);
        deleteBar = findViewById(R.id.deleteFolder);
        deleteBar.setVisibility(View.GONE);
        findViewById(R.id.deleteFile).setOnClickListener(v -> startActivityForResult(new Intent(this,
                ChatMessageDeleteActivity.class).putExtra("file_type", "file_display").putExtra("count", selected.size()), 1));
        grid = "Image".equals(name) || "Gif".equals(name);
        RecyclerView list = findViewById(R.id.rv_files);
        list.setLayoutManager(grid ? new GridLayoutManager(this, getResources().getInteger(R.integer.media_grid_column))
                : new LinearLayoutManager(this));
        list.setAdapter(adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cleaner_file, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bind(holder.itemView, files.get(position));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
        for (int id : scans(name)) {
            new FetchDataTask(this).executeTask(id);
        }
    }

    /** The FetchDataTask ids of a category: received, then sent. */
    private static int[] scans(String name) {
        switch (name) {
            case "Image": return new int[]{1, 12};
            case "Video": return new int[]{2, 11};
            case "Audio": return new int[]{3, 13};
            case "Doc": return new int[]{5, 14};
            case "Gif": return new int[]{7, 10};
            case "Voice": return new int[]{4};
            case "Database": return new int[]{6};
            case "ProfilePic": return new int[]{8};
            default: return new int[]{9};
        }
    }

    private void bind(View row, File file) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(file.getName());
        ((TextView) row.findViewById(R.id.tv_size)).setText(CleanerUtils.formatSize(file.length()));
        ImageView thumb = row.findViewById(R.id.iv_thumb);
        thumb.setVisibility(grid ? View.VISIBLE : View.GONE);
        if (grid) Picasso.get().load(file).resize(240, 240).centerCrop().into(thumb);
        row.setBackgroundColor(getResources().getColor(selected.contains(file) ? R.color.Trans : R.color.background_list));
        row.setOnClickListener(v -> {
            if (selected.isEmpty() && open(file)) return;
            toggle(file);
        });
        row.setOnLongClickListener(v -> {
            toggle(file);
            return true;
        });
    }

    /** Opens an image or a video; false for other files. */
    private boolean open(File file) {
        String n = file.getName().toLowerCase();
        if (n.matches(".*\\.(jpe?g|png|gif|webp)")) {
            ImagePriview.start(this, Uri.fromFile(file).toString());
        } else if (n.matches(".*\\.(mp4|3gp|mkv)")) {
            startActivity(new Intent(this, VideoActivityWhats.class).putExtra("video", file.getAbsolutePath()));
        } else {
            return false;
        }
        return true;
    }

    private void toggle(File file) {
        if (!selected.remove(file)) selected.add(file);
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        noFile.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        deleteBar.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
        selectionCount.setText(selected.size() + " File Selected");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            CleanerUtils.deleteFolders(selected);
            files.removeAll(selected);
            selected.clear();
            refresh();
            SimpleEvent event = new SimpleEvent();
            event.setId(8888L);
            EventBus.getDefault().postSticky(event);
        }
    }

    @Override
    public void onTaskFinished(ArrayList<File> list, int FRAGMENT_ID, String path) {
        files.addAll(list);
        refresh();
    }

    @Override
    public void onTaskFinished(int FRAGMENT_ID, int fileCount, long sizeMb) {
    }

    @Override
    public void finishProgress(int FRAGMENT_ID) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
