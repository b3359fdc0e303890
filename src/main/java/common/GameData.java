/*
 * Shared constant tables: eight palette ints and the resource paths of two level files.
 */
package common;

public final class GameData
{
  public static final int[] palette = { 16777215, 16710367, 16643519, 16574879, 16512895, 16446815, 16439871, 15325215 };
  public static final String[] levelFiles = { "/gr.lvl", "/lz.lvl" };
}
