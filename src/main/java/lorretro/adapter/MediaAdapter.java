package lorretro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import whatsappstatus.helper.MediaData;

/** SKELETON: to be completed. */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MediaData> items = new ArrayList<>();

    public MediaAdapter(Context context) {
    }

    public List<MediaData> getItems() { return items; }

    public MediaData getItem(int position) { return items.get(position); }

    public void refreshList() { notifyDataSetChanged(); }

    public void refreshList(List<MediaData> list) { items = list; notifyDataSetChanged(); }

    public void refreshSelectedList(List<String> selected) { notifyDataSetChanged(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() { return items.size(); }
}
