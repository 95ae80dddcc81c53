/*
 * Request body for the DoReceiveActivityPackage command as a JCE struct: common info under tag 0,
 * activityID under tag 1 and clientSeq under tag 2. The two numbers are always written, even when
 * zero, and readFrom reads the same tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReceiveActivityPackageReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoReceiveActivityPackage";

	@Nullable
	public CommonInfo commonInfo = null;
	public int activityID = 0;
	public long clientSeq = 0L;

	public DoReceiveActivityPackageReq()
	{
	}

	public DoReceiveActivityPackageReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoReceiveActivityPackageReq(CommonInfo commonInfo, int activityID)
	{
		this.commonInfo = commonInfo;
		this.activityID = activityID;
	}

	public DoReceiveActivityPackageReq(CommonInfo commonInfo, int activityID, long clientSeq)
	{
		this.commonInfo = commonInfo;
		this.activityID = activityID;
		this.clientSeq = clientSeq;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		_os.write(this.activityID, 1);
		// clientSeq is a long, so it goes through the long overload of write; its tag must stay 2
		// to match readFrom.
		_os.write(this.clientSeq, 2);
	}

	static CommonInfo cache_commonInfo = new CommonInfo();

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.activityID = _is.read(this.activityID, 1, false);
		this.clientSeq = _is.read(this.clientSeq, 2, false);
	}
}
