/*
 * File helpers that read a whole file into a byte array and write a byte array to a file.
 */
package com.neusoft.ssp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {
    public static byte[] readFile(String fn) throws IOException {
		File f = new File(fn);
		long len = f.length();

		byte[] data = new byte[(int) len];
		FileInputStream fis = new FileInputStream(f);
		
		try {
		// A single read must fill the array; a short read throws, and the stream is closed either
		// way.
		int bytes = fis.read(data);
		if (bytes != len) {
		    throw new IOException("Only read " + bytes + " of " + len +
			" for " + f);
		}

		} finally {
		    fis.close();
		}

		return data;
    }

	public static void writeFile(String fn, byte[] data) throws IOException {
    	FileOutputStream fos = new FileOutputStream(fn);
		try {
		    fos.write(data);
		} finally {
		    fos.close();
		}
	}
}
