/*
 * Binds an UpdatedAlbumItem to a list row and forwards clicks on the author, the cover and the
 * whole row to UpdatedAlbumViewModel. The item exposes six LiveData strings that the binding
 * observes as local fields 0–5. Their callbacks, the two setters and invalidateAll only set bits,
 * and executeBindings recomputes and writes just the views whose bits are set. The three click
 * listeners are ClickHandler instances that call back into onItemClick with their index, which
 * reads the current view model and item at click time.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.mine.updated.UpdatedAlbumViewModel;

public class UpdatedAlbumItemBindingImpl extends UpdatedAlbumItemBinding implements ClickHandler.ClickCallback {

  @Nullable
  private static final IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The divider carries no binding tag, so it is located by its id and stored at index 7.
    viewsWithIds.put(R.id.author_time_divider, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout root;
  // listeners
  @Nullable
  private final View.OnClickListener callbackTwo;
  @Nullable
  private final android.view.View.OnClickListener callbackThree;
  @Nullable
  private final android.view.View.OnClickListener callbackOne;

  /**
   * Bits 0x1–0x20 mark the six observed LiveData fields, 0x40 the item, 0x80 the view model and
   * 0x100 a full rebind.
   */
  private long dirtyFlags = -1;
  public UpdatedAlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 root, 1 cover, 2 title, 3 desc, 4 updateTime, 5 author, 6 subtitle, 7
    // divider. The super call casts them in its own parameter order.
    this(bindingComponent, root, mapBindings(
            bindingComponent, root, 8, includes, viewsWithIds));

  }
  private UpdatedAlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
            , (TextView) bindings[5]
            , (AsyncImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
    );
    // The divider is left out here because it was found by id and never had a binding tag.
    this.author.setTag(null);
    this.cover.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.updateTime.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.desc.setTag(null);
    setRootTag(root);
    // Listeners are built once. executeBindings attaches them only on a full rebind (bit 0x100),
    // which happens on the first bind after construction.
    callbackTwo = new ClickHandler(this, 2);
    callbackThree = new ClickHandler(this, 3);
    callbackOne = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 alone falls inside every mask in executeBindings, so all views and listeners are
      // set.
      dirtyFlags = 0x100L;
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
    // 15 and 24 are the ids the two setters report through notifyPropertyChanged; other ids return
    // false.
    if (15 == variableId) {
      setItem((UpdatedAlbumItem) variable);
    }
    else if (24 == variableId) {
      setViewModel((UpdatedAlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UpdatedAlbumItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x40 is in every item-derived mask (0x141 through 0x160), so a new item refreshes
      // every text, the cover and its corner decorator, but not the listeners.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UpdatedAlbumViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x80, so replacing the view model redraws nothing.
      // Because onItemClick reads this.viewModel at click time, the new one takes effect on the
      // next click.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localfieldId, Object object, int fieldId) {
    // Local ids follow the updateLiveDataRegistration calls: 0 album name, 1 owner name, 2 update
    // badge, 3 display text, 4 cover, 5 album display text. Each handler sets the bit 1 << id.
    switch (localfieldId) {
      case 0 :
        return onChangeItemTitle((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeItemAuthor((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeItemSubtitle((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeItemUpdateTime((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeItemDesc((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeItemCount((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemTitle(MutableLiveData<String> ItemTitle, int fieldId) {
    // Field id 0 is the LiveData's whole-value change. Returning true lets the base class schedule
    // the rebind that reads bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemAuthor(MutableLiveData<String> ItemAuthor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemSubtitle(MutableLiveData<String> ItemSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemUpdateTime(MutableLiveData<String> ItemUpdateTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemDesc(MutableLiveData<String> ItemDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemCount(MutableLiveData<String> ItemCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings()  {
    long dirtyFlags = 0;
    // Bits are copied and cleared together under the lock, so any change during this pass leaves
    // new bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UpdatedAlbumItem item = this.item;
    MutableLiveData<java.lang.String> itemAlbumName = null;
    java.lang.String itemAlbumNameGet = null;
    MutableLiveData<java.lang.String> itemOwnerName = null;
    java.lang.String itemOwnerNameGet = null;
    MutableLiveData<java.lang.String> itemUpdateBadge = null;
    java.lang.String itemUpdateBadgeGet = null;
    MutableLiveData<java.lang.String> itemDisplayText = null;
    java.lang.String itemDisplayTextGet = null;
    MutableLiveData<java.lang.String> itemCover = null;
    java.lang.String itemCoverGet = null;
    boolean androidTextTextUtilsIsEmptyItemUpdateBadgeGet = false;
    int androidTextTextUtilsIsEmptyItemUpdateBadgeGetViewGONEViewVISIBLE = 0;
    DrawableTransformation itemCornerRadius = null;
    com.tencent.radio.mine.updated.UpdatedAlbumViewModel viewModel = this.viewModel;
    MutableLiveData<java.lang.String> itemCount = null;
    java.lang.String itemCountGet = null;

    // each block only runs when one of the dirty bits it depends on is set
    if ((dirtyFlags & 0x17fL) != 0) {


      if ((dirtyFlags & 0x141L) != 0) {

        itemAlbumName = null;
        if (item != null) {
          itemAlbumName = item.getAlbumName();
        }
        // Registration follows the current item on each pass. A null item registers null and stops
        // watching the previous item's LiveData.
        updateLiveDataRegistration(0, itemAlbumName);


        if (itemAlbumName != null) {
          itemAlbumNameGet = itemAlbumName.getValue();
        }
      }
      if ((dirtyFlags & 0x142L) != 0) {

        itemOwnerName = null;
        if (item != null) {
          itemOwnerName = item.getOwnerName();
        }
        updateLiveDataRegistration(1, itemOwnerName);


        if (itemOwnerName != null) {
          itemOwnerNameGet = itemOwnerName.getValue();
        }
      }
      if ((dirtyFlags & 0x144L) != 0) {

        itemUpdateBadge = null;
        if (item != null) {
          itemUpdateBadge = item.getUpdateBadge();
        }
        updateLiveDataRegistration(2, itemUpdateBadge);


        if (itemUpdateBadge != null) {
          itemUpdateBadgeGet = itemUpdateBadge.getValue();
        }


        // TextUtils.isEmpty treats null and an empty string alike, so a missing or empty badge
        // hides the description view. For example, an empty badge gives GONE, and any non-empty
        // text gives VISIBLE.
        androidTextTextUtilsIsEmptyItemUpdateBadgeGet = TextUtils.isEmpty(itemUpdateBadgeGet);
        if ((dirtyFlags & 0x144L) != 0) {
          if (androidTextTextUtilsIsEmptyItemUpdateBadgeGet) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }


        androidTextTextUtilsIsEmptyItemUpdateBadgeGetViewGONEViewVISIBLE = androidTextTextUtilsIsEmptyItemUpdateBadgeGet ? android.view.View.GONE : android.view.View.VISIBLE;
      }
      if ((dirtyFlags & 0x148L) != 0) {

        itemDisplayText = null;
        if (item != null) {
          itemDisplayText = item.getDisplayText();
        }
        updateLiveDataRegistration(3, itemDisplayText);


        if (itemDisplayText != null) {
          itemDisplayTextGet = itemDisplayText.getValue();
        }
      }
      if ((dirtyFlags & 0x150L) != 0) {

        itemCover = null;
        if (item != null) {
          itemCover = item.getCover();
        }
        updateLiveDataRegistration(4, itemCover);


        if (itemCover != null) {
          itemCoverGet = itemCover.getValue();
        }
      }
      // The corner decorator is a plain value, not LiveData, so it is reread only for a new item
      // or a full rebind.
      if ((dirtyFlags & 0x140L) != 0) {


        if (item != null) {
          itemCornerRadius = item.getCornerRadius();
        }
      }
      if ((dirtyFlags & 0x160L) != 0) {

        itemCount = null;
        if (item != null) {
          itemCount = item.getAlbumDisplayText();
        }
        updateLiveDataRegistration(5, itemCount);


        if (itemCount != null) {
          itemCountGet = itemCount.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x100L) != 0) {

      this.author.setOnClickListener(callbackOne);
      this.cover.setOnClickListener(callbackTwo);
      this.root.setOnClickListener(callbackThree);
    }
    // Write phase: for example, an owner-name change alone (0x2) matches only mask 0x142 here, so
    // just the author text is reset.
    if ((dirtyFlags & 0x142L) != 0) {

      TextViewBindingAdapter.setText(this.author, itemOwnerNameGet);
    }
    if ((dirtyFlags & 0x140L) != 0) {

      ImageBindingAdapter.bindDecorator(this.cover, itemCornerRadius);
    }
    if ((dirtyFlags & 0x150L) != 0) {

      ImageBindingAdapter.bindLoad(this.cover, itemCoverGet);
    }
    if ((dirtyFlags & 0x141L) != 0) {

      TextViewBindingAdapter.setText(this.title, itemAlbumNameGet);
    }
    if ((dirtyFlags & 0x148L) != 0) {

      TextViewBindingAdapter.setText(this.subtitle, itemDisplayTextGet);
    }
    if ((dirtyFlags & 0x160L) != 0) {

      // updateTime shows the value of getAlbumDisplayText, watched as local field 5.
      TextViewBindingAdapter.setText(this.updateTime, itemCountGet);
    }
    if ((dirtyFlags & 0x144L) != 0) {

      TextViewBindingAdapter.setText(this.desc, itemUpdateBadgeGet);
      this.desc.setVisibility(androidTextTextUtilsIsEmptyItemUpdateBadgeGetViewGONEViewVISIBLE);
    }
  }

  // index is the id each ClickHandler was created with
  @Override
  public final void onItemClick(int index, View view) {
    // Index 1 comes from the author's handler, 2 from the cover's and 3 from the row's. With no
    // view model set the click is dropped, and the item is passed even if it is null.
    switch(index) {
      case 1: {
        UpdatedAlbumItem item = this.item;
        com.tencent.radio.mine.updated.UpdatedAlbumViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onUserClick(view, item);
        }
        break;
      }
      case 2: {
        UpdatedAlbumItem item = this.item;
        com.tencent.radio.mine.updated.UpdatedAlbumViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onAlbumClick(view, item);
        }
        break;
      }
      case 3: {
        UpdatedAlbumItem item = this.item;
        com.tencent.radio.mine.updated.UpdatedAlbumViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onAlbumDetailClick(view, item);
        }
        break;
      }
    }
  }
}
