/*
 * Abstract data binding base that holds an AsyncImageView avatar and a bindable
 * CommentLikeHeaderViewModel; concrete subclasses supply setModel and the binding logic.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AsyncImageBinding extends ViewDataBinding {
   @NonNull
   public final AsyncImageView avatarView;
   @Bindable
   protected CommentLikeHeaderViewModel model;

   /**
    * Passes the component, root view and observable field count to ViewDataBinding and keeps the
    * avatar view that the subclass hands in.
    */
   protected AsyncImageBinding(DataBindingComponent component, View view, int localFieldCount, AsyncImageView avatarView) {
      super(component, view, localFieldCount);
      this.avatarView = avatarView;
   }

   public abstract void setModel(@Nullable CommentLikeHeaderViewModel model);
}
