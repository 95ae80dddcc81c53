/*
 * Request message for a single broadcast show, sent as JCE tags 0 to 3. It carries a common-info
 * block, a show ID string, an integer request time and a source string. The layout matches the
 * detail request except that tag 1 holds a show ID. writeTo skips null objects, and readFrom reads
 * every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBroadcastShowReq
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	public static final String WNS_COMMAND = "GetBroadcastShow";
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	/**
	 * Set to empty rather than null, so writeTo includes tag 1 unless a caller passes null.
	 */
	@Nullable
	public String showID = "";
	public int reqTime = 0;
	@Nullable
	public String sourceInfo = "";

	public GetBroadcastShowReq() {
	}

	public GetBroadcastShowReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBroadcastShowReq(CommonInfo commonInfo, String showID) {
		this.commonInfo = commonInfo;
		this.showID = showID;
	}

	public GetBroadcastShowReq(CommonInfo commonInfo, String showID, int reqTime) {
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.reqTime = reqTime;
	}

	public GetBroadcastShowReq(CommonInfo commonInfo, String showID, int reqTime, String sourceInfo) {
		this.commonInfo = commonInfo;
		this.showID = showID;
		this.reqTime = reqTime;
		this.sourceInfo = sourceInfo;
	}

	/**
	 * reqTime is written unconditionally, so even a zero time occupies tag 2 in the output.
	 */
	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		if (this.showID != null) {
			stream.write(this.showID, 1);
		}
		stream.write(this.reqTime, 2);
		if (this.sourceInfo != null) {
			stream.write(this.sourceInfo, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.showID = stream.readString(1, false);
		this.reqTime = stream.read(this.reqTime, 2, false);
		this.sourceInfo = stream.readString(3, false);
	}

	static {
	  cache_commonInfo = new CommonInfo();
	}
}
