/*
 * Rule-level tests for the game's parts: the BList move list, face matching, whether a tile is
 * free, hint counting, solvable deals for all 17 missions, layout geometry, hall-of-fame ranking
 * and storage, saving and loading, and the NLS string tables. Some tests set GameView's static
 * board directly on an empty layout built from the mission tables. Others call startBoard, which
 * launches the app through Host. setUp resets the shared statics and lists, and tearDown cancels
 * any board clock a test started.
 */
package fr.ixrotor.dvalot.mahjongga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land-hdpi")
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        Field canvasChange = GameView.class.getDeclaredField("canvasChange");
        canvasChange.setAccessible(true);
        canvasChange.setBoolean(null, false);
        GameView.DlgResult = 255;
        GameView.PauseTimer = false;
        GameView.Terminate = true;
        GameView.busy = false;
        GameView.numberOfTiles = 144;
        GameView.mis = 0;
        GameView._solver = new BList();
        GameView._undo = new BList();
        GameView._redo = new BList();
        MainActivity.set = new MahjonggSet();
        // Cleared so that tearDown cancels only a clock started by this test.
        MainActivity.myView = null;
        MainActivity.settings = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, 0);
        MahNLS.curLanguage = "EN";
    }

    @After
    public void tearDown() {
        if (MainActivity.myView != null) ((GameView) MainActivity.myView).dispatcherTimer.cancel();
    }

    @Test
    public void blistKeepsOrderAndCount() {
        BList list = new BList();
        Move[] m = new Move[4];
        for (int i = 0; i < 4; i++) m[i] = new Move(i, 0, 0, 0);
        // Appending null adds nothing and leaves Count at 0.
        list.append(null);
        assertList(list);
        for (Move move : m) list.append(move);
        list.append(null);
        assertList(list, 0, 1, 2, 3);

        // take(i) unlinks and returns the i-th move, so the remaining moves close up.
        assertSame(m[0], list.take(0));
        assertList(list, 1, 2, 3);
        assertSame(m[2], list.take(1));
        assertList(list, 1, 3);
        assertSame(m[3], list.take(1));
        assertList(list, 1);
        // An index past the end, or a negative one, gives null and leaves the list unchanged.
        assertNull(list.take(1));
        assertNull(list.take(-1));
        assertList(list, 1);

        // insert accepts indexes 0 through Count, where Count appends at the end. On the
        // two-element list, index 2 puts 3 last.
        assertTrue(list.insert(0, m[0]));
        assertList(list, 0, 1);
        assertTrue(list.insert(2, m[3]));
        assertList(list, 0, 1, 3);
        assertTrue(list.insert(2, m[2]));
        assertList(list, 0, 1, 2, 3);
        // Index 5 is beyond Count 4, so the insert is refused.
        assertFalse(list.insert(5, new Move(9, 0, 0, 0)));
        assertFalse(list.insert(-1, new Move(9, 0, 0, 0)));
        assertList(list, 0, 1, 2, 3);

        assertTrue(list.removeFirst());
        assertList(list, 1, 2, 3);
        assertTrue(list.removeFirst());
        assertTrue(list.removeFirst());
        assertTrue(list.removeFirst());
        assertList(list);
        // removeFirst on an empty list returns false.
        assertFalse(list.removeFirst());
        assertList(list);
    }

    @Test
    public void isEqualMatchesFacesFlowersAndSeasons() {
        // Faces 1 to 43. kind maps 28 to 31 onto one group and 32 to 35 onto another, so any two
        // faces within a group match, and every other face matches only itself.
        for (int a = 1; a <= 43; a++) {
            for (int b = 1; b <= 43; b++) {
                assertEquals(a + " " + b, kind(a) == kind(b), GameView.isEqual(a, b));
            }
        }
        // 255 and -1 match nothing, not even each other.
        for (int bad : new int[] {255, -1}) {
            for (int t : new int[] {255, -1, 1, 28, 32, 43}) {
                assertFalse(bad + " " + t, GameView.isEqual(bad, t));
                assertFalse(t + " " + bad, GameView.isEqual(t, bad));
            }
        }
    }

    @Test
    public void isRemovableNeedsAFreeTopAndAFreeSide() {
        emptyBoard(0);
        // A tile spans two units in x and y. The top tile at (13,7,4) covers the four tiles one
        // level down at x 12 and 14, y 6 and 8, and each of these is removable only once the top
        // tile is gone.
        int top = tile(0, 13, 7, 4);
        int[] under = {tile(0, 12, 6, 3), tile(0, 14, 6, 3), tile(0, 12, 8, 3), tile(0, 14, 8, 3)};
        put(7, top);
        put(7, under);
        assertTrue(GameView.isRemovable(top));
        for (int u : under) assertFalse("under " + u, GameView.isRemovable(u));
        put(GameView.EMPTY, top);
        for (int u : under) assertTrue("uncovered " + u, GameView.isRemovable(u));

        emptyBoard(0);
        // Three tiles side by side in one row. The middle one is free once either side is open.
        int left = tile(0, 10, 0, 0), middle = tile(0, 12, 0, 0), right = tile(0, 14, 0, 0);
        put(7, left, middle, right);
        assertFalse(GameView.isRemovable(middle));
        assertTrue(GameView.isRemovable(left));
        assertTrue(GameView.isRemovable(right));
        put(GameView.EMPTY, left);
        assertTrue(GameView.isRemovable(middle));
        put(7, left);
        put(GameView.EMPTY, right);
        assertTrue(GameView.isRemovable(middle));

        // tile 55 of the classic layout has two half-offset neighbours on its left
        emptyBoard(0);
        // The end tile has half-offset left neighbours at y 6 and y 8, either of which blocks its
        // left side, while outer blocks its right. It is free only when one side is fully clear.
        int end = tile(0, 26, 7, 0), upper = tile(0, 24, 6, 0), lower = tile(0, 24, 8, 0), outer = tile(0, 28, 7, 0);
        put(7, end, lower, outer);
        assertFalse(GameView.isRemovable(end));
        put(GameView.EMPTY, lower);
        put(7, upper);
        assertFalse(GameView.isRemovable(end));
        put(GameView.EMPTY, outer);
        assertTrue(GameView.isRemovable(end));

        // on the bridge, tile 9 lies under four half-offset tiles
        emptyBoard(2);
        int low = tile(2, 2, 2, 0);
        put(7, low);
        for (int[] at : new int[][] {{1, 1}, {3, 1}, {1, 3}, {3, 3}}) {
            // Each of the four half-offset covers on level 1 blocks the low tile on its own.
            int cover = tile(2, at[0], at[1], 1);
            put(7, cover);
            assertFalse("under " + cover, GameView.isRemovable(low));
            put(GameView.EMPTY, cover);
        }
        assertTrue(GameView.isRemovable(low));
    }

    @Test
    public void getHintCountsFreePairs() {
        GameView view = startBoard();
        emptyBoard(0);
        // Face 1 on tiles 0 and 11 forms one free pair, whether getHint is called with true or
        // false.
        put(1, 0, 11);
        assertEquals(1, view.getHint(false));
        assertEquals(1, view.getHint(true));

        put(28, 75);
        put(31, 86);
        put(9, 12, 19, 67, 74);
        put(20, 139, 143);
        // Worked count: 1 pair of 1s, plus 1 flower pair (28 and 31), plus 6 ways to pair four 9s
        // (4·3/2), gives 8. The two 20s do not count, since 139 is covered by 143.
        assertEquals("1 + a flower pair + 6 of four free 9s; 139 lies under 143", 8, view.getHint(false));
        // _list holds one entry for each pair found.
        assertEquals(8, GameView._list.count());

        put(GameView.EMPTY, 0, 11, 75, 86, 12, 19, 67, 74);
        assertEquals(0, view.getHint(false));
        assertEquals(0, view.getHint(true));
    }

    @Test
    public void everyMissionDealsASolvableGame() {
        GameView view = startBoard();
        assertTrue(MainActivity.settings.getBoolean("Solvable", true));
        for (int m = 0; m < 17; m++) {
            deal(view, m);

            int[] faces = new int[44];
            for (int i = 0; i < 144; i++) {
                int t = GameView.getField(i);
                // Face 36 is never dealt.
                assertTrue("mission " + m + " tile " + i + " = " + t, t >= 1 && t <= 43 && t != 36);
                faces[t]++;
            }
            for (int t = 1; t <= 43; t++) {
                // 34 faces four times each plus 8 single flowers and seasons gives 136 + 8 = 144
                // tiles.
                int expected = t == 36 ? 0 : (t >= 28 && t <= 35) ? 1 : 4;
                assertEquals("mission " + m + " face " + t, expected, faces[t]);
            }

            BList solution = GameView._solver;
            assertEquals("mission " + m, 72, solution.count());
            for (int i = 0; i < 72; i++) {
                // take and then insert at the same index reads move i without changing the list,
                // which keeps its 72 moves.
                Move move = solution.take(i);
                solution.insert(i, move);
                String at = "mission " + m + " move " + i;
                assertNotEquals(at, move.Ord1, move.Ord2);
                // Replays the solution in order. Each pair must hold the recorded faces, match,
                // and be free at its turn, and the board must be empty at the end.
                assertEquals(at, move.tile, GameView.getField(move.Ord1));
                assertEquals(at, move.tile2, GameView.getField(move.Ord2));
                assertTrue(at, GameView.isEqual(move.tile, move.tile2));
                assertTrue(at, GameView.isRemovable(move.Ord1));
                assertTrue(at, GameView.isRemovable(move.Ord2));
                GameView.setField(move.Ord1, GameView.EMPTY);
                GameView.setField(move.Ord2, GameView.EMPTY);
            }
            assertEquals(72, solution.count());
            for (int i = 0; i < 144; i++) assertEquals(GameView.EMPTY, GameView.getField(i));
        }
    }

    @Test
    public void everyLayoutIsDrawnWholeBetweenTheButtonsWithItsCounter() throws Exception {
        GameView view = startBoard();
        java.lang.reflect.Method tilePos = GameView.class.getDeclaredMethod("tilePos", int.class);
        java.lang.reflect.Method counterPos = GameView.class.getDeclaredMethod("ctilePos");
        tilePos.setAccessible(true);
        counterPos.setAccessible(true);
        for (boolean left : new boolean[] {false, true}) {
            MainActivity.set.leftView = left;
            for (int m = 0; m < 17; m++) {
                GameView.mis = m;
                // The static tile sizes are set directly, with integer division, before tilePos
                // and ctilePos read them.
                int dx = GameView._dx_tile = (GameView.displayWidth - 120) / Missions.getBoardx(m);
                int dy = GameView._dy_tile = GameView.displayHeight / Missions.getBoardy(m);
                // side is the width of the tile's drawn edge, which lies to the left of the tile
                // in left view and to the right otherwise. It also extends the bottom.
                int side = dx / Missions.getDivisor(m);
                android.graphics.Point c = (android.graphics.Point) counterPos.invoke(view);
                // The counter box is three tiles wide and one tall.
                android.graphics.Rect counter = new android.graphics.Rect(c.x, c.y, c.x + 3 * dx, c.y + dy);
                for (int i = 0; i < 144; i++) {
                    android.graphics.Point p = (android.graphics.Point) tilePos.invoke(view, i);
                    android.graphics.Rect r = new android.graphics.Rect(left ? p.x - side : p.x, p.y,
                            p.x + dx + (left ? 0 : side), p.y + dy + side);
                    String at = "mission " + m + " tile " + i + (left ? " left view" : "");
                    // Every tile must lie between the left button column and the right margin, and
                    // above the bottom margin.
                    assertTrue(at, r.left >= GameView.buttonWidth && r.right <= GameView.displayWidth - GameView.displayHeight / 9);
                    assertTrue(at, r.top >= 0 && r.bottom <= GameView.displayHeight - 25);
                    assertFalse(at + " under the counter", android.graphics.Rect.intersects(r, counter));
                }
            }
        }
    }

    @Test
    public void hallOfFameRanksDeletesAndKeepsMissionsApart() {
        // A time of zero scores 0 and 600 seconds scores 223. A faster win scores higher.
        assertEquals(0, WinDialog.getScore(entry("zero", 0)));
        assertEquals(223, WinDialog.getScore(entry("ten minutes", 600)));
        assertTrue(WinDialog.getScore(entry("fast", 300)) > WinDialog.getScore(entry("slow", 600)));

        GameView.DlgResult = 6;
        WinDialog dialog = Robolectric.buildActivity(WinDialog.class).create().get();
        // Eleven slots, one more than the ten ranks, so an insert into a full list has room to
        // shift.
        WinDialog.highscore = freshList();
        WinDialog.HsCount = 0;
        // insertHighscore returns the rank the entry lands on: c at 0, a in front of it at 0, d at
        // 2, b at 1.
        assertEquals(0, dialog.insertHighscore(entry("c", 300)));
        assertEquals(0, dialog.insertHighscore(entry("a", 100)));
        assertEquals(2, dialog.insertHighscore(entry("d", 500)));
        assertEquals(1, dialog.insertHighscore(entry("b", 200)));
        assertEquals(4, WinDialog.HsCount);
        assertNames("a", "b", "c", "d", "");

        WinDialog.highscore = freshList();
        for (int i = 0; i < 10; i++) WinDialog.highscore[i] = entry("n" + i, 100 * (i + 1));
        WinDialog.HsCount = 10;
        // With ten entries from 100 to 1000 seconds, 150 lands at rank 1 and n9 falls out of the
        // ten.
        assertEquals(1, dialog.insertHighscore(entry("new", 150)));
        assertNames("n0", "new", "n1", "n2", "n3", "n4", "n5", "n6", "n7", "n8");
        WinDialog.HsCount = 10;
        // An entry slower than all ten returns -1 and changes nothing.
        assertEquals(-1, dialog.insertHighscore(entry("late", 2000)));
        assertNames("n0", "new", "n1", "n2", "n3", "n4", "n5", "n6", "n7", "n8");

        SharedPreferences.Editor editor = MainActivity.settings.edit();
        String[] names = {"Ann", "Bob", "Cid", "Dan"};
        for (int i = 0; i < 4; i++) {
            editor.putString("Hs3Name" + i, names[i]);
            editor.putInt("Hs3Second" + i, 100 * (i + 1));
        }
        // Dan, in slot 3, is stored with mode false. Eve is the only entry of mission 2.
        editor.putBoolean("Hs3mode3", false);
        editor.putString("Hs2Name0", "Eve");
        editor.putInt("Hs2Second0", 50);
        editor.commit();

        GameView.mis = 3;
        GameView.DlgResult = 6;
        WinDialog hof = Robolectric.buildActivity(WinDialog.class).create().get();
        assertEquals(4, WinDialog.HsCount);
        assertEquals("Dan", text(hof, R.id.Name4));
        ((CheckBox) hof.findViewById(R.id.Rank2)).setChecked(true);
        ((CheckBox) hof.findViewById(R.id.Rank3)).setChecked(true);
        // Deleting ranks 2 and 3 (Bob, Cid) leaves Ann and Dan. Dan's mode flag moves with him to
        // slot 1, the freed slots store 0 seconds, and the checkbox is cleared.
        hof.findViewById(R.id.hofDelete).performClick();
        // Idling runs whatever the click posted to the main looper before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, WinDialog.HsCount);
        assertEquals("Ann", text(hof, R.id.Name1));
        assertEquals("Dan", text(hof, R.id.Name2));
        assertEquals("", text(hof, R.id.Name3));
        assertEquals("", text(hof, R.id.Name4));
        assertFalse(((CheckBox) hof.findViewById(R.id.Rank2)).isChecked());
        SharedPreferences prefs = MainActivity.settings;
        assertEquals("Ann", prefs.getString("Hs3Name0", null));
        assertEquals(100, prefs.getInt("Hs3Second0", -1));
        assertEquals("Dan", prefs.getString("Hs3Name1", null));
        assertEquals(400, prefs.getInt("Hs3Second1", -1));
        assertFalse(prefs.getBoolean("Hs3mode1", true));
        assertEquals(0, prefs.getInt("Hs3Second2", -1));
        assertEquals(0, prefs.getInt("Hs3Second3", -1));

        GameView.mis = 5;
        GameView.DlgResult = 6;
        // Mission 5 has no entries and mission 2 only Eve, so each mission's list is kept apart.
        WinDialog other = Robolectric.buildActivity(WinDialog.class).create().get();
        assertEquals(0, WinDialog.HsCount);
        assertEquals("", text(other, R.id.Name1));
        GameView.mis = 2;
        GameView.DlgResult = 6;
        WinDialog second = Robolectric.buildActivity(WinDialog.class).create().get();
        assertEquals(1, WinDialog.HsCount);
        assertEquals("Eve", text(second, R.id.Name1));
    }

    @Test
    public void saveThenLoadRestoresTheGame() throws Exception {
        GameView view = startBoard();
        GameView.PauseTimer = true;
        deal(view, 3);
        int[] pair = Host.freePair();
        // Calling marked on both tiles of a free pair removes it, and the idle runs what that
        // posted.
        view.marked(pair[0]);
        view.marked(pair[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameView.EMPTY, GameView.getField(pair[0]));
        assertEquals(GameView.EMPTY, GameView.getField(pair[1]));
        assertEquals(1, GameView._undo.count());
        // A made-up redo move, so the test can check that redo moves are saved.
        GameView._redo.append(new Move(1, 2, 3, 4));
        GameView.elapsedSeconds = 77;

        int[] board = Host.fields();
        List<String> undo = moves(GameView._undo), redo = moves(GameView._redo), solver = moves(GameView._solver);
        // saveLoadGame(true, ...) saves and returns 0, and leaves the board and lists as they
        // were.
        assertEquals(0, view.saveLoadGame(true, false));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mah.mah");
        assertTrue(file.length() > 0);
        assertArrayEquals(board, Host.fields());
        assertEquals(undo, moves(GameView._undo));
        assertEquals(redo, moves(GameView._redo));
        assertEquals(solver, moves(GameView._solver));

        // Everything is scrambled, including mission and clock, so the load has to restore all of
        // it.
        for (int i = 0; i < 144; i++) GameView.setField(i, 1);
        GameView._undo.removeFirst();
        GameView._redo.append(new Move(5, 6, 7, 8));
        GameView._solver.removeFirst();
        GameView.elapsedSeconds = 5;
        GameView.mis = 7;
        assertEquals(0, view.saveLoadGame(false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, GameView.mis);
        assertArrayEquals(board, Host.fields());
        assertEquals(undo, moves(GameView._undo));
        assertEquals(redo, moves(GameView._redo));
        assertEquals(solver, moves(GameView._solver));
        assertEquals(77, GameView.elapsedSeconds);

        // Overwrites the save file with only two ints. Loading it returns 2 and leaves the game
        // unchanged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeInt(21);
            out.writeInt(144);
        }
        GameView.mis = 3;
        assertEquals(2, view.saveLoadGame(false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, GameView.mis);
        assertArrayEquals(board, Host.fields());
        assertEquals(undo, moves(GameView._undo));
    }

    @Test
    public void mahNlsFallsBackAndKeepsFormatsInEveryLanguage() {
        // An unknown language code falls back to English.
        assertEquals(MahNLS.getString(96, "EN"), MahNLS.getString(96, "XX"));
        assertEquals("Ta bort", MahNLS.getString(243, "SE"));
        assertEquals("", MahNLS.getString(2, "EN"));
        assertEquals("", MahNLS.getString(9999, "FR"));
        assertEquals("", MahNLS.getStringHead(126, "EN"));
        assertEquals(MahNLS.getString(96, "EN"), MahNLS.getStringHead(96, "EN"));

        // Each row of arguments goes with the id at the same place. String.format throws when a
        // translation's specifiers do not fit the arguments.
        Object[][] args = {{1, 2, 3}, {1, 2, 3}, {5}, {"mah.mah"}, {"mah.mah"}};
        int[] formatted = {25, 91, 96, 148, 149};
        for (String lang : MahNLS.languageList) {
            for (int k = 0; k < formatted.length; k++) {
                int id = formatted[k];
                String text = MahNLS.getString(id, lang);
                // Every language must use the same sequence of specifiers as English.
                assertEquals(lang + " " + id, specifiers(MahNLS.getString(id, "EN")), specifiers(text));
                String.format(text, args[k]);
            }
            // Ids whose text must not be blank in any language.
            List<Integer> plain = new ArrayList<>(List.of(0, 1, 108, 109));
            for (int id = 117; id <= 136; id++) plain.add(id);
            for (int id : plain) assertFalse(lang + " " + id, MahNLS.getString(id, lang).trim().isEmpty());
        }
    }

    private static GameView startBoard() {
        Host host = new Host();
        host.start();
        return host.board();
    }

    /** Deals mission m; the interrupt makes newGame's closing sleep return at once. */
    private static void deal(GameView view, int m) {
        GameView.mis = m;
        boolean ok = false;
        // Up to 50 tries, each with the interrupt flag set first. Thread.interrupted afterwards
        // clears the flag so later code is not interrupted.
        for (int tries = 0; tries < 50 && !ok; tries++) {
            Thread.currentThread().interrupt();
            ok = view.newGame();
        }
        Thread.interrupted();
        assertTrue("mission " + m + " dealt", ok);
    }

    private static int kind(int face) {
        if (face >= 28 && face <= 31) return 28;
        if (face >= 32 && face <= 35) return 32;
        return face;
    }

    private static void emptyBoard(int mission) {
        GameView.mis = mission;
        // Loads this layout's top, left and right tables before the board is replaced.
        GameView.gettopTable(mission);
        GameView.getleftTable(mission);
        GameView.getrightTable(mission);
        // A new array of 144 empty positions, one BdPos each.
        GameView.field = new BdPos[144];
        for (int i = 0; i < 144; i++) {
            GameView.field[i] = new BdPos();
            GameView.field[i].tile = GameView.EMPTY;
        }
    }

    /** The index of the tile at x, y, z of a mission's layout. */
    private static int tile(int mission, int x, int y, int z) {
        for (int i = 0; i < 144; i++) {
            if (Missions.Getx(mission, i) == x && Missions.Gety(mission, i) == y && Missions.Getz(mission, i) == z) {
                return i;
            }
        }
        throw new AssertionError("no tile at " + x + "," + y + "," + z);
    }

    private static void put(int face, int... tiles) {
        for (int i : tiles) GameView.field[i].tile = face;
    }


    private static List<String> moves(BList list) {
        List<String> out = new ArrayList<>();
        // The walk stops after Count + 1 moves, so a loop in the links or a wrong Count cannot run
        // forever, and an extra move still shows as a difference.
        for (Move m = list.FirstPtr; m != null && out.size() <= list.Count; m = m.Next) {
            out.add(m.Ord1 + "," + m.Ord2 + "," + m.tile + "," + m.tile2);
        }
        return out;
    }

    private static void assertList(BList list, int... ords) {
        List<Integer> seen = new ArrayList<>();
        // The same guard: one move beyond the expected number is collected, so a longer list fails
        // the comparison.
        for (Move m = list.FirstPtr; m != null && seen.size() <= ords.length; m = m.Next) seen.add(m.Ord1);
        List<Integer> expected = new ArrayList<>();
        for (int o : ords) expected.add(o);
        assertEquals(expected, seen);
        assertEquals(ords.length, list.Count);
    }

    private static HighScore entry(String name, int seconds) {
        HighScore h = new HighScore();
        h.name = name;
        h.seconds = seconds;
        return h;
    }

    private static HighScore[] freshList() {
        // Eleven slots, each a new HighScore.
        HighScore[] list = new HighScore[11];
        for (int i = 0; i < 11; i++) list[i] = new HighScore();
        return list;
    }

    private static void assertNames(String... names) {
        for (int i = 0; i < names.length; i++) assertEquals("slot " + i, names[i], WinDialog.highscore[i].name);
    }

    private static String text(WinDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<String> specifiers(String text) {
        List<String> out = new ArrayList<>();
        // Matches a format specifier with its flags, width, precision and conversion, so two
        // strings can be compared specifier by specifier, in order.
        Matcher m = Pattern.compile("%[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]").matcher(text);
        while (m.find()) out.add(m.group());
        return out;
    }
}
