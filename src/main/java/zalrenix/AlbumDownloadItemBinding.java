/*
 * Keeps one album download row in step with its ShowItemViewModel. Setting a model or seeing an
 * observable change only ORs bits into dirtyFlags and asks for a rebind. executeBindings later
 * takes the flags, reads only the observables whose bits are set, and registers each one in its
 * slot so its next change comes back through onFieldChange. It then writes the values into the
 * row's views. Bits 0x4000 and 0x8000 are derived inside a pass from the checked state and choose
 * the cover description, and one OnClickListenerImpl forwards cover and row clicks to the model's
 * onCheckClick.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds one album download row to a ShowItemViewModel. Each of the model's twelve observables has
 * a local field id from 0 to 11 and a dirty bit 1 << id. Bit 0x1000 marks a new model and 0x2000
 * marks a full rebind.
 */
public class AlbumDownloadItemBinding extends RadioAlbumDownloadItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two views carry ids but no bound expressions, so they get binding slots 7 and 8 after
    // the six bound views in slots 1 to 6; slot 0 is the root.
    sViewsWithIds.put(R.id.album_download_item_layout, 7);
    sViewsWithIds.put(R.id.album_download_item_info_layout, 8);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Created on the first bind that has a model and reused afterwards; only the model it points at
   * changes.
   */
  private OnClickListenerImpl onClickListener;
  /**
   * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2000 so the
   * first pass still refreshes everything.
   */
  private long dirtyFlags = -1L;

  public AlbumDownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills nine slots, matching the highest index 8 used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AlbumDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 12 here is the number of observable slots, one per model field watched in
    // executeBindings.
    super(bindingComponent, root, 12
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    // Clearing the tags drops the markers the layout used to locate these views; mapBindings has
    // already collected them.
    this.coverImage.setTag(null);
    this.countText.setTag(null);
    this.subtitleText.setTag(null);
    this.durationText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.badgeImage.setTag(null);
    // Attaches this binding to the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of dirtyFlags takes this lock, because field change callbacks can set
    // bits while a pass is reading them.
    synchronized (this) {
        dirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 24 is the id this binding uses for the viewModel variable; any other id is reported as not
    // handled by returning false.
    if (24 == variableId) {
      setViewModel((ShowItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShowItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x1000 is part of every section mask in executeBindings, so a new model re-reads all
      // twelve observables and swaps their registrations over to the new model's fields.
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so each case casts
    // to the type stored in that slot; an unknown slot returns false and triggers nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCheck((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelDownloadIcon((ObservableField<Drawable>) object, fieldId);
      case 2 :
        return onChangeViewModelIsDownloading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelPurchaseIcon((ObservableField<Drawable>) object, fieldId);
      case 4 :
        return onChangeViewModelTimeText((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelCheckEnabled((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelPriceText((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelCheckIcon((ObservableField<Drawable>) object, fieldId);
      case 9 :
        return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
      case 11 :
        return onChangeViewModelPurchaseText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole observable changed, which is how ObservableBoolean and
   * ObservableField report a set; returning true makes the base class schedule a rebind. The
   * handlers below repeat this for bits 0x2 through 0x800.
   */
  private boolean onChangeViewModelCheck(ObservableBoolean viewModelCheck, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDownloadIcon(ObservableField<Drawable> viewModelDownloadIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsDownloading(ObservableBoolean viewModelIsDownloading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseIcon(ObservableField<Drawable> viewModelPurchaseIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTimeText(ObservableField<String> viewModelTimeText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckEnabled(ObservableBoolean viewModelCheckEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPriceText(ObservableField<String> viewModelPriceText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheckIcon(ObservableField<Drawable> viewModelCheckIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChecked(ObservableBoolean viewModelChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatus(ObservableField<String> viewModelStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseText(ObservableField<String> viewModelPurchaseText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a change arriving mid-pass sets a fresh
    // bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Drawable viewModelDownloadIconGet = null;
    ObservableBoolean viewModelCheck = null;
    int viewModelPurchaseIconVisibility = 0;
    Drawable viewModelCheckIconGet = null;
    String viewModelPurchaseTextGet = null;
    Drawable viewModelPurchaseIconGet = null;
    boolean viewModelCheckGet = false;
    int viewModelPriceTextVisibility = 0;
    int viewModelIsDownloadingVisibility = 0;
    OnClickListenerImpl viewModelOnCheckClick = null;
    ShowItemViewModel viewModel = this.viewModel;
    float titleMargin;
    String countTextDescription;
    String viewModelTimeTextGet;
    String titleTextDescription;
    String viewModelTitleGet;
    boolean viewModelCheckedGet;
    int viewModelTimeTextVisibility;
    String durationTextDescription;
    int titleTextColor;
    String viewModelStatusGet;
    String viewModelPriceTextGet;
    ObservableField<String> viewModelTitle;

    // 0x3fff covers the twelve field bits plus the new-model and full-rebind bits; when none is
    // set, every value falls back to its default in the else branch.
    if ((dirtyFlags & 0x3fffL) != 0) {

        // Each section mask is its field bit ORed with 0x3000, so a new model or full rebind
        // refreshes every section. The click listener is rebuilt here because the cover's click
        // and clickable state depend on checkVisible.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (viewModel != null) {
                viewModelCheck = viewModel.checkVisible;
                OnClickListenerImpl listener;
                if (onClickListener == null) {
                    listener = new OnClickListenerImpl();
                    onClickListener = listener;
                } else {
                    listener = onClickListener;
                }
                // setValue returns the listener itself for a non-null model, so
                // viewModelOnCheckClick stays null when there is no model.
                viewModelOnCheckClick = listener.setValue(viewModel);
            }
            // Registering slot 0 moves the change listener to the current observable; with a null
            // model the slot is registered with null.
            updateRegistration(0, viewModelCheck);
            if (viewModelCheck != null) {
                viewModelCheckGet = viewModelCheck.get();
            }
        } else {
            viewModelOnCheckClick = null;
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            ObservableField<Drawable> viewModelDownloadIcon;
            if (viewModel != null) {
                viewModelDownloadIcon = viewModel.downloadIcon;
            } else {
                viewModelDownloadIcon = null;
            }
            updateRegistration(1, viewModelDownloadIcon);
            if (viewModelDownloadIcon != null) {
                viewModelDownloadIconGet = viewModelDownloadIcon.get();
            }
        }

        if ((dirtyFlags & 0x3004L) != 0) {
            ObservableBoolean viewModelIsDownloading;
            if (viewModel != null) {
                viewModelIsDownloading = viewModel.isDownloading;
            } else {
                viewModelIsDownloading = null;
            }
            updateRegistration(2, viewModelIsDownloading);
            boolean viewModelIsDownloadingGet;
            if (viewModelIsDownloading != null) {
                viewModelIsDownloadingGet = viewModelIsDownloading.get();
            } else {
                viewModelIsDownloadingGet = false;
            }
            // This repeats the outer test and is always true here, so exactly one of the bits
            // 0x10000 and 0x20000 is added to the local copy.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModelIsDownloadingGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: isDownloading false gives GONE, so the status line disappears while nothing
            // is downloading.
            viewModelIsDownloadingVisibility = viewModelIsDownloadingGet ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            ObservableField<Drawable> viewModelPurchaseIcon;
            if (viewModel != null) {
                viewModelPurchaseIcon = viewModel.purchaseIcon;
            } else {
                viewModelPurchaseIcon = null;
            }
            updateRegistration(3, viewModelPurchaseIcon);
            if (viewModelPurchaseIcon != null) {
                viewModelPurchaseIconGet = viewModelPurchaseIcon.get();
            }
            boolean viewModelPurchaseIconNull = viewModelPurchaseIconGet == null;
            // The badge visibility is taken from BindingUtils.nullToGone, applied to the purchase
            // icon value.
            viewModelPurchaseIconVisibility = BindingUtils.nullToGone(viewModelPurchaseIconGet);
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModelPurchaseIconNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // leave room for the badge icon when it is shown
            titleMargin = viewModelPurchaseIconNull ? DisplayUtils.dpToPx(0.0F) : DisplayUtils.dpToPx(37.0F);
        } else {
            titleMargin = 0.0F;
        }

        if ((dirtyFlags & 0x3010L) != 0) {
            ObservableField<String> viewModelTimeText;
            if (viewModel != null) {
                viewModelTimeText = viewModel.timeText;
            } else {
                viewModelTimeText = null;
            }
            updateRegistration(4, viewModelTimeText);
            if (viewModelTimeText != null) {
                viewModelTimeTextGet = viewModelTimeText.get();
            } else {
                viewModelTimeTextGet = null;
            }
            viewModelTimeTextVisibility = BindingUtils.emptyToGone(viewModelTimeTextGet);
            // The resource string formats the time text into the count view's spoken description;
            // a null time text is passed in as it is.
            countTextDescription = countText.getResources().getString(R.string.show_play_num_desc, viewModelTimeTextGet);
        } else {
            countTextDescription = null;
            viewModelTimeTextVisibility = 0;
            viewModelTimeTextGet = null;
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.titleText;
            } else {
                viewModelTitle = null;
            }
            updateRegistration(5, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            } else {
                viewModelTitleGet = null;
            }
            // The title value is also kept in viewModelTitle so the cover description section
            // below can reuse it without another lookup.
            titleTextDescription = titleText.getResources().getString(R.string.show_name_desc, viewModelTitleGet);
        } else {
            viewModelTitleGet = null;
            titleTextDescription = null;
            viewModelTitle = null;
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            ObservableBoolean viewModelCheckEnabled;
            if (viewModel != null) {
                viewModelCheckEnabled = viewModel.checkEnabled;
            } else {
                viewModelCheckEnabled = null;
            }
            updateRegistration(6, viewModelCheckEnabled);
            boolean viewModelCheckEnabledGet;
            if (viewModelCheckEnabled != null) {
                viewModelCheckEnabledGet = viewModelCheckEnabled.get();
            } else {
                viewModelCheckEnabledGet = false;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModelCheckEnabledGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // An enabled check gives the title the theme's skinT2 color, a disabled one skinT3;
            // both are looked up from the root view's context.
            titleTextColor = viewModelCheckEnabledGet
                ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2)
                : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
        } else {
            titleTextColor = 0;
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            ObservableField<String> viewModelPriceText;
            if (viewModel != null) {
                viewModelPriceText = viewModel.priceText;
            } else {
                viewModelPriceText = null;
            }
            updateRegistration(7, viewModelPriceText);
            if (viewModelPriceText != null) {
                viewModelPriceTextGet = viewModelPriceText.get();
            } else {
                viewModelPriceTextGet = null;
            }
            viewModelPriceTextVisibility = BindingUtils.emptyToGone(viewModelPriceTextGet);
            durationTextDescription = durationText.getResources().getString(R.string.show_duration_desc, viewModelPriceTextGet);
        } else {
            durationTextDescription = null;
            viewModelPriceTextVisibility = 0;
            viewModelPriceTextGet = null;
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            ObservableField<Drawable> viewModelCheckIcon;
            if (viewModel != null) {
                viewModelCheckIcon = viewModel.checkIcon;
            } else {
                viewModelCheckIcon = null;
            }
            updateRegistration(8, viewModelCheckIcon);
            if (viewModelCheckIcon != null) {
                viewModelCheckIconGet = viewModelCheckIcon.get();
            } else {
                viewModelCheckIconGet = null;
            }
        } else {
            viewModelCheckIconGet = null;
        }

        // The mask also includes the title bit 0x20, because the cover description shown below
        // embeds the title. Example: only the title changes while checked is true, so this section
        // runs, adds 0x8000, and the checked description is rebuilt with the new title.
        if ((dirtyFlags & 0x3220L) != 0) {
            ObservableBoolean viewModelChecked;
            if (viewModel != null) {
                viewModelChecked = viewModel.checked;
            } else {
                viewModelChecked = null;
            }
            updateRegistration(9, viewModelChecked);
            if (viewModelChecked != null) {
                viewModelCheckedGet = viewModelChecked.get();
            } else {
                viewModelCheckedGet = false;
            }
            // Exactly one of 0x4000 (unchecked) and 0x8000 (checked) is added to the local flags,
            // and the next section reads them.
            if ((dirtyFlags & 0x3220L) != 0) {
                if (viewModelCheckedGet) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            viewModelCheckedGet = false;
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            ObservableField<String> viewModelStatus;
            if (viewModel != null) {
                viewModelStatus = viewModel.statusText;
            } else {
                viewModelStatus = null;
            }
            updateRegistration(10, viewModelStatus);
            if (viewModelStatus != null) {
                viewModelStatusGet = viewModelStatus.get();
            } else {
                viewModelStatusGet = null;
            }
        } else {
            viewModelStatusGet = null;
        }

        // purchaseTextGet is only read when bit 0x800 or 0x3000 is set; otherwise it keeps its
        // null start value, and the badge description is then not written.
        if ((dirtyFlags & 0x3800L) != 0) {
            ObservableField<String> viewModelPurchaseText;
            if (viewModel != null) {
                viewModelPurchaseText = viewModel.purchaseText;
            } else {
                viewModelPurchaseText = null;
            }
            updateRegistration(11, viewModelPurchaseText);
            if (viewModelPurchaseText != null) {
                viewModelPurchaseTextGet = viewModelPurchaseText.get();
            }
        }
    } else {
        viewModelTitleGet = null;
        titleMargin = 0.0F;
        countTextDescription = null;
        titleTextDescription = null;
        viewModelCheckedGet = false;
        viewModelOnCheckClick = null;
        viewModelTimeTextVisibility = 0;
        durationTextDescription = null;
        titleTextColor = 0;
        viewModelStatusGet = null;
        viewModelPriceTextGet = null;
        viewModelTitle = null;
        viewModelTimeTextGet = null;
    }

    String coverImageUncheckedDescription;
    String coverImageDescription;
    // If only checked changed, the title section was skipped and left viewModelTitle null, so the
    // title is fetched and registered again here.
    if ((dirtyFlags & 0xc000L) != 0) {
        if (viewModel != null) {
            viewModelTitle = viewModel.titleText;
        }
        updateRegistration(5, viewModelTitle);
        if (viewModelTitle != null) {
            viewModelTitleGet = viewModelTitle.get();
        }
        // Only the description matching the derived bit is built; the other stays null.
        coverImageUncheckedDescription = (dirtyFlags & 0x4000L) != 0
            ? coverImage.getResources().getString(R.string.album_download_unchecked_desc, viewModelTitleGet)
            : null;
        coverImageDescription = (dirtyFlags & 0x8000L) != 0
            ? coverImage.getResources().getString(R.string.album_download_checked_desc, viewModelTitleGet)
            : null;
    } else {
        coverImageDescription = null;
        coverImageUncheckedDescription = null;
    }

    // A checked row keeps the checked description; an unchecked row takes the unchecked one.
    if ((dirtyFlags & 0x3220L) != 0) {
        if (!viewModelCheckedGet) {
            coverImageDescription = coverImageUncheckedDescription;
        }
    } else {
        coverImageDescription = null;
    }

    // The version check keeps setContentDescription from running below API level 4, where View
    // lacks it; the same guard appears on each description below.
    if ((dirtyFlags & 0x3220L) != 0 && getBuildSdkInt() >= 4) {
        coverImage.setContentDescription(coverImageDescription);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(coverImage, viewModelCheckIconGet);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
        // The clickable flag comes from checkVisible, so the cover accepts taps only while the
        // check control is shown.
        ViewBindingAdapter.setOnClick(coverImage, viewModelOnCheckClick, viewModelCheckGet);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
        TextViewBindingAdapter.setText(countText, viewModelTimeTextGet);
        countText.setVisibility(viewModelTimeTextVisibility);
        if (getBuildSdkInt() >= 4) {
            countText.setContentDescription(countTextDescription);
        }
    }
    if ((dirtyFlags & 0x3400L) != 0) {
        TextViewBindingAdapter.setText(subtitleText, viewModelStatusGet);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
        // The download icon is drawn at the left of the status text.
        TextViewBindingAdapter.setDrawableLeft(subtitleText, viewModelDownloadIconGet);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
        subtitleText.setVisibility(viewModelIsDownloadingVisibility);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
        TextViewBindingAdapter.setText(durationText, viewModelPriceTextGet);
        durationText.setVisibility(viewModelPriceTextVisibility);
        if (getBuildSdkInt() >= 4) {
            durationText.setContentDescription(durationTextDescription);
        }
    }
    if ((dirtyFlags & 0x3008L) != 0) {
        LayoutBindingAdapter.setMarginRight(titleText, titleMargin);
        ImageViewBindingAdapter.setImageDrawable(badgeImage, viewModelPurchaseIconGet);
        badgeImage.setVisibility(viewModelPurchaseIconVisibility);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
        titleText.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
        TextViewBindingAdapter.setText(titleText, viewModelTitleGet);
        if (getBuildSdkInt() >= 4) {
            titleText.setContentDescription(titleTextDescription);
        }
    }
    // The row listener only changes with the model, so it is set only on a new model or full
    // rebind; the 0x3001 section always ran in that case and filled viewModelOnCheckClick.
    if ((dirtyFlags & 0x3000L) != 0) {
        rootLayout.setOnClickListener(viewModelOnCheckClick);
    }
    // The purchase text becomes the badge's spoken description rather than visible text.
    if ((dirtyFlags & 0x3800L) != 0 && getBuildSdkInt() >= 4) {
        badgeImage.setContentDescription(viewModelPurchaseTextGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {
    /**
     * The model whose onCheckClick receives the click; replaced on every bind that has a model.
     */
    private ShowItemViewModel value;
    public OnClickListenerImpl setValue(ShowItemViewModel value) {
        this.value = value;
        // Returning null for a null model lets the binding clear the listeners instead of
        // installing one with nothing to call.
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        // value is non-null here, because this instance is only handed to a view after setValue
        // got a non-null model.
        this.value.onCheckClick(arg0);
    }
  }
}
