/*
 * Pairs a byte sort id with an optional name as a two-tag JCE struct, which SearchRsp uses as the
 * element type of vecSortType. writeTo and readFrom both put the id at tag 0 and the name at tag
 * 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchSortType extends JceStruct {
    private static final long serialVersionUID = 0L;
    public byte sortTypeId = 0;

    @Nullable
    public String sortTypeName = "";

    public SearchSortType() {
    }

    public SearchSortType(byte sortTypeId) {
        this.sortTypeId = sortTypeId;
    }

    public SearchSortType(byte sortTypeId, String sortTypeName) {
        this.sortTypeId = sortTypeId;
        this.sortTypeName = sortTypeName;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.sortTypeId, 0);
        // A null name is skipped, while the byte id at tag 0 is always written.
        if (this.sortTypeName != null) {
            output.write(this.sortTypeName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.sortTypeId = input.read(this.sortTypeId, 0, false);
        this.sortTypeName = input.readString(1, false);
    }
}
