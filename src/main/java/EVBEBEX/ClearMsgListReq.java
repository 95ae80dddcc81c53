/*
 * Request that pairs the command string WNS_COMMAND with one optional CommonInfo at JCE tag 0. The
 * field is written only when non-null and read back through the static cache_commonInfo template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClearMsgListReq extends JceStruct {
	private static final long serialVersionUID = 0L;

	public static final String WNS_COMMAND = "ClearMsgList";

	@Nullable
	public CommonInfo commonInfo = null;

	public ClearMsgListReq() {
	}

	public ClearMsgListReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (commonInfo != null) {
			_os.write(commonInfo, 0);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo =  (CommonInfo) _is.read(cache_commonInfo, 0, false);
	}
}
