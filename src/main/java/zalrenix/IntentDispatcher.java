/*
 * Routes intents to in-process receivers using IntentFilter matching. register indexes each filter
 * under every action it lists. dispatch asks findMatches for the entries under the intent's action
 * that also match its type, scheme, data and categories, then calls their receivers in
 * registration order. By default the first receiver that returns true ends dispatch; with
 * multi-dispatch every match is called. Both maps are guarded by the filtersByReceiver lock, and
 * receivers run after that lock is released, on a list of their own.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IntentDispatcher
{
  private final boolean allowMultiDispatch;
  private final HashMap<String, ArrayList<ReceiverEntry>> filtersByAction = new HashMap();
  private final HashMap<IntentReceiver, ArrayList<IntentFilter>> filtersByReceiver = new HashMap();

  public IntentDispatcher()
  {
    this(false);
  }

  public IntentDispatcher(boolean paramBoolean)
  {
    this.allowMultiDispatch = paramBoolean;
  }

  /**
   * Returns true if any receiver returned true. A receiver that returns false passes the intent on
   * to the next match even without multi-dispatch, so in that mode the first true wins.
   */
  public boolean dispatch(Context paramContext, Intent paramIntent)
  {
    boolean bool = false;
    List localList = findMatches(paramContext, paramIntent);
    if (localList != null)
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        ReceiverEntry localReceiverEntry = (ReceiverEntry)localIterator.next();
        if (localReceiverEntry.receiver.onReceive(paramContext, paramIntent))
        {
          bool = true;
          if (!this.allowMultiDispatch) {
            return bool;
          }
        }
      }
    }
    return bool;
  }

  /**
   * A filter with no actions is indexed nowhere and so never matches. Registering the same filter
   * and receiver twice adds two entries, so that receiver can be called twice for one intent.
   */
  public void register(IntentFilter paramIntentFilter, IntentReceiver paramIntentReceiver)
  {
    synchronized (this.filtersByReceiver)
    {
      ReceiverEntry localReceiverEntry = new ReceiverEntry(paramIntentFilter, paramIntentReceiver);
      ArrayList localArrayList = (ArrayList)this.filtersByReceiver.get(paramIntentReceiver);
      if (localArrayList == null)
      {
        localArrayList = new ArrayList(1);
        this.filtersByReceiver.put(paramIntentReceiver, localArrayList);
      }
      localArrayList.add(paramIntentFilter);
      int i = 0;
      while (i < paramIntentFilter.countActions())
      {
        String str = paramIntentFilter.getAction(i);
        ArrayList localArrayList2 = (ArrayList)this.filtersByAction.get(str);
        if (localArrayList2 == null)
        {
          localArrayList2 = new ArrayList(1);
          this.filtersByAction.put(str, localArrayList2);
        }
        localArrayList2.add(localReceiverEntry);
        i++;
      }
    }
  }

  /**
   * Returns null rather than an empty list when nothing matches; dispatch checks for that.
   */
  private List<ReceiverEntry> findMatches(Context paramContext, Intent paramIntent)
  {
    ArrayList<ReceiverEntry> localArrayList1 = null;
    synchronized (this.filtersByReceiver)
    {
      String str1 = paramIntent.getAction();
      String str2 = paramIntent.resolveTypeIfNeeded(paramContext.getContentResolver());
      Uri localUri = paramIntent.getData();
      String str3 = paramIntent.getScheme();
      Set<String> localSet = paramIntent.getCategories();
      // Intent.FLAG_DEBUG_LOG_RESOLUTION on the intent turns on verbose logging of each match
      // step.
      boolean bool = (paramIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
      if (bool) {
        Logger3.verbose("IntentDispatcher", "Resolving type " + str2 + " scheme " + str3 + " of intent " + paramIntent);
      }
      ArrayList localArrayList2 = (ArrayList)this.filtersByAction.get(paramIntent.getAction());
      if (localArrayList2 != null)
      {
        Iterator localIterator = localArrayList2.iterator();
        while (localIterator.hasNext())
        {
          ReceiverEntry localReceiverEntry = (ReceiverEntry)localIterator.next();
          // IntentFilter.match returns a non-negative value on a match and one of the negative
          // NO_MATCH codes otherwise; the switch below names those codes in the log.
          int i = localReceiverEntry.filter.match(str1, str2, str3, localUri, localSet, "IntentDispatcher");
          if (i >= 0)
          {
            if (bool) {
              Logger3.verbose("IntentDispatcher", "  Filter matched!  match=0x" + Integer.toHexString(i));
            }
            if (localArrayList1 == null) {
              localArrayList1 = new ArrayList<>();
            }
            localArrayList1.add(localReceiverEntry);
          }
          else if (bool)
          {
            String str4;
            switch (i)
            {
            case -4:
              str4 = "category";
              break;
            case -3:
              str4 = "action";
              break;
            case -2:
              str4 = "data";
              break;
            case -1:
              str4 = "type";
              break;
            default:
              str4 = "unknown reason";
              break;
            }
            Logger3.verbose("IntentDispatcher", "  Filter did not match: " + str4);
          }
        }
        if (localArrayList1 != null)
        {
          if (bool) {
            Logger3.verbose("IntentDispatcher", "Action list: " + localArrayList1);
          }
          // This is only a warning: dispatch still tries the matches in order until one returns
          // true.
          if ((!this.allowMultiDispatch) && (localArrayList1.size() > 1)) {
            Logger3.warn("IntentDispatcher", "Multi dispatch is not allowed while multi action list is found " + localArrayList1);
          }
        }
      }
      return localArrayList1;
    }
  }

  /**
   * Pairs a filter with its receiver, so each entry in an action list knows which filter to match
   * and which receiver to call.
   */
  static final class ReceiverEntry
  {
    public final IntentFilter filter;
    public final IntentReceiver receiver;

    public ReceiverEntry(IntentFilter paramIntentFilter, IntentReceiver paramIntentReceiver)
    {
      this.filter = paramIntentFilter;
      this.receiver = paramIntentReceiver;
    }
  }
}
