/*
 * Gathers many small value types, mostly nested inside static holder classes, that carry data
 * between parts of the program. Each type only stores what its constructor receives, in public
 * fields. The only other behavior is three toString overrides, the static factories of
 * StateFactory.State, and the shared instances InitialStateHolder.initial and
 * RankTab.TAB_SELECTED. Types without fields carry meaning through their class alone. Nothing is
 * copied on construction, so a collection, map, list or bundle passed in stays shared between the
 * sender and every reader, and mutating it later changes what they all see.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.CategoryResource;
import EVBEBEX.Coupon;
import EVBEBEX.DoAddShowRsp;
import EVBEBEX.GetAvailableCouponListRsp;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.SearchSortType;
import EVBEBEX.User;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.IAudioPlayer;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.pay.PayRetainDialogUtil;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import dualsim.common.OrderCheckResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Asks the compiler and tools to suppress every warning for this class and all of its nested
 * types.
 */
@SuppressWarnings("all")
public class RadioEventModels {

    public RadioEventModels() {
    }

    /**
     * Groups one- and two-value payloads. Several share a shape with types in other holders, such
     * as TextData with TextHolder.TextData, yet they are distinct classes and one can't stand in
     * for another.
     */
    public static final class ActionHolder {
        /**
         * Pairs a text with a flag. Both fields are final, so the pair can't change after
         * construction.
         */
        public static final class FlagData {
            public final String text;

            public final boolean flag;

            public FlagData(final String text, final boolean flag) {
                this.text = text;
                this.flag = flag;
            }
        }

        public static final class CollectionData {
            @NonNull
            public final Collection<String> items;

            public CollectionData(@NonNull final Collection<String> items) {
                this.items = items;
            }
        }

        public static final class TextData {
            public final String text;

            public TextData(final String text) {
                this.text = text;
            }
        }

        /**
         * Carries the same single int as RecordData.IntData and IntHolder.Value, but as a distinct
         * type, so receivers tell them apart by class.
         */
        public static final class IntData {
            @NonNull
            public final int value;

            public IntData(final int value) {
                this.value = value;
            }
        }

        public static final class ImageData {
            @Nullable
            public final MidasMpInfo image;

            public ImageData(@Nullable final MidasMpInfo image) {
                this.image = image;
            }
        }

        /**
         * Holds a set of strings together with a name. The set is the caller's own instance, so
         * anything added to it afterwards shows up here too.
         */
        public static final class SetData {
            @NonNull
            public final Set<String> tags;

            @NonNull
            public final String name;

            public SetData(@NonNull final Set<String> tags, @NonNull final String name) {
                this.tags = tags;
                this.name = name;
            }
        }

        public static final class StringData {
            @NonNull
            public final String text;

            public StringData(@NonNull final String text) {
                this.text = text;
            }
        }

        /**
         * The field here is final, while RecordEvents.BoolEvent's can be reassigned.
         */
        public static final class BoolData {
            public final boolean enabled;

            public BoolData(final boolean enabled) {
                this.enabled = enabled;
            }
        }

    }

    /**
     * The fields of these album-related payloads aren't final. Any reader can change them in
     * place, and every other holder of the same object sees the change.
     */
    public static final class AlbumHolder {
        public static final class AlbumStatus {
            public RunningAlbumInfo album;

            public boolean enabled;

            /**
             * Takes the flag first and the album second, the reverse of the field order.
             */
            public AlbumStatus(boolean enabled, RunningAlbumInfo album) {
                this.enabled = enabled;
                this.album = album;
            }
        }

        public static final class CountData {
            public int count;

            public CountData(int count) {
                this.count = count;
            }
        }

        /**
         * Name plus flag, taken by the constructor in that same order.
         */
        public static final class NameFlag {
            public String name;

            public boolean enabled;

            public NameFlag(String name, boolean enabled) {
                this.name = name;
                this.enabled = enabled;
            }
        }

    }

    public static final class AtmosphereHolder {
        /**
         * Same simple name as ActionHolder.FlagData and FlagHolder.FlagData, but its enabled field
         * can be reassigned.
         */
        public static final class FlagData {
            public boolean enabled;

            public FlagData(boolean enabled) {
                this.enabled = enabled;
            }
        }

