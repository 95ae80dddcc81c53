/*
 * Collects decoded animation frames, each a bitmap with a display duration, and exposes them as a
 * looping AnimationDrawable. Frames are appended through addFrame, and getSize sums the pixel
 * bytes of every live frame bitmap. toDrawable builds a FrameAnimationDrawable over the current
 * frame list and returns null when there are no frames. The resource reports itself non-permanent.
 */
package zalrenix;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FrameSequence extends ImageResource
{
    private ArrayList<Frame> frames;
    private int frameCount;
    private boolean recycled;

    public FrameSequence()
    {
        frames = new ArrayList<Frame>();
        frameCount = 0;
        recycled = false;
    }

    @Override
    public int getSize()
    {
        // Recycled frames count as zero bytes, so the total shrinks as frame bitmaps are recycled.
        int totalSize = 0;
        Iterator iter = frames.iterator();
        while(iter.hasNext())
        {
            Frame frame = (Frame)iter.next();
            totalSize += frameBytes(frame);
        }
        return totalSize;
    }

    @Override
    public boolean isRecycled()
    {
        return recycled;
    }

    @Override
    public boolean isPermanent()
    {
        return false;
    }

    @Override
    public Drawable toDrawable(Resources resources, int imageWidth, int imageHeight)
    {
        FrameAnimationDrawable drawable = new FrameAnimationDrawable(resources, this);
        // An empty sequence gives null rather than a drawable with nothing to show.
        return drawable.getNumberOfFrames() <= 0 ? null : drawable;
    }

    public void addFrame(Frame frame)
    {
        // Null frames are dropped silently, so frameCount always matches the list size.
        if(frame != null)
        {
            frames.add(frame);
            frameCount++;
        }
    }

    public List<Frame> getFrames()
    {
        // Returns the backing list itself, so changes made by callers affect getSize and any
        // drawable built later.
        return frames;
    }

    private static int frameBytes(Frame frame)
    {
        Bitmap bitmap = frame != null ? frame.bitmap : null;
        if(bitmap != null && !bitmap.isRecycled())
        {
            return bitmap.getRowBytes() * bitmap.getHeight();
        } 
        return 0;
    }

    static final class FrameAnimationDrawable extends AnimationDrawable
    {
        private final Resources resources;
        private final FrameSequence frameSequence;
        private int frameWidth;
        private int frameHeight;

        public FrameAnimationDrawable(Resources resources, FrameSequence frameSequence)
        {
            // Width and height stay -1 until a frame with a positive intrinsic size is added.
            frameWidth = -1;
            frameHeight = -1;
            this.resources = resources;
            this.frameSequence = frameSequence;
            buildFrames();
        }

        private void buildFrames()
        {
            // setOneShot(false) makes the animation loop endlessly.
            setOneShot(false);
            List<Frame> frameList = frameSequence.getFrames();
            if(frameList != null && frameList.size() > 0)
            {
                Iterator iter = frameList.iterator();
                while(iter.hasNext())
                {
                    Frame frame = (Frame)iter.next();
                    if(frame != null)
                    {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, frame.bitmap);
                        addFrame(bitmapDrawable, frame.durationMs);
                        // Only the first frame with a positive size sets the drawable's intrinsic
                        // size; later frames of other sizes do not change it.
                        if(frameWidth <= 0 || frameHeight <= 0)
                        {
                            frameWidth = bitmapDrawable.getIntrinsicWidth();
                            frameHeight = bitmapDrawable.getIntrinsicHeight();
                        }
                    }
                }
            }
        }

        @Override
        public int getIntrinsicWidth()
        {
            return frameWidth;
        }

        @Override
        public int getIntrinsicHeight()
        {
            return frameHeight;
        }

        @Override
        public void draw(Canvas canvas)
        {
            super.draw(canvas);
            // start is called from every draw, so the animation begins the first time the drawable
            // is drawn, without the caller starting it.
            start();
        }
    }

    public static class Frame
    {
    	public final Bitmap bitmap;
        public final int durationMs;

        public Frame(Bitmap bitmap, int durationMs)
        {
            // Each frame needs a bitmap; a null bitmap fails the precondition check.
            Preconditions2.checkArgument(bitmap != null);
            this.bitmap = bitmap;
            this.durationMs = durationMs;
        }
    }
}
