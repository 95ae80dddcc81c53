/*
 * Callback through which a single URL string is delivered.
 */
package zalrenix;

public interface UrlCallback {
    void onUrl(String str);
}
