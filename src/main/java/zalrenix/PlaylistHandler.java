/*
 * Declares the playlist handler contract and TracksInfo, the track list with a queue id and start
 * and next indexes that QPlayHandler and AvTransportHandler pass to the player.
 */
package zalrenix;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.util.List;

/**
 * Playlist related events handler.
 *
 */
public interface PlaylistHandler extends ActionHandler {

    class TracksInfo {
        public String queueId;
        public int nextIndex;
        public int startingIndex;
        /**
         * Kept as the raw string from the request.
         */
        public String numberOfSuccess;
        public List<TrackMetaDataEntity> tracks;
    }
}
