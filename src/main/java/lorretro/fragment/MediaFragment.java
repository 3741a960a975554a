/*
 * Shows media files in a grid that can be filtered by type with a spinner, refreshed by pulling
 * down, and multi-selected by long press for deletion. The presenter loads media and calls back
 * onMediaLoaded, which toggles the empty placeholder and feeds the adapter. Selected items are
 * kept as paths in mSelectedMedia, alongside the static isMultiSelect flag and actionMode
 * reference: a long press opens a support action mode, later taps toggle items, and closing the
 * mode clears all three. The delete menu item only opens ChatMessageDeleteActivity; files are
 * removed by the local broadcast receiver, which is registered in onCreate and unregistered in
 * onDestroy.
 */
package lorretro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drasator.webscan.R;

import customprompt.ChatMessageDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import whatsappstatus.helper.MediaData;

import lorretro.BaseFragment;
import lorretro.activity.HomeActivity;
import lorretro.adapter.MediaAdapter;
import lorretro.contracts.MediaContracts;
import lorretro.presenter.MediaPresenter;
import lorretro.utils.Constants;
import lorretro.utils.RecyclerItemClickListener;

public class MediaFragment extends BaseFragment implements MediaContracts.MediaView , ActionMode.Callback,
        AdapterView.OnItemSelectedListener {

    /**
     * Static, so every instance shares it. It becomes true on the first long press and false in
     * onDestroyActionMode; while it is true, a plain tap toggles selection, and otherwise a tap
     * does nothing.
     */
    public static boolean isMultiSelect = false;

    private MediaContracts.Presenter mPresenter;

    private MediaAdapter mAdapter;

    @BindInt(R.integer.media_grid_column)
    int spanCount;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.parentEmpty) LinearLayout parentEmpty;

    @BindView(R.id.spinner) Spinner spinner;

    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

    private Unbinder mButterUnbind;

    /**
     * Static and non-null only between startSupportActionMode and onDestroyActionMode. It keeps a
     * second long press from opening another mode and lets the receiver close the mode after a
     * delete.
     */
    public static ActionMode actionMode;

    /**
     * Holds file paths, so two files of the same name in different folders are told apart. Every
     * item whose path is in this list counts as selected and is deleted.
     */
    private List<String> mSelectedMedia = new ArrayList<>();

    /**
     * The order must match the position checks in onItemSelected, where 0 means all files and 1 to
     * 4 pick images, videos, voice and docs.
     */
    String items[] = {"All Files", "Images", "Videos", "Voice",  "Docs"};

    /**
     * Listens for the "custom-event-name" action. It deletes only when the "listenerEvent" extra
     * equals "mediafragment", the same value the delete menu item passes as "file_type".
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getStringExtra("listenerEvent");
            if (event != null)

                switch (event) {
                    case "mediafragment":

                        // The loop runs over a copy because matching items are removed from the
                        // adapter's own list inside it; removing from the list being iterated
                        // would risk a ConcurrentModificationException.
                        List<MediaData> mediaDataList = new ArrayList<>(mAdapter.getItems());

                        for (MediaData mediaData : mediaDataList) {
                            if (mSelectedMedia.contains(mediaData.getPath())) {

                                File file = new File(mediaData.getPath());
                                Constants.deleteRecursive(file);
                                mAdapter.getItems().remove(mediaData);
                            }
                        }

                        Toast.makeText(getActivity(), "Deleted", Toast.LENGTH_SHORT).show();


                        mAdapter.refreshList();

                        // The check runs after the removals, so deleting every shown item brings
                        // up the empty placeholder.
                        if (mAdapter.getItems().size()==0)
                            showNoMediaText();

                        // Finishing the mode runs onDestroyActionMode, which clears the selection
                        // and the multi-select flag.
                        if (actionMode != null)
                            actionMode.finish();


                        break;
                    default:
                        break;
                }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained fragment keeps this object across configuration changes, so the presenter,
        // adapter and receiver created here are reused and only the view is rebuilt.
        setRetainInstance(true);
        mPresenter = new MediaPresenter(this);

        // The adapter is created before any view exists, and onViewCreated attaches it to each new
        // RecyclerView.
        mAdapter = new MediaAdapter(getActivity());
        initReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because every bound field below, including spanCount, is set
        // here. The binder is released in onDestroyView.
        mButterUnbind = ButterKnife.bind(this, view);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);

        mPresenter.start(getContext());

        ArrayAdapter typeAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_item,items);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(typeAdapter);
        spinner.setOnItemSelectedListener(this);

        // A pull reloads all media and moves the spinner back to "All Files", so the filter shown
        // matches the list.
        refreshLayout.setOnRefreshListener(()->{
            mPresenter.loadMedia();
            spinner.setSelection(0);
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMultiSelect){
                    multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The first long press turns on multi-select and opens the action mode. Every long
                // press, including the first, then toggles the pressed item.
                if (!isMultiSelect) {
                    isMultiSelect = true;
                    if (actionMode == null) {
                        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(MediaFragment.this);
                    }
                }
                multiSelect(position);
            }
        }));
    }
    //long press selector on action bar with count of selected
    private void multiSelect(int position) {
        // multiSelect adds the item's path if absent and removes it if present. It does nothing
        // without an active mode. Example: selecting two items sets the title with count 2;
        // deselecting both leaves the list empty and finishes the mode.
        MediaData media = mAdapter.getItem(position);
        if (media != null) {
            if (actionMode != null) {
                if (mSelectedMedia.contains(media.getPath()))
                    mSelectedMedia.remove(media.getPath());
                else
                    mSelectedMedia.add(media.getPath());
                if (mSelectedMedia.size() > 0) {
                    actionMode.setTitle ( getResources().getString(R.string.action_mode_item_selected, mSelectedMedia.size()));
                }
                else {
                    actionMode.setTitle("");
                    actionMode.finish();
                }
                //refresh list
                mAdapter.refreshSelectedList(mSelectedMedia);

            }
        }
    }

    /**
     * The host must be a HomeActivity or the cast fails. Returning true lets the mode start with
     * the delete menu.
     */
    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        ((HomeActivity)getActivity()).setActionbarVisible(true);
        actionMode.getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        //set status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag lets the status bar colour set on the next line show.
            // The block runs only on API 21 and up.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(app.pnd.adshandler.R.color.colorPrimaryDark));
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                // The item count goes along with the "mediafragment" type, which the receiver
                // checks for before it deletes.
                Intent intent = new Intent(getActivity(), ChatMessageDeleteActivity.class);
                intent.putExtra("file_type","mediafragment");
                intent.putExtra("count",mSelectedMedia.size());

                startActivity(intent);

                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Resets the shared state, so the next long press starts a new selection and the adapter
        // shows nothing selected.
        MediaFragment.actionMode = null;
        isMultiSelect = false;
        mSelectedMedia = new ArrayList<>();
        mAdapter.refreshSelectedList(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binder is null if no view was ever bound.
        if (mButterUnbind != null)
            mButterUnbind.unbind();
    }

    @Override
    public void onMediaLoaded(List<MediaData> mediaData) {
        // Stops the pull-to-refresh indicator whichever way the load was started.
        refreshLayout.setRefreshing(false);
        if (mediaData.size()==0){
            showNoMediaText();
        }else
            hideNoMediaText();

        mAdapter.refreshList(mediaData);
    }

    private void hideNoMediaText() {
        parentEmpty.setVisibility(View.GONE);
    }

    private void showNoMediaText() {
        parentEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Maps the spinner position to a load call: position 0 loads everything without a type.
        if (position == 0){
            mPresenter.loadMedia();
        }else if (position == 1){
            mPresenter.loadMedia(MediaContracts.MEDIATYPE.TYPE_IMAGE);
        }else if (position == 2){
            mPresenter.loadMedia(MediaContracts.MEDIATYPE.TYPE_VIDEO);
        }else if (position == 3){
            mPresenter.loadMedia(MediaContracts.MEDIATYPE.TYPE_VOICE);
        }else if (position == 4){
            mPresenter.loadMedia(MediaContracts.MEDIATYPE.TYPE_DOCS);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the presenter and the receiver registered in onCreate. Both run once per
        // fragment, since a retained instance is not recreated on rotation.
        if (mPresenter != null)
            mPresenter.clear();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                mMessageReceiver);
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }
}
