/*
 * Binds a card of three views (title text, cover image and share text inside a ConstraintLayout
 * root) to a NewUserBenefitSplashController. A long of dirty bits records what changed: 0x1 when a
 * controller is set and 0x2 for a full refresh. executeBindings takes and clears those bits. On a
 * full refresh it wires the click listeners and the share text's top margin, and on either bit it
 * reloads the cover image. Clicks go through ClickHandler instances that call onItemClick with a
 * fixed index, which forwards to whatever controller is current at click time.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public class AudioCardBinding extends AudioBaseBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = null;
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener playClickListener;
  @Nullable
  private final View.OnClickListener shareClickListener;
  @Nullable
  private final View.OnClickListener closeClickListener;
  /**
   * Starts with every bit set, so pending work is reported from the start; the constructor's
   * invalidateAll then narrows it to the full-refresh bit 0x2.
   */
  private long dirtyFlags = -1;

  public AudioCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects four views into an array whose indices the super call below relies on:
    // 0 root, 1 cover image, 2 title, 3 share text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private AudioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because this binding observes no observable values.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (AsyncImageView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the tag that marked each view for mapBindings.
    this.titleText.setTag(null);
    this.coverImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shareText.setTag(null);
    setRootTag(root);
    // listeners
    playClickListener = new ClickHandler(this, 1);
    shareClickListener = new ClickHandler(this, 3);
    closeClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the controller's variable id; any other id returns false.
    if (24 == variableId) {
      setViewModel((NewUserBenefitSplashController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NewUserBenefitSplashController viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no field change can occur.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelShareTextMarginTop = 0;
    java.lang.String viewModel$splashImgUrl = null;
    NewUserBenefitSplashController viewModel = this.viewModel;

    if ((dirtyFlags & 0x2L) != 0) {
        // The margin is the status bar height plus DP_15, which does not depend on the controller,
        // so it is computed only on a full refresh.
        viewModelShareTextMarginTop = StatusBarUtils.getStatusBarHeight() + DisplayUtils.DP_15;
    }
    // Example: setViewModel alone leaves only 0x1, which matches 0x3 but not 0x2, so only the
    // image URL is re-read and reloaded. A null controller passes a null URL to bindLoad.
    if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.splashImgUrl
                viewModel$splashImgUrl = viewModel.getSplashImgUrl();
            }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.titleText.setOnClickListener(closeClickListener);
        this.coverImage.setOnClickListener(playClickListener);
        this.shareText.setOnClickListener(shareClickListener);
        ViewBindings.bindMarginTop(this.shareText, viewModelShareTextMarginTop);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.bindLoad(this.coverImage, viewModel$splashImgUrl);
    }
  }
  @Override
  public final void onItemClick(int index, View v) {
      boolean tmp1 = false;
      NewUserBenefitSplashController tmp2;
      switch(index) {
          case 1:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.show();
              }
              break;
          case 2:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.show();
              }
              break;
          case 3:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.dismiss();
              }
              break;
          default:
      }
  }
}
