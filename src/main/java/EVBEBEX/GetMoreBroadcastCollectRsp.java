/*
 * Holds a response with a list of broadcast entries at tag 0, common info at tag 1 and a list of
 * strings at tag 2. Unlike the other structs here, commonInfo is not at tag 0. The static block
 * builds one-element template lists so that readFrom can decode both kinds of list entry.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMoreBroadcastCollectRsp extends JceStruct {
    @Nullable
    public ArrayList<BroadcastInfo> broadcastList = null;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vecOffLine = null;
    static ArrayList<BroadcastInfo> cache_broadcastList = new ArrayList<>();
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Declared without an initializer and created in the static block. Static initializers run in
     * textual order, so this is set before any instance can call readFrom.
     */
    static ArrayList<String> cache_vecOffLine;
    private static final long serialVersionUID = 0L;

    public GetMoreBroadcastCollectRsp() {
    }

    /**
     * Constructor arguments follow tag order, so the broadcast list comes first, ahead of
     * commonInfo.
     */
    public GetMoreBroadcastCollectRsp(ArrayList<BroadcastInfo> broadcastList) {
        this.broadcastList = broadcastList;
    }

    public GetMoreBroadcastCollectRsp(ArrayList<BroadcastInfo> broadcastList, CommonInfo commonInfo) {
        this.broadcastList = broadcastList;
        this.commonInfo = commonInfo;
    }

    public GetMoreBroadcastCollectRsp(ArrayList<BroadcastInfo> broadcastList, CommonInfo commonInfo, ArrayList<String> vecOffLine) {
        this.broadcastList = broadcastList;
        this.commonInfo = commonInfo;
        this.vecOffLine = vecOffLine;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.broadcastList != null) {
            _os.write(this.broadcastList, 0);
        }
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 1);
        }
        if (this.vecOffLine != null) {
            _os.write(this.vecOffLine, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.broadcastList = (ArrayList) _is.read(cache_broadcastList, 0, false);
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 1, false);
        // The unchecked cast relies on the template's string element; entries of tag 2 are decoded
        // as strings.
        this.vecOffLine = (ArrayList) _is.read(cache_vecOffLine, 2, false);
    }

    static {
        cache_broadcastList.add(new BroadcastInfo());
        cache_vecOffLine = new ArrayList<>();
        // A single string element marks the entries of tag 2 as strings for the stream.
        cache_vecOffLine.add("");
    }
}
