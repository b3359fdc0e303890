/*
 * Plays a won game to its end, enters a name, and checks the ranked table both in memory and as
 * read back from the record store.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import common.RecordBook;
import main.HighScore;

public class HighscoresTest {
    private static HighScore entry(final RecordBook book, final int i) {
        return (HighScore)book.entries[i];
    }

    @Test
    public void aWinningScoreIsNamedRankedKeptInTheStoreAndShown() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
        // A fresh store is seeded with scores from 500 down to 100.
        assertEquals(5, engine.scores.count);
        assertEquals(500, entry(engine.scores, 0).score);
        assertEquals(100, entry(engine.scores, 4).score);

        newGame(0);
        // Only two blocks of type 4 side by side in the top row at the left; every other cell is
        // empty.
        setBoard((x, y) -> x < 2 && y == 0 ? 4 : 16);
        press(FIRE);
        // Clearing the pair scores 2*1 = 2 and empties the board, so the game ends won with the
        // 1000 bonus.
        waitFor(() -> engine.state == 11);
        // FIRE on the result screen leads to name entry because 1002 ranks in the table.
        press(FIRE);
        assertEquals(13, engine.state);
        waitFor(() -> Display.getDisplay(midlet).getCurrent() == engine.nameBox);
        engine.nameBox.setString("JOS\u00c9");
        // commandAction is called directly to confirm the typed name.
        engine.commandAction(new Command("Ok", Command.OK, 1), engine.nameBox);
        assertEquals(7, engine.state);
        waitFor(() -> Display.getDisplay(midlet).getCurrent() == canvas && !canvas.paused);

        // the new score leads the table and the lowest entry dropped out
        assertEquals("JOS\u00c9", entry(engine.scores, 0).name);
        assertEquals(2 + 1000, entry(engine.scores, 0).score);
        assertEquals(500, entry(engine.scores, 1).score);
        assertEquals(200, entry(engine.scores, 4).score);
        // 150 is below the lowest kept score of 200, so insert returns -1.
        assertEquals(-1, engine.scores.insert(new HighScore("LOW", 150)));

        // A new book on the same store name reads back what was saved.
        final RecordBook stored = new RecordBook(new HighScore("", 0), 5, "scores");
        assertEquals(5, stored.count);
        for (int i = 0; i < 5; ++i) {
            assertEquals(entry(engine.scores, i).name, entry(stored, i).name);
            assertEquals(entry(engine.scores, i).score, entry(stored, i).score);
        }

        press(RIGHT_SOFT);
        // Back from the highscores leads to the main menu.
        assertEquals(1, engine.state);
        choose(3, 7);

        // a save that fails, here with no record 1 to overwrite, still closes the store
        final RecordBook fresh = new RecordBook(new HighScore("", 0), 5, "fresh");
        fresh.insert(new HighScore("NEW", 1));
        fresh.save("fresh", false);
        RecordStore.deleteRecordStore("fresh");
    }
}
