/*
 * Presents an AlbumInfo as both the SSP album and the SSP show (both getters return this), on top
 * of what AlbumShowItem builds from the same AlbumInfo. It adds the owner's nickname as the anchor
 * and an update-time label, and each of these is null when the album data it needs is missing.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;

import com.neusoft.ssp.entity.SSPAlbum;
import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPShow;
import com.tencent.radio.R;

public class SspAlbumItem extends AlbumShowItem implements SSPItem
{
    private AlbumInfo albumInfo;

    public SspAlbumItem(AlbumInfo albumInfo)
    {
        super(albumInfo);
        this.albumInfo = albumInfo;
    }

    @Override
    public SSPAlbum getAlbum()
    {
        return this;
    }

    @Override
    public SSPShow getShow()
    {
        return this;
    }

    /**
     * Returns the wrapped AlbumInfo unchanged.
     */
    public AlbumInfo initAdapter()
    {
        return this.albumInfo;
    }

    @Override
    public String getAnchor()
    {
        return albumInfo == null || albumInfo.album == null || albumInfo.album.owner == null ? null : albumInfo.album.owner.nickname;
    }

    @Override
    public String getUpdateTime()
    {
        String albumUpdateTimeStr = null;
        if (this.albumInfo == null || this.albumInfo.album == null)
        {
            albumUpdateTimeStr = null;
        }
        else
        {
            // updateTime is multiplied by 1000 before formatting, so it is read as seconds and
            // passed on as milliseconds.
            albumUpdateTimeStr = DateUtils2.formatDate(this.albumInfo.album.updateTime * 1000L);
            // Only isAllowFollowed == 1 keeps the date, followed by the update string. Any other
            // value replaces the whole label with the profile_album_over string.
            if (this.albumInfo.album.isAllowFollowed == 1)
            {
                albumUpdateTimeStr = albumUpdateTimeStr + RadioContext.getInstance().getResources().getString(R.string.update);
            }
            else
            {
                albumUpdateTimeStr = RadioContext.getInstance().getResources().getString(R.string.profile_album_over);
            }
        }

        return albumUpdateTimeStr;
    }
}
