/*
 * Static helpers for the download code. One flattens an exception and its causes into one line,
 * one reads a byte range from a file without throwing, and one reads a redirect target from an
 * HTTP response.
 */
package zalrenix;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class DownloadUtils
{
	public static String getExceptionChain(Throwable exception)
	{
		if (exception != null)
		{
			StringBuilder errorMsg = new StringBuilder(128);
			// Only the outermost exception gets its class name; each cause adds just its message,
			// e.g. "java.io.IOException: a Caused by: b".
			errorMsg.append(exception.getClass().getName()).append(": ").append(exception.getLocalizedMessage());
			exception = exception.getCause();
			while (exception != null)
			{
				errorMsg.append(" Caused by: ").append(exception.getLocalizedMessage());
				exception = exception.getCause();
			}
			return errorMsg.toString();
		}

		return "";
	}

	public static byte[] readFileRange(File file, long offset, int length)
    {
        if (file == null || !file.exists() || !file.isFile())
        {
            return null;
        }

        byte[] content = null;
        final long fileSize = file.length();
        // A negative offset reads from the start, and the length is cut to the bytes left, e.g. a
        // 100-byte file with offset 90 and length 20 reads 10 bytes.
        if (offset < 0)
        {
            offset = 0;
        }

        if (offset < fileSize && length > 0)
        {
            length = Math.min(length, (int)(fileSize - offset));
            RandomAccessFile fd = null;
            try
            {
                content = new byte[length];
                fd = new RandomAccessFile(file, "r");
                fd.seek(offset);
                // A single read call is made; a short read is trimmed to the bytes received, while
                // a read of zero or end of file, like any exception, gives null.
                int size = fd.read(content);
                if (size > 0)
                {
                    if (size < content.length)
                    {
                        byte[] copy = new byte[size];
                        System.arraycopy(content, 0, copy, 0, size);
                        content = copy;
                    }
                }
                else
                {
                    content = null;
                }
            } catch (Throwable ignored)
            {
                content = null;
            } finally
            {
                if (fd != null)
                {
                    try
                    {
                        fd.close();
                    } catch (IOException ignored2)
                    {
                    }
                }
            }
        }

        return content;
    }

	public static String getRedirectLocation(HttpResponse response)
	{
        if (response != null)
        {
            Header header = response.getFirstHeader("location");
            if (header != null && header.getValue() != null)
            {
                String location = header.getValue();
                // Only spaces are escaped, e.g. "/a b" becomes "/a%20b"; other characters pass
                // through unchanged.
                location = location.replaceAll(" ", "%20");
                return location;
            }
        }
        return null;
    }
}
