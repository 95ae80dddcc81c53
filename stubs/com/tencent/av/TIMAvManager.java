// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av;

import android.os.Handler;
import android.os.Looper;
import com.tencent.av.sdk.AVError;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import java.util.ArrayList;
import java.util.List;

/** Recording and CDN streaming of a live room; no live server exists, so every request fails. */
public class TIMAvManager {
    private static final TIMAvManager INSTANCE = new TIMAvManager();
    private static final String NO_SERVICE = "live service not available";

    public static TIMAvManager getInstance() { return INSTANCE; }

    public enum StreamEncode { HLS, FLV, RAW, RTMP, HLS_AND_RTMP }

    public class RoomInfo {
        private int roomId;
        private int relationId;

        public void setRoomId(int roomId) { this.roomId = roomId; }
        public int getRoomId() { return roomId; }
        public void setRelationId(int relationId) { this.relationId = relationId; }
        public int getRelationId() { return relationId; }
    }

    public class RecordParam {
        private String filename;

        public void setFilename(String filename) { this.filename = filename; }
        public String getFilename() { return filename; }
    }

    public class StreamParam {
        private String channelName;
        private StreamEncode encode = StreamEncode.HLS;

        public void setChannelName(String name) { channelName = name; }
        public void setEncode(StreamEncode encode) { this.encode = encode; }
    }

    public class LiveUrl {
        private final int encode;
        private final String url;

        public LiveUrl(int encode, String url) {
            this.encode = encode;
            this.url = url;
        }

        public int getEncode() { return encode; }
        public String getUrl() { return url; }
    }

    public class StreamRes {
        private final List<LiveUrl> urls = new ArrayList<>();
        private long chnlId = -1;

        public List<LiveUrl> getUrls() { return urls; }
        public long getChnlId() { return chnlId; }
    }

    private static void fail(TIMCallBack cb) {
        if (cb != null) new Handler(Looper.getMainLooper()).post(() -> cb.onError(AVError.AV_ERR_SERVICE_NOT_AVAILABLE, NO_SERVICE));
    }

    private static void fail(TIMValueCallBack<?> cb) {
        if (cb != null) new Handler(Looper.getMainLooper()).post(() -> cb.onError(AVError.AV_ERR_SERVICE_NOT_AVAILABLE, NO_SERVICE));
    }

    public void requestMultiVideoRecorderStart(RoomInfo room, RecordParam param, TIMCallBack callback) { fail(callback); }

    public void requestMultiVideoRecorderStop(RoomInfo room, boolean keep, TIMValueCallBack<List<String>> callback) { fail(callback); }

    public void requestMultiVideoStreamerStart(RoomInfo room, StreamParam param, TIMValueCallBack<StreamRes> callback) { fail(callback); }

    public void requestMultiVideoStreamerStop(RoomInfo room, List<Long> channelIds, boolean keep, TIMCallBack callback) { fail(callback); }
}
