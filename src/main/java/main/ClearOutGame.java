/*
 * Runs one round of the block game: a Board of cells, a Cursor over it, and a phase number that
 * paces play. Fonts passes key actions to handleKey and draws through render, while update
 * advances play by elapsed milliseconds. A FIRE press in phase 0 marks and scores a group. Update
 * then plays the explosion and drops the blocks, and in the plain mode it also slides columns left
 * before waiting for input again. Cell shift offsets hold each moved block's old position so it is
 * drawn sliding home. When the infinite clock runs out, or the plain mode has no group left,
 * finish reports the outcome to the engine.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import common.Cursor;
import common.GameUtils;
import common.SpriteSheet;

// Clear Out: click groups of two or more same-coloured blocks to clear them.
// In infinite mode the cleared blocks are replaced and a quota of blocks must be cleared in time.
public final class ClearOutGame {
    public final Board board;
    public final Cursor cursor;
    public final boolean infinite;
    // 0 waiting for the player, 1 the group explodes, 2 blocks fall, 3 columns close up
    public int phase;
    public int level;
    public int quota;
    public int cleared;
    /**
     * Milliseconds left in infinite mode; update subtracts elapsed time and the status line rounds
     * it up to whole seconds.
     */
    public int timeLeft;
    /**
     * Set by finish: 1000 on a win, else 0; the engine adds it to the board score for the result
     * and the highscore table.
     */
    public int bonus;
    public boolean won;
    private final Fonts engine;
    private final Font font;
    private final SpriteSheet blocks;
    private final AnimationPlayer explosion;
    /**
     * Pixel size of one cell, taken from the width of the first block frame.
     */
    private final int cellSize;
    /**
     * Screen offsets of the board: top leaves room for the status lines, left centres the columns.
     */
    private final int left;
    private final int top;

    ClearOutGame(final Fonts engine, final boolean infinite, final Font font) {
        this.engine = engine;
        this.infinite = infinite;
        this.font = font;
        this.blocks = GameUtils.loadFrameSet("blocks");
        this.explosion = GameUtils.loadAnimations("blocks")[0];
        this.cellSize = this.blocks.getFrame(0).width;
        // One status line, or two in infinite mode for level, quota and time, plus 2 pixels.
        this.top = (infinite ? 2 : 1) * font.getHeight() + 2;
        // The board takes as many whole cells as fit below the status lines; the leftover width is
        // split evenly, e.g. a 180 pixel screen with 16 pixel cells gets 11 columns and a 2 pixel
        // margin on each side.
        this.board = new Board(GameUtils.screenWidth / this.cellSize, (GameUtils.screenHeight - this.top) / this.cellSize);
        this.left = (GameUtils.screenWidth - this.board.width * this.cellSize) >> 1;
        this.board.shuffleCells();
        this.cursor = new Cursor();
        this.cursor.maxX = this.board.width;
        this.cursor.maxY = this.board.height;
        // Infinite mode starts at level 1, needing 10 blocks within 60000 ms.
        if (infinite) {
            this.level = 1;
            this.quota = 10;
            this.timeLeft = 60000;
        }
    }

    final void handleKey(final int action) {
        switch (action) {
            case Canvas.UP: {
                this.moveCursor(0, -1);
                break;
            }
            case Canvas.DOWN: {
                this.moveCursor(0, 1);
                break;
            }
            case Canvas.LEFT: {
                this.moveCursor(-1, 0);
                break;
            }
            case Canvas.RIGHT: {
                this.moveCursor(1, 0);
                break;
            }
            case Canvas.FIRE: {
                // Clicks are taken only while waiting in phase 0, so a press during an explosion
                // or a fall does nothing.
                if (this.phase == 0) {
                    this.click(this.cursor.cursorX, this.cursor.cursorY);
                }
                break;
            }
        }
    }

    private void moveCursor(final int dx, final int dy) {
        this.cursor.setPosition(this.cursor.cursorX + dx, this.cursor.cursorY + dy);
        SoundManager.queue(9, false);
    }

    private void click(final int x, final int y) {
        // A cell the board reports as having no matching neighbour cannot start a group; the click
        // only plays a sound.
        if (!this.board.hasMatchNeighbor(x, y)) {
            SoundManager.queue(7, false);
            return;
        }
        final int n = this.markGroup(x, y);
        // Groups of three or more build the combo and a pair resets it; from 2 upward the combo
        // multiplies the points.
        if (n >= 3) {
            ++this.board.combo;
        }
        else {
            this.board.combo = 0;
        }
        // Points grow as n(n-1): a pair gives 2, while a group of 4 that raises the combo to 2
        // gives 4*3*2 = 24.
        this.board.score += n * (n - 1) * (this.board.combo >= 2 ? this.board.combo : 1);
        this.cleared += n;
        this.explosion.reset();
        this.phase = 1;
        SoundManager.queue(5, false);
        // Reaching the quota raises the level, adds 5 to the quota and 30000 ms to the clock;
        // cleared restarts at 0 so any excess is dropped, e.g. quota 10 with 12 cleared gives
        // level 2, quota 15, cleared 0.
        if (this.infinite && this.cleared >= this.quota) {
            ++this.level;
            this.cleared = 0;
            this.quota += 5;
            this.timeLeft += 30000;
            SoundManager.queue(6, false);
        }
    }

    // marks the group of same-coloured blocks around (x, y) as exploding; returns its size
    private int markGroup(final int x, final int y) {
        final Board.Cell[][] cells = this.board.cells;
        final int height = this.board.height;
        // Resetting visited on every cell lets each call start a fresh search.
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < height; ++j) {
                cells[i][j].visited = 0;
            }
        }
        final byte type = cells[x][y].type;
        // A cell is marked visited when pushed, so it is pushed at most once and a stack the size
        // of the board cannot overflow.
        final int[] stack = new int[this.board.width * height];
        int size = 0;
        int n = 0;
        // A cell is packed into one int as x * height + y and split back by division and
        // remainder.
        stack[size++] = x * height + y;
        cells[x][y].visited = 1;
        while (size > 0) {
            final int cx = stack[--size] / height;
            final int cy = stack[size] % height;
            // State 1 marks the cell as exploding: render draws the explosion frame there and
            // dropBlocks removes it.
            cells[cx][cy].state = 1;
            ++n;
            // The four steps are right, left, down and up; neighbours outside the board or of
            // another type are not pushed.
            for (int d = 0; d < 4; ++d) {
                final int nx = cx + (d == 0 ? 1 : (d == 1 ? -1 : 0));
                final int ny = cy + (d == 2 ? 1 : (d == 3 ? -1 : 0));
                if (this.board.inBounds(nx, ny) && cells[nx][ny].visited == 0 && cells[nx][ny].type == type) {
                    cells[nx][ny].visited = 1;
                    stack[size++] = nx * height + ny;
                }
            }
        }
        return n;
    }

    public final void update(final int ms) {
        // The clock runs in every phase, so animation time counts too; at zero the game ends as
        // lost before any phase work.
        if (this.infinite) {
            this.timeLeft -= ms;
            if (this.timeLeft <= 0) {
                this.timeLeft = 0;
                this.finish(false);
                return;
            }
        }
        switch (this.phase) {
            case 0: {
                // With no group left, infinite mode reshuffles to keep play going, while the plain
                // mode ends, won only when every block is gone.
                if (!this.hasGroup()) {
                    if (this.infinite) {
                        this.board.shuffleCells();
                    }
                    else {
                        this.finish(this.blocksLeft() == 0);
                    }
                }
                break;
            }
            case 1: {
                this.explosion.update(ms);
                // Blocks drop only after the explosion animation has finished; phase 2 then
                // animates the fall.
                if (this.explosion.getFinished()) {
                    this.dropBlocks();
                    this.phase = 2;
                    SoundManager.queue(4, false);
                }
                break;
            }
            default: {
                // Phases 2 and 3 both wait until every shift offset reaches zero. After a fall in
                // the plain mode, closeColumns may slide columns and phase 3 animates that; after
                // phase 3, or when nothing moved, play returns to phase 0.
                if (this.moveCells(ms)) {
                    if (this.phase == 2 && !this.infinite && this.closeColumns()) {
                        this.phase = 3;
                        SoundManager.queue(8, false);
                    }
                    else {
                        this.phase = 0;
                    }
                }
                break;
            }
        }
    }

    private void finish(final boolean won) {
        this.won = won;
        this.bonus = won ? 1000 : 0;
        this.engine.endGame(won);
    }

    /**
     * True as soon as any cell has a matching neighbour, that is, when some click would be
     * accepted.
     */
    private boolean hasGroup() {
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < this.board.height; ++j) {
                if (this.board.hasMatchNeighbor(i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts cells whose type is not 16, the value that marks an empty cell throughout this class.
     */
    public final int blocksLeft() {
        int n = 0;
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < this.board.height; ++j) {
                if (this.board.cells[i][j].type != 16) {
                    ++n;
                }
            }
        }
        return n;
    }

    // the rating of the result screen: better with fewer blocks left
    public final int rating() {
        final int left = this.blocksLeft();
        final int all = this.board.width * this.board.height;
        // Returns a string index: 24 for a cleared board, 23 for at most a tenth left, 22 for at
        // most a quarter, else 21; e.g. 6 of 80 left gives 60 <= 80, so 23.
        return left == 0 ? 24 : (left * 10 <= all ? 23 : (left * 4 <= all ? 22 : 21));
    }

    /**
     * Gives the target the source's block and the offset from its old place, so it is drawn where
     * it was and moveCells slides it in; the source cell is left for the caller to overwrite or
     * empty.
     */
    private void moveBlock(final Board.Cell from, final Board.Cell to, final int shiftX, final int shiftY) {
        to.type = from.type;
        to.state = 0;
        to.shiftX = (short)shiftX;
        to.shiftY = (short)shiftY;
    }

    // removes the exploded group and lets the blocks above fall into the gaps;
    // in infinite mode new blocks fall in from the top
    private void dropBlocks() {
        final int height = this.board.height;
        for (int x = 0; x < this.board.width; ++x) {
            final Board.Cell[] column = this.board.cells[x];
            // to is the lowest free row; kept blocks are packed down from the bottom in their
            // order.
            int to = height - 1;
            for (int y = height - 1; y >= 0; --y) {
                // Empty cells and exploding cells are skipped, which removes the group.
                if (column[y].type != 16 && column[y].state == 0) {
                    // The negative shift draws the block above its new cell: a block moved from
                    // row 3 to row 4 starts one cell up. When nothing below was removed, y equals
                    // to and the block stays with no shift.
                    this.moveBlock(column[y], column[to], 0, (y - to) * this.cellSize);
                    --to;
                }
            }
            // Rows above the packed blocks get a new random block in infinite mode or stay empty;
            // all start to+1 cells higher, so they fall in from above the board.
            for (int y = to; y >= 0; --y) {
                column[y].state = 0;
                column[y].type = this.infinite ? (byte)GameUtils.randomBelow(5) : 16;
                column[y].shiftY = (short)(-(to + 1) * this.cellSize);
            }
        }
    }

    // moves the columns right of an empty column to the left; true when one moved
    private boolean closeColumns() {
        final int height = this.board.height;
        int to = 0;
        boolean moved = false;
        for (int x = 0; x < this.board.width; ++x) {
            // Because dropBlocks packs each column to the bottom, an empty bottom cell means the
            // whole column is empty.
            if (this.board.cells[x][height - 1].type == 16) {
                continue;
            }
            if (x != to) {
                for (int y = 0; y < height; ++y) {
                    // Each kept column moves to the next free column on the left, starting shifted
                    // right by the distance moved, and its old cells are emptied.
                    this.moveBlock(this.board.cells[x][y], this.board.cells[to][y], (x - to) * this.cellSize, 0);
                    this.board.cells[x][y].type = 16;
                }
                moved = true;
            }
            ++to;
        }
        return moved;
    }

    // brings the blocks a step nearer their cells; true when all stand in place
    private boolean moveCells(final int ms) {
        // The step in pixels grows with elapsed time, e.g. 30 ms gives 11; the +1 keeps it above
        // zero so every slide ends.
        final int step = ms / 3 + 1;
        boolean settled = true;
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < this.board.height; ++j) {
                final Board.Cell cell = this.board.cells[i][j];
                cell.shiftX = (short)ClearOutGame.toward(cell.shiftX, step);
                cell.shiftY = (short)ClearOutGame.toward(cell.shiftY, step);
                settled = settled && cell.shiftX == 0 && cell.shiftY == 0;
            }
        }
        return settled;
    }

    /**
     * Moves value toward zero by step and snaps to 0 when closer than step: -25 with step 11 gives
     * -14, and 5 gives 0.
     */
    private static int toward(final int value, final int step) {
        return value > step ? value - step : (value < -step ? value + step : 0);
    }

    final void render(final Graphics g) {
        final int width = GameUtils.screenWidth;
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < this.board.height; ++j) {
                final Board.Cell cell = this.board.cells[i][j];
                if (cell.type != 16) {
                    // Exploding cells show the explosion's current frame instead of their block
                    // type.
                    this.blocks.drawFrame(g, this.left + i * this.cellSize + cell.shiftX, this.top + j * this.cellSize + cell.shiftY, cell.state == 1 ? this.explosion.getFrame() : cell.type, true);
                }
            }
        }
        g.setColor(0xFFFFFF);
        g.drawRect(this.left + this.cursor.cursorX * this.cellSize, this.top + this.cursor.cursorY * this.cellSize, this.cellSize - 1, this.cellSize - 1);
        // the status line, drawn over the blocks that fall in from above
        g.setColor(0x101838);
        g.fillRect(0, 0, width, this.top);
        g.setFont(this.font);
        GameUtils.drawShadowedString(g, GameUtils.getString(25) + ' ' + this.board.score, 2, 1, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT);
        // The combo text appears once the combo counts as a multiplier.
        if (this.board.combo >= 2) {
            GameUtils.drawShadowedString(g, GameUtils.getString(64), width - 2, 1, 0xFFFF80, 0, Graphics.TOP | Graphics.RIGHT);
        }
        if (this.infinite) {
            final int y = 1 + this.font.getHeight();
            GameUtils.drawShadowedString(g, GameUtils.getString(20) + ' ' + this.level, 2, y, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT);
            // Blocks still needed for the quota, and seconds left rounded up: 1500 ms shows 2,
            // 1000 ms shows 1.
            GameUtils.drawShadowedString(g, (this.quota - this.cleared) + GameUtils.getString(66) + (this.timeLeft + 999) / 1000 + GameUtils.getString(27), width - 2, y, 0xFFFFFF, 0, Graphics.TOP | Graphics.RIGHT);
        }
    }
}
