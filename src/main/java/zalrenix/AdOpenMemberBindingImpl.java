/*
 * Binds an ad layout whose views are all found when the layout is inflated and handed to the
 * superclass; it declares no variables and watches no observables. One dirty bit, 0x1, is set by
 * invalidateAll from the constructor. The next executeBindings consumes that bit to give adIcon a
 * circle decorator and descText a coloured right-arrow drawable.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AdOpenMemberBindingImpl extends PlayerLargeGdtAdvWidgetBinding  {

    // Included layouts
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // View Dirty Flags
    private long mDirtyFlags = -1L;

    static {
        // Views found by resource id, each keyed to its slot in the bindings array. Slots 0, 1 and
        // 2 have no entry here, so mapBindings must find those views by their binding tags.
        sViewsWithIds.put(R.id.mv_ad_video, 3);
        sViewsWithIds.put(R.id.iv_ad_pic, 4);
        sViewsWithIds.put(R.id.tv_skip_ad, 5);
        sViewsWithIds.put(R.id.vip_guide_split_line, 6);
        sViewsWithIds.put(R.id.panel_ad_detail, 7);
        sViewsWithIds.put(R.id.tv_ad_title, 8);
        sViewsWithIds.put(R.id.iv_go_detail, 9);
    }

    public AdOpenMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, matching the highest index used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdOpenMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no observable is ever registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (AsyncImageView) bindings[2]
                , (AsyncImageView) bindings[4]
                , (Button) bindings[9]
                , (MediaView) bindings[3]
                , (NativeAdContainer) bindings[0]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[6]
        );
        // Clears the binding tags on the three tag-located views once they have been resolved into
        // fields.
        this.adIcon.setTag(null);
        this.adContainer.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets this bit, so this setup runs on the first bind and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            AsyncImageViewBindings.bindDecorator(adIcon, CircleTransformation.INSTANCE);
            TextViewBindingAdapter.setDrawableRight(descText, ThemeUtils.getSkinDrawable(R.drawable.arrow_red_right, RadioUtil.getColor(R.color.ad_open_qq_member_text_color), true));
        }
    }
}
