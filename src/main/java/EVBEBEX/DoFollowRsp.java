/*
 * Reply to the follow request, carrying only an optional common struct at tag 0. It is omitted on
 * write when null and decoded on read against the shared static prototype instance, which supplies
 * the type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoFollowRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();

	@Nullable
	public CommonInfo commonInfo = null;

	public DoFollowRsp()
	{
	}

	public DoFollowRsp(CommonInfo commonInfo)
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
