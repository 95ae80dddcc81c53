/*
 * Request message that carries a common-info block, a uid string and an integer tab, and converts
 * itself to and from the tagged JCE binary format. writeTo emits tags 0, 1 and 2 in order and
 * skips null object fields. readFrom reads the same tags back, each as optional, so the tag
 * numbers here must match the peer's.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBoughtListReq
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	public static final String WNS_COMMAND = "GetBoughtList";
	/**
	 * Only tells the reader which struct type to decode at tag 0; it is built once in the static
	 * block.
	 */
	static CommonInfo cache_commonInfo;
	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String uid = "";
	public int tab = 0;

	public GetBoughtListReq() {
	}

	public GetBoughtListReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBoughtListReq(CommonInfo commonInfo, String uid) {
		this.commonInfo = commonInfo;
		this.uid = uid;
	}

	public GetBoughtListReq(CommonInfo commonInfo, String uid, int tab) {
		this.commonInfo = commonInfo;
		this.uid = uid;
		this.tab = tab;
	}

	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		if (this.uid != null) {
			stream.write(this.uid, 1);
		}
		stream.write(this.tab, 2);
	}

	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.uid = stream.readString(1, false);
		this.tab = stream.read(this.tab, 2, false);
	}

	static {
	  cache_commonInfo = new CommonInfo();
	}
}
