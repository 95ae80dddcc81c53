package com.tencent.radio;

import android.content.Intent;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

/**
 * The part of Android's media session service that Robolectric leaves out: a controller's commands
 * (media buttons, transport controls, custom commands) reach the session's callback, as the system
 * hands them on from a media controller to the session. Everything else answers its default.
 */
@Implements(MediaSessionManager.class)
public class ShadowMediaSessionService extends ShadowMediaSessionManager {

    @Implementation
    protected ISession createSession(MediaSession.CallbackStub session, String tag, Bundle sessionInfo) {
        Binder binder = new Binder();
        ISessionController controller = proxy(ISessionController.class, (method, args) -> {
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "sendMediaButton":
                    session.onMediaButton((String) args[0], Process.myPid(), Process.myUid(),
                            new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]), 0, null);
                    return true;
                default:
                    return forward(session, method, args);
            }
        });
        binder.attachInterface(controller, ISessionController.class.getName());
        return proxy(ISession.class, (method, args) -> "getController".equals(method.getName()) ? controller : none(method));
    }

    /** A command ("play", "sendCustomAction", ...) goes to the callback's "onPlay", "onCustomAction", ... with the caller's pid and uid. */
    private static Object forward(MediaSession.CallbackStub session, Method command, Object[] args) throws Exception {
        String name = command.getName().replaceFirst("^send", "");
        String callback = "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : MediaSession.CallbackStub.class.getMethods()) {
            if (m.getName().equals(callback) && args != null && m.getParameterCount() == args.length + 2) {
                Object[] withCaller = new Object[args.length + 2];
                withCaller[0] = args[0];
                withCaller[1] = Process.myPid();
                withCaller[2] = Process.myUid();
                System.arraycopy(args, 1, withCaller, 3, args.length - 1);
                m.invoke(session, withCaller);
                break;
            }
        }
        return none(command);
    }

    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        return type == long.class ? (Object) 0L : type == float.class ? (Object) 0f : null;
    }

    private interface Handler {
        Object handle(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (self, method, args) -> method.getDeclaringClass() == Object.class
                        ? ("equals".equals(method.getName()) ? self == args[0] : "hashCode".equals(method.getName()) ? System.identityHashCode(self) : type.getSimpleName())
                        : handler.handle(method, args));
    }
}
