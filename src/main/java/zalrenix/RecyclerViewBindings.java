/*
 * Adds an item decoration to a RecyclerView from a layout attribute, skipping a null decoration.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindings
{
    @BindingAdapter("addItemDecoration")
    public static void bindItemDecoration(@NonNull RecyclerView view, @Nullable RecyclerView.ItemDecoration decoder)
    {
        // Each call adds one more decoration; earlier decorations are not removed.
        if (decoder != null)
        {
            view.addItemDecoration(decoder);
        }
    }
}
