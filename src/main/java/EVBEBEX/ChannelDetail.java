/*
 * Holds a list of CommonRowStruct rows at JCE tag 0. writeTo skips the tag when the list is null.
 * readFrom decodes the list with a one-element static template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 频道管理
 */
public final class ChannelDetail extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public ArrayList<CommonRowStruct> vecCommonRow = null;

    public ChannelDetail() {
    }

    public ChannelDetail(ArrayList<CommonRowStruct> vecCommonRow) {
        this.vecCommonRow = vecCommonRow;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vecCommonRow != null) {
            _os.write(vecCommonRow, 0);
        }
    }

    /**
     * A list alone does not tell the reader its element type. The static block below therefore
     * puts one empty CommonRowStruct in the template as the sample element.
     */
    static ArrayList<CommonRowStruct> cache_vecCommonRow = new ArrayList<CommonRowStruct>();

    static {
        CommonRowStruct _tmp_cache_vecCommonRow_element0 = new CommonRowStruct();
        cache_vecCommonRow.add(_tmp_cache_vecCommonRow_element0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on the template carrying CommonRowStruct elements.
        vecCommonRow =  (ArrayList<CommonRowStruct>) _is.read(cache_vecCommonRow, 0, false);
    }
}
