/*
 * Represents a follow request as a JCE struct: the common struct under tag 0, a uid string under
 * tag 1 and a source info string under tag 2. writeTo writes only non-null fields, and readFrom
 * reads the same three tags as optional, so the two methods must keep their tag numbers in step.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoFollowReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoFollow";

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String uid = "";
	@Nullable
	public String sourceInfo = "";

	public DoFollowReq()
	{
	}

	public DoFollowReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoFollowReq(CommonInfo commonInfo, String uid)
	{
		this.commonInfo = commonInfo;
		this.uid = uid;
	}

	public DoFollowReq(CommonInfo commonInfo, String uid, String sourceInfo)
	{
		this.commonInfo = commonInfo;
		this.uid = uid;
		this.sourceInfo = sourceInfo;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		// uid and sourceInfo start as empty strings, so they are written unless a caller sets them
		// to null.
		if(this.uid != null)
		{
			os.write(this.uid, 1);
		}
		if(this.sourceInfo != null)
		{
			os.write(this.sourceInfo, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.uid = is.readString(1, false);
		this.sourceInfo = is.readString(2, false);
	}
}
