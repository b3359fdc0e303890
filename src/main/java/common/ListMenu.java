/*
 * Vertical menu of items drawn as shadowed text, with an optional title image or title text above
 * and optional hint strings in the bottom corners. The selected row cycles through pulse colours.
 * render draws the menu statically, or, while closing is set, runs the slide animation in
 * updateTransition. That animation pushes rows apart with growing speed until they leave the
 * screen, then reports the chosen item id to the owner through onMenuSelect. handleKey moves the
 * selection, adjusts value items within their min and max, and confirms. Item text comes from
 * GameUtils.getString(id).
 */
package common;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.Fonts;

public final class ListMenu
{
  private Fonts owner;
  public SpriteSheet titleImage;
  /**
   * drawItems reads this array whenever a row is selected, so setPulseColors must run before any
   * selection is drawn.
   */
  private int[] pulseColors;
  private int pulseColorCount;
  private int baseX;
  private int alignFlags;
  /**
   * Position in pulseColors and its direction of travel.
   */
  private int pulseIndex;
  private boolean pulseUp;
  private boolean hasRightHint;
  private boolean hasLeftHint;
  private char[] hintChars;
  public int scrollX;
  public int titleAlign;
  /**
   * Slide distance in pixels for the transition; it grows while sliding out and shrinks while
   * sliding in.
   */
  public int offset;
  /**
   * Extra vertical shift added to the centred list position.
   */
  public int listOffset;
  public Vector items;
  public boolean hasTitleImage;
  public boolean hasTitleText;
  public boolean listVisible;
  public boolean hasHeader;
  public String title;
  public int baseY;
  public int hintMarginRight = 1;
  public int hintMarginLeft = 1;
  public int bottomPadding;
  public int rowSpacing;
  public Font font;
  public Font unselectedFont;
  public Font hintFont;
  public int titleColor;
  public int titleShadowColor;
  public int unselectedColor;
  public int shadowColor;
  public int hintColor;
  public int hintShadowColor;
  public int imageX;
  public int imageY;
  public int selectedIndex;
  public String leftHint;
  public String rightHint;
  public long lastTime;
  public long prevTime;
  /**
   * Milliseconds since the current transition started; it drives the slide speed.
   */
  public long elapsed;
  /**
   * When set, the offset shrinks (slide in); when clear, it grows (slide out).
   */
  private boolean reversing;
  /**
   * While set, render runs the transition instead of the static draw, and handleKey ignores all
   * input.
   */
  private boolean closing;

  public ListMenu(Fonts owner)
  {
    this.hasHeader = false;
    this.owner = owner;
    this.items = new Vector();
    this.hintChars = new char[3];
    this.selectedIndex = -1;
    this.prevTime = 0L;
    this.lastTime = 0L;
    this.titleAlign = (this.alignFlags = Graphics.BOTTOM | Graphics.LEFT);
    // baseY is still 0 here, so scrollX and baseX start at 0.
    this.scrollX = (this.baseX = this.baseY);
  }

  public final int getItemHeight()
  {
    if ((this.titleImage == null) || (!this.hasTitleImage))
      return this.font.getHeight();
    return this.titleImage.getFrameHeight();
  }

  public final void addItem(int id)
  {
    this.items.addElement(new Item(id));
  }

  /**
   * The value starts at max, and the fifth argument is ignored.
   */
  public final void addItem(int id, short min, short max, boolean slidesOut, String unused, String label)
  {
    this.items.addElement(new Item(id, min, max, max, slidesOut, label));
  }

  public final void reset(boolean slideIn, boolean hidden)
  {
    this.items.removeAllElements();
    this.elapsed = 0L;
    // slideIn sets both closing and reversing, so render shrinks the offset to 0 before showing
    // the list. hidden starts that offset a full screen height away and keeps rows hidden until
    // then; otherwise the offset starts at half the height.
    this.reversing = slideIn;
    this.hasHeader = false;
    this.hasTitleImage = false;
    this.hasTitleText = false;
    clearHints();
    for (int i = 0; i < 3; i++)
      this.hintChars[i] = 'A';
    this.listVisible = (!hidden);
    this.closing = slideIn;
    this.offset = (hidden ? GameUtils.screenHeight : GameUtils.screenHeight >> 1);
  }

  public final short getSelectedValue()
  {
    // Throws while no row is selected (selectedIndex -1), since Vector.elementAt rejects a
    // negative index.
    Item localItem = (Item)this.items.elementAt(this.selectedIndex);
    return localItem.value;
  }

  private void loadTitleImage(String name)
  {
    if (this.titleImage == null)
      this.titleImage = new SpriteSheet(name, 0);
  }

  public final void releaseTitleImage()
  {
    this.titleImage = null;
    System.gc();
  }

