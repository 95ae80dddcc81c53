/*
 * Fills four text views of the pay retain dialog from ObservableField strings on a
 * PayRetainDialogViewModel and routes three clicks back to it. Bits 0x1 to 0x8 mark the four
 * observed fields (local slots 0 to 3), 0x10 a new model and 0x20 a full refresh. onFieldChange
 * and setViewModel set bits and request a rebind. executeBindings takes the bits under the lock,
 * re-reads only the fields whose masks match, moves its listeners onto the observables it read and
 * pushes the text. The click handlers are created once and read the current model when tapped.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class PayRetainDialogBindingImpl extends PayRetainDialogBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.space, 6);
    viewIdMap.put(R.id.btn_panel, 7);
    viewIdMap.put(R.id.space1, 8);
  }
  @Nullable
  private final View.OnClickListener secondClickListener;
  @Nullable
  private final View.OnClickListener thirdClickListener;
  @Nullable
  private final View.OnClickListener firstClickListener;
  private long dirtyFlags = -1;

  public PayRetainDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine views are collected; index 0 is the root content panel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }

  private PayRetainDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one per observable slot used with updateRegistration in executeBindings.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (ImageButton) bindings[5]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.closeButton.setTag(null);
    this.contentPanel.setTag(null);
    this.messageText.setTag(null);
    this.confirmText.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    // listeners
    secondClickListener = new ClickHandler(this, 2);
    thirdClickListener = new ClickHandler(this, 3);
    firstClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings includes 0x20, so this one bit makes every value be
        // re-read and the listeners be attached.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the model's variable id; other ids return false so the caller knows this binding does
    // not take them.
    if (24 == variableId) {
      setViewModel((PayRetainDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PayRetainDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateRegistration: 0 cancel text, 1 title text, 2 ok
    // text, 3 content text, whatever the helper names say.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeContent((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeFooter((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> TitleObject, int fieldId) {
    // fieldId 0 is the whole-value notification an ObservableField sends on set; any other id
    // returns false and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<String> SubtitleObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContent(ObservableField<String> ContentObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(ObservableField<String> FooterObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock so that changes arriving mid-pass are kept for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelCancelTextGet = null;
    java.lang.String viewModelSubtitleGet = null;
    java.lang.String viewModelOkTextGet = null;
    ObservableField<java.lang.String> viewModelCancelText = null;
    ObservableField<java.lang.String> viewModelOnStart4 = null;
    ObservableField<java.lang.String> viewModelOkText = null;
    java.lang.String viewModelContentTextGet = null;
    PayRetainDialogViewModel viewModel = this.viewModel;
    ObservableField<java.lang.String> viewModelContentText = null;

    // 0x3f covers all six bits, so an empty snapshot skips every read.
    if ((dirtyFlags & 0x3fL) != 0) {

            // Each block runs when its own field bit, the model bit 0x10 or the full-refresh bit
            // 0x20 is set. Example: a new cancel text sets only 0x1, so only this block runs, only
            // the title view is updated, and the other three text views are left untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cancelText
                        viewModelCancelText = viewModel.getCancelText();
                    }
                    // Moves slot 0's listener onto the observable just read and drops any listener
                    // on a previous model's field; with a null model the value is null and
                    // observation stops.
                    updateRegistration(0, viewModelCancelText);

                    if (viewModelCancelText != null) {
                        // read viewModel.cancelText.get()
                        viewModelCancelTextGet = viewModelCancelText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onStart4()
                        viewModelOnStart4 = viewModel.getTitleText();
                    }
                    updateRegistration(1, viewModelOnStart4);

                    if (viewModelOnStart4 != null) {
                        // read viewModel.onStart4().get()
                        viewModelSubtitleGet = viewModelOnStart4.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.okText
                        viewModelOkText = viewModel.getOkText();
                    }
                    updateRegistration(2, viewModelOkText);

                    if (viewModelOkText != null) {
                        // read viewModel.okText.get()
                        viewModelOkTextGet = viewModelOkText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentText
                        viewModelContentText = viewModel.getContentText();
                    }
                    updateRegistration(3, viewModelContentText);

                    if (viewModelContentText != null) {
                        // read viewModel.contentText.get()
                        viewModelContentTextGet = viewModelContentText.get();
                    }
            }
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // The cancel text value goes to the title view; a null model or field passes null text.
        TextViewBindingAdapter.setText(this.titleText, viewModelCancelTextGet);
    }
    // The listeners read the model only at click time, so they are attached once on a full refresh
    // and not on model changes.
    if ((dirtyFlags & 0x20L) != 0) {
        this.titleText.setOnClickListener(firstClickListener);
        this.closeButton.setOnClickListener(thirdClickListener);
        this.confirmText.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, viewModelContentTextGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.confirmText, viewModelOkTextGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The hint view shows the value read from getTitleText through slot 1.
        TextViewBindingAdapter.setText(this.hintText, viewModelSubtitleGet);
    }
  }
  @Override
  public final void onItemClick(int index, View v) {
      boolean tmp1 = false;
      PayRetainDialogViewModel tmp2;
      switch(index) {
          case 1:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.onCancelClick();
              }
              break;
          case 2:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.onOkClick();
              }
              break;
          case 3:
              tmp2 = this.viewModel;
              tmp1 = (tmp2 == null ? false : true);
              if (tmp1) {
                  tmp2.onCloseClick();
              }
              break;
          default:
      }
  }
}
