package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Focus point of a picture in its pixel coordinates.
 */
public final class Pivot extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int xCoord = 0;
    public int yCoord = 0;

    public Pivot() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.xCoord, 0);
        _os.write(this.yCoord, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.xCoord = _is.read(this.xCoord, 0, false);
        this.yCoord = _is.read(this.yCoord, 1, false);
    }
}
