/*
 * Plays a list of frame ids against elapsed time: update feeds it time deltas, and once reset has
 * been called it moves on one frame per frameDuration of accumulated time. A looping player wraps
 * to the first frame; any other stops on its last frame and reports finished.
 */
package main;

public final class AnimationPlayer {
    private int frameIndex;
    private int elapsed;
    public int[] frames;
    private int frameDuration;
    /**
     * A new player starts idle and ignores update until reset is called.
     */
    private boolean idle;
    private boolean looping;
    private boolean finished;

    public AnimationPlayer(final int[] frames, final int frameDuration) {
        this.frames = frames;
        this.idle = true;
        this.finished = false;
        this.frameDuration = frameDuration;
    }

    private void advance(final int delta) {
        int i;
        // Leftover time carries over: duration 100, elapsed 30 and delta 250 give 280, two frame
        // steps and elapsed 80. The duration must be positive for this loop to end.
        for (i = delta + this.elapsed; i >= this.frameDuration; i -= this.frameDuration) {
            if (this.frameIndex < this.frames.length - 1) {
                ++this.frameIndex;
            }
            else {
                if (this.looping) {
                    this.frameIndex = 0;
                }
                else {
                    this.finished = true;
                }
            }
        }
        this.elapsed = i;
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final int getFrame() {
        // Returns the frame id stored at the current position, not the position itself.
        return this.frames[this.frameIndex];
    }

    public final void setLooping(final boolean looping) {
        this.looping = looping;
    }

    public final void update(final int delta) {
        if (!this.idle && !this.finished) {
            this.advance(delta);
        }
    }

    public final void reset() {
        this.frameIndex = 0;
        this.idle = false;
        this.finished = false;
    }
}
