// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad; its content is in argList (imageUrl, targetUrl, jumpType).
 */
public final class AdItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Map<String, String> cache_argList = new HashMap<>();

    static {
        cache_argList.put("", "");
    }

    @Nullable
    public Map<String, String> argList = null;

    public AdItem() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.argList != null) {
            _os.write(this.argList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.argList = _is.read(cache_argList, 0, false);
    }
}
