/*
 * Wraps a RadioRecordManager.BgmManager in a Runnable that can only be made through the static
 * create factory; run passes the held manager to BgmResetListener.reset.
 */
package zalrenix;

import com.tencent.radio.ugc.RadioRecordManager;

public final class RecordRunnable implements Runnable
{
	private final RadioRecordManager.BgmManager recordTask;

	private RecordRunnable(final RadioRecordManager.BgmManager recordTask)
	{
		this.recordTask = recordTask;
	}

	public static Runnable create(final RadioRecordManager.BgmManager recordTask)
	{
		return new RecordRunnable(recordTask);
	}

	@Override public void run()
	{
		RadioRecordManager.BgmManager.BgmResetListener listener = null;
		listener.reset(recordTask);
	}
}
