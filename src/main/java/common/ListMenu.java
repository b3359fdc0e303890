package common;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.Fonts;

public final class ListMenu
{
  private Fonts owner;
  public SpriteSheet icons;
  private int[] frameTable;
  private int frameTableLength;
  private int baseX;
  private int alignFlags;
  private int pulseIndex;
  private boolean pulseUp;
  private boolean hasRightHint;
  private boolean hasLeftHint;
  private char[] hintChars;
  public int scrollX;
  public int titleAlign;
  public int offset;
  public int listOffset;
  public Vector items;
  public boolean hasTitleImage;
  public boolean hasTitleText;
  public boolean listVisible;
  public boolean hasHeader;
  public String title;
  public int baseY;
  public int leftMargin = 1;
  public int hintMarginLeft = 1;
  public int bottomPadding;
  public int rowSpacing;
  public Font font;
  public Font unselectedFont;
  public Font hintFont;
  public int titleAnchorX;
  public int titleAnchorY;
  public int unselectedColor;
  public int highlightColor;
  public int hintX;
  public int hintY;
  public int imageX;
  public int imageY;
  public int selectedIndex;
  public String leftHint;
  public String rightHint;
  public long lastTime;
  public long prevTime;
  public long elapsed;
  private boolean reversing;
  private boolean closing;

  public ListMenu(Fonts paramFonts)
  {
    this.hasHeader = false;
    this.owner = paramFonts;
    this.items = new Vector();
    this.hintChars = new char[3];
    this.selectedIndex = -1;
    this.prevTime = 0L;
    this.lastTime = 0L;
    this.titleAlign = (this.alignFlags = 36);
    this.scrollX = (this.baseX = this.baseY);
  }

  public final int getItemHeight()
  {
    if ((this.icons == null) || (!this.hasTitleImage))
      return this.font.getHeight();
    return this.icons.getFrameHeight();
  }

  public final void addItem(int paramInt)
  {
    this.items.addElement(new Item(paramInt));
  }

  public final void addItem(int paramInt1, short paramShort1, short paramShort2, boolean paramBoolean, String paramString1, String paramString2)
  {
    Item localItem = new Item(paramInt1, paramShort1, paramShort2, paramShort2, paramBoolean, paramString2);
    this.items.addElement(localItem);
  }

  public final void reset(boolean paramBoolean1, boolean paramBoolean2)
  {
    this.items.removeAllElements();
    this.elapsed = 0L;
    this.reversing = paramBoolean1;
    this.hasHeader = false;
    this.hasTitleImage = false;
    this.hasTitleText = false;
    clearHints();
    for (int i = 0; i < 3; i++)
      this.hintChars[i] = 'A';
    this.listVisible = (!paramBoolean2);
    this.closing = paramBoolean1;
    this.offset = (paramBoolean2 ? GameUtils.screenHeight : GameUtils.screenHeight >> 1);
  }

  public final short getSelectedValue()
  {
    Item localItem = (Item)this.items.elementAt(this.selectedIndex);
    return localItem.value;
  }

  private void loadIcon(String paramString)
  {
    if (this.icons == null)
      this.icons = new SpriteSheet(paramString, 0);
  }

  public final void releaseIcon()
  {
    this.icons = null;
    System.gc();
  }

  public final void setFrameTable(int[] paramArrayOfInt, int paramInt)
  {
    this.frameTable = new int[paramInt];
    this.frameTableLength = paramInt;
    for (int i = 0; i < paramInt; i++)
      this.frameTable[i] = paramArrayOfInt[i];
  }

  private void updateAnimation()
  {
    this.lastTime = System.currentTimeMillis();
    long l = this.lastTime - this.prevTime;
    if (l > 200L)
      l = 200L;
    this.prevTime = this.lastTime;
    this.elapsed += l;
    int i = (int)(this.elapsed * this.elapsed * 20L / 1000000L);
    if (i < 0)
      i = 0;
    if (!this.reversing)
      this.offset += i;
    else
      this.offset -= i;
  }

