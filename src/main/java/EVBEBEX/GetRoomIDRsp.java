/*
 * Holds a reply with twenty-one fields, numbered by Jce tags 0 to 20, and converts it to and from
 * the Jce binary format. A caller can build one with a telescoping constructor, which takes a
 * leading run of fields in tag order and leaves the rest at fixed defaults. A caller can also
 * create an empty instance and let readFrom fill it from a JceInputStream. writeTo emits the
 * fields in the same ascending tag order that readFrom consumes, and it leaves out any reference
 * field that is null. The static cache objects are shared templates that readFrom hands to the
 * reader so it knows which struct or list element type to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and mutable, with no getters or setters, so callers read and assign fields
 * directly. Nothing in the class synchronizes access, so an instance shared between threads needs
 * outside coordination.
 */
public final class GetRoomIDRsp extends JceStruct {

    /**
     * Empty instance, typically filled next by readFrom. Strings start as "", commonInfo and both
     * lists start as null, every int starts at 0 and isBrand at false. isDefaultRecord and
     * enableMp4Record are the only fields that start as true.
     */
    public GetRoomIDRsp() {
        commonInfo = null;
        roomID = "";
        fileName = "";
        continueRoomId = "";
        isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
    }

    /**
     * Each constructor first resets all twenty-one fields to the defaults of the no-argument
     * constructor and then overwrites the fields it takes, so the reset of a parameter field is
     * immediately replaced. Arguments are stored as given. A null commonInfo stays null, and
     * writeTo then leaves tag 0 out.
     */
    public GetRoomIDRsp(CommonInfo commonInfo) {
        this.commonInfo = null;
        roomID = "";
        fileName = "";
        continueRoomId = "";
        isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
    }

    /**
     * For new GetRoomIDRsp(info, "r1"), roomID becomes "r1". Tags 2 to 20 keep their defaults, so
     * fileName is "" and isDefaultRecord is true.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID) {
        this.commonInfo = null;
        this.roomID = "";
        fileName = "";
        continueRoomId = "";
        isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
    }

    /**
     * Passing null as fileName stores null rather than "", so writeTo skips tag 2 instead of
     * writing an empty string.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        continueRoomId = "";
        isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
    }

    /**
     * Adds continueRoomId at tag 3. Every field after it, starting with isBrand at tag 4, still
     * takes its default.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
    }

    /**
     * isBrand is primitive, so whatever value is passed here, writeTo always emits it at tag 4.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
    }

    /**
     * Shorter constructors leave isDefaultRecord true. A caller who wants false must use this form
     * or a longer one, or assign the field afterwards.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
    }

    /**
     * enableRight is stored as a plain int with no range check. Any value, negative included, is
     * written unchanged at tag 6.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
    }

    /**
     * Eight-field form ending at upStreamEngine, tag 7. A null here is stored as null and omitted
     * from the encoding.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
    }

    /**
     * serverTimestamp is a 32-bit int copied as passed. No unit conversion or clock lookup happens
     * here; the caller supplies the number.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
    }

    /**
     * Ten-field form. enableHlsMultRate lands at tag 9; anchorIdentity and everything after it
     * keep their defaults.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
    }

    /**
     * Eleven-field form ending at anchorIdentity, tag 10. enableRightItems is still null
     * afterwards, so writeTo omits tag 11.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
    }

    /**
     * The list is assigned by reference, not copied. Later changes to the caller's list show up in
     * this object and in whatever writeTo emits afterwards.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
    }

    /**
     * Thirteen-field form ending at enableMic, tag 12. realNameVerify and later ints stay 0.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
    }

    /**
     * Fourteen-field form ending at realNameVerify, tag 13. enableMp4Record keeps its default of
     * true.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
    }

    /**
     * enableMp4Record at tag 14 defaults to true, like isDefaultRecord. The boolean passed here
     * overrides that default.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
    }

    /**
     * Sixteen-field form ending at videoDefaultDesc, tag 15. A null is stored and later skipped by
     * writeTo.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
    }

    /**
     * Seventeen-field form ending at isNewInterface, tag 16.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc, int isNewInterface) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        this.isNewInterface = 0;
        enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
        this.isNewInterface = isNewInterface;
    }

    /**
     * Eighteen-field form ending at enbalePlayGame, tag 17. starPageItem stays null, so tag 18 is
     * not written.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc, int isNewInterface,
            int enbalePlayGame) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        this.isNewInterface = 0;
        this.enbalePlayGame = 0;
        starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
        this.isNewInterface = isNewInterface;
        this.enbalePlayGame = enbalePlayGame;
    }

    /**
     * starPageItem is kept by reference, like enableRightItems, so this object and the caller
     * share the same list.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc, int isNewInterface,
            int enbalePlayGame, ArrayList<StarPageItem> starPageItem) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        this.isNewInterface = 0;
        this.enbalePlayGame = 0;
        this.starPageItem = null;
        cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
        this.isNewInterface = isNewInterface;
        this.enbalePlayGame = enbalePlayGame;
        this.starPageItem = starPageItem;
    }

    /**
     * Twenty-field form ending at cpuCapability, tag 19. livedescription stays "".
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc, int isNewInterface,
            int enbalePlayGame, ArrayList<StarPageItem> starPageItem, int cpuCapability) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        this.isNewInterface = 0;
        this.enbalePlayGame = 0;
        this.starPageItem = null;
        this.cpuCapability = 0;
        livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
        this.isNewInterface = isNewInterface;
        this.enbalePlayGame = enbalePlayGame;
        this.starPageItem = starPageItem;
        this.cpuCapability = cpuCapability;
    }

    /**
     * Full form. The n-th argument fills tag n minus 1; for example, the seventeenth argument,
     * isNewInterface, goes to tag 16.
     */
    public GetRoomIDRsp(CommonInfo commonInfo, String roomID, String fileName, String continueRoomId,
            boolean isBrand, boolean isDefaultRecord, int enableRight, String upStreamEngine,
            int serverTimestamp, int enableHlsMultRate, int anchorIdentity,
            ArrayList<RoomRightItem> enableRightItems, int enableMic, int realNameVerify,
            boolean enableMp4Record, String videoDefaultDesc, int isNewInterface,
            int enbalePlayGame, ArrayList<StarPageItem> starPageItem, int cpuCapability,
            String livedescription) {
        this.commonInfo = null;
        this.roomID = "";
        this.fileName = "";
        this.continueRoomId = "";
        this.isBrand = false;
        this.isDefaultRecord = true;
        this.enableRight = 0;
        this.upStreamEngine = "";
        this.serverTimestamp = 0;
        this.enableHlsMultRate = 0;
        this.anchorIdentity = 0;
        this.enableRightItems = null;
        this.enableMic = 0;
        this.realNameVerify = 0;
        this.enableMp4Record = true;
        this.videoDefaultDesc = "";
        this.isNewInterface = 0;
        this.enbalePlayGame = 0;
        this.starPageItem = null;
        this.cpuCapability = 0;
        this.livedescription = "";
        this.commonInfo = commonInfo;
        this.roomID = roomID;
        this.fileName = fileName;
        this.continueRoomId = continueRoomId;
        this.isBrand = isBrand;
        this.isDefaultRecord = isDefaultRecord;
        this.enableRight = enableRight;
        this.upStreamEngine = upStreamEngine;
        this.serverTimestamp = serverTimestamp;
        this.enableHlsMultRate = enableHlsMultRate;
        this.anchorIdentity = anchorIdentity;
        this.enableRightItems = enableRightItems;
        this.enableMic = enableMic;
        this.realNameVerify = realNameVerify;
        this.enableMp4Record = enableMp4Record;
        this.videoDefaultDesc = videoDefaultDesc;
        this.isNewInterface = isNewInterface;
        this.enbalePlayGame = enbalePlayGame;
        this.starPageItem = starPageItem;
        this.cpuCapability = cpuCapability;
        this.livedescription = livedescription;
    }

