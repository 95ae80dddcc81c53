/*
 * Recommendation list adapter that keeps the set of clicked IDs and the positions reported through
 * onDismissed. It hands the clicked set to each row through onPrepareParams under
 * PARAM_CLICK_RECORD_DATA, and updateSelection refreshes either the one matching row or the whole
 * list.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;

import java.util.HashSet;

public class RecommendFragmentAdapter extends BaseTabRecyclerAdapter implements GoodCommentVM.GoodCommentCallback {
    private HashSet<String> selectedIds = new HashSet<>();
    private HashSet<Integer> exposedPositions = new HashSet<>();

    public RecommendFragmentAdapter(RadioBaseFragment parentFragment, String tag) {
        super(parentFragment, tag, "RecommendFragmentAdapter");
        // Rows are created through RecommendItemFactory only when the base class supplied a
        // rowFactory.
        if (rowFactory != null) {
            rowFactory.setAdapter(new RecommendItemFactory());
        }
    }

    /**
     * 更新点击记录并刷新对应item
     *
     * @param ids             点击记录的id集合
     * @param shouldUpdateUid 需要刷新的item的id，为null时刷新全部
     */
    public void updateSelection(HashSet<String> ids, String shouldUpdateUid) {
        // Copies the caller's IDs into the adapter's own set.
        this.selectedIds.clear();
        this.selectedIds.addAll(ids);
        if (shouldUpdateUid != null) {
            int rowCount = getContentItemCount();
            int headerCount = getHeaderCount();
            for (int i = 0; i < rowCount; i++) {
                RowData data = getRowData(i);
                if (data != null && TextUtils.equals(data.id, shouldUpdateUid)) {
                    // Row index plus header count gives the adapter position: with 2 headers, a
                    // match at row 3 refreshes position 5. Only the first match is refreshed, and
                    // with no match nothing is notified.
                    notifyItemChanged(i + headerCount);
                    break;
                }
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDismissed(int position) {
        exposedPositions.add(position);
    }

    @Override
    public boolean isShown(int position) {
        return exposedPositions.contains(position);
    }

    @Override
    public void onPrepareParams(ItemDataHolder rvItemData) {
        rvItemData.put("PARAM_CLICK_RECORD_DATA", selectedIds);
    }
}
