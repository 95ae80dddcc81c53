/*
 * Two-way binding for an AutoScrollGallery's current item position. The setter writes the bound
 * value and the getter reads it back. The item-change listener forwards each change to an optional
 * listener and tells the binding that the value changed.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.tencent.radio.common.widget.AutoScrollGallery;

public class AutoScrollGalleryBindings {
    @BindingAdapter("currentItemPosition")
    public static void bindCurrentItemPosition(AutoScrollGallery view, int position) {
        // Skipping an equal position breaks the loop in which onChange reads the position back and
        // the binding would set it again.
        if (position != view.getCurrentItemPosition()) {
            view.setCurrentItemPosition(position);
        }
    }

    @InverseBindingAdapter(attribute = "currentItemPosition", event = "currentItemPositionAttrChanged")
    public static int readCurrentItemPosition(AutoScrollGallery view) {
        return view.getCurrentItemPosition();
    }
    @BindingAdapter(value = {"onCurrentItemChangeListener", "currentItemPositionAttrChanged"}, requireAll = false)
    public static void bindItemChangeListener(AutoScrollGallery view, AutoScrollGallery.ItemChangeListener listener, final InverseBindingListener binding) {
        // Either argument may be null because requireAll is false. The user listener runs before
        // the binding is notified.
        view.setOnCurrentItemChangeListener(p -> {
            if (listener != null) {
                listener.onItemChanged(p);
            }
            if (binding != null) {
                binding.onChange();
            }

        });
    }
}
