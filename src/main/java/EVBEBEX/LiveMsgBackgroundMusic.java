/*
 * Struct with an int type at tag 0, three strings at tags 1 to 3 and a nested Picture at tag 4,
 * encoded in JCE tagged form. The constructors take a leading run of those fields in tag order.
 * coverUrl holds a Picture struct, not a string. writeTo always writes type and skips null strings
 * and a null coverUrl. readFrom reads all five tags as optional, with cache_coverUrl as the
 * decoding template for tag 4.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveMsgBackgroundMusic extends JceStruct {
    /**
     * Shared template passed to the stream when decoding tag 4; the result is cast back to
     * Picture.
     */
    static Picture cache_coverUrl = new Picture();
    private static final long serialVersionUID = 0;
    @Nullable
    public Picture coverUrl = null;
    @Nullable
    public String ownerNickname = "";
    @Nullable
    public String showId = "";
    @Nullable
    public String showName = "";
    public int type = 0;

    public LiveMsgBackgroundMusic() {
    }

    public LiveMsgBackgroundMusic(int type) {
        this.type = type;
    }

    public LiveMsgBackgroundMusic(int type, String showId) {
        this.type = type;
        this.showId = showId;
    }

    public LiveMsgBackgroundMusic(int type, String showId, String showName) {
        this.type = type;
        this.showId = showId;
        this.showName = showName;
    }

    public LiveMsgBackgroundMusic(int type, String showId, String showName, String ownerNickname) {
        this.type = type;
        this.showId = showId;
        this.showName = showName;
        this.ownerNickname = ownerNickname;
    }

    public LiveMsgBackgroundMusic(int type, String showId, String showName, String ownerNickname, Picture coverUrl) {
        this.type = type;
        this.showId = showId;
        this.showName = showName;
        this.ownerNickname = ownerNickname;
        this.coverUrl = coverUrl;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // type is a primitive and is always written first, even when it is 0.
        _os.write(this.type, 0);
        String showId = this.showId;
        if (showId != null) {
            _os.write(showId, 1);
        }
        String showName = this.showName;
        if (showName != null) {
            _os.write(showName, 2);
        }
        String ownerNickname = this.ownerNickname;
        if (ownerNickname != null) {
            _os.write(ownerNickname, 3);
        }
        Picture coverUrl = this.coverUrl;
        if (coverUrl != null) {
            // The cast selects the struct overload of write, so the Picture is encoded as a nested
            // struct at tag 4.
            _os.write((JceStruct) coverUrl, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // type falls back to its current value when tag 0 is missing. The strings below instead
        // take readString's result outright.
        this.type = _is.read(this.type, 0, false);
        this.showId = _is.readString(1, false);
        this.showName = _is.readString(2, false);
        this.ownerNickname = _is.readString(3, false);
        this.coverUrl = (Picture) _is.read((JceStruct) cache_coverUrl, 4, false);
    }
}
