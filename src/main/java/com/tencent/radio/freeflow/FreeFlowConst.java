/*
 * Free-flow status results as an enum where each constant carries a fixed integer, so a status can
 * be stored or passed as a number and mapped back. getValue gives the number and valueOf(int)
 * turns it back into a constant.
 */
package com.tencent.radio.freeflow;

public class FreeFlowConst
{
    public static enum StatusCode
    {
        STATUS_UNKNOWN(0),
        STATUS_FLOW_IS_FREE_USER(1),
        STATUS_FLOW_NOT_FREE_USER(2),
        STATUS_TEST_HTTP_URL_FAIL(3),
        STATUS_SWITCH_WNS_FAIL(4),
        STATUS_GET_OPERATOR_FAIL(5),
        STATUS_GET_IMSI_FAIL(6),
        STATUS_GET_FREE_STATUS_FAIL(7),
        /**王卡免流用户**/
        STATUS_FLOW_IS_KING_CARD_FREE_USER(8);

        /**
         * Numeric code for this status; the valueOf(int) switch must list the same numbers for a
         * code to map back.
         */
        private int mValue;

        private StatusCode(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }

        /**
         * Overloads the enum's built-in valueOf(String). Codes 1 to 8 map to their constant, and
         * anything else, including 0 and negatives, becomes STATUS_UNKNOWN; for example,
         * valueOf(9) returns STATUS_UNKNOWN.
         */
        public static StatusCode valueOf(int value)
        {
            StatusCode ret = STATUS_UNKNOWN;
            switch(value)
            {
                case 1:
                    ret = STATUS_FLOW_IS_FREE_USER;
                    break;
                case 2:
                    ret = STATUS_FLOW_NOT_FREE_USER;
                    break;
                case 3:
                    ret = STATUS_TEST_HTTP_URL_FAIL;
                    break;
                case 4:
                    ret = STATUS_SWITCH_WNS_FAIL;
                    break;
                case 5:
                    ret = STATUS_GET_OPERATOR_FAIL;
                    break;
                case 6:
                    ret = STATUS_GET_IMSI_FAIL;
                    break;
                case 7:
                    ret = STATUS_GET_FREE_STATUS_FAIL;
                    break;
                case 8:
                    ret = STATUS_FLOW_IS_KING_CARD_FREE_USER;
                    break;
            }
            return ret;
        }
    }
}
