package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StateRunner extends AroundClosure
{
    public StateRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] ajc$state = this.state;
        return AdvisedMethods.invokeFirstBody((JoinPoint) ajc$state[1]); // the woven OS-release read, replayed from its join point
    }
}
