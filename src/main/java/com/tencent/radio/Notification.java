/*
 * A service that cannot be bound, plus one shared ReportTask that builds and sends a single report
 * record. schedule() posts the task through MainThreadUtils with a 5000 delay. If the service
 * starts before the task runs, count becomes 1, so the record is built with "1" instead of "0".
 */
package com.tencent.radio;

import EVBEBEX.DoReportV2Record;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import zalrenix.BeaconHelper;
import zalrenix.BizReportManager;
import zalrenix.MainThreadUtils;
import zalrenix.PatchUtils;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.ReportFieldUtil;

public class Notification extends Service
{
	/**
	 * The field is static so that schedule() and onStartCommand work on the same task instance.
	 */
	private static ReportTask task = new ReportTask();

	public static void schedule()
	{
		MainThreadUtils.postDelayedToMain(task, 5000);
	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		super.onStartCommand(intent, flags, startId);
		task.count = 1;
		// The service only sets the flag and then stops itself at once.
		stopSelf();
		return START_NOT_STICKY;
	}

	final static class ReportTask implements Runnable
	{
		int count = 0;

		private ReportTask() {}

		@Override
		public void run()
		{
			DoReportV2Record record = ReportRecordFactory2.buildRecord("1001", null, String.valueOf(count));
			ReportFieldUtil.putField(record, "imei", BeaconHelper.getQimei());
			ReportFieldUtil.putField(record, "update_time", String.valueOf(System.currentTimeMillis() / 1000));
			ReportFieldUtil.putField(record, "reserve4", RadioUtil.isTouchExplorationEnabled() ? "2" : "1");
			// reserve5 holds the patch id when it is positive, and "-1" otherwise.
			ReportFieldUtil.putField(record, "reserve5", PatchUtils.getPatchId() > 0 ? String.valueOf(PatchUtils.getPatchId()) : "-1");
			BizReportManager.getInstance().reportV2(record);
			// The flush follows the report so the record is sent now rather than left queued.
			BizReportManager.getInstance().flush();
		}
	}
}
