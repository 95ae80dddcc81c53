/*
 * Response to DoModifyProfile that carries only the common info under JCE tag 0. writeTo omits it
 * when null, and readFrom decodes it using the static CommonInfo template, giving null if tag 0 is
 * absent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoModifyProfileRsp extends JceStruct
{
	private static final long serialVersionUID = 0;

	@Nullable
	public CommonInfo commonInfo = null;

	public DoModifyProfileRsp()
	{
	}

	public DoModifyProfileRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
	}
}