        public static final class AtmosphereData {
            @Nullable
            public final SoundItem sound;

            @NonNull
            public final AVAtmosphereManager.AtmosphereUseScene scene;

            /**
             * sound may be null, while scene is expected to be non-null; neither is checked at
             * runtime.
             */
            public AtmosphereData(@Nullable final SoundItem sound, @NonNull final AVAtmosphereManager.AtmosphereUseScene scene) {
                this.sound = sound;
                this.scene = scene;
            }
        }

    }

    public static final class BroadcastHolder {
        public static final class BroadcastData {
            public BroadcastInfo broadcast;

            public boolean enabled;

            /**
             * Takes the broadcast first and the flag second.
             */
            public BroadcastData(BroadcastInfo broadcast, boolean enabled) {
                this.broadcast = broadcast;
                this.enabled = enabled;
            }
        }

    }

    /**
     * Data carries a Bundle and Empty carries nothing, so a receiver can tell the two cases apart
     * by type alone.
     */
    public static final class BundleHolder {
        public static final class Data {
            public Bundle bundle;

            /**
             * The Bundle is kept by reference, so later puts into it by the sender are visible
             * through bundle.
             */
            public Data(Bundle bundle) {
                this.bundle = bundle;
            }
        }

        public static final class Empty {
        }

    }

    /**
     * Two alternatives, a Bundle or just a name, each in its own class.
     */
    public static final class BundleOrName {
        public static final class BundleData {
            public Bundle bundle;

            public BundleData(Bundle bundle) {
                this.bundle = bundle;
            }
        }

        public static final class NameData {
            public String name;

            public NameData(String name) {
                this.name = name;
            }
        }

    }

    /**
     * CategoryData pairs an int id with a resource; EmptyCategory carries no data at all.
     */
    public static final class CategoryHolder {
        public static final class CategoryData {
            public CategoryResource category;

            public int id;

            /**
             * Takes the id first and the category second, the reverse of the field order.
             */
            public CategoryData(int id, CategoryResource category) {
                this.id = id;
                this.category = category;
            }
        }

        public static final class EmptyCategory {
        }

    }

    public static final class CouponHolder {
        /**
         * Bundles coupon-related results. Every field is final, but the objects they point to can
         * still change.
         */
        public static final class CouponResult {
            public final Collection<BuyGroup> items;

            public final Coupon coupon;

            public final GetAvailableCouponListRsp couponList;

            @NonNull
            public final Bundle extras;

            /**
             * The argument named bundle is what readers get as extras, stored as given.
             */
            public CouponResult(final Collection<BuyGroup> items, final Coupon coupon, final GetAvailableCouponListRsp couponList, @NonNull final Bundle bundle) {
                this.items = items;
                this.coupon = coupon;
                this.couponList = couponList;
                this.extras = bundle;
            }
        }

    }

    public static final class CountHolder {
        public static final class Count {
            /**
             * A mutable count with the same shape as AlbumHolder.CountData, but a different type.
             */
            public int count;

            public Count(int count) {
                this.count = count;
            }
        }

    }

    /**
     * The Token types here and in EmptyHolder2, EmptyHolder3, EmptyPair, EmptyState and
     * Placeholder3 have no fields, and neither do Marker, NullMarker and Sentinel. None overrides
     * equals, so two instances of the same type are never equal; compare them by class.
     */
    public static final class EmptyHolder {
        public static final class Token {
        }

    }

    public static final class EmptyHolder2 {
        public static final class Token2 {
        }

    }

    public static final class EmptyHolder3 {
        public static final class Token3 {
        }

    }

    public static final class EmptyPair {
        /**
         * First and Second are separate empty types, so only their class distinguishes them.
         */
        public static final class First {
        }

        public static final class Second {
        }

    }

    public static final class EmptyState {
        public static final class Placeholder {
        }

    }

    public static final class FlagHolder {
        /**
         * Final flag. FlagHolder2.FlagData2 is identical except that its flag can be reassigned.
         */
        public static final class FlagData {
            public final boolean enabled;

            public FlagData(final boolean enabled) {
                this.enabled = enabled;
            }
        }

    }

    public static final class FlagHolder2 {
        public static final class FlagData2 {
            public boolean enabled;

