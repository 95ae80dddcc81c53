package zalrenix;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * GiftRankListVM is the name several lists use for ListViewModel, the state of a bound
 * pull-to-refresh list.
 */
public class GiftRankListVM extends ListViewModel {
    public GiftRankListVM(RadioBaseFragment fragment) {
        super(fragment);
    }
}