  private boolean updateTransition(Graphics paramGraphics)
  {
    updateAnimation();
    if ((this.reversing) && (this.offset <= 0))
    {
      this.selectedIndex = 0;
      this.reversing = false;
      this.listVisible = true;
      return true;
    }
    if ((!this.reversing) && (this.offset > GameUtils.screenHeight))
    {
      Item localItem = (Item)this.items.elementAt(this.selectedIndex);
      this.owner.onMenuSelect(new Integer(localItem.id));
      this.offset = 0;
      this.elapsed = 0L;
      this.reversing = true;
      this.listVisible = true;
      return true;
    }
    drawItems(paramGraphics, this.offset);
    return false;
  }

  public final void resetLayout(int paramInt)
  {
    this.titleAlign = (this.alignFlags = 36);
    this.scrollX = (this.baseX = this.baseY + 10);
  }

  public final void setLeftHint(String paramString)
  {
    this.leftHint = paramString;
    this.hasLeftHint = true;
  }

  public final void setRightHint(String paramString)
  {
    this.rightHint = paramString;
    this.hasRightHint = true;
  }

  public final void clearHints()
  {
    this.rightHint = "";
    this.leftHint = "";
    this.hasLeftHint = false;
    this.hasRightHint = false;
  }

  public final void render(Graphics paramGraphics)
  {
    int i = paramGraphics.getClipX();
    int j = paramGraphics.getClipY();
    int k = paramGraphics.getClipWidth();
    int m = paramGraphics.getClipHeight();
    Font localFont = paramGraphics.getFont();
    paramGraphics.setClip(0, 0, GameUtils.screenWidth, GameUtils.screenHeight);
    if (!this.closing)
    {
      drawItems(paramGraphics, 0);
      paramGraphics.setFont(this.hintFont);
      if (this.hasLeftHint)
        GameUtils.drawShadowedString(paramGraphics, this.leftHint, this.hintMarginLeft, GameUtils.screenHeight - this.bottomPadding, this.hintX, this.hintY, 36);
      if (this.hasRightHint)
        GameUtils.drawShadowedString(paramGraphics, this.rightHint, GameUtils.screenWidth - this.leftMargin, GameUtils.screenHeight - this.bottomPadding, this.hintX, this.hintY, 40);
    }
    else
    {
      this.closing = (!updateTransition(paramGraphics));
    }
    paramGraphics.setClip(i, j, k, m);
    paramGraphics.setFont(localFont);
  }

  // centres the item rows in the space between the title and the hints
  private int computeListTop()
  {
    int i = this.imageY + getItemHeight();
    int j = GameUtils.screenHeight - i - (this.hintFont.getHeight() + this.bottomPadding);
    int k = this.items.size() * (this.font.getHeight() + this.rowSpacing);
    if (this.hasHeader)
      i += this.font.getHeight() * 3 >> 1;
    return i + (j - k >> 1);
  }

