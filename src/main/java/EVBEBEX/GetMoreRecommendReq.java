/*
 * Builds the request for more recommendations, which is sent under the command name in
 * WNS_COMMAND, and serializes it as JCE tags 0 to 3: common info, a column id and a style passed
 * through from the feed, and a GPS struct. Object fields are written only when non-null, but
 * columnStyle is always written, so a request made with the no-argument constructor still carries
 * tag 2 with value 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMoreRecommendReq extends JceStruct
{
	public final static String WNS_COMMAND = "GetMoreRecommend";
	
	static CommonInfo cache_commonInfo = new CommonInfo();
	
	/**
	 * 公共字段
	 */
	@Nullable
	public CommonInfo commonInfo = null;
	
	/**
	 * 从feed流透传过来的栏目id
	 */
	@Nullable
	public String columnId = "";
	
	/**
	 * 从feed流透传过来的样式
	 */
	public int columnStyle = 0;
	
	static GPS cache_gps = new GPS();
	
	@Nullable
	public GPS gps = null;
	
	private static final long serialVersionUID = 0;
	public GetMoreRecommendReq()
	{
		
	}
	
	public GetMoreRecommendReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}
	
	public GetMoreRecommendReq(CommonInfo commonInfo, String columnId)
	{
		this.commonInfo = commonInfo;
		this.columnId = columnId;
	}
	
	public GetMoreRecommendReq(CommonInfo commonInfo, String columnId,
	                           int columnStyle)
	{
		this.commonInfo = commonInfo;
		this.columnId = columnId;
		this.columnStyle = columnStyle;
	}
	
	public GetMoreRecommendReq(CommonInfo commonInfo, String columnId,
	                           int columnStyle, GPS gps)
	{
		this.commonInfo = commonInfo;
		this.columnId = columnId;
		this.columnStyle = columnStyle;
		this.gps = gps;
	}
	
	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo)
		{
			_os.write(this.commonInfo, 0);
		}
		if (null != this.columnId)
		{
			_os.write(this.columnId, 1);
		}
		_os.write(this.columnStyle, 2);
		if (null != this.gps)
		{
			_os.write(this.gps, 3);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
		columnId = _is.readString(1, false);
		// Passing the current columnStyle as the default means a stream without tag 2 leaves the
		// field as it is, which is 0 on a fresh object.
		columnStyle = _is.read(columnStyle, 2, false);
		gps = (GPS) _is.read(cache_gps, 3, false);
	}
}
