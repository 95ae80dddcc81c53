/*
 * Wraps a list of upstream entries for JCE encoding and puts the whole list at tag 0. writeTo
 * leaves the tag out when the list is null. readFrom decodes the list using a static one-element
 * list as the type template, so a stream without tag 0 leaves upstreams null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PipelineReq extends JceStruct {

    static
    ArrayList<EVBEBEX.PipelineUpstream> cache_upstreams;
    /**
     * A command name kept with the request type; writeTo and readFrom never put it on the stream.
     */
    public final static String WNS_COMMAND = "Pipeline";
    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<EVBEBEX.PipelineUpstream> upstreams = null;

    /**
     * The single default PipelineUpstream only tells the decoder which element type to build for
     * tag 0.
     */
    static
    {
        cache_upstreams = new ArrayList<>();
        EVBEBEX.PipelineUpstream tmp = new EVBEBEX.PipelineUpstream();
        cache_upstreams.add(tmp);
    }


    /**
     * 构造函数，空参数构造
     */
    public PipelineReq() {

    }


    /**
     * 构造函数
     */
    public PipelineReq(ArrayList<EVBEBEX.PipelineUpstream> upstreams) {
        this.upstreams = upstreams;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.upstreams) {
            _os.write(this.upstreams, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The cast is unchecked; the element type comes from the first entry of cache_upstreams.
        this.upstreams = (ArrayList<EVBEBEX.PipelineUpstream>)_is.read(cache_upstreams, 0, false);

    }


}
