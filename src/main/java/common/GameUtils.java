/*
 * Keeps the shared game utilities as static state: screen size, the language index and sound flag,
 * a paged text layout, a seeded random generator, length-prefixed string I/O, and loaders for
 * sprite-frame and animation resources. The text layout needs a set order of calls: wrapText
 * builds the lines and page starts once, drawPage renders one page from them, and clearText
 * discards them so the next wrapText can lay out new text. The generator keeps 624 words of state;
 * seedRandom fills them and nextRandom regenerates them in bulk before serving tempered values.
 * initScreen records the canvas size and seeds the generator with a fixed value, so random
 * sequences repeat from run to run.
 */
package common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.AnimationPlayer;
import main.Fonts;

public final class GameUtils {
    public static String version = "1.1.0";
    public static int language = 0;
    public static int defaultLanguage = 0;
    /**
     * Wrapped lines of the current text, or null when no layout exists; null is what lets wrapText
     * build a new one.
     */
    private static Vector lines;
    private static int lineSpacing;
    private static int boxHeight;
    private static int boxWidth;
    private static Font font;
    private static int linesPerPage;
    private static int pageCount;
    /**
     * Index in lines of the first line of each page; entry 0 stays 0, and only 30 entries are
     * allocated.
     */
    private static int[] pageStarts;
    private static boolean ready;
    /**
     * Generator state words; mtIndex is the next word to serve, and 624 or more means the state
     * must be regenerated first.
     */
    private static int[] mtState;
    private static int mtIndex;
    private static int[] mtMagic;
    public static boolean soundOn;
    public static int screenWidth;
    public static int screenHeight;

    public static void initScreen(final Canvas canvas) {
        GameUtils.screenHeight = canvas.getHeight();
        GameUtils.screenWidth = canvas.getWidth();
        seedRandom(418);
    }

    private static int computeLinesPerPage() {
        // Whole lines that fit in the box, e.g. height 100 with font height 14 and spacing 2 gives
        // 100 / 16 = 6.
        return boxHeight / (font.getHeight() + GameUtils.lineSpacing);
    }

    // Splits the text into lines that fit the box; a tab starts a new page.
    public static int wrapText(final String text, final int width, final int height, final Font font, final int spacing) {
        final StringBuffer sb = new StringBuffer();
        boxWidth = width;
        boxHeight = height;
        GameUtils.font = font;
        GameUtils.lineSpacing = spacing;
        // A layout already built is kept and its page count returned unchanged, so clearText must
        // run before new text is wrapped.
        if (GameUtils.lines == null) {
            GameUtils.pageStarts = new int[30];
            GameUtils.lines = new Vector();
            GameUtils.pageCount = 0;
            GameUtils.linesPerPage = computeLinesPerPage();
            for (int i = 0; i < text.length(); ++i) {
                final char current;
                switch (current = text.charAt(i)) {
                    case '\t': {
                        // The page start is the index of the line after the one added next, since
                        // the line ended by the tab still belongs to the old page.
                        GameUtils.pageStarts[++GameUtils.pageCount] = GameUtils.lines.size() + 1;
                        GameUtils.lines.addElement(sb.toString());
                        sb.delete(0, sb.length());
                        break;
                    }
                    case '\n': {
                        GameUtils.lines.addElement(sb.toString());
                        sb.delete(0, sb.length());
                        break;
                    }
                    default: {
                        // Only an overflowing character triggers a break; the loop below counts
                        // back from the buffer end to the nearest space, period, comma, colon, tab
                        // or newline.
                        if (GameUtils.font.stringWidth(sb.toString() + current) > GameUtils.boxWidth) {
                            int length = 0;
                            final StringBuffer sb2 = new StringBuffer();
                            // Look back for a character where the line may be broken.
                            while (true) {
                                ++length;
                                final char previous;
                                if ((previous = sb.charAt(sb.length() - length)) == ' ' || previous == '\n' || previous == '.' || previous == '\t' || previous == ',' || previous == ':' || sb.length() - length <= 0) {
                                    break;
                                }
                            }
                            // When the break point would leave fewer than 3 characters, the whole
                            // buffer is emitted instead. Otherwise the decrement keeps the break
                            // character on the emitted line. Example: buffer "Hello world" and an
                            // overflowing 'x': the space is found at length 6, length becomes 5,
                            // "Hello " is added as a line, and "world" stays to receive the 'x'.
                            if (sb.length() - length < 3) {
                                length = 1;
                            }
                            --length;
                            final char[] array = new char[sb.length() - length];
                            sb.getChars(0, sb.length() - length, array, 0);
                            sb2.append(array);
                            GameUtils.lines.addElement(sb2.toString());
                            sb.delete(0, sb.length() - length);
                        }
                        sb.append(current);
                        break;
                    }
                }
                // Checked after each character; once the current page holds linesPerPage lines,
                // the next line starts a new page.
                if (GameUtils.lines.size() - GameUtils.pageStarts[GameUtils.pageCount] >= GameUtils.linesPerPage) {
                    GameUtils.pageStarts[++GameUtils.pageCount] = GameUtils.lines.size();
                }
            }
            if (sb.length() > 0) {
                GameUtils.lines.addElement(sb.toString());
                sb.delete(0, sb.length());
            }
        }
        GameUtils.ready = true;
        // The highest page index, so valid pages run from 0 to this value.
        return GameUtils.pageCount;
    }

