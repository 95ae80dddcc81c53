/*
 * Searches the network for renderer devices and publishes them to listeners, as a process-wide
 * singleton. Devices reported by the controller session are filtered to those with an AVTransport
 * service and stored in DeviceManager, whose change callback hands a copy of the devices to every
 * registered DeviceListListener. A Debouncer callback re-posts itself and restarts the search once
 * enough time has passed: 60 seconds while a player is connected, 5 seconds otherwise. Start and
 * stop run on PriorityTaskExecutor, and errors reach error listeners on the main thread.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class QPlayDeviceSearcher implements DeviceDiscovery {

  private static volatile DeviceDiscovery instance;

  /**
   * Forms a loop: every call ends by posting to the timer again, so ticks continue until
   * stopService, refresh or a search error cancels the timer. lastSearchTime starts at 0, so the
   * first tick after construction always restarts the search. Later, with no connection and a
   * search at T, ticks before T+5000 ms do nothing.
   */
  private final Debouncer.Callback<Void> researchListener = new Debouncer.Callback<Void>() {
    @Override
    public void onValue(Void item) {
      if (QPlayPlayer2.getInstance().isConnected()) {
        // 已连接设备,每分钟刷新一次
        if (System.currentTimeMillis() - lastSearchTime >= 60 * 1000) {
          researchDevices();
        }
      } else {
        // 未连接设备,每5s更新一次
        if (System.currentTimeMillis() - lastSearchTime >= 5 * 1000) {
          researchDevices();
        }
      }

      // 继续post
      timer.post(null);
    }

    private void researchDevices() {
      Logger5.debug("QPlayDeviceSearcher", "research qplay device...");
      // Stamped before restarting, so the interval counts from the start of this search even if
      // the restart fails.
      lastSearchTime = System.currentTimeMillis();
      try {
        stopService();
        startService();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  private final DeviceFoundListener deviceListener = new DeviceFoundListener() {
    @Override
    public void onDeviceFound(DmrDevice device) {
      Logger5.debug("QPlayDeviceSearcher", "search device: " + device.getName());
      // Devices without an AVTransport service are dropped here, so they never reach DeviceManager
      // or the listeners.
      if (device.getService("urn:schemas-upnp-org:service:AVTransport:1") != null) {  // 支持AVTransport服务的设备才能当成播放器
        discoveryManager.addDevice(device);
      }
    }

    @Override
    public void onDeviceLost(DmrDevice device) {
      discoveryManager.removeDevice(device);
    }
  };
  private final DeviceManager.DeviceCountListener deviceListListener = new DeviceManager
      .DeviceCountListener() {
    @Override
    public void onDevicesChanged(Collection<DmrDevice> devices) {
      if (deviceListListeners != null) {
        for (DeviceDiscovery.DeviceListListener listener : deviceListListeners) {
          // Each listener gets its own ArrayList copy, so one listener changing its list does not
          // affect the others.
          listener.onDevicesFound(new ArrayList<DmrDevice>(devices));
        }
      }
    }
  };
  private final ErrorNotifier.ErrorListener errorListener = new ErrorNotifier.ErrorListener() {
    @Override
    public void onError(final Throwable throwable) {
      // Notifies on the main thread, passing along the device that QPlayPlayer2 currently returns
      // together with the error.
      MainThreadTask.runOnMainThread(new MainThreadTask() {
        @Override
        public void doWork() {
          if (stateListeners != null) {
            for (DeviceDiscovery.DiscoveryErrorListener listener : stateListeners) {
              listener.onDiscoveryError(QPlayPlayer2.getInstance().getDevice(), throwable);
            }
          }
        }
      });
    }
  };

  private QPlayController session;
  private DeviceManager discoveryManager;
  private Set<DeviceListListener> deviceListListeners;
  private Set<DiscoveryErrorListener> stateListeners;
  private Debouncer<Void> timer;
  private long lastSearchTime = 0;
  private long lastRestartTime = 0;
  private DeviceManager.DeviceCountListener searchResultListener = new DeviceManager
      .DeviceCountListener() {
    @Override
    public void onDevicesChanged(final Collection<DmrDevice> dmrDevices) {
      deviceListListener.onDevicesChanged(dmrDevices);
    }
  };
  private SearchErrorNotifier.SearchErrorListener searchErrorListener = new
      SearchErrorNotifier.SearchErrorListener() {
        @Override
        public void onSearchError(Throwable throwable, String hostname) {
          // 底层qplay错误
          throwable.printStackTrace();
          Logger5.info("QPlayDeviceSearcher", "QPlay->onSearchError() hostname:" + hostname);
          // Cancelling the timer ends the periodic restart loop. It resumes only when startService
          // posts again, through startDiscovery or refresh.
          if (timer != null) {
            timer.cancel();
          }
        }
      };

  private QPlayDeviceSearcher() {
    discoveryManager = DeviceManager.getInstance();
    discoveryManager.addDeviceCountListener(searchResultListener);
    deviceListListeners = new HashSet<>();
    stateListeners = new HashSet<>();
    timer = new Debouncer<Void>() {
    };
    timer.setDelay(1000);
    timer.setCallback(researchListener);
    ErrorNotifier.getInstance().addListener(errorListener);
  }

  /**
   * 获取DeviceDiscovery对象
   *
   * @return DeviceDiscovery
   */
  public static DeviceDiscovery getInstance() {
    // Double-checked locking on the volatile field. pauseDiscovery resets it to null, so a later
    // call builds a fresh searcher with new listeners and a new timer.
    if (instance == null) {
      synchronized (QPlayDeviceSearcher.class) {
        if (instance == null) {
          instance = new QPlayDeviceSearcher();
        }
      }
    }

    return instance;
  }

  @Override
  public void startDiscovery() {
    PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
      @Override
      public Object doInBackground() {
        Logger5.debug("QPlayDeviceSearcher", "start search service");
        startService();
        return null;
      }
    });
  }

  @Override
  public void stopDiscovery() {
    PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
      @Override
      public Object doInBackground() {
        Logger5.debug("QPlayDeviceSearcher", "stop search service");
        stopService();
        return null;
      }
    });
  }

  @Override
  public void refresh() {
    // Throttle: a call within 1000 ms of the last accepted refresh is ignored, so refreshes at T,
    // T+600 and T+1200 ms run only at T and T+1200. The device list is cleared at once on the
    // calling thread, before the restart runs in the background.
    if (System.currentTimeMillis() - lastRestartTime > 1000) {
      lastRestartTime = System.currentTimeMillis();
      discoveryManager.clearDevices();
      PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
        @Override
        public Object doInBackground() {
          Logger5.debug("QPlayDeviceSearcher", "restart search service");
          stopService();
          timer.cancel();
          startService();
          return null;
        }
      });
    }
  }

  /**
   * stopDiscovery only queues the stop, so the stop may finish after the listeners are cleared and
   * DeviceManager is destroyed here. Clearing instance lets getInstance create a new searcher next
   * time.
   */
  @Override
  public void pauseDiscovery() {
    // 停止搜索
    stopDiscovery();

    //移除监听器
    if (deviceListListeners != null) {
      deviceListListeners.clear();
    }

    //移除监听器,释放资源
    if (discoveryManager != null) {
      discoveryManager.removeDeviceCountListener(searchResultListener);
      discoveryManager.destroy();
    }
    ErrorNotifier.getInstance().removeListener(errorListener);

    instance = null;
  }

  /**
   * Only empties the device list; the search keeps running and all listeners stay registered.
   */
  @Override
  public void releaseDiscovery() {
    //清空设备列表
    if (discoveryManager != null) {
      discoveryManager.clearDevices();
    }
  }

  @Override
  public void addDeviceListener(DeviceListListener listener) {
    // Null listeners are ignored, and the HashSet keeps one copy of a listener added twice, so it
    // is notified once.
    if (listener != null && deviceListListeners != null) {
      deviceListListeners.add(listener);
    }
  }

  @Override
  public void removeDeviceListener(DeviceListListener listener) {
    if (listener != null && deviceListListeners != null) {
      deviceListListeners.remove(listener);
    }
  }

  @Override
  public void addErrorListener(DiscoveryErrorListener listener) {
    if (listener != null && stateListeners != null) {
      stateListeners.add(listener);
    }
  }

  @Override
  public void removeErrorListener(DiscoveryErrorListener listener) {
    if (listener != null && stateListeners != null) {
      stateListeners.remove(listener);
    }
  }

  private void stopService() {
    try {
      // Removed first, so errors raised while the session stops no longer reach
      // searchErrorListener. Any exception during teardown is printed and swallowed.
      SearchErrorNotifier.getInstance().removeListener(searchErrorListener);
      if (timer != null) {
        timer.cancel();
      }

      if (session != null) {
        session.stop();
        // Nulling the session makes the next createSession fetch the controller again and register
        // deviceListener on it.
        session = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startService() {
    try {
      session = createSession();
      if (session == null || timer == null) {
        return;
      }

      // Cancelling first drops any tick already pending, and the new one is posted only after the
      // session has started.
      timer.cancel();
      session.start();
      timer.post(null);
      // Registered only after a successful start. If createSession returns null or start throws,
      // no search-error listener is attached.
      SearchErrorNotifier.getInstance().addListener(searchErrorListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private QPlayController createSession() {
    if (session == null) {
      session = QPlayControllerImpl.getInstance();
      session.addDeviceListener(deviceListener);
    }
    return session;
  }
}
