/*
 * Request carrying commonInfo at tag 0 and roomID at tag 1 in JCE tagged form. Each constructor
 * resets both fields before assigning its arguments. writeTo leaves out a null field, and readFrom
 * reads both tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDeleteAppointRoomReq extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String roomID;
    private static final long serialVersionUID = 0L;
    /**
     * Command name for this request, kept as a constant; the serialized bytes do not include it.
     */
    public static final String WNS_COMMAND = "DoDeleteAppointRoom";
    
    public DoDeleteAppointRoomReq() {
        this.commonInfo = null;
        this.roomID = "";
    }
    
    public DoDeleteAppointRoomReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.roomID = "";
        this.commonInfo = commonInfo;
    }
    
    public DoDeleteAppointRoomReq(final CommonInfo commonInfo, final String roomID) {
        this.commonInfo = null;
        this.roomID = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // roomID defaults to "", so tag 1 is written unless roomID has been set to null.
        if (this.roomID != null) {
            jceOutputStream.write(this.roomID, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The static instance is the decode template for tag 0. Neither tag is required.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDeleteAppointRoomReq.cache_commonInfo, 0, false);
        this.roomID = jceInputStream.readString(1, false);
    }
    
    static {
        DoDeleteAppointRoomReq.cache_commonInfo = new CommonInfo();
    }
}
