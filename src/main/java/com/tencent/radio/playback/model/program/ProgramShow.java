/*
 * Wraps a single on-demand show, held in one ShowInfo JCE struct, as a playable program. Each
 * getter first checks RadioUtil.hasShow or hasAlbum and falls back to null, 0 or false instead of
 * reaching into missing parts. Serialization writes only the encoded ShowInfo as a length-prefixed
 * byte block, and reading fails with an IOException when no struct comes back, which keeps
 * mShowInfo non-null. Two programs are equal when their show ids match, whatever else differs.
 */
package com.tencent.radio.playback.model.program;

import EVBEBEX.OutShare;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.image.ImageChooseStrategy;

import zalrenix.Logger3;
import zalrenix.BitFlagUtils;
import zalrenix.RadioUtil;
import zalrenix.WupCodec;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@Table
public class ProgramShow extends BaseProgram {
    private static final String TAG = "ProgramShow";

    private static final long serialVersionUID = 2L;

    /**
     * Set by the constructor or by readObject, neither of which leaves it null; all other program
     * data is read from it on demand.
     */
    private ShowInfo mShowInfo;

    public ProgramShow(@NonNull ShowInfo showInfo) {
        ObjectUtils.checkNotNull(showInfo, "showInfo is null");
        mShowInfo = showInfo;
    }

    @Nullable
    public static ProgramShow from(@Nullable ShowInfo showInfo) {
        // Returns null rather than wrapping a ShowInfo that RadioUtil.hasShow rejects, so callers
        // can test the result for null.
        return RadioUtil.hasShow(showInfo) ? new ProgramShow(showInfo) : null;
    }

    @Nullable
    public static ProgramShow from(IProgram program) {
        if (program != null) {
            try {
                // A program of another type makes the cast throw; the exception is swallowed and
                // null is returned.
                return (ProgramShow) program;
            } catch (ClassCastException e) {
                // ignore
            }
        }
        return null;
    }

    private void readObject(ObjectInputStream inputStream) throws IOException {
        try {
            mShowInfo = readJceStruct(inputStream, ShowInfo.class);
            // A zero-length block decodes to null, which is turned into an error so no ProgramShow
            // is restored without its ShowInfo.
            if (mShowInfo == null) {
                throw new IOException("ProgramShow deserialize failed");
            }
        } catch (IOException e) {
            Logger3.error(TAG, "readObject() failed, e=", e);
            throw e;
        } catch (Exception e) {
            Logger3.error(TAG, "readObject() failed, e=", e);
            throw new IOException("ProgramShow deserialize failed", e);
        }
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        try {
            writeJceStruct(outputStream, mShowInfo);
        } catch (IOException e) {
            Logger3.error(TAG, "writeObject() failed, e=", e);
            throw e;
        }
    }

    private static <T extends JceStruct> T readJceStruct(ObjectInputStream inputStream, Class<T> tClass)
            throws IOException {
        T jceStruct = null;
        int size = inputStream.readInt();
        if (size > 0) {
            byte[] bytes = new byte[size];
            int readSize = 0;
            // Loops because one read may fill only part of the block; a negative count means the
            // stream ended early.
            while (size - readSize > 0) {
                int count = inputStream.read(bytes, readSize, size - readSize);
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
        if (bytes != null) {
            outputStream.writeInt(bytes.length);
            outputStream.write(bytes, 0, bytes.length);
        } else {
            // Length 0 marks a struct that encoded to null; readObject later rejects such a block.
            outputStream.writeInt(0);
        }
    }

    @Override
    public final Type type() {
        return Type.Show;
    }

    @Override
    public String getPlayName() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.name : null;
    }

    @Override
    public String getArtistName() {
        return RadioUtil.hasShow(mShowInfo) && mShowInfo.show.owner != null
                ? mShowInfo.show.owner.nickname : null;
    }

    @Override
    public String getContainerID() {
        // Prefers the album id on the show itself and uses the attached album's id only when that
        // one is empty.
        return RadioUtil.hasShow(mShowInfo) && !TextUtils.isEmpty(mShowInfo.show.albumID)
                ? mShowInfo.show.albumID : RadioUtil.hasAlbum(mShowInfo) ? mShowInfo.album.albumID : null;
    }

    @Override
    public String getContainerSourceInfo() {
        return RadioUtil.hasAlbum(mShowInfo) ? mShowInfo.album.sourceInfo : null;
    }

    @Override
    public String getContainerName() {
        return RadioUtil.hasAlbum(mShowInfo) ? mShowInfo.album.name : null;
    }

    @Override
    public boolean isCollected() {
        return RadioUtil.hasShow(mShowInfo) && (mShowInfo.show.isCollected == (byte) 1);
    }

    @Override
    public void setCollected(boolean isCollected) {
        if (RadioUtil.hasShow(mShowInfo)) {
            mShowInfo.show.isCollected = isCollected ? (byte) 1 : (byte) 0;
        }
    }

    @Override
    public int getCollectNum() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.likeNum : 0;
    }

    @Override
    public long getPlayNum() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.lPlayNum : 0;
    }

    @Override
    public String getUrl() {
        return RadioUtil.hasShow(mShowInfo) ? RadioUtil.getShowUrlAuto(mShowInfo.show, false) : null;
    }

    @Override
    public String getID() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.showID : null;
    }

    @Override
    public boolean checkValid() {
        return RadioUtil.hasShow(mShowInfo);
    }

    @Override
    public long getDuration() {
        // Scales the show's duration by 1000, e.g. 240 becomes 240,000, in line with the
        // millisecond duration ProgramBroadcast reports.
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.duration * 1000L : 0;
    }

    @Override
    public String getSourceInfo() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.sourceInfo : null;
    }

    @Override
    public String getCoverUrl(ImageChooseStrategy.ImageType type) {
        return RadioUtil.hasShow(mShowInfo) ? RadioUtil.getPictureUrlByType(mShowInfo.show.cover, type) : null;
    }

    @Override
    public OutShare getShareInfo() {
        return RadioUtil.hasShow(mShowInfo) ? mShowInfo.show.share : null;
    }

    @Override
    public long getShowSize() {
        return RadioUtil.hasShow(mShowInfo) ? RadioUtil.getDefaultAudioSize(mShowInfo.show.audioURL) : 0;
    }

    @Override
    public boolean isDownloadForbidden() {
        // Each forbid check passes a different flag to BitFlagUtils.hasFlag on show.iControl: 1
        // for download, 2 for playback and 4 for share.
        return RadioUtil.hasShow(mShowInfo) && BitFlagUtils.hasFlag(mShowInfo.show.iControl, 1);
    }

    @Override
    public boolean isPlaybackForbidden() {
        return RadioUtil.hasShow(mShowInfo) && BitFlagUtils.hasFlag(mShowInfo.show.iControl, 2);
    }

    @Override
    public boolean isShareForbidden() {
        return RadioUtil.hasShow(mShowInfo) && BitFlagUtils.hasFlag(mShowInfo.show.iControl, 4);
    }

    @NonNull
    public ShowInfo getShowInfo() {
        return mShowInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgramShow)) {
            return false;
        }

        ProgramShow show = (ProgramShow) o;
        // Only the id counts, and because the test is instanceof, a RichProgramShow with the same
        // id equals a plain ProgramShow.
        return TextUtils.equals(getID(), show.getID());
    }

    @Override
    public int hashCode() {
        String id = getID();
        // Uses the id alone so it agrees with equals; a show without an id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProgramShow{id=" + getID() + ", name=" + getPlayName() + "}";
    }
}
