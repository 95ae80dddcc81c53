/*
 * Runs the QPlay/UPnP media renderer. The constructor prepares device and service descriptions,
 * turns on Android logging and subscribes to ErrorNotifier, so a reported error restarts the
 * service. start and the error path both queue a ServiceStartTask on PriorityTaskExecutor; it
 * builds the DmrDevice on first use, with four service descriptions, the handler chain and the
 * listeners, then starts it. stop queues the device's stop the same way. Each incoming action is
 * offered to the handlers in the order QPlay, connection, rendering control, AVTransport, until
 * one returns true.
 */
package zalrenix;

import zalrenix.PriorityTaskExecutor.PriorityRunnable;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * manage the service and handle the actions.
 *
 */
public class DmrService implements ServiceControl {

    private static final String TAG = DmrService.class.getSimpleName();
    private Context context;
    /**
     * The constructor always replaces this value before the friendly name is used.
     */
    private String serviceName = "QrobotQ";
    /**
     * A CopyOnWriteArraySet can be iterated while listeners are added or removed, without
     * ConcurrentModificationException.
     */
    private Set<StateListener> stateListeners;
    /**
     * Flips to true once and never resets, so listeners hear about an unhandled action at most
     * once per DmrService.
     */
    private boolean notified;
    private MediaRendererDescription deviceConfig;
    private RenderingControlDescriptor rendererConfig;
    private ConnectionManagerDescriptor connectionManagerConfig;
    private AvTransportServiceDescription avTransportConfig;
    private QPlayServiceDescriptor qplayConfig;
    private DmrDevice dmrDevice;
    private UpnpService renderingControlService, connectionManagerService,
            avTransportService, qplayService;

    private AvTransportHandler avTransportHandler;
    private List<ActionHandler> handlers;
    private ActionListener actionListener = new ActionListener() {

        @Override
        public boolean onAction(ActionRequest action) {
            Logger.debug(TAG, "qplay:action ---------> " + action.getActionName());
            // handlers is assigned before this listener is registered with the device, so it is
            // non-null here. The first handler returning true ends the search.
            for (ActionHandler handler : handlers) {
                if (handler.handle(action)) {
                    return true;
                }
            }

            //No handler took the action: notify the listeners once.
            if (!notified && null != stateListeners) {
                notified = true;
                for (StateListener listener : stateListeners) {
                    // Always passes true, the value notified has just been given.
                    listener.onStateChanged(notified);
                }
            }
            return false;
        }
    };

    private PresentationListener presentationListener = new PresentationListener() {

        @Override
        public void onPresentation(Presentation presentation) {
            QPlayLog.logInfo("presentation listener:" + presentation.getContent().toString());
        }

    };

    private QueryListener queryListener = new QueryListener() {
        @Override
        public boolean onQuery(Query query) {
            QPlayLog.logInfo("query listener:" + query.getText());
            // Queries are only logged, and false is returned for each one.
            return false;
        }
    };

    private final ErrorNotifier.ErrorListener errorListener = new ErrorNotifier.ErrorListener() {
        @Override
        public void onError(Throwable error) {
            // Every reported error triggers a full start attempt. A device already built is
            // reused, because getDmrService creates one only while none exists.
            startAsync();
        }
    };

    private final EventCallback callback = new EventCallback() {
    };

    /**
     * Constructor for a dmr service.
     *
     * @param context      Android context.
     * @param deviceNameId device id bind to the device friendly name
     */
    public DmrService(Context context, String deviceNameId) {
        this.context = context;
        if (TextUtils.isEmpty(deviceNameId)) {
            // A null or empty id still yields a name, "QrobotQ_" with nothing after it.
            deviceNameId = "";
        }
        serviceName = "QrobotQ_" + deviceNameId;
        this.stateListeners = new CopyOnWriteArraySet<>();
        this.deviceConfig = new MediaRendererDescription(deviceNameId);
        this.rendererConfig = new RenderingControlDescriptor();
        this.connectionManagerConfig = new ConnectionManagerDescriptor();
        this.avTransportConfig = new AvTransportServiceDescription();
        this.qplayConfig = new QPlayServiceDescriptor();

        //Enable debug logging
        AndroidLogger logger = new AndroidLogger();
        logger.setEnabled(true);
        Logger.setPrinter(logger);

        //重启服务
        ErrorNotifier.getInstance().addListener(errorListener);
    }

