/*
 * Links each handled agent to the previously handled one through an atomic swap, with null for the
 * first, then calls onHandle.
 */
package zalrenix;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SingleAgentHandler
  implements AgentHandler
{
  private final AtomicReference<ChainedAgent> last = new AtomicReference();

  protected abstract void onHandle(ChainedAgent paramChainedAgent);

  @Override
  public final void handle(Agent paramAgent)
  {
    ChainedAgent localChainedAgent = (ChainedAgent)paramAgent;
    localChainedAgent.setNext(this.last.getAndSet(localChainedAgent));
    onHandle(localChainedAgent);
  }
}
