package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.BR;

/**
 * Binds a PlayerAlbumCollectViewModel to the album collect panel of the player: cover, names and the collect action.
 */
public class PlayerAlbumCollectPanelLayoutBinding extends AlbumCollectPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    @NonNull
    private final ConstraintLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public PlayerAlbumCollectPanelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayerAlbumCollectPanelLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (AsyncImageView) bindings[1], (AsyncImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6],
                (Guideline) bindings[7], (TextView) bindings[8]);
        this.coverImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        this.descText.setTag(null);
        this.dividerView.setTag(null);
        this.guideline.setTag(null);
        this.actionText.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    public void setModel(@Nullable PlayerAlbumCollectViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final PlayerAlbumCollectViewModel model = this.model;
        String value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        CharSequence value3 = null;
        if (model != null) {
            updateRegistration(0, model.getCoverUrl());
            value0 = model.getCoverUrl().get();
            updateRegistration(1, model.getAlbumName());
            value1 = model.getAlbumName().get();
            updateRegistration(2, model.getShowNumText());
            value2 = model.getShowNumText().get();
            updateRegistration(3, model.getOwnerName());
            value3 = model.getOwnerName().get();
        }
        AsyncImageViewBindings.bindLoad(this.coverImage, value0);
        TextViewBindingAdapter.setText(this.titleText, value1);
        TextViewBindingAdapter.setText(this.subTitleText, value2);
        TextViewBindingAdapter.setText(this.descText, value3);
        this.actionText.setOnClickListener(model == null ? null : view -> model.onCollectClick(view));
    }
}
