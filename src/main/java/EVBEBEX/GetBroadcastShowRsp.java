/*
 * Response message for a broadcast show, encoded as JCE tags 0 to 2. It holds a common-info block,
 * a broadcast-show block and an integer response time. writeTo skips null structs and readFrom
 * decodes each tag as optional. The static templates, built once at class load, tell the decoder
 * which struct types to construct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBroadcastShowRsp
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	static BroadcastShow cache_broadcastShow;
	@Nullable
	public BroadcastShow broadcastShow = null;
	public int rspTime = 0;

	public GetBroadcastShowRsp() {
	}

	public GetBroadcastShowRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBroadcastShowRsp(CommonInfo commonInfo, BroadcastShow broadcastShow) {
		this.commonInfo = commonInfo;
		this.broadcastShow = broadcastShow;
	}

	public GetBroadcastShowRsp(CommonInfo commonInfo, BroadcastShow broadcastShow, int rspTime) {
		this.commonInfo = commonInfo;
		this.broadcastShow = broadcastShow;
		this.rspTime = rspTime;
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		if (this.broadcastShow != null) {
			stream.write(this.broadcastShow, 1);
		}
		stream.write(this.rspTime, 2);
	}

	/**
	 * rspTime passes its current value as the fallback, so an absent tag 2 leaves it unchanged.
	 */
	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.broadcastShow = ((BroadcastShow) stream.read(cache_broadcastShow, 1, false));
		this.rspTime = stream.read(this.rspTime, 2, false);
	}

	static {
	  cache_commonInfo = new CommonInfo();
	  cache_broadcastShow = new BroadcastShow();
	}
}
