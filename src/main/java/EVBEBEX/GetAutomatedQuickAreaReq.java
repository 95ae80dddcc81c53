/*
 * Holds a search request with a CommonInfo block at tag 0 and a search word at tag 1, tied to the
 * command name in WNS_COMMAND. writeTo emits only non-null fields, and readFrom takes both tags as
 * optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

// 搜索页快速专区

public final class GetAutomatedQuickAreaReq extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	public final static String WNS_COMMAND = "GetAutomatedQuickArea";

	@Nullable
	public CommonInfo commonInfo = null;

	// 搜索词
	@Nullable
	public String searchWord = "";

	public GetAutomatedQuickAreaReq() {
	}

	public GetAutomatedQuickAreaReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAutomatedQuickAreaReq(CommonInfo commonInfo, String searchWord) {
		this.commonInfo = commonInfo;
		this.searchWord = searchWord;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		// Only null is skipped, so the default empty string is still written as tag 1; setting the
		// field to null leaves tag 1 out of the output.
		if (null != searchWord) {
			_os.write(searchWord, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		// Overwrites the field with whatever the stream yields for tag 1, which replaces the
		// empty-string default.
		searchWord = _is.readString(1, false);
	}

}
