/*
 * Works through the settings menus with the keys. Toggling sound and picking a language must
 * change both the global settings and the text the menus show. Each choose call names the state it
 * waits for: 3 for the settings menu, 4 for the language list and 1 for the main menu.
 */
package canvas;

import static canvas.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import common.GameUtils;
import common.LocalizedText;

public class SettingsTest {
    @Test
    public void soundTurnsOffAndOnAndEachLanguageRedrawsTheMenus() throws Exception {
        start("AbsolutePuzzleDeluxe.jad");
        choose(1, 3);
        assertEquals("Set Sound Off", row(0));
        // Each pick of row 0 flips soundOn and relabels that row with the opposite action.
        choose(0, 3);
        assertFalse(GameUtils.soundOn);
        assertEquals("Set Sound On", row(0));
        choose(0, 3);
        assertTrue(GameUtils.soundOn);
        assertEquals("Set Sound Off", row(0));

        // the menu reads Español, English, Deutsch, Français; the table's rows are English, Spanish, German, French
        choose(1, 4);
        // Español is row 0 of the menu but row 1 of the table, hence language 1.
        choose(0, 3);
        assertEquals(1, GameUtils.language);
        assertEquals(LocalizedText.translations[1][33], engine.menu.title);
        assertEquals(LocalizedText.translations[1][11], row(1));
        choose(1, 4);
        choose(2, 3);
        assertEquals(2, GameUtils.language);
        assertEquals(LocalizedText.translations[2][33], engine.menu.title);
        // Row 2 leads back to the main menu, whose first row must now read in German as well.
        choose(2, 1);
        assertEquals(LocalizedText.translations[2][32], row(0));
    }
}
