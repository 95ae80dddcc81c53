/*
 * Pairs a count with a name and serializes them through JCE at tags 0 and 1, with readFrom reading
 * the same tags back in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorUpdateInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int updateAlbumNum = 0;
    @Nullable
    public String updateAlbumName = "";

    public AnchorUpdateInfo() {
    }

    public AnchorUpdateInfo(int updateAlbumNum) {
        this.updateAlbumNum = updateAlbumNum;
    }

    public AnchorUpdateInfo(int updateAlbumNum, String updateAlbumName) {
        this.updateAlbumNum = updateAlbumNum;
        this.updateAlbumName = updateAlbumName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The count is always written and the name only when it is not null, so new
        // AnchorUpdateInfo(3, null) produces just tag 0 with value 3.
        jceOutputStream.write(this.updateAlbumNum, 0);
        if (this.updateAlbumName != null) {
            jceOutputStream.write(this.updateAlbumName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.updateAlbumNum = jceInputStream.read(this.updateAlbumNum, 0, false);
        this.updateAlbumName = jceInputStream.readString(1, false);
    }
}
