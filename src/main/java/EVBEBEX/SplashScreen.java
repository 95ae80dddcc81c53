/*
 * Holds one splash-screen entry as a JCE tagged struct: banner id, image and video URLs, a time
 * window, duration, display settings, buttons and report data. writeTo emits each field under a
 * fixed tag from 0 to 13 and leaves out null references. readFrom reads the same tags back as
 * optional fields, so any change to a field or tag must be made in both methods. Neither method
 * uses tag 5. The nested Action, the SplashButton list and AdvertiseReportInfo are decoded against
 * static prototypes built in the static block.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SplashScreen extends JceStruct
{
	private static final long serialVersionUID = 0;
	@Nullable
	public String bannerId;
	@Nullable
	public String imageUrl;
	/**
	 * startTimestamp and endTimestamp are plain ints written at tags 2 and 3 on every call. The
	 * code checks neither their unit nor their order.
	 */
	public int startTimestamp;
	public int endTimestamp;
	public int duration;
	@Nullable
	public Action action;
	public int showEnterBar;
	public int splashScreensType;
	@Nullable
	public String videoUrl;
	/**
	 * When this is null, tag 10 is omitted. An empty list is not null, so it is still written as a
	 * list with no entries, and the two cases differ on the wire.
	 */
	@Nullable
	public ArrayList<SplashButton> splashButtons;
	public int displayTimes;
	public int skipType;
	@Nullable
	public AdvertiseReportInfo advertiseReportInfo;

	/**
	 * Strings default to empty, ints to 0 and object references to null. The shorter constructors
	 * use these same defaults for every field they do not take.
	 */
	public SplashScreen()
	{
		this.bannerId = "";
		this.imageUrl = "";
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.duration = 0;
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
	}

	public SplashScreen(String bannerId)
	{
		this.imageUrl = "";
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.duration = 0;
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
	}

	public SplashScreen(String bannerId, String imageUrl)
	{
		this.startTimestamp = 0;
		this.endTimestamp = 0;
		this.duration = 0;
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
	}

	/**
	 * Each constructor takes a longer prefix of the fields in declaration order. This
	 * three-argument form sets bannerId, imageUrl and startTimestamp. It leaves endTimestamp,
	 * duration, showEnterBar, splashScreensType, displayTimes and skipType at 0, videoUrl empty,
	 * and action, splashButtons and advertiseReportInfo null.
	 */
	public SplashScreen(String bannerId, String imageUrl, int startTimestamp)
	{
		this.endTimestamp = 0;
		this.duration = 0;
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp)
	{
		this.duration = 0;
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration)
	{
		this.action = null;
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action)
	{
		this.showEnterBar = 0;
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar)
	{
		this.splashScreensType = 0;
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType)
	{
		this.videoUrl = "";
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType, String videoUrl)
	{
		this.splashButtons = null;
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
		this.videoUrl = videoUrl;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType, String videoUrl, ArrayList<SplashButton> splashButtons)
	{
		this.displayTimes = 0;
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
		this.videoUrl = videoUrl;
		this.splashButtons = splashButtons;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType, String videoUrl, ArrayList<SplashButton> splashButtons, int displayTimes)
	{
		this.skipType = 0;
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
		this.videoUrl = videoUrl;
		this.splashButtons = splashButtons;
		this.displayTimes = displayTimes;
	}

	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType, String videoUrl, ArrayList<SplashButton> splashButtons, int displayTimes, int skipType)
	{
		this.advertiseReportInfo = null;
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
		this.videoUrl = videoUrl;
		this.splashButtons = splashButtons;
		this.displayTimes = displayTimes;
		this.skipType = skipType;
	}

	/**
	 * This is the only constructor that sets every field. The list reference is stored as given,
	 * so later changes to the caller's list show up in this struct and in what writeTo emits.
	 */
	public SplashScreen(String bannerId, String imageUrl, int startTimestamp, int endTimestamp, int duration, Action action, int showEnterBar, int splashScreensType, String videoUrl, ArrayList<SplashButton> splashButtons, int displayTimes, int skipType, AdvertiseReportInfo advertiseReportInfo)
	{
		this.bannerId = bannerId;
		this.imageUrl = imageUrl;
		this.startTimestamp = startTimestamp;
		this.endTimestamp = endTimestamp;
		this.duration = duration;
		this.action = action;
		this.showEnterBar = showEnterBar;
		this.splashScreensType = splashScreensType;
		this.videoUrl = videoUrl;
		this.splashButtons = splashButtons;
		this.displayTimes = displayTimes;
		this.skipType = skipType;
		this.advertiseReportInfo = advertiseReportInfo;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		// Every read passes false for required, so no tag has to be present in the stream. The
		// order of the calls follows writeTo tag for tag.
		this.bannerId = inputStream.readString(0, false);
		this.imageUrl = inputStream.readString(1, false);
		// The current field value is passed as the fallback for an absent tag. On a fresh
		// instance, a stream without tag 2 therefore leaves startTimestamp at 0.
		this.startTimestamp = inputStream.read(this.startTimestamp, 2, false);
		this.endTimestamp = inputStream.read(this.endTimestamp, 3, false);
		this.duration = inputStream.read(this.duration, 4, false);
		// The action is read from tag 6, not 5, matching writeTo. Tag 5 is never read or written.
		this.action = (Action) inputStream.read(cache_action, 6, false);
		this.showEnterBar = inputStream.read(this.showEnterBar, 7, false);
		this.splashScreensType = inputStream.read(this.splashScreensType, 8, false);
		this.videoUrl = inputStream.readString(9, false);
		// The raw ArrayList cast is unchecked. The entry type comes from the prototype list, whose
		// single default SplashButton serves as the model for each decoded entry.
		this.splashButtons = (ArrayList) inputStream.read(cache_splashButtons, 10, false);
		this.displayTimes = inputStream.read(this.displayTimes, 11, false);
		this.skipType = inputStream.read(this.skipType, 12, false);
		// cache_advertiseReportInfo serves as the type template for the nested struct at tag 13,
		// the last tag of this struct.
		this.advertiseReportInfo = (AdvertiseReportInfo) inputStream.read(cache_advertiseReportInfo, 13, false);
	}

	static Action cache_action;
	static int cache_splashScreensType;
	static ArrayList<SplashButton> cache_splashButtons;
	static int cache_skipType;
	static AdvertiseReportInfo cache_advertiseReportInfo;

	/**
	 * Runs once at class initialization, so every prototype is ready before the first readFrom on
	 * any instance.
	 */
	static
	{
		cache_action = new Action();
		cache_splashButtons = new ArrayList<SplashButton>();
		SplashButton button = new SplashButton();
		// The one default SplashButton added here gives the list prototype an element to decode
		// entries against.
		cache_splashButtons.add(button);
		cache_skipType = 0;
		cache_advertiseReportInfo = new AdvertiseReportInfo();
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		// References are written only when they are non-null. The ints at tags 2, 3, 4, 7, 8, 11
		// and 12 are written on every call, 0 included.
		if (this.bannerId != null)
		{
			jceOutputStream.write(this.bannerId, 0);
		}
		if (this.imageUrl != null)
		{
			jceOutputStream.write(this.imageUrl, 1);
		}
		jceOutputStream.write(this.startTimestamp, 2);
		jceOutputStream.write(this.endTimestamp, 3);
		jceOutputStream.write(this.duration, 4);
		if (this.action != null)
		{
			// Written at tag 6 to match readFrom, so a null action simply leaves a gap between
			// tags 4 and 7.
			jceOutputStream.write(this.action, 6);
		}
		jceOutputStream.write(this.showEnterBar, 7);
		jceOutputStream.write(this.splashScreensType, 8);
		if (this.videoUrl != null)
		{
			jceOutputStream.write(this.videoUrl, 9);
		}
		if (this.splashButtons != null)
		{
			// The whole list goes out as one value under tag 10, and each element is a
			// SplashButton struct.
			jceOutputStream.write(this.splashButtons, 10);
		}
		jceOutputStream.write(this.displayTimes, 11);
		jceOutputStream.write(this.skipType, 12);
		if (this.advertiseReportInfo != null)
		{
			// advertiseReportInfo is written last at tag 13, so writes stay in ascending tag
			// order.
			jceOutputStream.write(this.advertiseReportInfo, 13);
		}
	}
}
