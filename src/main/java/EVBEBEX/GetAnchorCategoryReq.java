/*
 * Carries the GetAnchorCategory request as common info, a column id string and an int
 * needColumnInfo on tags 0 to 2. writeTo omits null objects and always writes the int. readFrom
 * decodes the same tags in ascending order, with the static CommonInfo as the struct prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAnchorCategoryReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String columnId = "";
    public int needColumnInfo = 0;
    public static final String WNS_COMMAND = "GetAnchorCategory";

    static CommonInfo defaultCommonInfo = new CommonInfo();

    public GetAnchorCategoryReq()
    {
    }

    public GetAnchorCategoryReq(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnchorCategoryReq(CommonInfo commonInfo, String columnId)
    {
        this.commonInfo = commonInfo;
        this.columnId = columnId;
    }

    public GetAnchorCategoryReq(CommonInfo commonInfo, String columnId, int needColumnInfo)
    {
        this.commonInfo = commonInfo;
        this.columnId = columnId;
        this.needColumnInfo = needColumnInfo;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.columnId) {
            _os.write(this.columnId, 1);
        }
        // needColumnInfo is sent as 0 unless the three-argument constructor or a direct assignment
        // sets it.
        _os.write(this.needColumnInfo, 2);
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        this.columnId = _is.readString(1, false);
        // A missing tag 2 keeps the field's current value instead of failing.
        this.needColumnInfo = _is.read(this.needColumnInfo, 2, false);
    }
}
