/*
 * Holds what is known about one scanned path: inode, modification time, cover image path, and
 * counts of files and images. Its values are plain setters and getters with no checks, and
 * getInode has no matching setter in this class.
 */
package com.tencent.component.utils.image.photoScanner;

public class FileInfo {
    private String path;
    private long inode;
    private long lastModified;
    /**
     * Starts as an empty string rather than null, so readers get a non-null cover path until one
     * is set.
     */
    private String coverPath = "";
    private int fileCount;
    private int imageCount;

    public void setPath(String p) {
        path = p;
    }

    public void setLastModified(long t) {
        lastModified = t;
    }
	
	public void setCoverPath(String p) {
        coverPath = p;
    }

    public String getPath() {
        return path;
    }

    public void setImageCount(int count) {
        imageCount = count;
    }
    
    public void setFileCount(int count) {
    	fileCount = count;
    }

    public int getImageCount() {
        return imageCount;
    }

    public long getInode() {
        return inode;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getCoverPath() {
        return coverPath;
    }
    
    public int getFileCount() {
		return fileCount;
	}
}
