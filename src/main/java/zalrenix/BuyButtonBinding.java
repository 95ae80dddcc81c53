/*
 * Drives a single buy-button ImageView from an AlbumPayViewModel through data binding. Three
 * ObservableBooleans on the view model are watched in slots 0 to 2. Their changes and setViewModel
 * OR bits into mDirtyFlags, and b() takes and clears those bits. It then rebuilds the icon, click
 * handling and content description on mask 28 and the visibility on mask 27. The nested
 * BuyClickListener is created once and then reused, pointing at whichever view model was bound
 * last.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class BuyButtonBinding extends RadioStyleBaseBinding {

  // Included layouts
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // End - Included layouts

  private long mDirtyFlags = -1L;
  @NonNull private final ImageView imageView;
  /**
   * Created lazily on the first pass with a non-null view model and kept for later passes.
   */
  private BuyClickListener clickListener;

  public BuyButtonBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Only one view is mapped, and index 0 is the ImageView.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  private BuyButtonBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 3 observable slots, matching the three updateRegistration calls in b().
    super(paramDataBindingComponent, paramView, 3);
    this.imageView = (ImageView) paramArrayOfObject[0];
    this.imageView.setTag(null);
    a(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 16 belongs to both masks 27 and 28, so a full refresh redoes every view property.
        this.mDirtyFlags = 16;
    }
    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 24 is accepted; a non-null value of another type makes the cast throw
    // ClassCastException.
    if (24 == variableId) {
        setViewModel((AlbumPayViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumPayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
        // Bit 8 is in masks 27 and 28 alike, so swapping the view model refreshes the icon, the
        // click handling and the visibility together.
        this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots route to handlers that set bits 1, 2 and 4; bits 1 and 2 fall only in mask 27, and
    // bit 4 only in mask 28.
    switch (localFieldId) {
        case 0 :
            return onBoughtChanged((ObservableBoolean) object, fieldId);
        case 1 :
            return onAvailableChanged((ObservableBoolean) object, fieldId);
        case 2 :
            return onPlayingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onBoughtChanged(ObservableBoolean Bought, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
    return false;
  }
  private boolean onAvailableChanged(ObservableBoolean Available, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
    return false;
  }
  private boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    BuyClickListener viewModelOnBuyClick = null;
    boolean viewModelPayButtonNotVisible = false;
    Drawable viewModelPayButtonDrawable = null;
    String viewModelPayButtonDescription = null;
    ObservableBoolean viewModelPayButtonVisible = null;
    AlbumPayViewModel viewModel = this.mViewModel;
    boolean viewModelBoughtGet = false;

    if ((dirtyFlags & 31L) != 0) {
        if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null) {
                    // withItem repoints the single listener at the current view model instead of
                    // allocating a new one on every bind.
                    if (this.clickListener == null) {
                        this.clickListener = new BuyClickListener();
                    }
                    viewModelOnBuyClick = this.clickListener.withItem(viewModel);
                    viewModelPayButtonVisible = viewModel.payButtonVisible;
                }
                // Slot 2 is payButtonVisible; with a null view model the registration is dropped
                // and the value reads as false.
                updateRegistration(2, viewModelPayButtonVisible);

                boolean viewModelPayButtonVisibleGet = false;
                if (viewModelPayButtonVisible != null) {
                    viewModelPayButtonVisibleGet = viewModelPayButtonVisible.get();
                }
            if ((dirtyFlags & 28L) != 0) {
                if(viewModelPayButtonVisibleGet) {
                        dirtyFlags |= 64L | 256L;
                }
                else {
                        dirtyFlags |= 32L | 128L;
                }
            }

                viewModelPayButtonNotVisible = !viewModelPayButtonVisibleGet;
                // Example: payButtonVisible true picks ic_menu_buy_selected and the bought
                // description, while false picks ic_menu_buy and the buy description.
                viewModelPayButtonDrawable = viewModelPayButtonVisibleGet ? b(imageView, R.drawable.ic_menu_buy_selected) : b(imageView, R.drawable.ic_menu_buy);
                viewModelPayButtonDescription = viewModelPayButtonVisibleGet ? imageView.getResources().getString(R.string.album_detail_header_bought_btn_desc) : imageView.getResources().getString(R.string.album_detail_header_buy_btn_desc);
        }
        if ((dirtyFlags & 27L) != 0) {
                ObservableBoolean viewModelBought = null;
                if (viewModel != null) {
                    // Slot 0 watches the view model's visible field, and its changes arrive
                    // through onBoughtChanged.
                    viewModelBought = viewModel.visible;
                }
                updateRegistration(0, viewModelBought);

                if (viewModelBought != null) {
                    viewModelBoughtGet = viewModelBought.get();
                }
            if ((dirtyFlags & 27L) != 0) {
                if(viewModelBoughtGet) {
                        // Bit 1024 is only a local marker, set when visible is true so that the
                        // payEnabled block below runs.
                        dirtyFlags |= 1024L;
                }
                else {
                        dirtyFlags |= 512L;
                }
            }
        }
    }
    boolean viewModelPayEnabledGet = false;
    // When visible is false, payEnabled is neither read nor re-registered on this pass, because
    // the visibility result is false either way.
    if ((dirtyFlags & 1024L) != 0) {
            ObservableBoolean viewModelPayEnabled = null;
            if (viewModel != null) {
                viewModelPayEnabled = viewModel.payEnabled;
            }
            updateRegistration(1, viewModelPayEnabled);

            if (viewModelPayEnabled != null) {
                viewModelPayEnabledGet = viewModelPayEnabled.get();
            }
    }
    // The view is visible only when visible and payEnabled are both true; for example, true and
    // false gives toVisibility(false). Outside mask 27 the 0 is computed but never applied.
    int viewModelVisibility = (dirtyFlags & 27L) != 0 ? BindingUtils.toVisibility(!viewModelBoughtGet ? false : viewModelPayEnabledGet) : 0;
    if ((dirtyFlags & 28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelPayButtonDrawable);
            // The third argument is the clickable flag, so the button takes clicks only while
            // payButtonVisible is false; a null listener clears the click handler.
            ViewBindingAdapter.setOnClick(this.imageView, viewModelOnBuyClick, viewModelPayButtonNotVisible);
        // setContentDescription exists from API level 4, which is why the build SDK is checked
        // first.
        if (getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(viewModelPayButtonDescription);
        }
    }
    if ((dirtyFlags & 27L) != 0) {
            this.imageView.setVisibility(viewModelVisibility);
    }
  }
  // Listener Stub Implementations
  public static class BuyClickListener implements android.view.View.OnClickListener {
        private AlbumPayViewModel item;

        public BuyClickListener withItem(AlbumPayViewModel value)  {
          this.item = value;
          // Returns null for a null view model, so no listener is bound, though the item field is
          // still overwritten.
          return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on withItem having stored a non-null item, which is the only case in which
            // the binding attaches this listener.
            this.item.onBuyClick(arg0);
        }
    }
}
