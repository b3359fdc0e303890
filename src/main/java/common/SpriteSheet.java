/*
 * Draws a PNG loaded from "/<name>" either whole or one frame at a time; each Frame marks a source
 * rectangle in the sheet plus a pivot point. Frame drawing clips the Graphics to the frame's
 * screen rectangle, draws the entire sheet shifted so that rectangle lands under the clip, then
 * restores the previous clip. The frame last drawn becomes the current frame used by
 * getFrameHeight. Frames are registered with addFrame into an array sized by the constructor's
 * frameCount.
 */
package common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
  private int frameCount = 0;
  public SpriteSheet.Frame[] frames;
  private int currentFrame;
  public Image image;

  public SpriteSheet(String name, int frameCount)
  {
    this.currentFrame = 0;
    this.frameCount = frameCount;
    // A frameCount of 0 or less leaves frames null, and getFrameHeight then falls back to the
    // whole image height.
    if (this.frameCount > 0)
      this.frames = new SpriteSheet.Frame[this.frameCount];
    else
      this.frames = null;
    try
    {
      this.image = Image.createImage("/" + name);
    }
    catch (Exception localException)
    {
      // On a load failure the image stays null and the size getters return 0.
      System.out.println("Error loading PNG: " + name);
    }
  }

  public final SpriteSheet.Frame getFrame(int index)
  {
    return this.frames[index];
  }

  public final int getFrameHeight()
  {
    if (this.frames == null)
      return this.image.getHeight();
    return this.frames[this.currentFrame].height;
  }

  /**
   * Adding the same amount to height and pivotY moves the drawn top edge up while the bottom keeps
   * its screen position. The clip then reaches further into the sheet below the original
   * rectangle. Returns the new height.
   */
  public final int advanceFrame(int index, int amount)
  {
    this.frames[index].pivotY += amount;
    this.frames[index].height += amount;
    return this.frames[index].height;
  }

  public final int getWidth()
  {
    return this.image != null ? this.image.getWidth() : 0;
  }

  public final int getHeight()
  {
    return this.image != null ? this.image.getHeight() : 0;
  }

  public final void draw(Graphics paramGraphics)
  {
    draw(paramGraphics, 0, 0);
  }

  public final void draw(Graphics paramGraphics, int x, int y)
  {
    drawImageAt(paramGraphics, x, y);
  }

  private void drawImageAt(Graphics paramGraphics, int x, int y)
  {
    paramGraphics.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
  }

  public final void drawFrame(Graphics paramGraphics, int x, int y, int frame, boolean clip)
  {
    drawFrameInternal(paramGraphics, x, y, frame, clip, false);
  }

  private int drawFrameClipped(Graphics paramGraphics, int x, int y, int frame, boolean clip)
  {
    SpriteSheet.Frame localFrame = this.frames[frame];
    int left = x - localFrame.pivotX;
    int top = y - localFrame.pivotY;
    // Without clip the whole sheet is drawn at the shifted position. Example: a 16x16 frame at
    // srcX 32, srcY 0 with pivot (8,16), drawn at (100,50), clips to (92,34,16,16) and draws the
    // sheet at (60,34). That puts sheet column 32 at screen x 92.
    if (clip)
      paramGraphics.setClip(left, top, this.frames[frame].width, this.frames[frame].height);
    // shift the whole sheet so that only the frame's region lands inside the clip
    drawImageAt(paramGraphics, left - localFrame.srcX, top - localFrame.srcY);
    return frame;
  }

  private void drawFrameInternal(Graphics paramGraphics, int x, int y, int frame, boolean clip, boolean unused)
  {
    int clipX = paramGraphics.getClipX();
    int clipY = paramGraphics.getClipY();
    int clipWidth = paramGraphics.getClipWidth();
    int clipHeight = paramGraphics.getClipHeight();
    // The caller's clip is saved before and restored after, so clipping a frame never leaks into
    // later drawing.
    this.currentFrame = drawFrameClipped(paramGraphics, x, y, frame, clip);
    paramGraphics.setClip(clipX, clipY, clipWidth, clipHeight);
  }

  public final void addFrame(int srcX, int srcY, int width, int height, int pivotX, int pivotY, int index)
  {
    this.frames[index] = new SpriteSheet.Frame(srcX, srcY, width, height, pivotX, pivotY);
  }

  public static final class Frame
  {
    public int srcX;
    public int srcY;
    public int width;
    public int height;
    public int pivotX;
    public int pivotY;

    public Frame(int srcX, int srcY, int width, int height, int pivotX, int pivotY)
    {
      this.srcX = srcX;
      this.srcY = srcY;
      this.width = width;
      this.height = height;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
    }
  }
}
