/*
 * Computes message digests of strings and of regular files by algorithm name, with MD5 shortcuts
 * for both. The throwing methods digest and digestFile build a new MessageDigestHelper per call
 * and return null for null input. The OrNull wrappers call them, log a NoSuchAlgorithmException or
 * IOException and return null instead. Callers of those wrappers therefore get null for null
 * input, a missing or non-regular file, an unknown algorithm or a read error, and cannot tell
 * these cases apart.
 */
package zalrenix;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

/**
 * Digest utilities
 */
public final class DigestUtils
{
    public static String md5(String input)
    {
        return digestOrNull(input, "MD5");
    }

    public static String digestOrNull(String input, String algorithm)
    {
        String digest = null;
        if (input != null)
        {
            try
            {
                digest = digest(input, algorithm);
            }
            catch (NoSuchAlgorithmException e)
            {
                Logger3.info("SecurityUtils", "fail to digest " + input + " with " + algorithm, e);
            }
        }

        return digest;
    }

    public static String md5(File file)
    {
        return digestFileOrNull(file, "MD5");
    }

    public static String digestFileOrNull(File input, String algorithm)
    {
        String digest = null;
        // A directory or a missing path yields null without opening anything, so digestFile is
        // only reached with an existing regular file here.
        if (input != null && input.exists() && input.isFile())
        {
            try
            {
                digest = digestFile(input, algorithm);
            }
            catch (IOException e)
            {
                Logger3.info("SecurityUtils", "fail to digest " + input + " with " + algorithm, e);
            }
            catch (NoSuchAlgorithmException e)
            {
                Logger3.info("SecurityUtils", "fail to digest " + input + " with " + algorithm, e);
            }
        }

        return digest;
    }

    public static String digest(String input, String algorithm) throws NoSuchAlgorithmException
    {
        return (input != null ? new MessageDigestHelper(algorithm).digestString(input) : null);
    }

    public static String digestFile(File file, String algorithm) throws IOException, NoSuchAlgorithmException
    {
        String digest = null;
        if (file != null)
        {
            // The stream is declared outside the try so the finally block can close it even when
            // the helper constructor or digestStream throws; a failing close is swallowed so it
            // cannot replace the digest or the original exception.
            InputStream is = null;
            try
            {
                is = new FileInputStream(file);
                MessageDigestHelper helper = new MessageDigestHelper(algorithm);
                digest = helper.digestStream(is);
            }
            finally
            {
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        // ignore.
                    }
                }
            }
        }

        return digest;
    }
}
