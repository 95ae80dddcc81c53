/*
 * Reply to the room-list request, carrying the common reply body at tag 0 and a list of
 * LiveShowRoomInfo at tag 1. Both fields are written only when non-null and read back as optional
 * tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMyRoomListRsp extends JceStruct
{
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<LiveShowRoomInfo> cache_roomList = new ArrayList<LiveShowRoomInfo>();
	
	static
	{
		// Single sample element that tells the reader to decode each entry of the tag 1 list as
		// LiveShowRoomInfo; the reader uses it only for the element type, not as data.
		LiveShowRoomInfo temp = new LiveShowRoomInfo();
		cache_roomList.add(temp);
	}
	
	@Nullable
	public ArrayList<LiveShowRoomInfo> roomList = null;
	
	private static final long serialVersionUID = 0;
	public GetMyRoomListRsp()
	{
		
	}
	
	public GetMyRoomListRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMyRoomListRsp(CommonInfo commonInfo,
	                        ArrayList<LiveShowRoomInfo> roomList)
	{
		this.commonInfo = commonInfo;
		this.roomList = roomList;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.roomList)
		{
			_os.write(this.roomList, 1);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		roomList = (ArrayList<LiveShowRoomInfo>) _is.read(cache_roomList, 1, false);
	}
}
