/*
 * Abstract data-binding base for a layout with an ExpandableListView, a FrameLayout container and
 * a FrameLoading indicator, bound to an AlbumDownloadSelectorViewModel. Subclasses get the views
 * as public final fields from this constructor and must implement setItem, which stores item and
 * schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class AlbumDownloadBinding2
  extends ViewDataBinding
{
  @Bindable
  protected AlbumDownloadSelectorViewModel item;
  @NonNull
  public final ExpandableListView listView;
  @NonNull
  public final FrameLayout emptyContainer;
  @NonNull
  public final FrameLoading loadingView;
  
  protected AlbumDownloadBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, ExpandableListView listView, FrameLayout emptyContainer, FrameLoading loadingView)
  {
    // localFieldCount sizes the observer slots that ViewDataBinding keeps for updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.emptyContainer = emptyContainer;
    this.loadingView = loadingView;
  }
  
  /**
   * SelectShowInBulkBinding implements this by storing item, setting dirty bit 0x4 and requesting
   * a rebind.
   */
  public abstract void setItem(@Nullable AlbumDownloadSelectorViewModel item);
}