            public FlagData2(boolean enabled) {
                this.enabled = enabled;
            }
        }

    }

    public static final class InitialStateHolder {
        /**
         * One object shared by every user of initial. Because enabled isn't final, setting
         * initial.enabled = true changes the starting value for everyone from then on.
         */
        public static final State initial = new State(false);

        public static final class State {
            public boolean enabled;

            public State(boolean enabled) {
                this.enabled = enabled;
            }
        }

    }

    public static final class IntHolder {
        public static final class Value {
            public int value;

            public Value(int value) {
                this.value = value;
            }
        }

    }

    public static final class Marker {
    }

    public static final class NameCountHolder {
        /**
         * Both fields are final. It has the same shape as Comment.CommentCountChangedEvent and
         * RecordEvents.IdCountEvent, but the three types are unrelated.
         */
        public static final class NameCountData {
            public final String name;

            public final int count;

            public NameCountData(final String name, final int count) {
                this.name = name;
                this.count = count;
            }
        }

    }

    public static final class NullMarker {
    }

    public static final class OrderResultHolder {
        public static final class OrderResult {
            /**
             * Holds an OrderCheckResult as given; null isn't rejected.
             */
            public final OrderCheckResult result;

            public OrderResult(final OrderCheckResult result) {
                this.result = result;
            }
        }

    }

    public static final class PlayToggleHolder {
        public static final class PlayToggle {
            public final boolean enabled;

            public PlayToggle(final boolean enabled) {
                this.enabled = enabled;
            }
        }

    }

    public static final class Placeholder3 {
        public static final class Token4 {
        }

    }

    public static final class Range2 {
        /**
         * start and end are mutable and unchecked, so start > end is accepted: Range2(5, 2) stores
         * exactly those two values.
         */
        public int start;

        public int end;

