/*
 * Marker type for objects that AgentDispatcher routes to handlers by runtime class.
 */
package zalrenix;

public abstract interface Agent
{
}