    public static void drawPage(final Graphics graphics, final int page, final int x, final int y, final int color, final int shadowColor, final int anchor) {
        if (!GameUtils.ready) {
            return;
        }
        // A page ends where the next one starts; the last page ends after linesPerPage lines or at
        // the last line, whichever is first.
        final int firstLine = GameUtils.pageStarts[page];
        int endLine = firstLine + GameUtils.linesPerPage;
        if (page < GameUtils.pageCount) {
            endLine = GameUtils.pageStarts[page + 1];
        }
        else if (endLine > GameUtils.lines.size()) {
            endLine = GameUtils.lines.size();
        }
        for (int row = 0, i = firstLine; i < endLine; ++i, ++row) {
            final int lineY = y + row * (GameUtils.font.getHeight() + GameUtils.lineSpacing);
            final String s = (String)GameUtils.lines.elementAt(i);
            // With custom fonts on, the page's first line gets its own font and the rest share
            // another; otherwise the font already set on graphics is used.
            if (i == firstLine && Fonts.custom) {
                graphics.setFont(Fonts.firstLineFont);
            }
            else if (Fonts.custom) {
                graphics.setFont(Fonts.lineFont);
            }
            drawShadowedString(graphics, s, x, lineY, color, shadowColor, anchor);
        }
    }

    public static void clearText() {
        GameUtils.ready = false;
        GameUtils.lines = null;
        GameUtils.font = null;
        GameUtils.pageStarts = null;
    }

    public static void seedRandom(int seed) {
        // Each state word takes the top 16 bits of one step of the 69069 linear congruential
        // sequence and the top 16 bits of the next step in its low half.
        for (int i = 0; i < 624; ++i) {
            GameUtils.mtState[i] = (seed & 0xFFFF0000);
            final int step = 69069 * seed + 1;
            GameUtils.mtState[i] |= (step & 0xFFFF0000) >> 16;
            seed = 69069 * step + 1;
        }
        // Setting the index to 624 makes the next nextRandom call regenerate the whole state
        // before serving.
        GameUtils.mtIndex = 624;
    }

    // Mersenne Twister style generator.
    private static int nextRandom() {
        if (GameUtils.mtIndex >= 624) {
            // 625 is the static initial value, so a call made before any seedRandom seeds with
            // 4357 first.
            if (GameUtils.mtIndex == 625) {
                seedRandom(4357);
            }
            // The state is regenerated in three passes: the first 297 words mix with the word 327
            // ahead, words 297 to 622 with the word 297 behind (already new), and word 623 wraps
            // to word 0. The low bit of each mixed pair picks the entry of mtMagic XORed in.
            int i = 0;
            while (i < 297) {
                final int mixed = (GameUtils.mtState[i] & Integer.MIN_VALUE) | (GameUtils.mtState[i + 1] & Integer.MAX_VALUE);
                GameUtils.mtState[i] = GameUtils.mtState[i + 327] ^ (mixed >> 1 ^ GameUtils.mtMagic[mixed & 0x1]);
                ++i;
            }
            while (i < 623) {
                final int mixed = (GameUtils.mtState[i] & Integer.MIN_VALUE) | (GameUtils.mtState[i + 1] & Integer.MAX_VALUE);
                GameUtils.mtState[i] = GameUtils.mtState[i - 297] ^ (mixed >> 1 ^ GameUtils.mtMagic[mixed & 0x1]);
                ++i;
            }
            final int last = (GameUtils.mtState[623] & Integer.MIN_VALUE) | (GameUtils.mtState[0] & Integer.MAX_VALUE);
            GameUtils.mtState[623] = GameUtils.mtState[326] ^ (last >> 1 ^ GameUtils.mtMagic[last & 0x1]);
            GameUtils.mtIndex = 0;
        }
        // The served word is tempered with shifts and masks; the right shifts are signed, so the
        // sign bit spreads into the shifted bits.
        final int raw = GameUtils.mtState[GameUtils.mtIndex++];
        final int tempered1 = raw ^ raw >> 11;
        final int tempered2 = tempered1 ^ tempered1 << 7 & 0x9D2C5680;
        final int tempered3 = tempered2 ^ tempered2 << 15 & 0xEFC60000;
        return tempered3 ^ tempered3 >> 18;
    }

