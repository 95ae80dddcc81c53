/*
 * Turns running progress into voice prompts. Distance updates announce each newly passed
 * kilometre. Cadence updates compare the step rate with a target, and onStepProgress tracks the
 * current cadence state and the time it began. A sound plays only once a state has lasted its
 * threshold and differs from the state last announced. reset clears distance and timing and sets
 * the announced state to NONE; every prompt goes through the shared RunningSoundPlayer instance.
 */
package com.tencent.component.running;

import zalrenix.Logger3;
import zalrenix.RunningSoundPlayer;
import zalrenix.SoundResources;

public class RunningSoundLogic
{
    /**
     * Last cadence state announced. It stays until another state is announced or reset runs, so a
     * state is announced again only after a different one has been played in between.
     */
    private CadenceRelationship playedRelationship;
    /**
     * Cadence state seen on the latest update; it starts as null, so the first update always
     * counts as a change.
     */
    private CadenceRelationship cadenceRelationship;

    /**
     * Timestamp at which the current cadence state began; 0 means unset.
     */
    private long stateStartTime;
    /**
     * Distance at the last kilometre prompt, truncated to a whole number.
     */
    private long lastDistance;

    public void reset()
    {
        lastDistance = 0;
        stateStartTime = 0;
        playedRelationship = CadenceRelationship.NONE;
    }

    public void onDistance(float distance)
    {
        // Needs more than 1000 since the last prompt. From 0, updates at 999 and 1000 do nothing,
        // and 1001 plays the 1 km sound and moves the baseline to 1001, so the next prompt needs
        // more than 2001.
        if (distance - lastDistance > 1000)
        {
            playDistanceSound(distance);
            lastDistance = (long) distance;
        }
    }

    public void onStepProgress(long timestamp, float stepRate, float targetStepRate)
    {
        CadenceRelationship state = compareCadence(stepRate, targetStepRate);

        // reset clears the start time but not cadenceRelationship, so without this the first
        // duration after a reset would be measured from 0.
        if (stateStartTime == 0)
        {
            stateStartTime = timestamp;
        }

        if (cadenceRelationship != state)
        {
            Logger3.info("RunningSoundLogic", "onStepProgress, cadence state change = " + state);
            cadenceRelationship = state;
            stateStartTime = timestamp;
            // 节奏状态发生变化，需要重新统计节奏状态的持续时间
        }

        // Skips states already announced. If TOO_HIGH was played and a spell of EQUAL shorter than
        // its threshold follows, a return to TOO_HIGH plays nothing.
        if (playedRelationship != state)
        {
            long duration = timestamp - stateStartTime;
            // Stays true only when a sound was played or the state is NONE, so playedRelationship
            // moves only then; a state that has not lasted long enough is checked again on every
            // later update.
            boolean check = true;

            switch (state)
            {
                default:
                case NONE:
                    break;
                case TOO_HIGH:
                    // Thresholds are in timestamp units: 30000 for too fast or too slow, 10000 for
                    // matching.
                    if (duration >= 30 * 1000)
                    {
                        // 保持过快状态30s以上, 播放语音提示
                        Logger3.info("RunningSoundLogic", "play sound, cadence too high");
                        RunningSoundPlayer.getInstance().loadSound(SoundResources.raw.running_cadence_too_high);
                    }
                    else
                    {
                        check = false;
                    }
                    break;
                case TOO_LOW:
                    if (duration >= 30 * 1000)
                    {
                        // 保持过慢状态30s以上, 播放语音提示
                        Logger3.info("RunningSoundLogic", "play sound, cadence too low");
                        RunningSoundPlayer.getInstance().loadSound(SoundResources.raw.running_cadence_too_low);
                    }
                    else
                    {
                        check = false;
                    }
                    break;
                case EQUAL:
                    if (duration >= 10 * 1000)
                    {
                        // 保持匹配状态10s以上, 播放语音提示
                        Logger3.info("RunningSoundLogic", "play sound, cadence equal");
                        RunningSoundPlayer.getInstance().loadSound(SoundResources.raw.running_cadence_equal);
                    }
                    else
                    {
                        check = false;
                    }
                    break;
            }

            if (check)
            {
                playedRelationship = state;
            }
        }
    }

    /**
     * Allows 20 either side of the target. With target 160, 181 is TOO_HIGH, 180 and 140 are
     * EQUAL, and 139 is TOO_LOW; NONE is never returned.
     */
    private CadenceRelationship compareCadence(float stepRate, float targetStepRate)
    {
        float diff = stepRate - targetStepRate;
        if (diff > 20)
        {
            return CadenceRelationship.TOO_HIGH;
        }
        else if (diff < -20)
        {
            return CadenceRelationship.TOO_LOW;
        }
        else
        {
            return CadenceRelationship.EQUAL;
        }
    }

    private void playDistanceSound(float distance)
    {
        int itemID = 0;
        // Truncates to whole kilometres, so 2999.9 gives 2.
        int sectionDistance = (int) (distance / 1000);

        Logger3.info("RunningSoundLogic", "playDistanceSound, distanceKm = " + sectionDistance);

        // Only 1 to 10, 15, 20 and 30 have prompts; any other value maps to 0, which the check
        // below treats as no sound.
        switch (sectionDistance) {
            case 1: {
                itemID = SoundResources.raw.running_reach_1_km;
                break;
            }

            case 2: {
                itemID = SoundResources.raw.running_reach_2_km;
                break;
            }

            case 3: {
                itemID = SoundResources.raw.running_reach_3_km;
                break;
            }

            case 4: {
                itemID = SoundResources.raw.running_reach_4_km;
                break;
            }

            case 5: {
                itemID = SoundResources.raw.running_reach_5_km;
                break;
            }

            case 6: {
                itemID = SoundResources.raw.running_reach_6_km;
                break;
            }

            case 7: {
                itemID = SoundResources.raw.running_reach_7_km;
                break;
            }

            case 8: {
                itemID = SoundResources.raw.running_reach_8_km;
                break;
            }

            case 9: {
                itemID = SoundResources.raw.running_reach_9_km;
                break;
            }

            case 10: {
                itemID = SoundResources.raw.running_reach_10_km;
                break;
            }

            case 15: {
                itemID = SoundResources.raw.running_reach_15_km;
                break;
            }

            case 20: {
                itemID = SoundResources.raw.running_reach_20_km;
                break;
            }

            case 30: {
                itemID = SoundResources.raw.running_reach_30_km;
                break;
            }

            default: {
                itemID = 0;
                break;
            }
        }

        if (itemID != 0) {
            RunningSoundPlayer.getInstance().loadSound(itemID);
        }
    }

    public enum CadenceRelationship {
        NONE,
        TOO_LOW,    // 步频过低
        EQUAL,      // 步频匹配
        TOO_HIGH    // 步频过高
    }
}
