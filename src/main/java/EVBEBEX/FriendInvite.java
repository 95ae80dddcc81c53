/*
 * Carries the settings for an invite-friends prompt as a JCE struct: an int eligibility value at
 * tag 0 and five strings at tags 1 to 5 (title, body, button label, schema and background).
 * writeTo always writes the int and writes each string only when it is non-null. readFrom reads
 * the same tags back, none of them required.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FriendInvite extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * 是否有资格显示
   */
  public int canDisplay = 0;

  /**
   * 邀请好友标题
   */
  public @Nullable String title = "";

  /**
   * 邀请好友内容
   */
  public @Nullable String content = "";

  /**
   * 邀请好友按钮文字
   */
  public @Nullable String buttonContent = "";

  /**
   * 点击按钮携带schema
   */
  public @Nullable String schema = "";

  /**
   * 背景
   */
  public @Nullable String background = "";

  /**
   * The constructors fill leading fields in declaration order. Any field not passed keeps its
   * empty-string or zero default, which is non-null and is therefore still written.
   */
  public FriendInvite() {
  }

  public FriendInvite(int canDisplay) {
    this.canDisplay=canDisplay;
  }

  public FriendInvite(int canDisplay, String title) {
    this.canDisplay=canDisplay;
    this.title=title;
  }

  public FriendInvite(int canDisplay, String title, String content) {
    this.canDisplay=canDisplay;
    this.title=title;
    this.content=content;
  }

  public FriendInvite(int canDisplay, String title, String content, String buttonContent) {
    this.canDisplay=canDisplay;
    this.title=title;
    this.content=content;
    this.buttonContent=buttonContent;
  }

  public FriendInvite(int canDisplay, String title, String content, String buttonContent, String schema) {
    this.canDisplay=canDisplay;
    this.title=title;
    this.content=content;
    this.buttonContent=buttonContent;
    this.schema=schema;
  }

  public FriendInvite(int canDisplay, String title, String content, String buttonContent, String schema, String background) {
    this.canDisplay=canDisplay;
    this.title=title;
    this.content=content;
    this.buttonContent=buttonContent;
    this.schema=schema;
    this.background=background;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Tag 0 is always present in the output, even when canDisplay holds its default 0.
    _os.write(this.canDisplay, 0);
    if (null != this.title) {
      _os.write(this.title, 1);
    }
    if (null != this.content) {
      _os.write(this.content, 2);
    }
    if (null != this.buttonContent) {
      _os.write(this.buttonContent, 3);
    }
    if (null != this.schema) {
      _os.write(this.schema, 4);
    }
    if (null != this.background) {
      _os.write(this.background, 5);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // If tag 0 is absent, canDisplay keeps its current value, because that value is passed as the
    // fallback.
    this.canDisplay = _is.read(this.canDisplay, 0, false);
    // readString gets no fallback argument, so unlike canDisplay these string fields take whatever
    // the stream yields for each tag.
    this.title = _is.readString(1, false);
    this.content = _is.readString(2, false);
    this.buttonContent = _is.readString(3, false);
    this.schema = _is.readString(4, false);
    this.background = _is.readString(5, false);
  }
}
