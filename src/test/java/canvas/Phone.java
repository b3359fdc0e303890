package canvas;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntBinaryOperator;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import common.GameUtils;
import common.ListMenu;
import common.MainMIDlet;
import main.Board;
import main.Fonts;

// Starts the real MIDlet in MicroEmulator's headless mode and plays it with the phone's keys.
final class Phone {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static MainMIDlet midlet;
    static GameCanvas canvas;
    static Fonts engine;

    static void start(final String jad) throws Exception {
        // The emulator runs on its own thread so the test keeps going. The system class loader
        // makes the MIDlet's classes the same ones the tests read, such as the GameUtils statics.
        // Record stores are kept in memory, so each run starts without saved data.
        new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--propertiesjad", jad, "common.MainMIDlet" })).start();
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet);
        midlet = (MainMIDlet)MIDletBridge.getCurrentMIDlet();
        canvas = midlet.gameCanvas;
        engine = canvas.engine;
        waitFor(() -> engine.state == 1);
        // The short sleep lets the main menu settle before the first key.
        Thread.sleep(300);
    }

    static void waitFor(final BooleanSupplier condition) throws Exception {
        // Polls every 50 ms for up to 200 tries, about ten seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            // what the game's threads were doing, for a run that timed out
            for (final Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                System.out.println(thread.getKey().getName() + " " + Arrays.toString(thread.getValue()));
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static void press(final int key) {
        // Press and release at once, so no key is left held down.
        canvas.keyPressed(key);
        canvas.keyReleased(key);
    }

    // waits until the menu has slid in, so that it takes keys
    static void menuReady() throws Exception {
        // The private flag is read by reflection. While it is set, the menu ignores keys.
        final Field closing = ListMenu.class.getDeclaredField("closing");
        closing.setAccessible(true);
        waitFor(() -> {
            try {
                return !closing.getBoolean(engine.menu);
            }
            catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    // chooses a row of the menu on screen with the keys and waits for the state it leads to
    static void choose(final int row, final int state) throws Exception {
        menuReady();
        // Steps row by row with the arrow keys, as a player would.
        while (engine.menu.selectedIndex != row) {
            press(engine.menu.selectedIndex < row ? DOWN : UP);
        }
        press(FIRE);
        menuReady();
        waitFor(() -> engine.state == state);
    }

    static String row(final int i) {
        // Reads the label through its text id, so it follows the current language.
        return GameUtils.getString(((ListMenu.Item)engine.menu.items.elementAt(i)).id);
    }

    // from the main menu into a new game of Clear Out
    static void newGame(final int mode) throws Exception {
        choose(0, 2);
        // Row 0 of the main menu leads to state 2. Mode 0 is normal and mode 1 is infinite.
        choose(mode, 10);
    }

    // lays out the board while the frame loop stands still
    static void setBoard(final IntBinaryOperator type) throws Exception {
        canvas.paused = true;
        Thread.sleep(200);
        final Board board = engine.game.board;
        for (int x = 0; x < board.width; ++x) {
            for (int y = 0; y < board.height; ++y) {
                // Cell types are bytes, so the operator's int is narrowed.
                board.cells[x][y].type = (byte)type.applyAsInt(x, y);
            }
        }
        canvas.paused = false;
    }

    // two colours in a checkerboard: no block has a same-coloured neighbour
    static int checker(final int x, final int y) {
        // Only colours 0 and 1 appear, so the tests' colours 2 to 4 never join the background.
        return (x + y) % 2;
    }
}
