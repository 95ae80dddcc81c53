/*
 * Request message for one broadcast's detail, sent as JCE tags 0 to 3. It carries a common-info
 * block, a broadcast ID string, an integer request time and a source string. The strings and the
 * struct are written only when non-null and the integer always. readFrom mirrors that order, with
 * every tag optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBroadcastDetailReq
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	/**
	 * Command name exposed for callers; this class never reads it.
	 */
	public static final String WNS_COMMAND = "GetBroadcastDetail";
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	/**
	 * Empty by default, so a request built without an ID still writes tag 1 with an empty string.
	 */
	@Nullable
	public String broadcastID = "";
	public int reqTime = 0;
	@Nullable
	public String sourceInfo = "";

	public GetBroadcastDetailReq() {
	}

	public GetBroadcastDetailReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBroadcastDetailReq(CommonInfo commonInfo, String broadcastID) {
		this.commonInfo = commonInfo;
		this.broadcastID = broadcastID;
	}

	public GetBroadcastDetailReq(CommonInfo commonInfo, String broadcastID, int reqTime) {
		this.commonInfo = commonInfo;
		this.broadcastID = broadcastID;
		this.reqTime = reqTime;
	}

	public GetBroadcastDetailReq(CommonInfo commonInfo, String broadcastID, int reqTime, String sourceInfo) {
		this.commonInfo = commonInfo;
		this.broadcastID = broadcastID;
		this.reqTime = reqTime;
		this.sourceInfo = sourceInfo;
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		if (this.broadcastID != null) {
			stream.write(this.broadcastID, 1);
		}
		stream.write(this.reqTime, 2);
		if (this.sourceInfo != null) {
			stream.write(this.sourceInfo, 3);
		}
	}

	/**
	 * The two strings are read with readString rather than through a template, so unlike
	 * commonInfo they need no static cache.
	 */
	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.broadcastID = stream.readString(1, false);
		this.reqTime = stream.read(this.reqTime, 2, false);
		this.sourceInfo = stream.readString(3, false);
	}

	static {
	  cache_commonInfo = new CommonInfo();
	}
}
