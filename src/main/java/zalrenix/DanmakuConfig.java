/*
 * Holds process-wide danmaku settings in static fields. init stores the application and the debug
 * flag; getApplication throws until init has run, while isDebug just reads false before init.
 */
package zalrenix;

import android.app.Application;

/*
  全局配置，使用前必须先init
 */
public class DanmakuConfig {

    private static Application application;
    private static boolean debug;


    public static void init(final Application application,final boolean debug){
        DanmakuConfig.application = application;
        DanmakuConfig.debug = debug;
    }

    public static Application getApplication(){
        if(application==null){
            throw new RuntimeException("Danmaku not init, please call DanmakuConfig.init()");
        }

        return application;

    }

    public static boolean isDebug(){


        return debug;

    }


}
