/*
 * Keeps an anthology and an album, both read as Serializable extras from the render bundle, and
 * passes them to AnthologyHelper.addAlbumToAnthology on click. After a null bundle both keep their
 * previous values, which are null for a new holder.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class DeleteAnthologyAlbumViewHolder extends MoreItemViewHolder
{
    private Anthology anthology; // 要操作的精选集
    private Album album; // 要操作的专辑

    public DeleteAnthologyAlbumViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int layoutId, Bundle extraData)
    {
        super.renderView(layoutId, extraData);
        if (extraData == null)
        {
            Logger3.error("more.DeleteAnthologyAlbumViewHolder", "renderView() error, bundle is null");
            return;
        }

        album = (Album) extraData.getSerializable("key_extra_album");
        anthology = (Anthology) extraData.getSerializable("key_extra_anthology");
    }

    @Override
    public void performItemClick(View view)
    {
        AnthologyHelper.addAlbumToAnthology(anthology, album);
    }
}
