/*
 * Adapts one ShowInfo to the SSP item, album and show interfaces at once, so getAlbum and getShow
 * both return this object. The ShowInfo is passed in directly or built from an AlbumInfo by
 * toShowInfo, which keeps the first show or falls back to the album alone. Show getters check
 * ResourceUtils.hasShow, and album getters check for a null ShowInfo or album. When that part is
 * missing they return null, or 0 for the duration. Play position and the fee flag are plain fields
 * that callers set.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.ShowInfo;

import com.neusoft.ssp.entity.SSPAlbum;
import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPShow;
import com.tencent.radio.common.image.ImageChooseStrategy;

import java.util.Collection;

/**
 * 将ShowInfo封装成同时提供专辑和节目信息的SSP条目
 */
public class AlbumShowItem implements SSPItem, SSPAlbum, SSPShow {

    /**
     * Play position reported by getShowCurrentTime; it starts at 0 and changes only through
     * setShowCurrentTime.
     */
    private int currentTime;
    private boolean fee;
    protected ShowInfo showInfo;

    public AlbumShowItem(final AlbumInfo albumInfo) {
        final ShowInfo showInfo = toShowInfo(albumInfo);
        setShowInfo(showInfo);
    }

    public AlbumShowItem(final ShowInfo showInfo) {
        setShowInfo(showInfo);
    }

    private void setShowInfo(final ShowInfo showInfo) {
        this.showInfo = showInfo;
        // Every item starts unpaid, so setFee must be called after construction to mark it.
        this.fee = false;
    }

    /**
     * 将albumInfo转换成ShowInfo
     * 只取第一个show，如果为空则取album兜底
     *
     * @return 如果albumInfo为空 或者 show list和album都为空，返回null，否则返回ShowInfo
     */
    private ShowInfo toShowInfo(final AlbumInfo albumInfo) {
        // Traced cases: shows [s1, s2] with an album give ShowInfo(s1, album), and no shows but an
        // album give ShowInfo(null, album). Neither, or a null albumInfo, gives null, which then
        // becomes the held showInfo.
        ShowInfo ret = null;
        if (null != albumInfo) {
            if (!ResourceUtils.isCollectionEmpty(albumInfo.allShowList)) {
                ret = new ShowInfo(albumInfo.allShowList.get(0), albumInfo.album, null, "", null);
            } else if (null != albumInfo.album) {
                ret = new ShowInfo(null, albumInfo.album, null, "", null);
            } else {
                Logger3.info("SSPShowInfo", "albumInfoConvertShowInfo() , album is null");
            }
        } else {
            Logger3.info("SSPShowInfo", "albumInfoConvertShowInfo() , albumInfo is null");
        }
        return ret;
    }

    @Override
    public String getShowId() {
        return ResourceUtils.hasShow(showInfo) ? showInfo.show.showID : null;
    }

    @Override
    public String getShowName() {
        return ResourceUtils.hasShow(showInfo) ? showInfo.show.name : null;
    }

    @Override
    public String getShowCoverUrl() {
        // Picks the cover URL for the TYPE_THREE_IN_A_ROW size; getAlbumCoverUrl uses the same
        // type.
        return ResourceUtils.hasShow(showInfo) ? ResourceUtils.getPictureUrlByType(
                showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW) : null;
    }

    @Override
    public int getShowCurrentTime() {
        return currentTime;
    }

    @Override
    public int getShowTotalTime() {
        return ResourceUtils.hasShow(showInfo) ? showInfo.show.duration : 0;
    }

    @Override
    public String getShowAnchor() {
        // Null when the show has no owner; getAnchor returns the same value.
        return (ResourceUtils.hasShow(showInfo) && null != showInfo.show.owner) ? showInfo.show.owner.nickname : null;
    }

    @Override
    public String getAlbumId() {
        // Album getters check only the ShowInfo and its album, so they still answer for an
        // album-only item built without a show.
        return (showInfo != null && showInfo.album != null) ? showInfo.album.albumID : null;
    }

    @Override
    public String getAlbumName() {
        return (showInfo != null && showInfo.album != null) ? showInfo.album.name : null;
    }

    @Override
    public String getAlbumCoverUrl() {
        return (showInfo != null && showInfo.album != null) ? ResourceUtils.getPictureUrlByType(
                showInfo.album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW) : null;
    }

    @Override
    public String getUpdateTime() {
        // No update time is kept, so this is always null.
        return null;
    }

    @Override
    public String getAnchor() {
        return (ResourceUtils.hasShow(showInfo) && null != showInfo.show.owner) ? showInfo.show.owner.nickname : null;
    }

    public void setShowCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public SSPAlbum getAlbum() {
        return this;
    }

    @Override
    public SSPShow getShow() {
        return this;
    }

    @Override
    public boolean isFee() {
        return fee;
    }

    public void setFee(boolean fee) {
        this.fee = fee;
    }

    public ShowInfo getShowInfo() {
        return showInfo;
    }
}
