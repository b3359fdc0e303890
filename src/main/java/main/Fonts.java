/*
 * Drives the whole application as a state machine over the states listed below. setState enters a
 * state, builds its ListMenu rows from string ids and switches the menu music. onMenuSelect turns
 * a chosen id into the next state, handleKey routes key actions by state, and render draws the
 * current screen. Starting a mode creates a ClearOutGame, which calls endGame when it ends.
 * leaveResult then offers the total to the RecordBook, and when it ranks, a TextBox collects the
 * name that commandAction saves before the table is shown. Most transitions go through setState so
 * its timestamp and the music follow the state.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import common.GameData;
import common.GameUtils;
import common.ListMenu;
import common.MainMIDlet;
import common.RecordBook;

// The engine: runs the screens, the menus and the game.
// States: 0 splash, 1 main menu, 2 Clear Out menu, 3 settings, 4 language, 5 help, 6 about,
// 7 highscores, 8 exit question, 9 pause menu, 10 game, 11 result, 12 leave game question, 13 name entry.
public final class Fonts implements CommandListener {
    /**
     * Shared fonts set by the constructor; games and help pages use firstLineFont, hints use
     * lineFont.
     */
    public static boolean custom;
    public static Font firstLineFont;
    public static Font lineFont;
    // where the right soft key (Back) leads from each state
    private static final int[] BACK = { 0, 8, 1, 1, 3, 0, 1, 1, 1, 10, 0, 0, 9 };
    private static final String SCORES = "scores";
    /**
     * One of the numbers listed above; -1 is only passed to setState to initialise and leaves the
     * state at 0.
     */
    public int state;
    public ClearOutGame game;
    public final ListMenu menu;
    public RecordBook scores;
    /**
     * The help page on show and the index of the last page as returned by GameUtils.wrapText, so
     * page runs from 0 to pageCount inclusive.
     */
    public int page;
    public int pageCount;
    public TextBox nameBox;
    private final MainMIDlet midlet;
    private final Font font;
    /**
     * The state help was opened from, main menu or pause menu, where Back returns.
     */
    private int helpReturn;
    /**
     * Time of the last setState, used to hold the splash screen for 1500 ms.
     */
    private long stateTime;
    /**
     * The score just inserted into the table, waiting for the name typed into nameBox.
     */
    private HighScore entry;
    /**
     * Whether the menu music was last started, so moving between menus does not queue it again.
     */
    private boolean musicPlaying;

    public Fonts(final MainMIDlet midlet) {
        this.midlet = midlet;
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Fonts.firstLineFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Fonts.lineFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Fonts.custom = true;
        this.menu = new ListMenu(this);
        this.menu.font = this.font;
        this.menu.unselectedFont = this.font;
        this.menu.hintFont = Fonts.lineFont;
        this.menu.setPulseColors(GameData.palette, GameData.palette.length);
        this.menu.unselectedColor = 0x7080C0;
        this.menu.titleColor = 0xFFFFFF;
        this.menu.hintColor = 0xFFFFFF;
        // Centres a 160 pixel wide title image.
        this.menu.imageX = (GameUtils.screenWidth - 160) >> 1;
        this.menu.imageY = 8;
        this.menu.bottomPadding = 2;
        this.menu.rowSpacing = 4;
        this.menu.baseY = 14;
        this.menu.resetLayout(0);
    }

    public static void tick() {
        SoundManager.update();
    }

    public final void setState(final int state) {
        this.state = state;
        this.stateTime = System.currentTimeMillis();
        switch (state) {
            // Initialisation: loads the clips and the table; a table with no records is seeded
            // with five placeholder names scoring 100 to 500 and saved at once, then the splash
            // screen starts.
            case -1: {
                GameUtils.language = GameUtils.defaultLanguage;
                Fonts.loadClips();
                this.scores = new RecordBook(new HighScore("", 0), 5, Fonts.SCORES);
                if (this.scores.count == 0) {
                    for (int i = 1; i <= 5; ++i) {
                        this.scores.insert(new HighScore("---", 100 * i));
                    }
                    this.scores.save(Fonts.SCORES, true);
                }
                SoundManager.queue(0, false);
                // Set directly; stateTime was already taken above, so the splash is timed from
                // this moment.
                this.state = 0;
                break;
            }
            case 1: {
                this.openMenu(-1, new int[] { 32, 33, 16, 55, 58, 34 });
                break;
            }
            case 2: {
                this.openMenu(5, new int[] { 6, 7, 15 });
                break;
            }
            case 3: {
                // The first row offers the opposite of the current sound setting: 44 while sound
                // is off, 45 while it is on, as onMenuSelect expects.
                this.openMenu(33, new int[] { GameUtils.soundOn ? 45 : 44, 11, 15 });
                break;
            }
            case 4: {
                this.openMenu(46, new int[] { 47, 48, 49, 50, 15 });
                break;
            }
            case 5: {
                GameUtils.clearText();
                // The text is wrapped to the screen less a margin and one hint line for Back,
                // drawn below; the tab between the two strings starts a new page.
                this.pageCount = GameUtils.wrapText(GameUtils.getString(1) + '\t' + GameUtils.getString(2), GameUtils.screenWidth - 8, GameUtils.screenHeight - 8 - Fonts.lineFont.getHeight(), Fonts.firstLineFont, 2);
                this.page = 0;
                break;
            }
            case 8: {
                this.openMenu(52, new int[] { 53, 54 });
                break;
            }
            case 9: {
                this.openMenu(39, new int[] { 18, 40, 16, 41 });
                break;
            }
            case 12: {
                // No title here; the question text is wrapped as page 0, and render draws it above
                // the two rows.
                this.openMenu(-2, new int[] { 80, 81 });
                GameUtils.clearText();
                GameUtils.wrapText(GameUtils.getString(79), GameUtils.screenWidth - 8, GameUtils.screenHeight, Fonts.firstLineFont, 2);
                break;
            }
        }
        // Runs for every state, so the music starts on entering the menus and stops on leaving
        // them.
        this.updateMusic();
    }

    // title: a string, -1 the title image, -2 none
    private void openMenu(final int title, final int[] rows) {
        // Rebuilds the shared menu with the first row selected; the row ids are string ids, and
        // onMenuSelect switches on the same ids.
        this.menu.reset(true, false);
        this.menu.selectedIndex = 0;
        this.menu.hasTitleImage = title == -1;
        this.menu.hasTitleText = title >= 0;
        if (title >= 0) {
            this.menu.title = GameUtils.getString(title);
        }
        for (int i = 0; i < rows.length; ++i) {
            this.menu.addItem(rows[i]);
        }
        this.menu.setLeftHint(GameUtils.getString(14));
        this.menu.setRightHint(GameUtils.getString(15));
    }

    // the menu music plays in the menus and nowhere else
    private void updateMusic() {
        // States 1 to 8 count as menus, including help, about and highscores; the pause menu, game
        // and result do not.
        final boolean inMenus = this.state >= 1 && this.state <= 8;
        if (inMenus && !this.musicPlaying) {
            SoundManager.queue(1, true);
        }
        else if (!inMenus && this.musicPlaying) {
            SoundManager.stopClip(1);
        }
        this.musicPlaying = inMenus;
    }

    private static void loadClips() {
        // Clips 0 to 9 are loaded here and stopSounds stops the same range.
        for (int i = 0; i < 10; ++i) {
            SoundManager.loadClip(i, 0, 0);
        }
    }

    private void stopSounds() {
        for (int i = 0; i < 10; ++i) {
            SoundManager.stopClip(i);
        }
        // Cleared so that onResume, or the next setState in a menu, starts the music again.
        this.musicPlaying = false;
    }

    private void startGame(final boolean infinite) {
        // A fresh game every time, so restarting from the pause menu also resets board and score.
        this.game = new ClearOutGame(this, infinite, Fonts.firstLineFont);
        this.setState(10);
    }

    public final void onMenuSelect(final Integer selected) {
        final int id = selected.intValue();
        switch (id) {
            case 32: {
                this.setState(2);
                break;
            }
            case 33: {
                this.setState(3);
                break;
            }
            case 16: {
                // Help opens from the main menu or the pause menu; remembering which lets Back
                // return there.
                this.helpReturn = this.state;
                this.setState(5);
                break;
            }
            case 55: {
                this.setState(7);
                break;
            }
            case 58: {
                this.setState(6);
                break;
            }
            case 34: {
                this.setState(8);
                break;
            }
            case 53: {
                this.midlet.exit();
                break;
            }
            case 6:
            case 7: {
                this.startGame(id == 7);
                break;
            }
            case 44:
            case 45: {
                // Sounds stop before the switch, then clips are reloaded or the effects released;
                // setState(3) rebuilds the menu so its first row shows the new choice.
                this.stopSounds();
                GameUtils.soundOn = id == 44;
                if (GameUtils.soundOn) {
                    Fonts.loadClips();
                }
                else {
                    SoundManager.releaseEffects();
                }
                this.setState(3);
                break;
            }
            case 11: {
                this.setState(4);
                break;
            }
            // Row 47 gives language 1, row 48 gives 0, and rows 49 and 50 give 2 and 3 by
            // subtracting 47.
            case 47:
            case 48:
            case 49:
            case 50: {
                // the menu reads Español, English, Deutsch, Français; the table's rows are English, Spanish, German, French
                GameUtils.language = id == 47 ? 1 : (id == 48 ? 0 : id - 47);
                this.setState(3);
                break;
            }
            case 18: {
                // Resume keeps the paused game object as it was.
                this.setState(10);
                break;
            }
            case 40: {
                // The restart keeps the paused game's mode.
                this.startGame(this.game.infinite);
                break;
            }
            case 41: {
                this.setState(12);
                break;
            }
            case 80: {
                // Dropping the game here means the next game must come from startGame before state
                // 10 is entered again.
                this.game = null;
                this.setState(1);
                break;
            }
            default: {
                // Back, No, No don't quit
                this.setState(Fonts.BACK[this.state]);
                break;
            }
        }
    }

    public final void handleKey(final int action, final int keyCode) {
        switch (this.state) {
            // The splash and the name entry ignore keys; the name is typed into the TextBox
            // instead.
            case 0:
            case 13: {
                return;
            }
            case 10: {
                // -12 is the Back key of the BACK table; in a game it opens the pause menu rather
                // than ending play.
                if (action == -12) {
                    this.setState(9);
                }
                else {
                    this.game.handleKey(action);
                }
                return;
            }
            case 11: {
                // -11 works like FIRE here and in the menus.
                if (action == Canvas.FIRE || action == -11) {
                    this.leaveResult();
                }
                return;
            }
            case 5: {
                // Paging stops at both ends: forward keys act only below pageCount, backward keys
                // only above 0.
                if (action == -12) {
                    this.setState(this.helpReturn);
                }
                else if ((action == Canvas.DOWN || action == Canvas.RIGHT || action == Canvas.FIRE) && this.page < this.pageCount) {
                    ++this.page;
                }
                else if ((action == Canvas.UP || action == Canvas.LEFT) && this.page > 0) {
                    --this.page;
                }
                return;
            }
        }
        // Remaining states: Back follows the BACK table, and about and highscores have nothing to
        // select, so they take no other key.
        if (action == -12) {
            this.setState(Fonts.BACK[this.state]);
        }
        else if (this.state != 6 && this.state != 7) {
            switch (action) {
                case Canvas.UP: {
                    // Game actions are turned into ListMenu's own key codes.
                    this.menu.handleKey(255);
                    break;
                }
                case Canvas.DOWN: {
                    this.menu.handleKey(254);
                    break;
                }
                case Canvas.LEFT: {
                    this.menu.handleKey(250);
                    break;
                }
                case Canvas.RIGHT: {
                    this.menu.handleKey(249);
                    break;
                }
                case Canvas.FIRE:
                case -11: {
                    this.menu.handleKey(253);
                    break;
                }
            }
        }
    }

    public final void handleKeyRelease(final int action) {
    }

    /**
     * All clips stop while paused; onResume restarts only the menu music, and only in a menu
     * state.
     */
    public final void onPause() {
        this.stopSounds();
    }

    public final void onResume() {
        this.updateMusic();
    }

    // the game is over: the result screen
    final void endGame(final boolean won) {
        // Called by ClearOutGame.finish; the game object is kept so the result screen can read its
        // score, bonus and rating.
        this.setState(11);
        SoundManager.queue(won ? 2 : 3, false);
    }

    // after the result: the name entry when the score enters the table, else the main menu
    private void leaveResult() {
        // The total includes the win bonus; insert returns a negative index when it does not rank,
        // and then play returns to the main menu without asking for a name.
        final HighScore score = new HighScore("", this.game.board.score + this.game.bonus);
        this.game = null;
        if (this.scores.insert(score) < 0) {
            this.setState(1);
            return;
        }
        this.entry = score;
        // Set directly, without setState, so neither stateTime nor the music changes while the
        // TextBox is shown; keys and render do nothing in this state.
        this.state = 13;
        // The name is limited to 10 characters of any kind.
        this.nameBox = new TextBox(GameUtils.getString(57), "", 10, TextField.ANY);
        this.nameBox.addCommand(new Command(GameUtils.getString(14), Command.OK, 1));
        this.nameBox.setCommandListener(this);
        this.midlet.setDisplay(this.nameBox);
    }

    /**
     * Any command of the box ends the entry. The score object already sits in the table, so
     * setting its name renames that row; the table is then saved and the highscores shown on the
     * canvas again.
     */
    public final void commandAction(final Command command, final Displayable displayable) {
        this.entry.name = this.nameBox.getString();
        this.scores.save(Fonts.SCORES, false);
        this.setState(7);
        this.midlet.setDisplay(this.midlet.gameCanvas);
    }

    public final void render(final Graphics g) {
        final int width = GameUtils.screenWidth;
        final int height = GameUtils.screenHeight;
        g.setColor(0x101838);
        g.fillRect(0, 0, width, height);
        g.setFont(this.font);
        switch (this.state) {
            case 0: {
                GameUtils.drawShadowedString(g, GameUtils.getString(17), width >> 1, height >> 1, 0xFFFFFF, 0, Graphics.BOTTOM | Graphics.HCENTER);
                // The splash moves on to the main menu from inside render, once 1500 ms have
                // passed in state 0.
                if (System.currentTimeMillis() - this.stateTime > 1500L) {
                    this.setState(1);
                }
                return;
            }
            // Help, about and highscores break out of the switch to get the Back hint at the
            // bottom right; every other state returns early.
            case 5: {
                GameUtils.drawPage(g, this.page, 4, 4, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT);
                break;
            }
            case 6: {
                GameUtils.drawShadowedString(g, GameUtils.getString(0), width >> 1, height >> 2, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER);
                GameUtils.drawShadowedString(g, GameUtils.version, width >> 1, height >> 1, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER);
                break;
            }
            case 7: {
                this.drawScores(g, width);
                break;
            }
            case 10: {
                this.game.render(g);
                return;
            }
            case 11: {
                this.drawResult(g, width);
                return;
            }
            case 12: {
                GameUtils.drawPage(g, 0, width >> 1, 4, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER);
                this.menu.render(g);
                return;
            }
            case 13: {
                return;
            }
            default: {
                this.menu.render(g);
                return;
            }
        }
        g.setFont(Fonts.lineFont);
        GameUtils.drawShadowedString(g, GameUtils.getString(15), width - 1, height - 2, 0xFFFFFF, 0, Graphics.BOTTOM | Graphics.RIGHT);
    }

    private void drawScores(final Graphics g, final int width) {
        // Rows are spaced by font height plus 4: title on row 0, column headings on row 2, entries
        // from row 3 on.
        final int line = this.font.getHeight() + 4;
        GameUtils.drawShadowedString(g, GameUtils.getString(55), width >> 1, 4, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER);
        GameUtils.drawShadowedString(g, GameUtils.getString(77), 8, 4 + line * 2, 0xFFFF80, 0, Graphics.TOP | Graphics.LEFT);
        GameUtils.drawShadowedString(g, GameUtils.getString(76), width - 8, 4 + line * 2, 0xFFFF80, 0, Graphics.TOP | Graphics.RIGHT);
        for (int i = 0; i < this.scores.count; ++i) {
            final HighScore score = (HighScore)this.scores.entries[i];
            GameUtils.drawShadowedString(g, score.name, 8, 4 + line * (3 + i), 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT);
            GameUtils.drawShadowedString(g, Integer.toString(score.score), width - 8, 4 + line * (3 + i), 0xFFFFFF, 0, Graphics.TOP | Graphics.RIGHT);
        }
    }

    private void drawResult(final Graphics g, final int width) {
        final int line = this.font.getHeight() + 6;
        final ClearOutGame game = this.game;
        // Outcome, score, bonus, total, and the rating string chosen by ClearOutGame.rating.
        final String[] rows = {
            GameUtils.getString(game.won ? 12 : 13),
            GameUtils.getString(25) + ' ' + game.board.score,
            GameUtils.getString(78) + game.bonus,
            GameUtils.getString(26) + (game.board.score + game.bonus),
            GameUtils.getString(game.rating())
        };
        for (int i = 0; i < rows.length; ++i) {
            // The rating row is pushed down one extra line; the outcome and rating rows are drawn
            // in yellow.
            GameUtils.drawShadowedString(g, rows[i], width >> 1, 20 + line * i + (i == 4 ? line : 0), i == 0 || i == 4 ? 0xFFFF80 : 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
