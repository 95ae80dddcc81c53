/*
 * Carries a title, a description, a jump text and an optional nested Action, and maps them to JCE
 * tags 0 to 3. writeTo and readFrom use these tags in the same order. Strings default to empty and
 * the Action to null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 第三方平台跳转文案结构体
 */
public final class ThirdPartyInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * A single static instance is shared by every ThirdPartyInfo and passed to readFrom so the
     * stream knows which struct type to decode at tag 3.
     */
    static Action cache_stAction = new Action();
    @Nullable public String strTitle;  // 标题
    @Nullable public String strDesc;  // 描述
    @Nullable public String strJumpingText;  // 跳转文案
    /**
     * Null unless a constructor supplies one, so by default writeTo emits no tag 3.
     */
    @Nullable public Action stAction;

    public ThirdPartyInfo() {
        this.strTitle = "";
        this.strDesc = "";
        this.strJumpingText = "";
        this.stAction = null;
    }

    /**
     * Constructors reset all four fields and then copy their arguments over the leading ones. For
     * example, ThirdPartyInfo("t", "d") leaves strJumpingText as "" and stAction null.
     */
    public ThirdPartyInfo(String strTitle) {
        this.strTitle = "";
        this.strDesc = "";
        this.strJumpingText = "";
        this.stAction = null;
        this.strTitle = strTitle;
    }

    public ThirdPartyInfo(String strTitle, String strDesc) {
        this.strTitle = "";
        this.strDesc = "";
        this.strJumpingText = "";
        this.stAction = null;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
    }

    public ThirdPartyInfo(String strTitle, String strDesc, String strJumpingText) {
        this.strTitle = "";
        this.strDesc = "";
        this.strJumpingText = "";
        this.stAction = null;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
        this.strJumpingText = strJumpingText;
    }

    public ThirdPartyInfo(String strTitle, String strDesc, String strJumpingText, Action stAction) {
        this.strTitle = "";
        this.strDesc = "";
        this.strJumpingText = "";
        this.stAction = null;
        this.strTitle = strTitle;
        this.strDesc = strDesc;
        this.strJumpingText = strJumpingText;
        this.stAction = stAction;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.strTitle) {
            _os.write(this.strTitle, 0);
        }

        if (null != this.strDesc) {
            _os.write(this.strDesc, 1);
        }

        if (null != this.strJumpingText) {
            _os.write(this.strJumpingText, 2);
        }

        // The nested Action is written as a struct under tag 3 only when present.
        if (null != this.stAction) {
            _os.write(this.stAction, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.strTitle = _is.readString(0, false);
        this.strDesc = _is.readString(1, false);
        this.strJumpingText = _is.readString(2, false);
        // The cast is needed because the struct read returns the decoded value as the base struct
        // type.
        this.stAction = (Action)_is.read(cache_stAction, 3, false);
    }

}
