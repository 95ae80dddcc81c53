/*
 * Request for a user's rooms, sent under the GetMyRoomList command, with common info at tag 0, the
 * uid string at tag 1 and the int list_type at tag 2. A null commonInfo or uid is left out of the
 * stream, but list_type is always written. For example, a request built with only commonInfo
 * writes tag 0, then tag 1 with the empty uid, then tag 2 with 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMyRoomListReq extends JceStruct
{
	public final static String WNS_COMMAND = "GetMyRoomList";
	
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	@Nullable
	public String uid = "";
	
	static int cache_list_type = 0;
	
	public int list_type = 0;
	
	private static final long serialVersionUID = 0;
	public GetMyRoomListReq()
	{
		
	}
	
	public GetMyRoomListReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMyRoomListReq(CommonInfo commonInfo, String uid)
	{
		this.commonInfo = commonInfo;
		this.uid = uid;
	}
	
	public GetMyRoomListReq(CommonInfo commonInfo, String uid,
	                        int list_type)
	{
		this.commonInfo = commonInfo;
		this.uid = uid;
		this.list_type = list_type;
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
		_os.write(this.list_type, 2);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		uid = _is.readString(1, false);
		// Using the current list_type as the default keeps 0 on a fresh object when tag 2 is
		// absent.
		list_type = _is.read(list_type, 2, false);
	}
}
