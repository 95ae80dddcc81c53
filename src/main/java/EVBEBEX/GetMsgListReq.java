/*
 * Request for the host's message history list, sent under the GetMsgList command. It carries only
 * the common info at tag 0, which is written when non-null and read back as optional, using the
 * static instance as the decode prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取播主消息历史列表
 */
public final class GetMsgListReq extends JceStruct
{
	public final static String WNS_COMMAND = "GetMsgList";
	
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	private static final long serialVersionUID = 0;
	public GetMsgListReq()
	{
		
	}
	
	public GetMsgListReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
	}
}
