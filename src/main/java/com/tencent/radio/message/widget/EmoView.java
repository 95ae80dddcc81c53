package com.tencent.radio.message.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalrenix.EmoticonSpanUtils;
import zalrenix.Emoticons;

/**
 * 表情面板：表情网格加底部的删除键栏。bind 后点表情插入到输入框，点删除键删掉光标前的内容。
 */
public class EmoView extends LinearLayout
{
    private static final int COLUMNS = 7;

    private final GridView gridView;
    private final LinearLayout navigationBar;
    private EmoAtEditText editText;
    private InputInterceptor interceptor;

    public EmoView(Context context)
    {
        this(context, null);
    }

    public EmoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        navigationBar = new LinearLayout(context);
        navigationBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView deleteButton = new TextView(context);
        deleteButton.setText("⌫");
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        deleteButton.setPadding(padding, padding / 2, padding, padding / 2);
        deleteButton.setOnClickListener(v ->
        {
            if (editText != null && !intercepted())
            {
                editText.deleteBackward();
            }
        });
        navigationBar.addView(deleteButton);
        addView(navigationBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定输入框；interceptor 返回 true 时不处理这次点击。
     */
    public void bind(Context context, EmoAtEditText editText, InputInterceptor interceptor)
    {
        this.editText = editText;
        this.interceptor = interceptor;
        final float density = context.getResources().getDisplayMetrics().density;
        gridView.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount()
            {
                return Emoticons.EMOTICON_TAGS.size();
            }

            @Override
            public Object getItem(int position)
            {
                return Emoticons.EMOTICON_TAGS.get(position);
            }

            @Override
            public long getItemId(int position)
            {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                Drawable drawable = EmoticonSpanUtils.getEmoticonDrawable(position, density, context);
                imageView.setImageDrawable(drawable);
                imageView.setContentDescription(Emoticons.EMOTICON_TAGS.get(position));
                return imageView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) ->
        {
            if (this.editText != null && !intercepted())
            {
                this.editText.insertEmoticon(Emoticons.EMOTICON_TAGS.get(position));
            }
        });
    }

    private boolean intercepted()
    {
        return interceptor != null && interceptor.intercept();
    }

    /**
     * 底部删除键栏是否显示。
     */
    public void setNavgationVisible(boolean visible)
    {
        navigationBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface InputInterceptor
    {
        boolean intercept();

        /**
         * 输入 @某人 时调用。
         */
        boolean intercept(String uid);
    }
}
