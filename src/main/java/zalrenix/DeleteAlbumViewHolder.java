package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 删除专辑
 */
public class DeleteAlbumViewHolder extends MoreItemViewHolder
{
    public DeleteAlbumViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void performItemClick(View view)
    {
        // The broadcast carries no album id. This holder needs no rendered data, so it keeps the
        // base renderView.
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_album_delete");
        RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }
}
