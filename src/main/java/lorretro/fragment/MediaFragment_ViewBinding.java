/*
 * Binds MediaFragment's annotated fields to the views in its layout, reads the grid column count
 * from resources, and clears the view fields again on unbind. The fragment calls the constructor
 * through ButterKnife.bind and calls unbind from onDestroyView.
 */
package lorretro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.webscan.R;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  @UiThread
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has a different type, so
    // the layout must contain all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.parentEmpty = Utils.findRequiredViewAsType(source, R.id.parentEmpty, "field 'parentEmpty'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The value comes from the context of the bound view, so it follows resource qualifiers such
    // as screen size.
    target.spanCount = source.getContext().getResources().getInteger(R.integer.media_grid_column);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // spanCount is an int and keeps its value; only the view references are released.
    target.mRecyclerView = null;
    target.parentEmpty = null;
    target.spinner = null;
    target.refreshLayout = null;
  }
}
