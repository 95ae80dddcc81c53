/*
 * Holds one stored splash-screen result as a table row: an id, the splash screens, and integer
 * display counts keyed by string.
 */
package com.tencent.radio.splash.model;

import EVBEBEX.SplashScreen;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Database record of the splash screen response.
 */
@Table
public class SplashRspDbData
{
    @Column(i = true)
    public String mId;

    public ArrayList<SplashScreen> splashScreens;

    public HashMap<String, Integer> displayTimesMap;

    public SplashRspDbData()
    {
    }

    public SplashRspDbData(String id, ArrayList<SplashScreen> splashScreens, HashMap<String, Integer> displayTimesMap)
    {
        mId = id;
        // Both collections are kept as the same objects the caller passed, so later changes made
        // through those references show up here.
        this.splashScreens = splashScreens;
        this.displayTimesMap = displayTimesMap;
    }
}
