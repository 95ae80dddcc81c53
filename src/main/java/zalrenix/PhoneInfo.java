/*
 * Fetches device identifiers and the model through an IPhoneInfoBridge obtained from
 * LicenceSdkEnv. Each getter is gated by LicenceSdkEnv.hasPermission, and the IMEI and device-id
 * getters also by PermissionChecker2.isAllowed. When a gate refuses, the bridge is absent or a
 * call throws, a getter returns a fixed fallback string or an empty map instead.
 */
package zalrenix;

import android.text.TextUtils;

import dualsim.common.IPhoneInfoBridge;

import java.util.HashMap;
import java.util.Map;

public final class PhoneInfo {
	/**
	 * Synchronized on the class, so this method and getAndroidId never run at the same time.
	 */
	public synchronized static String getImei() {
		String result = "00000000000000";
		try {
			if (! LicenceSdkEnv.hasPermission()) {
				return result;
			}
			if (!PermissionChecker2.isAllowed())
				return result;
			do {
				IPhoneInfoBridge bridge = LicenceSdkEnv.getPhoneInfoBridge();
				if (bridge == null) {
					break;
				}
				result = bridge.onGetInfo("imei");
				// An empty answer is replaced by the fallback, and a throwing bridge leaves the
				// fallback in place.
				if (TextUtils.isEmpty(result))
					result = "00000000000000";
			} while (false);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return result;
	}

	public synchronized static String getAndroidId() {
		String result = "";
		try {
			if (! LicenceSdkEnv.hasPermission()) {
				return "android_id";
			}
			do {
				IPhoneInfoBridge bridge = LicenceSdkEnv.getPhoneInfoBridge();
				// A missing bridge gives the literal "android_id" while an exception gives an
				// empty string; the bridge's own answer is returned even when empty.
				if (bridge == null)
					result = "android_id";
				else
					result = bridge.onGetInfo("android_id");
			} while (false);
		} catch (Throwable e) {
			e.printStackTrace();
			result = "";
		}

		return result;
	}

	public static String getModel() {
		try {
			if (! LicenceSdkEnv.hasPermission()) {
				return "unknown";
			}
			do {
				IPhoneInfoBridge bridge = LicenceSdkEnv.getPhoneInfoBridge();
				if (bridge == null) {
					break;
				}
				// The bridge's answer is returned unchecked, so it may be null or empty;
				// getMacAddress does the same.
				return bridge.onGetInfo("model");
			} while (false);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "unknown";
	}

	public static Map<String, String> getDeviceIds() {
		Map<String, String> deviceIdsMap = new HashMap<String, String>();
		try {
				if (LicenceSdkEnv.hasPermission() && PermissionChecker2.isAllowed()) {
					do {
						IPhoneInfoBridge bridge = LicenceSdkEnv.getPhoneInfoBridge();
						// Each key is added only with a non-empty value, so a missing bridge or a
						// refused gate gives an empty map and callers must test for absent keys.
						String imei1 = null, imei2 = null, meid = null;
						if (bridge != null) {
							imei1 = bridge.onGetInfo("imei");
							imei2 = bridge.onGetInfo("imei2");
							meid = bridge.onGetInfo("meid");
						}
						// meid
						if (!TextUtils.isEmpty(meid)) {
							deviceIdsMap.put("meid", meid);
						}
						// imei1
						if (!TextUtils.isEmpty(imei1)) {
							deviceIdsMap.put("imei1", imei1);
						}
						// imei2
						if (!TextUtils.isEmpty(imei2)) {
							deviceIdsMap.put("imei2", imei2);
						}

					} while (false);
				}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return deviceIdsMap;
	}

	public static String getMacAddress() {
		try {
			if (! LicenceSdkEnv.hasPermission()) {
				return "02:00:00:00:00:00";
			}
			do {
				IPhoneInfoBridge bridge = LicenceSdkEnv.getPhoneInfoBridge();
				if (bridge == null) {
					break;
				}

				return bridge.onGetInfo("mac");
			} while (false);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return "02:00:00:00:00:00";
	}

}
