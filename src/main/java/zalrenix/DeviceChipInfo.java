/*
 * Gathers device facts: a pipe-separated summary of model, OS release, storage and network; a
 * chip-type name; and a root check. Build.MODEL and Build.VERSION.RELEASE are read through the
 * DeviceIdAspect.SettingsSecure aspect. Each read builds a join point from a static part made in
 * the static initializer and wraps the real field read in an around closure. The aspect's advice
 * supplies the value. Chip detection moves from the ABI list to /proc/cpuinfo and the model name,
 * and caches its answer in cachedChipType.
 */
package zalrenix;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关于设备信息的工具类
 * 
 */
public class DeviceChipInfo
{

    /**
     * Join point of the Build.MODEL read in getDeviceInfo
     */
    private static JoinPoint.StaticPart modelStaticPart;

    /**
     * Join point of the Build.VERSION.RELEASE read in getDeviceInfo
     */
    private static JoinPoint.StaticPart releaseStaticPart;

    /**
     * Join point of the Build.MODEL read in detectChipByModel
     */
    private static JoinPoint.StaticPart chipModelStaticPart;

    /**
     * Must run before getModel, getRelease or detectChipByModel, since each builds its join point
     * from a static part set here. An exception here fails initialization of the whole class.
     */
    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        // Each makeSJP below describes a field-get of a public static String field, built from
        // modifiers, field name, declaring type and field type.
        Factory factory = new Factory("DeviceUtils.java", DeviceChipInfo.class);
        modelStaticPart = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 110);
        releaseStaticPart = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 112);
        // Separate static part for the model read in chip detection, so it is reported apart from
        // the one in getDeviceInfo.
        chipModelStaticPart = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 262);
    }

    /**
     * Build.MODEL, read through the privacy aspect
     */
    private static String getModel()
    {
        // Build.MODEL is static, so the join point carries no this or target object.
        JoinPoint joinPoint = Factory.makeJP(modelStaticPart, null, null);
        DeviceIdAspect.SettingsSecure aspect = DeviceIdAspect.SettingsSecure.aspectOf();
        // linkClosureAndJoinPoint returns a proceeding join point bound to the closure. When the
        // aspect's advice proceeds, BuildModelInvoker.run calls readBuildModel. The result is
        // whatever the advice returns, which need not be the raw field.
        return aspect.aopGetBuildModel(new BuildModelInvoker(new Object[]{joinPoint}).linkClosureAndJoinPoint(0));
    }

    /**
     * 处理器型号
     */
    private static String cpuProcessor;
    
    /**
     * CPU arch
     */
    private static int cpuArch = 0;
    
    /**
     * CPU 特征串
     */
    private static String cpuFeatures;
    
    /**
     * -1 marks the type as not yet computed. getChipType and detectChipByModel store every result
     * here, and later getChipType calls return it without detecting again.
     */
    private static int cachedChipType  = -1;

    /**
     * Fills cpuProcessor, cpuArch and cpuFeatures from "Key : value" lines of /proc/cpuinfo. If a
     * key appears on several lines, the last one wins. Keys are matched case-sensitively at the
     * line start, so a lowercase "processor" line does not set cpuProcessor.
     */
    private static void readCpuInfo()
    {
        InputStream inputStream = null;
        InputStreamReader inputReader = null;
        BufferedReader bufferedReader = null;

        try
        {
            inputStream = new FileInputStream("/proc/cpuinfo");
            inputReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                if (line.startsWith("Processor"))
                {
                    int pos = line.indexOf((int) ':');
                    // The colon must sit past index 1. A line without one gives -1 and is skipped,
                    // leaving the field unchanged.
                    if(pos > 1)
                    {
                        cpuProcessor = line.substring(pos + 1);
                        cpuProcessor = cpuProcessor.trim();
                    }
                }
                else if(line.startsWith("CPU architecture"))
                {
                    int pos = line.indexOf((int)':');
                    if(pos > 1)
                    {
                        final String strArch = line.substring(pos + 1).trim();
                        
                        final int len = strArch.length();
                        // Only the first character is parsed: "7" gives 7. "AArch64" parses "A",
                        // which throws; that ends the scan early and lands in the catch. An empty
                        // value leaves cpuArch as it was.
                        if( len > 0 && len < 2)
                            cpuArch = (int)Long.parseLong(strArch);
                        else if(len > 1)
                            cpuArch = (int)Long.parseLong(strArch.substring(0, 1));
                    }
                }
                else if(line.startsWith("Features"))
                {
                    int pos = line.indexOf((int)':');
                    if(pos > 1)
                    {
                        cpuFeatures = line.substring(pos + 1).trim();
                    }
                }
            }
        }
        catch (Throwable ex)
        {
            // Any failure, from a missing file to an unparsable architecture, resets cpuArch to 0.
            // cpuProcessor and cpuFeatures keep whatever was read before the failure.
            cpuArch = 0;
        }
        finally
        {
            // Closing a reader also closes the stream it wraps, so the FileInputStream is released
            // through these calls.
            IoUtils.closeQuietly(inputReader);
            IoUtils.closeQuietly(bufferedReader);
        }
    }

    /**
     * 获取Chip 的名字
     */
    public static String getChipName()
    {
        // getChipType computes and caches the type on first use. Any value without its own case
        // falls to CHIP_OTHERS.
        String chipName = "CHIP_OTHERS";
        switch (getChipType())
        {
            case CPU_TYPE_ARM_V5:
                chipName = "CHIP_ARM_V5";
                break;

            case CPU_TYPE_ARM_V6:
                chipName = "CHIP_ARM_V6";
                break;

            case CPU_TYPE_ARM_V7_NEON:
                chipName = "CHIP_ARM_V7_NEON";
                break;

            case CPU_TYPE_ARM_V7_NO_NEON:
                chipName = "CHIP_ARM_V7_NO_NEON";
                break;

            case CPU_TYPE_X86:
                chipName = "CHIP_X86";
                break;

            case CPU_TYPE_MIPS:
                chipName = "CHIP_MIPS";
                break;

            case -1:
                default:
                chipName = "CHIP_OTHERS";
                break;
        }
        return chipName;
    }

    /**
     * 格式化信息
     */
    public static String getDeviceInfo()
    {
        // 获取网络
        NetworkUtils2.NetworkDesc networkInfo = NetworkUtils2.getNetworkDesc(AppContext.getInstance().getContext());
        String netName = null;
        // Both parts are joined when either is present, and a null part prints as "null": type
        // "WIFI" with no extra info gives "WIFI,null". Only when both are null is the result
        // "none".
        if (networkInfo.typeName != null || networkInfo.extraInfo != null)
        {
            netName = networkInfo.typeName + "," + networkInfo.extraInfo;
        }
        else
        {
            netName = "none";
        }

        int len = 10;
        // The 100-char capacity is only a sizing hint. The result has six "|" fields: model,
        // release, 1 or 0 from StorageUtils.isReadable, free and total external size from
        // formatBytes, and netName. Example: "M1|12|1|3.50GB|64.00GB|WIFI,null".
        StringBuilder sb = new StringBuilder(len * 10);

        // 组装信息
        sb.append(DeviceChipInfo.getModel()).
                append("|").
                append(DeviceChipInfo.getRelease()).
                append("|").
                append(StorageUtils.isReadable(AppContext.getInstance().getContext()) ? 1 : 0).
                append("|").
                append(DeviceChipInfo.formatBytes(StorageUtils.getExternalAvailableSize())).
                append("|").
                append(DeviceChipInfo.formatBytes(StorageUtils.getExternalTotalSize())).
                append("|").
                append(netName);

        return sb.toString();
    }

    /**
     * Build.VERSION.RELEASE, read through the privacy aspect
     */
    private static String getRelease()
    {
        JoinPoint joinPoint = Factory.makeJP(releaseStaticPart, null, null);
        DeviceIdAspect.SettingsSecure aspect = DeviceIdAspect.SettingsSecure.aspectOf();
        // Same closure pattern as getModel, here with BuildReleaseInvoker proceeding to
        // readBuildRelease.
        return aspect.aopGetBuildVersionString(new BuildReleaseInvoker(new Object[]{joinPoint}).linkClosureAndJoinPoint(0));
    }

    /**
     * 格式化字节数
     */
    private static String formatBytes(long numOfBytes)
    {
        // The long is widened to float, so very large counts lose low-order digits before
        // formatting.
        return formatSize(0, numOfBytes);
    }

    /**
     * 格式化字节数
     */
    private static String formatSize(int unitIndex, float numOfBytes)
    {

        // Negative sizes give an empty string rather than a number.
        if (numOfBytes < 0)
        {
            return "";
        }

        if (numOfBytes < 1024)
        {
            // Two decimals in the default locale, since no Locale is passed, so some locales print
            // a comma as the separator.
            return String.format("%.2f", numOfBytes) + getUnitName(unitIndex);
        }
        else
        {
            // Each step divides by 1024 and moves one unit up. 1536 becomes formatSize(1, 1.5),
            // which returns "1.50KB", and 0 gives "0.00byte".
            return formatSize(unitIndex + 1, numOfBytes / 1024);
        }
    }

    /**
     * 获取单位名字
     */
    private static String getUnitName(int unitIndex)
    {
        if (unitIndex == 0)
        {
            return "byte";
        }
        else if (unitIndex == 1)
        {
            return "KB";
        }
        else if (unitIndex == 2)
        {
            return "MB";
        }
        else if (unitIndex == 3)
        {
            return "GB";
        }
        else if (unitIndex == 4)
        {
            return "TB";
        }
        else if (unitIndex == 5)
        {
            return "PB";
        }
        // Indexes past 5 (1024 PB and above) get no unit name, leaving just the number.
        return "";
    }

    /**
     * 获取SUPPORTED_ABIS
     */
    private static List<String> getSupportedAbis()
    {
        List<String> abis;
        // Before Lollipop only the primary and secondary ABI fields exist, so the list then has
        // exactly two entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            abis = Arrays.asList( Build.SUPPORTED_ABIS ) ;
        }
        else
        {
            abis = Arrays.asList( new String []{ Build.CPU_ABI , Build.CPU_ABI2 } ) ;
        }
        return abis;
    }

    /**
     * Default type
     */
    private static final int CPU_TYPE_OTHERS = 0;
    /**
     * x86 chip ABI
     */
    private static final int CPU_TYPE_X86 = 1;
    /**
     * mips chip ABI
     */
    private static final int CPU_TYPE_MIPS = 2;
    /**
     * ARM V5
     */
    private static final int CPU_TYPE_ARM_V5 = 3;
    /**
     * ARM V6
     */
    private static final int CPU_TYPE_ARM_V6 = 4;
    /**
     * armeabi-v7a without NEON
     */
    private static final int CPU_TYPE_ARM_V7_NO_NEON = 5;
    /**
     * armeabi-v7a with NEON
     */
    private static final int CPU_TYPE_ARM_V7_NEON = 6;
    /**
     * @return 手机架构
     */
    private static int getChipType()
    {
        // Returns the cached type once any earlier call has computed it.
        if(-1 != cachedChipType)
            return cachedChipType;
        
        List<String> abis = getSupportedAbis();
        // Order matters: x86 and mips win over any ARM entry in the same list. Only a list with
        // armeabi-v7a and neither of those gets the NEON check; everything else goes to
        // detectChipByModel.
        if (abis.contains("x86"))
        {
            cachedChipType = CPU_TYPE_X86;
        }
        else if (abis.contains("mips"))
        {
            cachedChipType = CPU_TYPE_MIPS;
        }
        else if (abis.contains("armeabi-v7a"))
        {
            // /proc/cpuinfo is read only if no earlier read filled cpuFeatures.
            if (TextUtils.isEmpty(cpuFeatures))
            {
                readCpuInfo();
            }

            // NEON is found by substring, so a missing Features line or an unreadable cpuinfo
            // gives ARM_V7_NO_NEON.
            if (!TextUtils.isEmpty(cpuFeatures) && cpuFeatures.contains("neon"))
            {
                cachedChipType = CPU_TYPE_ARM_V7_NEON;
            }
            else
            {
                cachedChipType = CPU_TYPE_ARM_V7_NO_NEON;
            }
        }
        else
        {
            cachedChipType = detectChipByModel();
        }

        return cachedChipType;
    }

    
    /**
     *判断MIPS机型
     */
    private static int detectChipByModel(){
        // cpuArch of 0 means cpuinfo is unread or its architecture did not parse, so the read is
        // tried again here.
        if(0 == cpuArch)
            readCpuInfo();
        
        // Reads Build.MODEL through the aspect, using this method's own static part and
        // DeviceModelInvoker.
        JoinPoint joinPoint = Factory.makeJP(chipModelStaticPart, null, null);
        DeviceIdAspect.SettingsSecure aspect = DeviceIdAspect.SettingsSecure.aspectOf();
        String model = aspect.aopGetBuildModel(new DeviceModelInvoker(new Object[]{joinPoint}).linkClosureAndJoinPoint(0));
        // These exact model names are classed as ARM_V5 before any cpuinfo data is checked. A null
        // model matches none of them.
        if ("XT882".equals(model) || "ME860".equals(model)|| "MB860".equals(model)||
                "Lenovo P70".equals(model) ||"Lenovo A60".equals(model)||"Lenovo A366t".equals(model)) {
            cachedChipType = CPU_TYPE_ARM_V5;
            return cachedChipType;
        }
        
        if(!TextUtils.isEmpty(cpuProcessor))
        {
            if(cpuProcessor.contains("ARMv6"))
            {
                cachedChipType = CPU_TYPE_ARM_V6;
                return cachedChipType;
            }
        }

        if(!TextUtils.isEmpty(cpuFeatures))
        {
            // A non-empty features string where "neon" is absent (index -1) or starts the string
            // (index 0) gives ARM_V6. The switch below is reached only with no features string, or
            // with one holding "neon" after its first character.
            if(cpuFeatures.indexOf("neon") <= 0)
            {
                cachedChipType = CPU_TYPE_ARM_V6;
                return cachedChipType;
            }
        }

        // Falls back to the architecture digit from cpuinfo: 5, 6 and 7 map to the matching ARM
        // type, with 7 taken as having NEON. 0 and unlisted digits give CPU_TYPE_OTHERS.
        switch(cpuArch)
        {
            case 5:
            {
                cachedChipType = CPU_TYPE_ARM_V5;
            }
            break;
            case 6:
            {
                cachedChipType = CPU_TYPE_ARM_V6;
            }
            break;
            case 7:
            {
                cachedChipType = CPU_TYPE_ARM_V7_NEON;
            }
            break;
            
            case 8:
            case 9:
            case 10:
            {
                cachedChipType = 100 / 2;
            }
            break;
            
            case 0:
            default:
            {
                cachedChipType = CPU_TYPE_OTHERS;
            }
        }

        return cachedChipType;
    }

    /**
     * 是否是root设备。
     */
    public static boolean isRooted()
    {
        boolean rooted = false;

        // detect by root binary
        for (String path : SU_PATHS)
        {
            if ((new File(path)).exists())
            {
                rooted = true;
                break;
            }
        }

        // detect by tags
        if (!rooted && Build.TAGS != null && Build.TAGS.contains("test-keys"))
        {
            rooted = true;
        }

        return rooted;
    }

    /**
     * The default paths for detecting rooted device.
     */
    private static final String[] SU_PATHS = {
        "/su",
        "/su/bin/su",
        "/sbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/data/local/su",
        "/system/xbin/su",
        "/system/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/system/bin/cufsdosck",
        "/system/xbin/cufsdosck",
        "/system/bin/cufsmgr",
        "/system/xbin/cufsmgr",
        "/system/bin/cufaevdd",
        "/system/xbin/cufaevdd",
        "/system/bin/conbb",
        "/system/xbin/conbb"
    };

    /**
     * The real field read behind BuildModelInvoker. It runs only when the aspect's advice
     * proceeds.
     */
    static final String readBuildModel(JoinPoint joinPoint)
    {
        return Build.MODEL;
    }

    /**
     * The real field read behind BuildReleaseInvoker, reached when the aspect proceeds.
     */
    static final String readBuildRelease(JoinPoint joinPoint)
    {
        return Build.VERSION.RELEASE;
    }

    /**
     * The real field read behind DeviceModelInvoker, used by detectChipByModel.
     */
    static final String readDeviceModel(JoinPoint joinPoint)
    {
        return Build.MODEL;
    }
}
