package com.tencent.component.business;

import zalrenix.Callback;
import zalrenix.PreLoginService;

import java.util.HashMap;

/**
 * A simple business component manager that manages service lifecycle and
 * notifies services of user changes.
 */
public class BusinessManager<T> {

    private final HashMap<String, Callback<T>> services = new HashMap<String, Callback<T>>();

    private final Object lock = new Object();

    /**
     * Volatile so the unlocked fast-path reads see the latest user.
     */
    private volatile T currentUser;

    public void setUser(T newUser) {
        // ignore null or unchanged user
        if (newUser == null || equalsNullSafe(currentUser, newUser)) {
            return;
        }

        T oldUser;
        Object[] objects;
        synchronized (lock) {
            // Checked again under the lock because another thread may have set the same user after
            // the unlocked check.
            if (equalsNullSafe(currentUser, newUser)) {
                return;
            }
            oldUser = currentUser;
            // Written together with the services copy under the map lock, so getService sees either
            // the new user or a copy that already holds its service.
            synchronized (services) {
                currentUser = newUser;
                objects = copyServices();
            }
        }

        // Switching users sends onComplete for the old user before onResult for the new one; both
        // run outside the lock.
        if (oldUser != null)
            notifyLoggedOut();

        notifyLoggedIn(newUser, objects);
    }

    @SuppressWarnings("unchecked")
    private void notifyLoggedIn(T user, Object[] objects) {
        if (objects != null) {
            for (Object obj : objects) {
                ((Callback<T>) obj).onResult(user);
            }
        }
    }

    public void clearUser() {
        if (currentUser != null) {
            synchronized (lock) {
                // Rechecked so that concurrent calls send onComplete only once.
                if (currentUser == null) {
                    return;
                }
                currentUser = null;
            }
            notifyLoggedOut();
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyLoggedOut() {
        Object[] objects = copyServices();
        if (objects != null) {
            for (Object obj : objects) {
                ((Callback<T>) obj).onComplete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public Callback<T> getService(Class<? extends Callback<T>> cls) {
        final T userSnapshot = currentUser;
        // Before login only PreLoginService subclasses may be fetched; the user for the onResult
        // dispatch is read again once the service is in the map.
        if (userSnapshot == null && !PreLoginService.class.isAssignableFrom(cls)) {
            throw new IllegalStateException("cannot retrieve service " + cls + " before login");
        }

        final String key = cls.getName();
        boolean newService = false;
        Callback<T> value;
        T loggedInUser = null;
        // The service constructor runs while the map is locked, so each class name maps to exactly
        // one instance.
        synchronized (services) {
            if ((value = services.get(key)) == null) {
                value = createService(cls);
                services.put(key, value);
                newService = true;
                loggedInUser = currentUser;
            }
        }

        // dispatch onResult if user is logged-in
        if (newService && loggedInUser != null) {
            value.onResult(loggedInUser);
        }

        return value;
    }

    /**
     * Copies all services to a frozen array, so callbacks such as
     * {@link BusinessService#onResult(Object)} are not invoked while holding the lock.
     *
     * @return objects in the copy or null if collection is empty.
     */
    private Object[] copyServices() {
        synchronized (services) {
            if (services.size() > 0)
                return services.values().toArray();
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> Callback<T> createService(Class<? extends Callback<T>> cls) {
        try {
            return cls.newInstance();
        } catch (Throwable e) {
            // Any Throwable, including a constructor failure, is wrapped in the nested unchecked
            // InstantiationException.
            throw new InstantiationException("Unable to instantiate service " + cls
                    + ": make sure class name exists, is public, and has an"
                    + " empty constructor that is public", e);
        }
    }

    private static <T> boolean equalsNullSafe(T a, T b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    static final class InstantiationException extends RuntimeException {

        public InstantiationException(String message, Throwable cause) {
            super(message, cause);
        }

    }

}
