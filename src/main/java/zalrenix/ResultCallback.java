/*
 * Callback that receives a single result value, as used by readClipboardAsync.
 */
package zalrenix;

public abstract interface ResultCallback<V>
{
    public abstract void onResult(V value);
}
