/*
 * Declares callback shapes for cloud-driven SIM queries; each takes the cloud Bundle and returns a
 * CloudResult of its own value type.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

public interface CloudCallbacks {

    public interface BooleanQuery {
        CloudResult<Boolean> query(Bundle bundle);
    }

    public interface IntegerQuery {
        CloudResult<Integer> query(Context context, Bundle bundle);
    }

    public interface SlotListQuery {
        CloudResult<ArrayList<Integer>> query(Context context, Bundle bundle);
    }

    /**
     * The slot index comes first here but second in TelephonyQuery, so implementations must follow
     * each signature exactly.
     */
    public interface StringQuery {
        CloudResult<String> query(int i, Context context, Bundle bundle);
    }

    public interface TelephonyQuery {
        CloudResult<ITelephony> query(Context context, int i, Bundle bundle);
    }
}
