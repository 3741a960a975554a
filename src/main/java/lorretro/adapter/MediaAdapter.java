package lorretro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.webscan.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import whatsappstatus.helper.MediaData;

/** Grid of media files: a thumbnail for images, an icon otherwise, and the name; selected names are tinted. */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

    private final Context mContext;

    private List<MediaData> items = new ArrayList<>();

    private List<String> mSelected = new ArrayList<>();

    public MediaAdapter(Context context) {
        mContext = context;
    }

    public List<MediaData> getItems() {
        return items;
    }

    public MediaData getItem(int position) {
        return items.get(position);
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    public void refreshList(List<MediaData> list) {
        items = list;
        notifyDataSetChanged();
    }

    public void refreshSelectedList(List<String> selected) {
        mSelected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaData media = items.get(position);
        holder.name.setText(media.getName());
        if (media.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp)")) {
            Picasso.get().load(new File(media.getPath())).fit().centerCrop().into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.icon_two);
        }
        holder.itemView.setBackgroundColor(mSelected.contains(media.getPath())
                ? mContext.getResources().getColor(R.color.Trans) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.mediaIcon);
            name = view.findViewById(R.id.mediaName);
        }
    }
}
