/*
 * Reply listing the user's chosen categories: a common reply body at tag 0, a list of category id
 * strings at tag 1, a long timeStamp at tag 2, a map from string keys to SecondCategoryIdsItem at
 * tag 3, and the ints gender and birthDecade at tags 4 and 5. The constructors fill these in tag
 * order, each one adding one more field. writeTo skips null object fields but always writes the
 * three numbers, and readFrom takes every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetMyCategoryChooseRsp extends JceStruct
{
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	@Nullable
	public CommonInfo commonInfo = null;
	
	static ArrayList<String> cache_categoryIds = new ArrayList<String>();
	
	static
	{
		// The empty string added here is only a sample element that tells the reader tag 1 holds
		// strings.
		cache_categoryIds.add("");
	}
	
	@Nullable
	public ArrayList<String> categoryIds = null;
	
	public long timeStamp = 0L;
	
	static Map<String, SecondCategoryIdsItem> cache_secondCategory;
	
	static
	{
		// The map needs a sample entry too: the empty key and the fresh SecondCategoryIdsItem give
		// the reader the key and value types for tag 3.
		cache_secondCategory = new HashMap<String, SecondCategoryIdsItem>();
		SecondCategoryIdsItem temp = new SecondCategoryIdsItem();
		cache_secondCategory.put("", temp);
	}
	
	@Nullable
	public Map<String, SecondCategoryIdsItem> secondCategory = null;
	
	public int gender = 0;
	
	public int birthDecade = 0;
	
	private static final long serialVersionUID = 0;
	public GetMyCategoryChooseRsp()
	{
		
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo,
	                              ArrayList<String> categoryIds)
	{
		this.commonInfo = commonInfo;
		this.categoryIds = categoryIds;
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo,
	                              ArrayList<String> categoryIds, long timeStamp)
	{
		this.commonInfo = commonInfo;
		this.categoryIds = categoryIds;
		this.timeStamp = timeStamp;
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo,
	                              ArrayList<String> categoryIds, long timeStamp,
	                              Map<String, SecondCategoryIdsItem> secondCategory)
	{
		this.commonInfo = commonInfo;
		this.categoryIds = categoryIds;
		this.timeStamp = timeStamp;
		this.secondCategory = secondCategory;
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo,
	                              ArrayList<String> categoryIds, long timeStamp,
	                              Map<String, SecondCategoryIdsItem> secondCategory, int gender)
	{
		this.commonInfo = commonInfo;
		this.categoryIds = categoryIds;
		this.timeStamp = timeStamp;
		this.secondCategory = secondCategory;
		this.gender = gender;
	}
	
	public GetMyCategoryChooseRsp(CommonInfo commonInfo,
	                              ArrayList<String> categoryIds, long timeStamp,
	                              Map<String, SecondCategoryIdsItem> secondCategory, int gender, int birthDecade)
	{
		this.commonInfo = commonInfo;
		this.categoryIds = categoryIds;
		this.timeStamp = timeStamp;
		this.secondCategory = secondCategory;
		this.gender = gender;
		this.birthDecade = birthDecade;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.categoryIds)
		{
			_os.write(this.categoryIds, 1);
		}
		// timeStamp is written even when it is 0L, so tag 2 is present in every encoded reply.
		_os.write(this.timeStamp, 2);
		if (null != this.secondCategory)
		{
			_os.write(this.secondCategory, 3);
		}
		_os.write(this.gender, 4);
		_os.write(this.birthDecade, 5);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		categoryIds = (ArrayList<String>) _is.read(cache_categoryIds, 1, false);
		// Numeric reads fall back to the field's current value, so when tags 2, 4 or 5 are missing
		// a fresh reply keeps timeStamp 0L, gender 0 and birthDecade 0.
		timeStamp = _is.read(timeStamp, 2, false);
		secondCategory = (Map<String, SecondCategoryIdsItem>) _is.read(cache_secondCategory, 3, false);
		gender = _is.read(gender, 4, false);
		birthDecade = _is.read(birthDecade, 5, false);
	}
}
