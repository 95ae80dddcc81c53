package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.BR;

/**
 * Binds one conversation of the message list to its MessageConversationItemViewModel.
 */
public class ConversationItemBinding extends ChatItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    @NonNull
    private final RelativeLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public ConversationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (AsyncImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8]);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.extraView.setTag(null);
        this.unreadCountView.setTag(null);
        this.badgeView.setTag(null);
        this.arrowView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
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
        if (BR.item == variableId) {
            setItem((MessageConversationItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MessageConversationItemViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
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
        final MessageConversationItemViewModel item = this.item;
        CharSequence value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        CharSequence value3 = null;
        CharSequence value4 = null;
        int value5 = View.VISIBLE;
        Drawable value6 = null;
        int value7 = View.VISIBLE;
        if (item != null) {
            updateRegistration(0, item.title);
            value0 = item.title.get();
            updateRegistration(1, item.timeText);
            value1 = item.timeText.get();
            updateRegistration(2, item.content);
            value2 = item.content.get();
            updateRegistration(3, item.extraText);
            value3 = item.extraText.get();
            updateRegistration(4, item.unreadCount);
            value4 = item.unreadCount.get();
            updateRegistration(5, item.unreadVisibility);
            value5 = item.unreadVisibility.get();
            updateRegistration(6, item.badgeDrawable);
            value6 = item.badgeDrawable.get();
            updateRegistration(7, item.arrowVisibility);
            value7 = item.arrowVisibility.get();
        }
        TextViewBindingAdapter.setText(this.titleView, value0);
        TextViewBindingAdapter.setText(this.timeView, value1);
        TextViewBindingAdapter.setText(this.contentView, value2);
        TextViewBindingAdapter.setText(this.extraView, value3);
        TextViewBindingAdapter.setText(this.unreadCountView, value4);
        this.unreadCountView.setVisibility(value5);
        ImageViewBindingAdapter.setImageDrawable(this.badgeView, value6);
        this.arrowView.setVisibility(value7);
        this.rootView.setOnClickListener(item == null ? null : item::onClick);
        this.rootView.setOnLongClickListener(item == null ? null : item::onLongClick);
    }
}
