/*
 * Wraps a broadcast station and one of its shows as a playable program, answering the player's
 * questions from the two JCE structs plus an optional explicit URL and a bit-flag broadcast type.
 * Java serialization is done by hand: writeObject stores the type, the URL and then each struct as
 * a length-prefixed encoded byte block, and readObject must read them back in that same order. The
 * URL and the on-demand state are decided at call time from server time, so the same object
 * switches from station URLs to the show's own URL once the show has ended. Equality combines the
 * program id, the broadcast type and the show start time.
 */
package com.tencent.radio.playback.model.program;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.OutShare;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Table;
import com.tencent.radio.common.image.ImageChooseStrategy;

import zalrenix.Preconditions2;
import zalrenix.Logger3;
import zalrenix.BroadcastUtils;
import zalrenix.BroadcastTiming;
import zalrenix.RadioUtil;
import zalrenix.TimeCheckManager;
import zalrenix.WupCodec;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

@Table
public class ProgramBroadcast extends BaseProgram {
    private static final String TAG = "ProgramBroadcast";

    private static final long serialVersionUID = 2L;

    private BroadcastInfo mBroadcastInfo;
    private BroadcastShow mBroadcastShow;
    /**
     * Explicit play URL that, when non-empty, overrides every other URL source in getUrl.
     */
    private String mUrl;
    /**
     * Bit flags tested by the isLiving methods and compared in equals and hashCode.
     */
    private int mBroadcastType;

    public ProgramBroadcast(@NonNull BroadcastInfo broadcastInfo,
                            @NonNull BroadcastShow broadcastShow,
                            int broadcastType) {
        Preconditions2.checkArgument(broadcastInfo != null);
        Preconditions2.checkArgument(broadcastShow != null);
        mBroadcastInfo = broadcastInfo;
        mBroadcastShow = broadcastShow;
        mBroadcastType = broadcastType;
    }

    public static ProgramBroadcast from(IProgram program) {
        if (program != null) {
            try {
                // A program of another type makes the cast throw, which is caught so the method
                // returns null instead.
                return (ProgramBroadcast) program;
            } catch (ClassCastException e) {
                // ignore
            }
        }
        return null;
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        try {
            // Fields are read in exactly the order writeObject writes them: type, URL, info, show.
            mBroadcastType = inputStream.readInt();
            mUrl = (String) inputStream.readObject();
            mBroadcastInfo = readJceStruct(inputStream, BroadcastInfo.class);
            mBroadcastShow = readJceStruct(inputStream, BroadcastShow.class);
        } catch (ClassNotFoundException | IOException e) {
            // Failures are logged and rethrown so the caller still sees the error.
            Logger3.error(TAG, "readObject() failed, e=", e);
            throw e;
        }
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        try {
            outputStream.writeInt(mBroadcastType);
            outputStream.writeObject(mUrl);
            writeJceStruct(outputStream, mBroadcastInfo);
            writeJceStruct(outputStream, mBroadcastShow);
            outputStream.flush();
        } catch (IOException e) {
            Logger3.error(TAG, "writeObject() failed, e=", e);
            throw e;
        }
    }

    private static <T extends JceStruct> T readJceStruct(ObjectInputStream inputStream, Class<T> tClass)
            throws IOException {
        T jceStruct = null;
        // A size of zero or less means writeJceStruct had nothing to encode, and the field is read
        // back as null.
        int size = inputStream.readInt();
        if (size > 0) {
            byte[] bytes = new byte[size];
            int readSize = 0;
            // A single read may return fewer bytes than asked, so this loops until the block is
            // full; e.g. a 10-byte block read as 6 then 4 finishes after two passes.
            while (size - readSize > 0) {
                int count = inputStream.read(bytes, readSize, size - readSize);
                // A negative count means the stream ended early; without this check the loop would
                // never finish.
                if (count < 0) {
                    throw new EOFException("unexpected end of stream");
                }
                readSize += count;
            }
            jceStruct = WupCodec.decode(tClass, bytes);
        }
        return jceStruct;
    }

    private static void writeJceStruct(ObjectOutputStream outputStream, JceStruct jceStruct) throws IOException {
        byte[] bytes = WupCodec.encode(jceStruct);
        // A null encoding is still written as length 0 so the reader stays in step with the
        // stream.
        if (bytes != null) {
            outputStream.writeInt(bytes.length);
            outputStream.write(bytes, 0, bytes.length);
        } else {
            outputStream.writeInt(0);
        }
    }

    @Override
    public final Type type() {
        return Type.Broadcast;
    }

    @Override
    public String getPlayName() {
        BroadcastShow broadcastShow = getBroadcastShow();
        return broadcastShow != null ? broadcastShow.showName : null;
    }

    @Override
    public String getArtistName() {
        BroadcastShow broadcastShow = getBroadcastShow();
        return broadcastShow != null ? broadcastShow.anchorName : null;
    }

    @Override
    public String getContainerID() {
        return mBroadcastInfo != null ? mBroadcastInfo.broadcastId : null;
    }

    @Override
    public String getContainerName() {
        return mBroadcastInfo != null ? mBroadcastInfo.name : null;
    }

    @Override
    public String getContainerSourceInfo() {
        return mBroadcastInfo != null ? mBroadcastInfo.sourceInfo : null;
    }

    @Override
    public boolean isCollected() {
        // Collected is stored as a byte in the station info, with 1 meaning collected; without
        // station info the program never counts as collected.
        return (mBroadcastInfo != null) && (mBroadcastInfo.isCollected == (byte) 1);
    }

