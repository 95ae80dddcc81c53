/*
 * Response message that is encoded as JCE tags 0 through 8. It holds a common-info block, a tab
 * number, lists of album infos, shows and recommended albums, a user-info block, a
 * string-to-integer map, an action and a validity byte. Constructors store the given references
 * without copying. writeTo skips null object fields but always writes the two primitives. readFrom
 * reads every tag as optional and uses the static cache_ templates, built once in the static
 * block, to learn each nested type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetBoughtListRsp
		extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	/**
	 * These templates are shared by all instances and exist so readFrom can tell the decoder what
	 * type each nested field holds. They must be set before the first readFrom, which the static
	 * block guarantees.
	 */
	static CommonInfo cache_commonInfo;
	static ArrayList<AlbumInfo> cache_AlbumInfoList;
	static ArrayList<Show> cache_ShowList;
	static ItemUserInfo cache_itemUserInfo;
	static ArrayList<Album> cache_vecRecommendAlbum;
	static Map<String, Integer> cache_albumUpdateShowInfo;
	static Action cache_action;
	@Nullable
	public CommonInfo commonInfo = null;
	public int tab = 0;
	@Nullable
	public ArrayList<AlbumInfo> AlbumInfoList = null;
	@Nullable
	public ArrayList<Show> ShowList = null;
	@Nullable
	public ItemUserInfo itemUserInfo = null;
	@Nullable
	public ArrayList<Album> vecRecommendAlbum = null;
	@Nullable
	public Map<String, Integer> albumUpdateShowInfo = null;
	@Nullable
	public Action action = null;
	/**
	 * Written unconditionally at tag 8, even when action is null, so a reader always sees a value;
	 * the default is 0 and this class never inspects it.
	 */
	public byte isActionValid = 0;

	/**
	 * Each constructor fills a prefix of the fields in tag order, and fields not passed keep their
	 * defaults: null for objects and 0 for tab and isActionValid.
	 */
	public GetBoughtListRsp() {
	}

	public GetBoughtListRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab) {
		this.commonInfo = commonInfo;
		this.tab = tab;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList, ItemUserInfo itemUserInfo) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
		this.itemUserInfo = itemUserInfo;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList, ItemUserInfo itemUserInfo,
				ArrayList<Album> vecRecommendAlbum) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
		this.itemUserInfo = itemUserInfo;
		this.vecRecommendAlbum = vecRecommendAlbum;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList, ItemUserInfo itemUserInfo,
				ArrayList<Album> vecRecommendAlbum, Map<String, Integer> albumUpdateShowInfo) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
		this.itemUserInfo = itemUserInfo;
		this.vecRecommendAlbum = vecRecommendAlbum;
		this.albumUpdateShowInfo = albumUpdateShowInfo;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList, ItemUserInfo itemUserInfo,
				ArrayList<Album> vecRecommendAlbum, Map<String, Integer> albumUpdateShowInfo, Action action) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
		this.itemUserInfo = itemUserInfo;
		this.vecRecommendAlbum = vecRecommendAlbum;
		this.albumUpdateShowInfo = albumUpdateShowInfo;
		this.action = action;
	}

	public GetBoughtListRsp(CommonInfo commonInfo, int tab,
			ArrayList<AlbumInfo> albumInfoList, ArrayList<Show> showList, ItemUserInfo itemUserInfo,
				ArrayList<Album> vecRecommendAlbum, Map<String, Integer> albumUpdateShowInfo, Action action, byte isActionValid) {
		this.commonInfo = commonInfo;
		this.tab = tab;
		this.AlbumInfoList = albumInfoList;
		this.ShowList = showList;
		this.itemUserInfo = itemUserInfo;
		this.vecRecommendAlbum = vecRecommendAlbum;
		this.albumUpdateShowInfo = albumUpdateShowInfo;
		this.action = action;
		this.isActionValid = isActionValid;
	}

	/**
	 * Fields go out in ascending tag order, 0 to 8. A null list, map or struct produces no bytes,
	 * so the receiver cannot tell null from an absent field, while an empty list is still written.
	 */
	@Override
	public void writeTo(JceOutputStream stream) {
		if (this.commonInfo != null) {
			stream.write(this.commonInfo, 0);
		}
		stream.write(this.tab, 1);
		if (this.AlbumInfoList != null) {
			stream.write(this.AlbumInfoList, 2);
		}
		if (this.ShowList != null) {
			stream.write(this.ShowList, 3);
		}
		if (this.itemUserInfo != null) {
			stream.write(this.itemUserInfo, 4);
		}
		if (this.vecRecommendAlbum != null) {
			stream.write(this.vecRecommendAlbum, 5);
		}
		if (this.albumUpdateShowInfo != null) {
			stream.write(this.albumUpdateShowInfo, 6);
		}
		if (this.action != null) {
			stream.write(this.action, 7);
		}
		stream.write(this.isActionValid, 8);
	}

	/**
	 * Each optional primitive read passes the field's current value as its fallback, so on a fresh
	 * instance a missing tab or isActionValid stays 0. The raw ArrayList and Map casts rely on the
	 * template element types matching what the sender encoded.
	 */
	@Override
	public void readFrom(JceInputStream stream) {
		this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
		this.tab = stream.read(this.tab, 1, false);
		this.AlbumInfoList = ((ArrayList) stream.read(cache_AlbumInfoList, 2, false));
		this.ShowList = ((ArrayList) stream.read(cache_ShowList, 3, false));
		this.itemUserInfo = ((ItemUserInfo) stream.read(cache_itemUserInfo, 4, false));
		this.vecRecommendAlbum = ((ArrayList) stream.read(cache_vecRecommendAlbum, 5, false));
		this.albumUpdateShowInfo = ((Map) stream.read(cache_albumUpdateShowInfo, 6, false));
		this.action = ((Action) stream.read(cache_action, 7, false));
		this.isActionValid = stream.read(this.isActionValid, 8, false);
	}

	static {
		// Each list template holds one default element and the map holds one placeholder entry,
		// because the decoder takes element, key and value types from that sample rather than from
		// the generic type, which Java erases at run time.
		cache_commonInfo = new CommonInfo();
		cache_AlbumInfoList = new ArrayList();
		cache_AlbumInfoList.add(new AlbumInfo());
		cache_ShowList = new ArrayList();
		cache_ShowList.add(new Show());
		cache_itemUserInfo = new ItemUserInfo();
		cache_vecRecommendAlbum = new ArrayList();
		cache_vecRecommendAlbum.add(new Album());
		cache_albumUpdateShowInfo = new HashMap();
		cache_albumUpdateShowInfo.put("", Integer.valueOf(0));
		cache_action = new Action();
	}
}
