/*
 * Response holding an optional common-info block at tag 0 and an optional Album list at tag 1.
 * readFrom decodes both in tag order through static prototypes, and writeTo writes each only when
 * non-null, so the tags in the two methods must stay paired.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDownloadRecommondRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Album> cache_albumList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    @Nullable
    public ArrayList<Album> albumList = null;
    @Nullable
    public CommonInfo commonInfo = null;

    static {
        // The lone default Album gives the list reader a sample of the element type to decode for
        // tag 1, so cache_albumList must stay non-empty.
        Album album = new Album();
        cache_albumList.add(album);
    }

    public GetDownloadRecommondRsp() {
    }

    public GetDownloadRecommondRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetDownloadRecommondRsp(CommonInfo commonInfo, ArrayList<Album> albumList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.albumList = (ArrayList<Album>) stream.read(cache_albumList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.albumList != null) {
            stream.write(this.albumList, 1);
        }

    }
}
