/*
 * Adapts a list of RowData rows to a RecyclerView, using each row's mDisplayStyle as its view type
 * and leaving creation, binding and recycling of holders to the dqz delegate built in the
 * constructor. On each bind it packs the row, its position, the channel id, the fragment, a report
 * object, this adapter and two shared SparseArrays into a dqv, then passes that to the delegate
 * along with the previous row. setData replaces the list and clears both SparseArrays, addData
 * appends, and replaceTodayListenData swaps the payload of matching rows in place. The
 * RecyclerView reference is held only between attach and detach.
 */
package com.tencent.radio.commonview.adapter;

import EVBEBEX.CommonRowStruct;

import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.holderdelegate.annotation.RegisterHolder;

import zalrenix.bct;
import zalrenix.ciq;
import zalrenix.ckl;
import zalrenix.cow;
import zalrenix.cox;
import zalrenix.coy;
import zalrenix.coz;
import zalrenix.cpa;
import zalrenix.cpb;
import zalrenix.cpc;
import zalrenix.cpd;
import zalrenix.cpe;
import zalrenix.cpg;
import zalrenix.cph;
import zalrenix.cpj;
import zalrenix.cpk;
import zalrenix.cpl;
import zalrenix.cpn;
import zalrenix.cpo;
import zalrenix.cpp;
import zalrenix.cpq;
import zalrenix.cpr;
import zalrenix.cpt;
import zalrenix.cpu;
import zalrenix.dqv;
import zalrenix.dqz;
import zalrenix.ffc;
import zalrenix.fft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;

