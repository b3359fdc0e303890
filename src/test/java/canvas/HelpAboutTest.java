/*
 * Checks from the main menu that help paging stops at the first and last page and that Back
 * returns to the main menu, that a tab splits wrapped text into pages, and that the about screen's
 * version string is set.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import common.GameUtils;
import main.Fonts;

public class HelpAboutTest {
    @Test
    public void helpPagesStopAtBothEndsAndAboutShowsTheVersion() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
        choose(2, 5);
        final int last = engine.pageCount;
        assertTrue(last > 1);
        press(UP);
        assertEquals(0, engine.page);
        // Two presses more than there are pages, to show the page stops at pageCount.
        for (int i = 0; i < last + 2; ++i) {
            press(DOWN);
        }
        assertEquals(last, engine.page);
        press(LEFT);
        assertEquals(last - 1, engine.page);
        press(RIGHT_SOFT);
        assertEquals(1, engine.state);

        // a tab starts a new page, however short the text
        GameUtils.clearText();
        // wrapText returns the index of the last page: 0 for one page, 1 after one tab.
        assertEquals(0, GameUtils.wrapText("One. Two.", 160, 200, Fonts.lineFont, 2));
        GameUtils.clearText();
        assertEquals(1, GameUtils.wrapText("One.\tTwo.", 160, 200, Fonts.lineFont, 2));

        choose(4, 6);
        assertEquals("1.1.0", GameUtils.version);
        press(RIGHT_SOFT);
        assertEquals(1, engine.state);
    }
}
