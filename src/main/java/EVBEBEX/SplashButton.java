/*
 * Holds a splash-screen button as a JCE tagged struct. writeTo emits buttonId, title and action
 * under tags 0, 1 and 2 and skips any null field, and readFrom reads the same three tags back as
 * optional fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashButton extends JceStruct
{
	private static final long serialVersionUID = 0;
	@Nullable
	public String buttonId;
	@Nullable
	public String title;
	@Nullable
	public Action action;

	/**
	 * Both strings start empty and action starts null, so a default instance writes tags 0 and 1
	 * but not tag 2.
	 */
	public SplashButton()
	{
		this.buttonId = "";
		this.title = "";
		this.action = null;
	}

	public SplashButton(String buttonId)
	{
		this.title = "";
		this.action = null;
		this.buttonId = buttonId;
	}

	public SplashButton(String buttonId, String title)
	{
		this.action = null;
		this.buttonId = buttonId;
		this.title = title;
	}

	public SplashButton(String buttonId, String title, Action action)
	{
		this.buttonId = buttonId;
		this.title = title;
		this.action = action;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		this.buttonId = inputStream.readString(0, false);
		this.title = inputStream.readString(1, false);
		// cache_action tells the stream which struct type to decode at tag 2.
		this.action = (Action) inputStream.read(cache_action, 2, false);
	}

	/**
	 * Assigned once in the static block when the class is initialized, so it exists before any
	 * readFrom call even though it is declared after that method.
	 */
	static Action cache_action;

	static
	{
		cache_action = new Action();
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		if (this.buttonId != null)
		{
			jceOutputStream.write(this.buttonId, 0);
		}
		if (this.title != null)
		{
			jceOutputStream.write(this.title, 1);
		}
		if (this.action != null)
		{
			jceOutputStream.write(this.action, 2);
		}
	}
}