public class BaseTabRecyclerViewAdapter
        extends ckl
        implements ffc.a
{
    /**
     * Each holder field carries a distinct RegisterHolder number, ranging from 1 to 23.
     */
    @RegisterHolder(a = 1)
    public cow mBannerHolder;
    @RegisterHolder(a = 12)
    public cox mCategoryHolder;
    @RegisterHolder(a = 18)
    public coy mCategoryPicHolder;
    @RegisterHolder(a = 13)
    public coz mCommonTitleHolder;
    @RegisterHolder(a = 4)
    public cpa mDirectBigArea;
    @RegisterHolder(a = 3)
    public cpb mDirectSmallArea;
    @RegisterHolder(a = 17)
    public cpc mGenderHolder;
    @RegisterHolder(a = 23)
    public cpd mHorizontalRichContentHolder;
    @RegisterHolder(a = 10)
    public cpe mIssueBigPictureHolder;
    @RegisterHolder(a = 11)
    public cpg mIssueSmallPictureHolder;
    @RegisterHolder(a = 2)
    public cph mMultiFuncHolder;
    @RegisterHolder(a = 5)
    public cpj mOfflineRadioHolder;
    @RegisterHolder(a = 7)
    public cpk mPicLeftTextRight;
    @RegisterHolder(a = 6)
    public cpl mPicUponTextBelow;
    @RegisterHolder(a = 22)
    public cpn mRadioSwitchHolder;
    @RegisterHolder(a = 19)
    public cpo mRankListHolder;
    protected RecyclerView mRecyclerView;
    /**
     * Created on first use by getReportPredictorV2 and then reused for the adapter's lifetime.
     */
    private fft.e mReportPredictorV2;
    @RegisterHolder(a = 14)
    public cpp mRowLivingRoomHolder;
    @RegisterHolder(a = 9)
    public cpq mSingleHorizontalHolder;
    @RegisterHolder(a = 8)
    public cpr mSingleVerticalHolder;
    @RegisterHolder(a = 20)
    public cpt mThreeUponPicBelowHolder;
    @RegisterHolder(a = 21)
    public cpu mTitleRefreshHolder;

    private String mLogTag = "BaseTabRecyclerViewAdapter";
    protected dqz holderDelegate;
    protected RadioBaseFragment mFragment;
    protected ArrayList<RowData> mData = new ArrayList();
    /**
     * Both SparseArrays are handed by reference to every bind, so all holders share them; setData
     * clears them, addData does not.
     */
    private SparseArray<Parcelable> mStateSparseArray = new SparseArray();
    private SparseArray<Integer> mSwitchAnchorIndex = new SparseArray();
    /**
     * Filled through setGoodCommentClickedRecord and never cleared here, so entries survive
     * setData.
     */
    private HashSet<Integer> mGoodCommentClickedRecord = new HashSet();
    protected String mChannelId;

    public BaseTabRecyclerViewAdapter(RadioBaseFragment paramRadioBaseFragment, String paramChannelId, String paramLogTag)
    {
        this.mFragment = paramRadioBaseFragment;
        this.mChannelId = paramChannelId;
        this.mLogTag = paramLogTag;
        // The delegate receives this adapter only after the fragment, channel id and log tag are
        // assigned.
        holderDelegate = dqz.b(this);
    }

    public fft.e getReportPredictorV2(RecyclerView paramRecyclerView)
    {
        // Only one instance is ever made, but the passed view is handed to a(...) on every call,
        // including the first.
        if (mReportPredictorV2 == null) {
            mReportPredictorV2 = new fft.e(paramRecyclerView);
        }
        mReportPredictorV2.a(paramRecyclerView);
        return mReportPredictorV2;
    }

    @Override
    public void setGoodCommentClickedRecord(int paramInt)
    {
        mGoodCommentClickedRecord.add(Integer.valueOf(paramInt));
    }

    @Override
    public int doGetItemCount()
    {
        return mData.size();
    }

    @Override
    public int doGetItemViewType(int paramInt)
    {
        return ((RowData)mData.get(paramInt)).mDisplayStyle;
    }

    @Override
    public void doOnBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
        // getItem returns null for an out-of-range position; the delegate's bind call below runs
        // only for a non-null row.
        RowData localRowData = getItem(paramInt);
        dqv localdqv = holderDelegate.a(localRowData);
        updateItemData(localdqv);
        localdqv.a("POSITION", Integer.valueOf(paramInt));
        localdqv.a("PARAM_CHANNEL_ID", mChannelId);
        localdqv.a("PARAM_RADIO_BASE_FRAGMENT", mFragment);
        // mRecyclerView is null while the adapter is detached, and that null is passed through as
        // is.
        localdqv.a("PARAM_REPORT_REFER", getReportPredictorV2(mRecyclerView));
        localdqv.a("PARAM_GOOD_COMMENT_CLICK", this);
        localdqv.a("PARAM_STATE_ARRAY", mStateSparseArray);
        localdqv.a("PARAM_SWITCH_ANCHOR_INDEX", mSwitchAnchorIndex);

        // For position 0 this is getItem(-1), which yields null, so the first row is always bound
        // with a null previous row.
        RowData last = getItem(paramInt - 1);
        localdqv.b(last);

        if (localRowData != null) {
            holderDelegate.a(doGetItemViewType(paramInt), paramViewHolder, localdqv);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder doOnCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return holderDelegate.a(paramInt, paramViewGroup);
    }

    @Override
    public void doOnViewRecycled(RecyclerView.ViewHolder paramViewHolder)
    {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) for a holder whose item was
        // removed, and that value reaches the delegate unchanged.
        int i = paramViewHolder.getAdapterPosition();
        holderDelegate.a(paramViewHolder, i);
    }

    @Nullable
    public RowData getItem(int paramInt)
    {
        // Any index outside 0..size-1, including -1, returns null instead of throwing.
        if ((paramInt >= 0) && (paramInt < doGetItemCount())) {
            return (RowData)mData.get(paramInt);
        }
        return null;
    }

    @Override
    public boolean isGoodCommentClicked(int paramInt)
    {
        return mGoodCommentClickedRecord.contains(Integer.valueOf(paramInt));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView paramRecyclerView)
    {
        // Kept so that binds can pass it to getReportPredictorV2; set back to null on detach.
        mRecyclerView = paramRecyclerView;
        super.onAttachedToRecyclerView(paramRecyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView paramRecyclerView)
    {
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(paramRecyclerView);
    }

    public void setData(ArrayList<RowData> paramArrayList)
    {
        // Data is replaced only when ciq.a returns false for the list; otherwise the current rows
        // stay and a message goes to bct.d with the log tag.
        if (!ciq.a(paramArrayList))
        {
            mData.clear();
            // Cleared together with the rows, so shared state gathered for the old list is not
            // handed to binds of the new rows.
            mStateSparseArray.clear();
            mSwitchAnchorIndex.clear();
            mData.addAll(paramArrayList);
            notifyDataSetChanged();
            return;
        }
        bct.d(this.mLogTag, "setData is null");
    }

    public void addData(ArrayList<RowData> paramArrayList)
    {
        if (!ciq.a(paramArrayList))
        {
            // The old size is the first inserted position: with 5 rows and 3 added, this calls
            // notifyItemRangeInserted(5, 3).
            int i = mData.size();
            mData.addAll(paramArrayList);
            notifyItemRangeInserted(i, paramArrayList.size());
            return;
        }
        bct.d(this.mLogTag, "addData is null");
    }

    @Nonnull
    public ArrayList<String> getRowIdsFromCurrentData()
    {
        // Ids are copied in list order, and a row with a null id adds a null entry.
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = mData.iterator();
        while (localIterator.hasNext()) {
            localArrayList.add(((RowData)localIterator.next()).id);
        }
        return localArrayList;
    }

    public boolean isEmpty()
    {
        return mData.size() <= 0;
    }

    public void replaceTodayListenData(@Nonnull Map<String, CommonRowStruct> paramMap)
    {
        // For each map key, mData is scanned for a row whose id equals the key; TextUtils.equals
        // also treats two nulls as equal.
        ArrayList<Integer> localArrayList = new ArrayList(3);
        for (Map.Entry<String, CommonRowStruct> localEntry : paramMap.entrySet())
        {
            if (localEntry != null)
            {
                bct.c(mLogTag, "key:" + localEntry.getKey());
                for (RowData localRowData : mData)
                {
                    if (TextUtils.equals(localEntry.getKey(), localRowData.id))
                    {
                        CommonRowStruct localCommonRowStruct = localEntry.getValue();
                        // A match is accepted only when the struct is non-null, has display style
                        // 7, ciq.a is false for vecCommonItem, and both the first element and its
                        // stPictureLeftTextRight are non-null.
                        if ((localCommonRowStruct != null) && (localCommonRowStruct.iDisplayStyle == 7) && (!ciq.a(localCommonRowStruct.vecCommonItem)) && (localCommonRowStruct.vecCommonItem.get(0) != null) && (localCommonRowStruct.vecCommonItem.get(0).stPictureLeftTextRight != null))
                        {
                            // Example: key "r1" matching the row at index 4 with a valid struct
                            // records 4, sets that row's mData to the first item's
                            // stPictureLeftTextRight, and later calls notifyItemChanged(4).
                            localArrayList.add(Integer.valueOf(mData.indexOf(localRowData)));
                            localRowData.mData = localCommonRowStruct.vecCommonItem.get(0).stPictureLeftTextRight;
                            // The scan stops at the first accepted row for this key; a rejected
                            // match only logs, and the scan goes on to later rows.
                            break;
                        }
                        bct.d(mLogTag, "data have problem");
                    }
                }
            }
        }
        // Change notifications are sent only after all replacements are done, one for each
        // recorded index.
        if (!ciq.a(localArrayList))
        {
            for (Integer localInteger : localArrayList) {
                notifyItemChanged(localInteger.intValue());
            }
        }
    }

    /**
     * Empty hook called on every bind before the standard parameters are added; a subclass can
     * override it to put extra values into the dqv.
     */
    public void updateItemData(dqv paramdqv) {}
}
