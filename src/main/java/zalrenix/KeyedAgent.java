/*
 * Agent with a string key, under which CachedAgentHandler caches it.
 */
package zalrenix;

public abstract class KeyedAgent
  implements Agent
{
  private String key;

  public String getKey()
  {
    return this.key;
  }

  public abstract void onUpdate(KeyedAgent paramKeyedAgent);
}
