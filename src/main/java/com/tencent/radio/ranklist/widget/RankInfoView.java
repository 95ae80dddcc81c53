/*
 * Shows one ranking position as a number coloured by place and, when enabled, a change indicator
 * showing either a place change or a percentage change. setStyle must be called with hidden false
 * before bindRank can show the indicator, because applyStyle loads and sizes the four arrow
 * drawables only then. In the hidden state it removes the indicator views. bindRank sets the
 * number from a zero-based index, while setRankNumString shows a ready-made string instead.
 */
package com.tencent.radio.ranklist.widget;

import EVBEBEX.RankExpInfo;
import EVBEBEX.RankInfo;
import EVBEBEX.RankOrderInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

public class RankInfoView extends FrameLayout
{
    protected Context context;

    private TextView rankNumText;
    private View statusContainer;
    private ImageView  orderImage;
    private TextView  statusText;
    private ImageView statusIcon;

    /**
     * These stay null until setStyle is called with hidden false, and each is then sized to 8 dp.
     */
    private Drawable orderUpDrawable, orderDownDrawable, expUpDrawable, expDownDrawable;

    // 为true时不显示排名变化信息
    protected boolean hidden = true;
    // 1 显示名次变化，否则显示exp变化
    protected int rankType = 0;

    public RankInfoView(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public RankInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.radio_ranklist_rankarea, this);
        this.rankNumText = (TextView) findViewById(R.id.tv_rank_num);
        this.statusContainer = findViewById(R.id.rank_status_container);
        this.orderImage = (ImageView) findViewById(R.id.order_img);
        this.statusText = (TextView) findViewById(R.id.tv_rank_status);
        this.statusIcon = (ImageView) findViewById(R.id.iv_rank_status);
    }

    /**
     * Hiding uses GONE, so the indicator takes no space. Calling it again with hidden false
     * reloads the drawables but does not make the views visible; the bind methods do that.
     */
    private void applyStyle()
    {
        if (!hidden)
        {
            orderUpDrawable = context.getResources().getDrawable(R.drawable.ic_up_red1);
            orderDownDrawable = context.getResources().getDrawable(R.drawable.ic_down_green1);
            expUpDrawable = context.getResources().getDrawable(R.drawable.ic_up_red3);
            expDownDrawable = ThemeUtils.getDrawable(context, R.drawable.ic_up_red4);

            int drawableSize = DisplayUtils.dpToPx(8f);
            orderUpDrawable.setBounds(0, 0, drawableSize, drawableSize);
            orderDownDrawable.setBounds(0, 0, drawableSize, drawableSize);
            expUpDrawable.setBounds(0, 0, drawableSize, drawableSize);

            expDownDrawable.setBounds(0, 0, drawableSize, drawableSize);
        }
        else
        {
            statusContainer.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The new style applies to later bindRank calls; rows already bound keep their indicator until
     * they are rebound or hidden here.
     */
    public void setStyle(boolean hidden, int rankType)
    {
        this.hidden = hidden;
        this.rankType = rankType;
        applyStyle();
    }

    /**
     * The number is always updated. The indicator is bound only when not hidden and rankInfo is
     * non-null; otherwise its earlier state stays.
     */
    public void bindRank(int rankIndex, RankInfo rankInfo)
    {
        updateRankNumber(rankIndex);
        if (!hidden && rankInfo != null)
        {
            if (rankType == 1)
            {
                bindOrderInfo(rankInfo.rankOrderInfo);
            }
            else
            {
                bindExpInfo(rankInfo.rankExpInfo);
            }
        }
    }

    /**
     * rankIndex is zero-based: index 2 shows "3" in skinT1 and index 3 shows "4" in skinT3. Only
     * indexes above 100 switch to skin_textsize_l5, so index 101 shows "102" in that size while
     * index 100 shows "101" in skin_textsize_l1.
     */
    private void updateRankNumber(int rankIndex)
    {
        if (rankIndex < 3)
        {
            rankNumText.setVisibility(View.VISIBLE);
            rankNumText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
            rankNumText.setText(String.valueOf(rankIndex + 1));
        }
        else
        {
            rankNumText.setVisibility(View.VISIBLE);
            rankNumText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT3));
            rankNumText.setText(String.valueOf(rankIndex + 1));
        }
        if (rankIndex > 100)
        {
            // The pixel dimension is turned into sp because TextView.setTextSize(float) takes sp
            // units.
            rankNumText.setTextSize(DisplayUtils.pxToSp(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l5)));
        }
        else
        {
            rankNumText.setTextSize(DisplayUtils.pxToSp(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l1)));
        }
    }

    /**
     * An empty string hides the number with INVISIBLE, which keeps its space in the row. A string
     * that does not parse, such as "99+", leaves rank at -1 and so takes skinT3; only "1" to "3"
     * take skinT1. Any string of three or more characters, "99+" and "100" alike, uses
     * skin_textsize_l5.
     */
    public void setRankNumString(String rankNumString)
    {
        if (TextUtils.isEmpty(rankNumString))
        {
            rankNumText.setVisibility(View.INVISIBLE);
        }
        else
        {
            int rank = -1;
            try
            {
                rank = Integer.parseInt(rankNumString);
            }
            catch (Throwable t)
            {
            }

            if (rank > 0 && rank <= 3)
            {
                rankNumText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
            }
            else
            {
                rankNumText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT3));
            }
            rankNumText.setVisibility(View.VISIBLE);
            rankNumText.setText(rankNumString);
            if (rankNumString.length() >= 3)
            {
                rankNumText.setTextSize(DisplayUtils.pxToSp(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l5)));
            }
            else
            {
                rankNumText.setTextSize(DisplayUtils.pxToSp(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l1)));
            }
        }
    }

    /**
     * A null expInfo leaves the indicator unchanged. Zero shows only ic_keep_transparentwhite. A
     * value of 200 or more shows expUpDrawable with skinT1 text, and every other value, negatives
     * and 1 to 199 included, shows expDownDrawable with skinT3 text. The text is the raw value
     * followed by a percent sign.
     */
    private void bindExpInfo(RankExpInfo expInfo)
    {
        if (expInfo != null)
        {
            String expStr = expInfo.expVariation + "%";

            if (expInfo.expVariation == 0)
            {
                statusContainer.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.ic_keep_transparentwhite);
            }
            else if (expInfo.expVariation >= 200)
            {
                statusContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);

                orderImage.setImageDrawable(expUpDrawable);
                statusText.setTextColor(ThemeUtils.getAttrColor(getContext(), R.attr.skinT1));
                statusText.setText(expStr);
            }
            else
            {
                statusContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);

                orderImage.setImageDrawable(expDownDrawable);
                statusText.setTextColor(ThemeUtils.getAttrColor(context, R.attr.skinT3));
                statusText.setText(expStr);
            }
        }
    }

    /**
     * A number is shown only when variationSituation is -1 and orderVariation is non-zero. A
     * negative change is shown as its magnitude, so -5 reads "5" with the down arrow and colour.
     * Otherwise the status icon shows ic_new_goldsmall for situation 1, ic_relist_transparentwhite
     * for situation 2, or ic_nothing_white1 when orderVariation is 0.
     */
    private void bindOrderInfo(RankOrderInfo orderInfo)
    {
        if (orderInfo != null)
        {
            if (orderInfo.variationSituation == -1 && orderInfo.orderVariation != 0)
            {
                statusContainer.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                int delta = orderInfo.orderVariation;
                if (delta > 0)
                {
                    statusText.setTextColor(RadioUtil.getColor(R.color.ranklist_order_up));
                    statusText.setText(String.valueOf(delta));
                    orderImage.setImageDrawable(orderUpDrawable);
                }
                else
                {
                    statusText.setTextColor(RadioUtil.getColor(R.color.ranklist_order_down));
                    statusText.setText(String.valueOf(0 - delta));
                    orderImage.setImageDrawable(orderDownDrawable);
                }
            }
            else
            {
                statusContainer.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                if (orderInfo.variationSituation == 1)
                {
                    statusIcon.setImageDrawable(RadioUtil.getDrawable(R.drawable.ic_new_goldsmall));
                }
                else if (orderInfo.variationSituation == 2)
                {
                    statusIcon.setImageDrawable(ThemeUtils.getDrawable(context, R.drawable.ic_relist_transparentwhite));
                }
                else if (orderInfo.orderVariation == 0)
                {
                    statusIcon.setImageDrawable(ThemeUtils.getDrawable(context, R.drawable.ic_nothing_white1));
                }
            }
        }
    }
}
