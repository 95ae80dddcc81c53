/*
 * Holds fixed lookup tables from category names to tab ids, from tab ids to channel ids, and from
 * channel ids to icons. It also keeps the user's chosen hobby tab ids. The tables are built once
 * when the class loads. Hobbies are stored in device preferences as one "&"-joined string and
 * parsed back with empty pieces and duplicates removed. A singleton keeps the current selection in
 * memory between setHobbies and reportHobbies.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ChannelTabHelper {
    /**
     * The singleton's only state: filled by setHobbies and cleared after a report is sent.
     */
    private ArrayList<String> selectedHobbies = new ArrayList<>(10);
    /**
     * Creates the instance on first get; the argument is not used.
     */
    private static final LazySingleton<ChannelTabHelper, ObjectUtils.Null> instanceCache = new LazySingleton<ChannelTabHelper, ObjectUtils.Null>() {
        @Override
        protected ChannelTabHelper create(ObjectUtils.Null arg) {
            return new ChannelTabHelper();
        }
    };

    @NonNull
    public static final ChannelTabHelper getInstance() {
        return instanceCache.get(ObjectUtils.NULL);
    }

    public static final Map<String, String> categoryToTabId;
    static {
        Map<String, String> map = new HashMap<>(16);
        // Keys are resource strings read at class load, so lookups must use the same resource
        // text.
        map.put(ResourceUtils.getString3(R.string.category_entertainment), "1");
        map.put(ResourceUtils.getString3(R.string.category_cross_talk), "4");
        map.put(ResourceUtils.getString3(R.string.category_news), "5");
        map.put(ResourceUtils.getString3(R.string.category_historical_humanities), "18");
        map.put(ResourceUtils.getString3(R.string.category_emotional_fm), "39104");
        map.put(ResourceUtils.getString3(R.string.category_music_fm), "39110");
        map.put(ResourceUtils.getString3(R.string.category_knowledge), "39126");
        map.put(ResourceUtils.getString3(R.string.category_children_area), "39120");
        map.put(ResourceUtils.getString3(R.string.category_funny_paragraph), "39087");
        map.put(ResourceUtils.getString3(R.string.category_audiobook), "39092");
        categoryToTabId = Collections.unmodifiableMap(map);
    }
    //分类tab的id映射到真实channelid
    public static final Map<String, String> tabIdToChannelId;
    static {
        Map<String, String> map = new HashMap<>(16);
        // Some tabs share a channel: "1" and "39087" map to "50000", and "18" and "39126" map to
        // "50002".
        map.put("1", "50000");
        map.put("4", "4");
        map.put("5", "50001");
        map.put("18", "50002");
        map.put("39104", "39104");
        map.put("39110","39110");
        map.put("39126", "50002");
        map.put("39120", "39120");
        map.put("39087", "50000");
        map.put("39092", "50003");
        tabIdToChannelId = Collections.unmodifiableMap(map);
    }

    public static final Map<String, Integer> tabIdToIconRes;
    static {
        Map<String, Integer> map = new HashMap<>(16);
        // Keyed by channel ids, the values of tabIdToChannelId, not by tab ids; each of those
        // values has an entry here.
        map.put("50000", R.drawable.ic_smallstar);       //娱乐
        map.put("4", R.drawable.ic_smallcrosstalk);      //相声
        map.put("50001", R.drawable.ic_smallnews);       //新闻
        map.put("50002", R.drawable.ic_smallknowledge);  //历史人文
        map.put("39104", R.drawable.ic_smallmood);       //情感fm
        map.put("39110", R.drawable.ic_smallmusic);      //音乐fm
        map.put("39120", R.drawable.ic_smallchild);      //童言区
        map.put("50003", R.drawable.ic_smallbook); //声音书
        tabIdToIconRes = Collections.unmodifiableMap(map);
    }

    /**
     * 把用户选择的喜好以 & 拼接后存到 device preference
     */
    public static void saveHobbies(@NonNull ArrayList<String> saveHobbies) {
        StringBuilder builder = new StringBuilder();
        for (String hobbyTabId : saveHobbies) {
            // Each id is followed by "&", so ["1", "5"] is stored as "1&5&"; loadHobbies tolerates
            // the trailing separator.
            builder.append(hobbyTabId).append("&");
        }
        saveHobbyString(builder.toString());
    }

    private static void saveHobbyString(@NonNull String saveHobby) {
        Logger3.info("ChangeTabHelper", "写入：" + saveHobby);
        RadioContext rc = RadioContext.getInstance();
        SharedPreferences prefs = rc.getPreferenceManager().getDevicePreferences();
        // commit() writes synchronously and replaces any earlier value under this key.
        prefs.edit().putString("ChooseHobbyuser_choose_hobby_to_tabid", saveHobby).commit();
    }

    /**
     * 返回用户之前保存的tabid（去掉空值和重复值）
     */
    @NonNull
    public static ArrayList<String> loadHobbies() {
        ArrayList<String> cacheHobbies = new ArrayList<>();
        String hobbies = RadioContext.getInstance().getPreferenceManager().getDevicePreferences().getString("ChooseHobbyuser_choose_hobby_to_tabid", null);
        if (TextUtils.isEmpty(hobbies)) {
            return cacheHobbies;
        }

        // For "1&5&1&", split gives ["1", "5", "1"] because trailing empty strings are dropped.
        // The loop below skips inner empty pieces such as those in "1&&5" and removes duplicates,
        // returning ["1", "5"] in first-seen order.
        String[] cacheTabId = hobbies.split("&");
        for (int i = 0; i < cacheTabId.length; i++) {
            if (TextUtils.isEmpty(cacheTabId[i])) {
                continue;
            }
            if (!cacheHobbies.contains(cacheTabId[i])) {
                cacheHobbies.add(cacheTabId[i]);
            }
        }
        Logger3.info("ChangeTabHelper", "读取的数据:" + cacheHobbies.toString());
        return cacheHobbies;
    }

    public void setHobbies(ArrayList<String> hobbies) {
        // A null or empty list is ignored, so the previous selection stays.
        if (ResourceUtils.isCollectionEmpty(hobbies)) {
            return;
        }
        selectedHobbies.clear();
        selectedHobbies.addAll(hobbies);
        Logger3.info("ChangeTabHelper", "用户选择的喜好:" + selectedHobbies.toString());
    }

    //上报用户选择的喜好，上报成功提交后清空
    public void reportHobbies() {
        if (ResourceUtils.isCollectionEmpty(selectedHobbies)) {
            return;
        }

        // A snapshot is reported so that the later clear does not affect the data being sent.
        ArrayList<String> preReportData = new ArrayList<>(selectedHobbies);
        RecommendPageService service = getHobbyService();
        if (service != null) {
            Logger3.info("ChangeTabHelper", "上报的喜好" + preReportData.toString());
            // The selection is cleared right after this call returns, not on a confirmed reply. If
            // the service is null, the selection is kept for a later attempt.
            service.reportCategory(null, preReportData, null);
            //打点
            for (String hobby : preReportData) {
                // One report record is built per hobby, tagged with the hobby's tab id.
                DoReportV2Record record = ReportRecordFactory2.buildRecord("813", "2");
                ReportFieldUtil.putItemType(record, "13", hobby);
                BizReportManager.getInstance().reportV2(record);
            }
            selectedHobbies.clear();
        }
    }

    public RecommendPageService getHobbyService() {
        return RadioContext.getInstance().getService(RecommendPageService.class);
    }
}
