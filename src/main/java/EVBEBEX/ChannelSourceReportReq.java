/*
 * Report request, tied to the command string WNS_COMMAND. It carries an int fromChannel (tag 0),
 * an imei string (tag 1), an int reportType (tag 2) and a ChannelItem (tag 3). Both ints are
 * always written, while imei and item are skipped when null. readFrom decodes the same four tags,
 * with cache_item as the struct template for tag 3.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ChannelSourceReportReq extends JceStruct {
	private static final long serialVersionUID = 0L;

	public static final String WNS_COMMAND = "ChannelSourceReport";

	static int cache_fromChannel = 0;
	static int cache_reportType = 0;

	public int fromChannel = 0;
	@Nullable
	public String imei = "";
	public int reportType = 0;
	@Nullable
	public ChannelItem item = null;

	public ChannelSourceReportReq() {
	}

	public ChannelSourceReportReq(int fromChannel) {
		this.fromChannel = fromChannel;
	}

	public ChannelSourceReportReq(int fromChannel, String imei) {
		this.fromChannel = fromChannel;
		this.imei = imei;
	}

	public ChannelSourceReportReq(int fromChannel, String imei, int reportType) {
		this.fromChannel = fromChannel;
		this.imei = imei;
		this.reportType = reportType;
	}

	public ChannelSourceReportReq(int fromChannel, String imei, int reportType, ChannelItem item) {
		this.fromChannel = fromChannel;
		this.imei = imei;
		this.reportType = reportType;
		this.item = item;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Primitive fields are written on every call, so tags 0 and 2 are present even when their
		// values are 0.
		_os.write(fromChannel, 0);
		if (imei != null) {
			_os.write(imei, 1);
		}
		_os.write(reportType, 2);
		if (item != null) {
			_os.write(item, 3);
		}
	}

	static ChannelItem cache_item = new ChannelItem();

	@Override
	public void readFrom(JceInputStream _is) {
		// Each int read passes the field's current value as the fallback, so a missing tag 0 or
		// tag 2 leaves that field as it was.
		fromChannel =  _is.read(fromChannel, 0, false);
		imei =  _is.readString(1, false);
		reportType =  _is.read(reportType, 2, false);
		item =  (ChannelItem) _is.read(cache_item, 3, false);
	}
}
