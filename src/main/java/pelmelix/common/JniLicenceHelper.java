/*
 * Loads the SDK native library at most once and registers native methods for a given class. It
 * also writes a length-prefixed class name into a MemoryFile. initJniEnv stores the context, runs
 * initJniContext, then calls registerNatives for TccCryptor, which loads the library through
 * loadSdkLibraryIfNot. Loading and registration both update the static nativesReady flag, and its
 * value decides what initJniEnv returns. checkLisence combines Tlm's licence validity with two
 * helpers that return true.
 */
package pelmelix.common;

import android.content.Context;
import android.os.MemoryFile;

import com.tencent.tmsdual.l.Tlm;

import zalrenix.LicenceSdkEnv;
import zalrenix.Logger9;
import zalrenix.NativeLibLoader;

import java.io.IOException;

import pelmelix.common.lib.TccCryptor;

public class JniLicenceHelper {
   private static Context context;
   private static MemoryFile memoryFile;
   private static boolean libraryLoaded;
   /**
    * Starts true. A load result overwrites it, and a registration failure or Error sets it false.
    * Once the library is loaded, a later false is never reset, because loadSdkLibraryIfNot no
    * longer reloads.
    */
   private static boolean nativesReady = true;

   /**
    * context is set only in initJniEnv, so that must run first. The && operators stop at the first
    * false result.
    */
   public static boolean checkLisence() {
      return fakeLicenceCheckOne()
              && Tlm.getInstance(context).isLicenceValid()
              && fakeLicenceCheckTwo();
   }

   public static native int doRegisterNatives(int p0, Class<?> p1);

   public static boolean fakeLicenceCheckOne() {
      return true;
   }

   public static boolean fakeLicenceCheckTwo() {
      return true;
   }

   public static void initJniContext() throws IOException {
      // length-prefixed class name shared with the native library
      byte[] classNameBytes = LicenceSdkEnv.class.getName().getBytes("utf-8");
      // Byte 0 holds the name length and the UTF-8 name follows from offset 1, inside a 512-byte
      // region.
      byte[] lengthBytes = new byte[]{(byte)classNameBytes.length};
      MemoryFile file = new MemoryFile("pelmelix2-jni-context", 512);
      memoryFile = file;
      file.writeBytes(lengthBytes, 0, 0, 1);
      memoryFile.writeBytes(classNameBytes, 0, 1, classNameBytes.length);
   }

   public static boolean initJniEnv(Context context) {
      boolean ready = false;

      try {
         JniLicenceHelper.context = context;
         initJniContext();
      } catch (Throwable e) {
         Logger9.errorWithCause("JniLicenceHelper", "skipping initJniContext", e);
      }

      // A failure in initJniContext is only logged; native registration still goes ahead.
      registerNatives(context, 0, TccCryptor.class, null);
      if (!nativesReady) {
         Logger9.error("JniLicenceHelper", "Error: libKcsdk load failed!!");
      } else {
         ready = true;
      }

      return ready;
   }

   public static boolean loadSdkLibraryIfNot(Context context, NativeLibLoader.LoadListener listener) {
      // libraryLoaded turns true only after a successful load, so a failed load is tried again on
      // the next call.
      if (libraryLoaded) {
         return true;
      } else {
         String libName = LicenceSdkEnv.getConfigString("sdk_libname");
         nativesReady = NativeLibLoader.loadLibrary(context.getApplicationContext(), libName, listener);
         if (!nativesReady) {
            StringBuilder message = (new StringBuilder()).append("lib: ");
            Logger9.error("JniLicenceHelper", message.append(libName).append(" load failed").toString());
         }

         libraryLoaded = nativesReady;
         return nativesReady;
      }
   }

   public static boolean registerNatives(Context context, int type, Class<?> nativeClass, NativeLibLoader.LoadListener listener) {
      boolean registered = false;

      try {
         if (!loadSdkLibraryIfNot(context, listener)) {
            Logger9.info("JniLicenceHelper", "so load failed!!");
         } else {
            int result = doRegisterNatives(type, nativeClass);
            if (result != 0) {
               nativesReady = false;
               Logger9.error("JniLicenceHelper", "Failed to register " + nativeClass.toString() + "(err=" + result + ")");
            } else {
               registered = true;
            }
         }
      } catch (Error e) {
         nativesReady = false;
      }

      return registered;
   }
}
