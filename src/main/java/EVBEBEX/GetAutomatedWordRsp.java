package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Response to "GetAutomatedWord", tags in field order.
 */
public final class GetAutomatedWordRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AutomatedWord> cache_vecAutomatedWord = new ArrayList<>();

    static {
        cache_vecAutomatedWord.add(new AutomatedWord());
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AutomatedWord> vecAutomatedWord = null;

    public GetAutomatedWordRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.vecAutomatedWord != null) {
            _os.write(this.vecAutomatedWord, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vecAutomatedWord = (ArrayList<AutomatedWord>) _is.read(cache_vecAutomatedWord, 1, false);
    }
}
