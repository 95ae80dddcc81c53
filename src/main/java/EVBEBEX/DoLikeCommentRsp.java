/*
 * Reply to the comment like. It holds an optional common struct at tag 0 and an integer isLiked at
 * tag 1, encoded and decoded with matching tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoLikeCommentRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();

	@Nullable
	public CommonInfo commonInfo = null;
	public int isLiked = 0;

	public DoLikeCommentRsp()
	{
	}

	public DoLikeCommentRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoLikeCommentRsp(CommonInfo commonInfo, int isLiked)
	{
		this.commonInfo = commonInfo;
		this.isLiked = isLiked;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		// isLiked is written on every call because it is a primitive. On read, a missing tag 1
		// keeps the current value, which is 0 on a new instance.
		os.write(this.isLiked, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.isLiked = is.read(this.isLiked, 1, false);
	}
}
