/*
 * Binds a dialog view model's observable texts, sizes and loading flag onto the dialog's title,
 * message, hint, four buttons, loading frame and dividers, and routes clicks back into the model.
 * Observable changes and setViewModel only set bits in a shared dirty mask under the object's lock
 * and ask for a rebind. executeBindings later snapshots and clears that mask, reads only the
 * fields its bits cover and writes only the views they affect. Bits 0x1 to 0x200 stand for the ten
 * registered observables, 0x400 for a new view model and 0x800 for a full invalidate. Divider
 * visibility and message styling combine several fields, so some fields are read late, only when
 * an earlier empty-or-not result leaves the outcome open.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class DialogContentBinding extends DialogBaseBinding {
  
  /**
   * With no included layouts and no id map, mapBindings finds the 14 views only through their
   * binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  
  /**
   * Each click listener is created on the first bind that has a view model and is then reused,
   * re-pointed at whichever model is current.
   */
  private FirstClickListener mFirstClickListener;
  private SecondClickListener mSecondClickListener;
  private ThirdClickListener mThirdClickListener;
  private FourthClickListener mFourthClickListener;
  private FifthClickListener mFifthClickListener;
  /**
   * Bit mask of pending work, read and written only inside synchronized(this); starting at -1
   * marks every bit dirty until the constructor's invalidateAll replaces it with 0x800.
   */
  private long mDirtyFlags = -1L;
  /**
   * Root layout plus the views only this binding touches: the button row, and four dividers whose
   * visibility follows which texts are present.
   */
  private final LinearLayout mContainer;
  private final LinearLayout mButtonsLayout;
  private final View mDividerOne;
  private final View mDividerTwo;
  private final View mDividerThree;
  private final View mDividerFour;
  
  public DialogContentBinding(@Nullable DataBindingComponent params, @NonNull View view) {
    // 14 is the number of view slots mapBindings fills from the inflated tree; the private
    // constructor reads views out of that array by index.
    this(params, view, mapBindings(params, view, 14, sIncludes, sViewsWithIds));
  }
  private DialogContentBinding(DataBindingComponent params, View view, Object[] bindings) {
    // 10 is the count of observable slots, matching registration ids 0 to 9 used in onFieldChange
    // and executeBindings; the buttons, loading frame and text views are handed to the base class
    // by array index.
    super(params, view, 10
        , (Button) bindings[9]
        , (Button) bindings[11]
        , (Button) bindings[13]
        , (Button) bindings[5]
        , (FrameLayout) bindings[3]
        , (Button) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clearing the tags removes the binding markers mapBindings matched on, so the bound views
    // carry no leftover tag.
    this.fourthButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.firstButton.setTag(null);
    this.loadingView.setTag(null);
    this.mContainer = (LinearLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mButtonsLayout = (LinearLayout) bindings[10];
    this.mButtonsLayout.setTag(null);
    this.mDividerOne = (View) bindings[12];
    this.mDividerOne.setTag(null);
    this.mDividerTwo = (View) bindings[4];
    this.mDividerTwo.setTag(null);
    this.mDividerThree = (View) bindings[6];
    this.mDividerThree.setTag(null);
    this.mDividerFour = (View) bindings[8];
    this.mDividerFour.setTag(null);
    this.titleView.setTag(null);
    this.hintView.setTag(null);
    this.messageView.setTag(null);
    // The root is tagged so the binding can be found again from the view, then a full bind is
    // scheduled.
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces the mask instead of ORing into it: 0x800 alone is enough because every view-writing
    // block in executeBindings tests a mask that includes it.
    synchronized(this) {
            mDirtyFlags = 0x800L;
    }
    requestRebind();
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
    // 39 is the only variable id this binding accepts; any other id returns false so the caller
    // knows it was not handled.
    if (39 == variableId) {
      setViewModel((DialogViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DialogViewModel2 ViewModel) {
    // The new model's observables are not registered here; executeBindings re-reads every field
    // under bit 0x400 and moves each registration to the new object through updateRegistration.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<CharSequence>) object, fieldId);
      case 1 :
        return onMessageChanged((ObservableField<CharSequence>) object, fieldId);
      case 2 :
        return onTextSizeChanged((ObservableInt) object, fieldId);
      case 3 :
        return onButtonTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 4 :
        return onSubtitleChanged((ObservableField<CharSequence>) object, fieldId);
      case 5 :
        return onMaxLinesChanged((ObservableInt) object, fieldId);
      case 6 :
        return onNegativeTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 7 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
      case 8 :
        return onPositiveTextChanged((ObservableField<CharSequence>) object, fieldId);
      case 9 :
        return onHintChanged((ObservableField<CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<CharSequence> ViewModelTitle, int fieldId) {
    // Only fieldId 0, the whole-object change id, marks the bit; notifications for any other
    // property id return false. The nine handlers below follow the same rule for their own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMessageChanged(ObservableField<CharSequence> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTextSizeChanged(ObservableInt ViewModelTextSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onButtonTextChanged(ObservableField<CharSequence> ViewModelButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<CharSequence> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onMaxLinesChanged(ObservableInt ViewModelMaxLines, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onNegativeTextChanged(ObservableField<CharSequence> ViewModelNegativeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onPositiveTextChanged(ObservableField<CharSequence> ViewModelPositiveText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onHintChanged(ObservableField<CharSequence> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking the mask and zeroing it in one locked step means a change arriving while views are
    // being written sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what a null view model produces: texts stay null, so every text-driven
    // view is set GONE, and the loading frame is hidden because loading stays false.
    ObservableField<CharSequence> viewModelTitle = null;
    int titleVisibility = 0;
    float hintPaddingBottom = 0;
    FirstClickListener firstListener = null;
    int subtitleVisibility = 0;
    int messageVisibility = 0;
    int hintVisibility = 0;
    boolean loading = false;
    int loadingVisibility = 0;
    SecondClickListener secondListener = null;
    ThirdClickListener thirdListener = null;
    int buttonTextVisibility = 0;
    int textSize = 0;
    FourthClickListener fourthListener = null;
    DialogViewModel2 viewModel = mViewModel;
    boolean buttonTextEmpty = false;
    float hintPaddingTop = 0;
    int maxLines = 0;
    int positiveTextVisibility = 0;
    boolean hintNotEmpty = false;
    CharSequence hint = null;
    boolean titleNotEmpty = false;
    boolean negativeTextEmpty = false;
    int negativeTextVisibility = 0;
    FifthClickListener fifthListener = null;
    ObservableField<CharSequence> viewModelHint = null;
    CharSequence title = null;
    boolean messageNotEmpty = false;
    CharSequence message = null;
    CharSequence subtitle = null;
    CharSequence negativeText = null;
    ObservableField<CharSequence> viewModelButtonText = null;
    CharSequence buttonText = null;
    ObservableField<CharSequence> viewModelPositiveText = null;
    CharSequence positiveText = null;
    ObservableBoolean viewModelLoading = null;

    // Any of bits 0x1 to 0x800 enters this section; each block below re-reads one field when its
    // own bit, 0x400 or 0x800 is set, or a bit of a field it is combined with.
    if ((dirtyFlags & 0xfffL) != 0) {

        // 0xd01 also covers positive-text changes (0x100), because the third divider combines
        // title and positive text, so the title is re-read then too.
        if ((dirtyFlags & 0xd01L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            // updateRegistration moves slot 0's listener onto the current observable, or drops it
            // when the model is null, before the value is read.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                title = viewModelTitle.get();
            }
            boolean titleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 0xc01L) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            }
            titleNotEmpty = !titleEmpty;
            // An empty title sets 0x400000000, which later triggers the positive-text read for the
            // third divider; a non-empty title decides that divider alone.
            if ((dirtyFlags & 0xd01L) != 0) {
                if (titleNotEmpty) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }

        // 0xe82 adds hint (0x200) and loading (0x80) to the message bit because the second divider
        // combines message, loading and hint.
        if ((dirtyFlags & 0xe82L) != 0) {
            ObservableField<CharSequence> viewModelMessage = null;
            if (viewModel != null) {
                viewModelMessage = viewModel.message;
            }
            updateRegistration(1, viewModelMessage);
            if (viewModelMessage != null) {
                message = viewModelMessage.get();
            }
            messageNotEmpty = !TextUtils.isEmpty(message);
            if ((dirtyFlags & 0xc02L) != 0) {
                if (messageNotEmpty) {
                    dirtyFlags |= 0x8000L | 0x800000L | 0x20000000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x400000L | 0x10000000000L;
                }
            }
            // An empty message sets 0x10000000 so loading is fetched further down; a non-empty
            // message already makes messageOrLoading true.
            if ((dirtyFlags & 0xe82L) != 0) {
                if (messageNotEmpty) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Only a message change, new model or full invalidate restyles the hint: with a
            // message it gets the with-padding bottom and zero top padding, without one the
            // no-title bottom and top dimensions.
            if ((dirtyFlags & 0xc02L) != 0) {
                hintPaddingBottom = messageNotEmpty
                        ? hintView.getResources().getDimension(R.dimen.common_dialog_with_padding_bottom)
                        : hintView.getResources().getDimension(R.dimen.common_dialog_with_no_title_padding_bottom);
                messageVisibility = messageNotEmpty ? View.VISIBLE : View.GONE;
                hintPaddingTop = messageNotEmpty ? 0
                        : hintView.getResources().getDimension(R.dimen.common_dialog_with_no_title_padding_top);
            }
        }

        // Without a view model every listener local stays null, so the click handlers are removed
        // from the buttons and the title below.
        if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
            if (mFirstClickListener == null) {
                mFirstClickListener = new FirstClickListener();
            }
            // For a non-null model setViewModel returns the listener itself, so the same instance
            // is attached on every bind.
            firstListener = mFirstClickListener.setViewModel(viewModel);
            if (mSecondClickListener == null) {
                mSecondClickListener = new SecondClickListener();
            }
            secondListener = mSecondClickListener.setViewModel(viewModel);
            if (mThirdClickListener == null) {
                mThirdClickListener = new ThirdClickListener();
            }
            thirdListener = mThirdClickListener.setViewModel(viewModel);
            if (mFourthClickListener == null) {
                mFourthClickListener = new FourthClickListener();
            }
            fourthListener = mFourthClickListener.setViewModel(viewModel);
            if (mFifthClickListener == null) {
                mFifthClickListener = new FifthClickListener();
            }
            fifthListener = mFifthClickListener.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0xc04L) != 0) {
            ObservableInt viewModelTextSize = null;
            if (viewModel != null) {
                viewModelTextSize = viewModel.textSize;
            }
            updateRegistration(2, viewModelTextSize);
            if (viewModelTextSize != null) {
                textSize = viewModelTextSize.get();
            }
        }

        // Button-text emptiness is also needed for the button-row and first-divider results
        // computed later.
        if ((dirtyFlags & 0xc08L) != 0) {
            if (viewModel != null) {
                viewModelButtonText = viewModel.buttonText;
            }
            updateRegistration(3, viewModelButtonText);
            if (viewModelButtonText != null) {
                buttonText = viewModelButtonText.get();
            }
            buttonTextEmpty = TextUtils.isEmpty(buttonText);
            if ((dirtyFlags & 0xc08L) != 0) {
                if (buttonTextEmpty) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            buttonTextVisibility = buttonTextEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc10L) != 0) {
            ObservableField<CharSequence> viewModelSubtitle = null;
            if (viewModel != null) {
                viewModelSubtitle = viewModel.subtitle;
            }
            updateRegistration(4, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                subtitle = viewModelSubtitle.get();
            }
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0xc10L) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xc20L) != 0) {
            ObservableInt viewModelMaxLines = null;
            if (viewModel != null) {
                viewModelMaxLines = viewModel.maxLines;
            }
            updateRegistration(5, viewModelMaxLines);
            if (viewModelMaxLines != null) {
                maxLines = viewModelMaxLines.get();
            }
        }

        // 0xc48 includes the button-text bit 0x8 because the button row and first divider combine
        // negative and button text; the negative button itself is only rewritten under 0xc40.
        if ((dirtyFlags & 0xc48L) != 0) {
            ObservableField<CharSequence> viewModelNegativeText = null;
            if (viewModel != null) {
                viewModelNegativeText = viewModel.negativeText;
            }
            updateRegistration(6, viewModelNegativeText);
            if (viewModelNegativeText != null) {
                negativeText = viewModelNegativeText.get();
            }
            negativeTextEmpty = TextUtils.isEmpty(negativeText);
            // Both branches set a bit inside 0x10008000000000, so button text is re-read below
            // whenever negative text is evaluated.
            if ((dirtyFlags & 0xc48L) != 0) {
                if (negativeTextEmpty) {
                    dirtyFlags |= 0x8000000000L | 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L | 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (negativeTextEmpty) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                negativeTextVisibility = negativeTextEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Runs only under 0xc80, so a loading change refreshes the loading frame here; the message
        // and hint paths fetch loading on their own when their results depend on it.
        if ((dirtyFlags & 0xc80L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateRegistration(7, viewModelLoading);
            if (viewModelLoading != null) {
                loading = viewModelLoading.get();
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        }

        // A title change alone (0x1) does not enter here; the third divider then gets positive
        // text from the late read guarded by bit 0x400000000.
        if ((dirtyFlags & 0xd00L) != 0) {
            if (viewModel != null) {
                viewModelPositiveText = viewModel.positiveText;
            }
            updateRegistration(8, viewModelPositiveText);
            if (viewModelPositiveText != null) {
                positiveText = viewModelPositiveText.get();
            }
            boolean positiveTextEmpty = TextUtils.isEmpty(positiveText);
            if ((dirtyFlags & 0xd00L) != 0) {
                if (positiveTextEmpty) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            positiveTextVisibility = positiveTextEmpty ? View.GONE : View.VISIBLE;
        }

        // 0xe80 also enters on loading changes because message styling combines hint and loading;
        // the hint view's text and visibility are only rewritten under 0xe00.
        if ((dirtyFlags & 0xe80L) != 0) {
            if (viewModel != null) {
                viewModelHint = viewModel.hint;
            }
            updateRegistration(9, viewModelHint);
            if (viewModelHint != null) {
                hint = viewModelHint.get();
            }
            boolean hintEmpty = TextUtils.isEmpty(hint);
            if ((dirtyFlags & 0xe00L) != 0) {
                if (hintEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                hintVisibility = hintEmpty ? View.GONE : View.VISIBLE;
            }
            hintNotEmpty = !hintEmpty;
            // An empty hint sets 0x40000000000000 so loading is fetched later for message styling;
            // a non-empty hint decides it alone.
            if ((dirtyFlags & 0xe80L) != 0) {
                if (hintNotEmpty) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        }
    }

    // Needed when only the negative text changed (0x40): the 0xc08 block was skipped, so without
    // this read buttonTextEmpty would keep its false default when the row and first divider are
    // computed.
    if ((dirtyFlags & 0x10008000000000L) != 0) {
        if (viewModel != null) {
            viewModelButtonText = viewModel.buttonText;
        }
        updateRegistration(3, viewModelButtonText);
        if (viewModelButtonText != null) {
            buttonText = viewModelButtonText.get();
        }
        buttonTextEmpty = TextUtils.isEmpty(buttonText);
        if ((dirtyFlags & 0xc08L) != 0) {
            if (buttonTextEmpty) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
        }
    }

    // Bit 0x10000000 means the message was empty, so messageOrLoading now rests on the loading
    // flag; after a message-only change the 0xc80 block did not run.
    if ((dirtyFlags & 0x10000000L) != 0) {
        if (viewModel != null) {
            viewModelLoading = viewModel.loading;
        }
        updateRegistration(7, viewModelLoading);
        if (viewModelLoading != null) {
            loading = viewModelLoading.get();
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            if (loading) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }
    }

    boolean positiveTextNotEmpty = false;
    // Bit 0x400000000 means the title was empty, so the third divider depends on positive text.
    // Example: empty title and positive text "OK" give positiveTextNotEmpty true and divider three
    // VISIBLE.
    if ((dirtyFlags & 0x400000000L) != 0) {
        if (viewModel != null) {
            viewModelPositiveText = viewModel.positiveText;
        }
        updateRegistration(8, viewModelPositiveText);
        if (viewModelPositiveText != null) {
            positiveText = viewModelPositiveText.get();
        }
        boolean positiveTextEmpty = TextUtils.isEmpty(positiveText);
        if ((dirtyFlags & 0xd00L) != 0) {
            if (positiveTextEmpty) {
                dirtyFlags |= 0x80000000000L;
            } else {
                dirtyFlags |= 0x40000000000L;
            }
        }
        positiveTextNotEmpty = !positiveTextEmpty;
    }

    boolean messageOrLoading = false;
    // With a non-empty message loading may be unread and still false, but messageNotEmpty already
    // makes the result true; a false result sets 0x1000000000000 to bring in the hint.
    if ((dirtyFlags & 0xe82L) != 0) {
        messageOrLoading = messageNotEmpty || loading;
        if ((dirtyFlags & 0xe82L) != 0) {
            if (messageOrLoading) {
                dirtyFlags |= 0x2000000000000L;
            } else {
                dirtyFlags |= 0x1000000000000L;
            }
        }
    }

    int dividerThreeVisibility = 0;
    if ((dirtyFlags & 0xd01L) != 0) {
        boolean titleOrPositiveText = titleNotEmpty || positiveTextNotEmpty;
        if ((dirtyFlags & 0xd01L) != 0) {
            if (titleOrPositiveText) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
        }
        dividerThreeVisibility = titleOrPositiveText ? View.VISIBLE : View.GONE;
    }

    int buttonsLayoutVisibility = 0;
    int dividerOneVisibility = 0;
    if ((dirtyFlags & 0xc48L) != 0) {
        // The row hides only when negative and button texts are both empty; the first divider
        // shows only when both are present. Example: "Cancel" with empty button text keeps the row
        // but hides the divider.
        boolean bothButtonsEmpty = negativeTextEmpty && buttonTextEmpty;
        boolean eitherButtonEmpty = negativeTextEmpty || buttonTextEmpty;
        if ((dirtyFlags & 0xc48L) != 0) {
            if (bothButtonsEmpty) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0xc48L) != 0) {
            if (eitherButtonEmpty) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }
        buttonsLayoutVisibility = bothButtonsEmpty ? View.GONE : View.VISIBLE;
        dividerOneVisibility = eitherButtonEmpty ? View.GONE : View.VISIBLE;
    }

    // Bit 0x1000000000000 means neither message nor loading holds, so divider two now depends on
    // the hint; after a message-only change (0x2) the 0xe80 hint block was skipped, so the hint is
    // fetched here.
    if ((dirtyFlags & 0x1000000000000L) != 0) {
        if (viewModel != null) {
            viewModelHint = viewModel.hint;
        }
        updateRegistration(9, viewModelHint);
        if (viewModelHint != null) {
            hint = viewModelHint.get();
        }
        boolean hintEmpty = TextUtils.isEmpty(hint);
        if ((dirtyFlags & 0xe00L) != 0) {
            if (hintEmpty) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        hintNotEmpty = !hintEmpty;
        if ((dirtyFlags & 0xe80L) != 0) {
            if (hintNotEmpty) {
                dirtyFlags |= 0x80000000000000L;
            } else {
                dirtyFlags |= 0x40000000000000L;
            }
        }
    }

    int dividerTwoVisibility = 0;
    // Example: empty message, loading false and hint "Tip" give messageOrLoading false, then the
    // hint read makes this true and divider two VISIBLE.
    if ((dirtyFlags & 0xe82L) != 0) {
        boolean messageLoadingOrHint = messageOrLoading || hintNotEmpty;
        if ((dirtyFlags & 0xe82L) != 0) {
            if (messageLoadingOrHint) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
        }
        dividerTwoVisibility = messageLoadingOrHint ? View.VISIBLE : View.GONE;
    }

    // Bit 0x40000000000000 means the hint was empty, so message styling depends on loading; after
    // a hint-only change the 0xc80 block did not run, so loading is fetched here.
    if ((dirtyFlags & 0x40000000000000L) != 0) {
        if (viewModel != null) {
            viewModelLoading = viewModel.loading;
        }
        updateRegistration(7, viewModelLoading);
        if (viewModelLoading != null) {
            loading = viewModelLoading.get();
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            if (loading) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }
    }

    float messagePaddingBottom = 0;
    float messageTextSize = 0;
    float messagePaddingTop = 0;
    if ((dirtyFlags & 0xe80L) != 0) {
        // Hint or loading present picks the title-style paddings and the l1 text size for the
        // message view; neither picks the no-message paddings and the l2 size.
        boolean hintOrLoading = hintNotEmpty || loading;
        if ((dirtyFlags & 0xe80L) != 0) {
            if (hintOrLoading) {
                dirtyFlags |= 0x200000000000L | 0x800000000000L | 0x200000000000000L;
            } else {
                dirtyFlags |= 0x100000000000L | 0x400000000000L | 0x100000000000000L;
            }
        }
        messagePaddingBottom = hintOrLoading
                ? messageView.getResources().getDimension(R.dimen.common_dialog_title_padding_bottom)
                : messageView.getResources().getDimension(R.dimen.common_dialog_with_no_msg_padding_bottom);
        messageTextSize = hintOrLoading
                ? messageView.getResources().getDimension(R.dimen.skin_textsize_l1)
                : messageView.getResources().getDimension(R.dimen.skin_textsize_l2);
        messagePaddingTop = hintOrLoading
                ? messageView.getResources().getDimension(R.dimen.common_dialog_title_padding_top)
                : messageView.getResources().getDimension(R.dimen.common_dialog_with_no_msg_padding_top);
    }

    // Listeners are reattached on each new model or full invalidate; the title view takes the
    // fifth listener.
    if ((dirtyFlags & 0xc00L) != 0) {
        this.fourthButton.setOnClickListener(fourthListener);
        this.secondButton.setOnClickListener(secondListener);
        this.thirdButton.setOnClickListener(thirdListener);
        this.firstButton.setOnClickListener(firstListener);
        this.titleView.setOnClickListener(fifthListener);
    }
    // The fourth divider mirrors the positive button's visibility.
    if ((dirtyFlags & 0xd00L) != 0) {
        TextViewBindingAdapter.setText(this.fourthButton, positiveText);
        this.fourthButton.setVisibility(positiveTextVisibility);
        this.mDividerFour.setVisibility(positiveTextVisibility);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        TextViewBindingAdapter.setText(this.secondButton, negativeText);
        this.secondButton.setVisibility(negativeTextVisibility);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        TextViewBindingAdapter.setText(this.thirdButton, buttonText);
        this.thirdButton.setVisibility(buttonTextVisibility);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        // The first button shows the subtitle text.
        TextViewBindingAdapter.setText(this.firstButton, subtitle);
        this.firstButton.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        this.loadingView.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xc48L) != 0) {
        this.mButtonsLayout.setVisibility(buttonsLayoutVisibility);
        this.mDividerOne.setVisibility(dividerOneVisibility);
    }
    if ((dirtyFlags & 0xe82L) != 0) {
        this.mDividerTwo.setVisibility(dividerTwoVisibility);
    }
    if ((dirtyFlags & 0xd01L) != 0) {
        this.mDividerThree.setVisibility(dividerThreeVisibility);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
        this.titleView.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        // A model value of 0 is passed straight through to setMaxLines.
        this.hintView.setMaxLines(maxLines);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        TextViewBindingAdapter.setText(this.hintView, hint);
        this.hintView.setVisibility(hintVisibility);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        // TextViewBindingAdapter.setTextSize applies the size in pixels, so the model's int is
        // taken as a pixel size.
        TextViewBindingAdapter.setTextSize(this.hintView, textSize);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        // Message presence decides the hint's spacing, so these paddings follow the message bit
        // rather than the hint bit.
        ViewBindingAdapter.setPaddingBottom(this.hintView, hintPaddingBottom);
        ViewBindingAdapter.setPaddingTop(this.hintView, hintPaddingTop);
        TextViewBindingAdapter.setText(this.messageView, message);
        this.messageView.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0x800L) != 0) {
        // Only a full invalidate does this: LinkMovementMethod lets links in the hint respond to
        // touches, and since setting a movement method turns clickable, focusable and
        // long-clickable on, the three calls after it turn them back off.
        this.hintView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        this.hintView.setClickable(false);
        this.hintView.setFocusable(false);
        this.hintView.setLongClickable(false);
    }
    if ((dirtyFlags & 0xe80L) != 0) {
        // These sizes come from getDimension, which already returns pixels, matching the pixel
        // unit setTextSize applies.
        TextViewBindingAdapter.setTextSize(this.messageView, messageTextSize);
        ViewBindingAdapter.setPaddingBottom(this.messageView, messagePaddingBottom);
        ViewBindingAdapter.setPaddingTop(this.messageView, messagePaddingTop);
    }
  }
    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener{
        /**
         * onClick calls through this reference; executeBindings attaches the listener only after
         * setViewModel was given a non-null model.
         */
        private DialogViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onFirstClick(arg0); 
        }
        public FirstClickListener setViewModel(DialogViewModel2 value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
    }
    /**
     * Attached to the negative-text button.
     */
    public static class SecondClickListener implements View.OnClickListener{
        private DialogViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onSecondClick(arg0); 
        }
        public SecondClickListener setViewModel(DialogViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to the title view rather than to a button.
     */
    public static class FifthClickListener implements View.OnClickListener{
        private DialogViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onFifthClick(arg0); 
        }
        public FifthClickListener setViewModel(DialogViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to the positive-text button.
     */
    public static class FourthClickListener implements View.OnClickListener{
        private DialogViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onFourthClick(arg0); 
        }
        public FourthClickListener setViewModel(DialogViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Attached to the button that shows the model's buttonText.
     */
    public static class ThirdClickListener implements View.OnClickListener{
        private DialogViewModel2 value;
        @Override
        public void onClick(View arg0) {
            this.value.onThirdClick(arg0); 
        }
        public ThirdClickListener setViewModel(DialogViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
