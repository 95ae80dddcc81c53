/*
 * Binds a comment list item to one model. Three text observables become the title, hot-comment and
 * content texts; an integer sets the content's max lines; and two booleans set the root's and the
 * tertiary view's visibility. Observable callbacks and setViewModel OR bits into mDirtyFlags, and
 * executeBindings consumes them, re-reading and re-registering only the affected observables
 * before updating the views. Bits 0x1 to 0x20 are the six observed slots, 0x40 the model variable
 * and 0x80 a full refresh. Root clicks reach the model through a reusable listener, while
 * tertiary-view clicks reach onItemClick through a ClickHandler and call the model's dismiss().
 */
package zalrenix;

import android.view.View;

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

public class GoodCommentItemBinding extends RankListSubItemBinding implements ClickHandler.ClickCallback {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the background RelativeLayout is found by id, landing at index 6; mapBindings locates
    // the others through their layout tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.good_comment_bg_relative_layout, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView arrowIcon;
  @NonNull
  private final android.widget.TextView hotCommentText;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mItemClickCallback;
  private zalrenix.GoodCommentItemBinding.GoodCommentClickListener mClickListener;

  public GoodCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven views in all: 0 rootLayout, 1 arrowIcon, 2, 4 and 5 the superclass text views, 3
    // hotCommentText, and 6 the background layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GoodCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the observable slot count, matching cases 0 to 5 of onFieldChange; the superclass
    // receives views 2, 4, 6 and 5 in that order.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // The background layout at index 6 was found by id, not by tag, so it is the one view not
    // cleared here.
    this.primaryTextView.setTag(null);
    this.secondaryTextView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.arrowIcon = (android.widget.ImageView) bindings[1];
    this.arrowIcon.setTag(null);
    this.hotCommentText = (android.widget.TextView) bindings[3];
    this.hotCommentText.setTag(null);
    this.tertiaryTextView.setTag(null);
    setRootTag(root);
    // listeners
    mItemClickCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask below, so one pass recomputes all views and also applies the skin
        // drawables and the tertiary listener, which run on 0x80 alone.
        mDirtyFlags = 0x80L;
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
    // Only variable id 24 is accepted; any other id returns false.
    if (24 == variableId) {
      setViewModel((GoodCommentVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GoodCommentVM ViewModel) {
    // viewModel is the inherited field read by executeBindings and onItemClick.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every value mask (0xc1 to 0xe0), so a new model re-reads all six
      // observables and rebinds the click listener.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases are the registration slots used in executeBindings: 0 hasBeenShown, 1
    // subTitleText, 2 dismissState, 3 expanded, 4 contentText, 5 titleText. Each handler sets its
    // slot's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeCommentVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeMaxLines((ObservableInt) object, fieldId);
      case 3 :
        return onChangeHotVisible((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeLabel((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentVisible(ObservableBoolean ViewModelHasBeenShown, int fieldId) {
    // Only fieldId 0, the observable's whole-value change, sets a bit and reports that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMaxLines(ObservableInt ViewModelDismissState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHotVisible(ObservableBoolean ViewModelExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<String> ViewModelSubTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLabel(ObservableField<String> ViewModelContentText, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so changes made during this pass trigger
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean commentVmCommentVisibleGet = false;
    String commentVmSubTitle = null;
    String commentVmTitle = null;
    GoodCommentVM commentVm = viewModel;
    int viewModelHasBeenShownViewGone = 0;
    int commentVmDismissStateValue = 0;
    GoodCommentClickListener commentVmClickListenerGetClickEvent = null;
    ObservableBoolean commentVmCommentVisible = null;
    int commentVmExpandedViewVisible = 0;
    ObservableInt commentVmDismissState = null;
    ObservableField<String> commentVmSubTitleText = null;
    ObservableField<String> commentVmContent = null;
    String commentVmContentText = null;
    ObservableBoolean commentVmExpanded = null;
    boolean commentVmExpandedGet = false;
    ObservableField<String> commentVmTitleText = null;

    // 0xff covers every bit a setter, callback or invalidateAll can set, so the reads are skipped
    // only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {

            if (commentVm != null) {
                // read commentVm.commentVisible
                commentVmCommentVisible = commentVm.hasBeenShown;
            }
            // Registering slot 0 subscribes to the current field; a null field drops the earlier
            // subscription.
            updateRegistration(0, commentVmCommentVisible);


            if (commentVmCommentVisible != null) {
                // read commentVm.commentVisible.get()
                commentVmCommentVisibleGet = commentVmCommentVisible.get();
            }
        // Example: hasBeenShown true makes the tertiary view VISIBLE; false, or a null model,
        // makes it GONE.
        if((dirtyFlags & 0xc1L) != 0) {
            if(commentVmCommentVisibleGet) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
            // read commentVm.commentVisible.get() ? View.VISIBLE : View.GONE
            viewModelHasBeenShownViewGone = ((commentVmCommentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (commentVm != null) {
                    // read commentVm.subTitleText
                    commentVmSubTitleText = commentVm.subTitleText;
                }
                updateRegistration(1, commentVmSubTitleText);


                if (commentVmSubTitleText != null) {
                    // read commentVm.subTitleText.get()
                    commentVmSubTitle = commentVmSubTitleText.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (commentVm != null) {
                    // read commentVm.dismissState
                    commentVmDismissState = commentVm.dismissState;
                }
                // dismissState's int is applied directly as secondaryTextView's max lines.
                updateRegistration(2, commentVmDismissState);


                if (commentVmDismissState != null) {
                    // read commentVm.dismissState.get()
                    commentVmDismissStateValue = commentVmDismissState.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (commentVm != null) {
                    // read commentVm.expanded
                    commentVmExpanded = commentVm.expanded;
                }
                updateRegistration(3, commentVmExpanded);


                if (commentVmExpanded != null) {
                    // read commentVm.expanded.get()
                    commentVmExpandedGet = commentVmExpanded.get();
                }
            // The root layout's visibility follows expanded: true gives VISIBLE, while false hides
            // the whole item with GONE.
            if((dirtyFlags & 0xc8L) != 0) {
                if(commentVmExpandedGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read commentVm.expanded.get() ? View.VISIBLE : View.GONE
                commentVmExpandedViewVisible = ((commentVmExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (commentVm != null) {
                    // read commentVm.contentText
                    commentVmContent = commentVm.contentText;
                }
                updateRegistration(4, commentVmContent);


                if (commentVmContent != null) {
                    // read commentVm.contentText.get()
                    commentVmContentText = commentVmContent.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (commentVm != null) {
                    // read commentVm.titleText
                    commentVmTitleText = commentVm.titleText;
                }
                updateRegistration(5, commentVmTitleText);


                if (commentVmTitleText != null) {
                    // read commentVm.titleText.get()
                    commentVmTitle = commentVmTitleText.get();
                }
        }
        // The click listener is created once and rebound to the current model; with a null model
        // the root gets a null listener.
        if ((dirtyFlags & 0xc0L) != 0 && commentVm != null) {
                if(mClickListener == null) {
                     mClickListener =  new GoodCommentClickListener();
                }
                commentVmClickListenerGetClickEvent = mClickListener.setValue(commentVm);
        }
    }
        // Each view update uses the same mask as the read that fed it, so no view is reset to a
        // default whose read was skipped.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, commentVmTitle);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.secondaryTextView.setMaxLines(commentVmDismissStateValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, commentVmContentText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.rootLayout.setOnClickListener(commentVmClickListenerGetClickEvent);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                this.rootLayout.setVisibility(commentVmExpandedViewVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The skin drawables and the tertiary click handler depend on no model value, so they
            // are applied only on a full refresh.
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.bg_arrow, R.attr.skinB6));
            TextViewBindingAdapter.setDrawableLeft(this.hotCommentText, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_hot_comment, R.attr.skinT13));
            this.tertiaryTextView.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.hotCommentText, commentVmSubTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.tertiaryTextView.setVisibility(viewModelHasBeenShownViewGone);
        }
    }
    // Listeners
    @Override
    public final void onItemClick(int flag,android.view.View callbackArg_0) {
        // localize variables for thread safety
        GoodCommentVM commentVm = viewModel;
        boolean commentVmJavaLangObjectNull = false;



        // With no model bound, the click does nothing; otherwise the model's dismiss() is called.
        commentVmJavaLangObjectNull = ((commentVm) != (null));
        if (commentVmJavaLangObjectNull) {



            commentVm.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;




    public static class GoodCommentClickListener implements android.view.View.OnClickListener {
        private GoodCommentVM value;
        /**
         * Returning null for a null model gives the root no listener, rather than one with nothing
         * to forward to.
         */
        public GoodCommentClickListener setValue(GoodCommentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored at the last bind.
            this.value.onActionClick(arg0);
        }
    }
}
