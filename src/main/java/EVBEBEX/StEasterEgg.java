/*
 * Carries an easter-egg promotion as a JCE tagged struct. The fields are four AdvertiseResource
 * images, an Action, start and end timestamps, bannerId, report info and autoDisplayPerDay, at
 * tags 0 through 9 in declaration order. writeTo omits any null reference and always writes the
 * three ints. readFrom reads the same tags back, none of them required. The nested structs are
 * decoded against six static prototypes built once in the static block.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StEasterEgg extends JceStruct
{
	private static final long serialVersionUID = 0;
	@Nullable
	public AdvertiseResource headerImage;
	@Nullable
	public AdvertiseResource pendantImage;
	@Nullable
	public AdvertiseResource bigImage;
	/**
	 * Holds an AdvertiseResource like the three image fields above it and travels at tag 3.
	 */
	@Nullable
	public AdvertiseResource androidImageUrl;
	@Nullable
	public Action action;
	public int startTimestamp;
	public int endTimestamp;
	@Nullable
	public String bannerId;
	@Nullable
	public AdvertiseReportInfo advertiseReportInfo;
	/**
	 * Because this is an int, tag 9 is always written. Every constructor that does not take this
	 * field leaves it at 0.
	 */
	public int autoDisplayPerDay;

	/**
	 * Every reference field starts null except bannerId, which starts empty. A default instance
	 * therefore writes only tags 5, 6, 7 and 9.
	 */
	public StEasterEgg()
	{
		this.headerImage = null;
		this.pendantImage = null;
		this.bigImage = null;
		this.androidImageUrl = null;
		this.action = null;
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
	}

	public StEasterEgg(AdvertiseResource headerImage)
	{
		this.pendantImage = null;
		this.bigImage = null;
		this.androidImageUrl = null;
		this.action = null;
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage)
	{
		this.bigImage = null;
		this.androidImageUrl = null;
		this.action = null;
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage)
	{
		this.androidImageUrl = null;
		this.action = null;
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl)
	{
		this.action = null;
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
	}

	/**
	 * Each constructor takes one more field than the previous one, in declaration order. This
	 * five-argument form sets the four images and action. It leaves both timestamps and
	 * autoDisplayPerDay at 0, bannerId empty, and advertiseReportInfo null.
	 */
	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action)
	{
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action, int startTimestamp)
	{
		this.endTimestamp = 0;
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
		this.startTimestamp = startTimestamp;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action, int startTimestamp, int endTimestamp)
	{
		this.bannerId = "";
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action, int startTimestamp, int endTimestamp, String bannerId)
	{
		this.advertiseReportInfo = null;
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.bannerId = bannerId;
	}

	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action, int startTimestamp, int endTimestamp, String bannerId, AdvertiseReportInfo advertiseReportInfo)
	{
		this.autoDisplayPerDay = 0;
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.bannerId = bannerId;
		this.advertiseReportInfo = advertiseReportInfo;
	}

	/**
	 * This is the only constructor that sets all ten fields. References are stored as given, so a
	 * null image passed here is simply left out by writeTo.
	 */
	public StEasterEgg(AdvertiseResource headerImage, AdvertiseResource pendantImage, AdvertiseResource bigImage, AdvertiseResource androidImageUrl, Action action, int startTimestamp, int endTimestamp, String bannerId, AdvertiseReportInfo advertiseReportInfo, int autoDisplayPerDay)
	{
		this.headerImage = headerImage;
		this.pendantImage = pendantImage;
		this.bigImage = bigImage;
		this.androidImageUrl = androidImageUrl;
		this.action = action;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.bannerId = bannerId;
		this.advertiseReportInfo = advertiseReportInfo;
		this.autoDisplayPerDay = autoDisplayPerDay;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		// The four image fields share the AdvertiseResource type, but each is decoded with its own
		// prototype. None of these reads is required.
		this.headerImage = (AdvertiseResource) inputStream.read(cache_headerImage, 0, false);
		this.pendantImage = (AdvertiseResource) inputStream.read(cache_pendantImage, 1, false);
		this.bigImage = (AdvertiseResource) inputStream.read(cache_bigImage, 2, false);
		this.androidImageUrl = (AdvertiseResource) inputStream.read(cache_androidImageUrl, 3, false);
		this.action = (Action) inputStream.read(cache_action, 4, false);
		// The current value is the fallback for an absent tag. A fresh object read from a stream
		// without tag 5 keeps startTimestamp at 0.
		this.startTimestamp = inputStream.read(this.startTimestamp, 5, false);
		this.endTimestamp = inputStream.read(this.endTimestamp, 6, false);
		// bannerId at tag 7 sits between the int timestamps and the report-info struct. The order
		// of the read calls mirrors the tag order used in writeTo.
		this.bannerId = inputStream.readString(7, false);
		this.advertiseReportInfo = (AdvertiseReportInfo) inputStream.read(cache_advertiseReportInfo, 8, false);
		this.autoDisplayPerDay = inputStream.read(this.autoDisplayPerDay, 9, false);
	}

	/**
	 * These are declared after readFrom but assigned in the static block at class initialization,
	 * so they are ready before any instance is decoded.
	 */
	static AdvertiseResource cache_headerImage;
	static AdvertiseResource cache_pendantImage;
	static AdvertiseResource cache_bigImage;
	static AdvertiseResource cache_androidImageUrl;
	static Action cache_action;
	static AdvertiseReportInfo cache_advertiseReportInfo;

	static
	{
		cache_headerImage = new AdvertiseResource();
		cache_pendantImage = new AdvertiseResource();
		cache_bigImage = new AdvertiseResource();
		cache_androidImageUrl = new AdvertiseResource();
		cache_action = new Action();
		cache_advertiseReportInfo = new AdvertiseReportInfo();
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		// Each struct and the string is written only when non-null. Writes follow ascending tags 0
		// to 9, the same sequence readFrom uses.
		if (this.headerImage != null)
		{
			jceOutputStream.write(this.headerImage, 0);
		}
		if (this.pendantImage != null)
		{
			jceOutputStream.write(this.pendantImage, 1);
		}
		if (this.bigImage != null)
		{
			jceOutputStream.write(this.bigImage, 2);
		}
		if (this.androidImageUrl != null)
		{
			jceOutputStream.write(this.androidImageUrl, 3);
		}
		if (this.action != null)
		{
			jceOutputStream.write(this.action, 4);
		}
		// Both timestamps are written unconditionally. The code enforces no relation between start
		// and end.
		jceOutputStream.write(this.startTimestamp, 5);
		jceOutputStream.write(this.endTimestamp, 6);
		if (this.bannerId != null)
		{
			jceOutputStream.write(this.bannerId, 7);
		}
		if (this.advertiseReportInfo != null)
		{
			jceOutputStream.write(this.advertiseReportInfo, 8);
		}
		// autoDisplayPerDay is the last field, at tag 9, and is always written.
		jceOutputStream.write(this.autoDisplayPerDay, 9);
	}
}
