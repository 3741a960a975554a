/*
 * Links WhatsLogoutNewPrompt's six annotated fields to their layout views and clears them on
 * unbind. ButterKnife.bind finds this class by the activity's name and constructs it; the activity
 * discards the returned Unbinder. Each lookup throws with the quoted field name when the ID is
 * absent or the view is not of the declared TextView or LinearLayout type.
 */
package customprompt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasator.webscan.R;

public class WhatsLogoutNewPrompt_ViewBinding implements Unbinder {
  private WhatsLogoutNewPrompt target;

  @UiThread
  public WhatsLogoutNewPrompt_ViewBinding(WhatsLogoutNewPrompt target) {
    // Uses the decor view as root, so the content view must be set before ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsLogoutNewPrompt_ViewBinding(WhatsLogoutNewPrompt target, View source) {
    this.target = target;

    target.video_completed_prompt = Utils.findRequiredViewAsType(source, R.id.tv_video_completed, "field 'video_completed_prompt'", TextView.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
    // Both buttons are bound as TextViews, so the layout must declare TextViews at these IDs or
    // binding throws.
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.rl_new_account, "field 'mNoButton'", TextView.class);
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'mYesButton'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsLogoutNewPrompt target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_completed_prompt = null;
    target.ads_banner = null;
    target.mNoButton = null;
    target.mYesButton = null;
    target.tv_version = null;
    target.tv_size = null;
  }
}
