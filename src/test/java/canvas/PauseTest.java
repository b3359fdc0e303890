package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import common.GameUtils;
import main.ClearOutGame;

public class PauseTest {
    @Test
    public void thePauseMenuHoldsTheGameContinuesRestartsAndLeavesIt() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
        newGame(1);
        final ClearOutGame game = engine.game;
        final byte corner = game.board.cells[0][0].type;

        press(RIGHT_SOFT);
        assertEquals(9, engine.state);
        assertEquals(GameUtils.getString(39), engine.menu.title);
        // The first wait lets the clock settle into the pause, and the time read after it must
        // then hold still.
        Thread.sleep(100);
        final int time = game.timeLeft;
        Thread.sleep(300);
        assertEquals(time, game.timeLeft);

        choose(0, 10);
        // Continue returns to the same game with the board as it was.
        assertSame(game, engine.game);
        assertEquals(corner, game.board.cells[0][0].type);
        waitFor(() -> game.timeLeft < time);

        // Help from the pause menu comes back to it
        press(RIGHT_SOFT);
        choose(2, 5);
        press(RIGHT_SOFT);
        assertEquals(9, engine.state);

        // Restart level: a new game of the same mode
        choose(1, 10);
        assertNotSame(game, engine.game);
        assertTrue(engine.game.infinite);

        // the phone pauses the MIDlet: the game waits in the pause menu
        midlet.pauseApp();
        assertEquals(9, engine.state);
        // Resuming the MIDlet leaves the game in the pause menu until a row is chosen.
        canvas.resume();
        Thread.sleep(300);
        assertEquals(9, engine.state);

        // Exit to menu asks first: No comes back, Yes drops the game
        choose(3, 12);
        choose(1, 9);
        choose(3, 12);
        choose(0, 1);
        assertNull(engine.game);
    }
}
