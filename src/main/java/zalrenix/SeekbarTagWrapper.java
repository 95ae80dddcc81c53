/*
 * Shows a floating bubble for one tag on a CustomSeekBar and acts on taps on it. showTag fills the
 * bubble from the tag's data and places it over the tag's x position. Hot tags and mark-time tags
 * get a summary, a time and a play button; audition tags get neither time nor button. For every
 * tag except an audition tag, showTag posts hideTask to BackgroundExecutor so the bubble hides
 * after 5 seconds. currentTag is shared by showTag and hideTask: a repeated showTag for the same
 * tag skips the UI rebuild, and hiding clears it so the next call rebuilds. A tap on the bubble
 * seeks or starts playback at the tag's time, then hides the bubble.
 */
package zalrenix;

import EVBEBEX.ProgrameHotTag;
import EVBEBEX.ReportRecord;
import EVBEBEX.ShowInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomSeekBar;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.Collections;
import java.util.List;

public class SeekbarTagWrapper
{
    private final CustomSeekBar seekBar;
    private final View rootView;
    private final View bubbleLayout;
    private final TextView summaryText;
    private final ImageView bubbleButton;
    private final TextView timeText;

    /**
     * Hides the whole root view and clears currentTag. showTag posts it with a delay and
     * hideBubble runs it directly. It is removed before each re-post, so showing a tag restarts
     * the 5-second countdown.
     */
    private final Runnable hideTask;

    /**
     * Delayed task that shows a newly created audition tag; it is kept so cancelPendingHide can
     * remove it if a hide comes before it fires.
     */
    private Runnable auditionShowTask;

    private CustomSeekBar.Tag currentTag;

    public SeekbarTagWrapper(CustomSeekBar seekBar, @NonNull View rootView)
    {
        this.seekBar = seekBar;
        this.rootView = rootView;

        bubbleLayout = this.rootView.findViewById(R.id.bubble_layout);
        summaryText = (TextView) this.rootView.findViewById(R.id.seekbar_summary_text);
        bubbleButton = (ImageView) this.rootView.findViewById(R.id.bubble_button);
        timeText = (TextView) this.rootView.findViewById(R.id.seekbar_time_text);

        hideTask = () -> {
            SeekbarTagWrapper.this.rootView.setVisibility(View.GONE);
            currentTag = null;
        };
    }

    public void showTag(CustomSeekBar.Tag tag)
    {
        if (tag == null)
        {
            return;
        }

        boolean needHide = shouldAutoHide(tag);

        // This is a reference comparison. Showing the same Tag object again skips the rebuild
        // below but still repositions the bubble and restarts the hide timer. Data of a type other
        // than the three handled below leaves the previous contents in place while currentTag
        // moves on.
        if (currentTag != tag)
        {   // tag change, update ui
            currentTag = tag;

            Object data = tag.getData();
            if (data instanceof ProgrameHotTag)
            {   // hot tag
                ProgrameHotTag hotTag = (ProgrameHotTag) data;
                // update summary
                summaryText.setText(hotTag.summary);

                // update seek time
                timeText.setVisibility(View.VISIBLE);
                // offsetTimems is in milliseconds and is cut to whole seconds, e.g. 95500 becomes
                // 95, matching markTime below, which is passed unscaled.
                timeText.setText(TimeFormatUtils.format(hotTag.offsetTimems / 1000));

                // update play button
                bubbleButton.setVisibility(View.VISIBLE);
                bubbleButton.setImageResource(R.drawable.ic_play_strokegold33);

                // The listener captures this tag, so a tap acts on the tag the bubble was built
                // for.
                bubbleLayout.setOnClickListener((v) -> handleBubbleClick(tag));
                bubbleLayout.setVisibility(View.VISIBLE);
            }
            else if (data instanceof MarkTimeTag)
            {   // mark time
                MarkTimeTag markTag = (MarkTimeTag) data;
                // update summary
                summaryText.setText(markTag.getSummary());

                // update seek time
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(TimeFormatUtils.format(markTag.markTime));

                // update play button
                bubbleButton.setVisibility(View.VISIBLE);
                bubbleButton.setImageResource(R.drawable.ic_play_strokegold33);

                bubbleLayout.setOnClickListener((v) -> handleBubbleClick(tag));
                bubbleLayout.setVisibility(View.VISIBLE);
            }
            else if (data instanceof AuditionTag)
            {   // audition trial
                // hide seek time
                timeText.setVisibility(View.GONE);
                timeText.setText(null);

                // update buttons
                bubbleButton.setVisibility(View.GONE);
                bubbleLayout.setVisibility(View.GONE);

                needHide = false;
            }
        }
        // This runs on every call, so a repeated showTag also re-centres the bubble on the tag's
        // current x.
        positionBubbleFor(tag);
        rootView.setVisibility(View.VISIBLE);

        // Any earlier pending hide is dropped first. For audition tags nothing is re-posted, so
        // the bubble stays until hideBubble.
        BackgroundExecutor.remove(hideTask);
        if (needHide)
        {
            BackgroundExecutor.postDelayed(hideTask, 5000L);
        }
    }

