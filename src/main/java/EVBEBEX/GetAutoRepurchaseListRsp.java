/*
 * Holds a response with a CommonInfo block at tag 0 and a list of AlbumInfo entries at tag 1, and
 * maps it to and from JCE tagged binary. writeTo writes only non-null fields, and readFrom reads
 * both tags as optional, passing shared static prototypes so the stream knows which types to
 * build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

// 自动续费商品列表

public final class GetAutoRepurchaseListRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * List prototype for tag 1 that holds one default AlbumInfo, so readFrom can learn the element
	 * type; the stream's result replaces albumInfoList.
	 */
	static java.util.ArrayList<AlbumInfo> cache_albumInfoList = new java.util.ArrayList<AlbumInfo>();

	static {
		AlbumInfo info = new AlbumInfo();
		cache_albumInfoList.add(info);
	}

	@Nullable
	public CommonInfo commonInfo = null;

	// 商品信息
	@Nullable
	public java.util.ArrayList<AlbumInfo> albumInfoList = null;

	public GetAutoRepurchaseListRsp() {
	}

	public GetAutoRepurchaseListRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAutoRepurchaseListRsp(CommonInfo commonInfo, java.util.ArrayList<AlbumInfo> albumInfoList) {
		this.commonInfo = commonInfo;
		this.albumInfoList = albumInfoList;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != albumInfoList) {
			_os.write(albumInfoList, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		albumInfoList = (java.util.ArrayList<AlbumInfo>) _is.read(cache_albumInfoList, 1, false);
	}

}
