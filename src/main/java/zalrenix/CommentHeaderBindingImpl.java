/*
 * Keeps one TextView in step with a CommentCategoryViewModel: the view model's subtitle field
 * drives the content description and its title field drives the text. A long bit set records what
 * is stale: 0x1 for the subtitle field, 0x2 for the title field, 0x4 for a replaced view model and
 * 0x8 for full invalidation. setViewModel, invalidateAll and onFieldChange set bits. b() snapshots
 * and clears them, re-reads only the affected fields and writes only the affected view properties.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentHeaderBindingImpl extends CommentHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray sparseIntArray = null;
  
  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x8.
   */
  private long dirtyFlags = -1L;
  
  public CommentHeaderBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, includedLayouts, sparseIntArray));
  }
  
  private CommentHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 2 is the number of observable registration slots, matching ids 0 and 1 passed to
    // updateRegistration in b().
    super(paramDataBindingComponent, paramView, 2, (TextView)paramArrayOfObject[0]);
    this.titleView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Reached for slot 1, which b() registers to viewModel.title. Bit 0x2 falls in mask 0xe, so the
   * next pass rewrites the title text. Only a change reported with id 0 sets the bit; any other id
   * returns false.
   */
  private boolean markSubtitleDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Reached for slot 0, which b() registers to viewModel.subtitle. Bit 0x1 falls only in mask 0xd,
   * so the next pass updates just the content description.
   */
  private boolean markTitleDirty(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        return markSubtitleDirty((ObservableField<String>)paramObject, paramInt2);
      case 0:
        break;
    } 
    return markTitleDirty((ObservableField<String>)paramObject, paramInt2);
  }
  
  /**
   * Takes and clears the flags under the lock first, so a change that arrives mid-pass sets fresh
   * bits for the next pass instead of being wiped. Example: after invalidateAll the snapshot is
   * 0x8, which hits both 0xd and 0xe, so both fields are re-read and re-registered. A lone title
   * change gives 0x2, which hits only 0xe.
   */
  @Override
  public void b() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    CommentCategoryViewModel viewModel = this.viewModel;
    String contentDescription;
    String title;
    if ((0xfL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        ObservableField<String> contentDescriptionField;
        if (viewModel != null) {
          contentDescriptionField = viewModel.subtitle;
        } else {
          contentDescriptionField = null;
        }
        // Re-registering slot 0 on each refresh moves observation to the current view model's
        // field. With a null view model the slot is given null.
        updateRegistration(0, contentDescriptionField);
        if (contentDescriptionField != null) {
          contentDescription = contentDescriptionField.get();
        } else {
          contentDescription = null;
        }
      } else {
        contentDescription = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        ObservableField<String> titleField;
        if (viewModel != null) {
          titleField = viewModel.title;
        } else {
          titleField = null;
        }
        updateRegistration(1, titleField);
        if (titleField != null) {
          title = titleField.get();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
    } else {
      contentDescription = null;
      title = null;
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    // Mask 0xd means a subtitle change, a new view model or full invalidation. The write is also
    // skipped when the build SDK int is below 4.
    if ((dirtyFlags & 0xdL) != 0L && getBuildSdkInt() >= 4) {
      this.titleView.setContentDescription(contentDescription);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 0x8 alone falls in both refresh masks.
      this.dirtyFlags = 8L;
    } 
    c();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Only variable id 24 is handled, the same id setViewModel notifies with. Other ids return
    // false.
    if (24 == paramInt) {
      setViewModel((CommentCategoryViewModel)paramObject);
      return true;
    } 
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable CommentCategoryViewModel paramCommentHeaderViewModel) {
    this.viewModel = paramCommentHeaderViewModel;
    synchronized (this) {
      // Bit 0x4 is in both masks, so a new view model makes the next pass re-read and re-register
      // both fields, replacing the old registrations.
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(24);
    super.c();
  }
}