    /**
     * Returns false only for audition tags, which stay on screen; hot, mark-time and any other tag
     * data auto-hide.
     */
    private boolean shouldAutoHide(CustomSeekBar.Tag tag)
    {
        Object data = tag.getData();
        return !(data instanceof AuditionTag);
    }

    public boolean showFirstTag()
    {
        boolean hasTag = false;

        List<CustomSeekBar.Tag> tags = seekBar.getTags();
        // When the bar has tags, the first in list order is shown and true is returned; otherwise
        // nothing changes.
        if (!ResourceUtils.isEmpty(tags))
        {   //  show first tag
            showTag(tags.get(0));
            hasTag = true;
        }

        return hasTag;
    }

    /**
     * Keeps at most one audition tag on the bar. Its position is auditionDuration / totalDuration
     * as a fraction of the bar, e.g. 30 / 300 = 0.1, so both must be in the same unit. With
     * totalDuration 0 the float division gives Infinity (or NaN for 0 / 0) instead of throwing.
     */
    public void showAuditionTag(@NonNull ProgramShow show, int totalDuration)
    {
        ShowInfo showInfo = show.getShowInfo();
        List<CustomSeekBar.Tag> tags = seekBar.getTags();
        // Only the first audition tag found is considered, and the method returns there even when
        // the show info is missing.
        for (CustomSeekBar.Tag tag : tags)
        {
            Object data = tag.getData();
            if (data instanceof AuditionTag)
            {   // audition tag exists: update value
                if (showInfo.show != null)
                {
                    AuditionTag trailTag = (AuditionTag) data;
                    float trailPos = (float) showInfo.show.auditionDuration / totalDuration;
                    // Changes under 0.01 of the bar's length are ignored: 0.100 to 0.105 keeps the
                    // old position, while 0.10 to 0.12 updates it.
                    if (Math.abs(trailPos - trailTag.position) > 0.01)
                    {
                        Logger.info("SeekbarTagWrapper", "showAuditionTag: update trail tag from:" + trailTag.position
                                + " to:" + trailPos);
                        trailTag.position = trailPos;
                    }
                }

                return;
            }
        }

        if (showInfo.show != null)
        {
            int auditionDuration = showInfo.show.auditionDuration;
            AuditionTag trailTag = new AuditionTag();
            trailTag.position = (float) auditionDuration / totalDuration;
            CustomSeekBar.Tag tag = new CustomSeekBar.Tag(trailTag.position, trailTag);
            // The new list holds only the audition tag, so any tags already on the bar are
            // replaced; Collections.singletonList returns an immutable list.
            tags = Collections.singletonList(tag);
            seekBar.setTags(tags);
            scheduleShowTag(tag);
            Logger.info("SeekbarTagWrapper", "showAuditionTag: show new tag at position:" + trailTag.position);
        }
    }

    /**
     * Cancels any pending show or hide, then shows the tag after 500 ms through
     * BackgroundExecutor; only the latest scheduled show is tracked.
     */
    private void scheduleShowTag(@NonNull CustomSeekBar.Tag tag)
    {
        cancelPendingHide();
        auditionShowTask = () -> showTag(tag);
        BackgroundExecutor.postDelayed(auditionShowTask, 500L);
    }

