/*
 * Binds a card layout to a MineFragmentViewModel: two observable strings each set one text view,
 * an observable boolean shows or hides toggleLabel, and two cached click listeners forward taps to
 * the model. setModel, invalidateAll and the observable callbacks each record a bit in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Each pass re-registers the fields it reads, so fields of a
 * replaced model stop triggering rebinds.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class PlayerCardLayoutBinding extends PlayerCardBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private ClickHandlerE clickListenerE;

  @Nullable
  private ClickHandlerF clickListenerF;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * Bit layout: 0x1 activityEntryText, 0x2 balanceText, 0x4 lowBalance, 0x8 model replaced, 0x10
   * full invalidate. It starts with every bit set, so the binding reports pending work until its
   * first executeBindings; the constructor's invalidateAll then sets it to 0x10.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // center_divider carries no binding expression, so it is mapped explicitly to slot 8 of the
    // bindings array; slots 0 to 7 hold the views that do have bindings.
    sViewsWithIds.put(R.id.center_divider, 8);
  }

  public PlayerCardLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 9-slot array, which the private constructor casts into
    // the typed view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PlayerCardLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable fields this binding registers, matching local ids 0 to 2 used
    // by updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to find the views; setRootTag then
    // links root back to this binding.
    this.firstIcon.setTag(null);
    this.firstLabel.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.secondLabel.setTag(null);
    this.toggleLabel.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdLabel.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets every view even before a model
    // arrives. With a null model both texts become null, toggleLabel is GONE and no click
    // listeners are attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the 0x10 from invalidateAll, means executeBindings still has
      // work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24, the same id setModel reports through notifyPropertyChanged, is
    // accepted; any other id returns false so the caller knows the variable is not part of this
    // layout.
    if (24 == variableId) {
      setModel((MineFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MineFragmentViewModel model) {
    this.mModel = model;
    synchronized(this) {
      // 0x8 falls inside every mask in executeBindings, so a new model causes all fields to be
      // re-read and both listeners to be rebound.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration: 0 activityEntryText, 1 balanceText, 2
    // lowBalance. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onPrimaryTextChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onVisibilityChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onPrimaryTextChanged(ObservableField<String> model, int fieldId) {
    // fieldId 0 is what ObservableField and ObservableBoolean send when their value is set. Only
    // that case marks the bit and returns true, which tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondaryTextChanged(ObservableField<String> model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(ObservableBoolean model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the same lock the setters use, so a change that arrives
      // while views are being updated sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelActivityEntryTextGet = null;
    ClickHandlerE modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull = null;
    String modelBalanceTextGet = null;
    ClickHandlerF modelViewClickedBooleanFalseAndroidViewViewViewOnClickListenerNull = null;
    int modelLowBalanceViewVISIBLEViewGONE = 0;
    MineFragmentViewModel model = mModel;
    ObservableField<String> modelActivityEntryText = null;
    ObservableField<String> modelBalanceText = null;
    ObservableBoolean modelLowBalance = null;

    // 0x1f covers all five bits. Example: balanceText.set("x") sets only 0x2, and of the masks
    // below only 0x1a matches, so just secondLabel's text is rewritten and every other view is
    // left alone.
    if ((dirtyFlags & 0x1fL) != 0) {
        boolean modelLowBalanceGet = false;

        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                // read model.activityEntryText
                modelActivityEntryText = model.activityEntryText;
            }
            // Called even when the field is null, so a field belonging to an earlier model is
            // unregistered and no longer triggers rebinds.
            updateRegistration(0, modelActivityEntryText);

            if (modelActivityEntryText != null) {
                // read model.activityEntryText.get()
                modelActivityEntryTextGet = modelActivityEntryText.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (model != null) {
                // Both handlers are created once and reused, and only their model reference is
                // swapped. When model is null they are skipped, the locals stay null and the views
                // below lose their listeners.
                modelViewClickedBooleanFalseAndroidViewViewViewOnClickListenerNull = ((clickListenerF == null) ? (clickListenerF = new ClickHandlerF()) : clickListenerF).setValue(model);
                modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull = ((clickListenerE == null) ? (clickListenerE = new ClickHandlerE()) : clickListenerE).setValue(model);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (model != null) {
                // read model.balanceText
                modelBalanceText = model.balanceText;
            }
            updateRegistration(1, modelBalanceText);

            if (modelBalanceText != null) {
                // read model.balanceText.get()
                modelBalanceTextGet = modelBalanceText.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                // read model.lowBalance
                modelLowBalance = model.lowBalance;
            }
            updateRegistration(2, modelLowBalance);

            if (modelLowBalance != null) {
                // read model.lowBalance.get()
                modelLowBalanceGet = modelLowBalance.get();
            }

            if((dirtyFlags & 0x1cL) != 0) {
                if(modelLowBalanceGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read model.lowBalance.get() ? View.VISIBLE : View.GONE
                modelLowBalanceViewVISIBLEViewGONE = (modelLowBalanceGet ? View.VISIBLE : View.GONE);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // ClickHandlerF goes on firstIcon, firstLabel and mboundView2, and ClickHandlerE goes on
        // secondLabel, toggleLabel, secondIcon and thirdLabel.
        this.firstIcon.setOnClickListener(modelViewClickedBooleanFalseAndroidViewViewViewOnClickListenerNull);
        this.firstLabel.setOnClickListener(modelViewClickedBooleanFalseAndroidViewViewViewOnClickListenerNull);
        this.mboundView2.setOnClickListener(modelViewClickedBooleanFalseAndroidViewViewViewOnClickListenerNull);
        this.secondLabel.setOnClickListener(modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull);
        this.toggleLabel.setOnClickListener(modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull);
        this.secondIcon.setOnClickListener(modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull);
        this.thirdLabel.setOnClickListener(modelViewClickedBooleanTrueAndroidViewViewViewOnClickListenerNull);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Runs on model changes, full invalidation or an activityEntryText change (mask 0x19); a
        // null value clears the text.
        TextViewBindingAdapter.setText(this.mboundView2, modelActivityEntryTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.secondLabel, modelBalanceTextGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.toggleLabel.setVisibility(modelLowBalanceViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandlerF implements View.OnClickListener{
      private MineFragmentViewModel value;
      /**
       * Returns this only for a non-null model, and the binding attaches whatever is returned, so
       * an attached listener always has a model for onClick to call.
       */
      public ClickHandlerF setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's activity-center handler.
          this.value.onActivityCenterClick(arg0);
      }
  }
  public static class ClickHandlerE implements View.OnClickListener{
      private MineFragmentViewModel value;
      public ClickHandlerE setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's balance handler.
          this.value.onBalanceClick(arg0);
      }
  }
}
