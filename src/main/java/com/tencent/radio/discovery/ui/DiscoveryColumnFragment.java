/*
 * Screen that lists the albums of one discovery column. onCreate reads the column id, style and
 * title from the arguments and finishes the activity when there are none. onCreateView builds the
 * adapter from that id and style, shows the loading state and sends the first request. The reply
 * arrives through onBizResultReceived under id 1003 and fills the adapter, and the commonInfo it
 * carries is reused for the next request. A failed or empty reply with nothing listed yet shows an
 * error page with a retry button.
 */
package com.tencent.radio.discovery.ui;

import EVBEBEX.ColumnItem;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetMoreRecommendRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.ChannelTabRequester;
import zalrenix.DiscoveryColumnAdapter;
import zalrenix.DiscoveryColumnBinding;
import zalrenix.Logger3;
import zalrenix.RadioUtil;

import java.util.ArrayList;

public class DiscoveryColumnFragment extends RadioBaseFragment
{
    static
    {
        // Runs once when the class is loaded and ties this fragment to DiscoveryColumnActivity
        // through the base class's registerPage.
        registerPage(DiscoveryColumnFragment.class, DiscoveryColumnActivity.class);
    }

    private View rootView;
    private ArrayList<ColumnItem> itemList;
    private CommonInfo commonInfo;

    private String columnId;
    private int columnStyle;
    private String title;

    private DiscoveryColumnAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        readArguments();
        Logger3.i("discovery.DiscoveryColumnFragment", "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        DiscoveryColumnBinding binding = (DiscoveryColumnBinding)DataBindingUtil.inflate(inflater,
                R.layout.radio_discovery_column_layout, container, false);
        // The adapter must exist before initLoadingState and requestData, because showLoading and
        // hideLoading do nothing while it is null.
        adapter = new DiscoveryColumnAdapter(this, columnStyle);
        adapter.setColumnId(columnId);
        binding.setAdapter(adapter);
        rootView = binding.getRoot();
        initLoadingState(rootView);
        requestData();
        return rootView;
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            // Results under any other id are only logged.
            case 1003:
                onColumnLoaded(result);
                break;
            default:
                Logger3.w("discovery.DiscoveryColumnFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void readArguments()
    {
        Bundle args = getArguments();
        if (args != null)
        {
            columnId = args.getString("KEY_COLUMN_ID");
            // getInt returns 0 when KEY_COLUMN_STYLE is missing, and the missing strings stay
            // null.
            columnStyle = args.getInt("KEY_COLUMN_STYLE");
            title = args.getString("KEY_TITLE");
        }
        else
        {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.e("discovery.DiscoveryColumnFragment", "argument is null");
            getActivity().finish();
        }
    }

    private void initLoadingState(View view)
    {
        showLoading();
        setTitle(title);
    }

    private void requestData()
    {
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // isRefresh is set to 1 on every request, including on a commonInfo taken from the
        // previous response.
        commonInfo.isRefresh = 1;

        ChannelTabRequester service = getColumnService();
        // Without the service no request is sent, and the loading state set in onCreateView stays
        // on.
        if (service != null)
        {
            service.requestColumnAlbumList(columnId, columnStyle, commonInfo, this);
            // The loading indicator is shown only while no items are listed, for example on a
            // retry after the first request failed.
            if (RadioUtil.isEmpty(itemList))
            {
                showLoading();
            }
        }
    }

    private void showLoading()
    {
        if (null != adapter)
        {
            adapter.setLoading(true);
        }
    }

    private void hideLoading()
    {
        if (null != adapter)
        {
            adapter.setLoading(false);
        }
    }

    private void onColumnLoaded(BizResult result)
    {
        hideLoading();
        GetMoreRecommendRsp rsp = (GetMoreRecommendRsp)result.getData();
        // A reply counts as success only if it carries a non-empty itemList; a null reply or an
        // empty list takes the error branch.
        if (rsp != null && !RadioUtil.isEmpty(rsp.itemList))
        {
            itemList = rsp.itemList;
            commonInfo = rsp.commonInfo;

            adapter.setItems(itemList);
        }
        else
        {
            // 失败
            Logger3.e("discovery.DiscoveryColumnFragment",
                    "onGetShowList() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showInfoTip(getActivity(), result.getResultMsg());
            // Items listed earlier stay on screen with only the banner tip shown; the full error
            // page is used only when nothing is listed yet.
            if (RadioUtil.isEmpty(itemList))
            {
                showErrorPage(0, result.getResultMsg(), null, true, true,
                        RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Retry hides the error page and sends the same request again.
                                hidePage((ViewGroup)rootView);
                                requestData();
                            }
                        });
                showPage((ViewGroup)rootView);
            }

        }
    }

    private static ChannelTabRequester getColumnService()
    {
        return (ChannelTabRequester)AppContext.getInstance().getAccountService(ChannelTabRequester.class);
    }
}
