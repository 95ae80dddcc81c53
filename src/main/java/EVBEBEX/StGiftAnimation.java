/*
 * Wraps a list of GiftResource entries as a JCE struct with a single optional tag 0. writeTo omits
 * the tag when the list is null, and readFrom decodes it against a one-element prototype list
 * built at class load.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StGiftAnimation extends JceStruct
{
	private static final long serialVersionUID = 0;
	@Nullable
	public ArrayList<GiftResource> gifts;

	public StGiftAnimation()
	{
		// Starts null, so a default instance writes nothing at all.
		this.gifts = null;
	}

	public StGiftAnimation(ArrayList<GiftResource> gifts)
	{
		this.gifts = gifts;
	}

	@Override
	public void readFrom(JceInputStream inputStream)
	{
		// The single default GiftResource in cache_gifts serves as the model for each entry read
		// from tag 0.
		this.gifts = (ArrayList) inputStream.read(cache_gifts, 0, false);
	}

	static ArrayList<GiftResource> cache_gifts;

	static
	{
		cache_gifts = new ArrayList<GiftResource>();
		GiftResource resource = new GiftResource();
		cache_gifts.add(resource);
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream)
	{
		if (this.gifts != null)
		{
			jceOutputStream.write(this.gifts, 0);
		}
	}
}