    /**
     * Besides the hide task, this also removes the pending audition show task, so neither a
     * delayed show nor a delayed hide fires afterwards.
     */
    private void cancelPendingHide()
    {
        if (auditionShowTask != null)
        {
            BackgroundExecutor.remove(auditionShowTask);
        }
        BackgroundExecutor.remove(hideTask);
    }

    private void positionBubbleFor(CustomSeekBar.Tag tag)
    {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the bubble is measured at its wrapped
        // content width, which works even before layout.
        bubbleLayout.measure(0, 0);
        int bubbleWidth = bubbleLayout.getMeasuredWidth();

        moveBubbleTo(tag.getPositionX(), bubbleWidth);
    }

    /**
     * Does nothing when the root is already hidden; otherwise it cancels pending tasks and hides
     * synchronously, which also clears currentTag.
     */
    public void hideBubble()
    {
        if (rootView.getVisibility() == View.VISIBLE)
        {
            cancelPendingHide();
            hideTask.run();
        }
    }

    private void handleBubbleClick(CustomSeekBar.Tag tag)
    {
        if (tag == null)
        {
            return;
        }

        Object data = tag.getData();
        IProgram program = PlayController.getInstance().getCurrentProgram();
        int playModel = PlayController.getInstance().getPlayState((String) null);

        // playTime is in milliseconds. It stays 0 for data that is neither a hot tag nor a mark
        // tag, so such taps go to the start.
        int playTime = 0;
        if (data instanceof ProgrameHotTag)
        {
            playTime = ((ProgrameHotTag) data).offsetTimems;
        }
        else if (data instanceof MarkTimeTag)
        {
            // markTime is in seconds, e.g. 75 becomes 75000 ms.
            playTime = ((MarkTimeTag) data).markTime * 1000;
        }

        if (program != null)
        {
            // A hot tag with tagtype 2 plays the full program and ignores playTime. Otherwise the
            // controller's play state decides: 2 or 4 restart the program at playTime, 3 resumes
            // then seeks, and any other value only seeks.
            if (data instanceof ProgrameHotTag && ((ProgrameHotTag) data).tagtype == 2)
            {
                PlayController.getInstance().playFullProgram(true);
            }
            else if (playModel == 2 || playModel == 4)
            {
                // The start time is set before play so playback begins at the tag's offset.
                PlayController.getInstance().setStartTime(program.getID(), playTime);
                PlayController.getInstance().play(program, IPlayController.PlaySource.PLAYER);
            }
            else if (playModel == 3)
            {
                PlayController.getInstance().resume();
                PlayController.getInstance().seekTo(playTime, true);
            }
            else
            {
                PlayController.getInstance().seekTo(playTime, true);
            }

            // Only hot-tag taps are reported.
            if (data instanceof ProgrameHotTag)
            {
                BizReportManager.getInstance().report(buildReport(program.getID()));
            }
        }

        // This runs even when no program is current, so a tap always closes the bubble.
        hideBubble();
    }

    /**
     * Clamps the bubble inside its parent: it is centred on pos when it fits, otherwise pinned
     * leftPadding from the nearer edge. With parentWidth 1000 and bubbleWidth 200, pos 50 gives
     * leftPadding, pos 950 gives 800 minus leftPadding, and pos 500 gives 400.
     */
    private void moveBubbleTo(float pos, int bubbleWidth)
    {
        View parent = (View) bubbleLayout.getParent();
        int parentWidth = parent.getWidth();

        float leftPadding = DisplayUtils.dpToPx(2.0F);
        float newPos = 0;
        if (pos <= bubbleWidth * 0.5f)
        {
            newPos = leftPadding;
        }
        else if (pos >= (parentWidth - bubbleWidth * 0.5f))
        {
            newPos = parentWidth - bubbleWidth - leftPadding;
        }
        else
        {
            newPos = pos - bubbleWidth * 0.5f;
        }
        bubbleLayout.setX(newPos);
    }

    private ReportRecord buildReport(String programId)
    {
        // The program id of the tapped hot tag goes into the record under key 2.
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "39");
        ReportFieldUtil.putIfNotNull(record.data, 2, programId);
        return record;
    }
}
