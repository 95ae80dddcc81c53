/*
 * Holds the reply to the more-recommendations request: a common reply body at tag 0, a list of
 * anchor or column items at tag 1 and the logged-in user's info at tag 2. Its tag layout matches
 * the anchor reply, except that the list elements are ColumnItem. Null fields are skipped on write
 * and every tag is read as optional, so a reply may omit any of them.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMoreRecommendRsp extends JceStruct
{
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	/**
	 * 公共返回体
	 */
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<ColumnItem> cache_itemList = new ArrayList<ColumnItem>();
	
	static
	{
		// This single sample element tells the reader to decode each entry of the tag 1 list as a
		// ColumnItem; it is never returned as data.
		ColumnItem temp = new ColumnItem();
		cache_itemList.add(temp);
	}
	
	/**
	 * 主播或栏目推荐列表
	 */
	@Nullable
	public ArrayList<ColumnItem> itemList = null;
	
	static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();
	
	/**
	 * 登陆态用户个人信息
	 */
	@Nullable
	public ItemUserInfo itemUserInfo = null;
	
	private static final long serialVersionUID = 0;
	public GetMoreRecommendRsp()
	{
		
	}
	
	public GetMoreRecommendRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMoreRecommendRsp(CommonInfo commonInfo,
	                           ArrayList<ColumnItem> itemList)
	{
		this.commonInfo = commonInfo;
		this.itemList = itemList;
	}
	
	public GetMoreRecommendRsp(CommonInfo commonInfo,
	                           ArrayList<ColumnItem> itemList, ItemUserInfo itemUserInfo)
	{
		this.commonInfo = commonInfo;
		this.itemList = itemList;
		this.itemUserInfo = itemUserInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.itemList)
		{
			_os.write(this.itemList, 1);
		}
		if (null != this.itemUserInfo)
		{
			_os.write(this.itemUserInfo, 2);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		itemList = (ArrayList<ColumnItem>) _is.read(cache_itemList, 1, false);
		itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 2, false);
	}
}
