/*
 * Full-screen MIDP canvas that drives the game. A background thread, started by the first resume,
 * runs a frame loop: it ticks the engine, advances the game by elapsed time while the engine state
 * is 10, and repaints, aiming at about 50 ms per frame. paint draws through an off-screen image.
 * Key and soft-key input is turned into action codes for the engine. The platform's show and hide
 * notifications route into resume and pause. The thread field doubles as the stop signal: stop
 * clears it, and the loop exits at its next check.
 */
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
  /**
   * Receives every render, key and lifecycle call from this canvas; its state field decides
   * whether run updates the game.
   */
  public Fonts engine;
  private final MainMIDlet midlet;
  /**
   * Loop thread; run returns once this no longer refers to the running thread, so clearing or
   * replacing it ends an older loop.
   */
  private Thread thread;
  /**
   * Frames counted in the current two-second window.
   */
  private int fps;
  private long lastFpsTime;
  /**
   * When set, the loop skips the frame-time wait and sleeps only the 5 ms minimum.
   */
  private boolean fastMode;
  private boolean usingDoubleBuffer;
  /**
   * Off-screen image the size of the screen; sizeChanged drops it so paint rebuilds it at the new
   * size.
   */
  private Image buffer;
  private Graphics bufferGraphics;
  /**
   * Only the first two slots are read, by commandAction.
   */
  private Command[] softKeys;
  public boolean paused;

  public GameCanvas(MainMIDlet midlet)
  {
    setFullScreenMode(true);
    this.midlet = midlet;
    setCommandListener(this);
    GameUtils.initScreen(this);
    this.engine = new Fonts(this.midlet);
    this.softKeys = new Command[3];
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    // The command whose label matches the first soft key sends -11, and any other command sends
    // -12. With no first key but a second one, every command sends -12. Each is passed with -99 in
    // place of a key code.
    if (this.softKeys[0] != null)
    {
      if (command.getLabel() == this.softKeys[0].getLabel())
        this.engine.handleKey(-11, -99);
      else
        this.engine.handleKey(-12, -99);
    }
    else if (this.softKeys[1] != null)
      this.engine.handleKey(-12, -99);
  }

  protected final void sizeChanged(int width, int height)
  {
    GameUtils.screenWidth = width;
    GameUtils.screenHeight = height;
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
    // Only the first resume sets engine state -1 and starts the loop. Later calls just notify the
    // engine, because the thread is still alive, idling on the paused flag.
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
    // Moving from state 10 to 9 stops run from updating the game while hidden.
    if (this.engine.state == 10)
      this.engine.setState(9);
  }

  public final void run()
  {
    try
    {
      Thread localThread = Thread.currentThread();
      long lastUpdate = System.currentTimeMillis();
      this.fps = 0;
      while (true)
      {
        // wait here while paused, keeping the game clock from jumping ahead
        while (true)
        {
          // Ends the loop when stop cleared the field or a newer thread replaced this one.
          if (localThread != this.thread)
            return;
          if (!this.paused)
            break;
          Thread.sleep(500L);
          // Resetting the clock while paused keeps a long pause from arriving as one huge delta on
          // resume.
          lastUpdate = System.currentTimeMillis();
        }
        long frameStart = System.currentTimeMillis();
        Fonts.tick();
        if (this.engine.state == 10)
        {
          // The cap means a stall of 400 ms advances the game by only 100 ms.
          long delta = System.currentTimeMillis() - lastUpdate;
          lastUpdate = System.currentTimeMillis();
          if (delta > 100L)
            delta = 100L;
          this.engine.game.update((int)delta);
        }
        repaint();
        // serviceRepaints waits for paint to finish, so the frame time measured below includes
        // rendering.
        serviceRepaints();
        Thread.yield();
        // Sleep fills the rest of a 50 ms frame: a frame that took 12 ms sleeps 38 ms, while one
        // that took 60 ms gives -10 and falls back to the 5 ms floor.
        int sleep = (int)(50L - (System.currentTimeMillis() - frameStart));
        if (this.fastMode)
          sleep = 0;
        Thread.sleep(sleep > 5 ? sleep : 5L);
        // the frame counter restarts every two seconds
        if (System.currentTimeMillis() - this.lastFpsTime > 2000L)
        {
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
      // The flag is set just before this test, so drawing always goes to the off-screen image.
      // That image is then copied to the screen in one drawImage through the Graphics kept in
      // localGraphics.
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
        localGraphics.drawImage(this.buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
    catch (Throwable localThrowable)
    {
    }
  }

  protected final void keyPressed(int keyCode)
  {
    if (this.paused)
      return;
    // Key codes -11 and -7 become action -12, and -6 becomes -11, matching the codes commandAction
    // sends; all other keys go through getGameAction.
    int action = 0;
    switch (keyCode)
    {
    case -11:
    case -7:
      action = -12;
      break;
    case -6:
      action = -11;
      break;
    default:
      action = getGameAction(keyCode);
    }
    // When the device maps a key to no game action, number keys 2, 8, 4, 6 and 5 stand in for up,
    // down, left, right and fire.
    if (action == 0)
      switch (keyCode)
      {
      case KEY_NUM2:
        action = UP;
        break;
      case KEY_NUM8:
        action = DOWN;
        break;
      case KEY_NUM4:
        action = LEFT;
        break;
      case KEY_NUM6:
        action = RIGHT;
        break;
      case KEY_NUM5:
        action = FIRE;
        break;
      }
    this.engine.handleKey(action, keyCode);
  }

  protected final void keyReleased(int keyCode)
  {
    if (this.paused)
      return;
    // Releases use the same number-key fallback but no special codes, and pass only the action.
    int action = getGameAction(keyCode);
    if (action == 0)
      switch (keyCode)
      {
      case KEY_NUM2:
        action = UP;
        break;
      case KEY_NUM8:
        action = DOWN;
        break;
      case KEY_NUM4:
        action = LEFT;
        break;
      case KEY_NUM6:
        action = RIGHT;
        break;
      case KEY_NUM5:
        action = FIRE;
        break;
      }
    this.engine.handleKeyRelease(action);
  }

  public final void stop()
  {
    try
    {
      // Clearing the field is what ends run; the thread finishes its current frame first.
      this.thread = null;
    }
    catch (Throwable localThrowable)
    {
    }
  }
}
