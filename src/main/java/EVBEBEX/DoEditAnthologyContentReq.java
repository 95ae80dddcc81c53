/*
 * Encodes an anthology content edit request as a JCE struct with four tags: the common struct at
 * 0, an integer operation code at 1, and two id strings at 2 and 3. writeTo and readFrom must use
 * matching tag numbers. Each read is optional, so a missing tag does not make decoding fail.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoEditAnthologyContentReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoEditAnthologyContent";
	static int cache_operType = 0;

	@Nullable
	public CommonInfo commonInfo = null;
	public int operType = 0;
	@Nullable
	public String anthologyId = "";
	@Nullable
	public String albumId = "";

	public DoEditAnthologyContentReq()
	{
	}

	public DoEditAnthologyContentReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoEditAnthologyContentReq(CommonInfo commonInfo, int operType)
	{
		this.commonInfo = commonInfo;
		this.operType = operType;
	}

	public DoEditAnthologyContentReq(CommonInfo commonInfo, int operType, String anthologyId)
	{
		this.commonInfo = commonInfo;
		this.operType = operType;
		this.anthologyId = anthologyId;
	}

	public DoEditAnthologyContentReq(CommonInfo commonInfo, int operType, String anthologyId, String albumId)
	{
		this.commonInfo = commonInfo;
		this.operType = operType;
		this.anthologyId = anthologyId;
		this.albumId = albumId;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		// Primitive fields cannot be null, so operType is written on every call, even at its
		// default of 0.
		os.write(this.operType, 1);
		if(this.anthologyId != null)
		{
			os.write(this.anthologyId, 2);
		}
		if(this.albumId != null)
		{
			os.write(this.albumId, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		// The current value is passed as the default, so a stream without tag 1 leaves operType
		// unchanged; on a fresh instance that value is 0.
		this.operType = is.read(this.operType, 1, false);
		this.anthologyId = is.readString(2, false);
		this.albumId = is.readString(3, false);
	}
}
