/*
 * Casts each agent to KeyedAgent, puts it into an LRU cache of the given size under its key,
 * passes that put's return value to onUpdate, then calls onHandle.
 */
package zalrenix;

public abstract class CachedAgentHandler
  implements AgentHandler
{
  private final LruCache2<String, KeyedAgent> cache;

  public CachedAgentHandler(int paramInt)
  {
    this.cache = new LruCache2(paramInt);
  }

  protected abstract void onHandle(KeyedAgent paramKeyedAgent);

  @Override
  public final void handle(Agent paramAgent)
  {
    KeyedAgent localKeyedAgent = (KeyedAgent)paramAgent;
    localKeyedAgent.onUpdate(this.cache.put(localKeyedAgent.getKey(), localKeyedAgent));
    onHandle(localKeyedAgent);
  }
}
