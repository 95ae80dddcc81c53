package zalrenix;

import android.os.Bundle;

/**
 * One remote call of the card SDK to the other process; the result is 0 on success.
 */
public interface RemoteCaller {
    int call(int module, int cmd, Bundle in, Bundle out);
}
