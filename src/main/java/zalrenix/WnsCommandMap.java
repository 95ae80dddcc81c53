/*
 * Holds a lazily created, synchronized singleton table of command aliases keyed by command name,
 * filled in the private constructor. resolveCommand maps a name to its alias, and findCommandKey
 * maps an alias back to its name.
 */
package zalrenix;

import java.util.HashMap;
import java.util.Map;

/**
 * WNS命令字别名
 */
public class WnsCommandMap {
	private static WnsCommandMap instance = null;
	Map<String, String> commandMap = new HashMap<String, String>();
	private boolean enabled = false;// 默认是关闭的！

	public static synchronized WnsCommandMap getInstance() {
		if (instance == null) {
			instance = new WnsCommandMap();
		}
		return instance;
	}

	private WnsCommandMap() {
		if (commandMap != null) {
			commandMap.put("wns.login", "");
			commandMap.put("wns.deviceReport", "");
			commandMap.put("wns.logoff", "");
			commandMap.put("", "");
			commandMap.put("wns.heartbeat", "");
			commandMap.put("wns.serverlist", "");
			commandMap.put("", "");
			commandMap.put("wns.push.register", "");
			commandMap.put("wns.pushrsp", "");
			commandMap.put("wns.logupload", "");
			commandMap.put("wns.logcontrol", "");
			commandMap.put("wns.forceReportLog", "");
			commandMap.put("wns.getconfig", "");
		}
	}

	public void setEnabled(boolean enabled) {
	}

	public boolean isEnabled() {
		return false;
	}

	public String resolveCommand(String cmd) {
		String ret = cmd;
		if (commandMap != null && cmd != null) {
			// A name with no entry, or with a null value, falls back to cmd itself, and a null cmd
			// is returned unchanged.
			ret = commandMap.get(cmd);
			if (ret == null) {
				ret = cmd;
			}
		}
		return ret;
	}

	public String findCommandKey(String cmd) {
		String ret = cmd;
		// If cmd is already a key, it is returned as is. Otherwise the first entry, in HashMap
		// iteration order, whose value matches cmd ignoring case supplies the key, and with no
		// match cmd comes back unchanged.
		if (commandMap != null && !commandMap.containsKey(cmd)) {
			for (Map.Entry<String, String> e : commandMap.entrySet()) {
				String key = e.getKey();
				String value = e.getValue();
				if (value != null && value.equalsIgnoreCase(cmd)) {
					if (key != null) {
						ret = key;
					}
					break;
				}
			}
		}
		return ret;
	}
}
