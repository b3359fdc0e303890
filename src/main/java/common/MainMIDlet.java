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
      GameUtils.counter = Integer.parseInt(getAppProperty("default-lang"));
      if (GameUtils.counter >= 4)
        GameUtils.counter = 3;
      if (GameUtils.counter < 0)
        GameUtils.counter = 0;
    }
    catch (Exception localException)
    {
      GameUtils.counter = 0;
    }
    this.gameCanvas = new GameCanvas(this);
  }

  public void startApp()
    throws MIDletStateChangeException
  {
    setDisplay(this.gameCanvas);
    this.gameCanvas.resume();
  }

  public final void setDisplay(Displayable paramDisplayable)
  {
    Display.getDisplay(this).setCurrent(paramDisplayable);
  }

  public void pauseApp()
  {
    this.gameCanvas.pause();
    notifyPaused();
  }

  public void destroyApp(boolean paramBoolean)
  {
    this.gameCanvas.stop();
  }

  public final void exit()
  {
    destroyApp(false);
    notifyDestroyed();
  }
}
