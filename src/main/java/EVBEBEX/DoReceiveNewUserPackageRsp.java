/*
 * Response to DoReceiveNewUserPackage carrying a package id and a NewUserPrompt alongside common
 * info, encoded as a JCE struct under tags 0, 1 and 2. writeTo skips null fields. readFrom reads
 * the same tags, using the static CommonInfo and NewUserPrompt templates to build the struct
 * fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoReceiveNewUserPackageRsp extends JceStruct
{
	private static final long serialVersionUID = 0;

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String packageID = "";
	@Nullable
	public NewUserPrompt prompt = null;

	public DoReceiveNewUserPackageRsp()
	{
	}

	public DoReceiveNewUserPackageRsp(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoReceiveNewUserPackageRsp(CommonInfo commonInfo, String packageID)
	{
		this.commonInfo = commonInfo;
		this.packageID = packageID;
	}

	public DoReceiveNewUserPackageRsp(CommonInfo commonInfo, String packageID, NewUserPrompt prompt)
	{
		this.commonInfo = commonInfo;
		this.packageID = packageID;
		this.prompt = prompt;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.packageID) {
			_os.write(this.packageID, 1);
		}
		if (null != this.prompt) {
			_os.write(this.prompt, 2);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();
	static NewUserPrompt cache_prompt;

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.packageID = _is.readString(1, false);
		// prompt is null when tag 2 is missing, for example when a peer sends only common info and
		// package id.
		this.prompt = ((NewUserPrompt)_is.read(cache_prompt, 2, false));
	}

	static
	{
		cache_prompt = new NewUserPrompt();
	}
}
