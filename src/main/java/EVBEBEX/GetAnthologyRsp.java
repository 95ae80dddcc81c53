/*
 * Holds the GetAnthology reply: common info on tag 0 and a single Anthology on tag 1. Each field
 * is written only when non-null and is decoded with the two static defaults as prototypes for the
 * struct type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAnthologyRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public Anthology anthology = null;

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static Anthology defaultAnthology = new Anthology();

    public GetAnthologyRsp()
    {
    }

    public GetAnthologyRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnthologyRsp(CommonInfo commonInfo, Anthology anthology)
    {
        this.commonInfo = commonInfo;
        this.anthology = anthology;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.anthology)
            _os.write(this.anthology, 1);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        // The default Anthology is passed only to tell the reader which struct type tag 1 holds;
        // the result is assigned to the field, replacing whatever it held.
        this.anthology = (Anthology) _is.read(defaultAnthology, 1, false);
    }
}
