/*
 * Backs the playback playlist, where each row shows an IProgram from a Shadow list with title,
 * description, duration, pay lock, delete button and download icon. getView binds rows through a
 * PlayListHolder kept as the view tag and records holder-to-program-ID pairs in holderIds.
 * updatePlayingId searches that map to restyle only the rows of the old and new playing programs,
 * without a full rebind. Row and pay-lock clicks reach an ItemActionListener together with the
 * lock's PayStatus. Delete clicks report, then remove the program or ask to clear the list when it
 * is the last one. Setting programs or disabled IDs refreshes the list; setting the show list does
 * not.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.widget.ShowPayViewLock;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PlayListAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Right margins for the title. The larger one leaves room for the purchased label that
     * updatePayState shows.
     */
    private static final int smallMargin = DisplayUtils.dpToPx(16.0f);
    private static final int largeMargin = DisplayUtils.dpToPx(37.0f);

    /**
     * ID of the program drawn as playing. bindTitle compares it with TextUtils.equals, and
     * updatePlayingId looks it up in holderIds.
     */
    private String playingId = "";
    private Context context;
    private IntelliShowList showList;
    private Shadow<IProgram> programs;
    /**
     * Program IDs whose rows are drawn disabled by bindTitle. When null, no row is disabled this
     * way.
     */
    private HashSet<String> disabledIds;
    // holder -> 节目ID，用于按ID查找holder更新播放状态
    private Map<PlayListHolder, String> holderIds = new HashMap<>();
    /**
     * Receives row and pay-lock clicks. While it is null, onClick ignores every click.
     */
    private ItemActionListener itemActionListener;


    public PlayListAdapter(Context ctx)
    {
        this.context = ctx;
    }

    public void setPrograms(Shadow<IProgram> programs)
    {
        this.programs = programs;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so delete-button and duration visibility change only as rows are
     * next bound.
     */
    public void setShowList(IntelliShowList showList)
    {
        this.showList = showList;
    }

    public void setDisabledIds(HashSet<String> disabledIds)
    {
        this.disabledIds = disabledIds;
        notifyDataSetChanged();
    }

    /**
     * 更新播放状态
     */
    public void updatePlayingId(String pid)
    {
        // The old ID is kept to find the row to un-highlight. Only rows currently recorded in
        // holderIds are touched; a program without a bound row gets the right style when getView
        // next binds it.
        String oldId = playingId;
        playingId = pid;
        boolean needUpdatePrev = false;
        boolean needUpdatePlaying = false;
        PlayListHolder previous = findHolderByProgramId(oldId);
        PlayListHolder playing = findHolderByProgramId(playingId);
        if (previous != null)
        {
            needUpdatePrev = true;
        }
        if (playing != null)
        {
            needUpdatePlaying = true;
        }

        if (needUpdatePrev)
        {
            // Same colour and mark reset as the not-playing branches of bindTitle.
            ColorStateList colorStates = RadioUtil.getColorStateList2(ThemeUtils.getSkinColorRes(context,
                    R.attr.skin_color_text_t2_t3));
            previous.titleText.setTextColor(colorStates);
            previous.titleText.setSelected(false);
            previous.playingMarkView.setBackgroundResource(0);
        }
        if (needUpdatePlaying)
        {
            playing.titleText.setTextColor(ThemeUtils.getSkinColor(context,
                    R.attr.skinT1));
            playing.playingMarkView.setBackgroundResource(R.drawable.line_high_light);
        }
    }

    @Override
    public int getCount()
    {
        return (programs != null) ? programs.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return getProgram(position);
    }

    public IProgram getProgram(int position)
    {
        // Returns null when there is no list or the position is out of range. getView then shows
        // the row as loading.
        return (programs != null) && (position >= 0) && (position < programs.size()) ? programs.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public void onClick(View v)
    {
        Object tag = v.getTag();
        // The row view and its pay lock both carry the holder as tag, so one listener serves both.
        // Views without such a tag are ignored.
        if (!(tag instanceof PlayListHolder))
        {
            return;
        }

        if (itemActionListener == null)
        {
            return;
        }

        // holder.program is null for rows bound as loading, so the listener can receive a null
        // item.
        IProgram item = ((PlayListHolder) tag).program;
        PayStatus payStatus = ((PlayListHolder) tag).payLock.getState();
        switch (v.getId())
        {
            case R.id.content_layout:
                itemActionListener.onContentClick(item, payStatus);
                break;
            case R.id.playback_pay_lock:
                itemActionListener.onPayLockClick(item, payStatus);
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2)
    {
        if (convertView == null)
        {
            convertView = createItemView(arg2);
        }
        // Row views come from createItemView, so the tag is a PlayListHolder. program is cleared
        // first so a recycled holder never keeps the previous row's item.
        PlayListHolder holder = (PlayListHolder) convertView.getTag();
        holder.program = null;

        IProgram program = getProgram(position);
        if (program == null || !program.checkValid())
        {
            // Removing the holder keeps updatePlayingId from restyling a row that no longer shows
            // a program.
            holderIds.remove(holder);
            resetItem(holder);
        }
        else
        {
            // Putting a recycled holder again replaces its old ID, so each holder maps to at most
            // one program.
            holderIds.put(holder, program.getID());
            holder.program = program;
            // bindPay comes after bindTitle, bindDuration and bindDelete. Its callback, through
            // updatePayState, rewrites title enabling and duration and delete visibility, so
            // whenever it runs after them its result wins.
            bindTitle(holder, program);
            bindDesc(holder, program);
            bindDuration(holder, program);
            bindDelete(holder, program);
            bindPay(holder, program);
            bindDownloadIcon(holder, program);
        }
        return convertView;
    }

    private View createItemView(ViewGroup parent)
    {
        // Inflated without attaching to the parent, since the list adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.radio_player_item_playlist, parent, false);
        PlayListHolder holder = new PlayListHolder();
        holder.titleText = (TextView) v.findViewById(R.id.title_text);
        holder.titleLabel = (ImageView) v.findViewById(R.id.title_text_label);
        holder.durationText = (TextView) v.findViewById(R.id.duration_text);
        holder.descText = (TextView) v.findViewById(R.id.desc_text);
        holder.subDescText = (TextView) v.findViewById(R.id.sub_desc_text);
        holder.contentLayout = v.findViewById(R.id.content_layout);
        holder.playingMarkView = v.findViewById(R.id.playing_mark_view);
        holder.payLock = (ShowPayViewLock) v.findViewById(R.id.playback_pay_lock);
        holder.deleteView = (ImageView) v.findViewById(R.id.playlist_delete);
        holder.firstSplitLine = v.findViewById(R.id.first_split_line);
        v.setTag(holder);
        v.setOnClickListener(this);
        holder.payLock.setTag(holder);
        holder.payLock.setOnClickListener(this);
        return v;
    }

    private void bindTitle(@NonNull PlayListHolder holder, @NonNull IProgram item)
    {
        String title = item.getPlayName();
        if (!TextUtils.isEmpty(title))
        {
            if (BroadcastUtils.isLiveProgram(item))
            {
                holder.titleText.setText(RadioUtil.getFormattedString(R.string.living_play, title));
            }
            else
            {
                holder.titleText.setText(title);
            }
        }
        else
        {
            holder.titleText.setText(R.string.loading_etc);
        }
        // Three styles apply. The playing row is highlighted and never disabled. A
        // playback-forbidden row is greyed and disabled. Any other row is disabled only when
        // disabledIds lists it.
        if (TextUtils.equals(playingId, item.getID()))
        {
            holder.titleText.setTextColor(ThemeUtils.getSkinColor(context,
                    R.attr.skinT1));
            holder.playingMarkView.setBackgroundResource(R.drawable.line_high_light);
            holder.disabled = false;
        }
        else if (item.isPlaybackForbidden())
        {
            ColorStateList colorStates = RadioUtil.getColorStateList2(ThemeUtils.getSkinColorRes(context,
                    R.attr.skin_color_text_t2_t3));
            holder.titleText.setTextColor(colorStates);
            holder.titleText.setSelected(false);
            holder.playingMarkView.setBackgroundResource(0);
            holder.titleText.setEnabled(false);
            holder.disabled = true;
        }
        else
        {
            ColorStateList colorStates = RadioUtil.getColorStateList2(ThemeUtils.getSkinColorRes(context,
                    R.attr.skin_color_text_t2_t3));
            holder.titleText.setTextColor(colorStates);
            holder.titleText.setSelected(false);
            holder.playingMarkView.setBackgroundResource(0);
            // Example: a program whose ID is in disabledIds but whose play name is empty stays
            // enabled; with a non-empty name it is disabled. A null disabledIds enables the row.
            boolean canPlay = (TextUtils.isEmpty(item.getPlayName()) || disabledIds == null || !disabledIds.contains(item.getID()));
            holder.titleText.setEnabled(canPlay);
            // updatePayState restores the title's enabled state from this flag when the pay lock
            // is not locked.
            holder.disabled = !canPlay;
        }
    }

    private void bindDesc(@NonNull PlayListHolder holder, @NonNull IProgram item)
    {
        String containerName = item.getContainerName();
        String artistName = item.getArtistName();

        // Both texts are made visible first, so a recycled row that hid one does not stay hidden
        // in a branch that only sets text.
        holder.descText.setVisibility(View.VISIBLE);
        holder.subDescText.setVisibility(View.VISIBLE);
        // Broadcast programs show only the container name. Otherwise, which names are non-null
        // decides which texts show. With neither name, both keep their space as INVISIBLE.
        if (BroadcastUtils.isBroadcastProgram(item))
        {
            holder.descText.setText(containerName);
            holder.subDescText.setVisibility(View.GONE);
        }
        else if (containerName != null && artistName != null)
        {
            holder.descText.setText(containerName);
            holder.subDescText.setText(artistName);
        }
        else if (containerName != null)
        {
            holder.descText.setText(containerName);
            holder.subDescText.setVisibility(View.GONE);
        }
        else if (artistName != null)
        {
            holder.descText.setVisibility(View.GONE);
            holder.subDescText.setText(artistName);
        }
        else
        {
            holder.descText.setVisibility(View.INVISIBLE);
            holder.subDescText.setVisibility(View.INVISIBLE);
        }

        // The split line appears only when both text views are visible and hold text.
        if (holder.descText.getVisibility() != View.VISIBLE || holder.subDescText.getVisibility() != View.VISIBLE
                || TextUtils.isEmpty(holder.descText.getText()) || TextUtils.isEmpty(holder.subDescText.getText()))
        {
            holder.firstSplitLine.setVisibility(View.GONE);
        }
        else
        {
            holder.firstSplitLine.setVisibility(View.VISIBLE);
        }
    }

    private void bindPay(@NonNull PlayListHolder holder, @NonNull IProgram item)
    {
        // The callback is set again on each bind. Each call restyles this holder's row through
        // updatePayState.
        holder.payLock.setPayStatusCallback(status -> {
            updatePayState(status, holder);
        });
        holder.payLock.bindProgram(item);
    }

    private void bindDuration(@NonNull PlayListHolder holder, @NonNull IProgram item)
    {
        // The duration is divided by 1000 before formatting; for example, 125,000 becomes 125.
        // Broadcasts and durations of zero or less show no text.
        if ((item.getDuration()) > 0 && !BroadcastUtils.isBroadcastProgram(item))
        {
            holder.durationText.setText(TimeFormatUtils.formatDuration((int) item.getDuration() / 1000));
        }
        else
        {
            holder.durationText.setText("");
        }

        // Duration and delete button take turns. When the show list has a PlayListRemover ability,
        // the delete button shows instead of the duration.
        if (showList == null || showList.getAbility(PlayListRemover.class) == null)
        {
            holder.durationText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.durationText.setVisibility(View.GONE);
        }
    }

    private void bindDelete(@NonNull PlayListHolder holder, @NonNull IProgram item)
    {
        if (showList == null || showList.getAbility(PlayListRemover.class) == null)
        {
            holder.deleteView.setVisibility(View.GONE);
        }
        else
        {
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        // Set on each bind, so a click deletes the program the row shows now, not the one it
        // showed before recycling.
        holder.deleteView.setOnClickListener(view -> onDeleteClicked(item));
    }

    private void resetItem(@NonNull PlayListHolder holder)
    {
        // A row without a valid program shows the loading text. Removing the delete listener stops
        // a click from deleting the program this view showed before.
        holder.titleText.setText(R.string.loading_etc);
        holder.titleText.setSelected(false);
        holder.titleText.setCompoundDrawables(null, null, null, null);
        holder.titleLabel.setBackground(null);
        holder.contentLayout.setBackgroundResource(0);
        holder.playingMarkView.setBackgroundResource(0);

        holder.descText.setVisibility(View.GONE);
        holder.subDescText.setVisibility(View.GONE);

        holder.durationText.setText("");

        holder.deleteView.setVisibility(View.GONE);
        holder.deleteView.setOnClickListener(null);
    }

    /**
     * 更新付费状态
     */
    private void updatePayState(PayStatus payStatus, PlayListHolder holder)
    {
        // A purchased program shows the label and gives the title the large right margin. Any
        // other status hides the label and uses the small margin.
        if (payStatus == PayStatus.STATE_HAS_PAY)
        {
            Drawable drawable = ThemeUtils.getSkinDrawable(context, R.attr.skin_btn_purchased_whitesmall);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleLabel.setBackground(drawable);
            holder.titleLabel.setVisibility(View.VISIBLE);
            setMargins(holder.titleText, 0, 0, largeMargin, 0);
        }
        else
        {
            holder.titleLabel.setBackground(null);
            holder.titleLabel.setVisibility(View.GONE);
            setMargins(holder.titleText, 0, 0, smallMargin, 0);
        }
        // A locked row hides delete and duration and disables the title. Otherwise the duration
        // and delete split follows bindDuration and bindDelete, and the title is enabled unless
        // bindTitle marked the row disabled.
        if (holder.payLock.isLocked())
        {
            holder.deleteView.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.titleText.setEnabled(false);
        }
        else
        {
            if (showList == null || showList.getAbility(PlayListRemover.class) == null)
            {
                holder.deleteView.setVisibility(View.GONE);
                holder.durationText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.durationText.setVisibility(View.GONE);
            }
            holder.titleText.setEnabled(!holder.disabled);
        }

    }

    @SingleClick
    private void onDeleteClicked(IProgram program)
    {
        reportDeleteClick(program);
    }

    private void reportDeleteClick(IProgram program)
    {
        // The report is sent on every delete click, even when no remover is available.
        DoReportV2Record reportRecord = ReportRecordFactory2.buildRecord("85", "6");
        BizReportManager.getInstance().reportV2(reportRecord);

        if (showList == null)
        {
            return;
        }
        PlayListRemover remover = showList.getAbility(PlayListRemover.class);
        if (remover == null)
        {
            return;
        }
        // Deleting the last available program opens a dialog to clear the playlist instead of
        // removing the program directly.
        if (showList.getAvailableDataList().size() == 1)
        {
            showClearPlaylistDialog(program);
        }
        else
        {
            remover.deleteProgramFromCurrentPlayList(program);
        }
    }

    private void setMargins(TextView textView, int left, int top, int right, int bottom)
    {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(left, top, right, bottom);
        textView.setLayoutParams(lp);
    }

    private static void bindDownloadIcon(@NonNull PlayListHolder holder, @NonNull IProgram program)
    {
        int display = DownloadManager2.getInstance().getDisplayStatus(program.getID());
        // Only status 257 gets the download icon, drawn left of the title. Any other status clears
        // the title's compound drawables.
        if (display == 257)
        {
            Drawable downloadDrawable = RadioUtil.getDrawable2(R.drawable.ic_download_selected_23);
            downloadDrawable.setBounds(0, 0, downloadDrawable.getMinimumWidth(), downloadDrawable.getMinimumHeight());
            holder.titleText.setCompoundDrawables(downloadDrawable, null, null, null);
        }
        else
        {
            holder.titleText.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setItemActionListener(ItemActionListener listener)
    {
        itemActionListener = listener;
    }

    private PlayListHolder findHolderByProgramId(String programId)
    {
        // Linear search by value that returns the first holder mapped to programId. When it finds
        // none and returns null, updatePlayingId skips restyling for that ID.
        for (Map.Entry<PlayListHolder, String> entry : holderIds.entrySet())
        {
            if (entry != null)
            {
                if (TextUtils.equals(entry.getValue(), programId))
                {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    private static void showClearPlaylistDialog(IProgram program)
    {
        // The NEW_TASK flag lets startActivity work when the context from RadioContext is not an
        // Activity.
        Intent intent = new Intent(RadioContext.getInstance().getContext(), GlobalActivityDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle args = new Bundle();
        args.putSerializable("extra_serializable_data", program);
        args.putInt("dialog_type", 19);
        args.putString("extra_dialog_msg", RadioUtil.getString3(R.string.clear_current_playlist));
        args.putString("extra_positive_button_text", RadioUtil.getString3(R.string.clear));
        args.putString("extra_negative_button_text", RadioUtil.getString3(R.string.cancel));
        intent.putExtras(args);
        RadioContext.getInstance().getContext().startActivity(intent);
    }

    /**
     * Receives row clicks together with the pay lock's state at the moment of the click.
     */
    public interface ItemActionListener
    {
        void onContentClick(IProgram item, PayStatus payStatus);

        void onPayLockClick(IProgram item, PayStatus payStatus);
    }

    /**
     * ItemActionListener whose lock click is named onLockClick.
     */
    public interface PlayListClickListener extends ItemActionListener
    {
        void onLockClick(IProgram item, PayStatus payStatus);

        /**
         * Implementers supply only onLockClick; pay-lock clicks from onClick reach it through this
         * default.
         */
        @Override
        default void onPayLockClick(IProgram item, PayStatus payStatus)
        {
            onLockClick(item, payStatus);
        }
    }
}
