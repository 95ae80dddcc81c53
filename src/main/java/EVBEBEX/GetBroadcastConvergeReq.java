/*
 * Request message for a broadcast convergence query, encoded as JCE tags 0 to 3. It carries two
 * location blocks, a common-info block and an integer request time. writeTo emits the non-null
 * structs and always the time. readFrom reads all four back as optional and uses the static
 * templates to know the struct types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBroadcastConvergeReq
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	/**
	 * Command name constant exposed for callers; nothing in this class reads it.
	 */
	public static final String WNS_COMMAND = "GetBroadcastConverge";
	/**
	 * Each template sits next to the field it serves. The two GeoInfo templates are separate
	 * objects, but both only tell the decoder which type to build.
	 */
	static GeoInfo cache_previous_location;
	@Nullable
	public GeoInfo previous_location = null;
	static GeoInfo cache_choose_location;
	@Nullable
	public GeoInfo choose_location = null;
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	public int reqTime = 0;

	public GetBroadcastConvergeReq() {
	}

	public GetBroadcastConvergeReq(GeoInfo previous_location) {
		this.previous_location = previous_location;
	}

	public GetBroadcastConvergeReq(GeoInfo previous_location, GeoInfo choose_location) {
		this.previous_location = previous_location;
		this.choose_location = choose_location;
	}

	public GetBroadcastConvergeReq(GeoInfo previous_location, GeoInfo choose_location, CommonInfo commonInfo) {
		this.previous_location = previous_location;
		this.choose_location = choose_location;
		this.commonInfo = commonInfo;
	}

	public GetBroadcastConvergeReq(GeoInfo previous_location, GeoInfo choose_location, CommonInfo commonInfo, int reqTime) {
		this.previous_location = previous_location;
		this.choose_location = choose_location;
		this.commonInfo = commonInfo;
		this.reqTime = reqTime;
	}

	/**
	 * Tag numbers follow field declaration order. Changing one breaks decoding by any peer that
	 * still uses the old numbers.
	 */
	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.previous_location != null) {
			stream.write(this.previous_location, 0);
		}
		if (this.choose_location != null) {
			stream.write(this.choose_location, 1);
		}
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 2);
		}
		stream.write(this.reqTime, 3);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		this.previous_location = ((GeoInfo) stream.read(cache_previous_location, 0, false));
		this.choose_location = ((GeoInfo) stream.read(cache_choose_location, 1, false));
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 2, false));
		this.reqTime = stream.read(this.reqTime, 3, false);
	}

	static {
	  cache_previous_location = new GeoInfo();
	  cache_choose_location = new GeoInfo();
	  cache_commonInfo = new CommonInfo();
	}
}
