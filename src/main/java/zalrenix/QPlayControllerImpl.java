package zalrenix;

import zalrenix.PriorityTaskExecutor.PriorityRunnable;
import zalrenix.Debouncer.Callback;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class QPlayControllerImpl extends UpnpControlPoint implements QPlayController {
	private static volatile QPlayController _this;
	private boolean searching = false;
	private final ServiceEventHandler eventHandler = new ServiceEventHandler() {
		private Debouncer<QPlayState> delayedNotifier;
		public Callback<QPlayState> listenerAdapter = new Callback<QPlayState>() {

			@Override
			public void onValue(QPlayState value) {
				if (listeners != null) {
					for (StatusListener l : listeners) {
						l.onStatusChanged(value);
					}
				}
			}
		};

		@Override
		public void onEvent(String udn, long changeSeq, String propName, String xml) {
			xml = xml.replaceAll("&quot;", "");
			if (!TextUtils.isEmpty(xml) && TextUtils.equals("LastChange", propName)) {
				QPlayState state = parseStateXml(xml);
				if (state == null) {
					return;
				}
				if (delayedNotifier == null) {
					delayedNotifier = new Debouncer<QPlayState>() {};
					delayedNotifier.setDelay(500);
					delayedNotifier.setCallback(listenerAdapter);
				}
				delayedNotifier.post(state);
			}
		}

		private QPlayState parseStateXml(String xml) {
			QPlayState state = null;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				builder.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) {
						// Never load external entities from event XML
						return new InputSource(new StringReader(""));
					}
				});
				ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes());
				Document doc = builder.parse(stream);
				NodeList root = doc.getDocumentElement().getChildNodes();
				NodeList values = null;
				if (root != null) {
					values = root.item(0).getChildNodes();
				}
				if (values == null || values.getLength() == 0) {
					return null;
				}
				state = new QPlayState();
				for (int i = 0; i < values.getLength(); i++) {
					Node curNode = values.item(i);
					if (curNode == null) {
						continue;
					}
					String nodeName = curNode.getNodeName();
					String nodeValue = "";
					if (curNode.getAttributes() != null && curNode.getAttributes().getLength() > 0) {
						nodeValue = curNode.getAttributes().item(0).getNodeValue();
					}
					if (TextUtils.equals("TransportState", nodeName)) {
						state.state = parseTransportState(nodeValue);
					} else if (TextUtils.equals("CurrentPlayMode", nodeName)) {
						state.currentPlayMode = nodeValue;
					} else if (TextUtils.equals("NumberOfTracks", nodeName)) {
						state.numberOfTracks = Integer.parseInt(nodeValue);
					} else if (TextUtils.equals("CurrentTrack", nodeName)) {
						state.currentTrack = Integer.parseInt(nodeValue);
					} else if (TextUtils.equals("CurrentTrackURI", nodeName)) {
						state.currentTrackUri = nodeValue;
					} else if (TextUtils.equals("CurrentTrackDuration", nodeName)) {
						state.currentTrackDuration = nodeValue;
					} else if (TextUtils.equals("CurrentTrackMetaData", nodeName)) {
						state.currentTrackMetaData = nodeValue;
					} else if (TextUtils.equals("AVTransportURI", nodeName)) {
						state.avTransportUri = nodeValue;
					} else if (TextUtils.equals("AVTransportURIMetaData", nodeName)) {
						state.avTransportUriMetaData = nodeValue;
					} else if (TextUtils.equals("TransportStatus", nodeName)) {
						state.statusText = nodeValue;
					}
				}
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				state = null;
			}

			return state;
		}

		// 2: paused, 1: playing, 0: stopped, -1: unknown
		private int parseTransportState(String value) {
			return TextUtils.equals(value, "PAUSED_PLAYBACK") ? 2 : TextUtils
					.equals(value, "PLAYING") ? 1 : TextUtils.equals(value,
					"STOPPED") ? 0 : -1;
		}
	};
	private Set<StatusListener> listeners = new CopyOnWriteArraySet<StatusListener>();

	private QPlayControllerImpl() {
		PriorityTaskExecutor.getInstance().execute(new PriorityRunnable() {

			@Override
			public Object doInBackground() {
				subscribe(eventHandler);
				return null;
			}
		});
	}

	public static QPlayController getInstance() {
		if (_this == null) {
			synchronized (QPlayControllerImpl.class) {
				if (_this == null) {
					_this = new QPlayControllerImpl();
				}
			}
		}
		return _this;
	}

	@Override
	public void start() {
		try {
			if (!searching) {
				super.reset();
				if (super.startSearch()) {
					Logger5.debug("QPlayControlPoint", "start device search...");
					searching = true;
				}
			} else {
				Logger5.debug("QPlayControlPoint", "device search...");
				super.search();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stop() {
		super.reset();
		if (listeners != null) {
			listeners.clear();
			listeners = null;
		}
		if (_this != null) {
			synchronized (QPlayControllerImpl.class) {
				if (_this != null) {
					_this = null;
				}
			}
		}
	}

	@Override
	public void onEvent(UpnpEvent event) {
		super.onEvent(event);
	}

	@Override
	public void onDeviceAdded(final DmrDevice device) {
		PriorityTaskExecutor.getInstance().execute(new PriorityRunnable(){
			@Override
			public Object doInBackground() {
				if (device != null) {
					UpnpService service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
					if (subscribeService(service)) {
						Logger5.debug("QPlayControlPoint", "qplay subscribe device service ---> sid:" + service.getSid() + ",timeout:" + service.getTimeout());
					}
				}
				return null;
			}
		});
	}

	@Override
	public void onDeviceRemoved(final DmrDevice device) {
		PriorityTaskExecutor.getInstance().execute(new PriorityRunnable(){
			@Override
			public Object doInBackground() {
				unsubscribeDevice(device);
				return null;
			}
		});
	}

	public void unsubscribeDevice(DmrDevice device) {
		try {
			if (device == null) {
				Logger5.warn("QPlayControlPoint", "device == null.");
				return;
			}
			DmrDevice current = getDevice(device.getUdn());
			if (current == null) {
				return;
			}

			UpnpService service = current.getService("urn:schemas-upnp-org:service:AVTransport:1");
			if (unsubscribeService(service)) {
				Logger5.debug("QPlayControlPoint", "unsubscribe play state device: " + device.getUdn());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void addListener(StatusListener listener) {
		if (listener == null || listeners == null) {
			return;
		}
		listeners.add(listener);
	}

	@Override
	public void removeListener(StatusListener listener) {
		if (listener == null || listeners == null) {
			return;
		}
		listeners.remove(listener);
	}
}
