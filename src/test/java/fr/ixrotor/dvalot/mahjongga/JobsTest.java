/*
 * End-to-end tests that play the app through Host. Each test starts MainActivity, acts by taps on
 * the board, its buttons and the dialogs, then checks GameView's static board and lists,
 * MainActivity's status texts, the shared preferences and the front screen. The app keeps its game
 * state in static fields that survive from one Robolectric test to the next, so setUp resets those
 * fields before each new Host. tearDown stops the app's loops, settles, and cancels the board's
 * clock Timer so that it stops ticking.
 */
package fr.ixrotor.dvalot.mahjongga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

/** One test for each of the app's jobs, run as a user runs them: taps on the board and its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land-hdpi")
public class JobsTest {
    /**
     * A new Host for each test, so its thread snapshot and screen stack start fresh.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        // canvasChange is private, hence the reflection. inHofDlg is cleared the same way.
        setStatic(GameView.class, "canvasChange", false);
        setStatic(WinDialog.class, "inHofDlg", false);
        GameView.DlgResult = 255;
        GameView.PauseTimer = false;
        // Starts true. The auto-hint test waits for a running hint thread to clear it.
        GameView.Terminate = true;
        GameView.DemoUsed = false;
        // The tests count against a full board of 144 tiles.
        GameView.numberOfTiles = 144;
        GameView.playerName = "";
        // A fresh MahjonggSet so that live choices such as beep and language set by one test do
        // not leak into the next.
        MainActivity.set = new MahjonggSet();
        MahNLS.curLanguage = "EN";
        host = new Host();
    }

    @After
    public void tearDown() {
        // Set before settling so that hint or demo loops still running end, letting settle return.
        GameView.Terminate = true;
        host.settle();
        // The clock is a Timer, which appThreads does not count, so it is cancelled here on its
        // own. Otherwise it would keep changing elapsedSeconds.
        if (MainActivity.myView != null) ((GameView) MainActivity.myView).dispatcherTimer.cancel();
    }

    private static void setStatic(Class<?> c, String name, boolean value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, value);
    }

    /** Empties the board but the tiles named. */
    private static void keepOnly(int... tiles) {
        // The faces are copied first, because the clearing loop overwrites them before the kept
        // tiles are restored.
        int[] b = Host.fields();
        for (int i = 0; i < b.length; i++) GameView.setField(i, GameView.EMPTY);
        for (int t : tiles) GameView.setField(t, b[t]);
    }

    private void removePair() {
        // Takes the lowest-indexed free pair and removes it by two taps, as a player would.
        int[] p = Host.freePair();
        host.tapTile(p[0]);
        host.tapTile(p[1]);
    }

    private String text(int id) {
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }

    private static String en(int id) {
        return MahNLS.getString(id, "EN");
    }

    @Test
    public void startDealsTheMissionAndShowsTheStatusLine() {
        host.open();
        // Checked before settling, while the deal thread is still running.
        assertTrue("hourglass while dealing", GameView.busy);
        host.settle();
        assertFalse(GameView.busy);
        assertEquals(144, host.board().tilesLeft());
        // A solvable deal records 72 moves, one for each of the 72 pairs among the 144 tiles.
        assertEquals(72, GameView._solver.count());
        assertEquals("Mission:   Classic", MainActivity.infoText);
        // leftText is the failure message, so a mismatch shows the actual text.
        assertTrue(MainActivity.leftText, MainActivity.leftText.matches("Time: \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(MainActivity.settings.getBoolean("firstRun", true));
        assertEquals("EN", MainActivity.settings.getString("language", ""));
    }

    @Test
    @Config(qualifiers = "fr-rFR-w800dp-h450dp-land-hdpi")
    public void firstRunTakesTheSystemLanguage() {
        host.start();
        assertEquals("FR", MahNLS.curLanguage);
        // The status line is two NLS strings joined by three spaces, matching the English form
        // "Mission:   Classic".
        assertEquals(MahNLS.getString(1, "FR") + "   " + MahNLS.getString(174, "FR"), MainActivity.infoText);
    }

    @Test
    public void aPairOfFreeTilesIsMarkedThenRemoved() {
        host.start();
        int[] p = Host.freePair();
        host.tapTile(p[0]);
        // The first tap marks the tile, and with assist on it also marks the matching free tile.
        assertNotEquals(0, GameView.field[p[0]].mark);
        assertNotEquals("assist marks the match", 0, GameView.field[p[1]].mark);
        host.tapTile(p[0]);
        assertEquals("tapped again, unmarked", 0, GameView.field[p[0]].mark);
        assertEquals(0, GameView.field[p[1]].mark);
        host.tapTile(p[0]);
        host.tapTile(p[1]);
        assertEquals(GameView.EMPTY, GameView.getField(p[0]));
        assertEquals(GameView.EMPTY, GameView.getField(p[1]));
        assertEquals(142, host.board().tilesLeft());
        // Each removed pair adds one entry to the undo list.
        assertEquals(1, GameView._undo.count());
    }

    @Test
    public void aBlockedTileGivesTheChosenErrorSound() {
        host.start();
        // Both the stored preference and the live set field are changed, so the choice applies
        // without opening Setup.
        MainActivity.settings.edit().putInt("beep", 2).commit();
        MainActivity.set.beep = 2;
        int blocked = 0;
        while (GameView.getField(blocked) == GameView.EMPTY || GameView.isRemovable(blocked)) blocked++;
        host.tapTile(blocked);
        assertEquals(0, GameView.field[blocked].mark);
        ShadowMediaPlayer player = shadowOf(host.board()._player);
        // Choice 2 plays the hibeep resource.
        assertEquals(R.raw.hibeep, player.getSourceResId());
    }

    @Test
    public void aLongPressMarksEveryTileOfThatFace() {
        host.start();
        // The last index, whose number the toast shows as text. Every tile with the same face gets
        // mark 3 and all others 0.
        int tile = 143;
        float[] at = host.pointOf(tile);
        host.longPress(at[0], at[1]);
        for (int i = 0; i < 144; i++) {
            boolean same = GameView.getField(i) == GameView.getField(tile);
            assertEquals("tile " + i, same ? 3 : 0, GameView.field[i].mark);
        }
        assertEquals("143", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonsStandInTwoColumns() {
        host.start();
        // The left column maps to codes 500 to 505 and the right to 508 to 514, so 506 and 507
        // belong to no button.
        int[] codes = {500, 501, 502, 503, 504, 505, 508, 509, 510, 511, 512, 513, 514};
        for (int n = 0; n < 13; n++) {
            float[] p = Host.buttonPoint(n);
            assertEquals(codes[n], host.board().getPos(p[0], p[1]));
        }
    }

    @Test
    public void newGameDealsSolvableOrRandomDeals() {
        host.start();
        int[] first = Host.fields();
        // press does not settle, so the second tap arrives while the first deal's thread still
        // runs. Only one dealing thread exists afterwards.
        host.press(1);
        host.press(1);
        assertEquals("a second tap while dealing deals nothing more", 1, host.appThreads());
        host.settle();
        assertEquals(144, host.board().tilesLeft());
        assertEquals(72, GameView._solver.count());
        assertFalse(java.util.Arrays.equals(first, Host.fields()));
        // Solvable off gives a random deal. elapsedSeconds is set high so that the reset to a
        // fresh clock shows.
        MainActivity.settings.edit().putBoolean("Solvable", false).commit();
        GameView.elapsedSeconds = 1000;
        host.tapButton(1);
        assertEquals(144, host.board().tilesLeft());
        assertEquals("a random deal has no solution list", 0, GameView._solver.count());
        assertTrue("the clock starts again", GameView.elapsedSeconds < 100);
    }

    @Test
    public void undoRedoAndRestartStepThroughTheMoves() {
        host.start();
        int[] dealt = Host.fields();
        removePair();
        int[] played = Host.fields();
        // Button 8 undoes the last pair and button 9 redoes it. Button 5 restarts the deal, which
        // empties the undo list and resets the clock.
        host.tapButton(8);
        assertArrayEquals(dealt, Host.fields());
        host.tapButton(9);
        assertArrayEquals(played, Host.fields());
        removePair();
        GameView.elapsedSeconds = 500;
        host.tapButton(5);
        assertArrayEquals(dealt, Host.fields());
        assertEquals(0, GameView._undo.count());
        assertTrue(GameView.elapsedSeconds < 100);
    }

    @Test
    public void hintCountsTheMovesAndShowsOnePair() {
        host.start();
        // The count is taken before the tap, so the status text can be compared with it.
        int moves = host.board().getHint(false);
        host.tapButton(10);
        assertEquals(moves + " moves possible", MainActivity.infoText);
        for (int i = 0; i < 144; i++) assertEquals(0, GameView.field[i].mark);
    }

    @Test
    public void autoHintFlashesEveryPairAndStopsWhenTappedAgain() throws Exception {
        host.start();
        // A 1 ms delay makes the flashing loop run through quickly.
        GameView._delay = 1;
        host.tapButton(11);
        assertTrue(MainActivity.infoText.endsWith(en(34)));
        assertTrue("the demo is recorded", GameView.DemoUsed);
        assertEquals(0, GameView._list.count());
        // Second run: Terminate is set true and the delay made long. After press, the loop spins
        // until the hint thread clears Terminate, which shows it is running. The next press then
        // stops it, and settle waits for it to end.
        GameView.Terminate = true;
        GameView._delay = 2000;
        host.press(11);
        while (GameView.Terminate) Thread.yield();
        host.press(11);
        host.settle();
        assertTrue(GameView.Terminate);
        assertEquals("Mission:   Classic", MainActivity.infoText);
    }

    @Test
    public void showSolutionPlaysTheDealAndPutsTheBoardBack() {
        host.start();
        removePair();
        int[] before = Host.fields();
        // With a 1 ms delay, the demo replays the remaining solution, then restores the board and
        // keeps the single undo entry.
        GameView._delay = 1;
        host.tapButton(12);
        assertArrayEquals(before, Host.fields());
        assertEquals(1, GameView._undo.count());
        assertTrue(GameView.DemoUsed);
    }

    @Test
    public void saveThenLoadGivesTheGameBack() {
        MainActivity a = host.start();
        removePair();
        int[] saved = Host.fields();
        host.tapButton(7);
        // The save goes to mah.mah in the app's files directory.
        assertTrue(new File(a.getFilesDir(), "mah.mah").exists());
        assertEquals(en(9), ShadowToast.getTextOfLatestToast());
        removePair();
        host.tapButton(6);
        // The load restores the board as saved, with its one undo move and no redo moves.
        assertArrayEquals(saved, Host.fields());
        assertEquals(1, GameView._undo.count());
        assertEquals(0, GameView._redo.count());
    }

    /**
     * Keeps only a free pair and removes it, which empties the board and wins.
     */
    private void win() {
        int[] p = Host.freePair();
        keepOnly(p[0], p[1]);
        host.tapTile(p[0]);
        host.tapTile(p[1]);
    }

    @Test
    public void aWinAsksTheNameAndRanksItInTheHallOfFame() {
        host.start();
        // Button 3 opens the hall of fame as a WinDialog, and Back closes it again before the
        // game.
        host.tapButton(3);
        host.back();
        MainActivity.settings.edit().putBoolean("assist", false).commit();
        GameView.elapsedSeconds = 300;
        win();
        assertTrue(host.front() instanceof WinDialog);
        // The name field is focused before text is set, as a user typing would have it.
        host.front().findViewById(R.id.textBox).requestFocus();
        ((TextView) host.front().findViewById(R.id.textBox)).setText("Ann");
        // button2 confirms the name. The same WinDialog then shows the ranking with the new entry.
        host.click(R.id.button2);
        assertTrue(host.front() instanceof WinDialog);
        assertEquals("Ann", text(R.id.Name1));
        assertEquals(en(98), text(R.id.Mode1));
        // The new entry's name is shown in bold.
        assertEquals(Typeface.BOLD, ((TextView) host.front().findViewById(R.id.Name1)).getTypeface().getStyle());
        // Stored under mission 0, slot 0.
        assertEquals("Ann", MainActivity.settings.getString("Hs0Name0", ""));
        host.click(R.id.hofOk);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals("a new deal", 144, host.board().tilesLeft());
    }

    @Test
    public void cancelOnTheNameFormDealsANewGame() {
        host.start();
        win();
        // button1 cancels: a new deal follows and no hall-of-fame entry is written.
        host.click(R.id.button1);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(144, host.board().tilesLeft());
        assertEquals("", MainActivity.settings.getString("Hs0Name0", ""));
    }

    /** Leaves a free pair, and tile 139 under the top tile 143 with its match there, then removes the pair. */
    private void lose() {
        // Which face goes on 139 and 143 is chosen to differ from the pair's face, 1 unless the
        // pair matches 1. Once the pair is gone, the only matching tiles left are 139 and 143, one
        // on top of the other, so no move remains.
        int[] p = Host.freePair();
        keepOnly(p[0], p[1], 139, 143);
        int other = GameView.isEqual(GameView.getField(p[0]), 1) ? 2 : 1;
        GameView.setField(139, other);
        GameView.setField(143, other);
        host.tapTile(p[0]);
        host.tapTile(p[1]);
    }

    @Test
    public void noPairLeftOpensTheLostDialogWhoseRetryRestartsTheDeal() {
        host.start();
        lose();
        assertTrue(host.front() instanceof LostDialog);
        assertTrue(GameView.PauseTimer);
        assertEquals(en(95), text(R.id.lostYoulost));
        host.click(R.id.lostRetry);
        assertTrue(host.front() instanceof MainActivity);
        // Retry restarts the deal, which gives back the four tiles that lose left.
        assertEquals(4, host.board().tilesLeft());
        assertFalse(GameView.PauseTimer);
    }

    @Test
    public void theLostDialogDealsANewGameOrStops() {
        host.start();
        lose();
        host.click(R.id.lostStop);
        // Stop closes the dialog and keeps the two stuck tiles.
        assertEquals(2, host.board().tilesLeft());
        assertFalse(GameView.PauseTimer);
        // The restart brings the removed pair back, so lose can run again on the same four tiles.
        host.tapButton(5);
        lose();
        host.click(R.id.lostNewGame);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(144, host.board().tilesLeft());
    }

    @Test
    public void theHallOfFameListsAndDeletesEntries() {
        host.start();
        // Two entries for mission 0: 300 and 600 seconds.
        MainActivity.settings.edit().putString("Hs0Name0", "Bob").putInt("Hs0Second0", 300)
                .putString("Hs0Name1", "Eve").putInt("Hs0Second1", 600).commit();
        host.tapButton(3);
        assertTrue(host.front() instanceof WinDialog);
        assertTrue(GameView.PauseTimer);
        assertEquals("Bob", text(R.id.Name1));
        // 300 seconds is shown as 00:05:00.
        assertEquals("00:05:00", text(R.id.Time1));
        assertEquals("Eve", text(R.id.Name2));
        ((CheckBox) host.front().findViewById(R.id.Rank1)).setChecked(true);
        host.click(R.id.hofDelete);
        assertEquals("Eve", text(R.id.Name1));
        assertEquals("", text(R.id.Name2));
        assertEquals("Eve", MainActivity.settings.getString("Hs0Name0", ""));
        host.click(R.id.hofOk);
        assertTrue(host.front() instanceof MainActivity);
        assertFalse(GameView.PauseTimer);
    }

    @Test
    public void aMissionIsChosenOnTheMissionScreen() {
        host.start();
        host.tapButton(2);
        assertTrue(host.front() instanceof SelectMission);
        // The OK button stays hidden until a layout has been picked.
        assertEquals(View.INVISIBLE, host.front().findViewById(R.id.missionOk).getVisibility());
        host.click(R.id.castle);
        assertEquals("Castle", text(R.id.textView));
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.missionOk).getVisibility());
        host.click(R.id.missionOk);
        assertTrue(host.front() instanceof MainActivity);
        // Castle is mission 1, and it is saved as the Mission preference.
        assertEquals(1, GameView.mis);
        assertEquals(1, MainActivity.settings.getInt("Mission", 0));
        assertEquals("Mission:   Castle", MainActivity.infoText);
        assertEquals(144, host.board().tilesLeft());
    }

    @Test
    public void setupSavesEachChoiceAndRelabelsInTheChosenLanguage() {
        host.start();
        // Bitmaps are compared by identity, so any rebuild of the tiles shows as a new object.
        android.graphics.Bitmap shown = GameView.brush[0];
        host.tapButton(0);
        assertTrue(host.front() instanceof Setup);
        assertTrue(GameView.PauseTimer);
        assertEquals("opening Setup rebuilds no tiles", shown, GameView.brush[0]);
        host.click(R.id.checkbox0);
        assertFalse(MainActivity.settings.getBoolean("Solvable", true));
        host.click(R.id.radioButton3);
        assertEquals(2, MainActivity.settings.getInt("beep", 0));
        ((android.widget.Spinner) host.front().findViewById(R.id.spinner1)).setSelection(4);
        host.settle();
        assertEquals(5, MainActivity.settings.getInt("speed", 0));
        android.graphics.Bitmap tile = GameView.brush[0];
        ((android.widget.Spinner) host.front().findViewById(R.id.spinner3)).setSelection(3);
        host.settle();
        assertEquals(3, MainActivity.settings.getInt("tileSet", 0));
        assertNotEquals("tiles rebuilt", tile, GameView.brush[0]);
        ((android.widget.Spinner) host.front().findViewById(R.id.spinner5)).setSelection(6);
        host.settle();
        assertEquals("FR", MainActivity.settings.getString("language", ""));
        assertEquals(MahNLS.getString(197, "FR"), text(R.id.checkbox0));
        assertEquals(MahNLS.getString(187, "FR"), text(R.id.textView1));
        host.click(R.id.setupOk);
        assertTrue(host.front() instanceof MainActivity);
        assertFalse("the clock goes on", GameView.PauseTimer);
        // Closing Setup rebuilds the board's status line in French.
        assertEquals(MahNLS.getString(1, "FR") + "   " + MahNLS.getString(174, "FR"), MainActivity.infoText);
    }

    @Test
    public void setupOpensRightToLeftInArabic() {
        // Setup is created alone, without Host or MainActivity, so the settings it reads are
        // prepared here first.
        MainActivity.settings = RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, 0);
        // A new String object, distinct from the literal, so the right-to-left layout appears only
        // when the language is compared by content.
        MainActivity.settings.edit().putString("language", new String("AR")).commit();
        MainActivity.set.language = MainActivity.settings.getString("language", "");
        Setup setup = Robolectric.buildActivity(Setup.class).create().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, setup.findViewById(R.id.linearLayout2).getRawLayoutDirection());
    }

    @Test
    public void aboutShowsTheTextInTheCurrentLanguage() {
        host.start();
        host.tapButton(4);
        assertTrue(host.front() instanceof License);
        // The window title comes from NLS string 207.
        assertEquals(en(207), host.front().getTitle().toString());
        String about = text(R.id.textView12);
        assertTrue(about.startsWith(en(117)));
        assertTrue(about.contains(en(125) + "\n"));
        assertTrue(about.endsWith(en(136)));
        host.click(R.id.licenseOk);
        assertTrue(host.front() instanceof MainActivity);
        assertFalse(GameView.PauseTimer);
    }

    @Test
    public void theClockRunsWhilePlayingAndStopsUnderADialog() throws Exception {
        host.start();
        int t0 = GameView.elapsedSeconds;
        // These are real sleeps, because the clock is a Timer thread running in real time.
        Thread.sleep(2200);
        assertTrue(GameView.elapsedSeconds > t0);
        host.tapButton(4);
        // The wait after opening About lets a tick already under way land before t1 is read.
        Thread.sleep(1200);
        int t1 = GameView.elapsedSeconds;
        Thread.sleep(2200);
        assertEquals("stopped while About is open", t1, GameView.elapsedSeconds);
        host.back();
        Thread.sleep(2200);
        assertTrue(GameView.elapsedSeconds > t1);
    }
}
