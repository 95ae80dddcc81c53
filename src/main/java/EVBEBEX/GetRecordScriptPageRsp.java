/*
 * Response holding a common header, a banner list, a list of script columns and a daily text
 * string, serialized to and from JCE tags 0 to 3. writeTo skips any null field, and readFrom reads
 * the same tags as optional. dailyWord starts as an empty string rather than null, so a freshly
 * built object writes tag 3 unless the field is set to null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRecordScriptPageRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * These list templates are shared by all instances and only tell the reader what to decode for
     * tags 1 and 2.
     */
    static ArrayList<Banner> cache_bannerList = new ArrayList();
    static ArrayList<RecordScriptColumn> cache_script = new ArrayList();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Banner> bannerList = null;
    @Nullable
    public ArrayList<RecordScriptColumn> script = null;

    @Nullable
    public String dailyWord = "";

    static {
        // One sample element per template lets the reader decode Banner and RecordScriptColumn
        // items. Emptying these lists would leave tags 1 and 2 without an element type.
        cache_bannerList.add(new Banner());
        cache_script.add(new RecordScriptColumn());
    }

    public GetRecordScriptPageRsp() {
    }

    public GetRecordScriptPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRecordScriptPageRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
    }

    public GetRecordScriptPageRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<RecordScriptColumn> script) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.script = script;
    }

    public GetRecordScriptPageRsp(CommonInfo commonInfo, ArrayList<Banner> bannerList, ArrayList<RecordScriptColumn> script, String dailyWord) {
        this.commonInfo = commonInfo;
        this.bannerList = bannerList;
        this.script = script;
        this.dailyWord = dailyWord;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.bannerList != null) {
            stream.write(this.bannerList, 1);
        }

        if (this.script != null) {
            stream.write(this.script, 2);
        }

        if (this.dailyWord != null) {
            stream.write(this.dailyWord, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.bannerList = (ArrayList<Banner>) stream.read(cache_bannerList, 1, false);
        this.script = (ArrayList<RecordScriptColumn>) stream.read(cache_script, 2, false);
        // A string needs no prototype, so tag 3 is read with readString instead of a template.
        this.dailyWord = stream.readString(3, false);
    }

}