    /**
     * Writes the fields in ascending tag order 0 to 20, matching readFrom. Reference fields are
     * checked for null and skipped; primitives are always written. A default-constructed instance
     * writes tags 1, 2, 3, 7, 15 and 20 as empty strings and every primitive tag, and skips tags
     * 0, 11 and 18.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null struct is left out entirely rather than written as an empty struct, so the reader
        // sees tag 0 as absent.
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (roomID != null) {
            _os.write(roomID, 1);
        }
        if (fileName != null) {
            _os.write(fileName, 2);
        }
        if (continueRoomId != null) {
            _os.write(continueRoomId, 3);
        }
        // Primitives have no null state, so tags 4, 5 and 6 are emitted on every call, even when
        // the value is false or 0.
        _os.write(isBrand, 4);
        _os.write(isDefaultRecord, 5);
        _os.write(enableRight, 6);
        if (upStreamEngine != null) {
            _os.write(upStreamEngine, 7);
        }
        _os.write(serverTimestamp, 8);
        _os.write(enableHlsMultRate, 9);
        _os.write(anchorIdentity, 10);
        // A null list is omitted, while an empty list is still passed to the stream at tag 11, so
        // null and empty stay distinguishable to the writer.
        if (enableRightItems != null) {
            _os.write(enableRightItems, 11);
        }
        _os.write(enableMic, 12);
        _os.write(realNameVerify, 13);
        _os.write(enableMp4Record, 14);
        if (videoDefaultDesc != null) {
            _os.write(videoDefaultDesc, 15);
        }
        _os.write(isNewInterface, 16);
        _os.write(enbalePlayGame, 17);
        // Same null rule as enableRightItems, applied to tag 18.
        if (starPageItem != null) {
            _os.write(starPageItem, 18);
        }
        _os.write(cpuCapability, 19);
        // Tag 20 is the last field. Tag numbers are the wire contract with the other side, so
        // renumbering any of them breaks decoding of existing data.
        if (livedescription != null) {
            _os.write(livedescription, 20);
        }
    }

    /**
     * Reads every tag as optional, so input that lacks some tags still decodes. For primitives,
     * the field's current value is passed as the fallback, so a missing tag keeps what the object
     * already held. For example, on a fresh instance, input without tag 14 leaves enableMp4Record
     * true. Strings, the struct and the lists are replaced by whatever the reader returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // cache_commonInfo only tells the reader which struct type to build; the result comes back
        // as Object and is cast to CommonInfo.
        commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        roomID = _is.readString(1, false);
        fileName = _is.readString(2, false);
        continueRoomId = _is.readString(3, false);
        // Passing isBrand as its own fallback is what keeps the prior value when tag 4 is absent.
        isBrand = _is.read(isBrand, 4, false);
        isDefaultRecord = _is.read(isDefaultRecord, 5, false);
        enableRight = _is.read(enableRight, 6, false);
        upStreamEngine = _is.readString(7, false);
        serverTimestamp = _is.read(serverTimestamp, 8, false);
        enableHlsMultRate = _is.read(enableHlsMultRate, 9, false);
        anchorIdentity = _is.read(anchorIdentity, 10, false);
        // The reader returns Object, so the list needs this unchecked cast. It takes the element
        // type from the single prototype in cache_enableRightItems.
        enableRightItems = (ArrayList<RoomRightItem>) _is.read(cache_enableRightItems, 11, false);
        enableMic = _is.read(enableMic, 12, false);
        realNameVerify = _is.read(realNameVerify, 13, false);
        enableMp4Record = _is.read(enableMp4Record, 14, false);
        videoDefaultDesc = _is.readString(15, false);
        isNewInterface = _is.read(isNewInterface, 16, false);
        enbalePlayGame = _is.read(enbalePlayGame, 17, false);
        // Same pattern as tag 11, with the StarPageItem prototype deciding the element type.
        starPageItem = (ArrayList<StarPageItem>) _is.read(cache_starPageItem, 18, false);
        cpuCapability = _is.read(cpuCapability, 19, false);
        // Final read, tag 20, which mirrors the last write in writeTo.
        livedescription = _is.readString(20, false);
    }

    /**
     * Fixed class version used by Java serialization.
     */
    private static final long serialVersionUID = 0L;

