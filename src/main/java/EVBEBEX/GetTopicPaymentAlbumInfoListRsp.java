/*
 * Response for the topic payment album list: commonInfo at tag 0, totalPrice and originalPrice as
 * ints at tags 1 and 2, and a list of TopicPaymentAlbumInfo at tag 3. writeTo always emits the two
 * ints and skips null objects, and readFrom treats each tag as optional. The constructors fill
 * fields in order, so a caller who sets albumInfoList through a constructor must also pass both
 * prices.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTopicPaymentAlbumInfoListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<TopicPaymentAlbumInfo> cache_albumInfoList = new ArrayList<>();
    public int totalPrice = 0;
    public int originalPrice = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<TopicPaymentAlbumInfo> albumInfoList = null;

    static {
        // The blank element tells the decoder to build TopicPaymentAlbumInfo entries for tag 3.
        cache_albumInfoList.add(new TopicPaymentAlbumInfo());
    }

    public GetTopicPaymentAlbumInfoListRsp() {
    }

    public GetTopicPaymentAlbumInfoListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetTopicPaymentAlbumInfoListRsp(CommonInfo commonInfo, int totalPrice) {
        this.commonInfo = commonInfo;
        this.totalPrice = totalPrice;
    }

    public GetTopicPaymentAlbumInfoListRsp(CommonInfo commonInfo, int totalPrice, int originalPrice) {
        this.commonInfo = commonInfo;
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
    }

    public GetTopicPaymentAlbumInfoListRsp(CommonInfo commonInfo, int totalPrice, int originalPrice, ArrayList<TopicPaymentAlbumInfo> albumInfoList) {
        this.commonInfo = commonInfo;
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
        this.albumInfoList = albumInfoList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // The prices are always written, even when they are 0, so tags 1 and 2 appear in every
        // encoding.
        _os.write(this.totalPrice, 1);
        _os.write(this.originalPrice, 2);
        if (this.albumInfoList != null) {
            _os.write(this.albumInfoList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The current value is passed as the default, so a missing price tag leaves the field
        // unchanged, for example 0 on a fresh instance.
        this.totalPrice = _is.read(this.totalPrice, 1, false);
        this.originalPrice = _is.read(this.originalPrice, 2, false);
        // The raw cast relies on the prototype's sample entry to fix the element type.
        this.albumInfoList = (ArrayList) _is.read(cache_albumInfoList, 3, false);
    }
}
