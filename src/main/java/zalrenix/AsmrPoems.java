/*
 * Holds a fixed list of 36 classical Chinese verse lines, filled once in the static initializer,
 * and returns one at random as an ASMR prompt. When the random index falls outside the list, a
 * string resource is returned instead.
 */
package zalrenix;

import com.tencent.radio.R;

import java.util.ArrayList;

import javax.annotation.Nonnull;

/**
 * 这里维护asmr的提示语句
 */

@SuppressWarnings("unused")
public final class AsmrPoems {

    /**
     * Only the static block below adds to this list, and no method here changes it afterwards.
     */
    private static ArrayList<String> POEMS = new ArrayList<>();

    static {

        POEMS.add("千山鸟飞绝,万径人踪灭");
        POEMS.add("曲径通幽处,禅房花木深");
        POEMS.add("万籁此俱寂,但余钟罄音");
        POEMS.add("夜阑卧听风吹雨,铁马冰河入梦来");
        POEMS.add("天街夜色凉如水,卧看牵牛织女星");
        POEMS.add("蝉噪林逾静,鸟名山更幽");
        POEMS.add("明月松间照,清泉石上流");
        POEMS.add("结庐在人境,而无车马喧");
        POEMS.add("众鸟高飞尽,孤云独去闲");
        POEMS.add("一栏娇绿接云边,竹外黄莺啭野烟");
        POEMS.add("随风潜入夜,润物细无声");
        POEMS.add("春潮带雨晚来急,野渡无人舟自横");
        POEMS.add("人闲桂花落,夜静春山空");
        POEMS.add("野旷天低树,江清月近人");
        POEMS.add("落霞与孤鹜齐飞,秋水共长天一色");
        POEMS.add("非淡泊无以明志,非宁静无以致远");
        POEMS.add("竹直心虚乃吾友,水淡性泊是我师");
        POEMS.add("采菊东篱下,悠然见南山");
        POEMS.add("山气日夕佳,飞鸟相与还");
        POEMS.add("面朝大海,春暖花开");
        POEMS.add("散发乘夏凉,荫下卧闲敞");
        POEMS.add("木欣欣以向荣,泉涓涓而始流");
        POEMS.add("世间本无事,庸人自扰之");
        POEMS.add("久在樊笼里,复得返自然");
        POEMS.add("虎啸龙吟凌云志,落花流水平常心");
        POEMS.add("颠狂柳絮随风舞,轻薄桃花逐水流");
        POEMS.add("茅檐长扫静无苔,花木成畦手自栽");
        POEMS.add("江深竹静两三家,多事红花映白花");
        POEMS.add("东风静,细柳垂金缕");
        POEMS.add("缺月挂疏桐,漏断人初静");
        POEMS.add("泠泠七丝上,静听松风寒");
        POEMS.add("夜静星河出,耿耿辰与参");
        POEMS.add("日落山水静,为君起松");
        POEMS.add("余霞散成绮,澄江静如练");
        POEMS.add("空山梵呗静,水月影俱沉");
        POEMS.add("柳庭风静人眠昼,昼眠人静风庭柳");
    }

    @Nonnull
    public static String randomPoem() {
        int size = POEMS.size();
        // The index is drawn with the list size as the bound.
        int index = ProbabilityUtil.nextRandomInt(size);
        // The range check covers an index outside 0..size-1, such as -1 or size, and returns the
        // default resource string in that case.
        if (index >= 0 && index < size) {
            return POEMS.get(index);
        } else {
            return RadioUtil.getString(R.string.asmr_default_poem);
        }
    }
}
