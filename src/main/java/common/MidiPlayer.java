/*
 * Wraps one MMAPI Player for a MIDI resource. load builds and prefetches it from "/<name>.mid",
 * play and stop rewind it to the start, and close releases it. Until a load succeeds, the other
 * calls do nothing.
 */
package common;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class MidiPlayer
{
  private Player player;

  public final void load(String name)
  {
    InputStream localInputStream = getClass().getResourceAsStream("/" + name + ".mid");
    try
    {
      this.player = Manager.createPlayer(localInputStream, "audio/midi");
      this.player.prefetch();
    }
    catch (Exception localException)
    {
      GameUtils.log("MIDI ERROR " + localException.toString());
    }
  }

  public final void close()
  {
    stop();
    if (this.player != null)
    {
      this.player.close();
      this.player = null;
    }
  }

  public final void play(boolean loop)
  {
    // Stopping first rewinds the track, so play always starts from the beginning.
    stop();
    if (this.player == null)
      return;
    try
    {
      if (loop)
        this.player.setLoopCount(-1);
      this.player.start();
    }
    catch (Exception localException)
    {
    }
  }

  public final void stop()
  {
    if (this.player == null)
      return;
    try
    {
      this.player.stop();
      this.player.setMediaTime(0L);
    }
    catch (Exception localException)
    {
    }
  }
}
