/*
 * Concrete binding that feeds one AlbumRankTaskPresenter into a cover image, a title text and six
 * included bindings: two header items and four task items. The constructor maps eleven slots,
 * clears the tags of the views it binds directly and marks everything dirty. setDetail and the two
 * watched observables, the title field and the visible flag, only set bits in mDirtyFlags. b()
 * later snapshots those bits and reads from the presenter just the values the bits cover. It hands
 * those values to the image adapters, the included bindings and the title visibility, and it ends
 * with one call per included binding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class RankTaskListBindingImpl extends PayRewardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots are: 0 the scroll view root, 1 the constraint layout that holds the six
        // includes at slots 4 to 9, 2 an AsyncImageView, 3 a TextView, and 10 a guideline.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"radio_rank_task_list_header_item", "radio_rank_task_list_header_item", "radio_rank_task_item", "radio_rank_task_item", "radio_rank_task_item", "radio_rank_task_item"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.tencent.radio.R.layout.radio_rank_task_list_header_item, com.tencent.radio.R.layout.radio_rank_task_list_header_item,
                com.tencent.radio.R.layout.radio_rank_task_item, com.tencent.radio.R.layout.radio_rank_task_item, com.tencent.radio.R.layout.radio_rank_task_item,
                com.tencent.radio.R.layout.radio_rank_task_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding expression, so it is found by id and stored at
        // slot 10.
        sViewsWithIds.put(com.tencent.radio.R.id.header_top_guideline, 10);
    }
    // Bit mask of pending changes; all bits are set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mRootScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public RankTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RankTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields are declared, matching the eight cases in onFieldChange.
        super(bindingComponent, root, 8
            , (com.tencent.component.widget.AsyncImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (ButtonBinding) bindings[9]
            , (ButtonBinding) bindings[7]
            , (ButtonBinding) bindings[8]
            , (IncludedLayoutBinding) bindings[5]
            , (IncludedLayoutBinding) bindings[4]
            , (ButtonBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.cover.setTag(null);
        this.mRootScrollView = (android.widget.ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        a(root);
        // invalidateAll overwrites the initial -1 with 0x200 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit. Every mask tested in b() contains it, and it is
                // the only bit that sets the cover's foreground drawable.
                mDirtyFlags = 0x200L;
        }
        // Each of the six included bindings is invalidated too, so they all rebind on the same
        // pass.
        hintBinding.invalidateAll();
        countDownBinding.invalidateAll();
        giftBinding.invalidateAll();
        shareButton.invalidateAll();
        buyButton.invalidateAll();
        payButton.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when this binding has dirty bits or any of the six included
        // bindings does. They are checked in turn, with an early return on the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hintBinding.hasPendingBindings()) {
            return true;
        }
        if (countDownBinding.hasPendingBindings()) {
            return true;
        }
        if (giftBinding.hasPendingBindings()) {
            return true;
        }
        if (shareButton.hasPendingBindings()) {
            return true;
        }
        if (buyButton.hasPendingBindings()) {
            return true;
        }
        if (payButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted, and it is routed to setDetail. Any other id returns false.
        if (24 == variableId) {
            setDetail((AlbumRankTaskPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable AlbumRankTaskPresenter Detail) {
        this.detail = Detail;
        synchronized(this) {
            // 0x100 marks a new presenter. Together with 0x200 it forms the 0x300 mask, which
            // re-reads every presenter getter.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hintBinding.setLifecycleOwner(lifecycleOwner);
        countDownBinding.setLifecycleOwner(lifecycleOwner);
        giftBinding.setLifecycleOwner(lifecycleOwner);
        shareButton.setLifecycleOwner(lifecycleOwner);
        buyButton.setLifecycleOwner(lifecycleOwner);
        payButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 7 are the same ids that b() uses with the title field and the visible flag.
        // Ids 0, 1 and 3 to 6 map to included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFirst((ButtonBinding) object, fieldId);
            case 1 :
                return onChangeHeaderFirst((IncludedLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeaderSecond((IncludedLayoutBinding) object, fieldId);
            case 4 :
                return onChangeItemSecond((ButtonBinding) object, fieldId);
            case 5 :
                return onChangeItemThird((ButtonBinding) object, fieldId);
            case 6 :
                return onChangeItemFourth((ButtonBinding) object, fieldId);
            case 7 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFirst(ButtonBinding ItemFirst, int fieldId) {
        // Like the seven handlers below it, this sets its own bit and returns true only for
        // fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderFirst(IncludedLayoutBinding HeaderFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderSecond(IncludedLayoutBinding HeaderSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecond(ButtonBinding ItemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThird(ButtonBinding ItemThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFourth(ButtonBinding ItemFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        // The bits are snapshotted and cleared under the lock. Bits set by changes that arrive
        // during the pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int LoadingViewGONEVISIBLE = 0;
        java.lang.String titleGet = null;
        RankItemViewModel detailMineRankItem = null;
        TaskItemViewModel detailCommentTask = null;
        BitmapTransform detailLoadHelper = null;
        androidx.databinding.ObservableBoolean Loading = null;
        TaskItemViewModel detailShareTask = null;
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        TaskItemViewModel detailGiftTask = null;
        RankItemViewModel detailAlbumRankItem = null;
        TaskItemViewModel detailBuyTask = null;
        AlbumRankTaskPresenter detail = this.detail;

        // 0x384 combines the full-rebind, new-presenter, visible-flag and title bits. If none of
        // them is set, nothing is recomputed and only the included bindings are visited at the
        // end.
        if ((dirtyFlags & 0x384L) != 0) {


            // All seven getters are read together, and only on a new presenter or a full rebind.
            // With a null presenter every value stays null and is passed on as null.
            if (((dirtyFlags & 0x300L) != 0)) {

                    if (detail != null) {
                        // read detail.loadHelper
                        detailLoadHelper = detail.getLoadHelper();
                        // read detail.shareTask
                        detailShareTask = detail.getShareTask();
                        // read detail.mineRankItem
                        detailMineRankItem = detail.getMineRankItem();
                        // read detail.buyTask
                        detailBuyTask = detail.getBuyTask();
                        // read detail.commentTask
                        detailCommentTask = detail.getCommentTask();
                        // read detail.albumRankItem
                        detailAlbumRankItem = detail.getAlbumRankItem();
                        // read detail.giftTask
                        detailGiftTask = detail.getGiftTask();
                    }
            }
            // Example: if only the title field changes, the flags are 0x4. Then 0x4 & 0x304 is
            // nonzero, so the title is re-read and the cover is reloaded with it. Both 0x300 and
            // 0x380 fail, so the task models and the title visibility are left alone.
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (detail != null) {
                        // read detail.title
                        Title = detail.getTitle();
                    }
                    a(2, Title);


                    if (Title != null) {
                        // read detail.title.get()
                        titleGet = Title.get();
                    }
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (detail != null) {
                        // The visible flag returned by getVisible is the one watched as local
                        // field 7, and it drives titleText visibility.
                        Loading = detail.getVisible();
                    }
                    a(7, Loading);


                    // A missing presenter or a missing flag is treated as false.
                    LoadingViewGONEVISIBLE = BindingUtils.booleanToVisibility((Loading != null) ? Loading.get() : false);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            ImageBindingAdapter.bindImageEffectProcessor(this.cover, detailLoadHelper);
            // The task models go to included bindings with different names: buyTask to payButton,
            // commentTask to shareButton, giftTask to buyButton, shareTask to giftBinding,
            // albumRankItem to countDownBinding and mineRankItem to hintBinding.
            this.payButton.setViewModel(detailBuyTask);
            this.shareButton.setViewModel(detailCommentTask);
            this.buyButton.setViewModel(detailGiftTask);
            this.countDownBinding.setViewModel(detailAlbumRankItem);
            this.hintBinding.setViewModel(detailMineRankItem);
            this.giftBinding.setViewModel(detailShareTask);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The foreground drawable does not depend on the presenter, so it is set only on a
            // full rebind.
            ImageBindingAdapter.bindForegroundDrawable(this.cover, b(this.cover, R.drawable.cover_foreground_mask));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The cover is loaded from the title string, with a default drawable. The same 0x304
            // mask that re-read the title gates this call.
            ImageBindingAdapter.bindLoadWithDefault(this.cover, titleGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.titleText.setVisibility(LoadingViewGONEVISIBLE);
        }
        // Every pass ends with one call per included binding, whichever bits were set.
        a(hintBinding);
        a(countDownBinding);
        a(giftBinding);
        a(shareButton);
        a(buyButton);
        a(payButton);
    }
}
