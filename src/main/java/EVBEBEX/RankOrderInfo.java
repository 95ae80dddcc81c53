/*
 * Holds a rank change as two ints, the change kind and the amount, always written as JCE tags 0
 * and 1.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankOrderInfo extends JceStruct {

    /**
     * 表示节目排名变动情况1-升2-降3-新节目0-不升不降（升降值暂定）
     */
    public int variationSituation = 0;

    /**
     * 升（降）的数额
     */
    public int orderVariation = 0;

    public RankOrderInfo() {
    }

    public RankOrderInfo(int variationSituation) {
        this.variationSituation = variationSituation;
    }

    public RankOrderInfo(int variationSituation, int orderVariation) {
        this.variationSituation = variationSituation;
        this.orderVariation = orderVariation;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        // For example, a show that rose 3 places has variationSituation 1 and orderVariation 3,
        // written as tag 0 = 1 and tag 1 = 3. Zero values are still written.
        pOutputStream.write(this.variationSituation, 0);
        pOutputStream.write(this.orderVariation, 1);
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        // An absent tag keeps that field's current value.
        this.variationSituation = pInputStream.read(this.variationSituation, 0, false);
        this.orderVariation = pInputStream.read(this.orderVariation, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