        public Range2(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static final class RecentHolder {
        /**
         * RecentEmpty carries no data, while the other three carry a list, an item or a key.
         */
        public static final class RecentEmpty {
        }

        public static final class RecentList {
            public ArrayList<BizRecentData> items;

            /**
             * The ArrayList is the caller's own instance, not a copy. Changing it while a reader
             * iterates can make that reader's iterator throw ConcurrentModificationException.
             */
            public RecentList(ArrayList<BizRecentData> items) {
                this.items = items;
            }
        }

        public static final class RecentItem {
            public BizRecentData item;

            public RecentItem(BizRecentData item) {
                this.item = item;
            }
        }

        public static final class RecentKey {
            public final String key;

            public RecentKey(final String key) {
                this.key = key;
            }
        }

    }

    /**
     * Final-field payloads: a string, a flag, an int, and a flag paired with a long time.
     */
    public static final class RecordData {
        public static final class StringData {
            public final String value;

            public StringData(final String value) {
                this.value = value;
            }
        }

        public static final class BoolData {
            public final boolean enabled;

            public BoolData(final boolean enabled) {
                this.enabled = enabled;
            }
        }

        public static final class IntData {
            public final int value;

            public IntData(final int value) {
                this.value = value;
            }
        }

        public static final class BoolLongData {
            public final boolean flag;

            public final long time;

            /**
             * time is a long; no unit or range is checked here.
             */
            public BoolLongData(final boolean flag, final long time) {
                this.flag = flag;
                this.time = time;
            }
        }

    }

    public static final class RecordEvents {
        /**
         * Unlike LongPair in the same holder, start and end stay writable after construction.
         */
        public static final class TimeRange {
            public long start;

            public long end;

            public TimeRange(long start, long end) {
                this.start = start;
                this.end = end;
            }
        }

        public static final class BoolEvent {
            public boolean enabled;

            public BoolEvent(boolean enabled) {
                this.enabled = enabled;
            }
        }

        public static final class IntEvent {
            public final int value;

            public IntEvent(final int value) {
                this.value = value;
            }
        }

        /**
         * Same shape as IntEvent; only the class tells a receiver which of the two arrived.
         */
        public static final class IntEvent2 {
            public final int value;

            public IntEvent2(final int value) {
                this.value = value;
            }
        }

        /**
         * Holds a transition between two recorder states plus an int trackState. Both states are
         * expected to be non-null, but nothing checks them.
         */
        public static final class StateChange {
            @NonNull
            public final RadioRecordManager.State oldState;

            @NonNull
            public final RadioRecordManager.State newState;

            public final int trackState;

            public StateChange(@NonNull final RadioRecordManager.State oldState, @NonNull final RadioRecordManager.State newState, final int trackState) {
                this.oldState = oldState;
                this.newState = newState;
                this.trackState = trackState;
            }

            @Override
            public String toString() {
                // Labels its output RecordStateChanged rather than with the class name, giving for
                // example RecordStateChanged{oldState=..., newState=..., trackState=1}.
                return "RecordStateChanged{" +
                        "oldState=" + oldState +
                        ", newState=" + newState +
                        ", trackState=" + trackState +
                        '}';
            }
        }

        public static final class StringEvent {
            public final String value;

            public StringEvent(final String value) {
                this.value = value;
            }
        }

        /**
         * Duplicates StringEvent's shape; the class alone tells the two apart.
         */
        public static final class StringEvent2 {
            public final String value;

            public StringEvent2(final String value) {
                this.value = value;
            }
        }

        public static final class IdEvent {
            public final String id;

            public IdEvent(final String id) {
                this.id = id;
            }
        }

        public static final class IdCountEvent {
            public final String id;

            public final int count;

            public IdCountEvent(final String id, final int count) {
                this.id = id;
                this.count = count;
            }
        }

        public static final class TitlePair {
            public final String first;

            public final String second;

            public TitlePair(final String first, final String second) {
                this.first = first;
                this.second = second;
            }
        }

        /**
         * TitlePair and IdPair each hold two strings; as separate types, one can't be mistaken for
         * the other.
         */
        public static final class IdPair {
            public final String first;

            public final String second;

            public IdPair(final String first, final String second) {
                this.first = first;
                this.second = second;
            }
        }

        /**
         * Adds a position to the id and count that IdCountEvent carries, as a separate type.
         */
        public static final class IdCountPosition {
            public final String id;

            public final int count;

            public final int position;

            public IdCountPosition(final String id, final int count, final int position) {
                this.id = id;
                this.count = count;
                this.position = position;
            }
        }

        public static final class ShowEvent {
            public final String id;

            public final boolean enabled;

            public final DoAddShowRsp show;

            public final int count;

            public final String extra;

            public final int type;

            /**
             * Six arguments in a fixed order. count and type are both ints, and id and extra are
             * both Strings, so swapping either pair still compiles.
             */
            public ShowEvent(final String id, final boolean enabled, final DoAddShowRsp show, final int count, final String extra, final int type) {
                this.id = id;
                this.enabled = enabled;
                this.show = show;
                this.count = count;
                this.extra = extra;
                this.type = type;
            }
        }

        /**
         * Unlike TimeRange, start and end are final.
         */
        public static final class LongPair {
            public final long start;

            public final long end;

            public LongPair(final long start, final long end) {
                this.start = start;
                this.end = end;
            }
        }

        /**
         * Shares its simple name with the field-less EventHolder.AlbumEvent; imports or qualified
         * names decide which one code refers to.
         */
        public static final class AlbumEvent {
            public final String id;

            public final Album album;

            /**
             * album may be null. id carries no annotation and isn't checked either.
             */
            public AlbumEvent(final String id, @Nullable final Album album) {
                this.id = id;
                this.album = album;
            }
        }

        public static final class InfoEvent {
            public final String id;

            public final String title;

            public final boolean flag;

            public final int count;

            public final String extra;

            public final String extra2;

            /**
             * id, title, extra and extra2 are all Strings, so passing them in the wrong order
             * still compiles.
             */
            public InfoEvent(final String id, final String title, final boolean flag, final int count, final String extra, final String extra2) {
                this.id = id;
                this.title = title;
                this.flag = flag;
                this.count = count;
                this.extra = extra;
                this.extra2 = extra2;
            }
        }

    }

    public static final class Sentinel {
    }

    public static final class SizeHolder {
        public static final class Size2 {
            public final int width;

            public final int height;

            /**
             * Width and height are stored unchecked, so zero or negative values pass through.
             */
            public Size2(int width, int height) {
                this.width = width;
                this.height = height;
            }
        }

    }

    public static final class SortHolder {
        public static final class SortData {
            public int position;

            public final ArrayList<SearchSortType> sortTypes;

            /**
             * sortTypes can't be reassigned, but the list it points to can change. position is
             * freely writable and isn't checked against the list's size.
             */
            public SortData(final ArrayList<SearchSortType> sortTypes, int position) {
                this.sortTypes = sortTypes;
                this.position = position;
            }
        }

    }

    /**
     * ShowSource, PlaySource and RetainSource each wrap one SOURCE value; the wrapping class, not
     * the value, tells a receiver which case it is.
     */
    public static final class SourceHolder {
        public static final class ShowSource {
            public final PayRetainDialogUtil.SOURCE source;

            public ShowSource(final PayRetainDialogUtil.SOURCE source) {
                this.source = source;
            }
        }

        public static final class PlaySource {
            public final PayRetainDialogUtil.SOURCE source;

            public PlaySource(final PayRetainDialogUtil.SOURCE source) {
                this.source = source;
            }
        }

        public static final class RetainSource {
            public final PayRetainDialogUtil.SOURCE source;

            public RetainSource(final PayRetainDialogUtil.SOURCE source) {
                this.source = source;
            }
        }

    }

    public static final class SpeedHolder {
        public static final class EnabledEvent {
            public final boolean enabled;

            public EnabledEvent(final boolean enabled) {
                this.enabled = enabled;
            }
        }

        public static final class ProgramEvent {
            public final boolean enabled;

            @Nullable
            public final ProgramNavigator<IProgram> program;

            /**
             * Like EnabledEvent, with an added ProgramNavigator that may be null.
             */
            public ProgramEvent(final boolean enabled, @Nullable final ProgramNavigator<IProgram> program) {
                this.enabled = enabled;
                this.program = program;
            }
        }

        public static final class SpeedChanged {
            public final boolean enabled;

            @NonNull
            public final float speed;

            /**
             * speed is a primitive float and any value is accepted, including zero or a negative
             * one.
             */
            public SpeedChanged(final boolean enabled, final float speed) {
                this.enabled = enabled;
                this.speed = speed;
            }

            @Override
            public String toString() {
                // The labels differ from the field names, for example
                // AudioSpeedChanged{audioSpeedEnabled=true, audioSpeed=1.5}.
                return "AudioSpeedChanged{" +
                        "audioSpeedEnabled=" + enabled +
                        ", audioSpeed=" + speed +
                        '}';
            }
        }

        public static final class EffectChanged {
            public final boolean enabled;

            @NonNull
            public final IAudioPlayer.AudioEffect effect;

            /**
             * effect is expected to be non-null. If it is null anyway, toString's concatenation
             * prints null rather than throwing.
             */
            public EffectChanged(final boolean enabled, @NonNull final IAudioPlayer.AudioEffect effect) {
                this.enabled = enabled;
                this.effect = effect;
            }

            @Override
            public String toString() {
                return "AudioEffectChanged{" +
                        "audioEffectEnabled=" + enabled +
                        ", audioEffect=" + effect +
                        '}';
            }
        }

    }

    public static final class StateFactory {
        public static final class State {
            public final int code;

            /**
             * Private. The three factories below are its only callers, giving codes 0, 1 and 2.
             */
            private State(final int code) {
                this.code = code;
            }

            /**
             * Each call builds a new object and equals isn't overridden, so State.zero() ==
             * State.zero() is false; compare code values instead.
             */
            public static State zero() {
                return new State(0);
            }

            public static State one() {
                return new State(1);
            }

            public static State two() {
                return new State(2);
            }
        }

    }

    public static final class StringFlagHolder {
        public static final class Flag {
            public boolean enabled;

            public String text;

            /**
             * Takes the text first and the flag second.
             */
            public Flag(String text, boolean enabled) {
                this.text = text;
                this.enabled = enabled;
            }
        }

    }

    public static final class StringHolder {
        public static final class Text {
            public String text;

            public Text(String text) {
                this.text = text;
            }
        }

    }

    public static final class StringIntHolder {
        public static final class Pair2 {
            public String text;

            public int count;

            public Pair2(String text, int count) {
                this.text = text;
                this.count = count;
            }
        }

    }

    public static final class TextHolder {
        public static final class TextData {
            public final String text;

            public TextData(final String text) {
                this.text = text;
            }
        }

    }

    public static final class TitleAuthorHolder {
        public static final class MapData {
            public String name;

            public Map<Integer, String> map;

            /**
             * The map is kept by reference and not copied, so later changes by the caller show
             * through.
             */
            public MapData(String name, Map<Integer, String> map) {
                this.name = name;
                this.map = map;
            }
        }

        /**
         * NamePair's fields can be reassigned; Triple's can't.
         */
        public static final class NamePair {
            public String first;

            public String second;

            public NamePair(String first, String second) {
                this.first = first;
                this.second = second;
            }
        }

        public static final class Triple {
            public final String first;

            public final String second;

            public final String third;

            public Triple(final String first, final String second, final String third) {
                this.first = first;
                this.second = second;
                this.third = third;
            }
        }

    }

    public static final class TitleHolder {
        public static final class TitleData {
            public final String title;

            public TitleData(String title) {
                this.title = title;
            }
        }

    }

    public static final class UserHolder {
        /**
         * Shares its simple name with BundleHolder.Data; qualify it with the holder to tell them
         * apart.
         */
        public static final class Data {
            public User user;

            public Data(User user) {
                this.user = user;
            }
        }

    }

    /**
     * The auth page was left without logging in, by the anonymous entry or by back.
     */
    public static final class AuthEvent {
        /**
         * Shares its simple name with RecordEvents.ShowEvent but carries no data.
         */
        public static final class ShowEvent {
        }

    }

    public static final class CollectHolder {
        /**
         * Has no fields; its type is the whole message.
         */
        public static final class CollectChanged {
        }

    }

    public static final class Comment {
        public static final class CommentCountChangedEvent {
            public final String showId;

            public final int count;

            /**
             * Pairs a show id with a count; the count isn't range-checked.
             */
            public CommentCountChangedEvent(String showId, int count) {
                this.showId = showId;
                this.count = count;
            }
        }

    }

    public static final class CommentEvent {
        public static final class LikeStateChanged {
            public final String commentId;

            public final boolean liked;

            /**
             * Pairs a comment id with a liked flag, both final.
             */
            public LikeStateChanged(String commentId, boolean liked) {
                this.commentId = commentId;
                this.liked = liked;
            }
        }

    }

    public static final class EventHolder {
        /**
         * The new-user activity timer ran out.
         */
        public static final class AlbumEvent {
        }

    }

    public static final class KidMode {
        public static final class KidModeStatusEvent {
            public final int status;

            /**
             * Any int is accepted as status; no set of valid values is enforced here.
             */
            public KidModeStatusEvent(int status) {
                this.status = status;
            }
        }

    }

    public static final class LimitFree {
        /**
         * Has no fields and doesn't override equals, so each instance is distinct; match on its
         * class.
         */
        public static final class CountDownFinished {
        }

    }

    public static final class RankTab {
        /**
         * One shared instance: the event carries no state.
         */
        public static final RankTab TAB_SELECTED = new RankTab();

        /**
         * Private, and only TAB_SELECTED's initializer calls it, so == against TAB_SELECTED
         * identifies the event.
         */
        private RankTab() {
        }
    }

    /**
     * UpdateEvent here and Setting.RedPointChanged below have no fields; receivers can only test
     * their class.
     */
    public static final class RunningResultEvents {
        public static final class UpdateEvent {
        }

    }

    public static final class Setting {
        public static final class RedPointChanged {
        }

    }

    public static final class ShowToggleHolder {
        public static final class ShowToggle {
            /**
             * The channel id the toggle is for.
             */
            public final String enabled;

            /**
             * The channelId argument is stored in the String field named enabled, so readers get
             * the id through enabled.
             */
            public ShowToggle(String channelId) {
                this.enabled = channelId;
            }
        }

    }

    public static final class WebViewEvent {
        public static final class BroadcastEvent {
            @NonNull
            public final Bundle args;

            /**
             * The Bundle is kept as given; the constructor neither checks it for null nor copies
             * it.
             */
            public BroadcastEvent(@NonNull Bundle args) {
                this.args = args;
            }
        }

    }
}
