/*
 * Holds one action entry: the id and key are fixed at construction, while the tag, texts, icon
 * URL, intents, flags, visibility and priority can all be changed afterwards. Most setters return
 * the same instance so calls can be chained; setFallbackIntent returns nothing and therefore ends
 * a chain.
 */
package zalrenix;

import android.content.Intent;

public final class ActionItem
{
    private final int id;
    private final String key;
    public String tag;
    public CharSequence title;
    public CharSequence message;
    public CharSequence hint;
    public String iconUrl;
    public Intent intent;
    public Intent fallbackIntent;
    /**
     * Package-private with no getter, so only code in this package can read it; it starts at 0
     * until setFlags is called.
     */
    int flags = 0;
    private boolean visible = false;
    /**
     * Stays -1 until setPriority is called, and getPriority returns it unchanged.
     */
    private int priority = -1;

    public ActionItem(String tag, int id, String key)
    {
        this.id = id;
        this.tag = tag;
        this.key = key;
    }

    public int getId()
    {
        return this.id;
    }

    public String getTag()
    {
        return this.tag;
    }

    public String getKey()
    {
        return this.key;
    }

    public ActionItem setTitle(CharSequence title)
    {
        this.title = title;
        return this;
    }

    public ActionItem setMessage(CharSequence message)
    {
        this.message = message;
        return this;
    }

    public ActionItem setHint(CharSequence hint)
    {
        this.hint = hint;
        return this;
    }

    public ActionItem setIconUrl(String url)
    {
        this.iconUrl = url;
        return this;
    }

    public ActionItem setIntent(Intent intent)
    {
        this.intent = intent;
        return this;
    }

    public void setFallbackIntent(Intent intent)
    {
        this.fallbackIntent = intent;
    }

    public ActionItem setFlags(int flags)
    {
        this.flags = flags;
        return this;
    }

    public ActionItem setVisible(boolean visible)
    {
        this.visible = visible;
        return this;
    }

    public ActionItem setPriority(int priority)
    {
        this.priority = priority;
        return this;
    }

    public int getPriority()
    {
        return this.priority;
    }
}
