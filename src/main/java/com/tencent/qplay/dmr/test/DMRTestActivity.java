/*
 * Reads the device's android_id through a privacy aspect and passes it to a DmrService, which is
 * held as a ServiceControl and stopped when the activity is destroyed. A static AspectJ join point
 * describing the Settings.Secure.getString call is built once when the class loads and is reused
 * in onCreate.
 */
package com.tencent.qplay.dmr.test;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import zalrenix.DmrService;
import zalrenix.ServiceControl;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DMRTestActivity extends Activity {

    // Fields
    private static JoinPoint.StaticPart androidIdJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * The static part records the call's declaring type, parameter types and names, and return
     * type; onCreate pairs it with runtime arguments.
     */
    private static void initJoinPoints() {
        Factory jpFactory = new Factory("DMRTestActivity.java", DMRTestActivity.class);
        androidIdJoinPoint = jpFactory.makeSJP("method-call", jpFactory.makeMethodSig("9", "getString",
                "android.provider.Settings$Secure",
                "android.content.ContentResolver:java.lang.String",
                "resolver:name", "", "java.lang.String"), 31);
    }


    private ServiceControl dmrController;
    private EditText logView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentResolver resolver = getContentResolver();
        // The android_id lookup is routed through the privacy aspect
        JoinPoint joinPoint = Factory.makeJP(androidIdJoinPoint, this, null, resolver, "android_id");
        DeviceIdAspect.SettingsSecure secure = DeviceIdAspect.SettingsSecure.aspectOf();
        // The four-element array matches getAndroidId's parameters (activity, resolver, key, join
        // point). The aspect returns the id string, which is handed to the DmrService constructor.
        Object[] argArray = new Object[]{this, resolver, "android_id", joinPoint};
        String androidId = secure.aopAndroidID(new JoinPointClosure(argArray).linkClosureAndJoinPoint(4096));

        dmrController = new DmrService(this, androidId);
    }

    /**
     * Performs the plain Settings.Secure lookup; the activity and join point parameters are not
     * used in its body.
     */
    public static final String getAndroidId(final DMRTestActivity that,
                                            android.content.ContentResolver contentResolver, java.lang.String name,
                                            JoinPoint joinPoint) {
        return Settings.Secure.getString(contentResolver, name);
    }

    @Override
    protected void onDestroy() {
        // Stops the service before the superclass teardown; dmrController is set in onCreate, so
        // it is non-null here.
        dmrController.stop();
        super.onDestroy();
    }

    private View.OnClickListener startListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dmrController.start();
            appendLog("start service");
        }
    };

    private View.OnClickListener stopListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dmrController.stop();
        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            logView.setText("");
        }
    };

    /**
     * Rebuilds the whole text with the message and a newline appended, so each call adds one line.
     */
    private void appendLog(String message) {
        logView.setText(logView.getText()
                .toString() + message + "\n");
    }

}
