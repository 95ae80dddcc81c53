/*
 * Holds a named bucket of local images in insertion order, with a selection flag and a page count
 * that changes only when computePageCount is called.
 */
package zalrenix;

import com.tencent.component.utils.image.LocalImageInfo;

import java.util.ArrayList;

public class LocalImageGroup {
	private String bucketName;
	private ArrayList<LocalImageInfo> images;
	private int pageCount;
	private boolean selected;
	
	public LocalImageGroup() {
		images = new ArrayList<LocalImageInfo>();
	}
	
	public String getBucketName() {
		return bucketName;
	}
	
	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void addImage(LocalImageInfo image) {
		images.add(image);
	}
	
	public int getImageCount() {
		return images.size();
	}
	
	public int getPageCount() {
		return pageCount;
	}
	
	public void computePageCount(int pageSize) {
		// Ceiling division: 25 images with pageSize 10 gives (25+9)/10 = 3, and no images gives 0;
		// a pageSize of 0 throws ArithmeticException.
		pageCount = (images.size() + pageSize - 1) / pageSize;
	}
	
	public LocalImageInfo getLastImage() {
		int lastIndex = images.size() - 1;
		return lastIndex < 0 ? null : images.get(lastIndex);
	}
	
	public LocalImageInfo getFirstImage() {
		return images.size() == 0 ? null : images.get(0);
	}
	
	/**
	 * Returns the live list, so callers' edits change the group, but pageCount stays stale until
	 * it is recomputed.
	 */
	public ArrayList<LocalImageInfo> getImages() {
		return images;
	}
}
