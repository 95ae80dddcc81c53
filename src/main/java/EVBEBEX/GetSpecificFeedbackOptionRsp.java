package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetSpecificFeedbackOption", tags in field order.
 * optionType 0 is single choice, 1 multiple choice.
 */
public final class GetSpecificFeedbackOptionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<FeedbackOption> cache_options = new ArrayList<>();

    static {
        cache_options.add(new FeedbackOption());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<FeedbackOption> options = null;
    public int optionType = 0;

    public GetSpecificFeedbackOptionRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.options != null) {
            _os.write(this.options, 1);
        }
        _os.write(this.optionType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.options = (ArrayList<FeedbackOption>) _is.read(cache_options, 1, false);
        this.optionType = _is.read(this.optionType, 2, false);
    }
}
