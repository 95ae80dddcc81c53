/*
 * Request body for the DoModifyProfile command: a user record plus a list of integer field
 * selectors, encoded as a JCE struct under tags 0, 1 and 2. Every field is optional on both sides,
 * so writeTo drops nulls and readFrom yields null for any tag not present.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoModifyProfileReq extends JceStruct
{
	private static final long serialVersionUID = 0;
	public static final String WNS_COMMAND = "DoModifyProfile";

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public User user = null;
	@Nullable
	public ArrayList<Integer> filterField = null;

	public DoModifyProfileReq()
	{
	}

	public DoModifyProfileReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoModifyProfileReq(CommonInfo commonInfo, User user)
	{
		this.commonInfo = commonInfo;
		this.user = user;
	}

	public DoModifyProfileReq(CommonInfo commonInfo, User user, ArrayList<Integer> filterField)
	{
		this.commonInfo = commonInfo;
		this.user = user;
		this.filterField = filterField;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.commonInfo) {
			_os.write(this.commonInfo, 0);
		}
		if (null != this.user) {
			_os.write(this.user, 1);
		}
		if (null != this.filterField) {
			_os.write(this.filterField, 2);
		}
	}

	static CommonInfo cache_commonInfo = new CommonInfo();
	static User cache_user;
	static ArrayList<Integer> cache_filterField;

	public void readFrom(JceInputStream _is)
	{
		this.commonInfo = ((CommonInfo)_is.read(cache_commonInfo, 0, false));
		this.user = ((User)_is.read(cache_user, 1, false));
		this.filterField = ((ArrayList)_is.read(cache_filterField, 2, false));
	}

	/**
	 * The list with a single Integer 0 tells the reader that tag 2 is a list of integers; that
	 * element is not part of any message.
	 */
	static
	{
		cache_user = new User();

		cache_filterField = new ArrayList();
		Integer element = Integer.valueOf(0);
		cache_filterField.add(element);
	}
}
