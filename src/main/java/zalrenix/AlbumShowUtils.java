/*
 * Null-safe accessors that pull IDs, names, albums and owner IDs out of program shows, album info,
 * albums and users, each returning null as soon as any link in the chain is null. playAlbumInfo
 * builds on the same objects: it pairs an album with the first show in its list, hands both to the
 * shared play controller, and reports whether playback was started.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.Collection;

final class AlbumShowUtils {

    // Show
    public static String getShowId(ProgramShow show) {
        return show != null ? show.getID() : null;
    }

    // Album Info
    public static String getAlbumInfoName(AlbumInfo info) {
        return info != null ? getAlbumName(info.album) : null;
    }

    // Album
    public static String getAlbumName(Album album) {
        return album != null ? album.name : null;
    }

    /**
     * Walks show, then show info, then album; a null at either step yields null, which lets
     * getShowAlbumId and the data center chain calls without their own checks.
     */
    public static Album getShowAlbum(ProgramShow show) {
        Album result = null;
        if (show != null) {
            ShowInfo showInfo = show.getShowInfo();
            if (showInfo != null) {
                result = showInfo.album;
            }
        }

        return result;
    }

    /**
     * Returns null both when there is no album and when the album has no ID, so callers cannot
     * tell these cases apart.
     */
    public static String getShowAlbumId(ProgramShow show) {
        String result = null;
        Album album = getShowAlbum(show);
        if (album != null) {
            result = album.albumID;
        }
        return result;
    }

    // nickname
    public static String getUserNickname(User user) {
        return user != null ? user.nickname : null;
    }

    public static String getAlbumOwnerUid(Album album) {
        return (album != null && album.owner != null) ? album.owner.uid : null;
    }

    /**
     * Returns true only when a play request was issued: info, its album and a non-empty
     * allShowList with a non-null first element are all required; every other path logs and
     * returns false.
     */
    public static boolean playAlbumInfo(@Nullable AlbumInfo info) {
        boolean result = false;
        if (info != null && info.album != null) {
            Album album = info.album;
            // The ShowListAlbum carries the album and its source info as the list context passed
            // to playIntelliShow together with the first show.
            ShowListAlbum showListAlbum = new ShowListAlbum();
            showListAlbum.setSourceInfo(album.sourceInfo);
            showListAlbum.setAlbum(album);
            Show firstShow = null;
            ShowInfo firstShowInfo = null;
            // Only the first show of the list is used as the starting point of the new album.
            if (!RadioUtil.isCollectionEmpty((Collection) info.allShowList)) {
                firstShow = info.allShowList.get(0);
            }

            if (firstShow != null) {
                // The first show is paired with its owning album; the remaining constructor
                // arguments are passed as null or empty.
                firstShowInfo = new ShowInfo(firstShow, album, null, "", null);
            }

            if (firstShowInfo != null) {
                // Playback stops before the new album starts.
                PlayControllerImpl.getInstance().stop(false);
                // Started under the intelligent-recommendation play source so the player can tell
                // it apart from a user-chosen play.
                PlayControllerImpl.getInstance().playIntelliShow(
                        new ProgramShow(firstShowInfo), showListAlbum, IPlayController.PlaySource.INTELLI_RECOMMEND);
                Logger3.verbose("IntelliRecommend", "start PlayNew Album " + album.albumID
                        + " " + album.name + " when last album end");
                result = true;
            } else {
                result = false;
                Logger3.warn("IntelliRecommend", "start PlayNew Album failed " + album.albumID
                        + " " + album.name + " when last album end");
            }
        } else {
            Logger3.error("IntelliRecommend", "playProgramByAlbum: albumInfo == null || albumInfo.album == null");
        }
        return result;
    }

}
