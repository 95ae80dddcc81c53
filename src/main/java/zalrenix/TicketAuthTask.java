package zalrenix;

import org.aspectj.runtime.internal.AroundClosure;

public class TicketAuthTask extends AroundClosure {
	public TicketAuthTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return TicketHelper.authAroundBody((TicketHelper) state[0], (AdviceJoinPoint) state[1]);
	}
}
