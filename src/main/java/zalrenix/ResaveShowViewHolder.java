/*
 * Turns a click on the resave row into a local broadcast that carries the show's id, once
 * renderView has decoded a show from the bundle.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 重新保存节目
 */
public class ResaveShowViewHolder extends MoreItemViewHolder
{
    /**
     * Stays null until renderView decodes a show. Clicks before that are dropped.
     */
    private ShowInfo showInfo;

    public ResaveShowViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        // A missing bundle or byte array keeps the previous showInfo, so an earlier show can still
        // be resaved.
        if (params == null || params.getByteArray("key_extra_show_info") == null)
        {
            Logger3.error("more.DeleteViewHolder", "renderView() error, bundle is null");
            return;
        }
        this.showInfo = WupCodec.decode(ShowInfo.class, params.getByteArray("key_extra_show_info"));
    }

    @Override
    public void performItemClick(View view)
    {
        if (!RadioUtil.hasShow(showInfo))
        {
            Logger3.debug("more.DeleteViewHolder", "performItemClick() mCurrentShowInfo is null");
            return;
        }
        // The action and the extra key must match whatever listens on the local broadcast manager.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_resave_show");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_resave_show_id", showInfo.show.showID);
        RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }
}
