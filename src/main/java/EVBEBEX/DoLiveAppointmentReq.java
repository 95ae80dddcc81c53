/*
 * Request body for the DoLiveAppointment command, serialized as a JCE struct. writeTo emits each
 * field under a fixed numeric tag, and readFrom reads the same tags back, so the two methods must
 * keep identical tag numbers. Null reference fields are left out of the output, while userType and
 * action are always written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoLiveAppointmentReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoLiveAppointment";

	@Nullable
	public CommonInfo commonInfo = null;
	public int userType = 0;
	@Nullable
	public String roomID = "";
	@Nullable
	public String mpCode = "";
	public int action = 0;

	public DoLiveAppointmentReq()
	{
	}

	public DoLiveAppointmentReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoLiveAppointmentReq(CommonInfo commonInfo, int userType)
	{
		this.commonInfo = commonInfo;
		this.userType = userType;
	}

	public DoLiveAppointmentReq(CommonInfo commonInfo, int userType, String roomID)
	{
		this.commonInfo = commonInfo;
		this.userType = userType;
		this.roomID = roomID;
	}

	public DoLiveAppointmentReq(CommonInfo commonInfo, int userType, String roomID, String mpCode)
	{
		this.commonInfo = commonInfo;
		this.userType = userType;
		this.roomID = roomID;
		this.mpCode = mpCode;
	}

	public DoLiveAppointmentReq(CommonInfo commonInfo, int userType, String roomID, String mpCode, int action)
	{
		this.commonInfo = commonInfo;
		this.userType = userType;
		this.roomID = roomID;
		this.mpCode = mpCode;
		this.action = action;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		_os.write(this.userType, 1);
		if (null != this.roomID) {
			_os.write(this.roomID, 2);
		}
		if (null != this.mpCode) {
			_os.write(this.mpCode, 3);
		}
		_os.write(this.action, 4);
	}

	/**
	 * Type template for tag 0: the reader uses it to learn which struct class tag 0 holds.
	 */
	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Every tag is optional. If a tag is missing, an int field keeps its current value, while a
	 * string or struct field comes back as null rather than its declared default.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.userType = _is.read(this.userType, 1, false);
		this.roomID = _is.readString(2, false);
		this.mpCode = _is.readString(3, false);
		this.action = _is.read(this.action, 4, false);
	}
}
