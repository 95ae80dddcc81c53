package zalrenix;

import android.text.TextUtils;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DeviceManager {
	private static volatile DeviceManager _this;
	private static String TAG = "QPlayDeviceManager";
	private Map<String, DmrDevice> devices;
	private Set<DeviceCountListener> deviceCountListeners;
	private DeviceChangeListener deviceChangeListener = new DeviceChangeListener() {
		@Override
		public void onDeviceChanged() {
			notifyDeviceCountChanged();
		}
	};

	public static DeviceManager getInstance() {
		if (_this == null) {
			synchronized (DeviceManager.class) {
				if (_this == null) {
					_this = new DeviceManager();
				}
			}
		}
		return _this;
	}

	private DeviceManager() {
	}

	public void addDevice(DmrDevice device) {
		if (device == null) {
			Logger5.warn(TAG, "Deposit device con not be null!");
			return;
		}

		if (devices == null) {
			devices = new ConcurrentHashMap<String, DmrDevice>();
		}

		String udn = device.getUdn();
		if (devices.containsKey(udn) && TextUtils.equals(devices.get(udn).getHost(), device.getLocation())) {
			return;
		}

		try {
			if (!devices.containsKey(udn)) {
				devices.put(udn, device);
				DeviceVerifier.setListener(deviceChangeListener);
				DeviceVerifier.verify(device);
				notifyDeviceCountChanged();
			}
			Logger5.debug(TAG, "deposit device:" + device.getUdn() + ", attestation:" + device.getAttestation());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeDevice(DmrDevice device) {
		if (device == null) {
			Logger5.warn(TAG, "Undock device connot be empty!");
			return;
		}
		if (devices != null) {
			devices.remove(device.getUdn());
			notifyDeviceCountChanged();
		}
	}

	public void addDeviceCountListener(DeviceCountListener listener) {
		if (listener == null) {
			Logger5.warn(TAG, "Add device amount listener cannot be empty.");
			return;
		}

		if (deviceCountListeners == null) {
			deviceCountListeners = new CopyOnWriteArraySet<DeviceCountListener>();
		}
		deviceCountListeners.add(listener);
	}

	public void removeDeviceCountListener(DeviceCountListener listener) {
		if (listener == null) {
			Logger5.warn(TAG, "Remove device amount listener connot be empty.");
			return;
		}

		if (deviceCountListeners != null) {
			deviceCountListeners.remove(listener);
		}
	}

	public void destroy() {
		if (devices != null) {
			devices.clear();
			devices = null;
			notifyDeviceCountChanged();
		}

		if (deviceCountListeners != null) {
			deviceCountListeners.clear();
			deviceCountListeners = null;
		}
	}

	public void clearDevices() {
		if (devices != null) {
			devices.clear();
			notifyDeviceCountChanged();
		}
	}

	private void notifyDeviceCountChanged() {
		if (deviceCountListeners == null || deviceCountListeners.size() == 0) {
			Logger5.warn(TAG, "Device amount of listeners is empty.");
			return;
		}

		if (deviceCountListeners != null) {
			if (devices == null) {
				devices = Collections.emptyMap();
			}
			MainThreadTask.runOnMainThread(deviceCountNotifier);
		}
	}

	private MainThreadTask deviceCountNotifier = new MainThreadTask() {
		@Override
		public void doWork() {
			Set<DeviceCountListener> listeners = deviceCountListeners;
			Map<String, DmrDevice> currentDevices = devices;
			if (listeners == null) {
				Logger5.warn(TAG, "mOnDeviceCountChangeListeners == null");
				return;
			}
			if (currentDevices == null) {
				Logger5.warn(TAG, "mDeviceMap == null");
				return;
			}
			for (DeviceCountListener l : listeners) {
				l.onDevicesChanged(currentDevices.values());
			}
		}
	};

	public static interface DeviceCountListener {
		void onDevicesChanged(Collection<DmrDevice> deviceList);
	}

	public interface DeviceChangeListener {
		void onDeviceChanged();
	}

	static class DeviceVerifier {
		private static DeviceChangeListener listener;
		private static String requestTemplate = buildRequestTemplate();


		// {0}: mid, {1}: did, {2}: seed, {3}: md5
		private static String buildRequestTemplate() {
			StringBuffer msg = new StringBuffer();
			msg.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
			msg.append("<root>\n");
			msg.append("<uid>1234567890</uid>\n");
			msg.append("<udid>0123456789abcdef01234567</udid>\n");
			msg.append("<OpenUDID>0123456789abcdef01234567</OpenUDID>\n");
			msg.append("<OpenUDID2>fedcba9876543210fedcba98</OpenUDID2>\n");
			msg.append("<sid>201507071052571234567890</sid>\n");
			msg.append("<v>5020019</v>\n");
			msg.append("<cv>5020019</cv>\n");
			msg.append("<ct>11</ct>\n");
			msg.append("<os_ver>4.4.4</os_ver>\n");
			msg.append("<phonetype>m1 note</phonetype>\n");
			msg.append("<chid>72280</chid>\n");
			msg.append("<mcc>46</mcc>\n");
			msg.append("<mnc>0</mnc>\n");
			msg.append("<cid>291</cid>\n");
			msg.append("<uuid>1234567890</uuid>\n");
			msg.append("<version>null</version>\n");
			msg.append("<mid>{0}</mid>\n");
			msg.append("<did>{1}</did>\n");
			msg.append("<seed>{2}</seed>\n");
			msg.append("<md5>{3}</md5>\n");
			msg.append("</root>");
			return msg.toString();
		}


		private static void verify(final DmrDevice device) {
			CheckService.CheckResult result = sendVerifyRequest(device);
			boolean verified = (result != null) && (result.success) && (result.code == 0);
			device.setVerified(verified);
			if (listener != null) {
				listener.onDeviceChanged();
			}
		}

		private static void setListener(DeviceChangeListener l) {
			listener = l;
		}

		private static CheckService.CheckResult sendVerifyRequest(DmrDevice device) {
			String seed = System.currentTimeMillis() + "";
			QPlayService.QPlayAuthResult result = new QPlayClient().requestAuth(device, seed);
			if (result == null) {
				return null;
			}
			String message = MessageFormat.format(requestTemplate, result.memberId, result.deviceId, seed, result.code);
			CheckService.CheckResult checkResult = new CheckServiceImpl().check(message);
			Logger5.debug(TAG, "request message: " + checkResult.toString());
			return checkResult;
		}

	}
}
