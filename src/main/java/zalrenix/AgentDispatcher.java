/*
 * Routes each agent to the handler registered for its runtime class or, failing that, for its
 * nearest superclass that has one; collect and its aliases throw UnsupportedOperationException
 * when there is none. Each search result is cached under the agent's own class and never looked at
 * again, so handlers must be registered before agents of subclasses are first dispatched.
 */
package zalrenix;

import java.util.concurrent.ConcurrentHashMap;

public class AgentDispatcher
{
  /**
   * Sentinel cached for classes without a handler so the superclass walk is not repeated;
   * findHandler maps it to null, so it is never invoked.
   */
  private static final AgentHandler NO_OP_HANDLER = new AgentHandler()
  {
    @Override
    public void handle(Agent paramAnonymousAgent)
    {
      throw new RuntimeException("null agent cannot be called");
    }
  };
  private final ConcurrentHashMap<Class<? extends Agent>, AgentHandler> handlers = new ConcurrentHashMap();

  public void collect(Agent paramAgent)
  {
    AgentHandler localAgentHandler = findHandler(paramAgent);
    if (localAgentHandler == null) {
      throw new UnsupportedOperationException("collect for " + paramAgent + " not supported");
    }
    localAgentHandler.handle(paramAgent);
  }

  // Names the callers use for collect
  public void track(Agent paramAgent)
  {
    collect(paramAgent);
  }

  public void record(Agent paramAgent)
  {
    collect(paramAgent);
  }

  public void report(Agent paramAgent)
  {
    collect(paramAgent);
  }

  public void registerHandler(Class<? extends Agent> paramClass, AgentHandler paramAgentHandler)
  {
    this.handlers.put(paramClass, paramAgentHandler);
  }

  private AgentHandler findHandler(Agent paramAgent)
  {
    AgentHandler localAgentHandler = lookupHandler(paramAgent);
    if (localAgentHandler == NO_OP_HANDLER) {
      localAgentHandler = null;
    }
    return localAgentHandler;
  }

  /**
   * The unlocked get serves classes already cached, and the re-check under the lock keeps
   * concurrent first lookups from walking twice. A first miss caches the sentinel yet returns
   * null, and both mean no handler.
   */
  private AgentHandler lookupHandler(Agent paramAgent)
  {
    Class localClass = paramAgent.getClass();
    AgentHandler localAgentHandler = this.handlers.get(localClass);
    if (localAgentHandler == null)
    {
      synchronized (this.handlers)
      {
        localAgentHandler = this.handlers.get(localClass);
        if (localAgentHandler == null)
        {
          // Walk up the class hierarchy for a handler registered on a superclass.
          for (Class localClass1 = localClass.getSuperclass(); (localClass1 != null) && (!Agent.class.equals(localClass1)); localClass1 = localClass1.getSuperclass())
          {
            localAgentHandler = this.handlers.get(localClass1);
            if (localAgentHandler != null)
              break;
          }
          if (localAgentHandler != null) {
            this.handlers.put(localClass, localAgentHandler);
          }
          else {
            this.handlers.put(localClass, NO_OP_HANDLER);
          }
        }
      }
    }
    return localAgentHandler;
  }
}
