/*
 * Keeps actions in a list sorted by eventTimeStampUs and lets ActionLogQuery objects read that
 * live list forward in non-overlapping time windows. addAction appends or binary-inserts late
 * entries, and clearActionAfterTime truncates the tail; each query remembers where its last window
 * ended.
 */
package com.tencent.audioeffect.action;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.action.types.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ActionManager 用于处理 动作
 */
public class ActionManager implements Serializable {

  private static final long serialVersionUID = 0L;

  final ArrayList<BaseAction> mFlightLogs;

  public ActionManager() {
    mFlightLogs = new ArrayList<>();
  }

  public ActionManager(@NonNull ActionManager other) {
    mFlightLogs = new ArrayList<>();
    mFlightLogs.addAll(other.mFlightLogs);
  }

  public ActionManager(List<BaseAction> logs) {
    mFlightLogs = new ArrayList<>();
    mFlightLogs.addAll(logs);
  }

  /**
   * Return unmodifiable list
   */
  @NonNull
  public List<BaseAction> getAllLogs() {
    return Collections.unmodifiableList(mFlightLogs);
  }

  public void addAction(@NonNull BaseAction log) {
    // In-order arrivals, equal timestamps included, are appended without a search.
    if (mFlightLogs.isEmpty() || log.eventTimeStampUs >= mFlightLogs.get(mFlightLogs.size() - 1).eventTimeStampUs) {
      mFlightLogs.add(log);
    } else {
      insertSorted(log);
    }
  }

  /**
   * 清除在指定时间以后的指令
   *
   * @param timestampUs 时间戳
   */
  public void clearActionAfterTime(long timestampUs) {
    // Finds the first action at or after timestampUs; since the list is sorted, removing from the
    // end back to it drops exactly the later ones, and -1 means nothing is removed.
    int first = -1;
    for (int i = 0; i < mFlightLogs.size(); i++) {
      if (mFlightLogs.get(i).eventTimeStampUs >= timestampUs) {
        first = i;
        break;
      }
    }

    if (first >= 0) {
      for (int i = mFlightLogs.size() - 1; i >= first; i--) {
        mFlightLogs.remove(i);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ActionManager)) {
      return false;
    }

    ActionManager that = (ActionManager) o;
    return mFlightLogs.equals(that.mFlightLogs);
  }

  @Override
  public int hashCode() {
    return mFlightLogs.hashCode();
  }

  /**
   * Get {@link ActionLogQuery} bounded to current {@link ActionManager}
   *
   * @return A new {@link ActionLogQuery} instance
   */
  @NonNull
  public ActionLogQuery newActionLogQuery() {
    return new ActionLogQuery();
  }

  /**
   * Binary search for the slot: with 10, 20, 30 and a new 15, lo ends at 1, between 10 and 20; a
   * tie inserts just after the matching entry it hit.
   */
  private void insertSorted(@NonNull BaseAction log) {
    long timestampUs = log.eventTimeStampUs;
    int lo = 0;
    int hi = mFlightLogs.size() - 1;

    while (lo <= hi) {
      final int mid = (lo + hi) / 2;
      final long midTimestamp = mFlightLogs.get(mid).eventTimeStampUs;
      if (midTimestamp < timestampUs) {
        lo = mid + 1;
      } else if (midTimestamp > timestampUs) {
        hi = mid - 1;
      } else {
        lo = mid + 1;
        break;
      }
    }

    mFlightLogs.add(lo, log);
  }

  /**
   * Query {@link BaseAction} in ActionManager
   * <p>
   * This class is not thread safe yet.
   * </p>
   */
  public class ActionLogQuery {

    private long queryTimeUs = 0L;

    /**
     * A cursor of 0 with queryTimeUs 0 marks a fresh query.
     */
    private int cursor = 0;

    ActionLogQuery() {

    }

    private int indexAfter(long timeUs) {
      for (int i = 0; i < mFlightLogs.size(); i++) {
        if (mFlightLogs.get(i).eventTimeStampUs >= timeUs) {
          return i;
        }
      }
      return mFlightLogs.size();
    }

    @NonNull
    public List<BaseAction> takeLogsUntil(long timeUs) {
      // A window that does not move forward returns nothing and changes no state.
      if (timeUs <= queryTimeUs) {
        return Collections.emptyList();
      }

      // Re-derives the cursor from queryTimeUs so changes to the list since the last call are
      // respected.
      if (cursor > 0 || queryTimeUs != 0L) {
        cursor = indexAfter(queryTimeUs);
      }
      List<BaseAction> result = null;
      while (cursor < mFlightLogs.size()) {
        BaseAction log = mFlightLogs.get(cursor);
        // Half-open window: with actions at 10, 20, 30, takeLogsUntil(25) returns 10 and 20, and a
        // later takeLogsUntil(40) returns 30.
        if (log.eventTimeStampUs >= timeUs) {
          break;
        }

        if (result == null) {
          result = new ArrayList<>();
        }
        result.add(log);
        cursor++;
      }
      queryTimeUs = timeUs;
      return result == null ? Collections.<BaseAction>emptyList() : result;
    }

    @NonNull
    public List<BaseAction> takeLogsWithin(long interval) {
      // A non-positive interval returns an empty list without moving.
      return interval <= 0 ? Collections.<BaseAction>emptyList() : takeLogsUntil(queryTimeUs + interval);
    }

    public void seek(long timeUs) {
      queryTimeUs = timeUs;
      // An action stamped exactly at timeUs will be taken next.
      cursor = indexAfter(timeUs);
    }
  }
}
