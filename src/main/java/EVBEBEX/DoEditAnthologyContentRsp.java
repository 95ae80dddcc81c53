/*
 * Reply struct for the anthology content edit, holding only an optional common struct at tag 0. It
 * is skipped on write when null and read back through the class-wide prototype, which names the
 * type to decode.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoEditAnthologyContentRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();

	@Nullable
	public CommonInfo commonInfo = null;

	public DoEditAnthologyContentRsp()
	{
	}

	public DoEditAnthologyContentRsp(CommonInfo commonInfo)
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
