/*
 * Declares the pull-to-refresh list and empty-state text view for an album selection screen, plus
 * a bindable SelectAlbumPresenter slot. A subclass passes in the views it has found and implements
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class SelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RadioPullToRefreshListView refreshListView;
  @NonNull
  public final TextView emptyHintText;
  @Bindable
  protected SelectAlbumPresenter viewModel;

  protected SelectAlbumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RadioPullToRefreshListView refreshListView
      , TextView emptyHintText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.refreshListView = refreshListView;
    this.emptyHintText = emptyHintText;
  }
  public abstract void setViewModel(@Nullable SelectAlbumPresenter viewModel);
}
