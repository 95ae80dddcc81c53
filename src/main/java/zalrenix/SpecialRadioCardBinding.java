/*
 * Fills a card from a ProfileAlbumViewModel. The cover view loads the cover URL and gets a
 * drawable decorator, the title shows the album name and the subtitle shows the update text. Each
 * of the four observable fields has its own slot and dirty bit, so a change to one field rebinds
 * only its own view. setItem or invalidateAll rebinds all four.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class SpecialRadioCardBinding extends CardItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indices 4 and 5 are found by view id rather than by tag, and the constructor passes them on
    // as footer and badge; their tags are never cleared.
    sViewsWithIds.put(R.id.special_radio_image, 4);
    sViewsWithIds.put(R.id.special_radio, 5);
  }
  /**
   * The title is held here because the base class has no field for it.
   */
  @NonNull
  private final TextView title;
  /**
   * Bits: 0x1 cover URL, 0x2 album name, 0x4 update text, 0x8 cover drawable, 0x10 new item, 0x20
   * full rebind.
   */
  private long mDirtyFlags = -1L;

  public SpecialRadioCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SpecialRadioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are four observable slots, one per item field. The six views come from mapBindings,
    // with the root container at index 0.
    super(bindingComponent, root, 4
        , (AsyncImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[4]
        );
    this.cover.setTag(null);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    this.container.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // invalidate all pending bindings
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 24 is handled, and it is taken as the item; any other id returns false and changes
    // nothing.
    if (24 == variableId) {
      setItem((ProfileAlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProfileAlbumViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x10 is part of all four field masks, so the next pass rereads every field of the new
      // item and moves the registrations over to it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the updateRegistration calls in executeBindings: 0 is the cover URL, 1 the
    // album name, 2 the update text and 3 the cover drawable. The unchecked casts rely on this
    // mapping.
    switch (localFieldId) {
      case 0 :
        return onCoverUrlChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onCoverImageChanged((ObservableField<DrawableTransformation>) object, fieldId);
    }
    return false;
  }
  private boolean onCoverUrlChanged(ObservableField<String> ViewModelCoverUrl, int fieldId) {
    // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the field
    // dirty; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> ViewModelAlbumName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> ViewModelUpdateText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onCoverImageChanged(ObservableField<DrawableTransformation> ViewModelCoverDrawable, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under the lock means changes made during binding set fresh
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    // field item
    ProfileAlbumViewModel item = this.item;
    // field item.albumName
    ObservableField<String> itemAlbumName = null;
    // field item.coverDrawable.get()
    DrawableTransformation itemCoverDrawableGet = null;
    // field item.updateText.get()
    String itemUpdateTextGet = null;
    // field item.albumName.get()
    String itemAlbumNameGet = null;
    // field item.updateText
    ObservableField<String> itemUpdateText = null;
    // field item.coverUrl
    ObservableField<String> itemCoverUrl = null;
    // field item.coverUrl.get()
    String itemCoverUrlGet = null;
    // field item.coverDrawable
    ObservableField<DrawableTransformation> itemCoverDrawable = null;

    // Example: only the album name changes, so dirtyFlags is 0x2. 0x2 & 0x32 is nonzero, so the
    // name is reread and the title set. 0x31, 0x34 and 0x38 each give zero, so the cover and the
    // subtitle keep their values.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
          if (item != null) {
              // read item.coverUrl
              itemCoverUrl = item.coverUrl;
          }
          // This is registered even when null, so a previous item's URL field stops being
          // observed; the URL then stays null.
          updateRegistration(0, itemCoverUrl);
          if (itemCoverUrl != null) {
              // read item.coverUrl.get()
              itemCoverUrlGet = itemCoverUrl.get();
          }
      }
      if ((dirtyFlags & 0x32L) != 0) {
          if (item != null) {
              // read item.albumName
              itemAlbumName = item.albumName;
          }
          updateRegistration(1, itemAlbumName);
          if (itemAlbumName != null) {
              // read item.albumName.get()
              itemAlbumNameGet = itemAlbumName.get();
          }
      }
      if ((dirtyFlags & 0x34L) != 0) {
          if (item != null) {
              // read item.updateText
              itemUpdateText = item.updateText;
          }
          updateRegistration(2, itemUpdateText);
          if (itemUpdateText != null) {
              // read item.updateText.get()
              itemUpdateTextGet = itemUpdateText.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {
          if (item != null) {
              // read item.coverDrawable
              itemCoverDrawable = item.coverDrawable;
          }
          updateRegistration(3, itemCoverDrawable);
          if (itemCoverDrawable != null) {
              // read item.coverDrawable.get()
              itemCoverDrawableGet = itemCoverDrawable.get();
          }
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // When both run, as they do for a new item, the decorator is bound before the URL load
        // starts.
        AsyncImageViewBindings.bindDecorator(this.cover, itemCoverDrawableGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        AsyncImageViewBindings.bindLoad(this.cover, itemCoverUrlGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // A null item or field sets null text on the title; the subtitle below behaves the same
        // way.
        TextViewBindingAdapter.setText(this.title, itemAlbumNameGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, itemUpdateTextGet);
    }
  }
}
