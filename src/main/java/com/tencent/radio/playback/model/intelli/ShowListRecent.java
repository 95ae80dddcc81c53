/*
 * Keeps a recently played show list for one user id on top of the ID-based show list, and
 * registers itself as its own ProgramDataLoader ability when constructed. Restoring from a
 * database row goes through fillData, which takes the uid from the stored concrete list before
 * handing the rest to the parent. Java serialization never writes this object directly:
 * writeReplace swaps in SerializeProxy, and its readResolve builds a fresh instance through the
 * constructor so the ability registration runs again. Equality and hashing depend on the uid
 * together with the show id list.
 */
package com.tencent.radio.playback.model.intelli;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.ProgramDataLoader;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public class ShowListRecent extends ShowListID implements ProgramDataLoader {
    private static final long serialVersionUID = 1L;
    /**
     * User id that scopes this list; it stays null until init or fillData sets it, and it takes
     * part in equals and hashCode.
     */
    private String mUid;

    public ShowListRecent() {
        super();
        registerAbility(ProgramDataLoader.class, this);
    }

    public void init(String uid) {
        mUid = uid;
    }

    @Override
    public void fillData(Object data) {
        // Only database rows carry a concrete list to take the uid from; any other data goes
        // straight to the parent.
        boolean needToFill = data instanceof IntelliShowList.DBTable;
        if (needToFill) {
            Object obj = ((IntelliShowList.DBTable) data).concreteList;
            // A row whose concrete list is of another type stops here without calling the parent,
            // so nothing from it is filled.
            if (!(obj instanceof ShowListRecent)) {
                Logger3.error("playback.ShowListRecent", "concreteList type doesn't match " + obj);
                return;
            }
            ShowListRecent concrete = (ShowListRecent) ((IntelliShowList.DBTable) data).concreteList;
            // A null stored uid keeps whatever uid init already set.
            if (concrete.mUid != null) {
                mUid = concrete.mUid;
            }
        }
        super.fillData(data);
    }

    @Override
    public int hashCode() {
        // combine uid and id list when both are set, otherwise defer to the parent
        if (mUid != null && mShowIDList != null) {
            // Example: a uid hash of 5 and a list hash of 2 give 31 * 5 + 2 = 157.
            int h = mUid.hashCode();
            h = 31 * h + mShowIDList.hashCode();
            return h;
        } else {
            return super.hashCode();
        }
    }

    @edu.umd.cs.findbugs.annotations.SuppressFBWarnings
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShowListRecent) {
            ShowListRecent another = (ShowListRecent) obj;
            // Lists match by string content through RadioUtil.isSameStringList, and two null uids
            // count as equal under TextUtils.equals.
            return TextUtils.equals(mUid, another.mUid) && RadioUtil.isSameStringList(mShowIDList, another.mShowIDList);
        }
        return false;
    }

    @Override
    protected String getContainerId() {
        return null;
    }

    //region 实现Serializable的Proxy
    static final class SerializeProxy implements Serializable {
        private static final long serialVersionUID = -7639771267514916637L;
        String uid;
        ArrayList<String> showIdList;
        String sourceInfo;
        IProgram lastPlayed;

        SerializeProxy(ShowListRecent showList) {
            // The proxy holds the same list and program references as the source list rather than
            // copies of them.
            this.uid = showList.mUid;
            this.showIdList = showList.mShowIDList;
            this.sourceInfo = showList.mSourceInfo;
            this.lastPlayed = showList.mLastPlayed;
        }

        private Object readResolve() throws ObjectStreamException {
            // Building through the constructor re-registers the ProgramDataLoader ability, which
            // restoring fields alone would not do.
            ShowListRecent showListRecent = new ShowListRecent();
            showListRecent.restoreFromProxy(this);
            return showListRecent;
        }
    }

    private void restoreFromProxy(SerializeProxy proxy) {
        mUid = proxy.uid;
        mShowIDList = proxy.showIdList;
        mSourceInfo = proxy.sourceInfo;
        mLastPlayed = proxy.lastPlayed;
    }

    private Object writeReplace() throws ObjectStreamException {
        return new SerializeProxy(this);
    }
    //endregion

    @NonNull
    @Override
    public ShowListRecent cloneShowList() {
        // The id list and load set get new collections, so later edits to the clone leave this
        // list alone, while the program objects from the plain shadow are shared by both lists.
        ShowListRecent showListRecent = new ShowListRecent();
        showListRecent.mUid = mUid;
        if (mShowIDList != null) {
            showListRecent.mShowIDList = new ArrayList<>();
            showListRecent.mShowIDList.addAll(mShowIDList);
        }
        if (mLoadSet != null) {
            showListRecent.mLoadSet = new HashSet<>();
            showListRecent.mLoadSet.addAll(mLoadSet);
        }
        for (int i = 0; i < mShowList.getShadow(PlainShadow.class).size(); i++) {
            showListRecent.mShowList.add((IProgram) mShowList.getShadow(PlainShadow.class).get(i));
        }
        showListRecent.mSourceInfo = mSourceInfo;
        return showListRecent;
    }
}
