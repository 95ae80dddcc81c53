/*
 * Single-method callback that passes one FetchResult to its implementer.
 */
package zalrenix;

import kcsdkint.FetchResult;

public interface ResultCallback3 {
    void onResult(FetchResult fetchResult);
}
