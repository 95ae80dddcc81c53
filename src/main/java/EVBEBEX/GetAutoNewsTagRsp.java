/*
 * Holds a response with a CommonInfo block at tag 0 and a list of tag strings at tag 1, and
 * converts it to and from the JCE tagged binary format. writeTo leaves out any field that is null,
 * and readFrom treats both tags as not required, so either part may be missing on the wire.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

// 自动匹配新闻标签

public final class GetAutoNewsTagRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Shared one-element prototype whose empty string tells readFrom that tag 1 is a list of
	 * strings; the parsed list goes into vecTag.
	 */
	static java.util.ArrayList<String> cache_vecTag = new java.util.ArrayList<String>();

	static {
		cache_vecTag.add("");
	}

	@Nullable
	public CommonInfo commonInfo = null;

	// 新闻标签
	@Nullable
	public java.util.ArrayList<String> vecTag = null;

	public GetAutoNewsTagRsp() {
	}

	public GetAutoNewsTagRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAutoNewsTagRsp(CommonInfo commonInfo, java.util.ArrayList<String> vecTag) {
		this.commonInfo = commonInfo;
		this.vecTag = vecTag;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != vecTag) {
			_os.write(vecTag, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		vecTag = (java.util.ArrayList<String>) _is.read(cache_vecTag, 1, false);
	}

}
