/*
 * Keeps a running data panel, made of three text views and a speed dial, in step with a
 * RunningDataViewModel. The view model's six observables are registered under local ids 0 to 5. A
 * change to any of them sets one bit in mDirtyFlags. executeBindings then takes and clears the
 * flags under the lock, re-reads only the observables in dirty groups and pushes their values to
 * the views. setViewModel sets bit 0x40 and invalidateAll sets 0x80, and both bits sit in every
 * group mask, so either one refreshes every view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.common.widget.DINCondensedTextView;
import com.tencent.radio.running.ui.SpeedDialView;

public class RadioPlayerRunningDataPanelBinding extends SpeedDialBinding {
  
   /**
    * Both tables stay null, so mapBindings gets no include table and no id-only views for this
    * layout.
    */
   @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
   @NonNull
  private final LinearLayout rootLayout;
   @NonNull
  private final DINCondensedTextView paceView;
   @NonNull
  private final DINCondensedTextView timeView;
   @NonNull
  private final DINCondensedTextView distanceView;
  /**
   * One bit per pending update: 0x1 show cadence, 0x2 target cadence, 0x4 distance, 0x8 pace, 0x10
   * time, 0x20 step cadence, 0x40 a new view model and 0x80 a full invalidation. Starting at -1
   * sets every bit, so hasPendingBindings reports true before the first pass.
   */
  private long mDirtyFlags = -1L;
  
  public RadioPlayerRunningDataPanelBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings is asked for five views, filling bindings[0] to bindings[4], and the private
    // constructor casts them by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RadioPlayerRunningDataPanelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 6 sizes the observable slots that updateRegistration and onFieldChange use, ids 0 to 5.
    // The speed dial at bindings[1] goes to the base class, which stores it as speedDialView.
    super(bindingComponent, root, 6
        , (SpeedDialView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paceView = (DINCondensedTextView) bindings[2];
    this.paceView.setTag(null);
    this.timeView = (DINCondensedTextView) bindings[3];
    this.timeView.setTag(null);
    this.distanceView = (DINCondensedTextView) bindings[4];
    this.distanceView.setTag(null);
    this.speedDialView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every view.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is plain assignment, not OR, so earlier bits are dropped. 0x80 alone still reaches
        // every view because every mask tested in executeBindings contains it.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed. The read takes the same lock that every writer
        // of mDirtyFlags takes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 24 is the id that setViewModel also passes to notifyPropertyChanged. Any other id is
      // refused by returning false.
      if (24 == variableId) {
        setViewModel((RunningDataViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RunningDataViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x40 lies in all five group masks. The next pass therefore re-reads and re-registers all
        // six observables of the new view model, or unregisters them when it is null.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 show cadence, 1
    // target cadence, 2 distance, 3 pace, 4 time, 5 step cadence. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeShowCadence((ObservableInt) object, fieldId);
      case 1 :
        return onChangeTargetCadence((ObservableInt) object, fieldId);
      case 2 :
        return onChangeDistanceText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangePaceText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeTimeText((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeStepCadence((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShowCadence(ObservableInt ObservableInt_, int fieldId) {
    // Only fieldId 0 sets the bit and returns true. Any other field id leaves mDirtyFlags as it
    // was, and the five handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTargetCadence(ObservableInt ObservableInt_, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDistanceText(ObservableField<String> ObservableField_, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaceText(ObservableField<String> ObservableField_, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTimeText(ObservableField<String> ObservableField_, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStepCadence(ObservableInt ObservableInt_, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed inside the lock. A change that lands while the views are
    // being updated therefore sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelShowDialMax = 0;
    String viewModelDistanceText = null;
    int viewModelStepCadenceInt0 = 0;
    ObservableInt viewModelShowCadence = null;
    String viewModelPaceText = null;
    int viewModelShowDialTarget = 0;
    ObservableInt viewModelTargetCadence = null;
    ObservableField<String> viewModelTimeTextField = null;
    ObservableField<String> viewModelDistanceTextField = null;
    ObservableField<String> viewModelPaceTextField = null;
    String viewModelTimeText = null;
    ObservableInt viewModelStepCadence = null;
    // The field is read once, so the whole pass works on one view model even if setViewModel runs
    // meanwhile.
    RunningDataViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xffL) != 0) {


            // Both cadence observables share one block because both feed the single
            // bindMaxAndTarget call. For example, flags 0x2 give 0x2 & 0xc3 = 0x2, so show cadence
            // is re-read along with target cadence.
            if ((dirtyFlags & 0xc3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCadence
                        viewModelShowCadence = viewModel.getShowCadence();
                        // read viewModel.targetCadence
                        viewModelTargetCadence = viewModel.getTargetCadence();
                    }
                // Registering a null observable drops the old listener for that slot, so a null
                // view model stops change callbacks.
                updateRegistration(0, viewModelShowCadence);
                updateRegistration(1, viewModelTargetCadence);



                    // With no view model or no observable the value stays 0, or null for the
                    // strings below, and that default is what reaches the view.
                    if (viewModelShowCadence != null) {
                        // read viewModel.showCadence.get()
                        viewModelShowDialMax = viewModelShowCadence.get();
                    }
                    if (viewModelTargetCadence != null) {
                        // read viewModel.targetCadence.get()
                        viewModelShowDialTarget = viewModelTargetCadence.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.distanceText
                        viewModelDistanceTextField = viewModel.getDistanceText();
                    }
                updateRegistration(2, viewModelDistanceTextField);



                    if (viewModelDistanceTextField != null) {
                        // read viewModel.distanceText.get()
                        viewModelDistanceText = viewModelDistanceTextField.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paceText
                        viewModelPaceTextField = viewModel.getPaceText();
                    }
                updateRegistration(3, viewModelPaceTextField);



                    if (viewModelPaceTextField != null) {
                        // read viewModel.paceText.get()
                        viewModelPaceText = viewModelPaceTextField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeTextField = viewModel.getTimeText();
                    }
                updateRegistration(4, viewModelTimeTextField);



                    if (viewModelTimeTextField != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeText = viewModelTimeTextField.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepCadence
                        viewModelStepCadence = viewModel.getStepCadence();
                    }
                updateRegistration(5, viewModelStepCadence);



                    if (viewModelStepCadence != null) {
                        // read viewModel.stepCadence.get()
                        viewModelStepCadenceInt0 = viewModelStepCadence.get();
                    }
            }
    }
        // Views are written under the same masks that guarded the reads. With flags 0x8 only 0xc8
        // matches, because 0x8 & 0xc3, 0xc4, 0xd0 and 0xe0 are all 0, so only paceView is set.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.paceView, viewModelPaceText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelTimeText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            SpeedDialViewBindings.bindValue(this.speedDialView, viewModelStepCadenceInt0);
        }
        // Only a full invalidation sets bit 0x80. This therefore runs on the constructor's pass
        // and after later invalidateAll calls, but not when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            SpeedDialViewBindings.bindTypefaceEnable(this.speedDialView, true);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // The target cadence value is the second argument and the show cadence value is the
            // third, max, argument.
            SpeedDialViewBindings.bindMaxAndTarget(this.speedDialView, viewModelShowDialTarget, viewModelShowDialMax);
        }
  }
}
