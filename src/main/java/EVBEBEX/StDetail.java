/*
 * Represents one detail cell as a JCE tagged struct: a byte cellType at tag 0, strContent at tag 1
 * and a nested Picture at tag 2. writeTo omits null references, and readFrom reads all three tags
 * as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StDetail extends JceStruct
{
	private static final long serialVersionUID = 0;
	/**
	 * Because this is a byte, writeTo emits it at tag 0 every time, including when it is 0.
	 */
	public byte cellType;
	@Nullable
	public String strContent;
	@Nullable
	public Picture picture;

	public StDetail()
	{
		this.cellType = 0;
		this.strContent = "";
		this.picture = null;
	}

	public StDetail(byte cellType)
	{
		this.strContent = "";
		this.picture = null;
		this.cellType = cellType;
	}

	public StDetail(byte cellType, String strContent)
	{
		this.picture = null;
		this.cellType = cellType;
		this.strContent = strContent;
	}

	public StDetail(byte cellType, String strContent, Picture picture)
	{
		this.cellType = cellType;
		this.strContent = strContent;
		this.picture = picture;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		this.cellType = inputStream.read(this.cellType, 0, false);
		this.strContent = inputStream.readString(1, false);
		// cache_picture is built once at class load and is the template the stream uses to decode
		// the Picture at tag 2.
		this.picture = (Picture) inputStream.read(cache_picture, 2, false);
	}

	static Picture cache_picture;

	static
	{
		cache_picture = new Picture();
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		jceOutputStream.write(this.cellType, 0);
		if (this.strContent != null)
		{
			jceOutputStream.write(this.strContent, 1);
		}
		if (this.picture != null)
		{
			jceOutputStream.write(this.picture, 2);
		}
	}
}
