/*
 * Reply to the message-history request: a common reply body at tag 0, a list of Message at tag 1,
 * and the ints viewTime and updateTime at tags 2 and 3. The object fields are written only when
 * non-null, but both ints are always written, so a reply built with the no-argument constructor
 * still sends tags 2 and 3 as 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMsgListRsp extends JceStruct
{
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<Message> cache_msgList = new ArrayList<Message>();
	
	static
	{
		// Sample element that fixes Message as the type the reader decodes each tag 1 entry into.
		Message temp = new Message();
		cache_msgList.add(temp);
	}
	
	@Nullable
	public ArrayList<Message> msgList = null;
	
	public int viewTime = 0;
	
	public int updateTime = 0;
	
	private static final long serialVersionUID = 0;
	public GetMsgListRsp()
	{
		
	}
	
	public GetMsgListRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMsgListRsp(CommonInfo commonInfo, ArrayList<Message> msgList)
	{
		this.commonInfo = commonInfo;
		this.msgList = msgList;
	}
	
	public GetMsgListRsp(CommonInfo commonInfo, ArrayList<Message> msgList,
	                     int viewTime)
	{
		this.commonInfo = commonInfo;
		this.msgList = msgList;
		this.viewTime = viewTime;
	}
	
	public GetMsgListRsp(CommonInfo commonInfo, ArrayList<Message> msgList,
	                     int viewTime, int updateTime)
	{
		this.commonInfo = commonInfo;
		this.msgList = msgList;
		this.viewTime = viewTime;
		this.updateTime = updateTime;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.msgList)
		{
			_os.write(this.msgList, 1);
		}
		_os.write(this.viewTime, 2);
		_os.write(this.updateTime, 3);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		msgList = (ArrayList<Message>) _is.read(cache_msgList, 1, false);
		// Each int read passes the field's current value as the default, so a missing tag keeps
		// the value the field already holds.
		viewTime = _is.read(viewTime, 2, false);
		updateTime = _is.read(updateTime, 3, false);
	}
}
