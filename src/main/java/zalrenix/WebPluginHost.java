package zalrenix;

import android.content.Intent;

/**
 * 承载网页插件的 Activity：插件可经由它启动页面并取回结果
 */
public interface WebPluginHost {

    /** 为插件启动页面，返回值为实际使用的请求码（0 表示未启动） */
    int pluginStartActivityForResult(BasePlugin plugin, Intent intent, byte requestCode);

    boolean isPluginSupported();
}
