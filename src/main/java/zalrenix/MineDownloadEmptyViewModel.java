/*
 * Shows recommended albums when the download list is empty. The adapter is created once.
 * registerRecommendObserver subscribes this view model to RecommendService when that service
 * exists, and handleResult puts the album list from a successful result 9004 into the adapter.
 */
package zalrenix;

import EVBEBEX.GetDownloadRecommondRsp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 我的下载为空时展示推荐专辑
 */

public class MineDownloadEmptyViewModel extends BaseViewModel
{
    private final AlbumListAdapter adapter;

    public MineDownloadEmptyViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        adapter = new AlbumListAdapter(fragment);
    }

    public RecyclerView.LayoutManager createLayoutManager()
    {
        // Returns a new vertical LinearLayoutManager on each call.
        return new LinearLayoutManager(fragment.getActivity());
    }

    public RecyclerView.Adapter<?> getAdapter()
    {
        return adapter.asRecyclerAdapter();
    }

    public void registerRecommendObserver()
    {
        RecommendService service = RadioContext.getInstance().getService(RecommendService.class);
        if (service != null) {
            service.addObserver(this);
        }
    }

    @Override
    protected void handleResult(final @NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 9004:
                if (result.getSucceed())
                {
                    GetDownloadRecommondRsp recommondRsp = (GetDownloadRecommondRsp) result.getData();
                    // A successful but empty response only logs, and any albums already in the
                    // adapter stay in place. A failure logs its code and message, and any other
                    // result ID is ignored.
                    if (recommondRsp == null || RadioUtil.isCollectionEmpty(recommondRsp.albumList))
                    {
                        Logger3.debug("MineDownloadEmptyViewModel", "onBizResultImpl success, but rsp is empty");
                    }
                    else
                    {
                        adapter.setAlbums(recommondRsp.albumList);
                    }
                }
                else
                {
                    Logger3.warn("MineDownloadEmptyViewModel", "onBizResultImpl failed on code=" + result.getResultCode() + " msg=" +
                            result.getResultMsg());
                }
                break;
            default:
                break;
        }
    }
}
