/*
 * Binds a grid item layout to a HeroesListViewModel: the item's observable title goes into the
 * title text and its heroAdapter into the grid. Setting the item, or a change of the title, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then reads the current values and
 * updates only the views whose bits are set. The title is watched through observed-field slot 0,
 * which updateRegistration moves to whichever title object the current item holds.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.common.widget.CustomGridView;

public class ItemGridBindingImpl extends ItemGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null: every view in the three slots is found through its binding tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Count 1 reserves one observed-field slot, which holds item.title.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (CustomGridView) bindings[2]
        );
    this.titleText.setTag(null);
    this.gridView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves only the 0x4 full-rebind bit set, replacing the all-ones start value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      setItem((HeroesListViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HeroesListViewModel item) {
    this.item = item;
    synchronized(this) {
      // Bit 0x2 marks a new item, and it falls in both the title mask and the adapter mask of
      // executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the title field registered in executeBindings. Other slots are not watched.
        return onTitleChanged((ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<java.lang.CharSequence> Item, int fieldId) {
    // fieldId 0 means the field's whole value changed. Returning true makes the base binding
    // request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change made during this pass sets new
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.CharSequence titleTextJavaLangObjectNull = null;
    java.lang.CharSequence itemTitleGet = null;
    HeroesAdapter itemHeroAdapter = null;
    HeroesListViewModel item = this.item;
    ObservableField<java.lang.CharSequence> itemTitle = null;

    // 0x7 covers title, item and full rebind, so any pending bit re-reads the values. A null item
    // leaves both the title and the adapter null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (item != null) {
            // read item.title
            itemTitle = item.title;
        }
      // Runs even when the title is null, so the listener moves off a previous item's field or is
      // dropped.
      updateRegistration(0, itemTitle);

        if (itemTitle != null) {
            // read item.title.get()
            itemTitleGet = itemTitle.get();
        }

        if (item != null) {
            // read item.heroAdapter
            itemHeroAdapter = item.heroAdapter;
        }
        titleTextJavaLangObjectNull = (itemTitleGet);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangObjectNull);
    }
    // Example: a title change alone gives flags 0x1, and 0x1 & 0x7 updates the text. But 0x1 & 0x6
    // is 0, so the grid keeps its adapter. A new item gives 0x2, which updates both views.
    if ((dirtyFlags & 0x6L) != 0) {

      this.gridView.setAdapter(itemHeroAdapter);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item.title
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
