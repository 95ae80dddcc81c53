/*
 * Abstract data-binding base for a card layout: it exposes ten laid-out views as public final
 * fields and keeps the bound card guide in a protected bindable field that subclasses fill through
 * setItem and getItem reads back.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CardItemBinding extends ViewDataBinding
{
	@Bindable
	protected CategoryQqMemberCardGuide item;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final View divider;
	@NonNull
	public final AsyncImageView cover;
	@NonNull
	public final TextView title;
	@NonNull
	public final RelativeLayout bottomBar;
	@NonNull
	public final TextView subtitle;
	@NonNull
	public final AsyncImageView avatar;
	@NonNull
	public final View shadow;
	@NonNull
	public final TextView badge;
	@NonNull
	public final AsyncImageView background;

	/**
	 * root_ is the layout's outermost view handed to ViewDataBinding, separate from the
	 * ConstraintLayout kept in the root field; localFieldCount is how many observable slots the
	 * subclass will register.
	 */
	protected CardItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ConstraintLayout root, View divider, AsyncImageView cover, TextView title, RelativeLayout bottomBar, TextView subtitle, AsyncImageView avatar, View shadow, TextView badge, AsyncImageView background)
	{
		super(bindingComponent, root_, localFieldCount);
		this.root = root;
		this.divider = divider;
		this.cover = cover;
		this.title = title;
		this.bottomBar = bottomBar;
		this.subtitle = subtitle;
		this.avatar = avatar;
		this.shadow = shadow;
		this.badge = badge;
		this.background = background;
	}

	public abstract void setItem(@Nullable CategoryQqMemberCardGuide item);

	/**
	 * Returns null until an item has been stored in the field.
	 */
	@Nullable
	public CategoryQqMemberCardGuide getItem() {
		return item;
	}

}
