/*
 * Agent that SingleAgentHandler links to the agent handled just before it.
 */
package zalrenix;

public abstract interface ChainedAgent extends Agent
{
  public abstract void setNext(ChainedAgent paramChainedAgent);
}
