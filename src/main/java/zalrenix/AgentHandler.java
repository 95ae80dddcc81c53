/*
 * Callback that AgentDispatcher invokes for agents of the class it is registered on.
 */
package zalrenix;

public abstract interface AgentHandler
{
  public abstract void handle(Agent paramAgent);
}
