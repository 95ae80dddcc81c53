/*
 * Holds a background-music response with a CommonInfo block at tag 0 and a list of Resource
 * structs at tag 1, serialized to and from JCE tagged binary. Null fields are not written, and
 * both tags are read as optional against shared static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class GetBackgroundMusicRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Shared list with one blank Resource that gives readFrom the element type for tag 1.
	 */
	static java.util.ArrayList<Resource> cache_background = new java.util.ArrayList<Resource>();

	static {
		Resource resource = new Resource();
		cache_background.add(resource);
	}

	@Nullable
	public CommonInfo commonInfo = null;

	// 背景音乐数据
	@Nullable
	public java.util.ArrayList<Resource> background = null;

	public GetBackgroundMusicRsp() {
	}

	public GetBackgroundMusicRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBackgroundMusicRsp(CommonInfo commonInfo, java.util.ArrayList<Resource> background) {
		this.commonInfo = commonInfo;
		this.background = background;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != background) {
			_os.write(background, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		background = (java.util.ArrayList<Resource>) _is.read(cache_background, 1, false);
	}

}
