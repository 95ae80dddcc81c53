/*
 * Pre-check page for account deletion. Before the user applies, it gathers four yes/no facts from
 * separate asynchronous sources: downloaded albums, bought albums, a positive balance and coupons.
 * onCreate starts all of them: a thread-pool scan of download records, a balance listener, and a
 * bought-list request that uses the server when the network is available and the service's
 * database method otherwise, with replies arriving in onBizResultReceived. The apply button reads
 * whatever flags are set at tap time and routes either to the confirm page with matching messages
 * or straight to the protocol page.
 */
package com.tencent.radio.setting;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBoughtListRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.mine.model.MineBoughtListInfo;

import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.DownloadManager2;
import zalrenix.PayBalanceManager;
import zalrenix.AlbumDetailLoader;

import java.util.ArrayList;

/**
 * 注销账号页面
 *
 */
public class RadioSettingAccountLogoutFragment extends RadioBaseFragment
{
    /**
     * Paging info for the bought-list request; replaced by the server's commonInfo when a
     * successful reply arrives.
     */
    private CommonInfo mCommonInfo;
    /**
     * All four flags start false. The bought flag is only ever set to true. The download, balance
     * and coupon flags are overwritten by each new computation.
     */
    private boolean mIsShowDownloadInfo, mIsShowBoughtInfo, mIsShowBalanceInfo, mIsShowCouponInfo;


    /**
     * Registered in onCreate and removed in onDestroy. A null result leaves both flags unchanged;
     * a balance of zero or less, or a coupon count of zero, clears the matching flag.
     */
    private final PayBalanceManager.BalanceListener mListener = result -> {
        if (result != null)
        {
            mIsShowBalanceInfo = result.getBalance() > 0 ? true : false;
            mIsShowCouponInfo = result.getCouponNum() > 0 ? true : false;
        }
    };