  public final void setPulseColors(int[] colors, int count)
  {
    this.pulseColors = new int[count];
    this.pulseColorCount = count;
    for (int i = 0; i < count; i++)
      this.pulseColors[i] = colors[i];
  }

  private void updateAnimation()
  {
    this.lastTime = System.currentTimeMillis();
    long delta = this.lastTime - this.prevTime;
    if (delta > 200L)
      delta = 200L;
    this.prevTime = this.lastTime;
    this.elapsed += delta;
    // The step grows with the square of elapsed time. After 500 ms it is 500*500*20/1000000 = 5 px
    // per frame, and after 1000 ms it is 20 px. Below 224 ms it rounds to 0. The 200 ms cap above
    // also limits the first call, when prevTime is still 0.
    int step = (int)(this.elapsed * this.elapsed * 20L / 1000000L);
    if (step < 0)
      step = 0;
    if (!this.reversing)
      this.offset += step;
    else
      this.offset -= step;
  }

  /**
   * Returns true when the transition ends, which render turns into closing = false. Sliding in
   * ends when the offset reaches 0 and selects the first row. Sliding out ends past the screen
   * bottom: it reports the selected item's id to the owner, then resets offset and elapsed and
   * sets reversing.
   */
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

  public final void resetLayout(int unused)
  {
    this.titleAlign = (this.alignFlags = Graphics.BOTTOM | Graphics.LEFT);
    // Both x positions become baseY + 10.
    this.scrollX = (this.baseX = this.baseY + 10);
  }

  public final void setLeftHint(String hint)
  {
    this.leftHint = hint;
    this.hasLeftHint = true;
  }

  public final void setRightHint(String hint)
  {
    this.rightHint = hint;
    this.hasRightHint = true;
  }

  public final void clearHints()
  {
    // Empty strings plus cleared flags keep render from drawing either hint.
    this.rightHint = "";
    this.leftHint = "";
    this.hasLeftHint = false;
    this.hasRightHint = false;
  }

  public final void render(Graphics paramGraphics)
  {
    int clipX = paramGraphics.getClipX();
    int clipY = paramGraphics.getClipY();
    int clipWidth = paramGraphics.getClipWidth();
    int clipHeight = paramGraphics.getClipHeight();
    Font localFont = paramGraphics.getFont();
    // The clip and font saved above are restored at the end, leaving the caller's Graphics state
    // unchanged.
    paramGraphics.setClip(0, 0, GameUtils.screenWidth, GameUtils.screenHeight);
    if (!this.closing)
    {
      drawItems(paramGraphics, 0);
      paramGraphics.setFont(this.hintFont);
      if (this.hasLeftHint)
        GameUtils.drawShadowedString(paramGraphics, this.leftHint, this.hintMarginLeft, GameUtils.screenHeight - this.bottomPadding, this.hintColor, this.hintShadowColor, Graphics.BOTTOM | Graphics.LEFT);
      if (this.hasRightHint)
        GameUtils.drawShadowedString(paramGraphics, this.rightHint, GameUtils.screenWidth - this.hintMarginRight, GameUtils.screenHeight - this.bottomPadding, this.hintColor, this.hintShadowColor, Graphics.BOTTOM | Graphics.RIGHT);
    }
    else
    {
      this.closing = (!updateTransition(paramGraphics));
    }
    paramGraphics.setClip(clipX, clipY, clipWidth, clipHeight);
    paramGraphics.setFont(localFont);
  }

  // centres the item rows in the space between the title and the hints
  private int computeListTop()
  {
    // Example: screen height 320, imageY 20, item height 40, hint font 16, bottom padding 4, and
    // five rows of font 16 with spacing 4. Then top is 60, space is 240 and listHeight is 100,
    // giving 60 + 70 = 130. A header adds 24 to top after space is computed, giving 154.
    int top = this.imageY + getItemHeight();
    int space = GameUtils.screenHeight - top - (this.hintFont.getHeight() + this.bottomPadding);
    int listHeight = this.items.size() * (this.font.getHeight() + this.rowSpacing);
    if (this.hasHeader)
      top += this.font.getHeight() * 3 >> 1;
    return top + (space - listHeight >> 1);
  }

