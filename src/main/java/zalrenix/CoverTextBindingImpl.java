/*
 * Concrete binding that pushes a GenderStyleVM's observable title, desc, gender and picture
 * fields, plus a click handler, into a root RelativeLayout, a cover image, a title and a second
 * text view. Field changes and view model swaps only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose bits are set.
 * Bits 0x1 to 0x8 stand for local field ids 0 to 3, 0x10 for the view model and 0x20 for a full
 * refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;

public class CoverTextBindingImpl extends CoverTextBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Created on first need and reused; each binding pass with a non-null view model points it at
   * that model.
   */
  private TitleClickListener mClickListener;
  // bit set of bindings that still have to be re-evaluated
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Text view with no public field; it shows the view model's desc value.
   */
  @NonNull
  private final TextView mboundView3;

  public CoverTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views: index 0 is the root RelativeLayout, 1 the cover, 2 the
    // title and 3 the text view for desc.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CoverTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 passed on is the number of observable slots, matching local field ids 0 to 3 used by
    // onFieldChange and updateRegistration.
    super(bindingComponent, root, 4
        , (AsyncImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.cover.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the initial -1. 0x20 is part of every mask tested
        // in executeBindings, so every view is rewritten.
        mDirtyFlags = 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 24 is the only variable id this binding takes. Any other id returns false so the
            // caller knows the variable was not taken. An object of another type throws
            // ClassCastException in the cast.
            case 24 :
                setViewModel((GenderStyleVM) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setViewModel(@Nullable GenderStyleVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x10 is in every per-view mask, so a new model refreshes all views and re-registers all
        // four observables.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // localFieldId is the slot given to updateRegistration: 0 title, 1 desc, 2 gender, 3
            // picture.
            return onChangeTitle((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeCount((ObservableInt) object, fieldId);
        case 3 :
            return onChangeCoverUrl((ObservableField<String>) object, fieldId);
        default: return false;
    }
  }
  private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
    // Only fieldId 0 marks the slot dirty. Any other id is ignored and reported as no change. The
    // same holds for the three handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCount(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCoverUrl(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh bit
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> titleField = null;
    String titleValue = null;
    int countValue = 0;
    String subtitleValue = null;
    TitleClickListener viewModelOnTitleClick = null;
    GenderStyleVM viewModel = this.viewModel;
    String coverUrlValue = null;

    if ((dirtyFlags & 0x3fL) != 0) {
        // Example: a title change sets 0x1. 0x1 & 0x31 is nonzero, so the title is re-read and
        // set. 0x1 & 0x38 is zero, so the cover is not reloaded.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    titleField = viewModel.title;
                }
                // Runs even when the model is null; slot 0 then follows null and the title is set
                // to null.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                }
        }
        // With no view model the listener stays null and the root's click handler is cleared
        // below.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelOnTitleClick = (mClickListener == null) ? (mClickListener = new TitleClickListener()) : mClickListener;
                viewModelOnTitleClick = viewModelOnTitleClick.setValue(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> subtitleField = null;
                if (viewModel != null) {
                    subtitleField = viewModel.desc;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt countField = null;
                if (viewModel != null) {
                    countField = viewModel.gender;
                }
                updateRegistration(2, countField);
                if (countField != null) {
                    countValue = countField.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> coverUrlField = null;
                if (viewModel != null) {
                    coverUrlField = viewModel.picture;
                }
                updateRegistration(3, coverUrlField);
                if (coverUrlField != null) {
                    coverUrlValue = coverUrlField.get();
                }
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ImageBindingAdapter.bindLoad(this.cover, coverUrlValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.title, titleValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.mboundView0.setOnClickListener(viewModelOnTitleClick);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The gender int is applied directly as the root's visibility; it is 0 when the model or
        // field is null.
        this.mboundView0.setVisibility(countValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, subtitleValue);
    }
  }
  // Listener Stub Implementations
  public static class TitleClickListener implements android.view.View.OnClickListener{
    /**
     * Holds the view model that clicks are forwarded to via onItemClick. It is only attached after
     * setValue with a non-null model, since setValue returns null otherwise.
     */
    private GenderStyleVM value;
    public TitleClickListener setValue(GenderStyleVM value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onItemClick(arg0);
    }
}

}
