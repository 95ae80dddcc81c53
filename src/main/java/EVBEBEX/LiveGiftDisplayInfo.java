/*
 * Record of three user strings and three int counters, encoded at JCE tags 0 to 5 with the strings
 * first. The fields have no initializers, so every constructor first resets all six to "" or 0 and
 * then overwrites the leading ones it receives. writeTo skips null strings but always writes the
 * ints, and readFrom reads the same tags back in order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveGiftDisplayInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Defaults come from the constructors rather than initializers. A new constructor must repeat
     * the reset; otherwise the strings would start as null and writeTo would skip them instead of
     * writing them empty.
     */
    public int continueCount;
    public int giftCount;
    public int isBaoji;
    @Nullable
    public String userAvatar;
    @Nullable
    public String userId;
    @Nullable
    public String userNickname;

    public LiveGiftDisplayInfo() {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
    }

    /**
     * The reset runs before the parameter assignment, so the passed value always wins. For
     * example, new LiveGiftDisplayInfo("u1") ends with userId "u1", userNickname "" and giftCount
     * 0.
     */
    public LiveGiftDisplayInfo(String userId) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
    }

    public LiveGiftDisplayInfo(String userId, String userNickname) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
        this.userNickname = userNickname;
    }

    public LiveGiftDisplayInfo(String userId, String userNickname, String userAvatar) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
    }

    public LiveGiftDisplayInfo(String userId, String userNickname, String userAvatar, int giftCount) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.giftCount = giftCount;
    }

    public LiveGiftDisplayInfo(String userId, String userNickname, String userAvatar, int giftCount, int continueCount) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.giftCount = giftCount;
        this.continueCount = continueCount;
    }

    /**
     * Only this overload sets isBaoji; every shorter one leaves it at 0.
     */
    public LiveGiftDisplayInfo(String userId, String userNickname, String userAvatar, int giftCount, int continueCount, int isBaoji) {
        this.userId = "";
        this.userNickname = "";
        this.userAvatar = "";
        this.giftCount = 0;
        this.continueCount = 0;
        this.isBaoji = 0;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.giftCount = giftCount;
        this.continueCount = continueCount;
        this.isBaoji = isBaoji;
    }

    /**
     * Strings at tags 0 to 2 are written only when non-null. The ints at tags 3 to 5 are always
     * emitted, even at 0.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String userId = this.userId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        String userNickname = this.userNickname;
        if (userNickname != null) {
            _os.write(userNickname, 1);
        }
        String userAvatar = this.userAvatar;
        if (userAvatar != null) {
            _os.write(userAvatar, 2);
        }
        _os.write(this.giftCount, 3);
        _os.write(this.continueCount, 4);
        _os.write(this.isBaoji, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The strings take readString's result outright, replacing the "" set by the constructor.
        this.userId = _is.readString(0, false);
        this.userNickname = _is.readString(1, false);
        this.userAvatar = _is.readString(2, false);
        // The int reads fall back to the current value, so an absent tag 3, 4 or 5 keeps what the
        // constructor or an earlier read stored.
        this.giftCount = _is.read(this.giftCount, 3, false);
        this.continueCount = _is.read(this.continueCount, 4, false);
        this.isBaoji = _is.read(this.isBaoji, 5, false);
    }
}
