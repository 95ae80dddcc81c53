/*
 * A JCE struct of eight int counters, one string and two nested structs (LevelTask and Action)
 * spread over tags 0 to 10. writeTo always emits the ints and emits tipBars, levelTask and effect
 * only when they are non-null. readFrom walks the same tags in the same ascending order. The
 * static LevelTask and Action instances, shared by every GroupUpInfo, are type templates for
 * decoding tags 9 and 10. Constructors with one to eleven arguments set that many fields in tag
 * order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GroupUpInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    /**
     * The order of these declarations matches the tag order in writeTo and readFrom. Reordering
     * declarations does no harm, but renumbering a tag breaks compatibility with data already
     * encoded.
     */
    public int experience = 0;
    
    public int level = 0;
    
    public int levelBeforeExp = 0;
    
    public int levelAfterExp = 0;
    
    public int todayGetExp = 0;
    
    public int lastLvlTime = 0;
    
    @Nullable
    public String tipBars = "";
    
    public int expLimit = 0;
    
    /**
     * expTodyGet (tag 8) and todayGetExp (tag 4) are separate fields with separate tags, and
     * nothing here copies one into the other.
     */
    public int expTodyGet = 0;
    
    @Nullable
    public LevelTask levelTask = null;
    
    @Nullable
    public Action effect = null;
    
    public GroupUpInfo() {
    }
    
    public GroupUpInfo(int experience) {
        this.experience = experience;
    }
    
    public GroupUpInfo(int experience, int level) {
        this.experience = experience;
        this.level = level;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
    }
    
    /**
     * tipBars is the only string, and passing null here makes writeTo skip tag 6.
     */
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime, String tipBars) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
        this.tipBars = tipBars;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime, String tipBars, int expLimit) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
        this.tipBars = tipBars;
        this.expLimit = expLimit;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime, String tipBars, int expLimit, int expTodyGet) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
        this.tipBars = tipBars;
        this.expLimit = expLimit;
        this.expTodyGet = expTodyGet;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime, String tipBars, int expLimit, int expTodyGet, LevelTask levelTask) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
        this.tipBars = tipBars;
        this.expLimit = expLimit;
        this.expTodyGet = expTodyGet;
        this.levelTask = levelTask;
    }
    
    public GroupUpInfo(int experience, int level, int levelBeforeExp, int levelAfterExp, int todayGetExp,
            int lastLvlTime, String tipBars, int expLimit, int expTodyGet, LevelTask levelTask, Action effect) {
        this.experience = experience;
        this.level = level;
        this.levelBeforeExp = levelBeforeExp;
        this.levelAfterExp = levelAfterExp;
        this.todayGetExp = todayGetExp;
        this.lastLvlTime = lastLvlTime;
        this.tipBars = tipBars;
        this.expLimit = expLimit;
        this.expTodyGet = expTodyGet;
        this.levelTask = levelTask;
        this.effect = effect;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.experience, 0);
        _os.write(this.level, 1);
        _os.write(this.levelBeforeExp, 2);
        _os.write(this.levelAfterExp, 3);
        _os.write(this.todayGetExp, 4);
        _os.write(this.lastLvlTime, 5);
        // Tag 6 is omitted when tipBars is null. The ints around it are written unconditionally,
        // so such an object still writes tags 0 to 5, 7 and 8.
        if (this.tipBars != null) {
            _os.write(this.tipBars, 6);
        }
        _os.write(this.expLimit, 7);
        _os.write(this.expTodyGet, 8);
        // Nested structs are written only when present; with levelTask null the stream jumps from
        // tag 8 to tag 10, or ends there if effect is also null.
        if (this.levelTask != null) {
            _os.write(this.levelTask, 9);
        }
        if (this.effect != null) {
            _os.write(this.effect, 10);
        }
    }
    
    /**
     * Created once when the class loads and reused by every readFrom call on any instance.
     */
    static LevelTask cache_levelTask = new LevelTask();
    
    static Action cache_effect = new Action();
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes its current value as the default, so a field whose tag is missing
        // keeps what it held before readFrom was called.
        this.experience = _is.read(this.experience, 0, false);
        this.level = _is.read(this.level, 1, false);
        this.levelBeforeExp = _is.read(this.levelBeforeExp, 2, false);
        this.levelAfterExp = _is.read(this.levelAfterExp, 3, false);
        this.todayGetExp = _is.read(this.todayGetExp, 4, false);
        this.lastLvlTime = _is.read(this.lastLvlTime, 5, false);
        // A missing tag 6 sets tipBars to null, not back to its empty-string default.
        this.tipBars = _is.readString(6, false);
        this.expLimit = _is.read(this.expLimit, 7, false);
        this.expTodyGet = _is.read(this.expTodyGet, 8, false);
        // cache_levelTask only names the type to decode, and the result is null when tag 9 is
        // absent.
        this.levelTask = (LevelTask) _is.read((JceStruct) cache_levelTask, 9, false);
        this.effect = (Action) _is.read((JceStruct) cache_effect, 10, false);
    }
}
