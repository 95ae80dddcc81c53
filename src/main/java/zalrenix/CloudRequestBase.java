/*
 * Holds a request type plus a name array and an int array, both kept by reference, not copied.
 */
package zalrenix;

public abstract class CloudRequestBase implements CloudCallbacks {
    public final String[] names;
    public final int type;
    public final int[] values;

    public CloudRequestBase(int i, String[] strArr, int[] iArr) {
        this.type = i;
        this.names = strArr;
        this.values = iArr;
    }
}
