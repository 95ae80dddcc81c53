/*
 * Holds a response with a common header, one record script and two lists of ShowInfo entries, and
 * converts it to and from the JCE tagged binary format. writeTo emits each non-null field under
 * tags 0 to 3. readFrom reads the same tags back in the same order, using the static cache_
 * objects as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRecordScriptDetailRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * These static templates are shared by all instances. readFrom passes them to the reader so it
     * knows which type to build for each tag.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static RecordScript cache_script = new RecordScript();
    static ArrayList<ShowInfo> cache_friendShows = new ArrayList();
    static ArrayList<ShowInfo> cache_hotShows = new ArrayList();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public RecordScript script = null;
    /**
     * 好友翻录作品列表
     */
    @Nullable
    public ArrayList<ShowInfo> friendShows = null;
    /**
     * 热门作品列表
     */
    @Nullable
    public ArrayList<ShowInfo> hotShows = null;

    static {
        // Each list template gets one sample element because the reader takes the element type
        // from the list's contents. An empty template would leave it no type for decoding ShowInfo
        // items.
        cache_friendShows.add(new ShowInfo());
        cache_hotShows.add(new ShowInfo());
    }

    public GetRecordScriptDetailRsp() {
    }

    public GetRecordScriptDetailRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRecordScriptDetailRsp(CommonInfo commonInfo, RecordScript script) {
        this.commonInfo = commonInfo;
        this.script = script;
    }

    public GetRecordScriptDetailRsp(CommonInfo commonInfo, RecordScript script, ArrayList<ShowInfo> friendShows) {
        this.commonInfo = commonInfo;
        this.script = script;
        this.friendShows = friendShows;
    }

    public GetRecordScriptDetailRsp(CommonInfo commonInfo, RecordScript script, ArrayList<ShowInfo> friendShows, ArrayList<ShowInfo> hotShows) {
        this.commonInfo = commonInfo;
        this.script = script;
        this.friendShows = friendShows;
        this.hotShows = hotShows;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null field is left out of the stream entirely, so the receiver sees that tag as
        // missing. Tag numbers here must match the ones readFrom uses.
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.script != null) {
            stream.write(this.script, 1);
        }

        if (this.friendShows != null) {
            stream.write(this.friendShows, 2);
        }

        if (this.hotShows != null) {
            stream.write(this.hotShows, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The false argument marks every tag as optional, so a stream lacking a tag does not raise
        // an error.
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.script = (RecordScript) stream.read(cache_script, 1, false);
        this.friendShows = (ArrayList<ShowInfo>) stream.read(cache_friendShows, 2, false);
        this.hotShows = (ArrayList<ShowInfo>) stream.read(cache_hotShows, 3, false);
    }

}
