/*
 * Spells an integer of one to five digits in Chinese numerals, picking a branch by digit count.
 * The leading digit gets its unit (十, 百, 千 or 萬), and the remainder is spelled by recursion. 零 is
 * inserted when the remainder skips a place, and 一 is added before a teen remainder. Lengths above
 * five yield an empty string.
 */
package zalrenix;

import androidx.annotation.IntRange;

/**
 * 汉字数字工具类
 */

public final class ChineseNumberUtil {
    public static String toChineseNumeral(int number) {
        StringBuilder stringBuilder = new StringBuilder();
        String numString = String.valueOf(number);

        switch (numString.length()) {

            case 1:
                stringBuilder.append(digitToChinese(number));
                break;
            case 2:
                // In two digits a leading 1 is written as a bare 十: 10 gives "十" and 15 gives
                // "十五", while 25 gives "二十五", and 20 gives "二十" because the zero remainder adds
                // nothing.
                if ("1".equals(numString.substring(0, 1))) {
                    stringBuilder.append("十");
                } else {
                    stringBuilder.append(digitToChinese(number / 10) + "十");
                }

                stringBuilder.append(toChineseNumeral(number % 10));
                break;
            case 3:
                stringBuilder.append(digitToChinese(number / 100) + "百");
                number = number % 100;
                // A non-zero remainder shorter than two digits means the tens place is empty, so
                // 105 becomes "一百零五"; 100 leaves remainder 0 and adds nothing.
                if (number != 0 && String.valueOf(number).length() < 2) {
                    stringBuilder.append("零");
                }
                // Inside a larger number a teen keeps its 一, so 115 gives "一百一十五", since the
                // recursive call alone would give "十五".
                if (number >= 10 && number < 20) {
                    stringBuilder.append("一");
                }
                stringBuilder.append(toChineseNumeral(number));
                break;
            case 4:
                stringBuilder.append(digitToChinese(number / 1000) + "千");
                number = number % 1000;
                // For 1015 the remainder 15 has fewer than three digits, so 零, then 一, then 十五
                // gives "一千零一十五"; 1200 gives "一千二百".
                if (number != 0 && String.valueOf(number).length() < 3) {
                    stringBuilder.append("零");
                }
                if (number >= 10 && number < 20) {
                    stringBuilder.append("一");
                }
                stringBuilder.append(toChineseNumeral(number));
                break;
            case 5:
                stringBuilder.append(digitToChinese(number / 10000) + "萬");
                number = number % 10000;
                if (number != 0 && String.valueOf(number).length() < 4) {
                    stringBuilder.append("零");
                }
                if (number >= 10 && number < 20) {
                    stringBuilder.append("一");
                }
                stringBuilder.append(toChineseNumeral(number));
            // Case 5 has no break and falls into default, which only breaks, so the result is the
            // same as with a break.
            default:
                break;
        }

        return stringBuilder.toString();
    }


    /**
     * Returns an empty string for anything outside 1..9, including 0; this is how a zero remainder
     * in the callers contributes nothing.
     */
    private static String digitToChinese(@IntRange(from = 1, to = 9) int number) {
        String num = "";
        switch (number) {
            case 1:
                num = "一";
                break;
            case 2:
                num = "二";
                break;
            case 3:
                num = "三";
                break;
            case 4:
                num = "四";
                break;
            case 5:
                num = "五";
                break;
            case 6:
                num = "六";
                break;
            case 7:
                num = "七";
                break;
            case 8:
                num = "八";
                break;
            case 9:
                num = "九";
                break;
        }
        return num;
    }

}
