/*
 * Base for program lists used by the play controller. It holds programs in a ShadowList, the last
 * played program, source info, data-change listeners, and abilities that subclasses register by
 * class. saveToDB wraps the list in DBTable for PlayRecordDbManager, but only when the subclass
 * allows it and its sequence id matches the controller's. restoreFromDB queries with this list as
 * listener; the result reaches onBizResult, moves to the main thread, and a successful result with
 * id 7011 goes to the subclass's fillData. Transient fields are skipped by serialization, so the
 * stored object carries the source info, the last played program and subclass fields.
 */
package com.tencent.radio.playback.model.intelli;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.BizResultListener;
import zalrenix.MainThreadUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayRecordDbManager;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class IntelliShowList implements BizResultListener, Serializable {

    public static final int DEFAULT_PAGE_SIZE = 20;

    public String mSourceInfo;

    /**
     * Serialized with the list; setLastPlayed ignores null, so this keeps the last non-null
     * program.
     */
    public IProgram mLastPlayed;

    public final transient ShadowList<IProgram> mShowList = new ShadowList<>();
    // 由子类注册的Ability
    private final transient HashMap<Class, Object> mAbilityMap = new HashMap<Class, Object>();

    /**
     * Each entry is either a listener held strongly or a WeakReference to one, and every listener
     * method handles both forms.
     */
    private final transient ArrayList<Object> mListenerList = new ArrayList<>();
    /**
     * Set by assignSequenceID and compared with the controller's current id in saveToDB.
     */
    private transient int mSequenceID;

    protected boolean canSaveToDB() {
        return true;
    }

    public final void saveToDB() {
        if (!canSaveToDB()) {
            return;
        }
        // Saves only when mSequenceID equals the value returned by getSequenceId(); any other
        // list is skipped.
        if (mSequenceID != PlayControllerImpl.getInstance().getSequenceId()) {
            return;
        }
        PlayRecordDbManager mDbMgr = RadioContext.getInstance()
                .getManager(PlayRecordDbManager.class);
        if (mDbMgr != null) {
            // In strict mode a missing last played program is an error; otherwise the list is
            // saved without it.
            if (mLastPlayed == null && RadioAppDelegate.getInstance().getAppConfig().isStrictMode()) {
                throw new IllegalStateException("mLastPlayed is null when saveToDB()");
            }
            mDbMgr.saveIntelliShowList(new DBTable(this));
        }
    }

    /**
     * 从数据库中恢复
     */
    public final void restoreFromDB() {
        PlayRecordDbManager mDbMgr = RadioContext.getInstance()
                .getManager(PlayRecordDbManager.class);
        if (mDbMgr != null) {
            // This list is the query listener, so the rows come back through onBizResult and then
            // fillData.
            mDbMgr.queryPlayRecordsByClass(DBTable.class, this);
        }
    }

    public IntelliShowList() { }

    public void setLastPlayed(IProgram program) {
        if (program != null) {
            mLastPlayed = program;
        }
    }

    public IProgram getLastPlayed() {
        return mLastPlayed;
    }

    public void assignSequenceID(int sequenceID) {
        mSequenceID = sequenceID;
    }

    public int getSequenceID() {
        return mSequenceID;
    }

    public ShadowList<IProgram> getAvailableDataList() {
        return mShowList;
    }


    /**
     * Linear scan using RadioUtil.isSameProgram; for a match at position 2 it returns 2, and it
     * returns -1 for a null list or no match.
     */
    public int getIndex(IProgram program, Shadow<IProgram> shownList) {
        if (shownList != null) {
            for (int i = 0; i < shownList.size(); i++) {
                IProgram p = shownList.get(i);
                if (RadioUtil.isSameProgram(program, p)) {
                    return i;
                }
            }
        }

        return -1;
    }

    public boolean containsProgram(IProgram program) {
        // Membership is checked against the PlainShadow view of mShowList.
        Shadow<IProgram> shownList = getAvailableDataList().getShadow(PlainShadow.class);
        return getIndex(program, shownList) >= 0;
    }

    public void registerAbility(Class clazz, Object object) {
        mAbilityMap.put(clazz, object);
    }

    public <T> T getAbility(Class<T> clazz) {
        return (T) mAbilityMap.get(clazz);
    }

    public boolean seekToHistoricProgressEnable() {
        return true;
    }

    public interface DataChangeListener {
        void onDataChanged(IntelliShowList sl);
    }

    public void addDataChangeListener(DataChangeListener l, boolean isStrong) {
        // The duplicate check compares by identity against strong entries and weak referents, so
        // adding the same listener again in either form is ignored.
        if (l != null && !isRegisteredListener(l)) {
            if (!isStrong) {
                mListenerList.add(new WeakReference<Object>(l));
            } else {
                mListenerList.add(l);
            }
        }
    }

    public void removeDataChangeListener(DataChangeListener l) {
        // Iterates backwards so removals do not shift indexes not yet visited, and removes every
        // matching entry.
        int size = mListenerList.size() - 1;
        for (int i = size; i >= 0; i--) {
            Object h = mListenerList.get(i);
            if (h instanceof WeakReference) {
                DataChangeListener listener = (DataChangeListener) ((WeakReference) h).get();
                if (listener == l) {
                    mListenerList.remove(i);
                }
            } else if (h == l) {
                mListenerList.remove(i);
            }
        }
    }

    public void notifyDataChanged() {
        @SuppressWarnings("unchecked")
        ArrayList<Object> cloneHanlders = (ArrayList<Object>) mListenerList.clone();
        for (Object o : cloneHanlders) {
            if (o instanceof WeakReference) {
                DataChangeListener l = (DataChangeListener) ((WeakReference) o).get();
                if (l != null) {
                    l.onDataChanged(this);
                }
            } else if (o instanceof DataChangeListener) {
                ((DataChangeListener) o).onDataChanged(this);
            }
        }
    }

    public void setSourceInfo(String sourceInfo) {
        mSourceInfo = sourceInfo;
    }

    /**
     * 异步获取的数据在结果返回后通过该方法填充。
     */
    public abstract void fillData(Object data);

    public abstract void onAbandon();

    @NonNull
    public abstract IntelliShowList cloneShowList();

    protected void onBusinessResultImpl(BizResult result) {
        // Only result id 7011 is handled, as a DBResult; other ids are ignored.
        switch (result.getId()) {
            case 7011:
                handleDBResult((DBResult) result);
                break;
        }
    }

    @Override
    public void onBizResult(final BizResult result) {
        if (result == null) {
            return;
        }

        // Ensures onBusinessResultImpl, and therefore fillData, always runs on the main thread.
        if (isMainThread()) {
            onBusinessResultImpl(result);
        } else {
            MainThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    onBusinessResultImpl(result);
                }
            });
        }
    }

    private void handleDBResult(DBResult result) {
        // A failed query is dropped without calling fillData.
        if (result.getSucceed()) {
            fillData(result.getData());
        }
    }

    protected void ensureThread() {
        // For subclasses to guard data access; off the main thread it throws instead of returning.
        if (!isMainThread()) {
            throw new RuntimeException("ShowListAlbum's data can only be accessed in UI thread!!!");
        }
    }

    protected final boolean isMainThread() {
        return MainThreadUtils.isMainThread();
    }

    private boolean isRegisteredListener(Object listener) {
        for (Object h : mListenerList) {
            if (h == listener) {
                return true;
            } else if (h instanceof WeakReference && ((WeakReference) h).get() == listener) {
                return true;
            }
        }

        return false;
    }

    /**
     * 保存具体列表的数据库表
     */
    @Table
    public static final class DBTable {
        /**
         * Every DBTable gets this same id value regardless of which list it wraps.
         */
        @Id
        public String id = "IntelliShowList";

        /**
         * Holds the whole list object, serialized together with its subclass fields.
         */
        public Serializable concreteList;

        public DBTable() { }

        public DBTable(final Serializable concreteList) {
            this.concreteList = concreteList;
        }
    }
}
