/*
 * Tab list for the gift contribution rank: passes a fixed id and the tab type to the base class,
 * then gives rowFactory, when set, a MultiFunctionAdapter.
 */
package zalrenix;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 礼物贡献榜
 */
public class GiftRankListViewModel extends BaseTabRecyclerAdapter {
    public GiftRankListViewModel(RadioBaseFragment fragment, String tabType) {
        super(fragment, "40013", tabType);
        if (rowFactory != null) {
            rowFactory.setAdapter(new MultiFunctionAdapter());
        }
     }
}
