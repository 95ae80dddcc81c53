/*
 * Response pairing an info struct with a list of Category entries and a list of RecordScript
 * entries, encoded as JCE tags 0, 1 and 2. Every field is an object, so writeTo writes only the
 * non-null ones and readFrom treats all three tags as optional. The static blocks seed
 * cache_category and cache_script with one element each, giving readFrom the entry type for each
 * list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCategoryRecordScriptRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public GetCategoryRecordScriptRsp() {
    }

    public GetCategoryRecordScriptRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCategoryRecordScriptRsp(CommonInfo commonInfo, ArrayList<Category> category) {
        this.commonInfo = commonInfo;
        this.category = category;
    }

    public GetCategoryRecordScriptRsp(CommonInfo commonInfo, ArrayList<Category> category, ArrayList<RecordScript> script) {
        this.commonInfo = commonInfo;
        this.category = category;
        this.script = script;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.category) {
            jceOutputStream.write(this.category, 1);
        }
        // Leaving script null sends no tag 2, so a reader sees the same bytes as for a response
        // built without a script list.
        if (null != this.script) {
            jceOutputStream.write(this.script, 2);
        }
    }

    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Category> cache_category = new ArrayList();

    static {
        Category category = new Category();
        cache_category.add(category);
    }

    /**
     * Filled with one RecordScript in the static block below; that element is the template
     * readFrom uses for script entries.
     */
    static ArrayList<RecordScript> cache_script = new ArrayList();

    static {
        RecordScript script = new RecordScript();
        cache_script.add(script);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.category = (ArrayList) jceInputStream.read(cache_category, 1, false);
        // The raw ArrayList cast relies on the prototype in cache_script for the element type.
        this.script = (ArrayList) jceInputStream.read(cache_script, 2, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Category> category = null;
    @Nullable
    public ArrayList<RecordScript> script = null;
}
