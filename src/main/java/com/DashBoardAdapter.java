/*
 * Builds dashboard list rows from parallel arrays of titles, subtitles and icons, and routes taps
 * on those rows. The constructor turns the arrays into ModelData items in dashBoardBeen and copies
 * them into value, which is the only list getCount and getView read. getView reuses row views
 * through ViewHolder, sets each row's background, text and icon by position, and attaches a click
 * listener. That listener either starts one of three activities or passes the position to the
 * IFragmentCallback, which setOnCallLogData must supply first.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.model.ModelData;
import com.drasator.webscan.R;

import java.util.ArrayList;

import whatsappstatus.StatusLauncherActivity;
import whatsappstatus.listener.IFragmentCallback;

import whatsappweb.DirectChat;
import whatsappweb.WhatsAppWebView;

public class DashBoardAdapter extends BaseAdapter {
    /**
     * The constructor reads headertext, subtext and icons together by index, looping up to
     * headertext.length, so the three arrays must keep the same length; a longer headertext throws
     * ArrayIndexOutOfBoundsException. Row order here also decides which click branch each row gets
     * in getView.
     */
    public String[] headertext = {"No Crop Profile Picture", "Status Downloader", "Your Gallery", "More",
            "Direct Chat", "Web View"};
    public String[] subtext = {"Use uncropped image for your Dp", "View recent status & downloads",
            "View all your creation & saved status", "View our other free apps and share feedback","Send Direct Message On WhatsApp","Open WhatsApp in Web view" };
    /**
     * Indices 3, 4 and 5 all use icon_four.
     */
    public int[] icons = new int[]{R.drawable.icon_one, R.drawable.icon_two, R.drawable.icon_three, R.drawable.icon_four,R.drawable.icon_four,R.drawable.icon_four};
    private ArrayList<ModelData> icon = new ArrayList<>();
    private String[] values;
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<ModelData> value;

    private ArrayList<ModelData> dashBoardBeen;
    private IFragmentCallback iFragmentCallback;


    ModelData bean = new ModelData();

    public DashBoardAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        dashBoardBeen = new ArrayList<>();

        this.values = headertext;
        System.out.println("datatatatta" + values.length);
        ModelData modelData;
        for (int i = 0; i < values.length; i++) {
            modelData = new ModelData();
            modelData.setName(values[i]);
            modelData.setIcon(icons[i]);
            modelData.setSubtext(subtext[i]);
            dashBoardBeen.add(modelData);
        }
        // value is a shallow copy of dashBoardBeen. Later adds or removes on dashBoardBeen do not
        // show until listSort copies again, but the ModelData objects themselves are shared.
        value = new ArrayList<>(dashBoardBeen);
    }

    /**
     * Swaps the list held in dashBoardBeen, copies it into value, which getCount and getView read,
     * and asks the view to redraw.
     */
    public void listSort(ArrayList<ModelData> dashBoardBeen) {
        this.dashBoardBeen = dashBoardBeen;
        value = new ArrayList<>(dashBoardBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return value.size();
    }

    @Override
    public Integer getItem(int position) {
        // Returns the position itself, not the ModelData, so getItem only gives back an index into
        // value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        getItemViewType(position);


        // The first bind of a row inflates it and caches its child views in a ViewHolder tag;
        // later binds of a recycled view read that tag and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // The parent is null here, so the layout parameters on the root of dashboard_adapter
            // are not resolved against the list.
            convertView = layoutInflater.inflate(R.layout.dashboard_adapter, null);
            holder.text = convertView.findViewById(R.id.feature_name);
            holder.text2 = convertView.findViewById(R.id.feature_name2);
            holder.das_parent=convertView.findViewById(R.id.das_parent);
            holder.image = convertView.findViewById(R.id.icons);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions 3, 4 and 5 share list_fourth. Positions above 5 get no background call, so a
        // recycled row keeps whatever background it last showed.
        if (position == 0) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_first));
        }else if (position == 1) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_second));
        }
        else if (position == 2) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_third));
        }
        else if (position == 3) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_fourth));
        }
        else if (position == 4) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_fourth));
        }
        else if (position == 5) {
            holder.das_parent.setBackground(context.getResources().getDrawable(R.drawable.list_fourth));
        }
        // When the name is null, text, subtext and icon are left as they were, so a recycled view
        // keeps the previous row's content.
        if (value.get(position).getName() != null){
            holder.text.setText(value.get(position).getName());
            holder.text2.setText(value.get(position).getSubtext());
            holder.image.setImageResource(value.get(position).getIcon());
        }

        // The listener is replaced on every bind so that it captures this call's position;
        // otherwise a recycled view would still act for its old row.
        holder.das_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("DashBoardAdapter", "Hello onClick adp  "+position);
                // Branches go by position, not by the item shown. After listSort reorders value, a
                // tap on position 1 still opens StatusLauncherActivity, whatever title row 1 now
                // displays.
                if (position == 1) {
                        Intent intent = new Intent(context, StatusLauncherActivity.class);
                        context.startActivity(intent);
                }else if (position == 4 ) {
                    Intent intent = new Intent(context, DirectChat.class);
                    context.startActivity(intent);
                }else if(position == 5){
                    Intent intent = new Intent(context, WhatsAppWebView.class);
                    context.startActivity(intent);
                }else {
                    // Positions 0, 2 and 3, and any position above 5, land here. iFragmentCallback
                    // stays null until setOnCallLogData runs, so a tap before then throws
                    // NullPointerException.
                    iFragmentCallback.onCallLogSizeListener(position);
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        private TextView text,text2;
        private ImageView image;
        private RelativeLayout das_parent;
    }

    @Override
    public int getViewTypeCount() {
        // No getItemViewType override exists here, so the inherited one returns 0 for every row;
        // only one of the two declared types is used, and all rows share one recycling pool.
        return 2;
    }


    /**
     * Must be called before the user taps any row that takes the fallback branch in getView.
     */
    public void setOnCallLogData(IFragmentCallback iFragmentCallback) {
        this.iFragmentCallback = iFragmentCallback;
    }
}
