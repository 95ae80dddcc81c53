/*
 * Holds a background-music request with a CommonInfo block (tag 0), a script ID string (tag 1) and
 * an int record type (tag 2), tied to the command name in WNS_COMMAND. writeTo skips only null
 * objects, and readFrom reads all three tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class GetBackgroundMusicReq extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	public final static String WNS_COMMAND = "GetBackgroundMusic";

	@Nullable
	public CommonInfo commonInfo = null;

	// 台本ID
	@Nullable
	public String scriptID = "";

	// 台本对应录音类型，默认为0
	public int recordType = 0;

	public GetBackgroundMusicReq() {
	}

	public GetBackgroundMusicReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBackgroundMusicReq(CommonInfo commonInfo, String scriptID) {
		this.commonInfo = commonInfo;
		this.scriptID = scriptID;
	}

	public GetBackgroundMusicReq(CommonInfo commonInfo, String scriptID, int recordType) {
		this.commonInfo = commonInfo;
		this.scriptID = scriptID;
		this.recordType = recordType;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != scriptID) {
			_os.write(scriptID, 1);
		}
		// An int cannot be null, so tag 2 is always written; the default 0 is sent explicitly, not
		// omitted.
		_os.write(recordType, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		scriptID = _is.readString(1, false);

		// The current recordType is passed as the value to use when tag 2 is missing, so an
		// incoming message without it keeps 0 on a new object.
		recordType = _is.read(recordType, 2, false);
	}

}
