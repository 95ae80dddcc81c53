/*
 * Binds a row shown as a SwitchCardView through a plain View holder rather than a data binding,
 * and remembers which card each row was showing. bindData installs a RadioSwitchCardAdapter once
 * per view, sets the top margin from the preceding row's style, and gives the adapter the list
 * with the saved index for this position. saveState writes the card view's current index under a
 * key in the same shared SparseArray taken from the item params.
 */
package zalrenix;

import android.util.SparseArray;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.SwitchCardView;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class SwitchCardHolder extends ViewRowHolder
{
    /**
     * Reassigned on every bind from the item params; saveState records nothing while it is null.
     */
    SparseArray<Integer> anchorIndexes;

    public SwitchCardHolder(View root)
    {
        super(root);
    }

    @Override
    public void saveState(View root, int key)
    {
        SwitchCardView cardView = (SwitchCardView) root.findViewById(R.id.image_switcher);
        if (anchorIndexes != null)
        {
            // For a key already present, append replaces the stored index, so only the latest
            // index per key is kept.
            anchorIndexes.append(key, cardView.getCurrentIndex());
        }
    }

    @Override
    public void bindData(View root, ItemDataHolder data)
    {
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        anchorIndexes = (SparseArray<Integer>) data.getParam("PARAM_SWITCH_ANCHOR_INDEX");
        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker)data.getParam("PARAM_REPORT_REFER");

        final RowData rowData = (RowData) data.getData();
        final SwitchCardView cardView = (SwitchCardView) root.findViewById(R.id.image_switcher);
        // The adapter is created only once per view, with the fragment's context; a recycled view
        // keeps its adapter.
        if (cardView.getAdapter() == null)
        {
            cardView.setAdapter(new RadioSwitchCardAdapter(fragment.getContext()));
        }
        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");

        // If a preceding row exists and its style is not 22, 13 or 21, the card view gets the item
        // margin in pixels as its top margin; otherwise it gets 0.
        if (lastData != null && lastData.mDisplayStyle != 22 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            ViewBindings.bindMarginTop(cardView, RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            ViewBindings.bindMarginTop(cardView, 0);
        }
        ArrayList list = (ArrayList) rowData.mData;
        // Null when no index was saved for this position; the adapter then starts at index 0.
        Integer anchorIndex = anchorIndexes.get(position);
        RadioSwitchCardAdapter adapter = (RadioSwitchCardAdapter) cardView.getAdapter();
        if (adapter != null)
        {
            if (anchorIndex != null)
            {
                // The card view's hash code is passed along with the checker and position as the
                // exposure key.
                adapter.setData(list, anchorIndex, channelId, viewChecker, cardView.hashCode(), position);
            }
            else
            {
                adapter.setData(list, 0, channelId, viewChecker, cardView.hashCode(), position);
            }
        }
        else
        {
            Logger3.info("RadioSwitchHolder", "cardView adapter is null");
        }
    }
}
