/*
 * Keeps the gift sender rank header views in sync with a LiveGiftSenderRankViewModel through one
 * dirty-flag word. Setting the item, or a change in any of its six observed fields, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the fields whose bits are set, and writes them to the views. The two included layouts share
 * this binding's lifecycle owner, invalidation and pending state, get their view models from the
 * item, and are executed at the end of every pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

/**
 * Binding for the gift sender rank screen. It fills the header views from a
 * LiveGiftSenderRankViewModel and hands the rank list and panel view models to the two included
 * layouts.
 */
public class GiftSenderRankShowBinding extends GiftSenderRankShowBaseBinding
{
  /**
   * Describes the two layouts included under the root (slot 0); their bindings land in slots 7 and
   * 8 of the ten-slot bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views located by ID rather than by a binding tag; loading_layout goes into slot 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Binding of the included pull-to-refresh list layout; it receives the item's rank list view
   * model.
   */
  @Nullable
  private final ListViewBinding mboundView01;
  /**
   * Binding of the included mine layout; it receives the item's panel view model.
   */
  @Nullable
  private final AbstractFansRankItemBinding mboundView02;
  /**
   * Bits 0x1 to 0x20 stand for the observed fields with local IDs 0 to 5, 0x40 for a new item and
   * 0x80 for a full rebind. It starts with all bits set, but the constructor's invalidateAll
   * narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] { "radio_pull_to_refresh_listview_layout", "radio_gift_sender_rank_mine" }, new int[] { 7, 8 }, new int[] { R.layout.radio_pull_to_refresh_listview_layout, R.layout.radio_gift_sender_rank_mine });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_layout, 9);
  }
  
  public GiftSenderRankShowBinding(@Nullable DataBindingComponent component, @NonNull View view)
  {
    // mapBindings walks the view tree and fills ten slots: 0 to 6 hold tagged views, 7 and 8 the
    // included bindings, and 9 the view found by ID.
    this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
  }
  
  private GiftSenderRankShowBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slots go to the base in its parameter order: 6 loading, 9 the loading_layout container, 5
    // title, 1 icon, 3 subtitle, 2 cover, 4 duration, 0 the root footer. The 6 is the number of
    // observable fields this binding can track.
    super(component, view, 6, (FrameLoading)bindings[6], (RelativeLayout)bindings[9], (TextView)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (AsyncImageView)bindings[2], (TextView)bindings[4], (RelativeLayout)bindings[0]);
    // mapBindings needed the tags only to locate the views, so each tag is cleared once its view
    // is stored.
    this.loading.setTag(null);
    this.mboundView01 = ((ListViewBinding)bindings[7]);
    // Links the included binding to this one, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.mboundView01);
    this.mboundView02 = ((AbstractFansRankItemBinding)bindings[8]);
    setContainedBinding(this.mboundView02);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.subtitle.setTag(null);
    this.cover.setTag(null);
    this.duration.setTag(null);
    this.footer.setTag(null);
    setRootTag(view);
    // Marks everything dirty, so the first pass writes every view, including the cover clip size.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs; 0x80 alone is enough because every mask tested in executeBindings
      // includes it.
      this.mDirtyFlags = 128L;
    }
    // The included layouts are invalidated too, so a full rebind also refreshes the list and mine
    // views.
    this.mboundView01.invalidateAll();
    this.mboundView02.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Pending work is reported if this binding has any dirty bit or if either included binding
      // still has work.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView01.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView02.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    switch (variableId)
    {
    // Only ID 24 is accepted, the same ID that setItem notifies; any other ID returns false to
    // tell the caller the variable was not taken.
    case 24: 
      setItem((LiveGiftSenderRankViewModel)variable);
      return true;
    default: 
      return false;
    }
  }
  
  @Override
  public void setItem(@Nullable LiveGiftSenderRankViewModel item)
  {
    // The item is stored before bit 0x40 is marked, so the rebind that follows reads the new item.
    // Every field mask contains 0x40, so a new item re-reads all fields and moves the listeners
    // onto its observables.
    this.mItem = item;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner)
  {
    // Forwarded to both included bindings so they use the same owner as this binding.
    super.setLifecycleOwner(owner);
    this.mboundView01.setLifecycleOwner(owner);
    this.mboundView02.setLifecycleOwner(owner);
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field IDs match the slots given to updateRegistration: 0 hideLoading, 1 getScore, 2
    // initView, 3 showLoading, 4 getLogoDrawable, 5 getLoadingState.
    switch (localFieldId)
    {
    case 0: 
      return onTitleChanged((ObservableField)object, fieldId);
    case 1: 
      return onSubtitleChanged((ObservableField)object, fieldId);
    case 2: 
      return onSenderNameChanged((ObservableField)object, fieldId);
    case 3: 
      return onCountChanged((ObservableField)object, fieldId);
    case 4: 
      return onCoverChanged((ObservableField)object, fieldId);
    case 5: 
      return onFollowedChanged((ObservableBoolean)object, fieldId);
    default: 
      return false;
    }
  }
  
  /**
   * Each handler here follows the same pattern: field ID 0 means the whole observable changed and
   * other IDs are ignored. Setting the bit and returning true makes the framework schedule a
   * rebind.
   */
  private boolean onTitleChanged(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onSubtitleChanged(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  /**
   * Local field 2 is the field from initView; its bit 0x4 drives the cover image load.
   */
  private boolean onSenderNameChanged(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
      return true;
    }
  }
  
  private boolean onCountChanged(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
      return true;
    }
  }
  
