/*
 * Lazily creates one shared instance with double-checked locking; the volatile field makes the
 * fully built object visible to other threads.
 */
package zalrenix;

public class SafeSingleton {
    private static volatile SafeSingleton instance = null;

    private SafeSingleton() {
    }

    public static SafeSingleton getInstance() {
        if (instance == null) {
            synchronized (SafeSingleton.class) {
                if (instance == null) {
                    instance = new SafeSingleton();
                }
            }
        }
        return instance;
    }
}
