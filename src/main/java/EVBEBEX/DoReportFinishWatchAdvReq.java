/*
 * Request body for the DoReportFinishWatchAdv command, carrying an album id, show id, reward type
 * and advert id alongside common info as a JCE struct. writeTo emits tags 0 to 4 in order,
 * skipping null strings and a null struct but always writing rewardType; readFrom reads the same
 * tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReportFinishWatchAdvReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoReportFinishWatchAdv";

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String albumId = "";
	@Nullable
	public String showId = "";
	public int rewardType = 0;
	@Nullable
	public String advId = "";

	public DoReportFinishWatchAdvReq()
	{
	}

	public DoReportFinishWatchAdvReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoReportFinishWatchAdvReq(CommonInfo commonInfo, String albumId)
	{
		this.commonInfo = commonInfo;
		this.albumId = albumId;
	}

	public DoReportFinishWatchAdvReq(CommonInfo commonInfo, String albumId, String showId)
	{
		this.commonInfo = commonInfo;
		this.albumId = albumId;
		this.showId = showId;
	}

	public DoReportFinishWatchAdvReq(CommonInfo commonInfo, String albumId, String showId, int rewardType)
	{
		this.commonInfo = commonInfo;
		this.albumId = albumId;
		this.showId = showId;
		this.rewardType = rewardType;
	}

	public DoReportFinishWatchAdvReq(CommonInfo commonInfo, String albumId, String showId, int rewardType, String advId)
	{
		this.commonInfo = commonInfo;
		this.albumId = albumId;
		this.showId = showId;
		this.rewardType = rewardType;
		this.advId = advId;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.albumId) {
			_os.write(this.albumId, 1);
		}
		if (null != this.showId) {
			_os.write(this.showId, 2);
		}
		// rewardType is a primitive, so it is written even at 0; a reader cannot tell a zero from
		// an unset value.
		_os.write(this.rewardType, 3);
		if (null != this.advId) {
			_os.write(this.advId, 4);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Each string tag that is absent reads back as null, so a message holding only tags 0 and 3
	 * yields null albumId, showId and advId.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.albumId = _is.readString(1, false);
		this.showId = _is.readString(2, false);
		this.rewardType = _is.read(this.rewardType, 3, false);
		this.advId = _is.readString(4, false);
	}
}