  /**
   * Sets 0x10, the bit that drives the icon drawable.
   */
  private boolean onCoverChanged(ObservableField<Drawable> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
      return true;
    }
  }
  
  /**
   * Sets 0x20, the bit that drives the loading indicator.
   */
  private boolean onFollowedChanged(ObservableBoolean field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20;
      return true;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are read and cleared under the lock, so a change that arrives while views are
      // being written sets fresh bits and gets another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<String> titleField = null;
    Drawable logoDrawable = null;
    String subtitleText = null;
    boolean isLoading = false;
    String titleText = null;
    LiveGiftSenderRankViewModel item = this.mItem;
    String coverUrl;
    GiftSenderRankItemViewModel panel;
    String durationText;
    ListViewModel rankList;
    // 0xFF matches any bit. With no bits set, every value stays null or false and no view below is
    // written, because each write tests its own mask.
    if ((dirtyFlags & 0xFF) != 0L)
    {
      // Example: a title change alone gives flags 0x1. 0x1 & 0xC1 is nonzero, while 0xC2, 0xC4,
      // 0xC8, 0xC0, 0xD0 and 0xE0 all give zero, so only the title is re-read and written.
      if ((dirtyFlags & 0xC1) != 0L)
      {
        if (item != null) {
          titleField = item.hideLoading();
        }
        // Moves the slot 0 listener onto the current field; passing null when the item is null
        // drops the old listener, and the title is then cleared.
        updateRegistration(0, titleField);
        if (titleField != null) {
          titleText = titleField.get();
        }
      }
      if ((dirtyFlags & 0xC2) != 0L)
      {
        ObservableField<String> subtitleField;
        if (item != null) {
          subtitleField = item.getScore();
        } else {
          subtitleField = null;
        }
        updateRegistration(1, subtitleField);
        if (subtitleField != null) {
          subtitleText = subtitleField.get();
        }
      }
      if ((dirtyFlags & 0xC4) != 0L)
      {
        ObservableField<String> coverField;
        if (item != null) {
          coverField = item.initView();
        } else {
          coverField = null;
        }
        updateRegistration(2, coverField);
        if (coverField != null) {
          coverUrl = coverField.get();
        } else {
          coverUrl = null;
        }
      }
      else
      {
        coverUrl = null;
      }
      if ((dirtyFlags & 0xC8) != 0L)
      {
        ObservableField<String> durationField;
        if (item != null) {
          durationField = item.showLoading();
        } else {
          durationField = null;
        }
        updateRegistration(3, durationField);
        if (durationField != null) {
          durationText = durationField.get();
        } else {
          durationText = null;
        }
      }
      else
      {
        durationText = null;
      }
      // The list and panel view models are read directly and not observed, so they change only
      // with a new item or a full rebind.
      if ((dirtyFlags & 0xC0) != 0L && item != null)
      {
        rankList = item.getRankView();
        panel = item.getPanel();
      }
      else
      {
        panel = null;
        rankList = null;
      }
      if ((dirtyFlags & 0xD0) != 0L)
      {
        ObservableField<Drawable> logoField;
        if (item != null) {
          logoField = item.getLogoDrawable();
        } else {
          logoField = null;
        }
        updateRegistration(4, logoField);
        if (logoField != null) {
          logoDrawable = logoField.get();
        } else {
          logoDrawable = null;
        }
      }
      else
      {
        logoDrawable = null;
      }
      if ((dirtyFlags & 0xE0) != 0L)
      {
        ObservableBoolean loadingState;
        if (item != null) {
          loadingState = item.getLoadingState();
        } else {
          loadingState = null;
        }
        updateRegistration(5, loadingState);
        if (loadingState != null) {
          isLoading = loadingState.get();
        }
      }
    }
    else
    {
      durationText = null;
      coverUrl = null;
      panel = null;
      rankList = null;
      titleText = null;
    }
    // The indicator is updated on bit 0x20, a new item or a full rebind; with a null item or
    // field, isLoading stays false.
    if ((dirtyFlags & 0xE0) != 0L) {
      FrameLoadingBindings.bindShowLoading(this.loading, isLoading);
    }
    if ((0xC0 & dirtyFlags) != 0L)
    {
      // Both included bindings get their view models here; a null item passes null to both.
      this.mboundView01.setViewModel(rankList);
      this.mboundView02.setViewModel(panel);
    }
    if ((0xC1 & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.title, titleText);
    }
    if ((0xD0 & dirtyFlags) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, logoDrawable);
    }
    if ((0xC2 & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
    }
    if ((0xC4 & dirtyFlags) != 0L) {
      // The cover loads the string read from initView's field; it is null when the item or the
      // field is null.
      AsyncImageViewBindings.bindLoad(this.cover, coverUrl);
    }
    // The cover clip size is constant, so it is only bound on a full rebind.
    if ((0x80 & dirtyFlags) != 0L) {
      AsyncImageViewBindings.bindClipSize(this.cover, this.cover.getResources().getDimension(R.dimen.gift_sender_rank_show_cover_size), this.cover.getResources().getDimension(R.dimen.gift_sender_rank_show_cover_size));
    }
    if ((dirtyFlags & 0xC8) != 0L) {
      TextViewBindingAdapter.setText(this.duration, durationText);
    }
    // The included bindings run their own pending work on every pass, after this binding's views
    // are written.
    executeBindingsOn(this.mboundView01);
    executeBindingsOn(this.mboundView02);
  }
}