  private void drawItems(Graphics paramGraphics, int paramInt)
  {
    int i = 0;
    int j = this.font.getHeight();
    paramGraphics.setClip(0, 0, GameUtils.screenWidth, GameUtils.screenHeight);
    if (this.hasTitleImage)
    {
      if (this.icons == null)
        loadIcon("title.png");
      if (this.icons != null)
        if (this.listVisible)
          this.icons.draw(paramGraphics, this.imageX, this.imageY - paramInt);
        else
          this.icons.draw(paramGraphics, this.imageX, this.imageY + paramInt);
    }
    else if (this.hasTitleText)
    {
      paramGraphics.setFont(this.font);
      if (this.listVisible)
        GameUtils.drawShadowedString(paramGraphics, this.title, this.scrollX, (this.imageY + this.font.getHeight() - paramInt), this.titleAnchorX, this.titleAnchorY, this.titleAlign);
      else
        GameUtils.drawShadowedString(paramGraphics, this.title, this.scrollX, (this.imageY + this.font.getHeight() + paramInt), this.titleAnchorX, this.titleAnchorY, this.titleAlign);
    }
    if (!this.listVisible)
      return;
    int k = computeListTop() + this.listOffset;
    for (int m = 0; m < this.items.size(); m++)
    {
      k += j;
      int n;
      if (this.selectedIndex == m)
      {
        // the selected row cycles back and forth through the frame table colours
        paramGraphics.setFont(this.font);
        n = this.frameTable[this.pulseIndex];
        this.pulseIndex += (this.pulseUp ? 1 : -1);
        if (this.pulseIndex == this.frameTableLength)
        {
          this.pulseIndex -= 1;
          this.pulseUp = false;
        }
        else if (this.pulseIndex < 0)
        {
          this.pulseIndex += 1;
          this.pulseUp = true;
        }
      }
      else
      {
        n = this.unselectedColor;
        paramGraphics.setFont(this.unselectedFont);
      }
      int i1 = m <= this.selectedIndex ? k - paramInt : k + paramInt;
      if ((this.closing) && (m == this.selectedIndex) && (i1 < this.imageY + this.font.getHeight()))
        i1 = this.imageY + this.font.getHeight();
      Item localItem = (Item)this.items.elementAt(m);
      String str = GameUtils.getString(localItem.id);
      GameUtils.drawShadowedString(paramGraphics, str, this.baseX, i1, n, this.highlightColor, this.alignFlags);
      if (localItem.max != 0)
      {
        i = this.font.charWidth('<');
        int i2 = this.font.stringWidth(str) + i;
        if (localItem.value > localItem.min)
          GameUtils.drawShadowedString(paramGraphics, "<", this.baseX + i2, i1, n, this.highlightColor, 36);
        i2 += i * 2;
        GameUtils.drawShadowedString(paramGraphics, Integer.toString(localItem.value), this.baseX + i2, i1, n, this.highlightColor, 33);
        i2 += i;
        if (localItem.value < localItem.max)
          GameUtils.drawShadowedString(paramGraphics, ">", this.baseX + i2, i1, n, this.highlightColor, 36);
        i2 += i * 2;
        if ((localItem.label != null) && (localItem.value == localItem.max) && (localItem.max > 2))
          GameUtils.drawShadowedString(paramGraphics, localItem.label, this.baseX + i2, i1, n, this.highlightColor, 36);
      }
      k += this.rowSpacing;
    }
  }

  public final void handleKey(int paramInt)
  {
    if (this.closing)
      return;
    switch (paramInt)
    {
    case 255:
      if (this.selectedIndex > 0)
        this.selectedIndex -= 1;
      break;
    case 254:
      if (this.selectedIndex < this.items.size() - 1)
        this.selectedIndex += 1;
      break;
    case 250:
      Item localItem = (Item)this.items.elementAt(this.selectedIndex);
      if (localItem.value > localItem.min)
        localItem.value = (short)(localItem.value - 1);
      break;
    case 249:
      localItem = (Item)this.items.elementAt(this.selectedIndex);
      if (localItem.value < localItem.max)
        localItem.value = (short)(localItem.value + 1);
      break;
    case 253:
      localItem = (Item)this.items.elementAt(this.selectedIndex);
      if (localItem.flag)
      {
        this.offset = 0;
        this.reversing = false;
        this.closing = true;
        this.elapsed = 0L;
      }
      else
      {
        this.elapsed = 0L;
        this.owner.onMenuSelect(new Integer(localItem.id));
      }
      break;
    }
  }

  public final void setSelectedId(int paramInt)
  {
    Item localItem = (Item)this.items.elementAt(this.selectedIndex);
    localItem.id = paramInt;
  }

  public static final class Item
  {
    public int id;
    public short min;
    public short max;
    public short value;
    public boolean flag;
    public String label;

    public Item(int paramInt)
    {
      this(paramInt, (short)0, (short)0, (short)0, true, null);
    }

    public Item(int paramInt1, short paramShort1, short paramShort2, short paramShort3, boolean paramBoolean, String paramString)
    {
      this.id = paramInt1;
      this.min = paramShort1;
      this.max = paramShort2;
      this.value = paramShort3;
      this.flag = paramBoolean;
      this.label = paramString;
    }
  }
}
