/*
 * Response for GetThirdParty, with a ThirdPartyInfo struct at JCE tag 0 and a list of
 * AlbumCollectionItem at tag 1. The static prototypes tell readFrom which types to construct.
 * writeTo omits whichever field is null, so a default instance encodes to no fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetThirdPartyRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ThirdPartyInfo cache_stThirdPartyInfo = new ThirdPartyInfo();
    static ArrayList<AlbumCollectionItem> cache_albumCollecttion = new ArrayList<>();
    @Nullable
    public ThirdPartyInfo stThirdPartyInfo = null;
    @Nullable
    public ArrayList<AlbumCollectionItem> albumCollecttion = null;

    static {
        // A single blank AlbumCollectionItem marks the list's element type for decoding and never
        // reaches the output.
        cache_albumCollecttion.add(new AlbumCollectionItem());
    }

    public GetThirdPartyRsp() {
    }

    public GetThirdPartyRsp(ThirdPartyInfo stThirdPartyInfo) {
        this.stThirdPartyInfo = stThirdPartyInfo;
    }

    public GetThirdPartyRsp(ThirdPartyInfo stThirdPartyInfo, ArrayList<AlbumCollectionItem> albumCollecttion) {
        this.stThirdPartyInfo = stThirdPartyInfo;
        this.albumCollecttion = albumCollecttion;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.stThirdPartyInfo != null) {
            _os.write(this.stThirdPartyInfo, 0);
        }
        if (this.albumCollecttion != null) {
            _os.write(this.albumCollecttion, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stThirdPartyInfo = (ThirdPartyInfo) _is.read(cache_stThirdPartyInfo, 0, false);
        // The tags read here mirror those written above; renumbering only one side breaks decoding
        // of data from the other.
        this.albumCollecttion = (ArrayList) _is.read(cache_albumCollecttion, 1, false);
    }
}
