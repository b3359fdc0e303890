/*
 * Holds a cursor position clamped to 0..maxX-1 by 0..maxY-1; setPosition does nothing while
 * disabled.
 */
package common;

public final class Cursor
{
  public boolean enabled = true;
  public int cursorX;
  public int cursorY;
  public int maxX = 0;
  public int maxY = 0;

  public final void setPosition(int x, int y)
  {
    if (!this.enabled)
      return;
    this.cursorX = x;
    this.cursorY = y;
    // While maxX is still 0, any x of 0 or more clamps to -1.
    if (this.cursorX >= this.maxX)
      this.cursorX = (this.maxX - 1);
    else if (this.cursorX < 0)
      this.cursorX = 0;
    if (this.cursorY >= this.maxY)
      this.cursorY = (this.maxY - 1);
    else if (this.cursorY < 0)
      this.cursorY = 0;
  }
}
