/*
 * Plays the endless mode through the emulated phone on a single game, so each step inherits the
 * level, quota and clock that the step before it left. Each step forces a board layout with
 * setBoard, presses FIRE where the cursor rests, and waits for the game's phase or engine state.
 * Two helpers scan the grid: one checks that no cell holds type 16, the empty marker, and the
 * other asks the board whether any block has a matching neighbour.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.Board;
import main.ClearOutGame;

public class InfiniteModeTest {
    /**
     * Returns false at the first empty cell, so an endless board counts as full only once every
     * cleared cell has been refilled.
     */
    private static boolean full(final Board board) {
        for (int x = 0; x < board.width; ++x) {
            for (int y = 0; y < board.height; ++y) {
                if (board.cells[x][y].type == 16) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stops at the first block with a same-coloured neighbour, which shows that a reshuffle left
     * at least one move.
     */
    private static boolean hasPair(final Board board) {
        for (int x = 0; x < board.width; ++x) {
            for (int y = 0; y < board.height; ++y) {
                if (board.hasMatchNeighbor(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void clearedBlocksAreReplacedTheQuotaRaisesTheLevelAStuckBoardIsReshuffledAndTimeEndsTheGame() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
        newGame(1);
        // The waits below read these captured references, so they rely on refills and reshuffles
        // changing the same board in place.
        final ClearOutGame game = engine.game;
        final Board board = game.board;
        assertTrue(game.infinite);
        assertEquals(1, game.level);
        assertEquals(10, game.quota);

        // a pair: replaced by new blocks, the level stays
        setBoard((x, y) -> x == 0 && y < 2 ? 2 : checker(x, y));
        press(FIRE);
        waitFor(() -> game.phase == 0);
        assertTrue(full(board));
        // The two blocks of the pair count toward the quota of 10.
        assertEquals(2, game.cleared);
        assertEquals(1, game.level);

        // a group as big as the column meets the quota: the next level, a larger quota, more time
        final int time = game.timeLeft;
        // The column has board.height blocks, at least 10, so with the 2 already cleared it passes
        // the quota.
        setBoard((x, y) -> x == 0 ? 3 : checker(x, y));
        press(FIRE);
        waitFor(() -> game.phase == 0);
        assertTrue(full(board));
        assertEquals(2, game.level);
        assertTrue(game.quota > 10);
        assertTrue(game.timeLeft > time);

        // no pair left: the board is shuffled anew
        setBoard(Phone::checker);
        waitFor(() -> hasPair(board));
        assertTrue(full(board));
        assertEquals(10, engine.state);

        // the clock runs out
        canvas.paused = true;
        Thread.sleep(200);
        game.timeLeft = 200;
        canvas.paused = false;
        waitFor(() -> engine.state == 11);
        assertFalse(game.won);
        // The clock stops at zero rather than going negative.
        assertEquals(0, game.timeLeft);
    }
}
