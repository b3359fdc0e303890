package common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
  private int frameCount = 0;
  public SpriteSheet.Frame[] frames;
  private int currentFrame;
  public Image image;

  static
  {
    int[] reservedFrameA = { 0, 3, 1, 270 };
    int[] reservedFrameB = { 0, 2, 4, 2 };
  }

  public SpriteSheet(String paramString, int paramInt)
  {
    this.currentFrame = 0;
    this.frameCount = paramInt;
    if (this.frameCount > 0)
      this.frames = new SpriteSheet.Frame[this.frameCount];
    else
      this.frames = null;
    try
    {
      this.image = Image.createImage(new StringBuffer().append("/").append(paramString).toString());
    }
    catch (Exception localException)
    {
      System.out.println(new StringBuffer().append("Error loading PNG: ").append(paramString).toString());
    }
  }

  public final SpriteSheet.Frame getFrame(int paramInt)
  {
    return this.frames[paramInt];
  }

  public final int getFrameHeight()
  {
    if (this.frames == null)
      return this.image.getHeight();
    return this.frames[this.currentFrame].height;
  }

  public final int advanceFrame(int paramInt1, int paramInt2)
  {
    this.frames[paramInt1].pivotY += paramInt2;
    this.frames[paramInt1].height += paramInt2;
    return this.frames[paramInt1].height;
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

  public final void draw(Graphics paramGraphics, int paramInt1, int paramInt2)
  {
    drawImageAt(paramGraphics, paramInt1, paramInt2);
  }

  private void drawImageAt(Graphics paramGraphics, int paramInt1, int paramInt2)
  {
    paramGraphics.drawImage(this.image, paramInt1, paramInt2, 20);
  }

  private static int identity(int paramInt)
  {
    return paramInt;
  }

  public final void drawFrame(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    drawFrameInternal(paramGraphics, paramInt1, paramInt2, paramInt3, paramBoolean, false);
  }

  private int drawFrameClipped(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    SpriteSheet.Frame localFrame = this.frames[identity(paramInt3)];
    int k = paramInt1 - localFrame.pivotX;
    int n = paramInt2 - localFrame.pivotY;
    if (paramBoolean)
      paramGraphics.setClip(k, n, this.frames[paramInt3].width, this.frames[paramInt3].height);
    // shift the whole sheet so that only the frame's region lands inside the clip
    drawImageAt(paramGraphics, k - localFrame.srcX, n - localFrame.srcY);
    return paramInt3;
  }

  private void drawFrameInternal(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2)
  {
    int i = paramGraphics.getClipX();
    int j = paramGraphics.getClipY();
    int k = paramGraphics.getClipWidth();
    int m = paramGraphics.getClipHeight();
    this.currentFrame = drawFrameClipped(paramGraphics, paramInt1, paramInt2, paramInt3, paramBoolean1);
    paramGraphics.setClip(i, j, k, m);
  }

  public final void addFrame(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7)
  {
    this.frames[paramInt7] = new SpriteSheet.Frame(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
  }

  public static final class Frame
  {
    public int srcX;
    public int srcY;
    public int width;
    public int height;
    public int pivotX;
    public int pivotY;

    public Frame(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6)
    {
      this.srcX = paramInt1;
      this.srcY = paramInt2;
      this.width = paramInt3;
      this.height = paramInt4;
      this.pivotX = paramInt5;
      this.pivotY = paramInt6;
    }
  }
}
