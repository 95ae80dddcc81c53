/*
 * Binds a FragmentListAdapter to a CustomGallery; a null adapter is ignored, so the gallery keeps
 * whatever adapter it already had.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.component.widget.CustomGallery;

public class CustomGalleryBindings {

    @BindingAdapter("adapter")
    public static void bindAdapter(CustomGallery view, FragmentListAdapter adapter) {
        if (adapter != null) {
            view.setAdapter(adapter);
        }
    }
}
