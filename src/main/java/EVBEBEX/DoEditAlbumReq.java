/*
 * Carries an album edit request as a tagged JCE struct. Callers fill the public fields directly or
 * through the telescoping constructors, writeTo encodes them under tags 0 to 5, and readFrom
 * decodes the same tags back. Each tag is read as optional, so a stream missing any field still
 * decodes without error. The static cache objects are class-wide prototypes that tell the decoder
 * which type to build for the struct and list fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DoEditAlbumReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	static CommonInfo cache_commonInfo = new CommonInfo();
	public static final String WNS_COMMAND = "DoEditAlbum";
	/**
	 * Prototype for tag 1. The JCE decoder takes the element type from the first entry, so the
	 * seed element added below is what makes field 1 decode as a list of integers.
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
	public String albumID = "";
	@Nullable
	public String name = "";
	@Nullable
	public String category = "";
	@Nullable
	public String desc = "";

	public DoEditAlbumReq()
	{
	}

	public DoEditAlbumReq(CommonInfo commonInfo)
	{
		this.commonInfo = commonInfo;
	}

	public DoEditAlbumReq(CommonInfo commonInfo, ArrayList<Integer> filterField)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
	}

	public DoEditAlbumReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String albumID)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.albumID = albumID;
	}

	public DoEditAlbumReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String albumID, String name)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.albumID = albumID;
		this.name = name;
	}

	public DoEditAlbumReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String albumID, String name, String category)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.albumID = albumID;
		this.name = name;
		this.category = category;
	}

	public DoEditAlbumReq(CommonInfo commonInfo, ArrayList<Integer> filterField, String albumID, String name, String category, String desc)
	{
		this.commonInfo = commonInfo;
		this.filterField = filterField;
		this.albumID = albumID;
		this.name = name;
		this.category = category;
		this.desc = desc;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// A null field is left out of the stream entirely, so the receiver sees its tag as absent
		// rather than empty. The strings start as empty, not null, and so are written unless a
		// caller clears them.
		if(this.commonInfo != null)
		{
			os.write(this.commonInfo, 0);
		}
		if(this.filterField != null)
		{
			os.write(this.filterField, 1);
		}
		if(this.albumID != null)
		{
			os.write(this.albumID, 2);
		}
		if(this.name != null)
		{
			os.write(this.name, 3);
		}
		if(this.category != null)
		{
			os.write(this.category, 4);
		}
		if(this.desc != null)
		{
			os.write(this.desc, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		this.commonInfo = (CommonInfo)is.read(cache_commonInfo, 0, false);
		this.filterField = (ArrayList<Integer>)is.read(cache_filterField, 1, false);
		this.albumID = is.readString(2, false);
		this.name = is.readString(3, false);
		this.category = is.readString(4, false);
		this.desc = is.readString(5, false);
	}
}
