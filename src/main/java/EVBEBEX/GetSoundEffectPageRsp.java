/*
 * Holds a sound-effect page response, made of a common-info block and a list of categories, and
 * converts it to and from the JCE tagged binary format. writeTo emits commonInfo under tag 0 and
 * categories under tag 1, and skips any field that is null. readFrom decodes the same two tags and
 * uses the static cache_ prototypes to tell the stream which types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * GetSoundEffectPageRsp
 *
 */
public final class GetSoundEffectPageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 公共回包信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public ArrayList<SoundEffectCategory> categories;

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * One placeholder element tells the reader the element type of the list under tag 1.
     */
    static ArrayList<SoundEffectCategory> cache_categories = new ArrayList<SoundEffectCategory>();
    static {
        SoundEffectCategory category = new SoundEffectCategory();
        cache_categories.add(category);
    }

    public GetSoundEffectPageRsp() {
        this.commonInfo = null;
        this.categories = null;
    }

    public GetSoundEffectPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.categories = null;
    }

    public GetSoundEffectPageRsp(CommonInfo commonInfo, ArrayList<SoundEffectCategory> categories) {
        this.commonInfo = commonInfo;
        this.categories = categories;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.categories != null) {
            os.write(this.categories, 1);
        }
    }

    /**
     * Both tags are read with isRequire false, so a payload that lacks either one does not raise
     * an error.
     */
    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.categories = ((ArrayList<SoundEffectCategory>)is.read(cache_categories, 1, false));
    }
}
