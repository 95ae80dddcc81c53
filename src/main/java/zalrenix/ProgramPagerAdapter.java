/*
 * Supplies the pages of a ViewPager that shows one program per page, with cover, title and author,
 * and keeps those pages in step with the player. Pages come from a Shadow of programs; with
 * several programs and infiniteLoop on, the count is multiplied by INFINITE_FACTOR and each page
 * position is reduced modulo the list size, so the programs repeat. Page views are reused: a
 * destroyed page is parked as pendingView when it shows the playing program, otherwise in
 * recycledViews, and instantiateItem takes views back from there. Each ProgramViewHolder registers
 * itself weakly in holders, and the adapter, while registered with the play controller, forwards
 * player events to live holders and drops cleared ones. A scroll hint replaces the author text
 * until hideScrollHint stores a per-user flag.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class ProgramPagerAdapter extends PagerAdapter implements PlayerListener
{
    private static final String TAG = "MinibarAdapter";

    private static final String LOGTAG = "Minibar";

    public ProgramPagerAdapter()
    {
        // The hint text is loaded only if the current user's flag is not yet set; otherwise
        // scrollHint stays null and pages show artist names.
        String uid = RadioContext.getInstance().getAccountContext().getCurrentUid();
        if (!RadioContext.getInstance().getPreferenceManager().getUserPreferences(uid).getBoolean(MINIBAR_SCROLL_HINT_HAS_SHOWN, false))
        {
            scrollHint = RadioContext.getInstance().getResources().getString(R.string.scroll_to_change_program);
        }
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged;
        // the destroyed views come back through cacheView.
        return POSITION_NONE;
    }

    @Override
    public int getCount()
    {
        if (programs != null)
        {
            // For 3 programs, looping gives 150 pages and no looping gives 3; a single program
            // always gives 1, whatever infiniteLoop is.
            if (programs.size() > 1)
            {
                return infiniteLoop ? programs.size() * INFINITE_FACTOR : programs.size();
            }
            else
            {
                return programs.size();
            }
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void startUpdate(View container)
    {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Context context = container.getContext();
        ProgramViewHolder holder;
        View view = null;
        IProgram data = null;
        if (programs != null && programs.size() > 0)
        {
            // With 3 programs, page 76 maps to program 1; holder.position keeps this reduced
            // index, which obtainView matches later.
            position = position % programs.size();
            data = programs.get(position);
            view = obtainView(position, data);
        }

        // A view is inflated only when no reusable one was found; its holder is stored as the
        // view's tag and registers itself in holders.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.radio_minibar_program_info_item, container, false);
            holder = new ProgramViewHolder();
            holder.itemView = view;
            holder.coverView = (AsyncImageView) view.findViewById(R.id.button_play);
            holder.titleView = (TextView) view.findViewById(R.id.title_text);
            holder.authorView = (TextView) view.findViewById(R.id.author_text);
            holder.coverView.getDisplayOptions().setDefaultImage(getPlaceholderRes(context)).setImageProcessor(cornerTransform).setDefaultImageProcessor(cornerTransform);
            view.setTag(holder);
        }
        else
        {
            holder = (ProgramViewHolder) view.getTag();
        }

        // The view is bound, tracked as attached and added to the container only when a program
        // exists.
        if (data != null)
        {

            holder.position = position;
            holder.bind(data);
            if (!attachedViews.contains(view))
            {
                attachedViews.add(view);
            }
            container.addView(view);
        }

        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        if (object instanceof View)
        {
            View view = (View) object;
            if (container instanceof ViewGroup)
            {
                ((ViewGroup) container).removeView(view);
                // Removed page views are cached for reuse rather than dropped, and stop counting
                // as attached.
                cacheView(view);
                attachedViews.remove(view);
            }
        }
    }

    @Override
    public void finishUpdate(View container)
    {

    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are keyed by their view, because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Parcelable saveState()
    {
        // No page state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {

    }

    @Override
    public void onBuffering()
    {
        // Each forwarding method walks holders, removes references whose holder was collected, and
        // passes the event to the rest; the holder handles only program changes and ignores the
        // other events.
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onBuffering();
            }
        }
    }

    @Override
    public void onStart4()
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onStart4();
            }
        }
    }

    @Override
    public void onCompletion()
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onCompletion();
            }
        }
    }

    @Override
    public void onPlayingChanged(boolean playing)
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onPlayingChanged(playing);
            }
        }
    }

    @Override
    public void onProgressChanged(int position, int duration)
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onProgressChanged(position, duration);
            }
        }
    }

    @Override
    public void onSpeedChanged(float speed)
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onSpeedChanged(speed);
            }
        }
    }

    @Override
    public void onProgramChanged(IProgram program)
    {
        // Iterates a copy, because holder.onProgramChanged can call bind, which calls purgeHolders
        // and modifies holders; walking holders directly would throw
        // ConcurrentModificationException. Removals here affect only the copy.
        ListIterator<WeakReference<ProgramViewHolder>> itr = new ArrayList<>(holders).listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onProgramChanged(program);
            }
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode e)
    {
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
            else
            {
                holder.onError(e);
            }
        }
    }

    @Override
    public void onStateChanged(int newState)
    {

    }

    public void updatePrograms(Shadow<IProgram> data, boolean infiniteLoop)
    {
        // Data is replaced only on a new signature. Null or empty data installs the single fake
        // program and keeps the previous infiniteLoop; the log reads the size after replacement.
        if (isSignatureChanged(data))
        {
            if (data != null && data.size() != 0)
            {
                this.infiniteLoop = infiniteLoop;
                programs = data;
            }
            else
            {
                this.programs = buildFakePrograms();
                Logger3.info(TAG, "updateShowInfoList: showList empty, build fake data");
            }
            Logger3.info(LOGTAG, "updateShowInfoList() success size = " + programs.size());
            notifyDataSetChanged();
        }
    }

    public int getPosition(IProgram program)
    {
        // Gives a program's page: its list index, shifted into the middle of the looped range so
        // the user can scroll both ways. With 3 programs and looping, index 1 gives 1 + 3*50/2 =
        // 76.
        int position = -1;
        if (programs != null)
        {
            position = programs.indexOf(program);
            if (infiniteLoop && programs.size() > 1)
            {
                position += programs.size() * INFINITE_FACTOR / 2;
            }
        }
        return position;
    }

    public IProgram getProgram(int position)
    {
        IProgram program = null;
        // Uses the same modulo reduction as instantiateItem; with no programs it returns null.
        if (programs != null && programs.size() > 0)
        {
            position = position % programs.size();
            program = programs.get(position);
        }
        return program;
    }

    public void dismissScrollHintIfShown()
    {
        String uid = RadioContext.getInstance().getAccountContext().getCurrentUid();
        // Hides the hint only when the per-user flag is already stored.
        if (RadioContext.getInstance().getPreferenceManager().getUserPreferences(uid).getBoolean(MINIBAR_SCROLL_HINT_HAS_SHOWN, false))
        {
            hideScrollHint();
        }
    }

    public void hideScrollHint()
    {
        // Clearing scrollHint first makes later calls do nothing. The flag is then stored, and
        // every known view (attached, recycled and pending) is redrawn without the hint.
        if (scrollHint != null)
        {
            scrollHint = null;
            String uid = RadioContext.getInstance().getAccountContext().getCurrentUid();
            RadioContext.getInstance().getPreferenceManager().getUserPreferences(uid).edit().putBoolean(MINIBAR_SCROLL_HINT_HAS_SHOWN, true).apply();

            for (View view : attachedViews)
            {
                refreshView(view);
            }

            for (View view : recycledViews)
            {
                refreshView(view);
            }

            refreshView(pendingView);
        }
    }

    private void refreshView(View view)
    {
        if (view != null)
        {
            // Restores the artist name and the normal colour without a full rebind; a view that
            // was never bound only gets its colour reset.
            ProgramViewHolder holder = (ProgramViewHolder) view.getTag();
            if (holder != null)
            {
                if (holder.program != null)
                {
                    holder.authorView.setText(holder.program.getArtistName());
                }
                holder.setHighlight(false);
            }
        }
    }

    public void registerListener()
    {
        // Player events reach the holders only between registerListener and unregisterListener.
        PlayControllerImpl.getInstance().addListener(this);
    }

    public void unregisterListener()
    {
        PlayControllerImpl.getInstance().removeListener(this);
    }

    public void purgeHolders()
    {
        // Only cleared references are removed; live holders stay registered.
        ListIterator<WeakReference<ProgramViewHolder>> itr = holders.listIterator();
        while (itr.hasNext())
        {
            ProgramViewHolder holder = itr.next().get();
            if (holder == null)
            {
                itr.remove();
            }
        }
    }

    private Shadow<IProgram> buildFakePrograms()
    {
        // Wraps the shared fake program in a new ShadowList; this is also the initial value of
        // programs, so the pager never starts empty.
        ShadowList<IProgram> showInfoShadowList = new ShadowList<>(new ArrayList<IProgram>());
        showInfoShadowList.add(createFakeProgram());
        return showInfoShadowList.getCurrentShadow();
    }

    private static int getPlaceholderRes(Context context)
    {
        return ThemeUtils.getAttrResourceId(context, R.attr.skin_minibar_bg_defaultdiagram);
    }

    private static IProgram createFakeProgram()
    {
        // Created once and shared across adapters through a static field, with app_name as its
        // title and app_description as its owner nickname.
        if (fakeProgram == null)
        {
            ShowInfo info = new ShowInfo();
            info.show = new Show();
            info.show.name = RadioContext.getInstance().getResources().getString(R.string.app_name);
            info.show.owner = new User();
            info.show.owner.nickname = RadioContext.getInstance().getResources().getString(R.string.app_description);
            fakeProgram = new ProgramShow(info);
        }
        return fakeProgram;
    }

    private void cacheView(View view)
    {
        ProgramViewHolder holder = (ProgramViewHolder) view.getTag();
        // The view showing the playing program becomes pendingView and replaces any earlier one;
        // other views enter recycledViews once.
        if (holder != null && RadioUtil.isSameProgram(PlayControllerImpl.getInstance().getPlayProgram(), holder.program))
        {
            this.pendingView = view;
        }
        else if (!recycledViews.contains(view))
        {
            recycledViews.add(view);
        }
    }

    private View obtainView(int position, IProgram program)
    {
        View view = null;
        // Reuse order: pendingView for the playing program, then a recycled view whose holder last
        // showed the same list index, then the oldest recycled view. Null tells instantiateItem to
        // inflate a new view.
        if (RadioUtil.isSameProgram(PlayControllerImpl.getInstance().getPlayProgram(), program) && pendingView != null)
        {
            view = pendingView;
            pendingView = null;
        }
        else if (recycledViews.size() > 0)
        {
            if (programs != null && programs.size() > 0)
            {
                ListIterator<View> itr = recycledViews.listIterator();
                while (itr.hasNext())
                {
                    View candidate = itr.next();
                    ProgramViewHolder holder = (ProgramViewHolder) candidate.getTag();
                    if (holder != null && holder.position == position % programs.size())
                    {
                        itr.remove();
                        view = candidate;
                        break;
                    }
                }
            }

            if (view == null)
            {
                view = recycledViews.remove(0);
            }
        }
        return view;
    }

    private boolean isSignatureChanged(Shadow<IProgram> data)
    {
        // The signature is the data's hash plus, when the play controller's show list offers a
        // BroadcastInfoProvider, the hashes of the broadcast info and of its show for the
        // provider's type; int addition wraps on overflow. Null or empty data gives -1, so a first
        // call with empty data matches the initial lastSignature and reports no change.
        int hash = -1;
        if (data != null && data.size() > 0)
        {
            hash = data.hashCode();
            IntelliShowList intelliShowList = PlayControllerImpl.getInstance().getIntelliShowList();
            if (intelliShowList != null)
            {
                BroadcastInfoProvider infoProvider = intelliShowList.getAbility(BroadcastInfoProvider.class);
                if (infoProvider != null)
                {
                    BroadcastInfo info = infoProvider.getBroadcastInfo();
                    BroadcastShow broadcastShow = BroadcastUtils.getBroadcastShowBySource(info, infoProvider.getBroadcastType());
                    hash += broadcastShow != null ? broadcastShow.hashCode() : 0;
                    hash += info != null ? info.hashCode() : 0;
                }
            }
        }

        // The new signature is always stored, so the next call compares against it.
        boolean res = lastSignature != hash;
        lastSignature = hash;
        return res;
    }

    /**
     * Destroyed views other than the playing one, handed out again by obtainView.
     */
    private final List<View> recycledViews = new ArrayList<>();

    /**
     * Views currently placed in the pager, refreshed by hideScrollHint.
     */
    private final List<View> attachedViews = new ArrayList<>();

    /**
     * Weak references, so a holder whose view is gone can be collected and later pruned.
     */
    private final List<WeakReference<ProgramViewHolder>> holders = new LinkedList<>();

    private Shadow<IProgram> programs = buildFakePrograms();

    private String scrollHint = null;

    /**
     * -1 matches the signature of null or empty data.
     */
    private int lastSignature = -1;

    /**
     * Looping is on by default and changes only through updatePrograms with non-empty data.
     */
    private boolean infiniteLoop = true;

    /**
     * The view of the playing program, kept apart from the recycled views so it is reused for that
     * program.
     */
    private View pendingView;

    /**
     * Rounds the corners of covers and placeholders, with the radius taken from pic_corner.
     */
    private RoundedTransformation cornerTransform = new RoundedTransformation(RadioUtil
            .getDimensionPixelSize2(R.dimen.pic_corner));

    private static final String MINIBAR_SCROLL_HINT_HAS_SHOWN = "minibar_scroll_hint_has_shown";

    /**
     * The looped page count is 50 copies of the list, and getPosition starts in the middle.
     */
    private static final int INFINITE_FACTOR = 50;

    private static ProgramShow fakeProgram = null;

    /**
     * View state for one page, reached through the view's tag; of the player events it reacts only
     * to program changes.
     */
    class ProgramViewHolder implements PlayerListener
    {
        public int position;
        public IProgram program;
        public View itemView;
        public AsyncImageView coverView;
        public TextView titleView;
        public TextView authorView;

        public ProgramViewHolder()
        {
            // Every new holder registers itself weakly, so the adapter can forward player events
            // to it.
            holders.add(new WeakReference<>(this));
        }

        public void bind(IProgram data)
        {
            boolean highlight = false;
            // Rebinds only when the holder has no valid program, the data is another program, or
            // the title or cover differs; otherwise the views stay as they are and the cover is
            // not reloaded.
            if (program == null || !RadioUtil.isProgramValid(program) || !RadioUtil.isSameProgram(data, program) ||
                    isContentChanged(data, program))
            {
                program = data;
                loadCover(coverView, data);

                if (data != null && data.checkValid())
                {
                    titleView.setText(data.getPlayName());
                    titleView.setContentDescription(data.getPlayName());

                    // Broadcasts show their container name. Other programs show the highlighted
                    // scroll hint while looping with the hint active, and otherwise the artist
                    // name, with an anchor content description.
                    if(data.type() == IProgram.Type.Broadcast) {
                        authorView.setText(data.getContainerName());
                    } else {
                        if (infiniteLoop && scrollHint != null && RadioUtil.isProgramValid(data))
                        {
                            authorView.setText(scrollHint);
                            authorView.setContentDescription(scrollHint);
                            highlight = true;
                        }

                        else
                        {
                            authorView.setText(data.getArtistName());
                            authorView.setContentDescription(RadioUtil.getFormattedString(R.string.anchor_is, data.getArtistName()));
                        }
                    }

                }
                else
                {
                    // Null or invalid data blanks both texts and describes the title as playing no
                    // show.
                    titleView.setText("");
                    authorView.setText("");
                    titleView.setContentDescription(RadioUtil.getString3(R.string.current_play_no_show));
                    authorView.setContentDescription("");
                }

                setHighlight(highlight);

                // An artist name equal to the app_description string, as on the fake program, is
                // highlighted too.
                if (data != null && TextUtils.equals(data.getArtistName(), RadioUtil.getString3(R.string.app_description)))
                {
                    setHighlight(true);
                }

            }

            // Runs on every bind, even when nothing was rebound.
            purgeHolders();
        }

        @Override
        public void onBuffering()
        {

        }

        @Override
        public void onStart4()
        {

        }

        @Override
        public void onCompletion()
        {

        }

        @Override
        public void onPlayingChanged(boolean playing)
        {

        }

        @Override
        public void onProgressChanged(int progress, int total)
        {

        }

        @Override
        public void onSpeedChanged(float speed)
        {

        }

        @Override
        public void onProgramChanged(IProgram program)
        {
            // Rebinds only when the changed program is the one this page shows, so its new title
            // or cover reaches the page.
            if (RadioUtil.isSameProgram(this.program, program))
            {
                bind(program);
            }
        }

        @Override
        public void onError(MediaPlayerErrorCode e)
        {

        }

        @Override
        public void onStateChanged(int newState)
        {

        }

        @Override
        public String toString()
        {
            return "ViewHolder{" +
                    "title=" + (titleView != null ? titleView.getText() : null) +
                    ", author=" + (authorView != null ? authorView.getText() : null) +
                    ", position=" + position +
                    ", data=" + program +
                    '}';
        }

        private boolean isContentChanged(@NonNull IProgram program, @NonNull IProgram another)
        {
            // Compares the title on screen with the new program's name, and the thumbnail URLs of
            // the new and old programs.
            boolean resTitle = !TextUtils.equals(titleView.getText(), program.getPlayName());
            boolean resCover = !TextUtils.equals(program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL),
                    another.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

            return resTitle || resCover;
        }

        private void setHighlight(boolean isHighlight)
        {
            // The highlight uses text_result; the normal colour comes from the theme attribute
            // skinT3.
            if (isHighlight)
            {
                authorView.setTextColor(RadioUtil.getColor2(R.color.text_result));
            }
            else
            {
                authorView.setTextColor(ThemeUtils.getAttrColor(RadioContext.getInstance().getContext().getApplicationContext(), R.attr.skinT3));
            }
        }

        private void loadCover(AsyncImageView targetView, IProgram data)
        {

            String url = null;
            if (data != null)
            {
                url = data.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
            }

            // A null or empty cover URL falls back to the default cover.
            if (!TextUtils.isEmpty(url))
            {
                targetView.loadImage(url);
            }
            else
            {
                showDefaultCover(targetView);
            }
        }

        private void showDefaultCover(AsyncImageView imageView)
        {
            // Any load in progress is cancelled before the placeholder, rounded by
            // cornerTransform, is set.
            imageView.cancelLoad();
            Drawable drawable = RadioContext.getInstance().getResources()
                    .getDrawable(getPlaceholderRes(imageView.getContext()));
            imageView.setImageDrawable(cornerTransform.transform(drawable));
        }

    }
}
