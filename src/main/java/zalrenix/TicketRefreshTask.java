package zalrenix;

import org.aspectj.runtime.internal.AroundClosure;

public class TicketRefreshTask extends AroundClosure {
	public TicketRefreshTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return TicketHelper.refreshAroundBody((TicketHelper) state[0], (AdviceJoinPoint) state[1]);
	}
}
