/*
 * Reply with a CommonInfo at tag 0 and two lists, category resources at tag 1 and font resources
 * at tag 2, converted to and from the JCE tagged format. writeTo skips any null field, and
 * readFrom reads the three tags as optional, using the static caches as templates. The static
 * block puts one sample element into each cache list before any read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取海报资源
 */
public final class GetVoicePosterResourceRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Shared by all instances; the single element added in the static block is the template the
     * stream uses for list elements.
     */
    static ArrayList<CategoryResource> cache_cateResLists = new ArrayList<>();
    static ArrayList<FontResource> cache_fontResLists = new ArrayList<>();
    /**
     * 通用信息头
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 类型资源列表
     */
    @Nullable
    public ArrayList<CategoryResource> cateResLists = null;
    /**
     * 字体资源列表
     */
    @Nullable
    public ArrayList<FontResource> fontResLists = null;

    public GetVoicePosterResourceRsp() {
    }

    public GetVoicePosterResourceRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetVoicePosterResourceRsp(CommonInfo commonInfo, ArrayList<CategoryResource> cateResLists) {
        this.commonInfo = commonInfo;
        this.cateResLists = cateResLists;
    }

    public GetVoicePosterResourceRsp(CommonInfo commonInfo, ArrayList<CategoryResource> cateResLists, ArrayList<FontResource> fontResLists) {
        this.commonInfo = commonInfo;
        this.cateResLists = cateResLists;
        this.fontResLists = fontResLists;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.cateResLists) {
            _os.write(this.cateResLists, 1);
        }
        if (null != this.fontResLists) {
            _os.write(this.fontResLists, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The raw ArrayList cast is unchecked, so the element type rests on the template element
        // held in cache_cateResLists.
        this.cateResLists = (ArrayList) _is.read(cache_cateResLists, 1, false);
        this.fontResLists = (ArrayList) _is.read(cache_fontResLists, 2, false);
    }

    static {
        // Runs once at class load, after the field initializers above, so both cache lists already
        // exist and each gets exactly one element.
        CategoryResource categoryResource = new CategoryResource();
        cache_cateResLists.add(categoryResource);
        FontResource fontResource = new FontResource();
        cache_fontResLists.add(fontResource);
    }
}
