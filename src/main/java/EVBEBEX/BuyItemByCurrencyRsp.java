/*
 * Response body for the buy-by-currency call, carrying an optional CommonInfo under tag 0 and an
 * optional ActivityInfo under tag 1. writeTo omits whichever field is null, and readFrom decodes
 * each tag as optional using the shared static templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BuyItemByCurrencyRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ActivityInfo cache_activityInfo = new ActivityInfo();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ActivityInfo activityInfo = null;

    public BuyItemByCurrencyRsp() {
    }

    public BuyItemByCurrencyRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public BuyItemByCurrencyRsp(CommonInfo commonInfo, ActivityInfo activityInfo) {
        this.commonInfo = commonInfo;
        this.activityInfo = activityInfo;
    }

    /**
     * With both fields null, as after the no-argument constructor, nothing is written at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.activityInfo != null) {
            _os.write(this.activityInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo)_is.read(cache_commonInfo, 0, false);
        this.activityInfo = (ActivityInfo)_is.read(cache_activityInfo, 1, false);
    }
}
