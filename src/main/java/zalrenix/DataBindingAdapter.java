package zalrenix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * 通用的 DataBinding 属性适配与 ViewHolder
 */
public class DataBindingAdapter
{
    @BindingAdapter("imageLevel")
    public static void setImageLevel(ImageView view, int level)
    {
        view.setImageLevel(level);
    }

    @BindingAdapter("layout_width")
    public static void setWidth(View view, int width)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != width)
        {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /**
     * 持有 item 的 view model 和 binding 的 ViewHolder
     */
    public static class BindingViewHolder<ViewModel, Binding extends ViewDataBinding> extends RadioListAdapter.BindingViewHolder<ViewModel, Binding>
    {
        public BindingViewHolder(@NonNull View itemView, @NonNull ViewModel viewModel, @Nullable Binding binding)
        {
            super(itemView, viewModel, binding);
        }
    }
}
