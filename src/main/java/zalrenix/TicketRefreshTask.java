package zalrenix;

public class TicketRefreshTask extends JoinPointClosure {
	public TicketRefreshTask(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return TicketHelper.refreshAroundBody((TicketHelper) state[0], (AdviceJoinPoint) state[1]);
	}
}