    static
    {
        registerHostActivity(RadioSettingAccountLogoutFragment.class, SettingUserPrivacyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starts the download scan. Its flag is set on a pool thread, so it may still be false if
        // apply is tapped before the scan finishes.
        onCountdownFinished();
        PayBalanceManager.getInstance().addBalanceListener(mListener, false);
        // With a network, bought albums are requested from the server; without one, isContentRoot
        // asks the service's database method instead.
        if (NetworkUtils2.isNetworkAvailable(getContext()))
        {
            handleRequestCommonInfo();
        }
        else
        {
            isContentRoot();
        }
    }

    private void onCountdownFinished()
    {
        // If the sorted list is empty, no background work is submitted and the download flag stays
        // false.
        final ArrayList downloadList = RecordUtil.getDownloadedSorted(
                DownloadManager2.getInstance().getDownloadedAlbumRecords(), 4);
        if (!RadioUtil.isCollectionEmpty(downloadList))
        {
            RadioContext.getInstance().getThreadPool().submit(() -> {
                // Runs off the main thread. The flag becomes true only when the index returns at
                // least one album record for the sorted list.
                ArrayList<AlbumRecordEntity> showRecordList = DownloadManager2.getInstance().getIndex()
                        .getAlbumRecords(downloadList, true);
                mIsShowDownloadInfo = showRecordList != null && !showRecordList.isEmpty();
            });
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters before super, so later balance updates no longer write into this fragment's
        // flags.
        PayBalanceManager.getInstance().removeBalanceListener(mListener);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.radio_setting_account_logout_layout, container, false);
        StatusBarUtils.applyTitleBarPadding(view);
        // 查看注销相关协议
        view.findViewById(R.id.see_logout_protocol).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(RadioSettingAccountLogoutProtocolFragment.KEY_IS_FROM_SEE_MORE, true);
            startFragment(RadioSettingAccountLogoutProtocolFragment.class, bundle);
        });
        // 申请注销
        Button applyButton = (Button) view.findViewById(R.id.apply_logout_btn);
        // Worked example: downloads and coupons present, nothing bought and no balance puts the
        // download-only text in the first slot and the coupon-only text in the second. With all
        // four flags false, the confirm page is skipped and the protocol page opens with null
        // arguments, so its apply buttons are shown.
        applyButton.setOnClickListener((v) -> {
            Logger3.debug("RadioSettingAccountLogoutFragment", "mIsShowDownloadInfo=" + mIsShowDownloadInfo +
                    " ,mIsShowBoughtInfo=" + mIsShowBoughtInfo + " ,mIsShowBalanceInfo=" + mIsShowBalanceInfo +
                    " ,mIsShowCouponInfo=" + mIsShowCouponInfo);
            if (mIsShowDownloadInfo || mIsShowBoughtInfo || mIsShowBalanceInfo || mIsShowCouponInfo)
            {
                Bundle bundle = new Bundle();
                // Stays null when neither the download flag nor the bought flag is set; the
                // confirm page hides a section whose text is empty.
                String showDownloadOrBoughtInfo = null;
                if (mIsShowDownloadInfo && mIsShowBoughtInfo)
                {
                    showDownloadOrBoughtInfo = RadioUtil.getString(R.string.confirm_account_logout_download_bought_content);
                }
                else if (mIsShowDownloadInfo)
                {
                    showDownloadOrBoughtInfo = RadioUtil.getString(R.string.confirm_account_logout_download_content);
                }
                else if (mIsShowBoughtInfo)
                {
                    showDownloadOrBoughtInfo = RadioUtil.getString(R.string.confirm_account_logout_bought_content);
                }
                String showBalanceOrCouponInfo = null;
                if (mIsShowBalanceInfo && mIsShowCouponInfo)
                {
                    showBalanceOrCouponInfo = RadioUtil.getString(R.string.confirm_account_logout_balance_coupon_content);
                }
                else if (mIsShowBalanceInfo)
                {
                    showBalanceOrCouponInfo = RadioUtil.getString(R.string.confirm_account_logout_balance_content);
                }
                else if (mIsShowCouponInfo)
                {
                    showBalanceOrCouponInfo = RadioUtil.getString(R.string.confirm_account_logout_coupon_content);
                }
                bundle.putString(RadioSettingConfirmAccountLogoutFragment.KEY_SHOW_DOWNLOAD_OR_BOUGHT_INFO, showDownloadOrBoughtInfo);
                bundle.putString(RadioSettingConfirmAccountLogoutFragment.KEY_SHOW_BALANCE_OR_COUPON_INFO, showBalanceOrCouponInfo);
                startFragment(RadioSettingConfirmAccountLogoutFragment.class, bundle);
            }
            else
            {
                startFragment(RadioSettingAccountLogoutProtocolFragment.class, null);
            }
            // This page closes in both branches, after the next page has been started.
            finish();
        });
        // Restores the background, sets the title and enables up navigation once the view exists.
        onFakeShowsEmpty();
        return view;
    }

    private void onFakeShowsEmpty()
    {
        deliverResult().restoreBackground();
        setTitle(RadioUtil.getString(R.string.account_logout));
        setNavigateUp(true);
    }

    private void isContentRoot()
    {
        // Offline path: asks the service for page 0 from its database method, with this fragment
        // as the receiver. Nothing is requested when the service lookup returns null.
        AlbumDetailLoader service = getBoughtListService();
        if (service != null)
        {
            service.getMineBoughtListFromDb(0, this);
        }
    }

    /**
     * 请求专辑列表
     */
    private void handleRequestCommonInfo()
    {
        mCommonInfo = new CommonInfo();
        // 第一页，从头刷新
        mCommonInfo.isRefresh = 1;
        // If the service is not registered, nothing is requested and the bought flag stays false.
        AlbumDetailLoader service = getBoughtListService();
        if (service != null)
        {
            // 请求已购专辑列表
            service.getBoughtList(mCommonInfo, 0, this);
        }
    }

    /**
     * 获得用户服务
     */
    private AlbumDetailLoader getBoughtListService()
    {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        super.onBizResultReceived(result);
        // Id 2042 is handled as a GetBoughtListRsp and id 2043 as a MineBoughtListInfo wrapper;
        // any other id is only logged.
        switch (result.getId())
        {
            case 2042:
                handleBoughtListResult(result);
                break;
            case 2043:
                handleMineBoughtListResult(result);
                break;
            default:
                Logger3.warn("RadioSettingAccountLogoutFragment", "onBusinessResultImpl() unhandle id=" +
                        result.getId());
                break;
        }
    }

    private void handleMineBoughtListResult(@NonNull final BizResult result)
    {
        // Unwraps MineBoughtListInfo.mRsp. The flag is set only when the reply succeeded and its
        // album list is non-empty, and a failed or empty reply never clears an earlier true.
        if (result.getSucceed())
        {
            final MineBoughtListInfo info = (MineBoughtListInfo) result.getData();
            GetBoughtListRsp rsp = info != null ? info.mRsp : null;
            if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.AlbumInfoList))
            {
                mIsShowBoughtInfo = true;
            }
        }
    }

    private void handleBoughtListResult(@NonNull final BizResult result)
    {
        // Keeps the returned commonInfo for paging, then sets the flag only when the album list is
        // non-empty; a failed reply changes nothing.
        if (result.getSucceed())
        {
            GetBoughtListRsp rsp = (GetBoughtListRsp) result.getData();
            if (rsp != null)
            {
                mCommonInfo = rsp.commonInfo;
                if (!RadioUtil.isCollectionEmpty(rsp.AlbumInfoList))
                {
                    mIsShowBoughtInfo = true;
                }
            }
        }
    }
}
