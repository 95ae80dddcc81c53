/*
 * Encodes and decodes the GetAlbumPlayEnd reply: common info, an int operation, an album and a
 * tooltip on tags 1 to 4. writeTo skips null objects but always writes operation. readFrom reads
 * the tags back in the same ascending order, using the three static defaults as prototypes for the
 * struct fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAlbumPlayEndRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    public int operation = 0;
    @Nullable
    public AlbumInfo albumInfo = null;
    @Nullable
    public Tooltip tooltip = null;

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static AlbumInfo defaultAlbumInfo = new AlbumInfo();
    static Tooltip defaultTooltip = new Tooltip();

    public GetAlbumPlayEndRsp()
    {
    }

    public GetAlbumPlayEndRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAlbumPlayEndRsp(CommonInfo commonInfo, int operation)
    {
        this.commonInfo = commonInfo;
        this.operation = operation;
    }

    public GetAlbumPlayEndRsp(CommonInfo commonInfo, int operation, AlbumInfo albumInfo)
    {
        this.commonInfo = commonInfo;
        this.operation = operation;
        this.albumInfo = albumInfo;
    }


    /**
     * Only this constructor sets all four fields; the shorter ones leave the rest at null or 0.
     */
    public GetAlbumPlayEndRsp(CommonInfo commonInfo, int operation, AlbumInfo albumInfo, Tooltip tooltip)
    {
        this.commonInfo = commonInfo;
        this.operation = operation;
        this.albumInfo = albumInfo;
        this.tooltip = tooltip;
    }



    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 1);
        }
        // Written even when 0, so tag 2 is always present in an encoded reply.
        _os.write(this.operation, 2);
        if (null != this.albumInfo) {
            _os.write(this.albumInfo, 3);
        }
        if (null != this.tooltip) {
            _os.write(this.tooltip, 4);
        }
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 1, false);
        // If tag 2 is absent, operation keeps its current value, which is 0 on a fresh instance.
        this.operation = _is.read(this.operation, 2, false);
        this.albumInfo = (AlbumInfo) _is.read(defaultAlbumInfo, 3, false);
        this.tooltip = (Tooltip) _is.read(defaultTooltip, 4, false);
    }
}
