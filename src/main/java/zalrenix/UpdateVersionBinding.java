/*
 * Binds a NewVersionDialogViewModel to an update dialog layout that holds version, subtitle,
 * description, size and install-count texts, a header image and three clickable views. Six model
 * observables are registered in slots 0–5 and mark dirty bits 1, 2, 4, 8, 0x10 and 0x20;
 * setViewModel marks 0x40 and invalidateAll sets 0x80. executeBindings snapshots and clears those
 * bits under the lock. It recomputes only the values whose own bit, or the model or full-refresh
 * bit (0xc0), is set, and then writes them to the views. Three listener classes are created once
 * and repointed at each new model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class UpdateVersionBinding extends UpdateVersionBaseBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps views found by resource id rather than binding tag to their array index; the static block
   * below fills it.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Created lazily in executeBindings and reused on each rebind.
   */
  private IconClickListener iconClickListener;
  private ActionClickListener actionClickListener;
  private LabelClickListener labelClickListener;
  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x80.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView updateButton;
  @NonNull
  private final ImageView closeButton;
  
  public UpdateVersionBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 13 views: indices 0–9 are found by binding tag and 10–12 through the id table.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
  }
  
  private UpdateVersionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Index 0 is the root layout, 8 the update button and 9 the close button, and the rest go to
    // the base class. 6 is the number of observable slots handled in onFieldChange.
    super(paramDataBindingComponent, paramView, 6, (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (View)paramArrayOfObject[11], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[2], (View)paramArrayOfObject[12], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5]);
    this.sizeText.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.updateButton = ((TextView)paramArrayOfObject[8]);
    this.updateButton.setTag(null);
    this.closeButton = ((ImageView)paramArrayOfObject[9]);
    this.closeButton.setTag(null);
    this.downloadButton.setTag(null);
    this.updateCountText.setTag(null);
    this.versionText.setTag(null);
    this.descriptionText.setTag(null);
    this.subtitleText.setTag(null);
    // Once the tags are cleared, the root is linked to this binding and a complete first bind is
    // scheduled.
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Attached to the download view, where clicks call onDownloadClick. setValue returns null for a
   * null model, so the view then gets no listener; the two classes below behave the same way.
   */
  public static class ActionClickListener
    implements View.OnClickListener
  {
    private NewVersionDialogViewModel viewModel;
    
    public ActionClickListener setValue(NewVersionDialogViewModel paramNewVersionDialogViewModel)
    {
      this.viewModel = paramNewVersionDialogViewModel;
      if (paramNewVersionDialogViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onDownloadClick(paramView);
    }
  }
  
  /**
   * Attached to the close button; clicks call dismissDialog.
   */
  public static class IconClickListener
    implements View.OnClickListener
  {
    private NewVersionDialogViewModel viewModel;
    
    public IconClickListener setValue(NewVersionDialogViewModel paramNewVersionDialogViewModel)
    {
      this.viewModel = paramNewVersionDialogViewModel;
      if (paramNewVersionDialogViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.dismissDialog(paramView);
    }
  }
  
  /**
   * Attached to the update button; clicks call onUpgradeNowClick.
   */
  public static class LabelClickListener
    implements View.OnClickListener
  {
    private NewVersionDialogViewModel viewModel;
    
    public LabelClickListener setValue(NewVersionDialogViewModel paramNewVersionDialogViewModel)
    {
      this.viewModel = paramNewVersionDialogViewModel;
      if (paramNewVersionDialogViewModel == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      this.viewModel.onUpgradeNowClick(paramView);
    }
  }
  
  /**
   * Runs at class load, before any constructor hands the table to mapBindings.
   */
  static
  {
    sViewsWithIds.put(R.id.version_label, 10);
    sViewsWithIds.put(R.id.horizontal_line, 11);
    sViewsWithIds.put(R.id.vertical_line, 12);
  }
  
  @Override
  public void setViewModel(@Nullable NewVersionDialogViewModel paramNewVersionDialogViewModel)
  {
    // The model is stored first and bit 0x40 marked after, so the pending rebind reads this model.
    this.viewModel = paramNewVersionDialogViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    }
    // 24 is the view model's variable id, so observers of that property are told it changed.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  /**
   * Slot numbers match updateRegistration in executeBindings: 0 versionName, 1
   * isFreeDownloadAllowed, 2 summary, 3 releaseNotes, 4 installCount and 5 size. Each handler
   * marks its bit only for property id 0 and returns whether it did.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean result;
    switch (paramInt1)
    {
    case 0: 
      result = onChangeVersionName((ObservableField)paramObject, paramInt2);
      break;
    case 1: 
      result = onChangeFreeUpdate((ObservableBoolean)paramObject, paramInt2);
      break;
    case 2: 
      result = onChangeSubtitle((ObservableField)paramObject, paramInt2);
      break;
    case 3: 
      result = onChangeDescription((ObservableField)paramObject, paramInt2);
      break;
    case 4: 
      result = onChangeUpdateCount((ObservableInt)paramObject, paramInt2);
      break;
    case 5: 
      result = onChangePackageSize((ObservableInt)paramObject, paramInt2);
      break;
    default: 
      result = false;
      break;
    }
    return result;
  }
  
  private boolean onChangeVersionName(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onChangeFreeUpdate(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onChangeDescription(ObservableField<CharSequence> paramObservableField, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onChangeUpdateCount(ObservableInt paramObservableInt, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  private boolean onChangePackageSize(ObservableInt paramObservableInt, int paramInt)
  {
    boolean result;
    if (paramInt == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
        result = true;
      }
    } else {
      result = false;
    }
    return result;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // This replaces rather than ORs. 0x80 is in every mask used in executeBindings, so all views
      // are refreshed.
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      boolean pending;
      // Any set bit means a bind is still owed.
      if (this.dirtyFlags != 0L) {
        pending = true;
      } else {
        pending = false;
      }
      return pending;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    // The snapshot and reset happen under the lock, so a change during the bind marks new bits and
    // triggers another pass.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    IconClickListener iconListenerValue = null;
    ActionClickListener actionListenerValue = null;
    int sizeVisibility = 0;
    String subtitle = null;
    LabelClickListener labelListenerValue = null;
    String updateLabel = null;
    String versionName = null;
    NewVersionDialogViewModel viewModel = this.viewModel;
    CharSequence description;
    String updateCountLabel;
    String sizeLabel;
    Drawable iconDrawable;
    // 0xff covers every input bit; if none is set, no view is touched.
    if ((0xffL & dirty) != 0L) {
      // The listeners and header drawable depend only on the model itself, so they are recomputed
      // only for 0x40 or 0x80. With a null model they stay null and the views are cleared of them.
      if ((0xc0L & dirty) != 0L && viewModel != null) {
        IconClickListener iconListener;
        if (this.iconClickListener == null) {
          iconListener = new IconClickListener();
          this.iconClickListener = iconListener;
        } else {
          iconListener = this.iconClickListener;
        }
        iconListenerValue = iconListener.setValue(viewModel);
        ActionClickListener actionListener;
        if (this.actionClickListener == null) {
          actionListener = new ActionClickListener();
          this.actionClickListener = actionListener;
        } else {
          actionListener = this.actionClickListener;
        }
        actionListenerValue = actionListener.setValue(viewModel);
        LabelClickListener labelListener;
        if (this.labelClickListener == null) {
          labelListener = new LabelClickListener();
          this.labelClickListener = labelListener;
        } else {
          labelListener = this.labelClickListener;
        }
        labelListenerValue = labelListener.setValue(viewModel);
        iconDrawable = viewModel.getHeaderBackground();
      } else {
        iconDrawable = null;
      }
      if ((0xc1L & dirty) != 0L) {
        ObservableField<String> versionNameField;
        if (viewModel != null) {
          versionNameField = viewModel.versionName;
        } else {
          versionNameField = null;
        }
        // Repoints slot 0 at the new model's field, or drops it when the model is null, so later
        // edits come back through onFieldChange.
        updateRegistration(0, versionNameField);
        if (versionNameField != null) {
          versionName = versionNameField.get();
        }
      }
      if ((0xc2L & dirty) != 0L) {
        ObservableBoolean freeUpdateField;
        if (viewModel != null) {
          freeUpdateField = viewModel.isFreeDownloadAllowed;
        } else {
          freeUpdateField = null;
        }
        updateRegistration(1, freeUpdateField);
        boolean freeUpdate;
        if (freeUpdateField != null) {
          freeUpdate = freeUpdateField.get();
        } else {
          freeUpdate = false;
        }
        if ((0xc2L & dirty) != 0L) {
          if (freeUpdate) {
            dirty |= 0x800L;
          } else {
            dirty |= 0x400L;
          }
        }
        // The button shows the free-update string when free download is allowed, and the plain
        // update string otherwise or when there is no model.
        updateLabel = freeUpdate ? this.updateButton.getResources().getString(R.string.radio_app_new_version_free_update)
            : this.updateButton.getResources().getString(R.string.radio_app_new_version_update);
      }
      if ((0xc4L & dirty) != 0L) {
        ObservableField<String> subtitleField;
        if (viewModel != null) {
          subtitleField = viewModel.summary;
        } else {
          subtitleField = null;
        }
        updateRegistration(2, subtitleField);
        if (subtitleField != null) {
          subtitle = subtitleField.get();
        }
      }
      if ((0xc8L & dirty) != 0L) {
        ObservableField<CharSequence> descriptionField;
        if (viewModel != null) {
          descriptionField = viewModel.releaseNotes;
        } else {
          descriptionField = null;
        }
        updateRegistration(3, descriptionField);
        if (descriptionField != null) {
          description = descriptionField.get();
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      if ((0xd0L & dirty) != 0L) {
        ObservableInt updateCountField;
        if (viewModel != null) {
          updateCountField = viewModel.installCount;
        } else {
          updateCountField = null;
        }
        updateRegistration(4, updateCountField);
        // A null field counts as 0; the formatted count is inserted into the update_num string for
        // the count text.
        String formattedCount = ResourceUtils.formatCount(updateCountField != null ? updateCountField.get() : 0);
        updateCountLabel = this.updateCountText.getResources().getString(R.string.radio_app_new_version_update_num, formattedCount);
      } else {
        updateCountLabel = null;
      }
      if ((0xe0L & dirty) != 0L) {
        ObservableInt packageSizeField;
        if (viewModel != null) {
          packageSizeField = viewModel.size;
        } else {
          packageSizeField = null;
        }
        updateRegistration(5, packageSizeField);
        int packageSize;
        if (packageSizeField != null) {
          packageSize = packageSizeField.get();
        } else {
          packageSize = 0;
        }
        // Example: a size of 0 from a missing model still yields a formatted label and a visible
        // (0) text, while a size of -1 gives INVISIBLE (4), which keeps the space in the layout.
        sizeLabel = DataSizeFormatter.formatSize(packageSize);
        // a negative size hides the size and update count texts
        boolean sizeUnknown = packageSize < 0;
        if ((0xe0L & dirty) != 0L) {
          if (sizeUnknown) {
            dirty |= 0x200L;
          } else {
            dirty |= 0x100L;
          }
        }
        sizeVisibility = sizeUnknown ? 4 : 0;
      } else {
        sizeLabel = null;
      }
    } else {
      description = null;
      versionName = null;
      sizeLabel = null;
      iconDrawable = null;
      updateCountLabel = null;
      updateLabel = null;
      labelListenerValue = null;
      subtitle = null;
    }
    // Both texts share the single visibility derived from the package size.
    if ((0xe0L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.sizeText, sizeLabel);
      this.sizeText.setVisibility(sizeVisibility);
      this.updateCountText.setVisibility(sizeVisibility);
    }
    if ((0xc0L & dirty) != 0L) {
      // The header image comes from getHeaderBackground, or is cleared when the model is null.
      ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
      // The update button calls onUpgradeNowClick, the close button dismissDialog and the download
      // view onDownloadClick.
      this.updateButton.setOnClickListener(labelListenerValue);
      this.closeButton.setOnClickListener(iconListenerValue);
      this.downloadButton.setOnClickListener(actionListenerValue);
    }
    if ((0xc2L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.updateButton, updateLabel);
    }
    if ((0xd0L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.updateCountText, updateCountLabel);
    }
    if ((0xc1L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.versionText, versionName);
    }
    // Scrolling is enabled on the description only during a full refresh; the movement method
    // stays on the view, so field changes need not set it again.
    if ((0x80L & dirty) != 0L) {
      this.descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    // The release notes are a CharSequence and reach the description text unchanged.
    if ((0xc8L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
    }
    if ((0xc4L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
  }
}
