/*
 * Drives the download row of the more panel for one show. renderView decodes the show from the
 * bundle, then sets the icon and label from the download manager's display status. A click asks
 * startDownload whether that status already covers the show, and opens the download action sheet
 * only when it does not. Statuses 258 and 259 go through resaveShow, which either refreshes the
 * row at once or asks the observer manager to check the show. That check reports back through
 * downloadCallback, which shows a banner on success.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.radioactionsheet.actionsheet.RadioDownloadActionSheet;
import com.tencent.radio.downloadbox.ui.RadioDownloadingFragment;

public class DownloadShowViewHolder extends MoreItemViewHolder
{
    private Context mContext;
    private ShowInfo showInfo;
    private DownloadManager2 downloadManager;
    private ShowObserverManager downloadController;
    /**
     * Runs when the observer manager reports its check. On success it shows a 2000 ms banner whose
     * action jumps to the downloading page; on failure it does nothing.
     */
    private ShowObserverManager.ResultCallback downloadCallback = (success) -> {
        if (success) {
            BannerTips.broadcastTip(0,
                    RadioUtil.getString3(R.string.already_begin_download),
                    2000,
                    RadioUtil.getString3(R.string.take_a_look),
                    RadioDownloadingFragment.createJumpAction());
        }
    };

    public DownloadShowViewHolder(Context context)
    {
        super(context);
        this.mContext = context;
        // Both managers are fetched as singletons once per holder, and every method below shares
        // them.
        downloadManager = DownloadManager2.getInstance();
        downloadController = ShowObserverManager.getInstance();
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        if (params == null || params.getByteArray("key_extra_show_info") == null)
        {
            Logger3.error("more.DownloadViewHolder", "renderView() error, bundle is null");
            return;
        }
        showInfo = WupCodec.decode(ShowInfo.class, params.getByteArray("key_extra_show_info"));
        // If the decode yields no show, rendering stops here, so the icon and label keep what
        // bindViewType set.
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("more.DownloadViewHolder", "renderView() showInfo is null");
            return;
        }

        refreshByShowInfo(showInfo);
    }

    private void refreshByShowInfo(ShowInfo showInfo)
    {
        Show show = showInfo.show;
        if (show != null)
        {
            updateDownloadButton(show.showID);
        }
    }

    @Override
    public void performItemClick(View view)
    {
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("more.DownloadViewHolder", "performItemClick() mCurrentShowInfo is null");
            return;
        }
        Show show = showInfo.show;
        // False means the status matched none of the switch cases, so the user picks a download
        // from the sheet.
        if (!startDownload(showInfo))
        {
            showDownloadSheet();
            Logger3.debug("more.DownloadViewHolder", "add task to download queue, showID=" + show.showID);
            CommandDispatcher.getInstance().dispatchCommand(8, null);
        }
    }

    private void showDownloadSheet() {
        RadioDownloadActionSheet mDownloadSheet = new RadioDownloadActionSheet(mContext, 4368);

        mDownloadSheet.setShowInfo(showInfo);
        mDownloadSheet.show(itemView, false);
        mDownloadSheet.setCallback(() -> {
           if (mDownloadSheet.isShowing()) {
               mDownloadSheet.dismiss();
           }
        });
    }

    /**
     * 检查节目的下载状态并给出提示
     *
     * @return bDownloading; true: 已下载、下载中或已重新开始下载， false: 需要选择下载
     */
    private boolean startDownload(ShowInfo info)
    {
        boolean bDownloading = false;
        Show show = info.show;

        // Any status not listed leaves bDownloading false, which makes performItemClick open the
        // sheet.
        switch (downloadManager.getDisplayStatus(show.showID)) {
            case 257 : {
                // 已下载
                BannerTips.broadcastTip(1, R.string.already_downloaded, 1000, null, null);
                Logger3.debug("more.DownloadViewHolder", "the show was downloaded, showID=" + show.showID);
                bDownloading = true;
                break;
            }
            case 0:
            case 1:
            case 2:
            case 5: {
                // 下载中
                BannerTips.broadcastTip(1, R.string.downloading, 1000, null, null);
                Logger3.debug("more.DownloadViewHolder", "the show is downloading, showID=" + show.showID);
                bDownloading = true;
                break;
            }
            case 259: {
                BannerTips.broadcastTip(1, R.string.already_begin_download, 1000, null, null);
                resaveShow(info);
                bDownloading = true;
                break;
            }
            case 258: {
                BannerTips.broadcastTip(1, R.string.already_begin_download, 1000, null, null);
                resaveShow(info);
                bDownloading = true;
                break;
            }
        }
        return bDownloading;
    }

    private void resaveShow(ShowInfo info)
    {
        // If the show is already on disk, the row is refreshed and command 8 is dispatched.
        // Otherwise the check runs later, and its result reaches downloadCallback.
        if (downloadController.isShowDownloaded(info, (String) null))
        {
            onShowDownloaded(info.show.showID);
        } else
        {
            // The callback is handed over wrapped in WeakCallback, together with the show's
            // quality code.
            downloadController.checkShowDownloaded(info, RadioUtil.getShowQualityCode(info.show), new WeakCallback(downloadCallback));
        }
        Logger3.debug("more.DownloadViewHolder", "reSaveShow() the show was auto downloaded , showID=" + info.show.showID);
    }

    private void onShowDownloaded(String showID)
    {
        updateDownloadButton(showID);
        CommandDispatcher.getInstance().dispatchCommand(8, null );
    }
    
    private void updateDownloadButton(String showID)
    {
        // Only status 257 shows the selected icon and the downloaded label. Every other status,
        // including the downloading ones, shows the plain download pair.
        if (downloadManager.getDisplayStatus(showID) == 257)
        {
            iconView.setImageDrawable(ThemeUtils.getAttrDrawable(mContext, R.attr.skin_btn_download_selected_big));
            descView.setText(RadioUtil.getString3(R.string.album_detail_downloaded));
        } else
        {
            iconView.setImageDrawable(ThemeUtils.getAttrDrawable(mContext, R.attr.skin_btn_download_normal_big));
            descView.setText(RadioUtil.getString3(R.string.album_detail_download));
        }
    }
}
