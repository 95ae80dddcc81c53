/*
 * Response body with one optional CommonInfo at JCE tag 0. It is written only when non-null and
 * decoded with the static cache_commonInfo as the type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClearMsgListRsp extends JceStruct {
	private static final long serialVersionUID = 0L;

	@Nullable
	public CommonInfo commonInfo = null;

	public ClearMsgListRsp() {
	}

	public ClearMsgListRsp(CommonInfo commonInfo) {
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
