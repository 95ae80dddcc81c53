/*
 * Response message for the convergence query, encoded as JCE tags 0 to 5. It holds a list of
 * column entries, a common-info block, an expiry integer, a location block, a response-time
 * integer and a URL string. writeTo skips null objects and strings but always writes both
 * integers. readFrom decodes every tag as optional, helped by static type templates filled once at
 * class load.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBroadcastConvergeRsp
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	static ArrayList<BroadcastConvergeColumn> cache_convergeColumn;
	@Nullable
	public ArrayList<BroadcastConvergeColumn> convergeColumn = null;
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	public int expireTime = 0;
	static GeoInfo cache_location;
	@Nullable
	public GeoInfo location = null;
	public int rspTime = 0;
	@Nullable
	public String cityListUrl = "";

	public GetBroadcastConvergeRsp() {
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn) {
		this.convergeColumn = convergeColumn;
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn, CommonInfo commonInfo) {
		this.convergeColumn = convergeColumn;
		this.commonInfo = commonInfo;
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn, CommonInfo commonInfo, int expireTime) {
		this.convergeColumn = convergeColumn;
		this.commonInfo = commonInfo;
		this.expireTime = expireTime;
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn, CommonInfo commonInfo,
			int expireTime, GeoInfo location) {
		this.convergeColumn = convergeColumn;
		this.commonInfo = commonInfo;
		this.expireTime = expireTime;
		this.location = location;
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn, CommonInfo commonInfo,
			int expireTime, GeoInfo location, int rspTime) {
		this.convergeColumn = convergeColumn;
		this.commonInfo = commonInfo;
		this.expireTime = expireTime;
		this.location = location;
		this.rspTime = rspTime;
	}

	public GetBroadcastConvergeRsp(ArrayList<BroadcastConvergeColumn> convergeColumn, CommonInfo commonInfo,
			int expireTime, GeoInfo location, int rspTime, String cityListUrl) {
		this.convergeColumn = convergeColumn;
		this.commonInfo = commonInfo;
		this.expireTime = expireTime;
		this.location = location;
		this.rspTime = rspTime;
		this.cityListUrl = cityListUrl;
	}

	/**
	 * The integers at tags 2 and 4 are written even when 0, so they are always present for the
	 * reader; the other fields appear only when non-null.
	 */
	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.convergeColumn != null) {
			stream.write(this.convergeColumn, 0);
		}
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 1);
		}
		stream.write(this.expireTime, 2);
		if (this.location != null) {
			stream.write(this.location, 3);
		}
		stream.write(this.rspTime, 4);
		if (this.cityListUrl != null) {
			stream.write(this.cityListUrl, 5);
		}
	}

	/**
	 * expireTime and rspTime pass their current values as fallbacks, so a missing tag keeps what
	 * the instance already held rather than resetting it to 0.
	 */
	@Override
	public void readFrom(JceInputStream stream) {
		this.convergeColumn = ((ArrayList) stream.read(cache_convergeColumn, 0, false));
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 1, false));
		this.expireTime = stream.read(this.expireTime, 2, false);
		this.location = ((GeoInfo) stream.read(cache_location, 3, false));
		this.rspTime = stream.read(this.rspTime, 4, false);
		this.cityListUrl = stream.readString(5, false);
	}

	static {
	  // One sample column tells the list decoder which element type to build.
	  cache_convergeColumn = new ArrayList();
	  cache_convergeColumn.add(new BroadcastConvergeColumn());
	  cache_commonInfo = new CommonInfo();
	  cache_location = new GeoInfo();
	}
}