  private void drawItems(Graphics paramGraphics, int slide)
  {
    int arrowWidth = 0;
    int rowHeight = this.font.getHeight();
    paramGraphics.setClip(0, 0, GameUtils.screenWidth, GameUtils.screenHeight);
    if (this.hasTitleImage)
    {
      if (this.titleImage == null)
        loadTitleImage("title.png");
      if (this.titleImage != null)
        if (this.listVisible)
          this.titleImage.draw(paramGraphics, this.imageX, this.imageY - slide);
        else
          this.titleImage.draw(paramGraphics, this.imageX, this.imageY + slide);
    }
    else if (this.hasTitleText)
    {
      paramGraphics.setFont(this.font);
      if (this.listVisible)
        GameUtils.drawShadowedString(paramGraphics, this.title, this.scrollX, (this.imageY + this.font.getHeight() - slide), this.titleColor, this.titleShadowColor, this.titleAlign);
      else
        GameUtils.drawShadowedString(paramGraphics, this.title, this.scrollX, (this.imageY + this.font.getHeight() + slide), this.titleColor, this.titleShadowColor, this.titleAlign);
    }
    if (!this.listVisible)
      return;
    // rowY advances by a row height before each draw because the text is anchored at its bottom
    // edge.
    int rowY = computeListTop() + this.listOffset;
    for (int m = 0; m < this.items.size(); m++)
    {
      rowY += rowHeight;
      int color;
      if (this.selectedIndex == m)
      {
        // the selected row cycles back and forth through the pulse colours
        paramGraphics.setFont(this.font);
        // Each draw of the selected row moves the index one step and bounces at the ends. With
        // three colours the sequence is 0,1,2,2,1,0,0,1, so the pulse speed follows the paint
        // rate.
        color = this.pulseColors[this.pulseIndex];
        this.pulseIndex += (this.pulseUp ? 1 : -1);
        if (this.pulseIndex == this.pulseColorCount)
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
        color = this.unselectedColor;
        paramGraphics.setFont(this.unselectedFont);
      }
      // Rows up to the selection move up by slide and later rows move down, so the list splits
      // apart at the selected row.
      int y = m <= this.selectedIndex ? rowY - slide : rowY + slide;
      // While closing, the selected row stops at the title baseline instead of sliding further up.
      if ((this.closing) && (m == this.selectedIndex) && (y < this.imageY + this.font.getHeight()))
        y = this.imageY + this.font.getHeight();
      Item localItem = (Item)this.items.elementAt(m);
      String str = GameUtils.getString(localItem.id);
      GameUtils.drawShadowedString(paramGraphics, str, this.baseX, y, color, this.shadowColor, this.alignFlags);
      // For value items: "<" goes at text width plus one arrow width and shows only above min. The
      // value is centred three arrow widths past the text, and ">" sits one arrow width after the
      // value, shown only below max. The label goes two widths further.
      if (localItem.max != 0)
      {
        arrowWidth = this.font.charWidth('<');
        int dx = this.font.stringWidth(str) + arrowWidth;
        if (localItem.value > localItem.min)
          GameUtils.drawShadowedString(paramGraphics, "<", this.baseX + dx, y, color, this.shadowColor, Graphics.BOTTOM | Graphics.LEFT);
        dx += arrowWidth * 2;
        GameUtils.drawShadowedString(paramGraphics, Integer.toString(localItem.value), this.baseX + dx, y, color, this.shadowColor, Graphics.BOTTOM | Graphics.HCENTER);
        dx += arrowWidth;
        if (localItem.value < localItem.max)
          GameUtils.drawShadowedString(paramGraphics, ">", this.baseX + dx, y, color, this.shadowColor, Graphics.BOTTOM | Graphics.LEFT);
        dx += arrowWidth * 2;
        // The label appears only when the value sits at a max greater than 2.
        if ((localItem.label != null) && (localItem.value == localItem.max) && (localItem.max > 2))
          GameUtils.drawShadowedString(paramGraphics, localItem.label, this.baseX + dx, y, color, this.shadowColor, Graphics.BOTTOM | Graphics.LEFT);
      }
      rowY += this.rowSpacing;
    }
  }

  public final void handleKey(int key)
  {
    if (this.closing)
      return;
    // 255 and 254 move the selection up and down within the list, 250 and 249 lower and raise the
    // selected item's value, and 253 confirms.
    switch (key)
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
      // Sliding items defer onMenuSelect until they have left the screen; other items report at
      // once.
      if (localItem.slidesOut)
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

  public final void setSelectedId(int id)
  {
    // Like getSelectedValue, this needs a selected row. The new id also changes the row's text,
    // since text is looked up by id.
    Item localItem = (Item)this.items.elementAt(this.selectedIndex);
    localItem.id = id;
  }

  public static final class Item
  {
    public int id;
    public short min;
    public short max;
    public short value;
    public boolean slidesOut;
    public String label;

    /**
     * Plain items carry no value widget (max 0) and slide out when confirmed.
     */
    public Item(int id)
    {
      this(id, (short)0, (short)0, (short)0, true, null);
    }

    public Item(int id, short min, short max, short value, boolean slidesOut, String label)
    {
      this.id = id;
      this.min = min;
      this.max = max;
      this.value = value;
      this.slidesOut = slidesOut;
      this.label = label;
    }
  }
}