    public static int randomBelow(final int bound) {
        // The bound must be positive; a zero bound makes the remainder throw ArithmeticException.
        return mod(nextRandom(), bound);
    }

    public static int mod(final int value, final int modulus) {
        // Java's remainder keeps the sign of the dividend, so the modulus is added and the
        // remainder taken again: mod(-7, 5) gives -2, then 3, then 3.
        return (value % modulus + modulus) % modulus;
    }

    public static String readString(final DataInputStream dataInputStream) throws IOException {
        final int length;
        // The string is an int count followed by one byte per character, each read back as a value
        // from 0 to 255.
        final StringBuffer sb = new StringBuffer(length = dataInputStream.readInt());
        for (int i = 0; i < length; ++i) {
            sb.append((char)(dataInputStream.readByte() & 0xFF));
        }
        return sb.toString();
    }

    public static void writeString(final DataOutputStream dataOutputStream, final String s) throws IOException {
        final byte[] array = new byte[s.length()];
        for (int i = 0; i < s.length(); ++i) {
            // Only the low 8 bits of each char are written, so characters above 255 do not read
            // back the same.
            array[i] = (byte)s.charAt(i);
        }
        dataOutputStream.writeInt(array.length);
        dataOutputStream.write(array);
    }

    public static void drawShadowedString(final Graphics graphics, final String s, final int x, final int y, final int color, final int shadowColor, final int anchor) {
        // The shadow is drawn first, one pixel right and down, so the main text covers it.
        graphics.setColor(shadowColor);
        graphics.drawString(s, x + 1, y + 1, anchor);
        graphics.setColor(color);
        graphics.drawString(s, x, y, anchor);
    }

    public static String getString(final int index) {
        // An out-of-range language is reset to 0 for all later calls; the index itself is not
        // checked.
        if (GameUtils.language < 0 || GameUtils.language >= 4) {
            GameUtils.language = 0;
        }
        return LocalizedText.translations[GameUtils.language][index];
    }

    public static SpriteSheet loadFrameSet(final String name) {
        SpriteSheet spriteSheet = null;
        try {
            final StringBuffer sb = new StringBuffer();
            // The .dat resource holds a short name length, that many two-byte chars, a short frame
            // count, then six shorts for each frame.
            final DataInputStream dataInputStream = new DataInputStream(GameUtils.class.getResourceAsStream("/" + name + ".dat"));
            final short nameLength = dataInputStream.readShort();
            for (int i = 0; i < nameLength; ++i) {
                sb.append(dataInputStream.readChar());
            }
            final short frameCount = dataInputStream.readShort();
            System.gc();
            spriteSheet = new SpriteSheet(sb.toString(), frameCount);
            int frameIndex = 0;
            for (int remaining = frameCount - 1; remaining >= 0; --remaining) {
                spriteSheet.addFrame(dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readShort(), frameIndex++);
            }
            dataInputStream.close();
            return spriteSheet;
        }
        catch (Throwable t) {
            return spriteSheet;
        }
    }

    public static AnimationPlayer[] loadAnimations(final String name) {
        AnimationPlayer[] array = null;
        int[] frames = null;
        final StringBuffer sb = new StringBuffer();
        // The .anm resource holds a short animation count, then for each one a frame count, a
        // looping flag, a frame duration and that many frame ids, all shorts.
        final DataInputStream dataInputStream = new DataInputStream(GameUtils.class.getResourceAsStream("/" + name + ".anm"));
        try {
            array = new AnimationPlayer[dataInputStream.readShort()];
            for (int i = 0; i < array.length; ++i) {
                final short frameCount = dataInputStream.readShort();
                final short looping = dataInputStream.readShort();
                final short frameDuration = dataInputStream.readShort();
                frames = new int[frameCount];
                for (int j = 0; j < frameCount; ++j) {
                    frames[j] = dataInputStream.readShort();
                }
                final AnimationPlayer animationPlayer = new AnimationPlayer(frames, frameDuration);
                array[i] = animationPlayer;
                if (looping != 0) {
                    animationPlayer.setLooping(true);
                }
            }
            dataInputStream.close();
            return array;
        }
        catch (Throwable t) {
            return array;
        }
    }

    public static void log(final String message) {
        System.out.println(message);
    }

    static {
        GameUtils.language = 0;
        GameUtils.defaultLanguage = 0;
        ready = false;
        mtState = new int[624];
        mtIndex = 625;
        // The generator XORs in one of these two values, chosen by the low bit of each mixed state
        // word.
        mtMagic = new int[] { 0, -1727483681 };
        GameUtils.soundOn = true;
    }
}
