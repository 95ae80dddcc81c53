package zalrenix;

import com.qq.taf.jce.JceInputStream;

/**
 * Input of the tagged records (bugly k): the JCE tag/value reader, plus readBoolean.
 */
public class TaggedInput extends JceInputStream {
    public TaggedInput(byte[] bs) {
        super(bs);
    }

    public boolean readBoolean(int tag, boolean isRequire) {
        return read(false, tag, isRequire);
    }
}
