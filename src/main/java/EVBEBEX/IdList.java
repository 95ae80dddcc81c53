/*
 * Pairs a CommonInfo struct with a list of string ids and serialises both under JCE tags 0 and 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class IdList extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * This is the template list for tag 1. The static block gives it one empty string so the
     * reader knows its elements are strings.
     */
    static ArrayList<String> cache_vecIdList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vecIdList = null;

    public IdList() {
    }

    public IdList(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public IdList(CommonInfo commonInfo, ArrayList<String> vecIdList) {
        this.commonInfo = commonInfo;
        this.vecIdList = vecIdList;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.commonInfo != null) {
            output.write((JceStruct) this.commonInfo, 0);
        }
        if (this.vecIdList != null) {
            // Only a null list is skipped; an empty list is still written under tag 1.
            output.write(this.vecIdList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.commonInfo = (CommonInfo) input.read((JceStruct) cache_commonInfo, 0, false);
        // This cast is unchecked; the element type comes from the template, not from the field.
        this.vecIdList = (ArrayList) input.read((Object) cache_vecIdList, 1, false);
    }

    static {
        cache_vecIdList.add("");
    }
}
