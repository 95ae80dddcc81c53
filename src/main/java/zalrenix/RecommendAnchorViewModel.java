/*
 * Loads recommended anchor columns through the anchor data service and hands them to an
 * AnchorListAdapter. loadRecommend marks loading only when a request was actually sent.
 * handleResult for id 34001 clears loading, then either passes the column list to the adapter or
 * shows a retry error view when the adapter is still empty.
 */
package zalrenix;

import EVBEBEX.AnchorColumn;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetMoreRecommendAnchorRsp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class RecommendAnchorViewModel extends FragmentViewModel
{
    private final ObservableBoolean loading;
    private final AnchorListAdapter adapter;

    public RecommendAnchorViewModel(RadioBaseFragment fragment, String source)
    {
        super(fragment);

        loading = new ObservableBoolean(false);

        adapter = new AnchorListAdapter(fragment, source);
    }

    public void loadRecommend()
    {
        // Without the service no request is sent and loading stays false.
        AnchorDataService service = (AnchorDataService) RadioContext.getInstance().getAccountService(AnchorDataService.class);
        if(service != null)
        {
            service.requestAnchorList((CommonInfo)null, this);
            loading.set(true);
        }
    }

    public ObservableBoolean getLoading()
    {
        return loading;
    }

    @Override
    public void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            // 请求推荐主播列表
            case 34001:
                GetMoreRecommendAnchorRsp rsp = (GetMoreRecommendAnchorRsp) bizResult.getData();
                loading.set(false);
                // A failure or missing response leaves existing rows in place; the error view
                // appears only when the adapter has no rows.
                if(!bizResult.getSucceed() || rsp == null)
                {
                    if(adapter.getCount()<=0)
                    {
                        fragment.showErrorTipWithAction(0,
                                bizResult.getResultMsg(),
                                null,
                                true,
                                true,
                                RadioUtil.getString3(R.string.show_click_retry),
                                new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // Retry hides the error view first, then sends a new
                                        // request, which sets loading again.
                                        fragment.hideErrorView((ViewGroup)fragment.getView());
                                        loadRecommend();
                                    }
                                }
                        );
                        fragment.showErrorView((ViewGroup)fragment.getView());
                    }
                }
                else
                {
                    // Columns go to the adapter on success, and the adapter is the ListAdapter
                    // returned by getAdapter.
                    setAnchorColumns(rsp.anchorColumnList);
                }
                break;
        }
    }

    public void setAnchorColumns(List<AnchorColumn> columns)
    {
        adapter.setColumns(columns);
    }

    public ListAdapter getAdapter()
    {
        return adapter;
    }
}
