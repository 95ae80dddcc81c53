/*
 * Reply to the message-settings request, carrying the common reply body at tag 0 and a list of
 * StConfItem settings at tag 1. writeTo skips either field when it is null and readFrom treats
 * both tags as optional, so the two methods must use the same tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMsgConfRsp extends JceStruct
{
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<StConfItem> cache_vecItem = new ArrayList<StConfItem>();
	
	static
	{
		// This lone sample element gives the reader the element type for the tag 1 list.
		StConfItem temp = new StConfItem();
		cache_vecItem.add(temp);
	}
	
	@Nullable
	public ArrayList<StConfItem> vecItem = null;
	
	private static final long serialVersionUID = 0;
	public GetMsgConfRsp()
	{
		
	}
	
	public GetMsgConfRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMsgConfRsp(CommonInfo commonInfo, ArrayList<StConfItem> vecItem)
	{
		this.commonInfo = commonInfo;
		this.vecItem = vecItem;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.vecItem)
		{
			_os.write(this.vecItem, 1);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		vecItem = (ArrayList<StConfItem>) _is.read(cache_vecItem, 1, false);
	}
}