    @Nullable
    public CommonInfo commonInfo;
    /**
     * Tags 1 to 3 are the leading strings, in constructor order.
     */
    @Nullable
    public String roomID;
    @Nullable
    public String fileName;
    @Nullable
    public String continueRoomId;
    /**
     * Tags 4 and 5. Unlike the strings, these booleans are written on every encode.
     */
    public boolean isBrand;
    public boolean isDefaultRecord;
    /**
     * Tag 6, a plain int with no bounds enforced anywhere in this class.
     */
    public int enableRight;
    /**
     * Tag 7, the only string between the int fields at tags 6 and 8.
     */
    @Nullable
    public String upStreamEngine;
    /**
     * Tags 8 to 10 are plain ints that are always encoded.
     */
    public int serverTimestamp;
    public int enableHlsMultRate;
    public int anchorIdentity;
    /**
     * Tag 11. The element type on decode comes from cache_enableRightItems.
     */
    @Nullable
    public ArrayList<RoomRightItem> enableRightItems;
    /**
     * Tags 12 and 13, ints that default to 0.
     */
    public int enableMic;
    public int realNameVerify;
    /**
     * Tag 14, which defaults to true in every constructor unless passed explicitly.
     */
    public boolean enableMp4Record;
    /**
     * Tag 15, a string skipped when null.
     */
    @Nullable
    public String videoDefaultDesc;
    /**
     * Tags 16 and 17. The spelling enbalePlayGame is part of the public field name, so renaming it
     * breaks callers that assign it.
     */
    public int isNewInterface;
    public int enbalePlayGame;
    /**
     * Tag 18. The element type on decode comes from cache_starPageItem.
     */
    @Nullable
    public ArrayList<StarPageItem> starPageItem;
    /**
     * Tag 19, the last primitive field.
     */
    public int cpuCapability;
    /**
     * Tag 20, the highest tag in the struct.
     */
    @Nullable
    public String livedescription;
    /**
     * Static template shared by every instance and passed to the reader only as a type hint.
     * Decoded data is never assigned into it here.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Shared list template. The static block below gives it one RoomRightItem element before any
     * readFrom call.
     */
    static ArrayList<RoomRightItem> cache_enableRightItems = new ArrayList<>();
    /**
     * Starts null and is created and filled in the static block, because it needs an element added
     * after construction.
     */
    static ArrayList<StarPageItem> cache_starPageItem;

    // Prototype elements tell the Jce reader which element type each list holds.
    static {
        // The static block runs once when the class loads. One element per list is enough for the
        // reader, so the element values themselves are never used.
        RoomRightItem item = new RoomRightItem();
        cache_enableRightItems.add(item);
        cache_starPageItem = new ArrayList<>();
        StarPageItem item1 = new StarPageItem();
        cache_starPageItem.add(item1);
    }

}
