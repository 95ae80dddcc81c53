/*
 * Data-binding adapters that pass a tag list and a small-size flag from layout attributes straight
 * to the multi-tag icon view, one setter per attribute.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

public class MultiTagIconBindings
{
    @BindingAdapter({"tagItemList"})
    public static void bindTagItemList(MultiTagIconView view, List<MultiTagIconView.TagItem> tagItemList)
    {
        view.setTagItemList(tagItemList);
    }

    @BindingAdapter({"isTagSmallSize"})
    public static void bindTagSmallSize(MultiTagIconView view, boolean isSmall)
    {
        view.setDisplaySize(isSmall);
    }
}
