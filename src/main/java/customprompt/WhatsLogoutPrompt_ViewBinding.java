/*
 * Links WhatsLogoutPrompt's six annotated fields to their layout views and clears them on unbind.
 * ButterKnife.bind locates this class by the activity's name, builds it and returns it as an
 * Unbinder, which the activity ignores. Every lookup requires the view to exist and match the
 * declared type, and throws with the quoted field name otherwise.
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

public class WhatsLogoutPrompt_ViewBinding implements Unbinder {
  private WhatsLogoutPrompt target;

  @UiThread
  public WhatsLogoutPrompt_ViewBinding(WhatsLogoutPrompt target) {
    // The root is the decor view, so the layout must already be set on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsLogoutPrompt_ViewBinding(WhatsLogoutPrompt target, View source) {
    this.target = target;

    target.video_completed_prompt = Utils.findRequiredViewAsType(source, R.id.tv_video_completed, "field 'video_completed_prompt'", TextView.class);
    target.ads_banner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'ads_banner'", LinearLayout.class);
    // Both buttons resolve as TextViews; a layout that declares another view type at these IDs
    // makes binding throw.
    target.rl_continue = Utils.findRequiredViewAsType(source, R.id.rl_continue, "field 'rl_continue'", TextView.class);
    target.rl_new_account = Utils.findRequiredViewAsType(source, R.id.rl_new_account, "field 'rl_new_account'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsLogoutPrompt target = this.target;
    // The first unbind nulls target, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_completed_prompt = null;
    target.ads_banner = null;
    target.rl_continue = null;
    target.rl_new_account = null;
    target.tv_version = null;
    target.tv_size = null;
  }
}
