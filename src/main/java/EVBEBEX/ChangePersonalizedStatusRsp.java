/*
 * Response body with one optional CommonInfo at JCE tag 0. The tag is written only when the field
 * is non-null and decoded through the static cache_commonInfo template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ChangePersonalizedStatusRsp extends JceStruct {
	private static final long serialVersionUID = 0L;

	@Nullable
	public CommonInfo commonInfo = null;

	public ChangePersonalizedStatusRsp() {
	}

	public ChangePersonalizedStatusRsp(CommonInfo commonInfo) {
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
