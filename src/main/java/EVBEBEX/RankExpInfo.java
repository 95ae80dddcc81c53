/*
 * Wraps one int value, expVariation, as a JCE struct at tag 0.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankExpInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int expVariation;
    
    public RankExpInfo() {
        this.expVariation = 0;
    }
    
    public RankExpInfo(final int expVariation) {
        this.expVariation = 0;
        this.expVariation = expVariation;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        // Always written, even when zero.
        os.write(this.expVariation, 0);
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // If tag 0 is absent, the field keeps its current value, which is 0 for a new instance.
        this.expVariation = is.read(this.expVariation, 0, false);
    }
}
