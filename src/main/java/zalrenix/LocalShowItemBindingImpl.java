/*
 * Binds a share list row to a ShowShareViewModel. The model's observable title and subtitle fill
 * two text views, the subtitle also sets the description's visibility, and clicks on the icon and
 * on the whole row go to the model. Four dirty bits track the title, the subtitle, the model and a
 * full rebind, and executeBindings tests each group of views against a mask of the bits it depends
 * on. Two listener objects are created once and pointed at the current model on each model change.
 * They come back null when the model is null, so the views lose their listeners.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class LocalShowItemBindingImpl extends LocalShowItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The content area, center area and divider line take slots 4 to 6 by id. Slots 1 to 3
   * (description, title, icon) come from binding tags, and slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.local_show_item_content_area, 4);
    sViewsWithIds.put(R.id.local_show_item_center_area, 5);
    sViewsWithIds.put(R.id.local_show_item_line, 6);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // listeners
  private OnItemClickListener itemClickListener;
  /**
   * Lazily created like itemClickListener and shared across model changes.
   */
  private OnAreaClickListener areaClickListener;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public LocalShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LocalShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Count 2 gives observed-field slot 0 for the title and slot 1 for the subtitle.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.descText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit here because four flags are in use. It lies in every mask
        // checked by executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (24 == variableId) {
      setItem((ShowShareViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ShowShareViewModel item) {
    this.item = item;
    synchronized(this) {
      // 0x4 marks a new model. It falls in all three masks, so the listeners, the title and the
      // subtitle are all refreshed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 for the title and 1 for the subtitle.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onDescChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<java.lang.String> Item, int fieldId) {
    // Bit 0x1 falls only in the 0xd mask, so only the title text is set again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onDescChanged(ObservableField<java.lang.String> Item, int fieldId) {
    // Bit 0x2 falls only in the 0xe mask, so only the description text and its visibility are
    // redone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a change made during this pass for the next one.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    OnItemClickListener itemClickListenerSetItemV = null;
    java.lang.String itemTitleGet = null;
    OnAreaClickListener areaClickListenerSetItemV = null;
    ShowShareViewModel item = this.item;
    java.lang.String itemSubtitleGet = null;
    ObservableField<java.lang.String> itemTitle = null;
    ObservableField<java.lang.String> itemSubtitle = null;
    int itemSubtitleEmptyToGoneInt2Int4Int0 = 0;
      // Example: a subtitle change gives 0x2. 0x2 & 0xd and 0x2 & 0xc are both 0, but 0x2 & 0xe is
      // 2, so only the subtitle is re-read and the description redrawn.
      if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {

            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
          // Registers even a null title, so the listener moves off the previous model's field or
          // is dropped.
          updateRegistration(0, itemTitle);

            if (itemTitle != null) {
                // read item.title.get()
                itemTitleGet = itemTitle.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // setItem returns the listener itself, so the icon keeps the same object across
            // models. With a null model the local stays null.
            if (item != null) {
                // read item::setItem
                itemClickListenerSetItemV = ((itemClickListener == null) ? (itemClickListener = new OnItemClickListener()) : itemClickListener).setItem(item);
            }


            // Same pattern for the row listener, which is pointed at the current model.
            if (item != null) {
                // read item::setItem
                areaClickListenerSetItemV = ((areaClickListener == null) ? (areaClickListener = new OnAreaClickListener()) : areaClickListener).setItem(item);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (item != null) {
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
            }
          // Moves the slot-1 listener to the current subtitle field, or drops it.
          updateRegistration(1, itemSubtitle);

            if (itemSubtitle != null) {
                // read item.subtitle.get()
                itemSubtitleGet = itemSubtitle.get();
            }
          // read BindingUtils.emptyToGone(item.subtitle.get())
          itemSubtitleEmptyToGoneInt2Int4Int0 = BindingUtils.emptyToGone(itemSubtitleGet);
        }
    }
      if ((dirtyFlags & 0xcL) != 0) {

        // An icon click reaches onShareClicked and a row click reaches onPlayClicked. Both views
        // get a null listener when the model is null.
        this.icon.setOnClickListener(itemClickListenerSetItemV);
        this.rootLayout.setOnClickListener(areaClickListenerSetItemV);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.descText, itemSubtitleGet);
        this.descText.setVisibility(itemSubtitleEmptyToGoneInt2Int4Int0);
      }
      if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
      }
  }
  // Listener Stub Implementations
  public static class OnItemClickListener implements android.view.View.OnClickListener{
    private ShowShareViewModel value;
    /**
     * Returns null for a null model, so the view is given no listener and onClick is never reached
     * with an empty value.
     */
    public OnItemClickListener setItem(ShowShareViewModel value) {
      this.value = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The clicked view is passed straight through to the model.
      this.value.onShareClicked(arg0); 
    }
  }
  public static class OnAreaClickListener implements android.view.View.OnClickListener{
    private ShowShareViewModel value;
    /**
     * Same rule as OnItemClickListener.setItem: a null model yields no listener.
     */
    public OnAreaClickListener setItem(ShowShareViewModel value) {
      this.value = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onPlayClicked(arg0); 
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item.title
      flag 1 (0x2L): item.subtitle
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
