/*
 * Encodes a record of two ints and a summary string with JCE at tags 0, 1 and 2. writeTo always
 * writes both ints and writes the string only when it is non-null. readFrom reads all three as
 * optional, in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ProgrameHotTag extends JceStruct {
    static int cache_tagtype;
    private static final long serialVersionUID = 0L;
    public int tagtype = 0;
    public int offsetTimems = 0;
    @Nullable
    public String summary = "";

    static
    {
        cache_tagtype = 0;
    }


    /**
     * 构造函数，空参数构造
     */
    public ProgrameHotTag() {

    }


    /**
     * 构造函数
     */
    public ProgrameHotTag(int tagtype) {
        this.tagtype = tagtype;
    }


    /**
     * 构造函数
     */
    public ProgrameHotTag(int tagtype, int offsetTimems) {
        this.tagtype = tagtype;
        this.offsetTimems = offsetTimems;
    }


    /**
     * 构造函数
     */
    public ProgrameHotTag(int tagtype, int offsetTimems, String summary) {
        this.tagtype = tagtype;
        this.offsetTimems = offsetTimems;
        this.summary = summary;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Ints are always sent, even when 0, so a round trip keeps tagtype and offsetTimems
        // exactly.
        _os.write(this.tagtype, 0);
        _os.write(this.offsetTimems, 1);
        if (null != this.summary) {
            _os.write(this.summary, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // For an absent int tag the current value stays. An absent tag 2 makes summary null rather
        // than "".
        this.tagtype = _is.read(this.tagtype, 0, false);
        this.offsetTimems = _is.read(this.offsetTimems, 1, false);
        this.summary = _is.readString(2, false);
    }


}
