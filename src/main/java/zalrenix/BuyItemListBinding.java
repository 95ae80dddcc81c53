/*
 * Binds a DownloadQualityViewModel to three included layouts inside a LinearLayout root: a title
 * bar and two voice item rows. setItem or invalidateAll marks a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the panel,
 * high-quality and low-quality states from the item, and pushes them with matching click handlers
 * into the child bindings. The children are contained bindings, so invalidation, pending-binding
 * checks, the lifecycle owner and execution are all forwarded to them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class BuyItemListBinding extends AbstractBuyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Four binding slots: slot 0 is the root, whose layout includes the title bar at slot 1
        // and the two voice item layouts at slots 2 and 3; each string, slot number and layout
        // resource line up by position.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
                new String[]{"radio_buy_item_view_title_bar",
                        "radio_album_voice_item",
                        "radio_album_voice_item"},
                new int[]{
                        1,
                        2,
                        3},
                new int[]{
                        R.layout.radio_buy_item_view_title_bar,
                        R.layout.radio_album_voice_item,
                        R.layout.radio_album_voice_item});
        // No extra views are looked up by id; only the root and the three includes are bound.
        viewIds = null;
    }

    @NonNull
    private final LinearLayout root;
    @Nullable
    private final BuyItemTitleBarBinding titleBar;
    @Nullable
    private final RadioPayDialogBinding firstVoiceItem;
    @Nullable
    private final RadioPayDialogBinding secondVoiceItem;
    /**
     * Both click handlers are created lazily in executeBindings and reused across rebinds. In
     * dirtyFlags, bit 0x1 means the item changed and bit 0x2 means a full invalidation; the -1
     * start value is replaced by invalidateAll in the constructor.
     */
    private BuyItemClickHandler voiceClickHandler;    private BuyTitleClickHandler titleClickHandler;    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing drops an earlier item bit, which loses nothing because
            // executeBindings tests 0x3 and rebuilds everything from the current item either way.
            dirtyFlags = 2;
        }
        // Children are invalidated too, so they redraw even when the states they receive are
        // unchanged.
        titleBar.invalidateAll();
        firstVoiceItem.invalidateAll();
        secondVoiceItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; the children are asked outside it, and
            // any child with pending work makes the whole list pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (firstVoiceItem.hasPendingBindings()) {
            return true;
        }
        if (secondVoiceItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public BuyItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns four entries ordered by the slot numbers declared
        // in includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private BuyItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // setContainedBinding registers each include as a child binding of this one.
        this.titleBar = (BuyItemTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstVoiceItem = (RadioPayDialogBinding) bindings[2];
        setContainedBinding(this.firstVoiceItem);
        this.secondVoiceItem = (RadioPayDialogBinding) bindings[3];
        setContainedBinding(this.secondVoiceItem);
        setRootTag(root);
        // a pending DataBinding update
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is this layout's variable id for item; any other id is refused with false so the
        // caller knows it was not applied.
        if (24 == variableId) {
            setItem((DownloadQualityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DownloadQualityViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Only the item bit is set; observers of this binding then hear about id 24 before the
            // rebind is requested.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is handed to each child so the included layouts share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        firstVoiceItem.setLifecycleOwner(lifecycleOwner);
        secondVoiceItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setItem arriving during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadQualityViewModel item = this.item;
        BuyItemClickHandler highQualityClickListener = null;
        DownloadButtonState itemLowQualityState = null;
        DownloadButtonState itemHighQualityState = null;
        TitleBarViewModel itemTitleBarState = null;
        BuyTitleClickHandler lowQualityClickListener = null;
        // With a null item every value stays null, so the children receive null states and null
        // click listeners.
        if ((dirtyFlags & 0x3) != 0 && item != null) {

                // read item::onHighQualityClick
                highQualityClickListener = ((voiceClickHandler == null) ? (voiceClickHandler = new BuyItemClickHandler()) : voiceClickHandler).bind(item);
                itemLowQualityState = item.getLowQuality();
                itemHighQualityState = item.getHighQuality();
                // read item::onLowQualityClick
                lowQualityClickListener = ((titleClickHandler == null) ? (titleClickHandler = new BuyTitleClickHandler()) : titleClickHandler).bind(item);
                itemTitleBarState = item.getPanel();
        }
        // The high-quality state and its handler go to firstVoiceItem, the low-quality pair to
        // secondVoiceItem, and the panel state to the title bar.
        if ((dirtyFlags & 0x3) != 0) {

            this.titleBar.setItem(itemTitleBarState);
            this.firstVoiceItem.setViewData(itemHighQualityState);
            this.firstVoiceItem.setClickListener(highQualityClickListener);
            this.secondVoiceItem.setViewData(itemLowQualityState);
            this.secondVoiceItem.setClickListener(lowQualityClickListener);
        }
        // Children run their own pending bindings on every pass, even when this binding had no
        // dirty bits, so work queued only on them is still applied.
        executeBindingsOn(titleBar);
        executeBindingsOn(firstVoiceItem);
        executeBindingsOn(secondVoiceItem);
    }

    // Listener Stub Implementations
    public static class BuyTitleClickHandler implements android.view.View.OnClickListener{
        private DownloadQualityViewModel item;
        public BuyTitleClickHandler bind(DownloadQualityViewModel item) {
            this.item = item;
            // A null item gives a null listener, so the row's click listener is cleared rather
            // than left pointing at nothing.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onLowQualityClick(arg0);
        }
    }    public static class BuyItemClickHandler implements android.view.View.OnClickListener{
        /**
         * Same pattern as the other handler, but clicks go to onHighQualityClick and the instance
         * ends up on firstVoiceItem.
         */
        private DownloadQualityViewModel item;
        public BuyItemClickHandler bind(DownloadQualityViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onHighQualityClick(arg0);
        }
    }
}
