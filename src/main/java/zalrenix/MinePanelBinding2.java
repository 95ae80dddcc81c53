/*
 * Keeps one mine-panel item's views in step with a MinePanelViewModel and a divider flag, using
 * the data binding library's dirty-bit cycle. The setters and onFieldChange only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads just
 * the view-model observables whose bits are set, re-registers listeners on them and writes only
 * the affected views. The badge text's visibility and width depend on the badge icon, badge text
 * and arrow flags together. To handle that, the pass sets extra high bits in its local copy of the
 * flags, which record those outcomes and pull in values that the changed field alone would not
 * have read.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.mine.model.MinePanelViewModel;

/**
 * Data binding for an item of the mine panel, bound to a {@link MinePanelViewModel}.
 */

public class MinePanelBinding2 extends MinePanelBindingBase2
{

    /**
     * No included layouts, so mapBindings receives null here and relies on the view tags and the
     * id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runs once per class load and maps the arrow's view id to slot 9 of the bindings array, which
     * is why the constructor casts bindings[9] to the arrow; it is the only view listed by id.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_arrow, 9);
    }

    /**
     * Only the divider's visibility is bound, driven by dividerVisible through bit 14.
     */
    @NonNull
    private final View divider;
    /**
     * Its text, visibility and width are all bound; the visibility and width come from the
     * combined badge icon, badge text and arrow logic in executeBindings.
     */
    @NonNull
    private final TextView badgeText;
    // bits 0-13: observable fields of the view model, 14: dividerVisible, 15: viewModel, 16: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 10-slot array (indexes 0 to 9) of the layout's bound views and hands
     * it to the private constructor.
     */
    public MinePanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private MinePanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 14 as the number of observable fields this binding may register, matching local
        // ids 0-13 used by onFieldChange and updateRegistration; every slot except 3 and 8 goes to
        // the base class views.
        super(bindingComponent, root, 14,
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[6], (android.widget.RelativeLayout) bindings[0],
                (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[7], (com.tencent.component.widget.AsyncImageView) bindings[4],
                (android.widget.TextView) bindings[5]);
        // Tags are cleared on each bound view after mapBindings has used them; the root is then
        // marked by setRootTag so it maps back to this binding.
        this.arrow.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[3];
        this.badgeText.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.clickIcon.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.badgeIcon.setTag(null);
        this.avatarView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Ends construction with a full pending rebind, so the first executeBindings writes every
        // view even before a view model is set. With viewModel null each read yields null, false
        // or 0, so the arrow, badge icon, subtitle and divider end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        // Locking on this guards mDirtyFlags against concurrent setters and the snapshot taken in
        // executeBindings.
        synchronized (this)
        {
            // Assigns bit 16 rather than ORing it in, because every field-based mask tested in
            // executeBindings includes 0x10000 and a full pass recomputes everything anyway.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True while any bit is set, whether from a full invalidate or from a setter or field
            // change that has not been executed yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Generic entry point: id 23 goes to setDividerVisible and id 39 to setViewModel, and any
        // other id returns false so the caller knows this layout has no such variable. A null
        // passed for id 23 throws NullPointerException when unboxed to boolean.
        boolean variableSet = true;
        if (23 == variableId)
        {
            setDividerVisible((boolean) variable);
        }
        else if (39 == variableId)
        {
            setViewModel((com.tencent.radio.mine.model.MinePanelViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDividerVisible(boolean dividerVisible)
    {
        // Stores the flag and then marks bit 14. notifyPropertyChanged(23) reports the change to
        // this binding's observers, and requestRebind schedules executeBindings, which for this
        // bit alone touches only the divider (mask 0x14000).
        this.dividerVisible = dividerVisible;
        synchronized (this)
        {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.tencent.radio.mine.model.MinePanelViewModel viewModel)
    {
        // Replacing the view model sets bit 15, which is in every mask of the view-model section.
        // The next pass therefore rereads all fourteen observables and moves their listeners onto
        // the new instance; with null, updateRegistration removes them.
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Called back by the library when an observable registered under localFieldId changes;
        // each id goes to the one handler that knows its type. Unknown ids return false, so no
        // rebind is requested for them.
        switch (localFieldId)
        {
            case 0:
                return onChangeBoolField0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBoolField1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBoolField2((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeBoolField3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDrawableField0((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeDrawableField1((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangeStringField0((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeStringField1((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeIconField((ObservableField<DrawableTransformation>) object, fieldId);
            case 9:
                return onChangeIntField0((ObservableInt) object, fieldId);
            case 10:
                return onChangeDrawableField2((ObservableField<Drawable>) object, fieldId);
            case 11:
                return onChangeTextField0((ObservableField<CharSequence>) object, fieldId);
            case 12:
                return onChangeTextField1((ObservableField<CharSequence>) object, fieldId);
            case 13:
                return onChangeIntField1((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoolField0(ObservableBoolean boolField0, int fieldId)
    {
        // Local id 0 is arrowVisible. The handler reacts only to fieldId 0, the whole-value change
        // these observables report on set, by setting bit 0; returning true makes the base class
        // request a rebind. Bit 0 is in masks 0x18001, 0x18005 and 0x18007, so it also refreshes
        // the badge text's visibility and width.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolField1(ObservableBoolean boolField1, int fieldId)
    {
        // Local id 1 is badgeIconVisible; bit 1 drives the badge icon's visibility (0x18002) and
        // the badge text width (0x18007).
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolField2(ObservableBoolean boolField2, int fieldId)
    {
        // Local id 2 is badgeTextVisible; bit 2 is in 0x18005 and 0x18007, so a change here
        // recomputes the badge text's visibility and width.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolField3(ObservableBoolean boolField3, int fieldId)
    {
        // Local id 3 is subtitleVisible, and bit 3 only affects the subtitle's visibility.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawableField0(ObservableField<Drawable> drawableField0, int fieldId)
    {
        // Local id 4 is the icon drawable shown in iconImage.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawableField1(ObservableField<Drawable> drawableField1, int fieldId)
    {
        // Local id 5 is avatarDrawable, applied to avatarView.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField0(ObservableField<String> stringField0, int fieldId)
    {
        // Local id 6 is the title string for titleText.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField1(ObservableField<String> stringField1, int fieldId)
    {
        // Local id 7 is avatarUrl, applied to avatarView.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconField(ObservableField<DrawableTransformation> iconField, int fieldId)
    {
        // Local id 8 is the avatar DrawableTransformation, applied to avatarView.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntField0(ObservableInt intField0, int fieldId)
    {
        // Local id 9 is iconVisibility, written directly to clickIcon.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawableField2(ObservableField<Drawable> drawableField2, int fieldId)
    {
        // Local id 10 is the subtitle background drawable.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextField0(ObservableField<CharSequence> textField0, int fieldId)
    {
        // Local id 11 is the subtitle text.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextField1(ObservableField<CharSequence> textField1, int fieldId)
    {
        // Local id 12 is the badge text content.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntField1(ObservableInt intField1, int fieldId)
    {
        // Local id 13 is arrowLevel, the image level set on the arrow.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        // Recomputes only what the dirty bits name. A skipped section leaves its local at a
        // default, but the matching view write is guarded by the same mask, so that default is
        // never applied.
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by changes during this pass survive
        // for a following rebind instead of being wiped at its end.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable avatarDrawable = null;
        ObservableBoolean viewModelArrowVisible = null;
        int subtitleVisibility = 0;
        CharSequence subtitle = null;
        Drawable subtitleBackground = null;
        CharSequence badge = null;
        int iconVisibility = 0;
        Drawable icon = null;
        // Both variables are read once, so the whole pass works from one snapshot even if a setter
        // runs meanwhile.
        boolean dividerVisible = this.dividerVisible;
        boolean badgeIconVisible = false;
        String title = null;
        int badgeIconVisibility = 0;
        String avatarUrl = null;
        MinePanelViewModel viewModel = this.viewModel;
        boolean badgeTextVisible = false;
        int arrowVisibility = 0;
        int dividerVisibility;
        // Runs on bit 14 or bit 16; a true flag gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x14000L) != 0)
        {
            if ((dirtyFlags & 0x14000L) != 0)
            {
                if (dividerVisible)
                {
                    dirtyFlags |= 0x4000000L;
                }
                else
                {
                    dirtyFlags |= 0x2000000L;
                }
            }
            dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;
        }
        else
        {
            // Zero is only a placeholder, because the divider write below is skipped under the
            // same mask.
            dividerVisibility = 0;
        }
        View.OnClickListener itemClickListener;
        int arrowLevel;
        DrawableTransformation avatar;
        ObservableBoolean viewModelBadgeTextVisible;
        boolean arrowVisible;
        // 0x1bfff covers bits 0-13, 15 and 16, which is everything except bit 14, so a
        // divider-only change skips every view-model read.
        if ((dirtyFlags & 0x1bfffL) != 0)
        {
            // The listener is fetched only on a view-model or full change (0x18000); field-change
            // passes leave it null, and the clickIcon write is then skipped as well.
            itemClickListener = (dirtyFlags & 0x18000L) != 0 && viewModel != null ? viewModel.getItemClickListener() : null;
            if ((dirtyFlags & 0x18001L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelArrowVisible = viewModel.arrowVisible;
                }
                else
                {
                    viewModelArrowVisible = null;
                }
                // updateRegistration attaches this binding's listener for local id 0 to the
                // observable, replacing any earlier one; passing null removes it, so a null view
                // model stops all callbacks.
                updateRegistration(0, viewModelArrowVisible);
                if (viewModelArrowVisible != null)
                {
                    arrowVisible = viewModelArrowVisible.get();
                }
                else
                {
                    arrowVisible = false;
                }
                if ((dirtyFlags & 0x80000000L) != 0)
                {
                    if (arrowVisible)
                    {
                        dirtyFlags |= 0x1000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x18001L) != 0)
                {
                    if (arrowVisible)
                    {
                        dirtyFlags |= 0x400000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // A true flag shows the arrow; false or a missing observable hides it with GONE.
                arrowVisibility = arrowVisible ? View.VISIBLE : View.GONE;
            }
            else
            {
                viewModelArrowVisible = null;
                arrowVisible = false;
            }
            // 0x18007 covers bits 0, 1, 2, 15 and 16, so the badge icon flag is reread whenever
            // the arrow, badge icon or badge text changes, because the badge text width needs it.
            // For example, if only bit 2 changed, this block still runs.
            if ((dirtyFlags & 0x18007L) != 0)
            {
                ObservableBoolean viewModelBadgeIconVisible;
                if (viewModel != null)
                {
                    viewModelBadgeIconVisible = viewModel.badgeIconVisible;
                }
                else
                {
                    viewModelBadgeIconVisible = null;
                }
                updateRegistration(1, viewModelBadgeIconVisible);
                if (viewModelBadgeIconVisible != null)
                {
                    badgeIconVisible = viewModelBadgeIconVisible.get();
                }
                if ((dirtyFlags & 0x18007L) != 0)
                {
                    // A hidden badge icon sets 0x8000000 in the local flags; later blocks use that
                    // bit to read the badge text flag and compute the icon-less width.
                    if (badgeIconVisible)
                    {
                        dirtyFlags |= 0x10000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x18002L) != 0)
                {
                    if (badgeIconVisible)
                    {
                        dirtyFlags |= 0x40000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The badge icon's own visibility follows only its flag and view-model changes
                // (0x18002), not arrow or badge text changes.
                if ((dirtyFlags & 0x18002L) != 0)
                {
                    badgeIconVisibility = badgeIconVisible ? View.VISIBLE : View.GONE;
                }
            }
            // 0x18005 covers bits 0, 2, 15 and 16, because the badge text's visibility depends on
            // both the badge text and arrow flags.
            if ((dirtyFlags & 0x18005L) != 0)
            {
                if (viewModel != null)
                {
                    viewModelBadgeTextVisible = viewModel.badgeTextVisible;
                }
                else
                {
                    viewModelBadgeTextVisible = null;
                }
                updateRegistration(2, viewModelBadgeTextVisible);
                if (viewModelBadgeTextVisible != null)
                {
                    badgeTextVisible = viewModelBadgeTextVisible.get();
                }
                // When the badge icon is hidden, this records whether badge text shows: 0x40000
                // for shown, which later forces an arrow reread, and 0x20000 for hidden.
                if ((dirtyFlags & 0x8000000L) != 0)
                {
                    if (badgeTextVisible)
                    {
                        dirtyFlags |= 0x40000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x18005L) != 0)
                {
                    // 0x80000000 marks hidden badge text, and the fallback-visibility block below
                    // keys on it.
                    if (badgeTextVisible)
                    {
                        dirtyFlags |= 0x100000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            else
            {
                viewModelBadgeTextVisible = null;
            }
            if ((dirtyFlags & 0x18008L) != 0)
            {
                ObservableBoolean viewModelSubtitleVisible;
                if (viewModel != null)
                {
                    viewModelSubtitleVisible = viewModel.subtitleVisible;
                }
                else
                {
                    viewModelSubtitleVisible = null;
                }
                updateRegistration(3, viewModelSubtitleVisible);
                boolean subtitleVisible;
                if (viewModelSubtitleVisible != null)
                {
                    subtitleVisible = viewModelSubtitleVisible.get();
                }
                else
                {
                    subtitleVisible = false;
                }
                if ((dirtyFlags & 0x18008L) != 0)
                {
                    if (subtitleVisible)
                    {
                        dirtyFlags |= 0x100000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Subtitle visibility is VISIBLE for true and GONE for false or null.
                subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18010L) != 0)
            {
                ObservableField<Drawable> viewModelIcon;
                if (viewModel != null)
                {
                    viewModelIcon = viewModel.icon;
                }
                else
                {
                    viewModelIcon = null;
                }
                updateRegistration(4, viewModelIcon);
                if (viewModelIcon != null)
                {
                    icon = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0)
            {
                ObservableField<Drawable> viewModelAvatarDrawable;
                if (viewModel != null)
                {
                    viewModelAvatarDrawable = viewModel.avatarDrawable;
                }
                else
                {
                    viewModelAvatarDrawable = null;
                }
                updateRegistration(5, viewModelAvatarDrawable);
                if (viewModelAvatarDrawable != null)
                {
                    avatarDrawable = viewModelAvatarDrawable.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0)
            {
                ObservableField<String> viewModelTitle;
                if (viewModel != null)
                {
                    viewModelTitle = viewModel.title;
                }
                else
                {
                    viewModelTitle = null;
                }
                updateRegistration(6, viewModelTitle);
                if (viewModelTitle != null)
                {
                    title = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0)
            {
                ObservableField<String> viewModelAvatarUrl;
                if (viewModel != null)
                {
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                else
                {
                    viewModelAvatarUrl = null;
                }
                updateRegistration(7, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null)
                {
                    avatarUrl = viewModelAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0)
            {
                ObservableField<DrawableTransformation> viewModelAvatar;
                if (viewModel != null)
                {
                    viewModelAvatar = viewModel.avatar;
                }
                else
                {
                    viewModelAvatar = null;
                }
                // The avatar object comes from an ObservableField of DrawableTransformation and is
                // handed whole to AsyncImageBindingUtils.setAvatar.
                updateRegistration(8, viewModelAvatar);
                if (viewModelAvatar != null)
                {
                    avatar = viewModelAvatar.get();
                }
                else
                {
                    avatar = null;
                }
            }
            else
            {
                avatar = null;
            }
            // The int is taken as is, so the view model supplies a View visibility constant; a
            // missing observable gives 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x18200L) != 0)
            {
                ObservableInt viewModelIconVisibility;
                if (viewModel != null)
                {
                    viewModelIconVisibility = viewModel.iconVisibility;
                }
                else
                {
                    viewModelIconVisibility = null;
                }
                updateRegistration(9, viewModelIconVisibility);
                if (viewModelIconVisibility != null)
                {
                    iconVisibility = viewModelIconVisibility.get();
                }
                else
                {
                    iconVisibility = 0;
                }
            }
            else
            {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0)
            {
                ObservableField<Drawable> viewModelSubtitleBackground;
                if (viewModel != null)
                {
                    viewModelSubtitleBackground = viewModel.subtitleBackground;
                }
                else
                {
                    viewModelSubtitleBackground = null;
                }
                updateRegistration(10, viewModelSubtitleBackground);
                if (viewModelSubtitleBackground != null)
                {
                    subtitleBackground = viewModelSubtitleBackground.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0)
            {
                ObservableField<CharSequence> viewModelSubtitle;
                if (viewModel != null)
                {
                    viewModelSubtitle = viewModel.subtitle;
                }
                else
                {
                    viewModelSubtitle = null;
                }
                updateRegistration(11, viewModelSubtitle);
                if (viewModelSubtitle != null)
                {
                    subtitle = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0)
            {
                ObservableField<CharSequence> viewModelBadge;
                if (viewModel != null)
                {
                    viewModelBadge = viewModel.badge;
                }
                else
                {
                    viewModelBadge = null;
                }
                updateRegistration(12, viewModelBadge);
                if (viewModelBadge != null)
                {
                    badge = viewModelBadge.get();
                }
            }
            // 0x1a000 covers bits 13, 15 and 16; without a view model the level is 0.
            if ((dirtyFlags & 0x1a000L) != 0)
            {
                ObservableInt viewModelArrowLevel;
                if (viewModel != null)
                {
                    viewModelArrowLevel = viewModel.arrowLevel;
                }
                else
                {
                    viewModelArrowLevel = null;
                }
                updateRegistration(13, viewModelArrowLevel);
                if (viewModelArrowLevel != null)
                {
                    arrowLevel = viewModelArrowLevel.get();
                }
                else
                {
                    arrowLevel = 0;
                }
            }
            else
            {
                arrowLevel = 0;
            }
        }
        else
        {
            // No view-model bit is dirty, so the derived blocks below see a hidden arrow and no
            // badge text observable.
            avatar = null;
            arrowLevel = 0;
            viewModelBadgeTextVisible = null;
            arrowVisible = false;
            itemClickListener = null;
        }
        // Covers a hidden badge icon when the badge text flag was not read above. If only bit 1
        // changed (0x2), 0x18005 does not match, so this block reads badgeTextVisible here and
        // registers it again under id 2. If the earlier block did run, this reads the same value
        // again.
        if ((dirtyFlags & 0x8000000L) != 0)
        {
            if (viewModel != null)
            {
                viewModelBadgeTextVisible = viewModel.badgeTextVisible;
            }
            updateRegistration(2, viewModelBadgeTextVisible);
            if (viewModelBadgeTextVisible != null)
            {
                badgeTextVisible = viewModelBadgeTextVisible.get();
            }
            if ((dirtyFlags & 0x8000000L) != 0)
            {
                if (badgeTextVisible)
                {
                    dirtyFlags |= 0x40000L;
                }
                else
                {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x18005L) != 0)
            {
                if (badgeTextVisible)
                {
                    dirtyFlags |= 0x100000000L;
                }
                else
                {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        int badgeTextFallbackVisibility;
        // Runs when badge text is hidden (0x80000000) or shown beside a hidden icon (0x40000),
        // since the arrow flag then matters. For example, if only bit 2 changed to false, 0x18001
        // did not match, so arrowVisible is fetched here instead.
        if ((dirtyFlags & 0x80040000L) != 0)
        {
            if (viewModel != null)
            {
                viewModelArrowVisible = viewModel.arrowVisible;
            }
            updateRegistration(0, viewModelArrowVisible);
            if (viewModelArrowVisible != null)
            {
                arrowVisible = viewModelArrowVisible.get();
            }
            if ((dirtyFlags & 0x80000000L) != 0)
            {
                if (arrowVisible)
                {
                    dirtyFlags |= 0x1000000L;
                }
                else
                {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x18001L) != 0)
            {
                if (arrowVisible)
                {
                    dirtyFlags |= 0x400000000L;
                }
                else
                {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x80000000L) != 0)
            {
                // Hidden badge text falls back on the arrow: GONE when the arrow shows, VISIBLE
                // when it does not.
                badgeTextFallbackVisibility = arrowVisible ? View.GONE : View.VISIBLE;
            }
            else
            {
                badgeTextFallbackVisibility = 0;
            }
        }
        else
        {
            badgeTextFallbackVisibility = 0;
        }
        int badgeTextWidthWithoutIcon;
        if ((dirtyFlags & 0x8000000L) != 0)
        {
            // Hidden badge text forces the arrow term false, so the icon-less width is 40dp only
            // when both badge text and arrow show, and 35dp otherwise. For example, text shown
            // with arrow shown gives 40dp, while text hidden gives 35dp whatever the arrow is.
            if (!badgeTextVisible)
            {
                arrowVisible = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0)
            {
                if (arrowVisible)
                {
                    dirtyFlags |= 0x400000L;
                }
                else
                {
                    dirtyFlags |= 0x200000L;
                }
            }
            badgeTextWidthWithoutIcon = arrowVisible ? DisplayUtils.dpToPx(40.0F) : DisplayUtils.dpToPx(35.0F);
        }
        else
        {
            badgeTextWidthWithoutIcon = 0;
        }
        // Traced cases: a true text flag gives VISIBLE; false with the arrow shown gives GONE;
        // false with the arrow hidden gives VISIBLE. The 0 is used only when the write below is
        // skipped.
        int badgeTextVisibility = (dirtyFlags & 0x18005L) != 0 ? badgeTextVisible ? View.VISIBLE : badgeTextFallbackVisibility : 0;
        // A visible badge icon fixes the width at 50dp; otherwise the icon-less width from above
        // applies.
        int badgeTextWidth = (dirtyFlags & 0x18007L) != 0 ? badgeIconVisible ? DisplayUtils.dpToPx(50.0F) : badgeTextWidthWithoutIcon : 0;
        if ((dirtyFlags & 0x18001L) != 0)
        {
            // The arrow's visibility is applied to avatarView as well, so the two show and hide
            // together.
            this.arrow.setVisibility(arrowVisibility);
            this.avatarView.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0)
        {
            // The level is 0 when the view model or its arrowLevel field is null.
            DataBindingAdapter.setImageLevel(this.arrow, arrowLevel);
        }
        if ((dirtyFlags & 0x18007L) != 0)
        {
            DataBindingAdapter.setWidth(this.badgeText, badgeTextWidth);
        }
        if ((dirtyFlags & 0x19000L) != 0)
        {
            // TextViewBindingAdapter.setText receives the badge CharSequence, which is null when
            // the view model or field is missing.
            TextViewBindingAdapter.setText(this.badgeText, badge);
        }
        if ((dirtyFlags & 0x18005L) != 0)
        {
            this.badgeText.setVisibility(badgeTextVisibility);
        }
        if ((dirtyFlags & 0x14000L) != 0)
        {
            // Written only on bit 14 or a full rebind.
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0)
        {
            this.clickIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0)
        {
            // A null view model passes a null listener here, which clears the click handler on
            // clickIcon.
            this.clickIcon.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x18010L) != 0)
        {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x18040L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x18002L) != 0)
        {
            this.badgeIcon.setVisibility(badgeIconVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0)
        {
            // avatarView takes three bindings in this fixed order when their bits are set: avatar
            // transform, then drawable, then URL. On a full or view-model rebind all three run,
            // with the URL call last.
            AsyncImageBindingUtils.setAvatar(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0x18020L) != 0)
        {
            AsyncImageBindingUtils.setImageDrawable(this.avatarView, avatarDrawable);
        }
        if ((dirtyFlags & 0x18080L) != 0)
        {
            AsyncImageBindingUtils.setImageUrl(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x18800L) != 0)
        {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x18400L) != 0)
        {
            // The background drawable is applied to subtitleText through
            // ViewBindingAdapter.setBackground.
            ViewBindingAdapter.setBackground(this.subtitleText, subtitleBackground);
        }
        if ((dirtyFlags & 0x18008L) != 0)
        {
            // Subtitle visibility is written last, from the VISIBLE or GONE value chosen under
            // mask 0x18008.
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }
}
