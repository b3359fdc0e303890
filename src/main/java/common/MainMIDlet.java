/*
 * Application entry point. The constructor reads the MIDlet-Version and default-lang properties
 * into GameUtils and builds the canvas. The lifecycle callbacks map onto that canvas: startApp
 * shows and resumes it, pauseApp pauses it, and destroyApp stops its loop thread.
 */
package common;

import canvas.GameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMIDlet extends MIDlet
{
  public final GameCanvas gameCanvas;

  public MainMIDlet()
  {
    try
    {
      GameUtils.version = getAppProperty("MIDlet-Version");
      // A missing or non-numeric default-lang makes parseInt throw, which lands in the catch and
      // selects language 0; numeric values are clamped to 0..3.
      GameUtils.defaultLanguage = Integer.parseInt(getAppProperty("default-lang"));
      if (GameUtils.defaultLanguage >= 4)
        GameUtils.defaultLanguage = 3;
      if (GameUtils.defaultLanguage < 0)
        GameUtils.defaultLanguage = 0;
    }
    catch (Exception localException)
    {
      GameUtils.defaultLanguage = 0;
    }
    this.gameCanvas = new GameCanvas(this);
  }

  public void startApp()
    throws MIDletStateChangeException
  {
    setDisplay(this.gameCanvas);
    this.gameCanvas.resume();
  }

  public final void setDisplay(Displayable displayable)
  {
    Display.getDisplay(this).setCurrent(displayable);
  }

  public void pauseApp()
  {
    this.gameCanvas.pause();
    notifyPaused();
  }

  public void destroyApp(boolean unconditional)
  {
    this.gameCanvas.stop();
  }

  public final void exit()
  {
    destroyApp(false);
    notifyDestroyed();
  }
}
