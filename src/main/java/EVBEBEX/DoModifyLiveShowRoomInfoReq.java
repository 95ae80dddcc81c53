/*
 * Request body for the DoModifyLiveShowRoomInfo command, carried as a JCE struct with six tagged
 * fields, 0 to 5. writeTo and readFrom pair on those tags. The static caches, built once at class
 * load, give readFrom the struct, map-key and map-value types it must decode. Only type is written
 * unconditionally; every null reference is skipped.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class DoModifyLiveShowRoomInfoReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoModifyLiveShowRoomInfo";

	@Nullable
	public CommonInfo commonInfo = null;
	public int type = 0;
	@Nullable
	public String roomID = "";
	@Nullable
	public Map<Integer, String> roomInfoData = null;
	@Nullable
	public String uid = "";
	@Nullable
	public LBSInfo lbsInfo = null;

	public DoModifyLiveShowRoomInfoReq()
	{
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo, int type)
	{
		this.commonInfo = commonInfo;
		this.type = type;
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo, int type, String roomID)
	{
		this.commonInfo = commonInfo;
		this.type = type;
		this.roomID = roomID;
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo, int type, String roomID, Map<Integer, String> roomInfoData)
	{
		this.commonInfo = commonInfo;
		this.type = type;
		this.roomID = roomID;
		this.roomInfoData = roomInfoData;
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo, int type, String roomID, Map<Integer, String> roomInfoData, String uid)
	{
		this.commonInfo = commonInfo;
		this.type = type;
		this.roomID = roomID;
		this.roomInfoData = roomInfoData;
		this.uid = uid;
	}

	public DoModifyLiveShowRoomInfoReq(CommonInfo commonInfo, int type, String roomID, Map<Integer, String> roomInfoData, String uid, LBSInfo lbsInfo)
	{
		this.commonInfo = commonInfo;
		this.type = type;
		this.roomID = roomID;
		this.roomInfoData = roomInfoData;
		this.uid = uid;
		this.lbsInfo = lbsInfo;
	}

	/**
	 * Tags here must match readFrom below; renumbering one breaks decoding by any peer built
	 * against the old numbers.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		_os.write(this.type, 1);
		if (null != this.roomID) {
			_os.write(this.roomID, 2);
		}
		if (null != this.roomInfoData) {
			_os.write(this.roomInfoData, 3);
		}
		if (null != this.uid) {
			_os.write(this.uid, 4);
		}
		if (null != this.lbsInfo) {
			_os.write(this.lbsInfo, 5);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();
	static Map<Integer, String> cache_roomInfoData;
	static LBSInfo cache_lbsInfo;

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.type = _is.read(this.type, 1, false);
		this.roomID = _is.readString(2, false);
		// The map is decoded with the key and value types of the template's single entry, then
		// assigned through a raw Map cast.
		this.roomInfoData = ((Map)_is.read(cache_roomInfoData, 3, false));
		this.uid = _is.readString(4, false);
		this.lbsInfo = ((LBSInfo)_is.read(cache_lbsInfo, 5, false));
	}

	/**
	 * Fills the templates. A map holding one Integer-to-String entry tells the reader the key and
	 * value types for tag 3, and an empty LBSInfo gives the struct type for tag 5. The entry's
	 * contents are never sent.
	 */
	static
	{
		cache_roomInfoData = new HashMap();
		Integer key = Integer.valueOf(0);
		cache_roomInfoData.put(key, "");

		cache_lbsInfo = new LBSInfo();
	}
}
