package com.tencent.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.common.ui.IntentActivity;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.discovery.ui.DiscoveryTabFragment;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.main.MainTabFragment;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.ChooseHobbyFragmentBinding;
import zalrenix.RadioContext;

/**
 * The app's start as Android runs it, from the manifest's Application and launcher activity, each
 * screen given the step a user takes (agree to consent, pick a hobby, wait out a splash) until
 * MainActivity shows. Used by StartApp (prints, screenshot) and StartChainTest (asserts).
 */
public final class StartChain implements AutoCloseable {
    private final PrintStream out;
    /** The chain in use, whose finished top waitUntil closes. */
    private static StartChain running;
    /** The shown activity on top, the shown ones under it (the nearest first) and those of them that are stopped. */
    private ActivityController<? extends Activity> top;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final Set<Activity> stopped = new HashSet<>();
    /** The activity launched last when it finished in onCreate, destroyed at the next launch. */
    private ActivityController<? extends Activity> unshown;

    public StartChain(PrintStream out) {
        this.out = out;
        // A device has an Android id (ad and report requests read it); Robolectric's settings hold none,
        // nor does its Settings.System send the moved android_id to Settings.Secure as a device does.
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "3f9a6c2e1b7d4058");
        Settings.System.putString(settings, Settings.Secure.ANDROID_ID, "3f9a6c2e1b7d4058");
        running = this;
    }

    @Override
    public void close() {
        running = null;
    }

    /** Launches the manifest's launcher activity and follows the started activities to MainActivity. */
    public MainActivity toMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ShadowApplication shadowApp = shadowOf(app);
        for (int step = 0; step < 8 && intent != null; step++) {
            Activity screen = launch(intent);
            out.println("== " + screen.getClass().getSimpleName() + (unshown == null ? "" : " (finished in onCreate)"));
            if (screen instanceof MainActivity) {
                return (MainActivity) screen;
            }
            out.println("   shows: " + texts(screen));
            actAsUser(screen);
            Intent[] latest = new Intent[1];
            // A splash passes by itself while the clock runs here.
            waitUntil(() -> (latest[0] = shadowApp.getNextStartedActivity()) != null, 15);
            for (Intent other = shadowApp.getNextStartedActivity(); other != null; other = shadowApp.getNextStartedActivity()) {
                out.println("   also started: " + other);
            }
            intent = latest[0];
        }
        throw new AssertionError("MainActivity was not reached; last started: " + intent);
    }

    /** Launches the activity the app started last (e.g. by startFragment) as a device would, and shows it. */
    public Activity openStarted() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && Arrays.asList(3, 36, 43, 45, 46).contains(intent.getIntExtra("dialog_type", 0))) {
            // the prompts the app starts at its own time are passed over, as a user closes them: the update
            // (its passive check at the start), the new-user activity dialog (whenever the main screen resumes,
            // until it is opened once), the new-user splash, the leaderboard invitation (5 s after a signed-in
            // main screen shows) and the daily kid-mode hint (whenever a sign-in's status arrives)
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        return launch(intent);
    }

    /** On the login screen the app opened, agrees to the terms and signs in with QQ; true once signed in. */
    public boolean signInWhenAsked() throws Exception {
        return signIn(openStarted());
    }

    /**
     * The screen a login-checked start leads to: when it is the login screen, signs in there and
     * returns the screen the app starts after login; else the screen itself.
     */
    public Activity signedIn(Activity screen) throws Exception {
        if (!(screen instanceof com.tencent.radio.common.ui.AuthActivity)) {
            return screen;
        }
        Intent after = screen.getIntent().getParcelableExtra("key_intent_after_login");
        if (after == null || !signIn(screen)) {
            throw new AssertionError("sign-in did not finish");
        }
        // The login screen reopens MainActivity (and a global popup may start), then the screen that asked for login.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (after.getComponent().equals(next.getComponent())) {
                return launch(next);
            }
        }
        throw new AssertionError("not started after login: " + after);
    }

    private boolean signIn(Activity auth) throws Exception {
        ((CheckBox) auth.findViewById(R.id.auth_agree_privacy_checkbox)).setChecked(true);
        auth.findViewById(R.id.login_qq).performClick();
        return waitUntil(() -> RadioContext.instance().getAccountContext().isLoggedIn(), 20);
    }

    /** Runs the main looper (its clock too) and lets the app's own threads work until done, at most seconds. */
    public static boolean waitUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        for (long end = System.nanoTime() + seconds * 1_000_000_000L; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.nanoTime() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (running != null) {
                running.back();
            }
        }
        return true;
    }

    /** Titles of the main tabs, [] before MainTabFragment is shown. */
    static List<String> tabTitles(MainActivity main) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return tabs instanceof MainTabFragment ? titles(tabs) : new ArrayList<>();
    }

    /** Channel tabs of the discovery tab, [] before it is shown. */
    static List<String> channels(MainActivity main) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        List<Fragment> pages = tabs instanceof MainTabFragment ? tabs.getChildFragmentManager().getFragments() : new ArrayList<>();
        return pages.stream().filter(f -> f instanceof DiscoveryTabFragment).findFirst().map(StartChain::titles).orElse(new ArrayList<>());
    }

    /** Texts of the shown TextViews of the activity's window and of a dialog it shows. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = dialogOf(screen);
        for (View root : Arrays.asList(screen.getWindow().getDecorView(), dialog == null ? null : dialog.getWindow().getDecorView())) {
            for (View v : find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).length() > 0)) {
                texts.add(((TextView) v).getText().toString().replace('\n', ' '));
            }
        }
        return texts;
    }

    /**
     * Opens a nextradio:// link as another app does over the running app: IntentActivity (not the
     * task's root) hands it to the app's dispatcher; returns the screen that dispatch starts.
     */
    public Activity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // started earlier, not by this link
        }
        dispatch(link);
        return openStarted();
    }

    /** Hands a nextradio:// link to IntentActivity over the running app (not the task's root). */
    public static void dispatch(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), IntentActivity.class);
        ActivityController<IntentActivity> handler = Robolectric.buildActivity(IntentActivity.class, view);
        shadowOf(handler.get()).setIsTaskRoot(false);
        handler.setup();
    }

    /**
     * Plays through the system player, as the user's player setting chooses it, each file lasting
     * lengthMs: the default ExoPlayer path measures each buffer through the app's native radio_effect
     * library, which no JVM host loads; Robolectric's MediaPlayer plays instead.
     */
    public static void useSystemPlayer(int lengthMs) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(lengthMs, 0));
        if (!zalrenix.AudioPlayerProxy.getInstance().changeMediaPlayer(com.tencent.component.media.PlayerType.SYSTEM_PLAYER)) {
            throw new AssertionError("the system player was not taken");
        }
        zalrenix.SettingService.setPlayerType(com.tencent.component.media.PlayerType.SYSTEM_PLAYER);
    }

    /** The backend stand-in's data file (src/main/resources/backend/data.json). */
    public static org.json.JSONObject backendData() throws Exception {
        try (java.io.InputStream in = StartChain.class.getClassLoader().getResourceAsStream("backend/data.json")) {
            return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The name of the station's programme on air now, by its schedule in the backend stand-in's data. */
    public static String onAir(String station) throws Exception {
        String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
        org.json.JSONArray stations = backendData().getJSONArray("broadcasts");
        String onAir = null;
        for (int i = 0; i < stations.length(); i++) {
            org.json.JSONArray schedule = stations.getJSONObject(i).getJSONArray("programmes");
            for (int j = 0; j < schedule.length() && station.equals(stations.getJSONObject(i).getString("id")); j++) {
                onAir = schedule.getJSONObject(j).getString("start").compareTo(now) <= 0 ? schedule.getJSONObject(j).getString("name") : onAir;
            }
        }
        return onAir;
    }

    /** Drags the view up by its height with touch events through the window, as a finger does from its bottom edge. */
    public static void dragUp(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() - 1;
        long down = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y - i * view.getHeight() / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - view.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this text (or the nearest clickable view holding it). */
    public static void tap(Activity screen, String text) {
        tapIn(screen.getWindow().getDecorView(), text, () -> texts(screen));
    }

    /** Taps the shown view under root with this text (or the nearest clickable view holding it); shown lists the texts for the failure. */
    private static void tapIn(View root, String text, java.util.function.Supplier<List<String>> shown) {
        List<View> views = find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        if (views.isEmpty()) {
            throw new AssertionError("\"" + text + "\" not shown in " + shown.get());
        }
        View v = views.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last, if it shows now over this activity. */
    private static Dialog dialogOf(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context context = dialog != null && dialog.isShowing() ? dialog.getContext() : null;
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen ? dialog : null;
    }

    private static List<String> titles(Fragment page) {
        List<String> titles = new ArrayList<>();
        List<View> pagers = find(page.getView(), v -> v instanceof ViewPager);
        PagerAdapter adapter = pagers.isEmpty() ? null : ((ViewPager) pagers.get(0)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return titles;
    }

    /** Views under root (none for null) that match, outer before inner. */
    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<View> queue = new ArrayList<>(Arrays.asList(root));
        for (int i = 0; i < queue.size(); i++) {
            View v = queue.get(i);
            if (v != null && match.test(v)) {
                found.add(v);
            }
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) {
                queue.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return found;
    }

    /**
     * Launches the activity as a device does over the one on top: that one is paused, and stopped too
     * unless the new one's window is translucent (it shows through); one that finished as it started
     * the new one (a splash, the login screen) goes, and the one under it stays covered. An activity
     * that finishes in onCreate is not started or shown.
     */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws ClassNotFoundException {
        if (unshown != null) {
            unshown.destroy();
            unshown = null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).create();
        if (started.get().isFinishing()) {
            unshown = started;
        } else {
            if (top != null) {
                top.pause();
            }
            started.start().postCreate(null).resume().visible().topActivityResumed(true);
            TypedArray window = started.get().getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
            boolean translucent = window.getBoolean(0, false);
            window.recycle();
            for (; top != null && top.get().isFinishing(); top = below.poll()) {
                close(top);
            }
            if (top != null) {
                below.push(top);
                if (!translucent && stopped.add(top.get())) {
                    top.stop();
                }
            }
            top = started;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return started.get();
    }

    /**
     * Once the activity on top has finished (closed by the user or by itself), as a device does: it is
     * paused, the one below (past any that finished meanwhile) is started again if it was stopped and
     * resumed, and the finished ones are stopped and destroyed. With none below (a splash, the consent
     * screen, each starting the next) it is left to the next launch.
     */
    private void back() {
        if (top == null || !top.get().isFinishing() || below.isEmpty()) {
            return;
        }
        ActivityController<? extends Activity> finished = top.pause();
        while ((top = below.poll()) != null && top.get().isFinishing()) {
            close(top);
        }
        if (top != null) {
            (stopped.remove(top.get()) ? top.restart() : top).resume().topActivityResumed(true);
        }
        close(finished);
    }

    /** Stops (unless stopped) and destroys a paused activity. */
    private void close(ActivityController<? extends Activity> paused) {
        (stopped.remove(paused.get()) ? paused : paused.stop()).destroy();
    }

    /** Taps the consent dialog's agree button, or on the hobby page a category tile and confirm. */
    private void actAsUser(Activity screen) {
        Dialog dialog = dialogOf(screen);
        List<View> hobbyPage = find(screen.getWindow().getDecorView(),
                v -> DataBindingUtil.getBinding(v) instanceof ChooseHobbyFragmentBinding);
        if (dialog instanceof RadioAlertDialog) {
            Button agree = ((RadioAlertDialog) dialog).getPositiveBtn();
            out.println("-> taps \"" + agree.getText() + "\"");
            agree.performClick();
        } else if (!screen.isFinishing() && !hobbyPage.isEmpty()) {
            // Its views have no ids; in layout order they are ten category tiles, confirm and skip.
            List<View> taps = find(hobbyPage.get(0), View::hasOnClickListeners);
            out.println("-> picks hobby tile " + hobbyTile + " and confirms");
            taps.get(hobbyTile).performClick();
            taps.get(taps.size() - 2).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (at most seconds) until the app starts an activity of this class, passing over the
     * others it starts meanwhile (global dialogs), and launches it as a device would.
     */
    public Activity openStarted(Class<? extends Activity> screen, int seconds) throws Exception {
        Intent intent = started(screen, seconds);
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return launch(intent);
    }

    /**
     * Waits (at most seconds) until the app starts an activity of this class, passing over the
     * others it starts meanwhile; its intent, or null when none was started.
     */
    public static Intent started(Class<? extends Activity> screen, int seconds) throws InterruptedException {
        return started(i -> i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()), seconds);
    }

    /**
     * Waits (at most seconds) until the app starts an activity whose intent matches, passing over the
     * others it starts meanwhile; its intent, or null when none was started.
     */
    public static Intent started(Predicate<Intent> match, int seconds) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = match.test(i) ? i : null;
            }
            return found[0] != null;
        }, seconds);
        return found[0];
    }

    /**
     * Texts shown while a user scrolls each shown list or scroll view from its top to its end: a
     * list lays out only the rows on the screen, and the rows below it show once scrolled to.
     */
    public static List<String> scrolledTexts(Activity screen) {
        List<String> texts = new ArrayList<>(texts(screen));
        for (View v : find(screen.getWindow().getDecorView(), v -> v.isShown() && (v.canScrollVertically(1) || v.canScrollVertically(-1)))) {
            for (int i = 0; i < 100 && v.canScrollVertically(-1); i++) {
                scrollBy(v, -v.getHeight());
            }
            texts.addAll(texts(screen));
            for (int i = 0; i < 100 && v.canScrollVertically(1); i++) {
                scrollBy(v, v.getHeight() / 2);
                texts.addAll(texts(screen));
            }
        }
        return texts;
    }

    /** Scrolls the shown lists and scroll views until a shown TextView holds text; true if one does. */
    public static boolean scrollTo(Activity screen, String text) {
        if (texts(screen).contains(text)) {
            return true;
        }
        for (View v : find(screen.getWindow().getDecorView(), v -> v.isShown() && (v.canScrollVertically(1) || v.canScrollVertically(-1)))) {
            for (int i = 0; i < 100 && v.canScrollVertically(-1); i++) {
                scrollBy(v, -v.getHeight());
            }
            for (int i = 0; i < 100 && !texts(screen).contains(text) && v.canScrollVertically(1); i++) {
                scrollBy(v, v.getHeight() / 2);
            }
            if (texts(screen).contains(text)) {
                return true;
            }
        }
        return texts(screen).contains(text);
    }

    private static void scrollBy(View v, int dy) {
        if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).scrollListBy(dy);
        } else {
            v.scrollBy(0, dy);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int hobbyTile;

    /** Makes toMain pick this hobby tile (layout order: 0 audiobook … 7 children …) instead of the first. */
    public StartChain pickingHobby(int tile) {
        hobbyTile = tile;
        return this;
    }

    /** Texts of the shown TextViews of the popup window shown last (a sheet over an activity), [] when none shows. */
    public static List<String> popupTexts() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> texts = new ArrayList<>();
        for (View v : find(popup != null && popup.isShowing() ? popup.getContentView() : null,
                v -> v instanceof TextView && v.isShown() && ((TextView) v).length() > 0)) {
            texts.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        return texts;
    }

    /** Taps the shown view with this text (or the nearest clickable view holding it) in the popup window shown last. */
    public static void tapInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapIn(popup != null && popup.isShowing() ? popup.getContentView() : null, text, StartChain::popupTexts);
    }

    /**
     * Plays a show as its playshow link does over the running app: the link starts the player screen
     * (other screens started meanwhile are passed over), which is opened; true once the play service plays.
     */
    public static boolean playShow(String showId) throws Exception {
        dispatch("nextradio://a/playshow?showid=" + showId);
        Robolectric.buildActivity(com.tencent.radio.player.ui.NewPlayerActivity.class,
                started(com.tencent.radio.player.ui.NewPlayerActivity.class, 15)).setup();
        return waitUntil(() -> zalrenix.AudioPlayerProxy.getInstance().isPlaying(), 30);
    }
}
