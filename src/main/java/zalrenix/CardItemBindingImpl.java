/*
 * Binds a CategoryItemViewModel3 to a card layout whose only live binding is a click listener on
 * one image. The constructor maps the layout's views into a five-slot array, hands three of them
 * to the base class and keeps the root and the clickable image, then calls invalidateAll so the
 * first pass runs. setModel and invalidateAll only record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and attaches or removes the
 * listener.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class CardItemBindingImpl extends CardItemBinding3 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, and the constructor casts those same indexes:
    // slots 2 to 4 become the card, image and tips views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardview, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.tips, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ImageView actionImage;
  // listeners
  private ItemClickListener clickListener;

  /**
   * Bit 0x1 marks a new model and 0x2 a full invalidation. Starting at -1 keeps hasPendingBindings
   * true until the constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionImage = (ImageView) bindings[1];
    this.actionImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (24 == variableId) {
      setModel((CategoryItemViewModel3) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable CategoryItemViewModel3 model) {
    this.model = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemClickListener modelItemClickListener = null;
    CategoryItemViewModel3 model = this.model;
    // Example: a fresh binding given a model holds 0x2 | 0x1 = 0x3, so the listener is created or
    // reused and pointed at the model. With a null model the listener stays null and the image's
    // click handler is removed.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      if (clickListener == null) {
        clickListener = new ItemClickListener();
      }
      modelItemClickListener = clickListener.setValue(model);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionImage.setOnClickListener(modelItemClickListener);
    }
  }

  // Listener Stub Implementations
  public static class ItemClickListener implements View.OnClickListener {
    private CategoryItemViewModel3 value;

    public ItemClickListener setValue(CategoryItemViewModel3 value) {
      this.value = value;
      // Returning null for a null model lets executeBindings pass the result straight to
      // setOnClickListener, which clears the handler rather than attaching one with no model.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onCategoryClick(arg0);
    }
  }
}
