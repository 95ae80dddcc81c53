/*
 * Models one configuration item as a JCE tagged struct, with confId, confName, switchOn,
 * aboveBlank, confDesc and defaultValue at tags 0 to 5 in declaration order. writeTo always writes
 * the four ints and writes each of the two strings only when it is non-null. readFrom reads the
 * same six tags, none of them required, so both methods must keep the same tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StConfItem extends JceStruct
{
	private static final long serialVersionUID = 0;
	public int confId;
	@Nullable
	public String confName;
	public int switchOn;
	public int aboveBlank;
	@Nullable
	public String confDesc;
	public int defaultValue;

	/**
	 * Strings start empty and ints start at 0. The shorter constructors keep these defaults for
	 * every field after the ones they take. For example, StConfItem(7, "x") sets confId and
	 * confName, leaves switchOn, aboveBlank and defaultValue at 0, and leaves confDesc empty.
	 */
	public StConfItem()
	{
		this.confId = 0;
		this.confName = "";
		this.switchOn = 0;
		this.aboveBlank = 0;
		this.confDesc = "";
		this.defaultValue = 0;
	}

	public StConfItem(int confId)
	{
		this.confName = "";
		this.switchOn = 0;
		this.aboveBlank = 0;
		this.confDesc = "";
		this.defaultValue = 0;
		this.confId = confId;
	}

	public StConfItem(int confId, String confName)
	{
		this.switchOn = 0;
		this.aboveBlank = 0;
		this.confDesc = "";
		this.defaultValue = 0;
		this.confId = confId;
		this.confName = confName;
	}

	public StConfItem(int confId, String confName, int switchOn)
	{
		this.aboveBlank = 0;
		this.confDesc = "";
		this.defaultValue = 0;
		this.confId = confId;
		this.confName = confName;
		this.switchOn = switchOn;
	}

	public StConfItem(int confId, String confName, int switchOn, int aboveBlank)
	{
		this.confDesc = "";
		this.defaultValue = 0;
		this.confId = confId;
		this.confName = confName;
		this.switchOn = switchOn;
		this.aboveBlank = aboveBlank;
	}

	public StConfItem(int confId, String confName, int switchOn, int aboveBlank, String confDesc)
	{
		this.defaultValue = 0;
		this.confId = confId;
		this.confName = confName;
		this.switchOn = switchOn;
		this.aboveBlank = aboveBlank;
		this.confDesc = confDesc;
	}

	public StConfItem(int confId, String confName, int switchOn, int aboveBlank, String confDesc, int defaultValue)
	{
		this.confId = confId;
		this.confName = confName;
		this.switchOn = switchOn;
		this.aboveBlank = aboveBlank;
		this.confDesc = confDesc;
		this.defaultValue = defaultValue;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		// Each int read passes the current value as the fallback for an absent tag, so a fresh
		// item keeps 0 wherever the stream lacks that tag.
		this.confId = inputStream.read(this.confId, 0, false);
		this.confName = inputStream.readString(1, false);
		this.switchOn = inputStream.read(this.switchOn, 2, false);
		this.aboveBlank = inputStream.read(this.aboveBlank, 3, false);
		this.confDesc = inputStream.readString(4, false);
		this.defaultValue = inputStream.read(this.defaultValue, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		// The ints have no null state, so tags 0, 2, 3 and 5 are emitted on every call, even when
		// their value is 0.
		jceOutputStream.write(this.confId, 0);
		if (this.confName != null)
		{
			jceOutputStream.write(this.confName, 1);
		}
		jceOutputStream.write(this.switchOn, 2);
		jceOutputStream.write(this.aboveBlank, 3);
		if (this.confDesc != null)
		{
			jceOutputStream.write(this.confDesc, 4);
		}
		jceOutputStream.write(this.defaultValue, 5);
	}
}
