/*
 * Abstract base for a chat item binding that keeps seven final view references, given once by the
 * subclass constructor, plus a bindable MessageConversationItemViewModel. Subclasses supply
 * setItem, which stores the model and schedules the rebind; getItem returns whatever was last
 * stored.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.message.widget.EmoTextView;

public abstract class ChatItemBindingBase extends ViewDataBinding {
	@NonNull
	public final View mineAvatar;
	@NonNull
	public final EmoTextView mineContent;
	@NonNull
	public final AsyncImageView receiveAvatar;
	@NonNull
	public final RelativeLayout mineContainer;
	@NonNull
	public final RelativeLayout receiveContainer;
	@NonNull
	public final ImageView itemRoot;
	@NonNull
	public final TextView nameText;
	@Bindable
	protected MessageConversationItemViewModel item;

	/**
	 * localFieldCount is passed through to ViewDataBinding, sizing the subclass's observable
	 * slots.
	 */
	protected ChatItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, View mineAvatar, EmoTextView mineContent, AsyncImageView receiveAvatar, RelativeLayout mineContainer, RelativeLayout receiveContainer, ImageView itemRoot, TextView nameText) {
		super(bindingComponent, root, localFieldCount);
		this.mineAvatar = mineAvatar;
		this.mineContent = mineContent;
		this.receiveAvatar = receiveAvatar;
		this.mineContainer = mineContainer;
		this.receiveContainer = receiveContainer;
		this.itemRoot = itemRoot;
		this.nameText = nameText;
	}

	@Nullable
	public MessageConversationItemViewModel getItem() {
		return this.item;
	}

	/**
	 * Implementations store the item and schedule a rebind; null is allowed.
	 */
	public abstract void setItem(@Nullable MessageConversationItemViewModel item);
}
