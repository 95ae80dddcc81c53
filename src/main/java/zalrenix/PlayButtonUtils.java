/*
 * Starts playback from a list item's play button. launchPlayer validates the button, then picks
 * one of six private handlers from iType (1, 8 or 12) and from whether iStatus equals 1.
 * Button.vecExtraInfo holds WupCodec-encoded data that each handler decodes as either a ShowInfo
 * or an IdList. The iStatus 1 handlers for types 1 and 8 build a pending list and route it through
 * playShowWithList, which checks PlayerManager2 before acting. The other handlers pass ids
 * straight to AudioPlayManager.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.IdList;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

/**
 * 处理列表中的节目播放控制
 */
public class PlayButtonUtils {

    /**
     * Rejects a null button, an empty strItemId, or a type outside 1, 8 and 12, logging and
     * returning. For example, type 8 with iStatus 1 goes to playShowList, while iStatus 0 goes to
     * playIdList. The closing log runs even when the chosen handler itself failed.
     */
    public static void launchPlayer(Button button) {
        if (button == null
                || TextUtils.isEmpty(button.strItemId)
                || (button.iType != 1
                && button.iType != 8
                && button.iType != 12)) {
            Logger3.debug("PlayButtonUtils", "onClickForPlayShow() playButton error");
            return;
        }
        if (button.iStatus == 1) {
            switch (button.iType) {
                case 1:
                    playAlbumShow(button);
                    break;
                case 8:
                    playShowList(button);
                    break;
                case 12:
                    playShowCover(button);
                    break;
            }
        } else {
            switch (button.iType) {
                case 1:
                    playSingleShow(button);
                    break;
                case 8:
                    playIdList(button);
                    break;
                case 12:
                    playShowById(button);
                    break;
            }
        }
        Logger3.debug("PlayButtonUtils", "launchPlayer type=" + button.iType);
    }

    /**
     * The id list must decode and be non-empty before anything else happens. The show's info is
     * fetched asynchronously, and the pending list is built and played only in that callback.
     */
    private static void playShowList(@NonNull Button button) {
        IdList issueList = WupCodec.decode(IdList.class, button.vecExtraInfo);
        if (issueList == null || RadioUtil.isCollectionEmpty(issueList.vecIdList)) {
            Logger3.error("PlayButtonUtils", "play issueList error");
            return;
        }
        Show show = new Show();
        show.showID = button.strItemId;
        show.sourceInfo = button.strSourceInfo;
        ShowChecker.checkShow(show, "PlayButtonUtils");
        AudioPlayManager.getInstance().fetchShowInfo(show, info -> {
            ShowListID pendingShow = new ShowListID();
            pendingShow.setSourceInfo(button.strSourceInfo);
            pendingShow.setShowIDList(issueList.vecIdList);
            playShowWithList(info, pendingShow);
        });
    }

    /**
     * Plays straight away only when the decoded ShowInfo has both a show and an album. Otherwise
     * it fetches the info by strItemId first. The button's strSourceInfo replaces the show's own
     * source info only when it is non-empty.
     */
    private static void playAlbumShow(@NonNull Button button) {
        ShowInfo showInfo = WupCodec.decode(ShowInfo.class, button.vecExtraInfo);
        if (RadioUtil.hasShow(showInfo) && showInfo.album != null) {
            ShowListAlbum pendingAlbum = new ShowListAlbum();
            pendingAlbum.setSourceInfo(button.strSourceInfo);
            pendingAlbum.setAlbum(showInfo.album);
            Show show = showInfo.show;
            if (!TextUtils.isEmpty(button.strSourceInfo)) {
                show.sourceInfo = button.strSourceInfo;
            }
            ShowChecker.checkShow(show, "PlayButtonUtils");
            playShowWithList(showInfo, pendingAlbum);
        } else {
            Show show = new Show();
            show.showID = button.strItemId;
            show.sourceInfo = button.strSourceInfo;
            ShowChecker.checkShow(show, "PlayButtonUtils");
            AudioPlayManager.getInstance().fetchShowInfo(show, info -> {
                ShowListAlbum pendingAlbum = new ShowListAlbum();
                pendingAlbum.setSourceInfo(button.strSourceInfo);
                pendingAlbum.setAlbum(info.album);
                playShowWithList(info, pendingAlbum);
            });
        }
    }

    private static void playShowCover(@NonNull Button button) {
        AudioPlayManager.getInstance().playBroadcastById(button.strItemId, button.strSourceInfo,
                IPlayController.PlaySource.SHOW_COVER);
    }

    /**
     * States 1 and 4 leave the player alone and 3 resumes it. Any other state starts the show anew
     * with the given pending list. showInfo.show must be non-null, because its showID is read
     * first.
     */
    private static void playShowWithList(@NonNull ShowInfo showInfo, @NonNull IntelliShowList pendingList) {
        // 根据节目在当前播放器中的状态决定：不处理、继续播放或重新播放
        switch (PlayerManager2.getInstance().getPlayState(showInfo.show.showID)) {
            case 1:
            case 4:
                break;
            case 3:
                PlayerManager2.getInstance().resume();
                break;
            default:
                ProgramShow programShow = new ProgramShow(showInfo);
                PlayerManager2.getInstance().playIntelliShow(programShow, pendingList,
                        IPlayController.PlaySource.SHOW_COVER);
                break;
        }
    }

    /**
     * Unlike playShowList, this sends the item id and the decoded ids to launchShowList without
     * fetching show info first.
     */
    private static void playIdList(Button button) {
        IdList idList = WupCodec.decode(IdList.class, button.vecExtraInfo);
        if (idList == null || RadioUtil.isCollectionEmpty(idList.vecIdList)) {
            Logger3.error("PlayButtonUtils", "play issueList error");
        } else {
            AudioPlayManager.getInstance().launchShowList(button.strItemId, button.strSourceInfo, idList.vecIdList);
        }
    }

    /**
     * If the extra info does not decode into a usable show, it falls back to launching by
     * strItemId and strSourceInfo.
     */
    private static void playSingleShow(Button button) {
        ShowInfo showInfo = WupCodec.decode(ShowInfo.class, button.vecExtraInfo);
        if (RadioUtil.hasShow(showInfo)) {
            AudioPlayManager.getInstance().launchProgram(new ProgramShow(showInfo), true);
        } else {
            AudioPlayManager.getInstance().launchShow(button.strItemId, button.strSourceInfo, (MarkTimeTag) null);
        }
    }

    private static void playShowById(@NonNull Button button) {
        // For type 12, strItemId is treated as a broadcast id. With iStatus 1, playShowCover uses
        // playBroadcastById with the SHOW_COVER source instead.
        AudioPlayManager.getInstance().launchBroadcastById(button.strItemId, button.strSourceInfo);
    }
}
