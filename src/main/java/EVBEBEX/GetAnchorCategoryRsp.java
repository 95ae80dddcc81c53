/*
 * Holds the GetAnchorCategory reply: common info plus two lists, one of AnchorColumn and one of
 * AnchorColumnItem, on tags 0 to 2. writeTo writes only non-null fields, and readFrom decodes them
 * in the same order. The reader relies on static one-element lists to learn each list's element
 * type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAnchorCategoryRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AnchorColumn> anchorColumnList = null;
    @Nullable
    public ArrayList<AnchorColumnItem> itemList = null;

    static CommonInfo defaultCommonInfo = new CommonInfo();
    static ArrayList<AnchorColumn> defaultAnchorColumnList = new ArrayList<>();
    static ArrayList<AnchorColumnItem> defaultItemList = new ArrayList<>();

    /**
     * The reader takes the element type from the prototype's first element, so each default list
     * needs this one entry; an empty prototype would give it nothing to build list items from.
     */
    static
    {
        AnchorColumn localAnchorColumn = new AnchorColumn();
        defaultAnchorColumnList.add(localAnchorColumn);
        AnchorColumnItem localAnchorColumnItem = new AnchorColumnItem();
        defaultItemList.add(localAnchorColumnItem);
    }

    public GetAnchorCategoryRsp()
    {
    }

    public GetAnchorCategoryRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetAnchorCategoryRsp(CommonInfo commonInfo, ArrayList<AnchorColumn> anchorColumnList)
    {
        this.commonInfo = commonInfo;
        this.anchorColumnList = anchorColumnList;
    }

    public GetAnchorCategoryRsp(CommonInfo commonInfo, ArrayList<AnchorColumn> anchorColumnList, ArrayList<AnchorColumnItem> itemList)
    {
        this.commonInfo = commonInfo;
        this.anchorColumnList = anchorColumnList;
        this.itemList = itemList;
    }


    public void writeTo(JceOutputStream _os)
    {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.anchorColumnList) {
            _os.write(this.anchorColumnList, 1);
        }
        if (null != this.itemList) {
            _os.write(this.itemList, 2);
        }
    }


    public void readFrom(JceInputStream _is)
    {
        this.commonInfo = (CommonInfo) _is.read(defaultCommonInfo, 0, false);
        // Tags 1 and 2 are read independently, so a reply can carry one list without the other.
        this.anchorColumnList = (ArrayList) _is.read(defaultAnchorColumnList, 1, false);
        this.itemList = (ArrayList) _is.read(defaultItemList, 2, false);
    }
}
