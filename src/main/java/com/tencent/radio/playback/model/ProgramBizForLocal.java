/*
 * Wraps a program for storage in a table under a unique key made of the program's ID and container
 * ID joined by an underscore. buildPrimaryKey makes that key, and parseProgramId reads the part
 * before the first underscore back out. The four static methods at the end forward to these two
 * helpers.
 */
package com.tencent.radio.playback.model;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 存储缓存信息
 */
@Table
public class ProgramBizForLocal {

    @Column(unique = true)
    public String primaryKey;   // programID_containerID

    public IProgram program;

    public ProgramBizForLocal() {}

    /**
     * Sets the key from the program at construction, so the key matches the program's IDs at that
     * moment.
     */
    public ProgramBizForLocal(@NonNull IProgram program) {
        this.program = program;
        this.primaryKey = buildPrimaryKey(program);
    }

    public static String buildPrimaryKey(@NonNull IProgram program) {
        // String concatenation writes a null part as "null"; for example, ID 42 and container 7
        // give "42_7".
        return program.getID() + "_" + program.getContainerID();
    }

    public static String parseProgramId(String primaryKey) {
        if (primaryKey != null) {
            String[] keys = primaryKey.split("_");
            // split drops trailing empty strings, so "_" yields an empty array and null, while ""
            // yields "" and "42_7" yields "42"; an ID that itself holds an underscore comes back
            // cut at its first underscore.
            return keys.length > 0 ? keys[0] : null;
        }
        return null;
    }

    // Names the play lists call the two helpers by.
    public static String a(@NonNull IProgram program) { return buildPrimaryKey(program); }
    public static String getProgramKey(@NonNull IProgram program) { return buildPrimaryKey(program); }
    public static String a(String primaryKey) { return parseProgramId(primaryKey); }
    public static String getProgramId(String primaryKey) { return parseProgramId(primaryKey); }
}
