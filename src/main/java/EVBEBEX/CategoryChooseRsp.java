/*
 * Response body for CategoryChoose, carrying only an optional CommonInfo under JCE tag 0. When the
 * field is null, writeTo emits nothing.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CategoryChooseRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;

    public CategoryChooseRsp() {
    }

    public CategoryChooseRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
    }

    /**
     * Decodes tag 0 as optional, using the shared template.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo)_is.read(cache_commonInfo, 0, false);
    }
}
