/*
 * Binds an AlbumDownloadSelectorViewModel to a selection screen: an ExpandableListView with its
 * adapter and scroll listener, a title TextView, a FrameLoading indicator and an included pin-top
 * binding. setItem and the two registered observables, selectedText and isLoading, set bits in
 * mDirtyFlags, and executeBindings takes and clears them and updates only the views those bits
 * cover. The included binding gets its item here and is executed at the end of each pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class SelectShowInBulkBinding
  extends AlbumDownloadBinding2
{
  /**
   * Seven binding slots; the include hosted by the view in slot 2 fills slot 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits 0x1 and 0x2 follow local slots 0 (selectedText) and 1 (isLoading); 0x4 marks a new item
   * and 0x8 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout contentLayout;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final RelativeLayout footerLayout;
  @Nullable
  private final AbstractSelectItemBinding pinTopBinding;
  
  static
  {
    sIncludes.setIncludes(2, new String[] { "radio_select_show_in_bulk_item_pin_top" }, new int[] { 5 }, new int[] { R.layout.radio_select_show_in_bulk_item_pin_top });
    sViewsWithIds = new SparseIntArray();
    // head_layout is found by id rather than by tag and lands in slot 6, which the base class
    // receives as emptyContainer.
    sViewsWithIds.put(R.id.head_layout, 6);
  }
  
  public SelectShowInBulkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  
  private SelectShowInBulkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Two local observer slots match the ids handled in onFieldChange; slots 3, 6 and 4 become the
    // base class's list, empty container and loading views.
    super(bindingComponent, root, 2, (ExpandableListView)bindings[3], (FrameLayout)bindings[6], (FrameLoading)bindings[4]);
    this.listView.setTag(null);
    this.loadingView.setTag(null);
    this.contentLayout = ((RelativeLayout)bindings[0]);
    this.contentLayout.setTag(null);
    this.titleText = ((TextView)bindings[1]);
    this.titleText.setTag(null);
    this.footerLayout = ((RelativeLayout)bindings[2]);
    this.footerLayout.setTag(null);
    this.pinTopBinding = ((AbstractSelectItemBinding)bindings[5]);
    setContainedBinding(this.pinTopBinding);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x8 is in every mask below (0xF, 0xC, 0xD, 0xE), so a full invalidation rewrites every
      // view.
      this.mDirtyFlags = 8L;
    }
    this.pinTopBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (!this.pinTopBinding.hasPendingBindings()) {
      return false;
    }
    return true;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Variable id 24 is the only one accepted; any other id returns false.
    if (24 == variableId)
    {
      setItem((AlbumDownloadSelectorViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setItem(@Nullable AlbumDownloadSelectorViewModel item)
  {
    this.item = item;
    synchronized (this)
    {
      // 0x4 is also in every mask, so a new item re-reads every field and re-registers both
      // observables from it.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.pinTopBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // A case sets its bit only for fieldId 0, the whole-object change; other ids return false.
    switch (localFieldId)
    {
    case 0: 
      return onChangeTitle((ObservableField)object, fieldId);
    case 1: 
      return onChangeLoading((ObservableBoolean)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeTitle(ObservableField<CharSequence> observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeLoading(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Clearing under the lock lets changes made during this pass set bits for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ExpandableListAdapter adapter = null;
    boolean loading = false;
    ObservableField<CharSequence> selectedText = null;
    ShowGroupViewModel pinTopItem = null;
    AbsListView.OnScrollListener scrollListener = null;
    CharSequence title = null;
    AlbumDownloadSelectorViewModel item = this.item;
    if ((0xFL & dirtyFlags) != 0L)
    {
      // Adapter, pin-top item and scroll listener are plain fields, read only on a new item or
      // full invalidation; with a null item they stay null and are cleared from the list view and
      // the pin-top binding.
      if (((0xCL & dirtyFlags) != 0L) && (item != null))
      {
        adapter = item.selectionManager;
        pinTopItem = item.pinTopItem;
        scrollListener = item.scrollListener;
      }
      if ((dirtyFlags & 0xDL) != 0L)
      {
        if (item != null) {
          selectedText = item.selectedText;
        }
        // Re-registers slot 0 on the current item's observable, so later title changes reach
        // onChangeTitle.
        updateRegistration(0, selectedText);
        if (selectedText != null) {
          title = selectedText.get();
        }
      }
      if ((dirtyFlags & 0xEL) != 0L)
      {
        ObservableBoolean isLoading;
        if (item != null) {
          isLoading = item.isLoading;
        } else {
          isLoading = null;
        }
        updateRegistration(1, isLoading);
        // Example: isLoading flips to true, onChangeLoading sets 0x2, and the next pass runs only
        // the 0xE branch and passes true to bindShowLoading; the list and title are left
        // untouched.
        loading = ViewDataBinding.safeUnbox(Boolean.valueOf(isLoading != null ? isLoading.get() : false));
      }
    }
    if ((0xCL & dirtyFlags) != 0L)
    {
      this.listView.setOnScrollListener(scrollListener);
      this.listView.setAdapter(adapter);
      this.pinTopBinding.setItem(pinTopItem);
    }
    if ((dirtyFlags & 0xEL) != 0L) {
      FrameLoadingBindings.bindShowLoading(this.loadingView, loading);
    }
    if ((dirtyFlags & 0xDL) != 0L) {
      // A null title is set when the item or its selectedText is null.
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    // Runs after the pin-top item is set so the included layout shows it in the same pass.
    executeBindingsOn(this.pinTopBinding);
  }
}
