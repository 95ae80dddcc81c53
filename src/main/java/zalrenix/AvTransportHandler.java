/*
 * Serves UPnP AVTransport actions by dispatching on the action name in handle and driving the
 * PlayerController taken from PlayerHolder at construction. Transport commands go straight to the
 * player, while the Get actions write their answers into the request as named outputs.
 * SetAVTransportURI turns a plain URI plus its XML metadata into a one-track list handed to the
 * player. DmrService puts this handler last in its chain, so it sees only actions that the earlier
 * handlers turned down.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.util.ArrayList;

/**
 * Handle the AVTransport service actions.
 *
 */
public class AvTransportHandler implements AvTransportCommands {

    private UpnpService upnpService;
    private Context context;
    private PlayerController player;
    private boolean active;
    private PlayerController.Listener<PlayerStatus> listener = new PlayerController.Listener<PlayerStatus>() {
    };

    public AvTransportHandler(Context context, UpnpService upnpService, EventCallback callback) {
        this.context = context;
        this.upnpService = upnpService;
        // The player is read once here, so a player placed in PlayerHolder later is not seen by
        // this handler.
        player = PlayerHolder.getPlayer();
        player.setPlayerCallback(listener);
    }

    @Override
    public boolean handle(ActionRequest request) {
        // Set for every action, including names that are then rejected.
        active = true;
        String actionName = request.getActionName();
        if (TextUtils.equals(actionName, "SetAVTransportURI")) {
            //设置和更新数据的uri，携带meta数据
            setUri(request);
        } else if (TextUtils.equals(actionName, "Play")) {
            play();
        } else if (TextUtils.equals(actionName, "Pause")) {
            pause();
        } else if (TextUtils.equals(actionName, "Stop")) {
            stop();
        } else if (TextUtils.equals(actionName, "Seek")) {
            //依据关键字跳转；或者什么也不干
            seek(request);
        } else if (TextUtils.equals(actionName, "Next")) {
            playNext();
        } else if (TextUtils.equals(actionName, "Previous")) {
            playPrevious();
        } else if (TextUtils.equals(actionName, "SetPlayMode")) {
            setPlayMode(request);
        } else if (TextUtils.equals(actionName, "GetMediaInfo")) {
            getMediaInfo(request);
        } else if (TextUtils.equals(actionName, "GetPositionInfo")) {
            getPositionInfo(request);
        } else if (TextUtils.equals(actionName, "GetTransportInfo")) {
            //returns the current transport state、playback status、play speed of the AVTransport.
            getTransportInfo(request);
        } else {
            // Unknown names return false so the caller treats the action as not handled here.
            return false;
        }
        return true;
    }


    private void getTransportInfo(ActionRequest request) {
        request.setOutput("CurrentTransportState", player.getTrackUri(player.getDuration()));
        request.setOutput("CurrentTransportStatus", "");
        request.setOutput("CurrentSpeed", "1");
    }

    private void getPositionInfo(ActionRequest request) {
        PlayerStatus state = player.getCurrentTrackInfo();
        // With no current track info from the player, no outputs are set at all.
        if (null != state) {
            StringBuffer sb = new StringBuffer();
            // The player's index is zero-based and the reported Track is one-based: index 0 is
            // sent as Track 1.
            int currentItem = player.getCurrentTrackIndex() + 1;
            String instanceId = player.getCurrentInstanceId();

            request.setOutput("Track", currentItem);
            // Only the first metadata entry supplies TrackMetaData, as JSON, and TrackDuration. A
            // non-null but empty list makes get(0) throw IndexOutOfBoundsException.
            if (null != state.trackMetaDataList) {
                String duration = state.trackMetaDataList.get(0).duration;
                request.setOutput("TrackMetaData", TrackMetaDataJson.toJson(state.trackMetaDataList.get(0)));
                request.setOutput("TrackDuration", duration);
                sb.append("duration:" + duration + ",");
            }
            request.setOutput("TrackURI", state.currentTrackUri);
            request.setOutput("", instanceId);

            sb.append("").append(instanceId).append(",");

            // The summary string is built only for this debug line.
            Logger.debug("AVTransportReceiver", "qplay ---> getPositionInfo: " + sb.toString());
        }
    }


    private void getMediaInfo(ActionRequest request) {
        request.setOutput("NrTracks", player.getPlayMode());
        // Only NrTracks and CurrentURI come from the player; the remaining outputs are sent as
        // empty strings.
        request.setOutput("MediaDuration", "");
        String currentUri = player.getCurrentTrackUri();
        request.setOutput("CurrentURI", currentUri);
        request.setOutput("CurrentURIMetaData", "");
        request.setOutput("NextURI", "");
        request.setOutput("NextURIMetaData", "");
        request.setOutput("PlayMedium", "");
        request.setOutput("RecordMedium", "");
        request.setOutput("WriteStatus", "");
    }

    private void setPlayMode(ActionRequest request) {

        // Accepted but ignored: handle still returns true for SetPlayMode, so the client gets a
        // success reply while only a warning is logged.
        Logger.warn("AVTransportReceiver", "Does not support set play mode.");
    }

    private void playPrevious() {
        // Each transport command is skipped silently when no player was available at construction.
        if (null != player) {
            player.previous();
        }
    }

    private void playNext() {

        if (null != player) {
            player.next();
        }
    }

    private void seek(ActionRequest request) {
        // Dispatches on Unit. TRACK_NR reads Target as an integer, and an empty Unit reads Target
        // as a time string. Any other unit does nothing.
        String unit = request.getStringArgument("Unit");
        if(TextUtils.equals("TRACK_NR",unit)){
            int target = request.getIntArgument("Target");
            player.setVolume(target-1);
        }
        else if(TextUtils.equals("",unit)){
            String target = request.getStringArgument("Target");
            QPlayLog.logWarning("qplay seek ------>"+target);
            // TimeFormatter's long result is cast to int before seekTo.
            player.seekTo((int)TimeFormatter.parseDuration(target));
        }
    }

    private void stop() {

        if (null != player) {
            player.stop();
        }
    }

    private void pause() {
        if (null != player) {
            player.pause();
        }
    }

    private void play() {
        if (null != player) {
            if (player.getDuration() == 2) {
                player.pause();
            } else {
                player.play();
            }
        }
    }

    private void setUri(ActionRequest request) {

        //device request player set a new uri to be play.
        String uri = request.getStringArgument("CurrentURI");
        // A null or empty CurrentURI leaves the player untouched.
        if (!TextUtils.isEmpty(uri)) {
            if (uri.startsWith("qplay://")) {
                UriParams params = new UriParams();
                params.instanceId = request.getStringArgument("InstanceID");

                params.uri = uri;
                params.metaData = request.getStringArgument("CurrentURIMetaData");

            } else {

                String body = request.getStringArgument("CurrentURIMetaData");
                TrackMetaDataEntity movie = TrackMetaDataXmlParser.parseTrack(body);
                String[] uris = new String[]{uri};
                movie.trackURIs = uris;
                PlaylistHandler.TracksInfo tracks = new PlaylistHandler.TracksInfo();
                // A fixed queue id with start and next indexes of 0 points the list at its single
                // entry.
                tracks.queueId = "0";
                tracks.nextIndex = 0;
                tracks.startingIndex = 0;
                tracks.tracks = new ArrayList<TrackMetaDataEntity>();
                tracks.tracks.add(movie);

                if (null != player) {
                    player.setTracksInfo(tracks);
                }
            }
        }
    }

    /**
     * DmrService.startAsync sets this to false before each restart. The next action through handle
     * sets it back to true.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
