/*
 * Wraps a woven call for AspectJ around advice. The constructor keeps the captured values as the
 * closure state, and run rebuilds typed arguments from that state and forwards them to the static
 * DMRTestActivity.getAndroidId.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import android.content.ContentResolver;

import com.tencent.qplay.dmr.test.DMRTestActivity;

public class AndroidIdCall extends AroundClosure {


    public AndroidIdCall(Object[] stuff){
        super(stuff);

    }

    /**
     * Runs the original call with the captured arguments.
     */
    @Override
    public Object run(Object[] states) {
        // The states parameter is not read. Arguments come from the state stored at construction,
        // in the order activity, resolver, string, join point, and a differently ordered array
        // fails with ClassCastException.
        Object[] stateTemp = this.state;

        DMRTestActivity activity= (DMRTestActivity)stateTemp[0];
        ContentResolver cr = (ContentResolver)stateTemp[1];
        String str = (String)stateTemp[2];

        JoinPoint obj = (JoinPoint)stateTemp[3];
        return  DMRTestActivity.getAndroidId(activity,cr,str,obj);

    }
}
