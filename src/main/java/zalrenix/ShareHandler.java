/*
 * Handles the share buttons of a fragment-backed view model. setShareInfo must be called first.
 * Each share method checks that share info is present and the fragment is alive, then opens one
 * ShareLauncher target with the activity and the share info. It then sends a sampled report with
 * codes "115" and "6" and sampling argument 10.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.share.BizOutShare;

public class ShareHandler extends FragmentViewModel
{
    /**
     * Stays null until setShareInfo is called; while it is null, every share attempt only shows a
     * not-supported tip.
     */
    private BizOutShare shareInfo;

    public ShareHandler(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setShareInfo(@NonNull BizOutShare shareInfo)
    {
        this.shareInfo = shareInfo;
    }

    public void shareToWeChat(View view)
    {
        if (checkShareAvailable()) {
            ShareLauncher.shareToQzone(fragment.getActivity(), shareInfo, false);
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("115", "6"), 10);
        }
    }

    public void shareToMoments(View view)
    {
        if (checkShareAvailable()) {
            ShareLauncher.shareToWeChat(fragment.getActivity(), shareInfo, false);
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("115", "6"), 10);
        }
    }

    public void shareToQQ(View view)
    {
        if (checkShareAvailable()) {
            ShareLauncher.shareToQQ(fragment.getActivity(), shareInfo, false);
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("115", "6"), 10);
        }
    }

    public void shareToQZone(View view)
    {
        if (checkShareAvailable()) {
            ShareLauncher.shareToSinaWeibo(fragment.getActivity(), shareInfo, false);
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("115", "6"), 10);
        }
    }

    public void shareToWeibo(View view)
    {
        if (checkShareAvailable()) {
            ShareLauncher.shareToWeChatMoments(fragment.getActivity(), shareInfo, false);
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("115", "6"), 10);
        }
    }

    private boolean checkShareAvailable()
    {
        boolean result = false;

        // The missing-share check runs first, so with no share info the user sees the
        // not-supported tip even if the fragment is gone.
        if (shareInfo == null) {
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_detail_unsupport);
        } else if (!fragment.isAlive()) {
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.share_fail);
        } else {
            result = true;
        }

        return result;
    }
}
