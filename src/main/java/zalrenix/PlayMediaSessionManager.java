/*
 * Starts playback for media-session requests by turning a wrapped media id into a show, album or
 * broadcast play call on AudioPlayManager. playFromMediaId unwraps the id, then either resolves a
 * "mid" id asynchronously through RadioMidService or decodes a "^id" id locally. Both paths meet
 * in playFromRealMediaId, which dispatches on the play type. Albums resume the latest show in
 * history or else fetch the album's shows and play the first usable one.
 */
package zalrenix;

import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.Show;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.radio.mediasession.control.Protocol;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.ui.controller.IPlayController;

class PlayMediaSessionManager{
    private static final String TAG = "PlayMediaSessionManager";

    /**
     * Only logs the request; no playback starts from a URI.
     */
    public void playFromUri(Uri uri, Bundle extras){
        Logger.d(TAG,"playFromUri() called with: uri = [" + uri  + "], extras = [" + extras + "]");
    }

    /**
     * Only logs the query; no search or playback happens here.
     */
    public void playFromSearch(String searchKey, Bundle extras){
        Logger.d(TAG,"playFromSearch() called with: query = [" + searchKey + "], extras = [" + extras + "]");
    }

    public void playFromMediaId(String mediaId, Bundle extrasBundle){
        // When unwrap returns null, or the id type is neither "mid" nor "^id", the request is
        // dropped without any log.
        Protocol.MediaId mediaIdInfo = Protocol.MediaId.unwrap(mediaId);
        if(mediaIdInfo != null){
            String sourceInfo = null;
            if (extrasBundle != null){
                // The source info extra is optional; without a bundle it stays null and is passed
                // along as null.
                sourceInfo = extrasBundle.getString("com.tencent.radio.PLAY.SOURCE_INFO");
            }
            switch (mediaIdInfo.getIdType()){
                case "mid": {
                    RadioMidService service = AppRuntime.getInstance().getService(RadioMidService.class);
                    Log.i(TAG, "playFromMediaId: " + mediaIdInfo);
                    // If the service is unavailable the request ends after the log line above,
                    // with nothing played.
                    if (service != null){
                        // Id type expected by the mid service for each play type
                        final int type;
                        switch (mediaIdInfo.getPlayType()) {
                            case "show":
                                type = 1;
                                break;
                            case "album":
                                type = 2;
                                break;
                            case "broadcast":
                                type = 7;
                                break;
                            case "issue":
                                type = 8;
                                break;
                            default:
                                // An unknown play type is still sent to the service as 0; even if
                                // it resolves, playFromRealMediaId only logs it as unsupported.
                                type = 0;
                                break;
                        }
                        // A final copy is needed because sourceInfo is reassigned above and so
                        // cannot be captured by the lambda.
                        final String sourceInfo1 = sourceInfo;
                        // Playback happens in the callback, after the service maps the mid to a
                        // real id; the play type from the wrapped id is kept. A failed lookup or
                        // an empty result is only logged.
                        service.fetchTargetId(type, mediaIdInfo.getId(), midResult -> {
                            String realMediaId = (String) midResult.getData();
                            if (midResult.getSucceed() && !TextUtils.isEmpty(realMediaId)){
                                playFromRealMediaId(realMediaId, mediaIdInfo.getPlayType(), sourceInfo1);
                            } else {
                                Logger.info(TAG, "playFromMediaId: decode mid failed " + mediaIdInfo);
                            }
                        });
                    }
                    break;
                }
                case "^id":
                    // "^id" ids hold a realId encoded with XorStringCodec, as
                    // MediaSessionUtils builds them, so both sides must keep using the same
                    // codec.
                    playFromRealMediaId(XorStringCodec.getInstance().decode(mediaIdInfo.getId()), mediaIdInfo.getPlayType(), sourceInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes a decoded id to the matching play method; "issue" shares the default branch, so an
     * issue id is logged as unsupported even after the mid lookup resolves it.
     */
    private void playFromRealMediaId(String realMediaId, String playType, String playSourceInfo){
        Logger.d(TAG, "playFromRealMediaId() called with: realId = [" + realMediaId + "], playType = [" + playType + "], sourceInfo = [" + playSourceInfo + "]");
        switch (playType){
            case "show":
                playShow(realMediaId, playSourceInfo);
                break;
            case "album":
                playAlbum(realMediaId, playSourceInfo);
                break;
            case "broadcast":
                playBroadcast(realMediaId, playSourceInfo);
                break;
            case "issue":
            default:
                Logger.info(TAG, "playFromRealMediaId: type not supported " + playType);
                break;
        }
    }

    private void playShow(String showId, String playSourceInfo){
        AudioPlayManager.getInstance().playShowWithoutLaunch(showId, playSourceInfo, IPlayController.PlaySource.MEDIA_SESSION);
    }

    private void playAlbum(String albumId, String playSourceInfo){
        // A stored history entry with a non-empty showID wins, and the album resumes at that show
        // without any network request.
        ShowHistoryBiz.HistoryEntry history = AlbumDetailLoader.findLatestShowHistory(albumId);
        if (history != null && !TextUtils.isEmpty(history.showID)){
            //album has history, play it !
            playShow(history.showID, playSourceInfo);
        } else {
            //no history: request the album's shows and play the first valid one
            AlbumDetailService service = AppRuntime.getInstance().getService(AlbumDetailService.class);
            if (service != null) {
                // The album's shows arrive in this callback and playback starts there, so
                // playAlbum returns before anything plays.
                service.getAlbumDetail2(albumId, null, playSourceInfo, null, result -> {
                    GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp) result.getData();
                    boolean ok = false;
                    if (rsp != null) {
                        //query show list first
                        if (rsp.showList != null && !ResourceUtils.isCollectionEmpty(rsp.showList.showList)) {
                            for (Show show : rsp.showList.showList) {
                                // Accepts the first show with a non-null showID, even an empty
                                // one, and plays the Show object through the overload that takes
                                // no source info.
                                if (show != null && show.showID != null) {
                                    ok = true;
                                    AudioPlayManager.getInstance().playShow(show, IPlayController.PlaySource.MEDIA_SESSION);
                                    break;
                                }
                            }
                        }
                        // The id list is a fallback used only when no usable Show was found; its
                        // first non-null id goes through playShow with the source info.
                        if (!ok) {
                            //query show id list then
                            if (rsp.showIdList != null && !ResourceUtils.isCollectionEmpty(rsp.showIdList.vecIdList)) {
                                for (String showId : rsp.showIdList.vecIdList) {
                                    if (showId != null) {
                                        ok = true;
                                        playShow(showId, playSourceInfo);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the response is null or neither list held a usable show; the
                    // album then plays nothing.
                    if (!ok) {
                        Logger.warn(TAG, "playAlbum: can't get valid show for album to play albumId=" + albumId);
                    }
                }, true);
            }
        }
    }

    private void playBroadcast(String broadcastId, String playSourceInfo){
        AudioPlayManager.getInstance().playBroadcastById(broadcastId, playSourceInfo, IPlayController.PlaySource.MEDIA_SESSION);
    }
}
