/*
 * A named score kept in a RecordBook: ranksAbove orders entries by score, and read and write store
 * the name and then the score, so the two must keep the same order.
 */
package main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import common.GameUtils;
import common.Record;

// One line of the highscore table: a name and the score it made.
public final class HighScore extends Record {
    public String name;
    public int score;

    public HighScore(final String name, final int score) {
        this.name = name;
        this.score = score;
    }

    /**
     * Strictly greater, so an equal score does not rank above an existing entry.
     */
    public final boolean ranksAbove(final Record other) {
        return this.score > ((HighScore)other).score;
    }

    public final Record createEmpty() {
        return new HighScore("", 0);
    }

    public final void read(final DataInputStream in) throws IOException {
        this.name = GameUtils.readString(in);
        this.score = in.readInt();
    }

    public final void write(final DataOutputStream out) {
        // Record.write declares no exception, so a failed write is logged here instead of thrown.
        try {
            GameUtils.writeString(out, this.name);
            out.writeInt(this.score);
        }
        catch (IOException e) {
            GameUtils.log("SCORE ERROR " + e.toString());
        }
    }
}
