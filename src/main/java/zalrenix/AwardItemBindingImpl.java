/*
 * Binds a GiftRankViewModel to a ranking row made of a count text, a container, a divider, up to
 * three sender avatars with overlays, and click handlers on an icon and the avatars. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the model values the bits cover, registers each
 * observable field under a fixed local slot so its changes come back through onFieldChange, and
 * pushes the results to the views. Extra bits derived during a pass live only in that pass's local
 * copy and decide which avatar urls must be read to resolve the visibility and margin rules.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AwardItemBindingImpl extends PlayerGiftRankPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only this icon view is looked up by id, and it fills slot 11 of the 12-entry bindings
        // array; the other views are located through their binding tags.
        viewsWithIds.put(R.id.iv_award_icon, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private zalrenix.AwardItemBindingImpl.ItemClickListener itemClickListener;
    private zalrenix.AwardItemBindingImpl.DetailClickListener detailClickListener;

    public AwardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array, indexed the way the
        // private constructor reads it.
        this(bindingComponent, root, zalrenix.AwardItemBindingImpl.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private AwardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, matching local ids 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (View) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (AsyncImageView) bindings[7]
            , (View) bindings[8]
            , (AsyncImageView) bindings[5]
            , (View) bindings[6]
            , (AsyncImageView) bindings[3]
            , (View) bindings[4]
            );
        // Clearing the tags used to find the views during mapping leaves them free for app code,
        // while the views stay reachable through the final fields.
        this.title.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.iconFirst.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarFirst.setTag(null);
        this.overlayFirst.setTag(null);
        this.avatarSecond.setTag(null);
        this.overlaySecond.setTag(null);
        this.avatarThird.setTag(null);
        this.overlayThird.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass so the views are never left unbound.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask built from bits 0 to 6 in executeBindings, so the next
                // pass recomputes, re-registers and reapplies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit counts, whether it came from a setter, a field change or
            // invalidateAll; the derived bits above 0x40 are never written to this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and cast to GiftRankViewModel; any other id returns
        // false so the caller can tell the variable belongs elsewhere, and an object of another
        // class makes the cast throw ClassCastException.
        if (24 == variableId) {
            setModel((GiftRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GiftRankViewModel Model) {
        // The model, which may be null, is stored before bit 0x20 is set; the views change only
        // when the scheduled executeBindings runs, not inside this call.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 panel
        // visibility, 1 score, 2 second, 3 third and 4 first sender avatar url; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAwardVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAwardVisibility(ObservableInt AwardVisibility, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets bit 0x1; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarUrl(ObservableField<String> AvatarUrl, int fieldId) {
        // Slot 2 holds the second sender avatar url, so this sets bit 0x4, the bit tested by
        // second-avatar masks such as 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Slot 3 holds the third sender avatar url; bit 0x8 feeds the third avatar's visibility,
        // the second avatar's margin and the first avatar's margin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // Slot 4 holds the first sender avatar url; bit 0x10 also reaches the container visibility
        // through mask 0x72, because that rule depends on the first url.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing the field under the lock means a change that arrives during
        // this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt modelAwardVisibility = null;
        boolean firstOrSecondAvatarShown = false;
        int containerVisibility = 0;
        int firstAvatarVisibility = 0;
        boolean thirdAvatarUrlIsEmpty = false;
        int secondAvatarMargin = 0;
        DrawableTransformation modelAvatarDecorator = null;
        ItemClickListener modelOnSendGiftClickListener = null;
        boolean firstAvatarUrlNotEmpty = false;
        ObservableField<String> modelSecondAvatarUrl = null;
        DetailClickListener modelOnGiftFansClickListener = null;
        boolean modelCountGt0 = false;
        int awardVisibilityGet = 0;
        int secondAvatarVisibility = 0;
        ObservableField<String> modelThirdAvatarUrl = null;
        String thirdAvatarUrlGet = null;
        String firstAvatarUrlGet = null;
        String secondAvatarUrlGet = null;
        GiftRankViewModel myModel = this.model;
        int thirdAvatarVisibility = 0;
        String countText = null;
        ObservableField<String> modelFirstAvatarUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x61 is bit 0x1 (panel visibility field), 0x20 (model replaced) or 0x40 (all).
            // With a null model, updateRegistration gets null and drops slot 0, and
            // awardVisibilityGet stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (myModel != null) {
                        // read model.awardVisibility
                        modelAwardVisibility = myModel.getPanelVisibility();
                    }
                    updateRegistration(0, modelAwardVisibility);

                    if (modelAwardVisibility != null) {
                        // read model.awardVisibility.get()
                        awardVisibilityGet = modelAwardVisibility.get();
                    }
            }
            // The decorator and both click listeners depend only on which model is set, so they
            // refresh on a model change or full invalidation (0x60) and never on a field change;
            // with a null model they stay null and the views lose their listeners below.
            if ((dirtyFlags & 0x60L) != 0 && myModel != null) {
                    // read model.avatarDecorator
                    modelAvatarDecorator = myModel.getSenderRankList();

                    if (itemClickListener == null) {
                        itemClickListener = new zalrenix.AwardItemBindingImpl.ItemClickListener();
                    }
                    // For a non-null model setItem returns the listener itself, which forwards
                    // clicks to onSendGiftClick; the other listener forwards to onGiftFansClick.
                    modelOnSendGiftClickListener = itemClickListener.setItem(myModel);

                    if (detailClickListener == null) {
                        detailClickListener = new zalrenix.AwardItemBindingImpl.DetailClickListener();
                    }
                    modelOnGiftFansClickListener = detailClickListener.setItem(myModel);
            }
            // Mask 0x72 adds bit 0x10 because the container rule combines the score with the first
            // avatar url, so the score is re-read and modelCountGt0 is fresh on either change.
            if ((dirtyFlags & 0x72L) != 0) {
                    ObservableInt modelCount = null;
                    int modelCountGet = 0;

                    if (myModel != null) {
                        // read model.count
                        modelCount = myModel.getScore();
                    }
                    updateRegistration(1, modelCount);

                    if (modelCount != null) {
                        // read model.count.get()
                        modelCountGet = modelCount.get();
                    }
                // The formatted count is rebuilt only for score, model or full changes (0x62); a
                // first-url change alone skips the formatting.
                if((dirtyFlags & 0x62L) != 0) {
                    // read ResourceUtils.formatCount(model.count)
                    countText = ResourceUtils.formatCount(modelCountGet);
                }
                // read model.count > 0
                modelCountGt0 = modelCountGet > 0;
                // Bits 0x40000 and 0x20000 exist only in this local copy and record which branch
                // the container ternary takes; 0x40000 makes the block below read the first avatar
                // url.
                if((dirtyFlags & 0x72L) != 0) {
                    if((modelCountGt0)) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // On a second-url, model or full change the url is re-read and emptyToGone turns it
            // into the second avatar's visibility.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (myModel != null) {
                        // read model.secondAvatarUrl
                        modelSecondAvatarUrl = myModel.getSecondSenderAvatar();
                    }
                    updateRegistration(2, modelSecondAvatarUrl);

                    if (modelSecondAvatarUrl != null) {
                        // read model.secondAvatarUrl.get()
                        secondAvatarUrlGet = modelSecondAvatarUrl.get();
                    }
                    // read BindingUtils.emptyToGone(model.secondAvatarUrl)
                    secondAvatarVisibility = BindingUtils.emptyToGone(secondAvatarUrlGet);
            }
            // Mask 0x6c includes the second-url bit 0x4 because the first avatar's margin depends
            // on both the third and the second url, so the third url is read on either change.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (myModel != null) {
                        // read model.thirdAvatarUrl
                        modelThirdAvatarUrl = myModel.getThirdSenderAvatar();
                    }
                    updateRegistration(3, modelThirdAvatarUrl);

                    if (modelThirdAvatarUrl != null) {
                        // read model.thirdAvatarUrl.get()
                        thirdAvatarUrlGet = modelThirdAvatarUrl.get();
                    }
                    // read TextUtils.isEmpty(model.thirdAvatarUrl)
                    thirdAvatarUrlIsEmpty = TextUtils.isEmpty(thirdAvatarUrlGet);
                // Local bits 0x4000/0x2000 record the second-avatar margin branch and
                // 0x10000/0x8000 the first-avatar margin branch; 0x10000 (third empty) later
                // triggers the read of the second url for the 10 or 25 dp choice.
                if((dirtyFlags & 0x68L) != 0) {
                    if((thirdAvatarUrlIsEmpty)) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6cL) != 0) {
                    if((thirdAvatarUrlIsEmpty)) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    // read TextUtils.isEmpty(model.thirdAvatarUrl) ? DisplayUtils.dpToPx(10) : DisplayUtils.dpToPx(25)
                    secondAvatarMargin = (thirdAvatarUrlIsEmpty) ? (DisplayUtils.dpToPx(10.0F)) : (DisplayUtils.dpToPx(25.0F));
                }
                if((dirtyFlags & 0x68L) != 0) {
                    // read BindingUtils.emptyToGone(model.thirdAvatarUrl)
                    thirdAvatarVisibility = BindingUtils.emptyToGone(thirdAvatarUrlGet);
                }
            }
            // Mask 0x7c covers bits 0x4, 0x8 and 0x10 together with 0x20 and 0x40 because the
            // divider depends on all three urls, and its evaluation starts from the first one.
            if ((dirtyFlags & 0x7cL) != 0) {

                    if (myModel != null) {
                        // read model.firstAvatarUrl
                        modelFirstAvatarUrl = myModel.getFirstSenderAvatar();
                    }
                    updateRegistration(4, modelFirstAvatarUrl);

                    if (modelFirstAvatarUrl != null) {
                        // read model.firstAvatarUrl.get()
                        firstAvatarUrlGet = modelFirstAvatarUrl.get();
                    }
                    // read !TextUtils.isEmpty(model.firstAvatarUrl)
                    firstAvatarUrlNotEmpty = !TextUtils.isEmpty(firstAvatarUrlGet);
                // Bit 0x800 (first url empty) makes the block at 373 read the second url; 0x1000
                // needs no further read.
                if((dirtyFlags & 0x7cL) != 0) {
                    if((firstAvatarUrlNotEmpty)) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    // read BindingUtils.emptyToGone(model.firstAvatarUrl)
                    firstAvatarVisibility = BindingUtils.emptyToGone(firstAvatarUrlGet);
                }
            }
        }
        // This runs when a positive score was recorded, so the container rule gets the first url
        // even when 0x7c did not match, for example after a change of the score alone (bit 0x2) to
        // a positive value.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (myModel != null) {
                    // read model.firstAvatarUrl
                    modelFirstAvatarUrl = myModel.getFirstSenderAvatar();
                }
                updateRegistration(4, modelFirstAvatarUrl);

                if (modelFirstAvatarUrl != null) {
                    // read model.firstAvatarUrl.get()
                    firstAvatarUrlGet = modelFirstAvatarUrl.get();
                }
                // read !TextUtils.isEmpty(model.firstAvatarUrl)
                firstAvatarUrlNotEmpty = !TextUtils.isEmpty(firstAvatarUrlGet);
            if((dirtyFlags & 0x7cL) != 0) {
                if((firstAvatarUrlNotEmpty)) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: score 3 with a first url "a" gives booleanToVisibility(true); score 0 gives
        // booleanToVisibility(false) whatever the urls are, since the ternary then never looks at
        // the url.
        if ((dirtyFlags & 0x72L) != 0) {
            // read BindingUtils.booleanToVisibility(model.count > 0 ? !TextUtils.isEmpty(model.firstAvatarUrl) : false)
            containerVisibility = BindingUtils.booleanToVisibility(modelCountGt0 ? firstAvatarUrlNotEmpty : false);
        }
        boolean secondAvatarUrlNotEmpty = false;
        // Reached only when the first url is empty, matching the short-circuit of "first non-empty
        // or second non-empty"; re-registering slot 2 keeps that field observed.
        if ((dirtyFlags & 0x800L) != 0) {

                if (myModel != null) {
                    // read model.secondAvatarUrl
                    modelSecondAvatarUrl = myModel.getSecondSenderAvatar();
                }
                updateRegistration(2, modelSecondAvatarUrl);

                if (modelSecondAvatarUrl != null) {
                    // read model.secondAvatarUrl.get()
                    secondAvatarUrlGet = modelSecondAvatarUrl.get();
                }
                boolean secondAvatarUrlIsEmpty = TextUtils.isEmpty(secondAvatarUrlGet);
            if((dirtyFlags & 0x10000L) != 0) {
                if((secondAvatarUrlIsEmpty)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                secondAvatarUrlNotEmpty = !secondAvatarUrlIsEmpty;
        }
        // Example: urls "", "b", "" make firstOrSecondAvatarShown true through the second url; "",
        // "", "c" leave it false and set 0x80, so the third url is read next for the divider.
        if ((dirtyFlags & 0x7cL) != 0) {
                // read !TextUtils.isEmpty(model.firstAvatarUrl) ? true : !TextUtils.isEmpty(model.secondAvatarUrl)
                firstOrSecondAvatarShown = (firstAvatarUrlNotEmpty) ? (true) : (secondAvatarUrlNotEmpty);
            if((dirtyFlags & 0x7cL) != 0) {
                if((firstOrSecondAvatarShown)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        boolean thirdAvatarUrlNotEmpty = false;
        // Runs only when both the first and second urls are empty, so the third url is fetched
        // here only to decide the divider.
        if ((dirtyFlags & 0x80L) != 0) {

                if (myModel != null) {
                    // read model.thirdAvatarUrl
                    modelThirdAvatarUrl = myModel.getThirdSenderAvatar();
                }
                updateRegistration(3, modelThirdAvatarUrl);

                if (modelThirdAvatarUrl != null) {
                    // read model.thirdAvatarUrl.get()
                    thirdAvatarUrlGet = modelThirdAvatarUrl.get();
                }
                // read TextUtils.isEmpty(model.thirdAvatarUrl)
                thirdAvatarUrlIsEmpty = TextUtils.isEmpty(thirdAvatarUrlGet);
            if((dirtyFlags & 0x68L) != 0) {
                if((thirdAvatarUrlIsEmpty)) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6cL) != 0) {
                if((thirdAvatarUrlIsEmpty)) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                thirdAvatarUrlNotEmpty = !thirdAvatarUrlIsEmpty;
        }
        // the divider shows as soon as any of the three avatars has a url
        int dividerVisibility = ((dirtyFlags & 0x7cL) != 0) ? BindingUtils.booleanToVisibility(firstOrSecondAvatarShown ? true : thirdAvatarUrlNotEmpty) : 0;
        // Example of the margin rule below: urls "a", "", "c" give dpToPx(40) because the third
        // url is set; "a", "b", "" set 0x10000 and the non-empty second url gives dpToPx(25); "a",
        // "", "" give dpToPx(10).
        int firstAvatarMarginWithoutThird = 0;
        // Runs only when the third url is empty, the one case where the first avatar's margin
        // depends on the second url.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (myModel != null) {
                    // read model.secondAvatarUrl
                    modelSecondAvatarUrl = myModel.getSecondSenderAvatar();
                }
                updateRegistration(2, modelSecondAvatarUrl);

                if (modelSecondAvatarUrl != null) {
                    // read model.secondAvatarUrl.get()
                    secondAvatarUrlGet = modelSecondAvatarUrl.get();
                }
                boolean secondAvatarUrlIsEmpty = TextUtils.isEmpty(secondAvatarUrlGet);
            if((dirtyFlags & 0x10000L) != 0) {
                if((secondAvatarUrlIsEmpty)) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(model.secondAvatarUrl) ? DisplayUtils.dpToPx(10) : DisplayUtils.dpToPx(25)
                firstAvatarMarginWithoutThird = (secondAvatarUrlIsEmpty) ? (DisplayUtils.dpToPx(10.0F)) : (DisplayUtils.dpToPx(25.0F));
        }
        // read TextUtils.isEmpty(model.thirdAvatarUrl) ? (TextUtils.isEmpty(model.secondAvatarUrl) ? DisplayUtils.dpToPx(10) : DisplayUtils.dpToPx(25)) : DisplayUtils.dpToPx(40)
        int firstAvatarMargin = ((dirtyFlags & 0x6cL) != 0) ? ((thirdAvatarUrlIsEmpty) ? (firstAvatarMarginWithoutThird) : (DisplayUtils.dpToPx(40.0F))) : 0;
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // The title view shows the score formatted by ResourceUtils.formatCount; with a null
            // model the score read is 0.
            TextViewBindingAdapter.setText(this.title, countText);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x7cL) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        // Every avatar gets the gift-fans listener and the same decorator, passed to both
        // bindDecorator and bindDefaultDecorator, while iconFirst alone gets the send-gift
        // listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.iconFirst.setOnClickListener(modelOnSendGiftClickListener);
            this.avatarFirst.setOnClickListener(modelOnGiftFansClickListener);
            zalrenix.ImageBindingAdapter.bindDecorator(this.avatarFirst, modelAvatarDecorator);
            zalrenix.ImageBindingAdapter.bindDefaultDecorator(this.avatarFirst, modelAvatarDecorator);
            this.avatarSecond.setOnClickListener(modelOnGiftFansClickListener);
            zalrenix.ImageBindingAdapter.bindDecorator(this.avatarSecond, modelAvatarDecorator);
            zalrenix.ImageBindingAdapter.bindDefaultDecorator(this.avatarSecond, modelAvatarDecorator);
            this.avatarThird.setOnClickListener(modelOnGiftFansClickListener);
            zalrenix.ImageBindingAdapter.bindDecorator(this.avatarThird, modelAvatarDecorator);
            zalrenix.ImageBindingAdapter.bindDefaultDecorator(this.avatarThird, modelAvatarDecorator);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The panel visibility int goes straight to setVisibility, so the model's field has to
            // hold a View visibility constant.
            this.rootLayout.setVisibility(awardVisibilityGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // setMargin receives pixels that dpToPx has already converted.
            zalrenix.BindingUtilsKt.setMargin(this.avatarFirst, firstAvatarMargin);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.avatarFirst.setVisibility(firstAvatarVisibility);
            // The image falls back to ic_gift_avator_defalut through bindLoadWithDefault, and the
            // overlay shares the avatar's visibility so the two appear and hide together.
            zalrenix.ImageBindingAdapter.bindLoadWithDefault(this.avatarFirst, firstAvatarUrlGet, R.drawable.ic_gift_avator_defalut);
            this.overlayFirst.setVisibility(firstAvatarVisibility);
        }
        // The second avatar's margin and the third avatar's image both follow the third url (mask
        // 0x68), so they update in the same step.
        if ((dirtyFlags & 0x68L) != 0) {
            zalrenix.BindingUtilsKt.setMargin(this.avatarSecond, secondAvatarMargin);
            this.avatarThird.setVisibility(thirdAvatarVisibility);
            zalrenix.ImageBindingAdapter.bindLoadWithDefault(this.avatarThird, thirdAvatarUrlGet, R.drawable.ic_gift_avator_defalut);
            this.overlayThird.setVisibility(thirdAvatarVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.avatarSecond.setVisibility(secondAvatarVisibility);
            zalrenix.ImageBindingAdapter.bindLoadWithDefault(this.avatarSecond, secondAvatarUrlGet, R.drawable.ic_gift_avator_defalut);
            this.overlaySecond.setVisibility(secondAvatarVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        /**
         * Null until setItem runs; executeBindings calls setItem on every model bind before it
         * attaches the listener.
         */
        private GiftRankViewModel item;

        /**
         * Returning null for a null model means executeBindings passes null to setOnClickListener,
         * so no click reaches a listener whose item is null.
         */
        public ItemClickListener setItem(GiftRankViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onSendGiftClick.
            this.item.onSendGiftClick(arg0);
        }
    }
    public static class DetailClickListener implements View.OnClickListener{
        private GiftRankViewModel item;

        /**
         * Same contract as ItemClickListener.setItem: it returns null for a null model so no
         * listener is attached.
         */
        public DetailClickListener setItem(GiftRankViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // All three avatars share this listener, so the view argument passed to
            // onGiftFansClick is what tells them apart.
            this.item.onGiftFansClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.awardVisibility
        flag 1 (0x2L): model.count
        flag 2 (0x4L): model.secondAvatarUrl
        flag 3 (0x8L): model.thirdAvatarUrl
        flag 4 (0x10L): model.firstAvatarUrl
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): first and second avatar url empty
        flag 8 (0x100L): first or second avatar url not empty
        flag 9 (0x200L): second avatar url not empty
        flag 10 (0x400L): second avatar url empty
        flag 11 (0x800L): first avatar url empty
        flag 12 (0x1000L): first avatar url not empty
        flag 13 (0x2000L): third avatar url not empty (second avatar margin)
        flag 14 (0x4000L): third avatar url empty (second avatar margin)
        flag 15 (0x8000L): third avatar url not empty (first avatar margin)
        flag 16 (0x10000L): third avatar url empty (first avatar margin)
        flag 17 (0x20000L): model.count <= 0
        flag 18 (0x40000L): model.count > 0
    flag mapping end*/
}
