/*
 * Declares the binding for the updated-album screen, exposing its FrameLoading view and a bindable
 * UpdatedAlbumViewModel that the concrete subclass pushes into views. Both inflate methods end in
 * DataBindingUtil.inflate on the screen's fragment layout; the shorter one supplies the default
 * DataBindingComponent.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.mine.updated.UpdatedAlbumViewModel;

public abstract class UpdatedAlbumFragmentBinding extends ViewDataBinding {


  @NonNull
  public final FrameLoading loading;

  @Bindable
  protected UpdatedAlbumViewModel viewModel;

  /**
   * The loading view arrives already located by the subclass, which also passes how many
   * observables it watches.
   */
  protected UpdatedAlbumFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLoading loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  public abstract void setViewModel(@Nullable UpdatedAlbumViewModel viewModel);

  @NonNull
  public static UpdatedAlbumFragmentBinding inflate(@NonNull LayoutInflater
          inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default component, so callers without a custom one go through the same
    // path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatedAlbumFragmentBinding inflate(@NonNull LayoutInflater
          inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable DataBindingComponent component) {
    return (UpdatedAlbumFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.radio_new_mine_updated_album_fragment, parent, attachToParent, component);
  }
}
