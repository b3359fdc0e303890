/*
 * Holds a width-by-height grid of cells indexed [x][y], together with the score and combo
 * counters. Each cell records its own coordinates, a type where 16 means empty, and movement and
 * marking fields. shuffleCells fills the grid with random types from GameUtils, and
 * hasMatchNeighbor checks whether a cell sits next to another cell of the same type.
 */
package main;

import common.GameUtils;

public final class Board {
    public short width;
    public short height;
    public Cell[][] cells;
    public int score;
    public int combo;

    Board(final int width, final int height) {
        this.width = (short)width;
        this.height = (short)height;
        this.cells = new Cell[width][height];
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                // Each cell starts empty (type 16) and stores its own grid position, so code
                // holding only a Cell can find where it sits.
                this.cells[i][j] = new Cell();
                this.cells[i][j].x = (short)i;
                this.cells[i][j].y = (short)j;
            }
        }
        this.score = 0;
        this.combo = 0;
    }

    public final void shuffleCells() {
        for (int i = 0; i < this.width; ++i) {
            for (int j = 0; j < this.height; ++j) {
                // Types fall in 0 to 4, and marking every cell with 1 flags the whole grid after a
                // shuffle.
                this.cells[i][j].type = (byte)GameUtils.randomBelow(5);
                this.cells[i][j].marked = 1;
            }
        }
    }

    // True if a non-empty cell has an orthogonal neighbour of the same type.
    public final boolean hasMatchNeighbor(final int x, final int y) {
        if (this.cells[x][y].type == 16) {
            return false;
        }
        final byte type = this.cells[x][y].type;
        // Each neighbour is bounds-checked before it is read, so edge and corner cells compare
        // only with neighbours inside the grid.
        return  (x + 1 < this.width && this.cells[x + 1][y].type == type)  || (x - 1 >= 0 && this.cells[x - 1][y].type == type)  || (y + 1 < this.height && this.cells[x][y + 1].type == type)  || (y - 1 >= 0 && this.cells[x][y - 1].type == type);
    }

    public final boolean inBounds(final int x, final int y) {
        return x >= 0 && x < this.width && y >= 0 && y < this.height;
    }

    public static final class Cell {
        public byte type;
        public byte state;
        public short startX;
        public short startY;
        public short endX;
        public short endY;
        public short shiftX;
        public short shiftY;
        public short x;
        public short y;
        public byte dropX;
        public byte dropY;
        public byte marked;
        public byte visited;
        public boolean selected;

        public Cell() {
            // Type 16 is the empty value that hasMatchNeighbor skips; start and end coordinates of
            // -1 mean none has been set.
            this.type = 16;
            this.state = 0;
            this.startX = -1;
            this.startY = -1;
            this.endX = -1;
            this.endY = -1;
            this.shiftX = 0;
            this.shiftY = 0;
            this.x = 0;
            this.y = 0;
            this.marked = 0;
            this.visited = 0;
        }
    }
}
