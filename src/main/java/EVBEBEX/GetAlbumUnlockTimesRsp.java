/*
 * Holds a single int, num, under tag 0; writeTo always writes it, and readFrom keeps the current
 * value when tag 0 is missing.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumUnlockTimesRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int num = 0;

    public GetAlbumUnlockTimesRsp()
    {
    }

    public GetAlbumUnlockTimesRsp(int num)
    {
        this.num = num;
    }


    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.num, 0);
    }


    public void readFrom(JceInputStream _is)
    {
        this.num = _is.read(this.num, 0, false);
    }
}
