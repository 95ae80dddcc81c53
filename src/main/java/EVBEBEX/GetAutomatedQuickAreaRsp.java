/*
 * Holds a search response in seven JCE tags: CommonInfo (0), area items (1), word lists (2 and 5),
 * a jump flag byte (3), an Action (4) and AutomatedWord entries (6). writeTo writes the tags in
 * ascending order and skips null objects, but it always writes the byte. readFrom reads the same
 * tags in the same order, all as optional. It decodes object and list tags against shared static
 * prototypes and uses the current value of the byte as its fallback.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class GetAutomatedQuickAreaRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Each list prototype below holds one default element, such as a blank SearchAreaItem, an
	 * empty string or a blank AutomatedWord, so the stream knows what to build for tags 1, 2, 5
	 * and 6.
	 */
	static java.util.ArrayList<SearchAreaItem> cache_quickAreaList = new java.util.ArrayList<SearchAreaItem>();

	static {
		SearchAreaItem item = new SearchAreaItem();
		cache_quickAreaList.add(item);
	}

	/**
	 * Filled in a static block rather than inline; the effect is the same as the inline form used
	 * for cache_quickAreaList.
	 */
	static java.util.ArrayList<String> cache_participles;

	static {
		cache_participles = new java.util.ArrayList<String>();
		cache_participles.add("");
	}

	/**
	 * Prototype for the Action at tag 4; like the other cache fields it is static and shared by
	 * every instance.
	 */
	static Action cache_action = new Action();

	static java.util.ArrayList<String> cache_searchTextList;

	static {
		cache_searchTextList = new java.util.ArrayList<String>();
		cache_searchTextList.add("");
	}

	static java.util.ArrayList<AutomatedWord> cache_vecAutomatedWord;

	static {
		cache_vecAutomatedWord = new java.util.ArrayList<AutomatedWord>();
		AutomatedWord word = new AutomatedWord();
		cache_vecAutomatedWord.add(word);
	}

	@Nullable
	public CommonInfo commonInfo = null;

	// 快速专区列表
	@Nullable
	public java.util.ArrayList<SearchAreaItem> quickAreaList = null;

	// 分词内容
	@Nullable
	public java.util.ArrayList<String> participles = null;

	// 是否直接对结果进行跳转
	public byte isAutoJump = 0;

	// 跳转行为
	@Nullable
	public Action action = null;

	// 搜索词列表
	@Nullable
	public java.util.ArrayList<String> searchTextList = null;

	@Nullable
	public java.util.ArrayList<AutomatedWord> vecAutomatedWord = null;

	/**
	 * Each constructor sets the fields in tag order up to its last parameter, and the rest keep
	 * their defaults. For example, the four-argument form leaves action, searchTextList and
	 * vecAutomatedWord null, so writeTo emits tags 0 to 3 only.
	 */
	public GetAutomatedQuickAreaRsp() {
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList,
			java.util.ArrayList<String> participles) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
		this.participles = participles;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList,
			java.util.ArrayList<String> participles, byte isAutoJump) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
		this.participles = participles;
		this.isAutoJump = isAutoJump;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList,
			java.util.ArrayList<String> participles, byte isAutoJump, Action action) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
		this.participles = participles;
		this.isAutoJump = isAutoJump;
		this.action = action;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList,
			java.util.ArrayList<String> participles, byte isAutoJump, Action action,
			java.util.ArrayList<String> searchTextList) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
		this.participles = participles;
		this.isAutoJump = isAutoJump;
		this.action = action;
		this.searchTextList = searchTextList;
	}

	public GetAutomatedQuickAreaRsp(CommonInfo commonInfo, java.util.ArrayList<SearchAreaItem> quickAreaList,
			java.util.ArrayList<String> participles, byte isAutoJump, Action action,
			java.util.ArrayList<String> searchTextList, java.util.ArrayList<AutomatedWord> vecAutomatedWord) {
		this.commonInfo = commonInfo;
		this.quickAreaList = quickAreaList;
		this.participles = participles;
		this.isAutoJump = isAutoJump;
		this.action = action;
		this.searchTextList = searchTextList;
		this.vecAutomatedWord = vecAutomatedWord;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != quickAreaList) {
			_os.write(quickAreaList, 1);
		}
		if (null != participles) {
			_os.write(participles, 2);
		}
		// The byte has no null state, so tag 3 is written even when it is 0; a receiver always
		// sees an explicit value.
		_os.write(isAutoJump, 3);
		if (null != action) {
			_os.write(action, 4);
		}
		if (null != searchTextList) {
			_os.write(searchTextList, 5);
		}
		if (null != vecAutomatedWord) {
			_os.write(vecAutomatedWord, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		quickAreaList = (java.util.ArrayList<SearchAreaItem>) _is.read(cache_quickAreaList, 1, false);

		participles = (java.util.ArrayList<String>) _is.read(cache_participles, 2, false);

		// The current isAutoJump is passed as the default the stream returns when tag 3 is absent,
		// so a missing tag leaves the field as it was, 0 on a fresh object.
		isAutoJump = _is.read(isAutoJump, 3, false);

		action = (Action) _is.read(cache_action, 4, false);

		searchTextList = (java.util.ArrayList<String>) _is.read(cache_searchTextList, 5, false);

		// The object and list tags are assigned from the stream's result, so a tag that is not
		// present can replace an earlier value rather than keep it.
		vecAutomatedWord = (java.util.ArrayList<AutomatedWord>) _is.read(cache_vecAutomatedWord, 6, false);
	}

}
