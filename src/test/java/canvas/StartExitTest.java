/*
 * Starts the MIDlet from a copy of the shipped JAD with its default language changed. It then
 * checks the start-up settings, the menu layout, a screen-size change, key navigation and the exit
 * confirmation. Reflection reaches the private computeListTop method and the canvas's buffer
 * field. The final wait passes only once the emulator no longer reports this MIDlet as current.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import common.GameUtils;
import common.ListMenu;
import common.LocalizedText;

public class StartExitTest {
    @Test
    public void startsInTheJadsLanguageMovesThroughTheMenuAndExitsAfterYes() throws Exception {
        // the JAD as shipped, but German, so that the language is seen to come from it
        final Path jad = Files.createTempFile("german", ".jad");
        // Only the exact text "default-lang: 0" is replaced. If the JAD does not contain it, the
        // copy stays English and the language assertion fails.
        Files.write(jad, new String(Files.readAllBytes(Paths.get("AbsolutePuzzleDeluxe.jad")), "UTF-8").replace("default-lang: 0", "default-lang: 2").getBytes("UTF-8"));
        start(jad.toString());
        assertEquals(2, GameUtils.language);
        assertEquals("1.1.0", GameUtils.version);
        assertEquals(LocalizedText.translations[2][32], row(0));
        assertEquals(6, engine.menu.items.size());

        // the rows sit midway between the title and the hint line
        final ListMenu menu = engine.menu;
        final Method listTop = ListMenu.class.getDeclaredMethod("computeListTop");
        listTop.setAccessible(true);
        final int top = (Integer)listTop.invoke(menu);
        // The rows end below top after one font height plus rowSpacing for each item.
        final int bottom = top + menu.items.size() * (menu.font.getHeight() + menu.rowSpacing);
        // The space above the rows, below the image and one item height, must equal the space from
        // the last row down to the hint line, to within 1 pixel for integer rounding.
        assertEquals(top - menu.imageY - menu.getItemHeight(), GameUtils.screenHeight - menu.bottomPadding - menu.hintFont.getHeight() - bottom, 1);

        // a new screen size gets a back buffer of that size
        final Field buffer = GameCanvas.class.getDeclaredField("buffer");
        buffer.setAccessible(true);
        // The buffer may be rebuilt later, so the check polls rather than reading it once.
        canvas.sizeChanged(200, 240);
        waitFor(() -> {
            try {
                final Image image = (Image)buffer.get(canvas);
                return image != null && image.getWidth() == 200 && image.getHeight() == 240;
            } catch (final IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // The menu takes no keys while it slides in.
        menuReady();
        // From row 0, two steps down and one up give row 1.
        press(DOWN);
        press(DOWN);
        press(UP);
        assertEquals(1, engine.menu.selectedIndex);
        // The number keys 8 and 2 step the menu like DOWN and UP.
        press(Canvas.KEY_NUM8);
        assertEquals(2, engine.menu.selectedIndex);
        press(Canvas.KEY_NUM2);
        assertEquals(1, engine.menu.selectedIndex);

        // Row 5 leads to state 8, the exit question. Choosing row 1 there returns to the main
        // menu.
        choose(5, 8);
        assertEquals(LocalizedText.translations[2][53], row(0));
        choose(1, 1);
        menuReady();
        // The right soft key opens the exit question straight from the main menu.
        press(RIGHT_SOFT);
        assertEquals(8, engine.state);
        menuReady();
        // FIRE takes the selected row 0, which the test name calls Yes, and the MIDlet exits.
        press(FIRE);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
