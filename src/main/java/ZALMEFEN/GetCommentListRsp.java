/*
 * Holds one reply message of twenty-one tagged values and converts it to and from the JCE tagged
 * binary format. The values are comment and highlight lists, user and reward lists, running
 * counters, timing values, nested state objects, raw bytes and two keyed maps. writeTo emits each
 * value under a fixed tag from 0 to 20 in rising order, and readFrom pulls the same tags back in
 * the same order, so the two methods must stay in step tag for tag. readFrom relies on the static
 * cache_ objects, built once when the class loads and shared by every instance, to tell the stream
 * which concrete types to build for structs, lists, arrays and maps. The constructors only fill
 * fields; the usual receive path is the no-argument constructor followed by readFrom.
 */
package ZALMEFEN;

import EVBEBEX.CommonInfo;
import EVBEBEX.SpecialMsg;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tags come from the numbers used in writeTo and readFrom, not from the order of fields in the
 * class, so a new field needs an unused tag added at the matching place in both methods, keeping
 * tags in rising order.
 */
public final class GetCommentListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Type template for tag 0; readFrom passes this object to the stream instead of the current
    * field, and the field receives whatever the stream returns.
    */
   static CommonInfo cache_commonInfo = new CommonInfo();
   /**
    * Initialised at its declaration, not in the static block; Java runs static initialisers and
    * static blocks in source order, so this list already exists when the block adds its sample
    * element.
    */
   static ArrayList<SpecialMsg> cache_vctCommentList = new ArrayList<>();
   /**
    * These templates start null and are created in the static block, which runs before any
    * instance can call readFrom.
    */
   static ArrayList<UserInfo> cache_vctUserList;
   static AppStateInfo cache_stAppStateInfo;
   static ArrayList<RewardUserInfo> cache_vctRewardList;
   static ArrayList<SpecialMsg> cache_vctHrlList;
   static RecomInfo cache_stuRecomInfo;
   static ArrayList<Integer> cache_vctHighlightTime;
   static ConnectMicInfo cache_stMicInfo;
   static byte[] cache_gameData;
   static Map<Integer, String> cache_mapConfigData;
   static Map<Integer, ItemData> cache_mapItemData;
   /**
    * Null means writeTo leaves tag 0 out entirely; after readFrom it holds what the stream
    * returned for tag 0.
    */
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public ArrayList<SpecialMsg> vctCommentList = null;
   /**
    * Primitive counters have no null state, so writeTo always emits them, zero included, and
    * readFrom keeps the current value when tags 2, 3 or 4 are absent.
    */
   public long likeTotalCnt = 0L;
   public long userTotalCnt = 0L;
   public long praiseTotalCnt = 0L;
   @Nullable
   public ArrayList<UserInfo> vctUserList = null;
   /**
    * Tags 6 to 9 are plain numbers written unconditionally.
    */
   public int nextRequestTime = 0;
   public long olineCnt = 0L;
   public int intervalTime = 0;
   /**
    * An int, not a boolean, so readFrom keeps whatever integer arrives under tag 9 without
    * narrowing it to 0 or 1.
    */
   public int isNoUpdateUserList = 0;
   @Nullable
   public AppStateInfo stAppStateInfo = null;
   @Nullable
   public ArrayList<RewardUserInfo> vctRewardList = null;
   @Nullable
   public ArrayList<SpecialMsg> vctHrlList = null;
   @Nullable
   public RecomInfo stuRecomInfo = null;
   /**
    * List of ints under tag 14; its element type comes from the Integer sample placed in the
    * template.
    */
   @Nullable
   public ArrayList<Integer> vctHighlightTime = null;
   @Nullable
   public ConnectMicInfo stMicInfo = null;
   /**
    * Raw bytes under tag 16; the one-byte template only selects byte-array decoding, so the length
    * read from the stream decides the result length.
    */
   @Nullable
   public byte[] gameData = null;
   @Nullable
   public Map<Integer, String> mapConfigData = null;
   /**
    * Tags 18 and 19 follow the maps in tag order even though they are primitives; both are always
    * written, even when zero.
    */
   public long serverTimestamp = 0L;
   public long profitCnt = 0L;
   @Nullable
   public Map<Integer, ItemData> mapItemData = null;

   static {
      // Each list template gets one element and each map one entry because the stream inspects
      // that sample to learn element, key and value types; an empty template would give the
      // decoder no type to build.
      cache_vctCommentList.add(new SpecialMsg());
      cache_vctUserList = new ArrayList<>();
      cache_vctUserList.add(new UserInfo());
      // Struct templates need no sample content; only their class matters to the decoder.
      cache_stAppStateInfo = new AppStateInfo();
      cache_vctRewardList = new ArrayList<>();
      cache_vctRewardList.add(new RewardUserInfo());
      cache_vctHrlList = new ArrayList<>();
      cache_vctHrlList.add(new SpecialMsg());
      cache_stuRecomInfo = new RecomInfo();
      cache_vctHighlightTime = new ArrayList<>();
      // The Integer here marks tag 14 as a list of ints; its value is never read back as data.
      cache_vctHighlightTime.add(0);
      cache_stMicInfo = new ConnectMicInfo();
      // A one-byte array marks tag 16 as raw bytes rather than a list of numbers.
      cache_gameData = new byte[1];
      cache_gameData[0] = 0;
      cache_mapConfigData = new HashMap<>();
      // This single entry only fixes the map's types as Integer keys and String values.
      cache_mapConfigData.put(0, "");
      cache_mapItemData = new HashMap<>();
      // Fixes tag 20 as a map from Integer to ItemData.
      cache_mapItemData.put(0, new ItemData());
   }

   /**
    * Leaves every object field null and every number zero; this is the form readFrom is normally
    * called on.
    */
   public GetCommentListRsp() {
   }

   /**
    * Each constructor from here on takes one more field in tag order and assigns arguments by
    * reference, so a list, map or array passed in is shared with the caller, not copied; fields
    * not passed stay null or zero.
    */
   public GetCommentListRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
   }

   /**
    * Stops before tag 10, so stAppStateInfo and all later object fields stay null and are omitted
    * by writeTo, while serverTimestamp and profitCnt are still written as zero.
    */
   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
   }

   /**
    * gameData keeps the caller's array, so writeTo sends whatever bytes it holds when writeTo
    * runs, not when the object was built.
    */
   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo, byte[] gameData) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
      this.gameData = gameData;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo, byte[] gameData, Map<Integer, String> mapConfigData) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
      this.gameData = gameData;
      this.mapConfigData = mapConfigData;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo, byte[] gameData, Map<Integer, String> mapConfigData, long serverTimestamp) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
      this.gameData = gameData;
      this.mapConfigData = mapConfigData;
      this.serverTimestamp = serverTimestamp;
   }

   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo, byte[] gameData, Map<Integer, String> mapConfigData, long serverTimestamp, long profitCnt) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
      this.gameData = gameData;
      this.mapConfigData = mapConfigData;
      this.serverTimestamp = serverTimestamp;
      this.profitCnt = profitCnt;
   }

   /**
    * The full form sets all twenty-one fields, one per tag from 0 to 20.
    */
   public GetCommentListRsp(CommonInfo commonInfo, ArrayList<SpecialMsg> vctCommentList, long likeTotalCnt, long userTotalCnt, long praiseTotalCnt, ArrayList<UserInfo> vctUserList, int nextRequestTime, long olineCnt, int intervalTime, int isNoUpdateUserList, AppStateInfo stAppStateInfo, ArrayList<RewardUserInfo> vctRewardList, ArrayList<SpecialMsg> vctHrlList, RecomInfo stuRecomInfo, ArrayList<Integer> vctHighlightTime, ConnectMicInfo stMicInfo, byte[] gameData, Map<Integer, String> mapConfigData, long serverTimestamp, long profitCnt, Map<Integer, ItemData> mapItemData) {
      this.commonInfo = commonInfo;
      this.vctCommentList = vctCommentList;
      this.likeTotalCnt = likeTotalCnt;
      this.userTotalCnt = userTotalCnt;
      this.praiseTotalCnt = praiseTotalCnt;
      this.vctUserList = vctUserList;
      this.nextRequestTime = nextRequestTime;
      this.olineCnt = olineCnt;
      this.intervalTime = intervalTime;
      this.isNoUpdateUserList = isNoUpdateUserList;
      this.stAppStateInfo = stAppStateInfo;
      this.vctRewardList = vctRewardList;
      this.vctHrlList = vctHrlList;
      this.stuRecomInfo = stuRecomInfo;
      this.vctHighlightTime = vctHighlightTime;
      this.stMicInfo = stMicInfo;
      this.gameData = gameData;
      this.mapConfigData = mapConfigData;
      this.serverTimestamp = serverTimestamp;
      this.profitCnt = profitCnt;
      this.mapItemData = mapItemData;
   }

   /**
    * Tags go out in rising order because the reader walks forward through the buffer looking for
    * each tag, and a tag written out of order can be skipped past and lost. For example, a
    * three-argument object with non-null arguments and likeTotalCnt 5 writes tags 0 and 1, then 5
    * under tag 2. It writes zero under tags 3, 4, 6 to 9, 18 and 19. It writes nothing for tags 5,
    * 10 to 17 and 20.
    */
   @Override
   public void writeTo(JceOutputStream stream) {
      // Objects, lists, arrays and maps are written only when non-null, so a null field is simply
      // absent from the output and the reader treats that tag as missing.
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.vctCommentList != null) {
         stream.write(this.vctCommentList, 1);
      }

      // These longs are written even when zero, so a receiver cannot tell an explicit zero from an
      // unset value.
      stream.write(this.likeTotalCnt, 2);
      stream.write(this.userTotalCnt, 3);
      stream.write(this.praiseTotalCnt, 4);
      if (this.vctUserList != null) {
         stream.write(this.vctUserList, 5);
      }

      stream.write(this.nextRequestTime, 6);
      stream.write(this.olineCnt, 7);
      stream.write(this.intervalTime, 8);
      // Written as an int under tag 9 whatever its value.
      stream.write(this.isNoUpdateUserList, 9);
      if (this.stAppStateInfo != null) {
         stream.write(this.stAppStateInfo, 10);
      }

      if (this.vctRewardList != null) {
         stream.write(this.vctRewardList, 11);
      }

      if (this.vctHrlList != null) {
         stream.write(this.vctHrlList, 12);
      }

      if (this.stuRecomInfo != null) {
         stream.write(this.stuRecomInfo, 13);
      }

      if (this.vctHighlightTime != null) {
         stream.write(this.vctHighlightTime, 14);
      }

      if (this.stMicInfo != null) {
         stream.write(this.stMicInfo, 15);
      }

      // The whole byte array is written as one field under tag 16.
      if (this.gameData != null) {
         stream.write(this.gameData, 16);
      }

      if (this.mapConfigData != null) {
         stream.write(this.mapConfigData, 17);
      }

      // Always written, so even a zero timestamp reaches the receiver under tag 18.
      stream.write(this.serverTimestamp, 18);
      stream.write(this.profitCnt, 19);
      if (this.mapItemData != null) {
         stream.write(this.mapItemData, 20);
      }

   }

   /**
    * Reads tags 0 to 20 in the same rising order as writeTo, each marked not required, so a buffer
    * from a writer without the newer tags still decodes. Example: decoding the output described
    * above into a fresh object gives likeTotalCnt 5, the other counters zero, and the fields for
    * unsent tags set from whatever the stream returns for a missing tag.
    */
   @Override
   public void readFrom(JceInputStream stream) {
      // Object-typed tags pass the shared template, not the current field, so any previous value
      // of the field plays no part and is replaced by the stream's result.
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The raw ArrayList cast is unchecked; the elements come back as SpecialMsg only because the
      // template's sample is a SpecialMsg.
      this.vctCommentList = (ArrayList)stream.read(cache_vctCommentList, 1, false);
      // Primitives pass their current value as the default, so a missing tag 2 leaves likeTotalCnt
      // unchanged; on a reused object a count from an earlier decode survives.
      this.likeTotalCnt = stream.read(this.likeTotalCnt, 2, false);
      this.userTotalCnt = stream.read(this.userTotalCnt, 3, false);
      this.praiseTotalCnt = stream.read(this.praiseTotalCnt, 4, false);
      // Elements decode as UserInfo after the sample in cache_vctUserList.
      this.vctUserList = (ArrayList)stream.read(cache_vctUserList, 5, false);
      this.nextRequestTime = stream.read(this.nextRequestTime, 6, false);
      this.olineCnt = stream.read(this.olineCnt, 7, false);
      this.intervalTime = stream.read(this.intervalTime, 8, false);
      // Keeps the prior isNoUpdateUserList when tag 9 is absent, like the other primitives.
      this.isNoUpdateUserList = stream.read(this.isNoUpdateUserList, 9, false);
      this.stAppStateInfo = (AppStateInfo)stream.read(cache_stAppStateInfo, 10, false);
      // Elements decode as RewardUserInfo after the template's single sample.
      this.vctRewardList = (ArrayList)stream.read(cache_vctRewardList, 11, false);
      // Tag 12 shares the SpecialMsg element type with tag 1 but has its own template list.
      this.vctHrlList = (ArrayList)stream.read(cache_vctHrlList, 12, false);
      this.stuRecomInfo = (RecomInfo)stream.read(cache_stuRecomInfo, 13, false);
      // Decodes to a list of Integer because the template's sample is an Integer.
      this.vctHighlightTime = (ArrayList)stream.read(cache_vctHighlightTime, 14, false);
      this.stMicInfo = (ConnectMicInfo)stream.read(cache_stMicInfo, 15, false);
      // Tag 16 must carry raw bytes for this read to match the byte-array template.
      this.gameData = (byte[])stream.read(cache_gameData, 16, false);
      // Keys and values take their types from the template's single Integer-to-String entry.
      this.mapConfigData = (Map)stream.read(cache_mapConfigData, 17, false);
      // Tags 18 and 19 keep their current values when absent, as with the earlier counters.
      this.serverTimestamp = stream.read(this.serverTimestamp, 18, false);
      this.profitCnt = stream.read(this.profitCnt, 19, false);
      // Last tag read; a new field would take tag 21 and be read after this line, matching a write
      // placed after tag 20 in writeTo.
      this.mapItemData = (Map)stream.read(cache_mapItemData, 20, false);
   }
}
