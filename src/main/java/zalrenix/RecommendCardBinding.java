/*
 * Binds a recommendation card to an IntelliRecommendItemViewModel. It covers the title, play
 * count, subtitle, description, a tip view, the cover image and its style, an action label whose
 * alpha follows the selected state, and two click listeners. As in
 * IntelliRecommendDialogContentBinding, setViewModel and the observable callbacks only OR bits
 * into mDirtyFlags; b() snapshots and clears them, reads just the model fields whose bits are set
 * and writes the matching views. Bits 1 to 128 belong to observable slots 0 to 7, 256 is the view
 * model and 512 a full invalidation. b() also ORs higher bits recording which branch each boolean
 * took. Of these, only 0x2000 (empty title) is read again, to decide the title row's visibility.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RecommendCardBinding extends RecommendItemBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView9;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with bit 512.
     */
    private long mDirtyFlags = -1L;
    /**
     * Both listener objects are cached across binds; only the model they forward to changes.
     */
    private RecommendCardBinding.PrimaryClickListener mModelOpenDetailAndroidViewViewOnClickListener;
    private RecommendCardBinding.SecondaryClickListener mModelOnActionClickAndroidViewViewOnClickListener;

    public RecommendCardBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
    }

    private RecommendCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // The 8 passed up is the observable slot count, matching slots 0 to 7 in a(). Array index
        // 0 is the root, 1 the icon, 2 titleText, 3 the container, 4 subtitleText, and 5 to 9 the
        // views held only by this class.
        super(paramDataBindingComponent, paramView, 8, (TextView)paramArrayOfObject[2], (AsyncImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (LinearLayout)paramArrayOfObject[3]);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout)paramArrayOfObject[5]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((TextView)paramArrayOfObject[6]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView)paramArrayOfObject[7]);
        this.mboundView4.setTag(null);
        this.mboundView6 = ((TextView)paramArrayOfObject[8]);
        this.mboundView6.setTag(null);
        this.mboundView9 = ((View)paramArrayOfObject[9]);
        this.mboundView9.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 512 is in every mask used by b(), so a plain assignment is enough to rebuild
            // every view.
            this.mDirtyFlags = 512L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject)
    {
        boolean bool = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == paramInt)
            setViewModel((IntelliRecommendItemViewModel)paramObject);
        else
            bool = false;
        return bool;
    }

    @Override
    public void setViewModel(@Nullable IntelliRecommendItemViewModel paramIntelliRecommendItemViewModel)
    {
        this.mViewModel = paramIntelliRecommendItemViewModel;
        synchronized (this)
        {
            // Bit 256 is in every mask in b(), so a new model re-reads every field and
            // re-registers every slot.
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int paramInt1, Object paramObject, int paramInt2)
    {
        // Slots map to fields as 0 title, 1 selected, 2 subtitle, 3 tip visibility, 4 image style,
        // 5 description, 6 play count and 7 cover URL. These are the indices passed to
        // updateRegistration in b(), and case 7 falls out of the switch.
        switch (paramInt1)
        {
        default:
            return false;
        case 0:
            return onChangeModelTitle((ObservableField)paramObject, paramInt2);
        case 1:
            return onChangeModelSelected((ObservableBoolean)paramObject, paramInt2);
        case 2:
            return onChangeModelSubtitle((ObservableField)paramObject, paramInt2);
        case 3:
            return onChangeModelVisible((ObservableBoolean)paramObject, paramInt2);
        case 4:
            return onChangeModelCover((ObservableField)paramObject, paramInt2);
        case 5:
            return onChangeModelStatus((ObservableField)paramObject, paramInt2);
        case 6:
            return onChangeModelDuration((ObservableLong)paramObject, paramInt2);
        case 7:
        }
        return onChangeModelCoverUrl((ObservableField)paramObject, paramInt2);
    }

    private boolean onChangeModelCover(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
    {
        // As in each handler below, only field id 0 marks a bit; other ids return false and leave
        // the bits unchanged.
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 16 matches only mask 0x310 among the view writes, so just the decorator
                // adapters on iconImage run again.
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelCoverUrl(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 128 re-runs only the cover load under mask 0x380.
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelDuration(ObservableLong paramObservableLong, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 64 falls in both 0x340 and 0x341, so a play-count change updates the count
                // text and can also hide or show the title row.
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelSelected(ObservableBoolean paramObservableBoolean, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 2 re-reads the selected flag, which drives both the action text and its
                // alpha.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelStatus(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 32 feeds the description text and its visibility.
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelVisible(ObservableBoolean paramObservableBoolean, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                // Bit 8 controls mboundView9's visibility.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void b()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Snapshot and clear under the lock so changes arriving during this pass set bits for
            // the next one. Bits ORed into the local copy below never reach the field.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A default of 0 equals View.VISIBLE. Each visibility is written only under the same mask
        // that computed it, so these defaults are never applied on their own.
        int playCountVisibility = 0;
        ObservableField<String> titleField = null;
        RecommendCardBinding.PrimaryClickListener primaryClickListener = null;
        DrawableTransformation imageStyle = null;
        String actionText = null;
        int descVisibility = 0;
        boolean titleEmpty = false;
        String subtitle = null;
        String desc = null;
        int tipVisibility = 0;
        float actionAlpha = 0.0F;
        long playCount = 0L;
        RecommendCardBinding.SecondaryClickListener secondaryClickListener = null;
        ObservableLong playCountField = null;
        IntelliRecommendItemViewModel viewModel = this.mViewModel;
        String title;
        String coverUrl;
        String playCountText;
        boolean playCountNegative;
        // 0x3ff is the union of all ten tracked bits. The else branch leaves the text locals null
        // and playCountNegative false.
        if ((0x3ffL & dirtyFlags) != 0L)
        {
            // 0x341 is the title, play count, model and full-invalidation bits, so the title is
            // read whenever the title row's visibility may change, not only when its text does.
            if ((0x341L & dirtyFlags) != 0L)
            {
                if (viewModel != null)
                    titleField = viewModel.getTitle();
                updateRegistration(0, titleField);
                if (titleField != null)
                    title = titleField.get();
                else
                    title = null;
                titleEmpty = TextUtils.isEmpty(title);
                if ((0x341L & dirtyFlags) != 0L)
                {
                    // The empty-title branch is recorded in bit 0x2000. That bit makes the block
                    // after this one read the play count even when bit 64 is clear.
                    if (titleEmpty)
                        dirtyFlags |= 0x2000L;
                    else
                        dirtyFlags |= 0x1000L;
                }
            }
            else
            {
                title = null;
            }
            if ((0x302L & dirtyFlags) != 0L)
            {
                ObservableBoolean selectedField;
                if (viewModel != null)
                    selectedField = viewModel.getSelected();
                else
                    selectedField = null;
                updateRegistration(1, selectedField);
                boolean selected;
                if (selectedField != null)
                    selected = selectedField.get();
                else
                    selected = false;
                if ((0x302L & dirtyFlags) != 0L)
                {
                    if (selected)
                        dirtyFlags |= 0x80000L;
                    else
                        dirtyFlags |= 0x40000L;
                }
                if (viewModel != null)
                    actionText = viewModel.getActionText(selected);
                // Example: selected true gives alpha 0.4 and getActionText(true); false gives 1.0
                // and getActionText(false).
                actionAlpha = selected ? 0.4F : 1.0F;
            }
            // Listeners are refreshed only for the model or full-invalidation bits. With a null
            // model both stay null, and the views lose their click listeners below.
            if ((0x300L & dirtyFlags) != 0L && viewModel != null)
            {
                RecommendCardBinding.PrimaryClickListener openDetailListener;
                if (this.mModelOpenDetailAndroidViewViewOnClickListener == null)
                {
                    openDetailListener = new RecommendCardBinding.PrimaryClickListener();
                    this.mModelOpenDetailAndroidViewViewOnClickListener = openDetailListener;
                }
                else
                {
                    openDetailListener = this.mModelOpenDetailAndroidViewViewOnClickListener;
                }
                primaryClickListener = openDetailListener.setValue(viewModel);
                RecommendCardBinding.SecondaryClickListener actionClickListener;
                if (this.mModelOnActionClickAndroidViewViewOnClickListener == null)
                {
                    actionClickListener = new RecommendCardBinding.SecondaryClickListener();
                    this.mModelOnActionClickAndroidViewViewOnClickListener = actionClickListener;
                }
                else
                {
                    actionClickListener = this.mModelOnActionClickAndroidViewViewOnClickListener;
                }
                secondaryClickListener = actionClickListener.setValue(viewModel);
            }
            if ((0x304L & dirtyFlags) != 0L)
            {
                ObservableField<String> subtitleField;
                if (viewModel != null)
                    subtitleField = viewModel.getSubtitle();
                else
                    subtitleField = null;
                updateRegistration(2, subtitleField);
                if (subtitleField != null)
                    subtitle = subtitleField.get();
            }
            if ((0x308L & dirtyFlags) != 0L)
            {
                ObservableBoolean tipVisibleField;
                if (viewModel != null)
                    tipVisibleField = viewModel.getTipVisible();
                else
                    tipVisibleField = null;
                updateRegistration(3, tipVisibleField);
                boolean tipVisible;
                if (tipVisibleField != null)
                    tipVisible = tipVisibleField.get();
                else
                    tipVisible = false;
                if ((0x308L & dirtyFlags) != 0L)
                {
                    if (tipVisible)
                        dirtyFlags |= 0x20000L;
                    else
                        dirtyFlags |= 0x10000L;
                }
                // 4 is View.INVISIBLE, so a hidden tip keeps its space; 0 shows it.
                tipVisibility = tipVisible ? 0 : 4;
            }
            if ((0x310L & dirtyFlags) != 0L)
            {
                ObservableField<DrawableTransformation> imageStyleField;
                if (viewModel != null)
                    imageStyleField = viewModel.getImageStyle();
                else
                    imageStyleField = null;
                updateRegistration(4, imageStyleField);
                if (imageStyleField != null)
                    imageStyle = imageStyleField.get();
            }
            if ((0x320L & dirtyFlags) != 0L)
            {
                ObservableField<String> descField;
                if (viewModel != null)
                    descField = viewModel.getDesc();
                else
                    descField = null;
                updateRegistration(5, descField);
                if (descField != null)
                    desc = descField.get();
                else
                    desc = null;
                boolean descEmpty = TextUtils.isEmpty(desc);
                if ((0x320L & dirtyFlags) != 0L)
                {
                    if (descEmpty)
                        dirtyFlags |= 0x8000L;
                    else
                        dirtyFlags |= 0x4000L;
                }
                // An empty or null description gives 8, View.GONE, which removes the view from
                // layout.
                descVisibility = descEmpty ? 8 : 0;
            }
            if ((0x340L & dirtyFlags) != 0L)
            {
                if (viewModel != null)
                    playCountField = viewModel.getPlayCount();
                else
                    playCountField = null;
                updateRegistration(6, playCountField);
                if (playCountField != null)
                    playCount = playCountField.get();
                // A negative count gives GONE for the count text. Combined with an empty title, it
                // also hides the title row.
                playCountNegative = playCount < 0L;
                playCountText = ResourceUtils.formatCount(playCount);
                if ((0x340L & dirtyFlags) != 0L)
                {
                    if (playCountNegative)
                        dirtyFlags |= 0x800L;
                    else
                        dirtyFlags |= 0x400L;
                }
                playCountVisibility = playCountNegative ? 8 : 0;
            }
            else
            {
                // Without the play-count, model or full-invalidation bits the count is treated as
                // non-negative, unless the empty-title check below reads it.
                playCountText = null;
                playCountNegative = false;
            }
            if ((0x380L & dirtyFlags) != 0L)
            {
                ObservableField<String> coverUrlField;
                if (viewModel != null)
                    coverUrlField = viewModel.getCoverUrl();
                else
                    coverUrlField = null;
                updateRegistration(7, coverUrlField);
                if (coverUrlField != null)
                    coverUrl = coverUrlField.get();
                else
                    coverUrl = null;
            }
            else
            {
                coverUrl = null;
            }
        }
        else
        {
            coverUrl = null;
            playCountText = null;
            playCountNegative = false;
            title = null;
        }
        // with an empty title the play count decides whether the title row is shown
        if ((0x2000L & dirtyFlags) != 0L)
        {
            if (viewModel != null)
                playCountField = viewModel.getPlayCount();
            // Re-registering slot 6 here keeps play-count changes arriving as bit 64 even when the
            // block above did not run.
            updateRegistration(6, playCountField);
            // Example: only the title changes to "" (snapshot 1) and the count is -1. The
            // play-count block is skipped, this line reads -1, and playCountNegative becomes true.
            // If the field is null, the fallback playCount is 0 and the result is false.
            playCountNegative = (playCountField != null ? playCountField.get() : playCount) < 0L;
            if ((0x340L & dirtyFlags) != 0L)
            {
                if (playCountNegative)
                    dirtyFlags = 0x800L | dirtyFlags;
                else
                    dirtyFlags = 0x400L | dirtyFlags;
            }
        }
        int titleRowVisibility;
        if ((0x341L & dirtyFlags) != 0L)
        {
            // the title row is hidden only when the title is empty and the play count is negative
            if (!titleEmpty)
                playCountNegative = false;
            if ((0x341L & dirtyFlags) != 0L)
            {
                if (playCountNegative)
                    dirtyFlags |= 0x200000L;
                else
                    dirtyFlags |= 0x100000L;
            }
            // Continuing the example, an empty title with a count of -1 gives 8 (GONE) for
            // mboundView1; any non-empty title gives 0.
            titleRowVisibility = playCountNegative ? 8 : 0;
        }
        else
        {
            titleRowVisibility = 0;
        }
        if ((0x302L & dirtyFlags) != 0L)
        {
            // View.setAlpha exists from API level 11, so older platforms only get the text and
            // keep full opacity.
            if (getBuildSdkInt() >= 11)
                this.titleText.setAlpha(actionAlpha);
            TextViewBindingAdapter.setText(this.titleText, actionText);
        }
        if ((0x300L & dirtyFlags) != 0L)
        {
            // The action label takes the secondary listener, which calls onActionClick. The icon
            // and the container share the primary listener, which calls openDetail.
            this.titleText.setOnClickListener(secondaryClickListener);
            this.iconImage.setOnClickListener(primaryClickListener);
            this.container.setOnClickListener(primaryClickListener);
        }
        if ((0x310L & dirtyFlags) != 0L)
        {
            // Both adapters receive the same style value, which is null when the model or its
            // field is missing.
            ImageBindingAdapter.bindDecorator(this.iconImage, imageStyle);
            ImageBindingAdapter.bindDefaultDecorator(this.iconImage, imageStyle);
        }
        if ((0x380L & dirtyFlags) != 0L)
            ImageBindingAdapter.bindLoadWithDefault(this.iconImage, coverUrl, R.drawable.radio_cover_default);
        if ((0x304L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        // Uses the same 0x341 mask as the visibility computation, so the row is only written when
        // titleRowVisibility was actually computed.
        if ((0x341L & dirtyFlags) != 0L)
            this.mboundView1.setVisibility(titleRowVisibility);
        // 0x301 is a subset of 0x341, so the title text is never written from the null default. A
        // play-count change alone leaves the title untouched.
        if ((0x301L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.mboundView3, title);
        if ((0x340L & dirtyFlags) != 0L)
        {
            // Runs only when the count block computed both text and visibility. The empty-title
            // read above never touches this view.
            TextViewBindingAdapter.setText(this.mboundView4, playCountText);
            this.mboundView4.setVisibility(playCountVisibility);
        }
        if ((0x320L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.mboundView6, desc);
            this.mboundView6.setVisibility(descVisibility);
        }
        if ((0x308L & dirtyFlags) != 0L)
            this.mboundView9.setVisibility(tipVisibility);
    }

    public static class PrimaryClickListener
        implements View.OnClickListener
    {
        private IntelliRecommendItemViewModel value;

        @Override
        public void onClick(View paramView)
        {
            // Forwards to openDetail on the model last given to setValue.
            this.value.openDetail(paramView);
        }

        public RecommendCardBinding.PrimaryClickListener setValue(IntelliRecommendItemViewModel paramIntelliRecommendItemViewModel)
        {
            this.value = paramIntelliRecommendItemViewModel;
            // A null model yields a null listener, so the views end up with no click handler.
            return paramIntelliRecommendItemViewModel == null ? null : this;
        }
    }

    public static class SecondaryClickListener
        implements View.OnClickListener
    {
        private IntelliRecommendItemViewModel value;

        @Override
        public void onClick(View paramView)
        {
            // Forwards to onActionClick on the model last given to setValue.
            this.value.onActionClick(paramView);
        }

        public RecommendCardBinding.SecondaryClickListener setValue(IntelliRecommendItemViewModel paramIntelliRecommendItemViewModel)
        {
            this.value = paramIntelliRecommendItemViewModel;
            return paramIntelliRecommendItemViewModel == null ? null : this;
        }
    }
}
