/*
 * Builds the JCE request for the "DeletePlayHistoryItem" command. It has a CommonInfo at tag 0 and
 * a list of ItemWithPlayTime at tag 1. Both are optional on read and skipped on write when null.
 * Static templates built once at class load give readFrom the nested types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DeletePlayHistoryItemReq extends JceStruct {
    static CommonInfo cachedCommonInfo;
    /**
     * A list template with one sample ItemWithPlayTime, which tells the stream the element type
     * for tag 1.
     */
    static ArrayList<ItemWithPlayTime> cachedItemList;
    /**
     * The command string this request is sent under. It is a compile-time constant, so it is
     * inlined into callers.
     */
    public static final String WNS_COMMAND = "DeletePlayHistoryItem";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ItemWithPlayTime> itemList = null;
    
    static {
        DeletePlayHistoryItemReq.cachedCommonInfo = new CommonInfo();
        (DeletePlayHistoryItemReq.cachedItemList = new ArrayList<ItemWithPlayTime>()).add(new ItemWithPlayTime());
    }
    
    public DeletePlayHistoryItemReq() {
    }
    
    public DeletePlayHistoryItemReq(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }
    
    public DeletePlayHistoryItemReq(final CommonInfo commonInfo, final ArrayList<ItemWithPlayTime> itemList) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
    }
    
    /**
     * A request with a null itemList is written with no tag 1 at all, rather than as an empty
     * list.
     */
    public void writeTo(final JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.itemList != null) {
            os.write(this.itemList, 1);
        }
    }
    
    /**
     * Both reads use the shared templates rather than the instance fields, so decoding works on a
     * freshly constructed request. The list cast is unchecked and relies on the template's sample
     * element.
     */
    public void readFrom(final JceInputStream is) {
        this.commonInfo = (CommonInfo)is.read(DeletePlayHistoryItemReq.cachedCommonInfo, 0, false);
        this.itemList = (ArrayList<ItemWithPlayTime>)is.read(DeletePlayHistoryItemReq.cachedItemList, 1, false);
    }
}
