package zalrenix;

import org.aspectj.runtime.internal.AroundClosure;

public class TicketRefreshTask extends AroundClosure {
	public TicketRefreshTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return AdvisedMethods.invokeFirstBody((org.aspectj.lang.JoinPoint) state[1]); // the woven refresh call, replayed from its join point
	}
}
