/*
 * Holds the reply to the album edit request, which is one optional struct under tag 0. writeTo
 * omits it when null, and readFrom decodes it against the shared static prototype instance, which
 * supplies the type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoEditAlbumRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();

	@Nullable
	public CommonInfo commonInfo = null;

	public DoEditAlbumRsp()
	{
	}

	public DoEditAlbumRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
	}
}
