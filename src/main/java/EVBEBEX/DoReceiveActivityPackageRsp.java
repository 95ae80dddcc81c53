/*
 * Response to DoReceiveActivityPackage: common info under tag 0 and a ReceiveResult under tag 1,
 * each written only when non-null. readFrom decodes both tags with static templates, and the
 * ReceiveResult template is built in the static block at class load.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReceiveActivityPackageRsp extends JceStruct
{
	private static final long serialVersionUID = 0;

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public ReceiveResult result = null;

	public DoReceiveActivityPackageRsp()
	{
	}

	public DoReceiveActivityPackageRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoReceiveActivityPackageRsp(CommonInfo commonInfo, ReceiveResult result)
	{
		this.commonInfo = commonInfo;
		this.result = result;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.result) {
			_os.write(this.result, 1);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();
	static ReceiveResult cache_result;

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		// A null result means tag 1 was absent from the message, so callers must check it before
		// use.
		this.result = ((ReceiveResult)_is.read(cache_result, 1, false));
	}

	static
	{
		cache_result = new ReceiveResult();
	}
}
