/*
 * Links VideoCompletedPrompt's five annotated fields to their layout views and clears them on
 * unbind. ButterKnife.bind locates this class by name and returns an instance as the Unbinder the
 * activity stores. A missing ID, or a view of another type, makes the lookup throw with the quoted
 * field name in the message.
 */
package customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.webscan.R;

public class VideoCompletedPrompt_ViewBinding implements Unbinder {
  private VideoCompletedPrompt target;

  @UiThread
  public VideoCompletedPrompt_ViewBinding(VideoCompletedPrompt target) {
    // Defaulting the root to the decor view requires the layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCompletedPrompt_ViewBinding(VideoCompletedPrompt target, View source) {
    this.target = target;

    // The lookups are independent of one another, so their order differing from the field
    // declarations has no effect.
    target.video_completed_prompt = Utils.findRequiredViewAsType(source, R.id.tv_video_completed, "field 'video_completed_prompt'", TextView.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
    target.watch_again = Utils.findRequiredViewAsType(source, R.id.rl_watch_again, "field 'watch_again'", RelativeLayout.class);
    target.removeAds = Utils.findRequiredViewAsType(source, R.id.rl_video_completed_removeAds, "field 'removeAds'", RelativeLayout.class);
    target.back_to_list = Utils.findRequiredViewAsType(source, R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCompletedPrompt target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_completed_prompt = null;
    target.ads_banner = null;
    target.watch_again = null;
    target.removeAds = null;
    target.back_to_list = null;
  }
}