    @Override
    public void setCollected(boolean isCollected) {
        if (mBroadcastInfo != null) {
            mBroadcastInfo.isCollected = isCollected ? (byte) 1 : (byte) 0;
        }
    }

    @Override
    public int getCollectNum() {
        return mBroadcastInfo != null ? mBroadcastInfo.collectNum : 0;
    }

    @Override
    public long getPlayNum() {
        return mBroadcastInfo != null ? mBroadcastInfo.lPlayNum : 0;
    }

    @Override
    public String getUrl() {
        // Picks the first available source: the explicit URL, then the show's own URL once the
        // show has ended, then the first station play URL.
        String url = null;
        if (!TextUtils.isEmpty(mUrl)) {
            url = mUrl;
        } else if (mBroadcastShow != null && isDemand()) {
            url = mBroadcastShow.url;
        } else {
            if (mBroadcastInfo != null) {
                List<String> playUrls = BroadcastUtils.getPlayUrls(mBroadcastInfo);
                if (playUrls != null && playUrls.size() > 0) {
                    // Returns straight away so the error log below only fires when no station URL
                    // exists either.
                    return playUrls.get(0);
                }
            }
            Logger3.error(TAG, "getUrl() no available url");
        }
        return url;
    }

    @Override
    public String getID() {
        // A null show yields a null id, which leaves equals and hashCode to the other fields.
        return mBroadcastShow == null ? null : BroadcastUtils.buildShowProgramId(mBroadcastShow.showId, mBroadcastShow);
    }

    public String getShowID() {
        return mBroadcastShow != null ? mBroadcastShow.showId : null;
    }

    @Override
    public boolean checkValid() {
        // Only the show is required; a missing station info still counts as valid.
        return mBroadcastShow != null;
    }

    @Override
    public long getDuration() {
        BroadcastShow broadcastShow = getBroadcastShow();
        // Start and end are in seconds, so the difference is scaled to milliseconds; e.g. 3600 to
        // 5400 gives 1800 * 1000 = 1,800,000.
        return broadcastShow != null ? (broadcastShow.endTime - broadcastShow.startTime) * 1000L : 0;
    }

    @Override
    public String getSourceInfo() {
        return mBroadcastInfo != null ? mBroadcastInfo.sourceInfo : null;
    }

    @Override
    public String getCoverUrl(ImageChooseStrategy.ImageType type) {
        return mBroadcastInfo != null ? RadioUtil.getPictureUrlByType(mBroadcastInfo.cover, type) : null;
    }

    @Override
    public OutShare getShareInfo() {
        return mBroadcastInfo != null ? mBroadcastInfo.share : null;
    }

    @Override
    public boolean isDownloadForbidden() {
        return false;
    }

    @Override
    public boolean isPlaybackForbidden() {
        return false;
    }

    @Override
    public boolean isShareForbidden() {
        return false;
    }

    @Override
    public long getShowSize() {
        // Reports -1 rather than a byte size, unlike ProgramShow, which derives one from the audio
        // URL.
        return -1;
    }

    public int getBroadcastType() {
        return mBroadcastType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public BroadcastInfo getBroadcastInfo() {
        return mBroadcastInfo;
    }

    public BroadcastShow getBroadcastShow() {
        return mBroadcastShow;
    }

    public boolean isDemand() {
        // The show counts as on demand only after its end time, converted from seconds, has passed
        // by server time rather than device time.
        return mBroadcastShow != null
                && TimeCheckManager.getInstance().getServerTimeMillis() > RadioUtil.secondsToMillis(mBroadcastShow.endTime);
    }

    public boolean isLive() {
        return BroadcastTiming.isLive(mBroadcastShow);
    }

    public boolean isLivingRoom() {
        // True only when both bits 1 and 4 are set; e.g. type 7 gives 7 & 5 = 5 and passes, while
        // type 4 gives 4 and fails.
        return (mBroadcastType & 5) == 5;
    }

    public boolean isLivingFromRecommendColumn() {
        // Needs both bits 0x01 and 0x10, so type 0x11 or 0x13 passes and 0x10 alone fails.
        return (mBroadcastType & 0x11) == 0x11;
    }

    public boolean isLivingFromLocalColumn() {
        // Needs both bits 1 and 8; e.g. 9 or 13 passes, 8 fails.
        return (mBroadcastType & 9) == 9;
    }

    @Override
    public String toString() {
        return "ProgramBroadcast{ id=" + getID()
                + " name=" + getPlayName() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgramBroadcast)) {
            return false;
        }
        ProgramBroadcast broadcast = (ProgramBroadcast) o;
        // Programs with the same id and type still differ when their show start times differ, and
        // a null show matches only another null show.
        return TextUtils.equals(getID(), broadcast.getID())
                && mBroadcastType == broadcast.mBroadcastType
                && (this.mBroadcastShow == null ? broadcast.mBroadcastShow == null
                        : broadcast.mBroadcastShow != null
                        && this.mBroadcastShow.startTime == broadcast.mBroadcastShow.startTime);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares; e.g. a null id, start time 100 and type 5
        // give 31 * 100 + 5 = 3105.
        int result = 0;
        String id = getID();
        if (id != null) {
            result = id.hashCode() * 31;
        }
        if (mBroadcastShow != null) {
            result = 31 * result + mBroadcastShow.startTime;
        }
        result = 31 * result + mBroadcastType;
        return result;
    }
}
