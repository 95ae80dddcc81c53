/*
 * Request for a user's show list, sent under the GetMyShowList command, with common info at tag 0
 * and the uid string at tag 1. Each field is written only when non-null. Because uid starts as an
 * empty string, it is sent unless it is set to null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMyShowListReq extends JceStruct
{
	public final static String WNS_COMMAND = "GetMyShowList";
	
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	@Nullable
	public String uid = "";
	
	private static final long serialVersionUID = 0;
	public GetMyShowListReq()
	{
		
	}
	
	public GetMyShowListReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMyShowListReq(CommonInfo commonInfo, String uid)
	{
		this.commonInfo = commonInfo;
		this.uid = uid;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.uid)
		{
			_os.write(this.uid, 1);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		uid = _is.readString(1, false);
	}
}
