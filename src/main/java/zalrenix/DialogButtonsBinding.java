/*
 * Binds a dialog's button panel to a DialogButtonsModel. Each of the model's eleven observable
 * fields, the model reference and a full-rebind request each own one bit in a dirty mask.
 * executeBindings then pushes into five buttons, two text views, two containers and four dividers
 * only the values whose bits are set. Changes reach the mask through setViewModel or through
 * onFieldChange, which routes observable callbacks to one-bit handlers, and both paths end in a
 * rebind request. During binding, empty text hides the matching button, and divider and container
 * visibility come from combinations of the texts, title, message and showCheckbox flag.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

/**
 * The buttons, buttonContainer, titleText and subtitleText are inherited fields filled through the
 * super constructor; the containers and dividers below exist only in this class.
 */
public class DialogButtonsBinding extends ActionButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables stay null, so mapBindings is given no include entries and no id-only view
    // entries to resolve.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout containerTop;
  @NonNull
  private final android.widget.LinearLayout containerBottom;
  @NonNull
  private final android.view.View dividerA;
  @NonNull
  private final android.view.View dividerB;
  @NonNull
  private final android.view.View dividerC;
  @NonNull
  private final android.view.View dividerD;
  // listeners
  private DialogButtonsBinding.FirstClickListener mFirstClickListener;
  private DialogButtonsBinding.SecondClickListener mSecondClickListener;
  private DialogButtonsBinding.ThirdClickListener mThirdClickListener;
  private DialogButtonsBinding.FourthClickListener mFourthClickListener;
  private DialogButtonsBinding.FifthClickListener mFifthClickListener;
  /**
   * Bits 0x1 through 0x400 mark local observable slots 0 to 10, 0x800 marks the model reference
   * and 0x1000 marks a full rebind, all guarded by this. The field starts with every bit set, but
   * the constructor's invalidateAll overwrites that with 0x1000.
   */
  private long mDirtyFlags = -1L;

  public DialogButtonsBinding(
    @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 14 is the number of view slots mapBindings fills; each index from 0 to 13 is taken by
      // exactly one view in the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 11 reserves one observable registration slot for each local field id 0 to 10 used in
      // executeBindings. The casts must follow ActionButtonsBinding's parameter order, because
      // each array index belongs to one specific view.
      super(bindingComponent, root, 11
      , (android.widget.Button) bindings[9]
      , (android.widget.Button) bindings[11]
      , (android.widget.Button) bindings[13]
      , (android.widget.Button) bindings[5]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.Button) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Each bound view's tag is cleared once its reference has been taken from the array.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    this.buttonContainer.setTag(null);
    this.containerTop = (android.widget.LinearLayout) bindings[0];
    this.containerTop.setTag(null);
    this.containerBottom = (android.widget.LinearLayout) bindings[10];
    this.containerBottom.setTag(null);
    this.dividerA = (android.view.View) bindings[12];
    this.dividerA.setTag(null);
    this.dividerB = (android.view.View) bindings[4];
    this.dividerB.setTag(null);
    this.dividerC = (android.view.View) bindings[6];
    this.dividerC.setTag(null);
    this.dividerD = (android.view.View) bindings[8];
    this.dividerD.setTag(null);
    this.fifthButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // setRootTag ties the root view to this binding before invalidateAll schedules the first full
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      // This assigns rather than ORs: 0x1000 alone is enough, because every mask that gates a view
      // update in executeBindings includes that bit, so every value and view is recomputed.
      synchronized(this) {
              mDirtyFlags = 0x1000L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit counts as pending, including a lone 0x800 from setViewModel or 0x1000 from
          // invalidateAll.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // 24 is the variable id used for the model. Any other id returns false, so the caller can tell
    // that the variable does not belong to this binding.
    if (24 == variableId) {
        setViewModel((DialogButtonsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DialogButtonsModel ViewModel) {
      // The reference is replaced before bit 0x800 is marked. Every update mask except the
      // one-time 0x1000 block contains 0x800, so a new model, or null, refreshes all texts,
      // listeners and observable registrations.
      this.viewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      // Observers of this binding are told about id 24 before the rebind is requested.
      notifyPropertyChanged(24);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, whatever the handler is called. Slot 0
    // is tertiaryText, 1 title, 2 textSize, 3 marginLeft, 4 quaternaryText, 5 primaryText, 6
    // messageMaxLines, 7 quinaryText, 8 showCheckbox, 9 secondaryText and 10 message. An unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onPrimaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 1 :
        return onSecondaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 2 :
        return onFirstIntChanged((ObservableInt) object, fieldId);
      case 3 :
        return onSecondIntChanged((ObservableInt) object, fieldId);
      case 4 :
        return onTertiaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 5 :
        return onQuaternaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 6 :
        return onThirdIntChanged((ObservableInt) object, fieldId);
      case 7 :
        return onQuinaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 8 :
        return onFlagChanged((ObservableBoolean) object, fieldId);
      case 9 :
        return onSenaryTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 10 :
        return onSeptenaryTextChanged((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 (tertiaryText) sets bit 0x1, but only when fieldId is 0; any other field id returns
   * false and leaves the flags untouched. The handlers below follow the same pattern, with the bit
   * doubling for each slot.
   */
  private boolean onPrimaryTextChanged(ObservableField<CharSequence> PrimaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1, the model's title, sets 0x2.
   */
  private boolean onSecondaryTextChanged(ObservableField<CharSequence> SecondaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, textSize, sets 0x4.
   */
  private boolean onFirstIntChanged(ObservableInt FirstInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, marginLeft, sets 0x8.
   */
  private boolean onSecondIntChanged(ObservableInt SecondInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, quaternaryText, sets 0x10.
   */
  private boolean onTertiaryTextChanged(ObservableField<CharSequence> TertiaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, primaryText, sets 0x20.
   */
  private boolean onQuaternaryTextChanged(ObservableField<CharSequence> QuaternaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6, messageMaxLines, sets 0x40.
   */
  private boolean onThirdIntChanged(ObservableInt ThirdInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7, quinaryText, sets 0x80.
   */
  private boolean onQuinaryTextChanged(ObservableField<CharSequence> QuinaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8, showCheckbox, sets 0x100.
   */
  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9, secondaryText, sets 0x200.
   */
  private boolean onSenaryTextChanged(ObservableField<CharSequence> SenaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10, message, sets 0x400.
   */
  private boolean onSeptenaryTextChanged(ObservableField<CharSequence> SeptenaryText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a field change arriving while views
      // are being updated sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Locals start at neutral values. With a null model every text stays null, every int stays 0
    // and showCheckbox stays false, which hides each text button and the button container.
    ObservableField<CharSequence> viewModelTertiaryText = null;
    int tertiaryTextVisibility = 0;
    float titleTextPaddingBottom = 0.0F;
    FirstClickListener firstClickListener = null;
    int primaryTextVisibility = 0;
    int marginLeft = 0;
    int titleVisibility = 0;
    int messageVisibility = 0;
    boolean showCheckbox = false;
    int buttonContainerVisibility = 0;
    SecondClickListener secondClickListener = null;
    ThirdClickListener thirdClickListener = null;
    int quaternaryTextVisibility = 0;
    int textSize = 0;
    FourthClickListener fourthClickListener = null;
    DialogButtonsModel viewModel = this.viewModel;
    boolean quaternaryTextEmpty = false;
    float titleTextPaddingTop = 0.0F;
    int messageMaxLines = 0;
    int secondaryTextVisibility = 0;
    boolean hasMessage = false;
    CharSequence message = null;
    boolean hasTertiaryText = false;
    boolean quinaryTextEmpty = false;
    int quinaryTextVisibility = 0;
    FifthClickListener fifthClickListener = null;
    CharSequence tertiaryText;
    boolean hasTitle;
    CharSequence title;
    CharSequence primaryText;
    CharSequence quinaryText;
    ObservableField<CharSequence> viewModelQuaternaryText;
    CharSequence quaternaryText;
    ObservableField<CharSequence> viewModelSecondaryText;
    CharSequence secondaryText;
    ObservableField<CharSequence> viewModelMessage;
    ObservableBoolean viewModelShowCheckbox;

    // bits above 0x1fff mark which side of a conditional expression has to be evaluated
    if ((dirtyFlags & 0x1fffL) != 0L) {
        // 0x1a01 combines tertiaryText (0x1), secondaryText (0x200), the model and full rebind.
        // tertiaryText is therefore read even when only secondaryText changed, because dividerC
        // depends on both.
        if ((dirtyFlags & 0x1a01L) != 0L) {
            if (viewModel != null) {
                viewModelTertiaryText = viewModel.tertiaryText;
            }
            // Registering slot 0 on the current observable sends its later changes back through
            // onFieldChange as localFieldId 0; with a null model the slot is registered with null.
            updateRegistration(0, viewModelTertiaryText);
            if (viewModelTertiaryText != null) {
                tertiaryText = viewModelTertiaryText.get();
            } else {
                tertiaryText = null;
            }
            boolean tertiaryTextEmpty = TextUtils.isEmpty(tertiaryText);
            if ((dirtyFlags & 0x1801L) != 0L) {
                if (tertiaryTextEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // fifthButton's visibility is computed only when tertiaryText itself, the model or a
            // full rebind is dirty. A pass triggered only by secondaryText leaves it at 0 and also
            // skips the fifthButton update at the end.
            if ((dirtyFlags & 0x1801L) != 0L) {
                tertiaryTextVisibility = tertiaryTextEmpty ? View.GONE : View.VISIBLE;
            }
            hasTertiaryText = !tertiaryTextEmpty;
            // 0x800000000 records an empty tertiaryText, which later makes the code read
            // secondaryText to decide dividerC.
            if ((dirtyFlags & 0x1a01L) != 0L) {
                if (hasTertiaryText) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            tertiaryText = null;
        }
        // 0x1d02 adds message (0x400) and showCheckbox (0x100) to the title's own bits, because
        // dividerB depends on all three. 0x1802 limits the padding and visibility work to the
        // title's own changes.
        if ((dirtyFlags & 0x1d02L) != 0L) {
            ObservableField<CharSequence> viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            } else {
                viewModelTitle = null;
            }
            updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                title = viewModelTitle.get();
            } else {
                title = null;
            }
            hasTitle = !TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x10000L | 0x1000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x800000L | 0x20000000000L;
                }
            }
            // 0x20000000 marks a missing title, which tells a later step to read showCheckbox as
            // the fallback for titleOrCheckbox.
            if ((dirtyFlags & 0x1d02L) != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                // A title such as "Delete?" gives VISIBLE, the with-padding bottom dimension and a
                // top padding of 0. An empty or null title gives GONE and the two no-title
                // dimensions; getDimension returns pixel values.
                titleTextPaddingBottom = hasTitle
                        ? this.titleText.getResources().getDimension(R.dimen.common_dialog_with_padding_bottom)
                        : this.titleText.getResources().getDimension(R.dimen.common_dialog_with_no_title_padding_bottom);
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                titleTextPaddingTop = hasTitle ? 0.0F
                        : this.titleText.getResources().getDimension(R.dimen.common_dialog_with_no_title_padding_top);
            }
        } else {
            hasTitle = false;
            title = null;
        }
        // Each cached listener is pointed at the current model and handed back by setValue; each
        // instance is created at most once per binding.
        if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
            if (mFirstClickListener == null) {
                mFirstClickListener = new FirstClickListener();
            }
            firstClickListener = mFirstClickListener.setValue(viewModel);
            if (mSecondClickListener == null) {
                mSecondClickListener = new SecondClickListener();
            }
            secondClickListener = mSecondClickListener.setValue(viewModel);
            if (mThirdClickListener == null) {
                mThirdClickListener = new ThirdClickListener();
            }
            thirdClickListener = mThirdClickListener.setValue(viewModel);
            if (mFourthClickListener == null) {
                mFourthClickListener = new FourthClickListener();
            }
            fourthClickListener = mFourthClickListener.setValue(viewModel);
            if (mFifthClickListener == null) {
                mFifthClickListener = new FifthClickListener();
            }
            fifthClickListener = mFifthClickListener.setValue(viewModel);
        }
        // Slot 2, textSize, is applied to titleText below; a null observable leaves it at 0.
        if ((dirtyFlags & 0x1804L) != 0L) {
            ObservableInt viewModelTextSize;
            if (viewModel != null) {
                viewModelTextSize = viewModel.textSize;
            } else {
                viewModelTextSize = null;
            }
            updateRegistration(2, viewModelTextSize);
            if (viewModelTextSize != null) {
                textSize = viewModelTextSize.get();
            }
        }
        // Slot 3, marginLeft, later becomes both the left and right padding of titleText.
        if ((dirtyFlags & 0x1808L) != 0L) {
            ObservableInt viewModelMarginLeft;
            if (viewModel != null) {
                viewModelMarginLeft = viewModel.marginLeft;
            } else {
                viewModelMarginLeft = null;
            }
            updateRegistration(3, viewModelMarginLeft);
            if (viewModelMarginLeft != null) {
                marginLeft = viewModelMarginLeft.get();
            }
        }
        // Slot 4, quaternaryText, is shown on thirdButton. quaternaryTextEmpty is declared outside
        // this block because containerBottom and dividerA also use it.
        if ((dirtyFlags & 0x1810L) != 0L) {
            if (viewModel != null) {
                viewModelQuaternaryText = viewModel.quaternaryText;
            } else {
                viewModelQuaternaryText = null;
            }
            updateRegistration(4, viewModelQuaternaryText);
            if (viewModelQuaternaryText != null) {
                quaternaryText = viewModelQuaternaryText.get();
            } else {
                quaternaryText = null;
            }
            quaternaryTextEmpty = TextUtils.isEmpty(quaternaryText);
            if ((dirtyFlags & 0x1810L) != 0L) {
                if (quaternaryTextEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            quaternaryTextVisibility = quaternaryTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            quaternaryText = null;
            viewModelQuaternaryText = null;
        }
        // Slot 5, primaryText, is shown on fourthButton.
        if ((dirtyFlags & 0x1820L) != 0L) {
            ObservableField<CharSequence> viewModelPrimaryText;
            if (viewModel != null) {
                viewModelPrimaryText = viewModel.primaryText;
            } else {
                viewModelPrimaryText = null;
            }
            updateRegistration(5, viewModelPrimaryText);
            if (viewModelPrimaryText != null) {
                primaryText = viewModelPrimaryText.get();
            } else {
                primaryText = null;
            }
            boolean primaryTextEmpty = TextUtils.isEmpty(primaryText);
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (primaryTextEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            primaryTextVisibility = primaryTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            primaryText = null;
        }
        // Slot 6, messageMaxLines, is applied to titleText, which displays the message.
        if ((dirtyFlags & 0x1840L) != 0L) {
            ObservableInt viewModelMessageMaxLines;
            if (viewModel != null) {
                viewModelMessageMaxLines = viewModel.messageMaxLines;
            } else {
                viewModelMessageMaxLines = null;
            }
            updateRegistration(6, viewModelMessageMaxLines);
            if (viewModelMessageMaxLines != null) {
                messageMaxLines = viewModelMessageMaxLines.get();
            }
        }
        // 0x1890 reads quinaryText also when only quaternaryText changed, because the bottom
        // container and dividerA combine both texts. secondButton's own visibility needs only
        // 0x1880.
        if ((dirtyFlags & 0x1890L) != 0L) {
            ObservableField<CharSequence> viewModelQuinaryText;
            if (viewModel != null) {
                viewModelQuinaryText = viewModel.quinaryText;
            } else {
                viewModelQuinaryText = null;
            }
            updateRegistration(7, viewModelQuinaryText);
            if (viewModelQuinaryText != null) {
                quinaryText = viewModelQuinaryText.get();
            } else {
                quinaryText = null;
            }
            quinaryTextEmpty = TextUtils.isEmpty(quinaryText);
            if ((dirtyFlags & 0x1890L) != 0L) {
                if (quinaryTextEmpty) {
                    dirtyFlags |= 0x10000000000L | 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L | 0x20000000000000L;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                if (quinaryTextEmpty) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                quinaryTextVisibility = quinaryTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                quinaryTextVisibility = 0;
            }
        } else {
            quinaryTextVisibility = 0;
            quinaryTextEmpty = false;
            quinaryText = null;
        }
        // Slot 8, showCheckbox. buttonContainerVisibility is fixed here, before the local
        // showCheckbox is reused further down for titleOrCheckbox and the subtitle style.
        if ((dirtyFlags & 0x1900L) != 0L) {
            if (viewModel != null) {
                viewModelShowCheckbox = viewModel.showCheckbox;
            } else {
                viewModelShowCheckbox = null;
            }
            updateRegistration(8, viewModelShowCheckbox);
            if (viewModelShowCheckbox != null) {
                showCheckbox = viewModelShowCheckbox.get();
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                if (showCheckbox) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            buttonContainerVisibility = showCheckbox ? View.VISIBLE : View.GONE;
        } else {
            viewModelShowCheckbox = null;
            buttonContainerVisibility = 0;
        }
        // Slot 9, secondaryText, is shown on firstButton, and its visibility is also given to
        // dividerD.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            if (viewModel != null) {
                viewModelSecondaryText = viewModel.secondaryText;
            } else {
                viewModelSecondaryText = null;
            }
            updateRegistration(9, viewModelSecondaryText);
            if (viewModelSecondaryText != null) {
                secondaryText = viewModelSecondaryText.get();
            } else {
                secondaryText = null;
            }
            boolean secondaryTextEmpty = TextUtils.isEmpty(secondaryText);
            if ((dirtyFlags & 0x1a00L) != 0L) {
                if (secondaryTextEmpty) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            secondaryTextVisibility = secondaryTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            viewModelSecondaryText = null;
            secondaryTextVisibility = 0;
            secondaryText = null;
        }
        // 0x1d00 reads the message whenever it, showCheckbox or the model changes, because the
        // subtitle's style depends on message or showCheckbox. The message's own text and
        // visibility need only 0x1c00.
        if ((dirtyFlags & 0x1d00L) != 0L) {
            if (viewModel != null) {
                viewModelMessage = viewModel.message;
            } else {
                viewModelMessage = null;
            }
            updateRegistration(10, viewModelMessage);
            if (viewModelMessage != null) {
                message = viewModelMessage.get();
            } else {
                message = null;
            }
            boolean messageEmpty = TextUtils.isEmpty(message);
            if ((dirtyFlags & 0x1c00L) != 0L) {
                if (messageEmpty) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                messageVisibility = messageEmpty ? View.GONE : View.VISIBLE;
            } else {
                messageVisibility = 0;
            }
            hasMessage = !messageEmpty;
            // 0x80000000000000 marks an empty message, so showCheckbox is read later as its
            // fallback.
            if ((dirtyFlags & 0x1d00L) != 0L) {
                if (hasMessage) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        } else {
            viewModelMessage = null;
        }
    } else {
        // With no slot, model or rebind bit set, every later update block is skipped as well,
        // since each view-update mask lies within 0x1fff.
        viewModelMessage = null;
        tertiaryText = null;
        viewModelSecondaryText = null;
        quaternaryText = null;
        viewModelShowCheckbox = null;
        viewModelQuaternaryText = null;
        hasTitle = false;
        quinaryText = null;
        title = null;
        secondaryText = null;
        primaryText = null;
    }

    // Runs when the quinary step set either of these branch bits. It re-reads quaternaryText so
    // that quaternaryTextEmpty is current for the containerBottom and dividerA decisions below.
    if ((dirtyFlags & 0x20010000000000L) != 0L) {
        if (viewModel != null) {
            viewModelQuaternaryText = viewModel.quaternaryText;
        }
        updateRegistration(4, viewModelQuaternaryText);
        if (viewModelQuaternaryText != null) {
            quaternaryText = viewModelQuaternaryText.get();
        }
        quaternaryTextEmpty = TextUtils.isEmpty(quaternaryText);
        if ((dirtyFlags & 0x1810L) != 0L) {
            if (quaternaryTextEmpty) {
                dirtyFlags |= 0x4000000000L;
            } else {
                dirtyFlags |= 0x2000000000L;
            }
        }
    }
    // Runs only when there is no title. showCheckbox is read here so titleOrCheckbox can fall back
    // to it, even in a pass that skipped slot 8's block, such as one triggered only by a title
    // change.
    if ((dirtyFlags & 0x20000000L) != 0L) {
        if (viewModel != null) {
            viewModelShowCheckbox = viewModel.showCheckbox;
        }
        updateRegistration(8, viewModelShowCheckbox);
        if (viewModelShowCheckbox != null) {
            showCheckbox = viewModelShowCheckbox.get();
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            if (showCheckbox) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
        }
    }
    boolean secondaryOrTertiaryText;
    // Runs only when tertiaryText is empty. secondaryText is read so dividerC can fall back to it.
    if ((dirtyFlags & 0x800000000L) != 0L) {
        if (viewModel != null) {
            viewModelSecondaryText = viewModel.secondaryText;
        }
        updateRegistration(9, viewModelSecondaryText);
        if (viewModelSecondaryText != null) {
            secondaryText = viewModelSecondaryText.get();
        }
        boolean secondaryTextEmpty = TextUtils.isEmpty(secondaryText);
        if ((dirtyFlags & 0x1a00L) != 0L) {
            if (secondaryTextEmpty) {
                dirtyFlags |= 0x100000000000L;
            } else {
                dirtyFlags |= 0x80000000000L;
            }
        }
        secondaryOrTertiaryText = !secondaryTextEmpty;
    } else {
        secondaryOrTertiaryText = false;
    }
    boolean titleOrCheckbox;
    // titleOrCheckbox is hasTitle or showCheckbox. When it is false, bit 0x2000000000000 asks for
    // the message to be read as the last fallback for dividerB.
    if ((dirtyFlags & 0x1d02L) != 0L) {
        if (hasTitle) {
            titleOrCheckbox = true;
        } else {
            titleOrCheckbox = showCheckbox;
        }
        if ((dirtyFlags & 0x1d02L) != 0L) {
            if (titleOrCheckbox) {
                dirtyFlags |= 0x4000000000000L;
            } else {
                dirtyFlags |= 0x2000000000000L;
            }
        }
    } else {
        titleOrCheckbox = false;
    }
    int dividerCVisibility;
    // dividerC is VISIBLE when tertiaryText or secondaryText is non-empty. With an empty tertiary
    // text and a secondary text of "Cancel" it is VISIBLE; with both empty it is GONE.
    if ((dirtyFlags & 0x1a01L) != 0L) {
        if (hasTertiaryText) {
            secondaryOrTertiaryText = true;
        }
        if ((dirtyFlags & 0x1a01L) != 0L) {
            if (secondaryOrTertiaryText) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        }
        dividerCVisibility = secondaryOrTertiaryText ? View.VISIBLE : View.GONE;
    } else {
        dividerCVisibility = 0;
    }
    int containerBottomVisibility;
    int dividerAVisibility;
    // bothTextsEmpty is true when quinaryText and quaternaryText are both empty, and then
    // containerBottom is hidden. quaternaryTextEmpty is then widened to mean that either text is
    // empty, so dividerA shows only when both are present. With quinaryText "Later" and an empty
    // quaternaryText, containerBottom is VISIBLE and dividerA is GONE.
    if ((dirtyFlags & 0x1890L) != 0L) {
        boolean bothTextsEmpty;
        if (quinaryTextEmpty) {
            bothTextsEmpty = quaternaryTextEmpty;
        } else {
            bothTextsEmpty = false;
        }
        if (quinaryTextEmpty) {
            quaternaryTextEmpty = true;
        }
        if ((dirtyFlags & 0x1890L) != 0L) {
            if (bothTextsEmpty) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        }
        if ((dirtyFlags & 0x1890L) != 0L) {
            if (quaternaryTextEmpty) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
        containerBottomVisibility = bothTextsEmpty ? View.GONE : View.VISIBLE;
        dividerAVisibility = quaternaryTextEmpty ? View.GONE : View.VISIBLE;
    } else {
        containerBottomVisibility = 0;
        dividerAVisibility = 0;
    }
    // Runs only when there is neither a title nor showCheckbox; it reads the message so dividerB
    // can still show for a message alone.
    if ((dirtyFlags & 0x2000000000000L) != 0L) {
        if (viewModel != null) {
            viewModelMessage = viewModel.message;
        }
        updateRegistration(10, viewModelMessage);
        if (viewModelMessage != null) {
            message = viewModelMessage.get();
        }
        boolean messageEmpty = TextUtils.isEmpty(message);
        if ((dirtyFlags & 0x1c00L) != 0L) {
            if (messageEmpty) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
        }
        hasMessage = !messageEmpty;
        if ((dirtyFlags & 0x1d00L) != 0L) {
            if (hasMessage) {
                dirtyFlags |= 0x100000000000000L;
            } else {
                dirtyFlags |= 0x80000000000000L;
            }
        }
    }
    int dividerBVisibility;
    // dividerB is VISIBLE when there is a title, showCheckbox is set or the message is non-empty.
    if ((dirtyFlags & 0x1d02L) != 0L) {
        boolean showDividerB;
        if (titleOrCheckbox) {
            showDividerB = true;
        } else {
            showDividerB = hasMessage;
        }
        if ((dirtyFlags & 0x1d02L) != 0L) {
            if (showDividerB) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        }
        dividerBVisibility = showDividerB ? View.VISIBLE : View.GONE;
    } else {
        dividerBVisibility = 0;
    }
    // Runs for an empty message and reads showCheckbox as the fallback that the subtitle style
    // uses next.
    if ((dirtyFlags & 0x80000000000000L) != 0L) {
        if (viewModel != null) {
            viewModelShowCheckbox = viewModel.showCheckbox;
        }
        updateRegistration(8, viewModelShowCheckbox);
        if (viewModelShowCheckbox != null) {
            showCheckbox = viewModelShowCheckbox.get();
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            if (showCheckbox) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
        }
    }
    float subtitlePaddingBottom;
    float subtitleTextSize;
    float subtitlePaddingTop;
    // The reused showCheckbox becomes hasMessage or showCheckbox. When true, subtitleText gets the
    // l1 text size and the title paddings; otherwise it gets the l2 size and the no-message
    // paddings.
    if ((dirtyFlags & 0x1d00L) != 0L) {
        if (hasMessage) {
            showCheckbox = true;
        }
        if ((dirtyFlags & 0x1d00L) != 0L) {
            if (showCheckbox) {
                dirtyFlags |= 0x400000000000L | 0x1000000000000L | 0x400000000000000L;
            } else {
                dirtyFlags |= 0x200000000000L | 0x800000000000L | 0x200000000000000L;
            }
        }
        subtitlePaddingBottom = showCheckbox
                ? this.subtitleText.getResources().getDimension(R.dimen.common_dialog_title_padding_bottom)
                : this.subtitleText.getResources().getDimension(R.dimen.common_dialog_with_no_msg_padding_bottom);
        subtitleTextSize = showCheckbox
                ? this.subtitleText.getResources().getDimension(R.dimen.skin_textsize_l1)
                : this.subtitleText.getResources().getDimension(R.dimen.skin_textsize_l2);
        subtitlePaddingTop = showCheckbox
                ? this.subtitleText.getResources().getDimension(R.dimen.common_dialog_title_padding_top)
                : this.subtitleText.getResources().getDimension(R.dimen.common_dialog_with_no_msg_padding_top);
    } else {
        subtitlePaddingTop = 0.0F;
        subtitleTextSize = 0.0F;
        subtitlePaddingBottom = 0.0F;
    }

    // Listener class names do not follow button names; each button acts as the text it shows says:
    // firstButton onSecondaryClick, secondButton onQuinaryClick, thirdButton onQuaternaryClick,
    // fourthButton onPrimaryClick and fifthButton onTertiaryClick. With a null viewModel all five
    // listener locals stay null, so every button's listener is cleared.
    if ((dirtyFlags & 0x1800L) != 0L) {
        // This runs only under 0x1800, that is on a model change or a full rebind; observable
        // field changes never replace listeners.
        this.firstButton.setOnClickListener(fifthClickListener);
        this.secondButton.setOnClickListener(fourthClickListener);
        this.thirdButton.setOnClickListener(thirdClickListener);
        this.fourthButton.setOnClickListener(firstClickListener);
        this.fifthButton.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x1a00L) != 0L) {
        // firstButton and dividerD share secondaryText's visibility, so the divider disappears
        // together with the button.
        TextViewBindingAdapter.setText(this.firstButton, secondaryText);
        this.firstButton.setVisibility(secondaryTextVisibility);
        this.dividerD.setVisibility(secondaryTextVisibility);
    }
    if ((dirtyFlags & 0x1880L) != 0L) {
        TextViewBindingAdapter.setText(this.secondButton, quinaryText);
        this.secondButton.setVisibility(quinaryTextVisibility);
    }
    if ((dirtyFlags & 0x1810L) != 0L) {
        TextViewBindingAdapter.setText(this.thirdButton, quaternaryText);
        this.thirdButton.setVisibility(quaternaryTextVisibility);
    }
    if ((dirtyFlags & 0x1820L) != 0L) {
        TextViewBindingAdapter.setText(this.fourthButton, primaryText);
        this.fourthButton.setVisibility(primaryTextVisibility);
    }
    if ((dirtyFlags & 0x1900L) != 0L) {
        // buttonContainer follows the showCheckbox flag alone, read before that local was reused.
        this.buttonContainer.setVisibility(buttonContainerVisibility);
    }
    if ((dirtyFlags & 0x1890L) != 0L) {
        this.containerBottom.setVisibility(containerBottomVisibility);
        this.dividerA.setVisibility(dividerAVisibility);
    }
    if ((dirtyFlags & 0x1d02L) != 0L) {
        this.dividerB.setVisibility(dividerBVisibility);
    }
    if ((dirtyFlags & 0x1a01L) != 0L) {
        this.dividerC.setVisibility(dividerCVisibility);
    }
    if ((dirtyFlags & 0x1801L) != 0L) {
        TextViewBindingAdapter.setText(this.fifthButton, tertiaryText);
        this.fifthButton.setVisibility(tertiaryTextVisibility);
    }
    if ((dirtyFlags & 0x1840L) != 0L) {
        // titleText receives the message's max lines, text, text size and side padding, while
        // subtitleText receives the title. With a null model, maxLines becomes 0.
        this.titleText.setMaxLines(messageMaxLines);
    }
    if ((dirtyFlags & 0x1808L) != 0L) {
        // The same marginLeft value pads both sides of titleText equally.
        ViewBindingAdapter.setPaddingLeft(this.titleText, marginLeft);
        ViewBindingAdapter.setPaddingRight(this.titleText, marginLeft);
    }
    if ((dirtyFlags & 0x1c00L) != 0L) {
        TextViewBindingAdapter.setText(this.titleText, message);
        this.titleText.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0L) {
        // With a null model or a null observable, a text size of 0 is applied.
        TextViewBindingAdapter.setTextSize(this.titleText, textSize);
    }
    if ((dirtyFlags & 0x1802L) != 0L) {
        // titleText's vertical padding is chosen by whether a title exists for subtitleText, so
        // both views are updated in the same 0x1802 step.
        ViewBindingAdapter.setPaddingBottom(this.titleText, titleTextPaddingBottom);
        ViewBindingAdapter.setPaddingTop(this.titleText, titleTextPaddingTop);
        TextViewBindingAdapter.setText(this.subtitleText, title);
        this.subtitleText.setVisibility(titleVisibility);
    }
    // 0x1000 is set only by invalidateAll, so this setup runs on the first pass and after each
    // full invalidation.
    if ((dirtyFlags & 0x1000L) != 0L) {
        this.titleText.setMovementMethod(SpanLinkMovementMethod.create());
        // These setters must come after setMovementMethod, because TextView.setMovementMethod
        // turns focusable, clickable and long-clickable back on when a movement method is set.
        this.titleText.setClickable(false);
        this.titleText.setFocusable(false);
        this.titleText.setLongClickable(false);
    }
    if ((dirtyFlags & 0x1d00L) != 0L) {
        // Size and paddings come from the values chosen above. The 0.0F defaults are never
        // applied, because this block is skipped whenever 0x1d00 is unset.
        TextViewBindingAdapter.setTextSize(this.subtitleText, subtitleTextSize);
        ViewBindingAdapter.setPaddingBottom(this.subtitleText, subtitlePaddingBottom);
        ViewBindingAdapter.setPaddingTop(this.subtitleText, subtitlePaddingTop);
    }
  }
  // Listener Stub Implementations
  public static class FifthClickListener implements android.view.View.OnClickListener {
      private DialogButtonsModel value;
      /**
       * Returns null for a null model, so the button ends up with no listener at all and onClick
       * never runs against a null value; otherwise returns this for reuse.
       */
      public FifthClickListener setValue(DialogButtonsModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // value is whatever the last setValue stored; this instance is installed only while that
          // value is non-null.
          this.value.onSecondaryClick(arg0);
      }
  }
  public static class FourthClickListener implements android.view.View.OnClickListener {
      private DialogButtonsModel value;
      /**
       * As with the other listeners, a null model yields null so the button's listener is cleared.
       */
      public FourthClickListener setValue(DialogButtonsModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onQuinaryClick(arg0);
      }
  }
  public static class ThirdClickListener implements android.view.View.OnClickListener {
      private DialogButtonsModel value;
      /**
       * Returns null for a null model, otherwise this same cached instance.
       */
      public ThirdClickListener setValue(DialogButtonsModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onQuaternaryClick(arg0);
      }
  }
  public static class SecondClickListener implements android.view.View.OnClickListener {
      private DialogButtonsModel value;
      /**
       * Returns null for a null model, otherwise this same cached instance.
       */
      public SecondClickListener setValue(DialogButtonsModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onTertiaryClick(arg0);
      }
  }
  public static class FirstClickListener implements android.view.View.OnClickListener {
      private DialogButtonsModel value;
      /**
       * Returns null for a null model, otherwise this same cached instance.
       */
      public FirstClickListener setValue(DialogButtonsModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onPrimaryClick(arg0);
      }
  }
}
