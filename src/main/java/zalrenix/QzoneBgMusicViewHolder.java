/*
 * A menu item that, when clicked, sets the show from its bundle as background music, asking for
 * confirmation first when the show is private. renderView caches the bundle and the decoded
 * ShowInfo. A click reports itself, then asks the AlbumSelector manager to apply the show, passing
 * this holder along. handleBizResult turns result id 3037 into a success or failure banner.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;

public class QzoneBgMusicViewHolder extends MoreItemViewHolder
{
    private ShowInfo showInfo;
    private Bundle extras;

    public QzoneBgMusicViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int paramInt, Bundle paramBundle)
    {
        super.renderView(paramInt, paramBundle);
        this.extras = paramBundle;
        // This is decoded once per render. performItemClick and initView read this cached copy,
        // not the bundle.
        this.showInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
    }

    @Override
    protected void handleBizResult(BizResult paramBizResult)
    {
        // Only id 3037 is handled. On success it shows a fixed success string, and on failure it
        // shows the result's own message. All other ids are ignored.
        switch (paramBizResult.getId())
        {
        default:
            return;
        case 3037:
            if (paramBizResult.getSucceed())
            {
                BannerTips.broadcastTip(0, R.string.radio_ugc_set_qzone_bg_music_success1, 1000, null, null);
                return;
            }
            BannerTips.broadcastTip(1, paramBizResult.getResultMsg(), 1000, null, null);
            return;
        }
    }

    @Override
    public void performItemClick(View paramView)
    {
        // The click is reported before any dialog appears, so it is counted even if the user then
        // cancels.
        initView();
        if (RadioUtil.hasShow(this.showInfo))
        {
            // private shows need a confirmation before being used as background music
            if (this.showInfo.show.authorityType == 1) {
                new AlertDialog.Builder(paramView.getContext()).setTitle(R.string.tips).setMessage(R.string.radio_ugc_set_qzone_bg_music_hint).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (dialog, which) -> requestShow(this.showInfo.show.showID)).setCancelable(false).create().show();
            } else {
                requestShow(this.showInfo.show.showID);
            }
        }
    }

    private void requestShow(String paramString)
    {
        // If the manager is not available, no request is made.
        AlbumSelector localUgcShowManager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (localUgcShowManager != null) {
            localUgcShowManager.setQzoneBgMusic(paramString, 0L, this);
        }
    }

    private void initView()
    {
        if ((this.extras != null) && (RadioUtil.hasShow(this.showInfo)))
        {
            String str1 = this.showInfo.show.sourceInfo;
            int fromPageSource = this.extras.getInt("FROM_PAGE_SOURCE");
            String str2;
            String str3;
            // Page sources 1 and 2 share one pair of report codes. Any other value, including a
            // missing key (getInt then gives 0), uses the other pair.
            if ((fromPageSource != 1) && (fromPageSource != 2))
            {
                str2 = "1212";
                str3 = "9";
            }
            else
            {
                str2 = "1213";
                str3 = "3";
            }
            DoReportV2Record localDoReportV2Record = ReportRecordFactory2.buildRecord(str2, str3);
            localDoReportV2Record.sourceInfo = str1;
            BizReportManager.getInstance().reportV2(localDoReportV2Record);
        }
    }
}
