/*
 * Carries the reply to a request for more recommended anchors in the JCE tagged binary format: a
 * common reply body at tag 0, a list of anchor columns at tag 1 and the logged-in user's info at
 * tag 2. writeTo emits each field only when it is non-null, and readFrom reads the same tags back
 * as optional. Both methods must keep these tag numbers in step.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMoreRecommendAnchorRsp extends JceStruct
{
	/**
	 * Shared prototype that tells the reader which struct type to decode tag 0 into; it is not
	 * this object's own data.
	 */
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	/**
	 * 公共返回体
	 */
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<AnchorColumn> cache_anchorColumnList = new ArrayList<AnchorColumn>();
	static
	{
		AnchorColumn temp = new AnchorColumn();
		cache_anchorColumnList.add(temp);
	}
	
	/**
	 * 主播栏目推荐列表
	 */
	@Nullable
	public ArrayList<AnchorColumn> anchorColumnList = null;
	
	static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();
	
	/**
	 * 登陆态用户个人信息
	 */
	@Nullable
	public ItemUserInfo itemUserInfo = null;
	
	private static final long serialVersionUID = 0;
	public GetMoreRecommendAnchorRsp()
	{
		
	}
	
	
	
	public GetMoreRecommendAnchorRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMoreRecommendAnchorRsp(CommonInfo commonInfo,
	                                 ArrayList<AnchorColumn> anchorColumnList)
	{
		this.commonInfo = commonInfo;
		this.anchorColumnList = anchorColumnList;
	}
	
	public GetMoreRecommendAnchorRsp(CommonInfo commonInfo,
	                                 ArrayList<AnchorColumn> anchorColumnList, ItemUserInfo itemUserInfo)
	{
		this.commonInfo = commonInfo;
		this.anchorColumnList = anchorColumnList;
		this.itemUserInfo = itemUserInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.anchorColumnList)
		{
			_os.write(this.anchorColumnList, 1);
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
		// The one AnchorColumn added in the static block gives the reader the element type of the
		// list at tag 1.
		anchorColumnList = (ArrayList<AnchorColumn>) _is.read(cache_anchorColumnList, 1, false);
		itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 2, false);
	}
}
