/*
 * Describes an anthology edit as a JCE struct: tag 0 holds the common struct, tag 1 the anthology
 * id, and tag 2 a map from integer keys to string values that carries the edits. writeTo skips
 * null fields. readFrom reads all three tags as optional and uses the static prototypes for the
 * struct and map types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class DoEditAnthologyReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoEditAnthology";
	/**
	 * The decoder takes the key and value types from the first entry of this prototype map, which
	 * is why the static block seeds one Integer-to-String pair.
	 */
	static Map<Integer, String> cache_editField = new HashMap<Integer, String>();

	static 
	{
		cache_editField.put(Integer.valueOf(0), "");
	}

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public String anthologyId = "";
	@Nullable
	public Map<Integer, String> editField = null;

	public DoEditAnthologyReq()
	{
	}

	public DoEditAnthologyReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoEditAnthologyReq(CommonInfo commonInfo, String anthologyId)
	{
		this.commonInfo = commonInfo;
		this.anthologyId = anthologyId;
	}

	public DoEditAnthologyReq(CommonInfo commonInfo, String anthologyId, Map<Integer, String> editField)
	{
		this.commonInfo = commonInfo;
		this.anthologyId = anthologyId;
		this.editField = editField;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		if(this.anthologyId != null)
		{
			os.write(this.anthologyId, 1);
		}
		if(this.editField != null)
		{
			os.write(this.editField, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.anthologyId = is.readString(1, false);
		this.editField = (Map<Integer, String>)is.read(cache_editField, 2, false);
	}
}
