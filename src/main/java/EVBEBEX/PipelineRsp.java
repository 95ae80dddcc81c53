/*
 * Wraps a list of downstream entries for JCE encoding at tag 0, the same way the request wrapper
 * handles its upstreams. writeTo leaves the tag out when the list is null. readFrom decodes it
 * against a static one-element list that serves as the element-type template, and yields null when
 * the tag is absent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PipelineRsp extends JceStruct {
    static ArrayList<EVBEBEX.PipelineDownstream> cache_downstreams;
    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<EVBEBEX.PipelineDownstream> downstreams = null;

    /**
     * The default PipelineDownstream is built once when the class loads and only names the element
     * type for the decoder.
     */
    static
    {
        cache_downstreams = new ArrayList<>();
        EVBEBEX.PipelineDownstream tmp = new EVBEBEX.PipelineDownstream();
        cache_downstreams.add(tmp);

    }


    /**
     * 构造函数，空参数构造
     */
    public PipelineRsp() {

    }


    /**
     * 构造函数
     */
    public PipelineRsp(ArrayList<EVBEBEX.PipelineDownstream> downstreams) {
        this.downstreams = downstreams;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.downstreams) {
            _os.write(this.downstreams, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.downstreams = (ArrayList<EVBEBEX.PipelineDownstream>)_is.read(cache_downstreams, 0, false);

    }


}
