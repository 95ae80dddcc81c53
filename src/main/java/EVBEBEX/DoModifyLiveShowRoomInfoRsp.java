/*
 * Response to the modify-room-info call, holding room info, a notice and a raw byte buffer as a
 * JCE struct. writeTo skips each null reference and always writes type under tag 2. readFrom reads
 * tags 0 through 4 back, using static templates built at class load to pick the decoded type of
 * each tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoModifyLiveShowRoomInfoRsp extends JceStruct
{
	private static final long serialVersionUID = 0;

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public LiveShowRoomInfo liveShowRoomInfo = null;
	public int type = 0;
	@Nullable
	public LiveShowNotice notice = null;
	/**
	 * Opaque bytes passed through as a single JCE byte-array field under tag 4; the class never
	 * looks inside them.
	 */
	@Nullable
	public byte[] liveDecoBuff = null;

	public DoModifyLiveShowRoomInfoRsp()
	{
	}

	public DoModifyLiveShowRoomInfoRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoModifyLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo)
	{
		this.commonInfo = commonInfo;
		this.liveShowRoomInfo = liveShowRoomInfo;
	}

	public DoModifyLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo, int type)
	{
		this.commonInfo = commonInfo;
		this.liveShowRoomInfo = liveShowRoomInfo;
		this.type = type;
	}

	public DoModifyLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo, int type, LiveShowNotice notice)
	{
		this.commonInfo = commonInfo;
		this.liveShowRoomInfo = liveShowRoomInfo;
		this.type = type;
		this.notice = notice;
	}

	public DoModifyLiveShowRoomInfoRsp(CommonInfo commonInfo, LiveShowRoomInfo liveShowRoomInfo, int type, LiveShowNotice notice, byte[] liveDecoBuff)
	{
		this.commonInfo = commonInfo;
		this.liveShowRoomInfo = liveShowRoomInfo;
		this.type = type;
		this.notice = notice;
		this.liveDecoBuff = liveDecoBuff;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.liveShowRoomInfo) {
			_os.write(this.liveShowRoomInfo, 1);
		}
		_os.write(this.type, 2);
		if (null != this.notice) {
			_os.write(this.notice, 3);
		}
		if (null != this.liveDecoBuff) {
			_os.write(this.liveDecoBuff, 4);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();
	static LiveShowRoomInfo cache_liveShowRoomInfo;
	static LiveShowNotice cache_notice;
	static byte[] cache_liveDecoBuff;

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.liveShowRoomInfo = ((LiveShowRoomInfo)_is.read(cache_liveShowRoomInfo, 1, false));
		// type keeps its prior value if tag 2 is absent, so call this on a fresh instance to get 0
		// in that case.
		this.type = _is.read(this.type, 2, false);
		this.notice = ((LiveShowNotice)_is.read(cache_notice, 3, false));
		this.liveDecoBuff = _is.read(cache_liveDecoBuff, 4, false);
	}

	/**
	 * The one-byte array only marks tag 4 as a byte array for the reader; its zero byte is not
	 * part of the decoded result.
	 */
	static
	{
		cache_liveShowRoomInfo = new LiveShowRoomInfo();

		cache_notice = new LiveShowNotice();

		cache_liveDecoBuff = new byte[1];
		cache_liveDecoBuff[0] = 0;
	}
}
