/*
 * Builds the show edit request as a JCE struct with seven tagged fields in tags 0 through 6: the
 * common struct, a list of integers, the show id, name, cover, an integer authority and a
 * description. Callers set fields through the public members or the constructors, each of which
 * adds one more field in tag order. writeTo emits every non-null field and always writes the int.
 * readFrom reads each tag as optional, with the static prototypes supplying the struct and list
 * types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoEditShowReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoEditShow";
	/**
	 * Shared prototype for decoding tag 1. Its single seeded element tells the decoder that the
	 * list entries are integers.
	 */
	static ArrayList<Integer> cache_filterField = new ArrayList<Integer>();

	static 
	{
		cache_filterField.add(Integer.valueOf(0));
	}

	@Nullable
	public CommonInfo commonInfo = null;
	@Nullable
	public ArrayList<Integer> filterField = null;
	@Nullable
	public String showID = "";
	@Nullable
	public String name = "";
	@Nullable
	public String cover = "";
	public int authority = 0;
	@Nullable
	public String desc = "";

	public DoEditShowReq()
	{
	}

	public DoEditShowReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String showID)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.showID = showID;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String showID, String name)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.showID = showID;
		this.name = name;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String showID, String name, String cover)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.showID = showID;
		this.name = name;
		this.cover = cover;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String showID, String name, String cover, int authority)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.showID = showID;
		this.name = name;
		this.cover = cover;
		this.authority = authority;
	}

	public DoEditShowReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String showID, String name, String cover, int authority, String desc)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.showID = showID;
		this.name = name;
		this.cover = cover;
		this.authority = authority;
		this.desc = desc;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		if(this.filterField != null)
		{
			os.write(this.filterField, 1);
		}
		if(this.showID != null)
		{
			os.write(this.showID, 2);
		}
		if(this.name != null)
		{
			os.write(this.name, 3);
		}
		if(this.cover != null)
		{
			os.write(this.cover, 4);
		}
		// authority has no null check because it is a primitive. A value of 0 is still encoded, so
		// the receiver cannot tell an untouched field from an explicitly set 0.
		os.write(this.authority, 5);
		if(this.desc != null)
		{
			os.write(this.desc, 6);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.filterField = (ArrayList<Integer>)is.read(cache_filterField, 1, false);
		this.showID = is.readString(2, false);
		this.name = is.readString(3, false);
		this.cover = is.readString(4, false);
		// If tag 5 is missing, the current authority is returned unchanged, so a reused instance
		// keeps its previous value.
		this.authority = is.read(this.authority, 5, false);
		this.desc = is.readString(6, false);
	}
}
