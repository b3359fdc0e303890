package canvas;

import common.GameUtils;
import common.MainMIDlet;
import main.Fonts;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas
  implements Runnable, CommandListener
{
  public Fonts engine;
  private final MainMIDlet midlet;
  private Thread thread;
  private int fps;
  private long lastFpsTime;
  private boolean fastMode;
  private boolean usingDoubleBuffer;
  private Image buffer;
  private Graphics bufferGraphics;
  private Command[] softKeys;
  public boolean paused;

  public GameCanvas(MainMIDlet midlet)
  {
    System.currentTimeMillis();
    setFullScreenMode(true);
    this.midlet = midlet;
    setCommandListener(this);
    GameUtils.initScreen(this);
    this.engine = new Fonts(this.midlet);
    this.softKeys = new Command[3];
  }

  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (this.softKeys[0] != null)
    {
      if (paramCommand.getLabel() == this.softKeys[0].getLabel())
        this.engine.handleKey(-11, -99);
      else
        this.engine.handleKey(-12, -99);
    }
    else if (this.softKeys[1] != null)
      this.engine.handleKey(-12, -99);
  }

  protected final void sizeChanged(int paramInt1, int paramInt2)
  {
    GameUtils.screenWidth = paramInt1;
    GameUtils.screenHeight = paramInt2;
    this.buffer = null;
  }

  protected final void hideNotify()
  {
    pause();
  }

  protected final void showNotify()
  {
    resume();
  }

  public final synchronized void resume()
  {
    this.paused = false;
    if (this.thread == null)
    {
      this.engine.setState(-1);
      this.thread = new Thread(this);
      this.thread.start();
    }
    else
    {
      this.engine.onResume();
    }
  }

  public final void pause()
  {
    this.paused = true;
    this.engine.onPause();
    if (this.engine.state == 10)
      this.engine.setState(9);
  }

  public final void run()
  {
    try
    {
      Thread localThread = Thread.currentThread();
      long l1 = System.currentTimeMillis();
      this.fps = 0;
      while (true)
      {
        // wait here while paused, keeping the game clock from jumping ahead
        while (true)
        {
          if (localThread != this.thread)
            return;
          if (!this.paused)
            break;
          Thread.sleep(500L);
          l1 = System.currentTimeMillis();
        }
        long l2 = System.currentTimeMillis();
        Fonts.tick();
        if (this.engine.state == 10)
        {
          long l3 = System.currentTimeMillis() - l1;
          l1 = System.currentTimeMillis();
          if (l3 > 100L)
            l3 = 100L;
          this.engine.game.update((int)l3);
        }
        repaint();
        serviceRepaints();
        Thread.yield();
        int i = (int)(50L - (System.currentTimeMillis() - l2));
        if (this.fastMode)
          i = 0;
        Thread.sleep(i > 5 ? i : 5L);
        // the frame counter restarts every two seconds
        if (System.currentTimeMillis() - this.lastFpsTime > 2000L)
        {
          System.currentTimeMillis();
          this.lastFpsTime = System.currentTimeMillis();
          this.fps = 0;
        }
        this.fps += 1;
      }
    }
    catch (Throwable localThrowable)
    {
    }
  }

  public final void refresh()
  {
    repaint();
    serviceRepaints();
  }

  public final void paint(Graphics paramGraphics)
  {
    try
    {
      this.usingDoubleBuffer = true;
      Graphics localGraphics = paramGraphics;
      if ((!isDoubleBuffered()) || (this.usingDoubleBuffer))
      {
        if (this.buffer == null)
        {
          this.buffer = Image.createImage(GameUtils.screenWidth, GameUtils.screenHeight);
          this.bufferGraphics = this.buffer.getGraphics();
        }
        paramGraphics = this.bufferGraphics;
      }
      this.engine.render(paramGraphics);
      if ((!isDoubleBuffered()) || (this.usingDoubleBuffer))
        localGraphics.drawImage(this.buffer, 0, 0, 20);
    }
    catch (Throwable localThrowable)
    {
    }
  }

  protected final void keyPressed(int paramInt)
  {
    if (this.paused)
      return;
    int i = 0;
    switch (paramInt)
    {
    case -11:
    case -7:
      i = -12;
      break;
    case -6:
      i = -11;
      break;
    default:
      i = getGameAction(paramInt);
    }
    if (i == 0)
      switch (paramInt)
      {
      case 50:
        i = 1;
        break;
      case 56:
        i = 6;
        break;
      case 52:
        i = 2;
        break;
      case 54:
        i = 5;
        break;
      case 53:
        i = 8;
        break;
      }
    this.engine.handleKey(i, paramInt);
  }

  protected final void keyReleased(int paramInt)
  {
    if (this.paused)
      return;
    int i = getGameAction(paramInt);
    if (i == 0)
      switch (paramInt)
      {
      case 50:
        i = 1;
        break;
      case 56:
        i = 6;
        break;
      case 52:
        i = 2;
        break;
      case 54:
        i = 5;
        break;
      case 53:
        i = 8;
        break;
      }
    this.engine.handleKeyRelease(i);
  }

  public final void stop()
  {
    try
    {
      this.thread = null;
    }
    catch (Throwable localThrowable)
    {
    }
  }
}
