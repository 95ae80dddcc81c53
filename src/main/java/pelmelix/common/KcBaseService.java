/*
 * Android bound service whose IIpcConnect binder lets clients of module 1 call command handlers
 * found through PushSender, either synchronously or on the HandlerModule thread. Clients can also
 * register callbacks per handler id and command. The callbacks sit in a two-level map keyed by
 * handler id, then cmd, and every access locks the outer map. The static ipcCallToRemoteCliencts
 * pushes data to each callback of a pair. onBind sets up the SDK environment, services and
 * subscriptions before returning the binder. onCreate and onDestroy set and clear the static
 * instance that the push path needs.
 */
package pelmelix.common;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import zalrenix.ActionSubscriber;
import zalrenix.CommandHandler;
import zalrenix.HandlerModule;
import zalrenix.LicenceSdkEnv;
import zalrenix.Logger9;
import zalrenix.NetworkChangeMonitor;
import zalrenix.CmdDispatcher;
import zalrenix.CmdDispatcherListener;
import zalrenix.PushSender;
import zalrenix.ServiceLocator;
import zalrenix.ServiceRegistry;

import dualsim.common.IIpcCallback;
import dualsim.common.IIpcConnect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KcBaseService extends Service {
   /**
    * Set in onCreate and cleared in onDestroy; while it is null, pushes to clients return 2.
    */
   private static KcBaseService instance;
   /**
    * Inner lists are plain ArrayLists, so every read and write goes through
    * synchronized(callbacks).
    */
   private Map<Integer, Map<Integer, List<IIpcCallback>>> callbacks = new ConcurrentHashMap<>();

   /**
    * Creates missing map levels on demand and skips a callback already present, as judged by
    * equals. Always returns 0.
    */
   private int addCallback(int handlerId, int cmd, IIpcCallback callback) {
      synchronized (this.callbacks) {
         Map<Integer, List<IIpcCallback>> cmdCallbacks = this.callbacks.get(Integer.valueOf(handlerId));
         if (cmdCallbacks == null) {
            cmdCallbacks = new ConcurrentHashMap<>();
            this.callbacks.put(Integer.valueOf(handlerId), cmdCallbacks);
         }

         List<IIpcCallback> list = cmdCallbacks.get(Integer.valueOf(cmd));
         if (list == null) {
            list = new ArrayList<>();
            cmdCallbacks.put(Integer.valueOf(cmd), list);
         }

         if (!list.contains(callback)) {
            list.add(callback);
         }

         return 0;
      }
   }

   /**
    * Returns null when no PushSender is registered or it has no handler for the id; callers turn
    * that into code 4.
    */
   static CommandHandler findCommandHandler(int handlerId) {
      PushSender sender = ServiceLocator.get(PushSender.class);
      return sender == null ? null : sender.getHandler(handlerId);
   }

   /**
    * Missing entries are ignored, and emptied lists and maps stay in place. Always returns 0.
    */
   private int removeCallback(int handlerId, int cmd, IIpcCallback callback) {
      synchronized (this.callbacks) {
         Map<Integer, List<IIpcCallback>> cmdCallbacks = this.callbacks.get(Integer.valueOf(handlerId));
         if (cmdCallbacks != null) {
            List<IIpcCallback> list = cmdCallbacks.get(Integer.valueOf(cmd));
            if (list != null) {
               list.remove(callback);
            }
         }

         return 0;
      }
   }

   /**
    * Returns 2 when the service is not running, and 0 otherwise, even with no matching callbacks.
    * Callbacks run while the lock is held, so a concurrent register or unregister waits until they
    * all finish. An exception in one callback is logged and the loop moves on to the rest.
    */
   public static int ipcCallToRemoteCliencts(int handlerId, int cmd, Bundle data, Bundle result) {
      if (instance == null) {
         return 2;
      } else {

         KcBaseService service = KcBaseService.instance;
         synchronized (service.callbacks) {
            Map<Integer, List<IIpcCallback>> cmdCallbacks = service.callbacks.get(handlerId);
            if (cmdCallbacks == null) {
               return 0;
            } else {
               List<IIpcCallback> list = cmdCallbacks.get(cmd);
               if (list == null) {
                  return 0;
               }

               Iterator<IIpcCallback> iterator = list.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     return 0;
                  }

                  IIpcCallback callback = iterator.next();

                  try {
                     callback.callback(handlerId, cmd, data, result);
                  } catch (Throwable e) {
                     Logger9.trace();
                  }
               }
            }
         }
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      boolean hasPermission = true;
      boolean logEnable = false;
      Logger9.info("KcBaseService", "onBind");

      try {
         if (intent != null) {
            // The extra keys must match exactly what clients put in the intent. Without an intent,
            // permission defaults to true and logging to false.
            hasPermission = intent.getBooleanExtra("hasPermmision", true);
            logEnable = intent.getBooleanExtra("logEnable", false);
         }

         Logger9.setEnabled(logEnable);
         LicenceSdkEnv.init(this.getApplicationContext(), hasPermission);
         LicenceSdkEnv.setDebugMode(true);
         ServiceRegistry.getInstance().registerServices();
         NetworkChangeMonitor monitor = NetworkChangeMonitor.getInstance();

         IntentFilter filter;
         // Monitor setup has its own try so that a failure there still lets the dispatcher
         // subscription below run.
         try {
            monitor.handler = new Handler(ServiceLocator.get(HandlerModule.class).getLooper());
            filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            LicenceSdkEnv.getAppContext().registerReceiver(monitor.networkReceiver, filter, null, monitor.handler);
            List<Integer> networkCmds = new ArrayList<>();
            networkCmds.add(Integer.valueOf(6047));
            ServiceLocator.get(ActionSubscriber.class)
                    .subscribe(networkCmds, monitor.listener);
         } catch (Throwable ignored) {
         }

         CmdDispatcher dispatcher = CmdDispatcher.getInstance();
         List<Integer> dispatcherCmds = new ArrayList<>();
         dispatcherCmds.add(Integer.valueOf(6276));
         dispatcherCmds.add(Integer.valueOf(6280));
         ActionSubscriber subscriber = ServiceLocator.get(ActionSubscriber.class);
         CmdDispatcherListener dispatcherListener = new CmdDispatcherListener(dispatcher);
         subscriber.subscribe(dispatcherCmds, dispatcherListener);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return this.binder;
   }

   @Override
   public void onCreate() {
      Logger9.info("KcBaseService", "onStart");
      super.onCreate();
      instance = this;
   }

   @Override
   public void onDestroy() {
      Logger9.info("KcBaseService", "onDestroy");
      super.onDestroy();
      instance = null;
   }

   @Override
   public boolean onUnbind(Intent intent) {
      Logger9.info("KcBaseService", "onUnbind");
      return super.onUnbind(intent);
   }

   IIpcConnect.Stub binder = new IIpcConnect.Stub() {
      @Override
      public int ipcCallAsync(final int moduleId, final int handlerId, final int cmd, final Bundle data, final IIpcCallback callback) {
         // Codes: 1 for any module other than 1, 4 when no handler exists, 0 once the task is
         // queued; the handler's own return value is dropped.
         if (moduleId != 1) {
            return 1;
         } else {
            final CommandHandler handler = KcBaseService.findCommandHandler(handlerId);
            if (handler == null) {
               return 4;
            } else {
               HandlerModule handlerModule = ServiceLocator.get(HandlerModule.class);
               // On the worker, a fresh Bundle is filled by the handler and handed to the callback
               // as its data, with a null result.
               handlerModule.execute(new Runnable() {
                           @Override
                           public void run() {
                              try {
                                 Bundle bundle = new Bundle();
                                 handler.handle(cmd, data, bundle);
                                 if (callback != null) {
                                    callback.callback(handlerId, cmd, bundle, null);
                                 }
                              } catch (Throwable e) {
                                 Logger9.trace();
                              }
                           }
                        }
                        ,"ipc_c2s"
               );
               return 0;
            }
         }
      }

      @Override
      public int ipcCallSync(int moduleId, int handlerId, int cmd, Bundle data, Bundle result) {
         int code = 1;
         if (moduleId == 1) {
            CommandHandler commandHandler = KcBaseService.findCommandHandler(handlerId);
            if (commandHandler != null) {
               // In the sync path, the handler's return value is the IPC result code.
               code = commandHandler.handle(cmd, data, result);
            } else {
               code = 4;
            }
         }

         return code;
      }

      @Override
      public int registerCallback(int moduleId, int handlerId, int cmd, IIpcCallback callback) {
         int code = 1;
         if (moduleId == 1) {
            code = KcBaseService.this.addCallback(handlerId, cmd, callback);
         }

         return code;
      }

      @Override
      public int unregisterCallback(int moduleId, int handlerId, int cmd, IIpcCallback callback) {
         int code = 1;
         if (moduleId == 1) {
            code = KcBaseService.this.removeCallback(handlerId, cmd, callback);
         }

         return code;
      }
   };
}
