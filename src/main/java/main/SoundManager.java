/*
 * Plays MIDI clips held in 10 slots by id: slots 0 and 1 hold the logo and opening tunes, slots 2
 * to 9 short effects. loadClip fills a slot once and releaseEffects empties slots 2 to 9. queue
 * stops running effects and records a pending request, and update later plays it, so queued sounds
 * start only when update is called.
 */
package main;

import common.GameUtils;
import common.MidiPlayer;

public final class SoundManager {
    private static MidiPlayer[] clips;
    private static int pendingId;
    private static int currentId;
    private static boolean pendingLoop;

    public static void queue(final int pendingId, final boolean pendingLoop) {
        // Running effects are stopped as soon as a request is queued, before update plays the new
        // clip.
        stopEffects();
        SoundManager.pendingId = pendingId;
        SoundManager.pendingLoop = pendingLoop;
    }

    private static boolean playClip(final int id, final boolean loop) {
        if (id >= 0 && id < 10 && SoundManager.clips[id] != null && GameUtils.soundOn) {
            // An effect stops every running effect first, so at most one effect from slots 2 to 9
            // plays at a time; slots 0 and 1 leave effects running.
            if (id >= 2) {
                stopEffects();
            }
            SoundManager.clips[id].play(loop);
        }
        // Returns true even when nothing was played, so update drops a pending request after one
        // try whether or not the clip was loaded or sound is on.
        return true;
    }

    public static void stopClip(final int id) {
        if (id >= 0 && id < 10 && SoundManager.clips[id] != null) {
            SoundManager.clips[id].stop();
        }
    }

    private static void stopEffects() {
        for (int i = 2; i < 10; ++i) {
            stopClip(i);
        }
    }

    public static void update() {
        if (SoundManager.currentId >= 0) {
            SoundManager.clips[SoundManager.currentId].stop();
            SoundManager.currentId = -1;
        }
        if (SoundManager.pendingId >= 0 && playClip(SoundManager.pendingId, SoundManager.pendingLoop)) {
            SoundManager.pendingId = -1;
        }
    }

    public static int loadClip(final int id, final int reserved1, final int reserved2) {
        if (!GameUtils.soundOn) {
            // Returns 1 when sound is off, the id is unknown or the slot is already loaded, and 0
            // only when a new clip was loaded.
            return 1;
        }
        String s = null;
        switch (id) {
            case 0: {
                s = "CompanyLogo";
                break;
            }
            case 1: {
                s = "opening_1";
                break;
            }
            case 2: {
                s = "win_game";
                break;
            }
            case 3: {
                s = "lose_game";
                break;
            }
            case 4: {
                s = "drop";
                break;
            }
            case 5: {
                s = "explode";
                break;
            }
            case 6: {
                s = "accel";
                break;
            }
            case 7: {
                s = "failure";
                break;
            }
            case 8: {
                s = "sliding";
                break;
            }
            case 9: {
                s = "select";
                break;
            }
            default: {
                return 1;
            }
        }
        if (SoundManager.clips[id] == null) {
            (SoundManager.clips[id] = new MidiPlayer()).load(s);
            return 0;
        }
        return 1;
    }

    private static int releaseClip(final int id) {
        if (SoundManager.clips[id] != null) {
            stopClip(id);
            SoundManager.clips[id].close();
            SoundManager.clips[id] = null;
        }
        return 0;
    }

    public static int releaseEffects() {
        // Only slots 2 to 9 are freed; the logo and opening clips stay loaded.
        for (int i = 2; i < 10; ++i) {
            releaseClip(i);
        }
        return 0;
    }

    static {
        SoundManager.clips = new MidiPlayer[10];
        SoundManager.pendingId = -1;
        SoundManager.currentId = -1;
        SoundManager.pendingLoop = false;
    }
}
