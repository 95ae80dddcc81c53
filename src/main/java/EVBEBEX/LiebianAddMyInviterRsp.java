/*
 * Response payload pairing a CommonInfo struct with an int result and two inviter strings, encoded
 * as JCE tags 0 to 3. writeTo and readFrom use matching tag numbers in the same ascending order,
 * so renumbering one side requires the same change on the other. The constructors fill fields in
 * tag order, and any field they do not take keeps its default.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiebianAddMyInviterRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template handed to the stream when reading tag 0; one instance is shared by all
     * responses.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public String inviterLogo = "";
    @Nullable
    public String inviterNick = "";
    @Nullable
    public CommonInfo commonInfo = null;
    public int result = 0;

    public LiebianAddMyInviterRsp() {
    }

    public LiebianAddMyInviterRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public LiebianAddMyInviterRsp(CommonInfo commonInfo, int result) {
        this.commonInfo = commonInfo;
        this.result = result;
    }

    public LiebianAddMyInviterRsp(CommonInfo commonInfo, int result, String inviterNick) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.inviterNick = inviterNick;
    }

    public LiebianAddMyInviterRsp(CommonInfo commonInfo, int result, String inviterNick, String inviterLogo) {
        this.commonInfo = commonInfo;
        this.result = result;
        this.inviterNick = inviterNick;
        this.inviterLogo = inviterLogo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            _os.write((JceStruct) commonInfo, 0);
        }
        // result is a primitive and is always written, even when it is 0. Only the nullable fields
        // around it can be missing from the output.
        _os.write(this.result, 1);
        String inviterNick = this.inviterNick;
        if (inviterNick != null) {
            _os.write(inviterNick, 2);
        }
        String inviterLogo = this.inviterLogo;
        if (inviterLogo != null) {
            _os.write(inviterLogo, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
        // The current value is passed as the fallback, so a message without tag 1 leaves result
        // unchanged, which is 0 on a fresh object.
        this.result = _is.read(this.result, 1, false);
        this.inviterNick = _is.readString(2, false);
        this.inviterLogo = _is.readString(3, false);
    }
}
