/*
 * Turns a click on the delete-show row into a local broadcast that carries the show's id.
 * renderView decodes the show from the bundle's byte array, and performItemClick sends the
 * broadcast only if that decode left a show in place.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 删除节目
 */
public class DeleteShowViewHolder extends MoreItemViewHolder
{
    /**
     * Stays null until renderView decodes a show. A click before that, or after a failed render,
     * is dropped.
     */
    private ShowInfo showInfo;

    public DeleteShowViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        // A missing bundle or byte array leaves the previous showInfo untouched, so a holder that
        // is rendered again keeps its old show.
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
        // Receivers on the local broadcast manager read the show id from this extra key.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_delete_show");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_delete_show_id", showInfo.show.showID);
        RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }
}
