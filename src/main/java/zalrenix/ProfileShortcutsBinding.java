/*
 * Binds a profile shortcuts panel to a MineFragmentViewModel. Four observable booleans of the
 * model control three badge icons' visibility and the layout of two shortcut rows, and four cached
 * click handlers send taps on the four shortcut rows to the model. setModel, invalidateAll and
 * field callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes
 * and clears the bits, re-registers the fields it reads, and applies only the views whose inputs
 * changed.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class ProfileShortcutsBinding extends MineTabsViewModelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private ClickHandlerTwo clickHandlerTwo;

  @Nullable
  private ClickHandlerFour clickHandlerFour;

  @Nullable
  private ClickHandlerThree clickHandlerThree;

  @Nullable
  private ClickHandlerOne clickHandlerOne;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView firstIcon;

  @NonNull
  private final ImageView secondIcon;

  @NonNull
  private final ImageView thirdIcon;

  /**
   * Bit layout: 0x1 boughtTabDot, 0x2 kingCardVisible, 0x4 anthologyDot, 0x8 collectAlbumDot, 0x10
   * model replaced, 0x20 full invalidate. Starting at -1 keeps hasPendingBindings true until the
   * first executeBindings; the constructor's invalidateAll then sets it to 0x20.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ten views have no binding expressions, so they are placed at fixed slots 8 to 17;
    // slots 0 to 7 hold the views that do have bindings.
    sViewsWithIds.put(R.id.user_downloaded_icon, 8);
    sViewsWithIds.put(R.id.user_downloaded_text, 9);
    sViewsWithIds.put(R.id.user_collection_icon, 10);
    sViewsWithIds.put(R.id.user_collection_text, 11);
    sViewsWithIds.put(R.id.user_purchased_icon, 12);
    sViewsWithIds.put(R.id.user_purchased_text, 13);
    sViewsWithIds.put(R.id.user_self_selection_icon, 14);
    sViewsWithIds.put(R.id.user_self_selection_text, 15);
    sViewsWithIds.put(R.id.horizontal_divider, 16);
    sViewsWithIds.put(R.id.recommend_more_list, 17);
  }

  public ProfileShortcutsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an 18-slot array from root, covering slots 0 to 17 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ProfileShortcutsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable fields this binding registers, matching local ids 0 to 3 in
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (View) bindings[16]
        , (RecyclerView) bindings[17]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[13]
        , (ImageView) bindings[14]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[15]
        );
    // The three badge icons and the root are kept in this class's own fields, while the shortcut
    // layouts are handed to the superclass and read back through its fields.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.firstIcon = (ImageView) bindings[3];
    this.firstIcon.setTag(null);
    this.secondIcon = (ImageView) bindings[5];
    this.secondIcon.setTag(null);
    this.thirdIcon = (ImageView) bindings[7];
    this.thirdIcon.setTag(null);
    this.userCollectionLayout.setTag(null);
    this.userDownloadLayout.setTag(null);
    this.userPurchasedLayout.setTag(null);
    this.userSelfSelectionLayout.setTag(null);
    // setRootTag links root to this binding, and invalidateAll schedules a first pass that sets
    // every view; with no model yet all three icons and the self-selection row start GONE, the
    // purchased row gets END gravity and no row has a listener.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass is still pending, including the 0x20 set by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24, the id setModel also reports through notifyPropertyChanged, is
    // accepted; other ids return false.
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
      // 0x10 falls inside every mask in executeBindings, so a new model re-reads all four booleans
      // and rebinds all four click handlers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches updateRegistration: 0 boughtTabDot, 1 kingCardVisible, 2 anthologyDot,
    // 3 collectAlbumDot. Anything else returns false.
    switch (localFieldId) {
      case 0 :
        return onPrimaryVisibleChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onLayoutChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onSecondaryVisibleChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onTertiaryVisibleChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onPrimaryVisibleChanged(ObservableBoolean model, int fieldId) {
    // fieldId 0 is sent when the ObservableBoolean's value is set; only then is the bit marked and
    // true returned so a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLayoutChanged(ObservableBoolean model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondaryVisibleChanged(ObservableBoolean model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onTertiaryVisibleChanged(ObservableBoolean model, int fieldId) {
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
      // Copying and clearing under the lock means a field that changes mid-pass sets a new bit and
      // is handled by the next pass, not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelLayoutGravityCENTERGravityEND = 0;
    ClickHandlerOne modelAnthologyClickListener = null;
    ClickHandlerTwo modelBoughtTabClickListener = null;
    int modelPrimaryVisibleViewVISIBLEViewGONE = 0;
    int modelLayoutViewVISIBLEViewGONE = 0;
    ClickHandlerThree modelDownloadClickListener = null;
    ClickHandlerFour modelCollectAlbumClickListener = null;
    int modelSecondaryVisibleViewVISIBLEViewGONE = 0;
    int modelTertiaryVisibleViewVISIBLEViewGONE = 0;
    MineFragmentViewModel model = mModel;
    ObservableBoolean modelLayout = null;
    ObservableBoolean modelPrimaryVisible = null;
    ObservableBoolean modelSecondaryVisible = null;
    ObservableBoolean modelTertiaryVisible = null;

    // 0x3f covers all six bits. Example: anthologyDot.set(true) sets only 0x4; only the 0x34 mask
    // below matches, so thirdIcon becomes VISIBLE and nothing else is touched.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Listeners depend only on which model is bound, so they are rebuilt just for model
        // replacement (0x10) or full invalidation (0x20), never for a field change.
        if ((dirtyFlags & 0x30L) != 0) {
            if (model != null) {
                // Each handler is allocated once and then reused with the new model. For a null
                // model the locals stay null and the four rows lose their listeners.
                modelAnthologyClickListener = ((clickHandlerOne == null) ? (clickHandlerOne = new ClickHandlerOne()) : clickHandlerOne).setValue(model);
                modelBoughtTabClickListener = ((clickHandlerTwo == null) ? (clickHandlerTwo = new ClickHandlerTwo()) : clickHandlerTwo).setValue(model);
                modelDownloadClickListener = ((clickHandlerThree == null) ? (clickHandlerThree = new ClickHandlerThree()) : clickHandlerThree).setValue(model);
                modelCollectAlbumClickListener = ((clickHandlerFour == null) ? (clickHandlerFour = new ClickHandlerFour()) : clickHandlerFour).setValue(model);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (model != null) {
                // read model.boughtTabDot
                modelPrimaryVisible = model.boughtTabDot;
            }
            // Passing null unregisters whatever field was watched at id 0 before, so an old
            // model's boughtTabDot cannot trigger rebinds of this view.
            updateRegistration(0, modelPrimaryVisible);
            // read model.boughtTabDot.get()
            boolean modelPrimaryVisibleGet = false;
            if (modelPrimaryVisible != null) {
                modelPrimaryVisibleGet = modelPrimaryVisible.get();
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if(modelPrimaryVisibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read model.boughtTabDot.get() ? View.VISIBLE : View.GONE
            modelPrimaryVisibleViewVISIBLEViewGONE = modelPrimaryVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (model != null) {
                // read model.kingCardVisible
                modelLayout = model.kingCardVisible;
            }
            // Registered at id 1, so a change arrives as localFieldId 1 and sets bit 0x2.
            updateRegistration(1, modelLayout);
            // read model.kingCardVisible.get()
            boolean modelLayoutGet = false;
            if (modelLayout != null) {
                modelLayoutGet = modelLayout.get();
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if(modelLayoutGet) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                }
            }

            // read model.kingCardVisible.get() ? Gravity.CENTER : Gravity.END
            modelLayoutGravityCENTERGravityEND = modelLayoutGet ? Gravity.CENTER : Gravity.END;
            // read model.kingCardVisible.get() ? View.VISIBLE : View.GONE
            modelLayoutViewVISIBLEViewGONE = modelLayoutGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (model != null) {
                // read model.anthologyDot
                modelSecondaryVisible = model.anthologyDot;
            }
            // Registered at id 2, so anthologyDot changes set bit 0x4.
            updateRegistration(2, modelSecondaryVisible);
            // read model.anthologyDot.get()
            boolean modelSecondaryVisibleGet = false;
            if (modelSecondaryVisible != null) {
                modelSecondaryVisibleGet = modelSecondaryVisible.get();
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if(modelSecondaryVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read model.anthologyDot.get() ? View.VISIBLE : View.GONE
            modelSecondaryVisibleViewVISIBLEViewGONE = modelSecondaryVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (model != null) {
                // read model.collectAlbumDot
                modelTertiaryVisible = model.collectAlbumDot;
            }
            // Registered at id 3, so collectAlbumDot changes set bit 0x8.
            updateRegistration(3, modelTertiaryVisible);
            // read model.collectAlbumDot.get()
            boolean modelTertiaryVisibleGet = false;
            if (modelTertiaryVisible != null) {
                modelTertiaryVisibleGet = modelTertiaryVisible.get();
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if(modelTertiaryVisibleGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // read model.collectAlbumDot.get() ? View.VISIBLE : View.GONE
            modelTertiaryVisibleViewVISIBLEViewGONE = modelTertiaryVisibleGet ? View.VISIBLE : View.GONE;
        }
    }
    // firstIcon follows collectAlbumDot, secondIcon follows boughtTabDot and thirdIcon follows
    // anthologyDot, each through its own mask.
    if ((dirtyFlags & 0x38L) != 0) {
        this.firstIcon.setVisibility(modelTertiaryVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.secondIcon.setVisibility(modelPrimaryVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.thirdIcon.setVisibility(modelSecondaryVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Collection row calls onCollectAlbumClick, download row onDownloadClick, purchased row
        // onBoughtTabClick and self-selection row onAnthologyClick.
        this.userCollectionLayout.setOnClickListener(modelCollectAlbumClickListener);
        this.userDownloadLayout.setOnClickListener(modelDownloadClickListener);
        this.userPurchasedLayout.setOnClickListener(modelBoughtTabClickListener);
        this.userSelfSelectionLayout.setOnClickListener(modelAnthologyClickListener);
    }
    // When kingCardVisible is false the self-selection row is GONE and the purchased row's content
    // is aligned to END instead of centered.
    if ((dirtyFlags & 0x32L) != 0) {
        this.userPurchasedLayout.setGravity(modelLayoutGravityCENTERGravityEND);
        this.userSelfSelectionLayout.setVisibility(modelLayoutViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandlerOne implements View.OnClickListener{
      private MineFragmentViewModel value;
      /**
       * Returns this only for a non-null model and the binding attaches only what is returned, so
       * onClick always has a model to call.
       */
      public ClickHandlerOne setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's anthology handler.
          this.value.onAnthologyClick(arg0);
      }
  }
  public static class ClickHandlerTwo implements View.OnClickListener{
      private MineFragmentViewModel value;
      /**
       * Same contract as ClickHandlerOne: null in, null out, so no listener is attached without a
       * model.
       */
      public ClickHandlerTwo setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's bought-tab handler.
          this.value.onBoughtTabClick(arg0);
      }
  }
  public static class ClickHandlerThree implements View.OnClickListener{
      private MineFragmentViewModel value;
      public ClickHandlerThree setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's download handler.
          this.value.onDownloadClick(arg0);
      }
  }
  public static class ClickHandlerFour implements View.OnClickListener{
      private MineFragmentViewModel value;
      public ClickHandlerFour setValue(MineFragmentViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the tapped view to the model's collect-album handler.
          this.value.onCollectAlbumClick(arg0);
      }
  }
}
