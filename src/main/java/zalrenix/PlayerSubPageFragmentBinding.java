/*
 * Abstract base for bindings of the player sub-page layout. It keeps the container, loading
 * indicator and list views passed in by a subclass, along with the PlayerSubPageFragmentViewModel
 * that setViewModel assigns and getViewModel returns. Inflation goes through the two static
 * inflate methods, and the shorter one supplies DataBindingUtil's default component.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.player.viewmodel.PlayerSubPageFragmentViewModel;

public abstract class PlayerSubPageFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final FrameLoading loading;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected PlayerSubPageFragmentViewModel mViewModel;

  protected PlayerSubPageFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout frameContainer, FrameLoading loading,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PlayerSubPageFragmentViewModel viewModel);

  @Nullable
  public PlayerSubPageFragmentViewModel getViewModel() {
    // Returns null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static PlayerSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and attachToParent false, so the root is attached nowhere and gets
    // no layout params from a parent; the caller must add the view itself.
    return (PlayerSubPageFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.player_sub_page_fragment,
        null, false, bindingComponent);
  }
}
