/*
 * Reply holding a common-info struct at Jce tag 0 and a RunningAlbumInfo struct at tag 1. writeTo
 * skips each one when it is null. readFrom decodes both as optional, using the static cache
 * objects only as templates for the type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRunningAlbumRsp extends JceStruct {

    public GetRunningAlbumRsp() {
        commonInfo = null;
        runningAlbumInfo = null;
    }

    public GetRunningAlbumRsp(CommonInfo commonInfo) {
        this.commonInfo = null;
        runningAlbumInfo = null;
        this.commonInfo = commonInfo;
    }

    public GetRunningAlbumRsp(CommonInfo commonInfo, RunningAlbumInfo runningAlbumInfo) {
        this.commonInfo = null;
        this.runningAlbumInfo = null;
        this.commonInfo = commonInfo;
        this.runningAlbumInfo = runningAlbumInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (runningAlbumInfo != null) {
            _os.write(runningAlbumInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // If tag 1 is absent, the result depends on what the reader returns for a missing optional
        // struct, so callers should check runningAlbumInfo for null.
        runningAlbumInfo = (RunningAlbumInfo) _is.read(cache_runningAlbumInfo, 1, false);
    }

    private static final long serialVersionUID = 0L;

    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public RunningAlbumInfo runningAlbumInfo;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Shared by all instances as a type template; it is never filled with decoded data.
     */
    static RunningAlbumInfo cache_runningAlbumInfo = new RunningAlbumInfo();

}
