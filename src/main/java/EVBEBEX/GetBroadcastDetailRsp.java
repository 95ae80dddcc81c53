/*
 * Response message for a broadcast detail, exchanged as JCE tags 0, 1 and 2. It holds a
 * common-info block, a broadcast-info block and an integer response time. writeTo omits null
 * structs and always writes the time. readFrom decodes each tag as optional, using the two static
 * templates set in the static block.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBroadcastDetailRsp
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	static BroadcastInfo cache_broadcastInfo;
	@Nullable
	public BroadcastInfo broadcastInfo = null;
	/**
	 * Written even when 0; on read, a missing tag 2 leaves the current value, which is 0 for a new
	 * instance.
	 */
	public int rspTime = 0;

	public GetBroadcastDetailRsp() {
	}

	public GetBroadcastDetailRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBroadcastDetailRsp(CommonInfo commonInfo, BroadcastInfo broadcastInfo) {
		this.commonInfo = commonInfo;
		this.broadcastInfo = broadcastInfo;
	}

	public GetBroadcastDetailRsp(CommonInfo commonInfo, BroadcastInfo broadcastInfo, int rspTime) {
		this.commonInfo = commonInfo;
		this.broadcastInfo = broadcastInfo;
		this.rspTime = rspTime;
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		if (this.broadcastInfo != null) {
			stream.write(this.broadcastInfo, 1);
		}
		stream.write(this.rspTime, 2);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.broadcastInfo = ((BroadcastInfo) stream.read(cache_broadcastInfo, 1, false));
		this.rspTime = stream.read(this.rspTime, 2, false);
	}

	static {
	  cache_commonInfo = new CommonInfo();
	  cache_broadcastInfo = new BroadcastInfo();
	}
}
