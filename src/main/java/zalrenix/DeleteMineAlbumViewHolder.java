/*
 * Reads an album from the render bundle and, on click, sends a report and opens
 * GlobalActivityDialog with dialog type 24 and the album as an extra. The dialog opens only when
 * the album has a non-empty ID, but the report is sent on every click.
 */
package zalrenix;

import EVBEBEX.Album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.setting.GlobalActivityDialog;

public class DeleteMineAlbumViewHolder extends MoreItemViewHolder
{
    private Album album;

    public DeleteMineAlbumViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        if (extraData == null)
        {
            Logger3.error("more.DeleteMineAlbumViewHolder", "renderView() error, bundle is null");
            return;
        }

        album = (Album) extraData.getSerializable("key_extra_album");
    }

    @Override
    public void performItemClick(View view)
    {
        StatReporter.report("3");
        if (album != null && !TextUtils.isEmpty(album.albumID))
        {
            Intent intent = new Intent(context, GlobalActivityDialog.class);
            // The activity is started from the application context, which has no task of its own,
            // so FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dialog_type", 24);
            // The album goes into the intent as a Serializable extra, the same way it arrived in
            // the bundle.
            intent.putExtra("extra_album", album);
            RadioContext.getInstance().getAppContext().startActivity(intent);
        }
    }
}