    @Override
    public void start() {
        startAsync();
    }

    @Override
    public void stop() {

        //stop the service async
        PriorityTaskExecutor.getInstance().execute(new PriorityRunnable() {
            @Override
            protected Object doInBackground() {
                if (null != dmrDevice) {
                    try {
                        dmrDevice.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });

    }


    /**
     * Get the dmr service, creating it on first use.
     */
    private DmrDevice getDmrService() {
        try {
            if (dmrDevice == null) {

                // The lock is taken only while no device exists, and the second check keeps two
                // threads from each building one. If creation throws, the field stays null and
                // null is returned, so a later start tries again.
                synchronized (DmrService.class) {
                    if (dmrDevice == null) {
                        dmrDevice = createDmrService();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return dmrDevice;
    }


    private DmrDevice createDmrService() throws Exception {
        // Built in a local, so the field is assigned only after every step below succeeds.
        DmrDevice dmrDevice = new DmrDevice();

        // The friendly name must be set before toXml, since the description is serialized once
        // here.
        deviceConfig.setFriendlyName(this.serviceName);

        dmrDevice.setDescription(deviceConfig.toXml());

        // Each service is fetched from the device by its service type URN and given its SCPD XML
        // from the matching descriptor.
        renderingControlService = dmrDevice.getService("urn:schemas-upnp-org:service:RenderingControl:1");
        renderingControlService.setServiceDescription(this.rendererConfig.getScpdXml());

        connectionManagerService = dmrDevice.getService("urn:schemas-upnp-org:service:ConnectionManager:1");
        connectionManagerService.setServiceDescription(this.connectionManagerConfig.getScpdXml());

        avTransportService = dmrDevice.getService("urn:schemas-upnp-org:service:AVTransport:1");
        avTransportService.setServiceDescription(this.avTransportConfig.getScpdXml());

        qplayService = dmrDevice.getService("urn:schemas-tencent-com:service:QPlay:1");
        qplayService.setServiceDescription(this.qplayConfig.getScpdXml());

        //Add the action commands handlers.
        ActionHandler qplayHandler = new QPlayHandler(this.context, qplayService);
        ActionHandler connectionHandler = new NoOpConnectionHandler(context, connectionManagerService);
        ActionHandler rendererHandler = new RenderingControlActionHandler(this.context, renderingControlService);
        avTransportHandler = new AvTransportHandler(context, avTransportService, callback);
        // List order fixes dispatch priority: QPlay auth and track-list actions are tried first,
        // AVTransport last.
        handlers = new ArrayList<>();
        handlers.add(qplayHandler);
        handlers.add(connectionHandler);
        handlers.add(rendererHandler);
        handlers.add(avTransportHandler);

        //Debug: to see more detail error logs.
        LoggerConfig.setLevel(9);
        NetworkConfig.setPolicy(NetworkConfig.getPolicy(0));

        //Set the dmr port.
        dmrDevice.setPort(23800);

        // The listeners are added only after the handler list exists.
        dmrDevice.addActionListener(actionListener);
        dmrDevice.addPresentationListener(presentationListener);
        dmrDevice.addQueryListener(queryListener);

        return dmrDevice;
    }

    private void startAsync() {
        if (avTransportHandler != null) {
            // On the first start avTransportHandler is still null; on a restart it is marked
            // inactive before the start task is queued.
            avTransportHandler.setActive(false);
        }
        PriorityTaskExecutor.getInstance().execute(new ServiceStartTask());

    }

    class ServiceStartTask extends PriorityRunnable {

        private ServiceStartTask() {
        }

        @Override
        protected Object doInBackground() {
            return waitDelay();
        }

        public Void waitDelay() {
            QPlayLog.logWarning("qplay service start()........");
            try {
                // Stores again the same instance that getDmrService returned.
                dmrDevice = getDmrService();
                if (dmrDevice != null) {
                    dmrDevice.start();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }
    }
}
