/*
 * Opens the album editor for the album handed to renderView. The album is read from the bundle as
 * a Serializable and passed on to CreateAlbumFragment with edit mode switched on.
 */
package zalrenix;

import EVBEBEX.Album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.ugc.publish.ui.CreateAlbumFragment;

/**
 * 编辑当前专辑
 */
public class EditAlbumViewHolder extends MoreItemViewHolder
{
    private Album album;

    public EditAlbumViewHolder(Context context)
    {
        super(context);
    }

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos,params);
        if (params == null)
        {
            Logger3.error("more.EditMineAlbumViewHolder", "renderView() error, bundle is null");
            return;
        }
        // Nothing is checked beyond the cast. A missing key gives a null album, which is passed on
        // to the editor as is.
        this.album = (Album) params.getSerializable("key_extra_album");
    }

    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity != null)
        {
            StatReporter.report("2");
            Bundle createPageArgs = new Bundle();
            createPageArgs.putSerializable("KEY_EDIT_ALBUM", album);
            createPageArgs.putBoolean("KEY_MODE_IS_EDIT", true);
            activity.startFragment(CreateAlbumFragment.class, createPageArgs);
        }
    }
}
