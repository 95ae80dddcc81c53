/*
 * Shows a collect or uncollect toggle for one show and sends the toggle to FollowService.
 * renderView decodes a ShowInfo from the bundle's byte array and sets the icon and label from its
 * collected flag. A click calls collectShow or uncollectShow with this holder as the result
 * receiver and disables the item until the answer comes back. handleBizResult routes answer ID
 * 3005 to handleCollectResult, which re-enables the item, takes the new state from the result and
 * shows a tip.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;

public class CollectViewHolder extends MoreItemViewHolder
{
    private ShowInfo showInfo;
    /**
     * Current collected state; it drives the icon and label and decides whether a click sends
     * collectShow or uncollectShow, and each successful answer replaces it.
     */
    private boolean collected;

    public CollectViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        // The byte array is checked before decoding, so a missing show info stops rendering and
        // leaves the previous state in place.
        if (extraData == null || extraData.getByteArray("key_extra_show_info") == null)
        {
            Logger3.error("more.CollectViewHolder", "renderView() error, bundle is null");
            return;
        }

        showInfo = WupCodec.decode(ShowInfo.class, extraData.getByteArray("key_extra_show_info"));
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("more.CollectViewHolder", "renderView() showInfo is null");
            return;
        }
        bindShowInfo(showInfo);
    }

    private void bindShowInfo(ShowInfo showInfo)
    {
        // Only the value 1 counts as collected; a missing show or any other value gives the
        // uncollected icon and label.
        collected = showInfo.show != null && showInfo.show.isCollected == 1;
        updateCollectIcon(collected);
    }

    @Override
    public void performItemClick(View view)
    {
        if (!isActivityValid())
            return;

        if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getAppContext()))
        {
            BannerTips.showInfoTip(this.context, RadioUtil.getString3(R.string.common_network_unavailable));
            return;
        }

        FollowService writeService = getWriteService();
        // The call below reads showInfo.show.sourceInfo, so it runs only after hasShow has
        // accepted the rendered show; otherwise the collect tip is shown instead.
        if (writeService == null || !RadioUtil.hasShow(showInfo))
        {
            BannerTips.showInfoTip(this.context, RadioUtil.getString3(R.string.collect_tip));
            return;
        }

        boolean result = collected ?
                writeService.uncollectShow(this.context, null, showInfo, this, showInfo.show.sourceInfo) :
                writeService.collectShow(this.context, null, showInfo, this, showInfo.show.sourceInfo);

        // Disabling the item blocks a second request while one is pending, and handleCollectResult
        // enables it again. When the call returns false, the item stays enabled.
        if (result)
            this.itemView.setEnabled(false);
        Logger3.debug("more.CollectViewHolder", "onClick collection, collected=" + collected);
    }

    private void updateCollectIcon(boolean collected)
    {
        iconView.setImageDrawable(collected ?
                ThemeUtils.getDrawableFromAttr(this.context, R.attr.skin_btn_collect_selected_big) :
                ThemeUtils.getDrawableFromAttr(this.context, R.attr.skin_btn_collect_normal_big));
        descView.setText(collected ?
                RadioUtil.getString3(R.string.album_detail_collected) :
                RadioUtil.getString3(R.string.album_detail_collect));
    }

    @Override
    public void handleBizResult(@NonNull BizResult response)
    {
        switch (response.getId())
        {
            case 3005: // 节目收藏操作
                handleCollectResult(response);
                break;

            default:
                Logger3.warn("more.CollectViewHolder", "onBusinessResultImpl() unhandle id=" + response.getId());
                break;
        }
    }

    private void handleCollectResult(@NonNull BizResult result)
    {
        if (!isActivityValid())
            return;

        // Enabled again on both success and failure, so after a failed request the user can retry.
        this.itemView.setEnabled(true);

        if (!result.getSucceed())
        {
            Logger3.error("more.CollectViewHolder", "onDoCollect() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(this.context, result.getResultMsg());
            return;
        }

        // The new state is read from the result's KEY_IS_TICKED value rather than by flipping the
        // old flag.
        collected = (Boolean) result.get("KEY_IS_TICKED");
        updateCollectIcon(collected);
        // A new collect shown from an Activity gets a tip with a button that opens the user's
        // collected shows. Every other case, including an uncollect, gets a plain tip that names
        // the new state.
        if (collected && this.context instanceof Activity)
        {
            final Activity activity = (Activity) this.context;
            BannerTips.showTip(activity, 0,
                    activity.getString(R.string.already_collect),
                    1000,
                    activity.getString(R.string.take_a_look),
                    () ->
                    {
                        // The button can be tapped after the activity has gone away, so validity
                        // is checked again at tap time.
                        if (isActivityValid())
                        {
                            activity.startActivity(RadioIntents.getMineCollectShowIntent(activity));
                        }
                    });
        }
        else
        {
            BannerTips.showTip(this.context, 0, collected ? R.string.already_collect : R.string.already_undo_collect, 1000);
        }
    }

    /**
     * 获得写操作服务
     */
    private static FollowService getWriteService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }
}
