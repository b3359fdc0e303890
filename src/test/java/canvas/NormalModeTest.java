/*
 * Checks the finite mode's rules on boards laid out by hand: clearing and falling blocks, empty
 * columns closing up, group scores and combos, and both endings. The phone starts once for the
 * class. Before each test the engine returns to the main menu and starts a fresh mode-0 game, so
 * every test begins with a score of 0. Expected layouts are derived from a snapshot of cell types
 * taken right after setBoard.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import common.GameUtils;
import main.Board;

public class NormalModeTest {
    /**
     * The board and its size are refreshed before each test; the last test swaps the board after
     * starting its second game.
     */
    private Board board;
    private int w;
    private int h;

    @BeforeClass
    public static void startPhone() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
    }

    @Before
    public void startNormalMode() throws Exception {
        // The previous test may end on another screen. Forcing state 1 lets newGame's menu choices
        // land on the right rows.
        if (engine.state != 1) {
            engine.setState(1);
        }
        newGame(0);
        this.board = engine.game.board;
        this.w = this.board.width;
        this.h = this.board.height;
        // Guards what the layouts assume: columns fit the screen at 16 pixels each, and there are
        // at least 10 rows, which the combo test's column needs.
        assertTrue(this.w * 16 <= GameUtils.screenWidth && this.h >= 10);
    }

    /**
     * Copies the types into a new array, so a snapshot does not change as the board does.
     */
    private int[][] types() {
        final int[][] t = new int[this.w][this.h];
        for (int x = 0; x < this.w; ++x) {
            for (int y = 0; y < this.h; ++y) {
                t[x][y] = this.board.cells[x][y].type;
            }
        }
        return t;
    }

    @Test
    public void aGroupIsClearedTheBlocksAboveFallAndAnEmptyColumnClosesUp() throws Exception {
        // column 0 and the bottom block of column 1 are one group of colour 2
        setBoard((x, y) -> x == 0 || (x == 1 && y == this.h - 1) ? 2 : checker(x, y));
        final int[][] before = this.types();
        // The cursor moves right and back, ending on column 0 again.
        press(RIGHT);
        press(LEFT);
        press(FIRE);
        waitFor(() -> engine.game.phase == 0);
        // column 1 fell by one and moved into column 0; the others moved one column left
        assertEquals(16, this.board.cells[0][0].type);
        for (int y = 1; y < this.h; ++y) {
            assertEquals(before[1][y - 1], this.board.cells[0][y].type);
        }
        for (int x = 1; x < this.w - 1; ++x) {
            for (int y = 0; y < this.h; ++y) {
                assertEquals(before[x + 1][y], this.board.cells[x][y].type);
            }
        }
        for (int y = 0; y < this.h; ++y) {
            assertEquals(16, this.board.cells[this.w - 1][y].type);
        }
        // A group of n blocks scores n·(n-1): h+1 = 11 blocks with h = 10 give 110.
        assertEquals((this.h + 1) * this.h, this.board.score);
        assertEquals(10, engine.state);
    }

    @Test
    public void aLoneBlockOrAnEmptyCellClearsNothing() throws Exception {
        // The colour-3 pair at the bottom of the last column keeps one move on the board, so the
        // game does not end. FIRE hits only the empty corner and then a lone block below it.
        setBoard((x, y) -> x == this.w - 1 && y >= this.h - 2 ? 3 : (x == 0 && y == 0 ? 16 : checker(x, y)));
        final int[][] before = this.types();
        press(FIRE);
        press(DOWN);
        press(FIRE);
        // There is no phase change to wait for, so a fixed pause gives any wrongly started clear
        // time to show.
        Thread.sleep(300);
        assertEquals(0, engine.game.phase);
        assertEquals(0, this.board.score);
        assertTrue(Arrays.deepEquals(before, this.types()));
    }

    @Test
    public void groupsOfThreeInARowMultiplyTheScoreAndAPairEndsTheCombo() throws Exception {
        // column 0 from the bottom: four of colour 4, four of colour 3, a pair of colour 2
        setBoard((x, y) -> x > 0 || y < this.h - 10 ? checker(x, y) : (y >= this.h - 4 ? 4 : (y >= this.h - 8 ? 3 : 2)));
        // The presses leave the cursor on the bottom row, and each next group falls into it.
        for (int i = 0; i < this.h; ++i) {
            press(DOWN);
        }
        final int[] combos = { 1, 2, 0 };
        // 4 blocks give 4·3 = 12 and raise the combo to 1. The colour-3 group's 12 is doubled to
        // 24. The pair adds a plain 2 and resets the combo to 0.
        final int[] scores = { 12, 12 + 24, 12 + 24 + 2 };
        for (int i = 0; i < 3; ++i) {
            press(FIRE);
            waitFor(() -> engine.game.phase == 0);
            assertEquals(combos[i], this.board.combo);
            assertEquals(scores[i], this.board.score);
        }
    }

    @Test
    public void noPairLeftIsGameOverAndAnEmptiedBoardIsAWinWithBonus() throws Exception {
        // Clearing the only pair leaves a checkerboard with no move, which loses.
        setBoard((x, y) -> x == 0 && y < 2 ? 2 : checker(x, y));
        press(FIRE);
        waitFor(() -> engine.state == 11);
        assertFalse(engine.game.won);
        assertEquals(0, engine.game.bonus);
        assertEquals(2, this.board.score);
        // FIRE leaves the game-over screen.
        press(FIRE);
        // a score below the highscore table leads back to the main menu
        waitFor(() -> engine.state == 1);

        newGame(0);
        this.board = engine.game.board;
        // The only blocks are a pair on the top row, so clearing it empties the board.
        setBoard((x, y) -> x < 2 && y == 0 ? 4 : 16);
        press(FIRE);
        waitFor(() -> engine.state == 11);
        assertTrue(engine.game.won);
        assertEquals(1000, engine.game.bonus);
        assertEquals(24, engine.game.rating());
    }
}
