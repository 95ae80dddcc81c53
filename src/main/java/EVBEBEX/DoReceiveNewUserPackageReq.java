/*
 * Request body for the DoReceiveNewUserPackage command: common info under JCE tag 0 and the
 * package id string under tag 1. A null packageID is simply not written, and when reading, an
 * absent tag 1 sets packageID to null instead of its empty-string default.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReceiveNewUserPackageReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoReceiveNewUserPackage";

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String packageID = "";

	public DoReceiveNewUserPackageReq()
	{
	}

	public DoReceiveNewUserPackageReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoReceiveNewUserPackageReq(CommonInfo commonInfo, String packageID)
	{
		this.commonInfo = commonInfo;
		this.packageID = packageID;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.packageID) {
			_os.write(this.packageID, 1);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.packageID = _is.readString(1, false);
	}
}
