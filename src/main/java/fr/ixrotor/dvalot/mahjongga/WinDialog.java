/*
 * Ends a game with a name prompt, then shows a ten-place hall of fame stored in the app's
 * SharedPreferences. Each value of GameView.mis has its own key set. onCreate chooses the screen
 * from GameView.DlgResult: 6 and 8 go through goToHof to the list, and any other value shows the
 * name form. On that form OK stores the name and sets 8, while Cancel sets 4. With 8, setHS
 * reloads the list, builds the finished game in slot 10, passes a named, high enough game to
 * insertHighscore, and writes the list back. With 6 the stored list is only shown, and Delete
 * clears ticked rows, closes the gaps and saves; the static array, HsCount and highScoreFocusItem
 * carry the list between these steps.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity rather than a dialog. It forces full screen and landscape and ends with finish(),
 * leaving its outcome in the static fields GameView.DlgResult and GameView.playerName instead of
 * returning a result through an intent.
 */
public class WinDialog extends AppCompatActivity {

    /**
     * Eleven slots. Slots 0..9 are the stored list, best first. Slot 10 holds the game just
     * finished, or a blank object when the list is only viewed. The list holds a copy of the
     * game, so slot 10 is never one of slots 0..9.
     */
    public static HighScore[] highscore;

    /**
     * HsCount is the number of counted entries at the front of highscore. readHighScores sets it
     * to a value from 0 to 10, insertHighscore and setHS raise it, and a delete lowers it once for
     * each filled row it clears. highScoreFocusItem is the 1-based row drawn in bold, and 0 means
     * none. Because it is static, a view-only visit still bolds the row left by the last scored
     * game, until a delete resets it.
     */
    public static int HsCount, highScoreFocusItem;

    /*
     * True while the hall of fame dialog is shown
     */

    private static boolean inHofDlg;

    /**
     * Player name dialog
     */
    private View.OnClickListener playerNameCancel = new View.OnClickListener() {
        // Cancel keeps GameView.playerName unchanged, so whatever was typed into the box is
        // dropped, and the list is neither read nor written on this path.
        @Override
        public void onClick(View view) {
            // This is the same value onCreate sets when the form opens, so Cancel and leaving
            // without an answer end with one result.
            GameView.DlgResult = 4;
            WinDialog.this.finish();
        }
    };

    private View.OnClickListener playerNameOK = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The text is taken exactly as typed, with no trimming. setHS later cuts it to 38
            // characters and treats an empty string as a request not to enter the game.
            GameView.playerName = ((EditText) findViewById(R.id.textBox)).getText().toString();
            // onCreate sends 8 to goToHof, which calls setHS to score the game under this name
            // when the activity starts with this value.
            GameView.DlgResult = 8;
            WinDialog.this.finish();
        }
    };

    /* Hall of fame dialog
     */

    private View.OnClickListener btnhofOkClicked = new View.OnClickListener() {
        // OK on the hall of fame closes the activity. DlgResult keeps the value the list path
        // left: 5 after scoring, 27 after a view-only visit.
        @Override
        public void onClick(View v) {
            // The listener is detached from the OK button on screen before the hof layout is set
            // again and the activity finishes.
            Button btnhofOk = findViewById(R.id.hofOk);
            btnhofOk.setOnClickListener(null);
            setContentView(R.layout.hof);
            // Clearing the flag means the next onCreate does not force DlgResult to 6, so the
            // screen is chosen from whatever value it finds.
            inHofDlg = false;
            finish();
        }
    };

    private View.OnClickListener btnhofDeleteClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rank1..Rank10 map to slots 0..9. Row 11 has no checkbox, and slot 10 is not in the
            // list, so a delete leaves it as it is.
            CheckBox cb1 = findViewById(R.id.Rank1);
            // The ten blocks below work the same way for Rank1 to Rank10. Their order does not
            // matter, because no entry is moved until the compaction loop runs after all ten.
            if (cb1.isChecked()) {
                // The seconds check keeps a slot that is already empty from lowering HsCount. For
                // example, with three entries stored, ticking rows 2 and 5 clears only slot 1 and
                // lowers HsCount from 3 to 2, because slot 4 already holds 0 seconds.
                if (highscore[0].seconds != 0) {
                    // Zero seconds is the empty marker throughout. readHighScores stops counting
                    // at it, getScore returns 0 for it, updateHOFdlg blanks the row, and the
                    // compaction below fills the slot.
                    highscore[0].seconds = 0;
                    // The name is set to an empty string rather than null, so writeHighScores
                    // stores "" for the place. mode is left as it was, and an empty row never
                    // shows it.
                    highscore[0].name = "";
                    HsCount--;
                }
            }
            // Each box is unticked whether or not its slot was cleared, so the next delete starts
            // from a form with no ticks.
            cb1.setChecked(false);

            // Rank2 maps to slot 1. Ticking it on an empty row changes nothing but the tick
            // itself.
            CheckBox cb2 = findViewById(R.id.Rank2);
            if (cb2.isChecked()) {
                if (highscore[1].seconds != 0) {
                    highscore[1].seconds = 0;
                    highscore[1].name = "";
                    HsCount--;
                }
            }
            cb2.setChecked(false);

            // Rank3, slot 2. Clearing a middle row leaves a gap between filled slots until the
            // compaction loop below closes it.
            CheckBox cb3 = findViewById(R.id.Rank3);
            if (cb3.isChecked()) {
                if (highscore[2].seconds != 0) {
                    highscore[2].seconds = 0;
                    highscore[2].name = "";
                    HsCount--;
                }
            }
            cb3.setChecked(false);

            // Rank4, slot 3. HsCount drops by exactly one for each slot that actually held a time,
            // not for each tick.
            CheckBox cb4 = findViewById(R.id.Rank4);
            if (cb4.isChecked()) {
                if (highscore[3].seconds != 0) {
                    highscore[3].seconds = 0;
                    highscore[3].name = "";
                    HsCount--;
                }
            }
            cb4.setChecked(false);

            // Rank5, slot 4. The slot object itself stays in the array. Only its seconds and name
            // are reset, so references to it stay valid.
            CheckBox cb5 = findViewById(R.id.Rank5);
            if (cb5.isChecked()) {
                if (highscore[4].seconds != 0) {
                    highscore[4].seconds = 0;
                    highscore[4].name = "";
                    HsCount--;
                }
            }
            cb5.setChecked(false);

            // Rank6, slot 5. The same check, clear and untick steps as the rows above.
            CheckBox cb6 = findViewById(R.id.Rank6);
            if (cb6.isChecked()) {
                if (highscore[5].seconds != 0) {
                    highscore[5].seconds = 0;
                    highscore[5].name = "";
                    HsCount--;
                }
            }
            cb6.setChecked(false);

            // Rank7, slot 6. A cleared entry in this block is gone for good once writeHighScores
            // below commits the list.
            CheckBox cb7 = findViewById(R.id.Rank7);
            if (cb7.isChecked()) {
                if (highscore[6].seconds != 0) {
                    highscore[6].seconds = 0;
                    highscore[6].name = "";
                    HsCount--;
                }
            }
            cb7.setChecked(false);

            // Rank8, slot 7. Same steps. If rows 1 to 8 are all ticked and filled, HsCount falls
            // by eight.
            CheckBox cb8 = findViewById(R.id.Rank8);
            if (cb8.isChecked()) {
                if (highscore[7].seconds != 0) {
                    highscore[7].seconds = 0;
                    highscore[7].name = "";
                    HsCount--;
                }
            }
            cb8.setChecked(false);

            // Rank9, slot 8. Same steps as every other rank.
            CheckBox cb9 = findViewById(R.id.Rank9);
            if (cb9.isChecked()) {
                if (highscore[8].seconds != 0) {
                    highscore[8].seconds = 0;
                    highscore[8].name = "";
                    HsCount--;
                }
            }
            cb9.setChecked(false);

            // Rank10 clears slot 9, the last stored place. Nothing below it can be pulled up, so
            // after compaction it simply stays empty.
            CheckBox cb10 = findViewById(R.id.Rank10);
            if (cb10.isChecked()) {
                if (highscore[9].seconds != 0) {
                    highscore[9].seconds = 0;
                    highscore[9].name = "";
                    HsCount--;
                }
            }
            cb10.setChecked(false);

            // Slot numbers change in the compaction below, so the old highlight no longer points
            // at the same game. Focus 0 selects no row, and the value also stays 0 for later
            // view-only visits.
            highScoreFocusItem = 0;

            // move the remaining entries up into the freed places
            for (int i = 0; i < 10; i++) {
                // For an empty slot i, the inner scan moves position to the first filled slot
                // after it, stopping at 9. Example: seconds 120, 0, 0, 400, 500 in slots 0 to 4.
                // At i=1 the scan stops at 3, so 400 moves to slot 1 and slot 3 is emptied. At i=2
                // it stops at 4 and 500 moves up. Order is kept, and the filled slots end up
                // first.
                if (highscore[i].seconds == 0) {
                    int position = i;
                    // When i is already 9 the loop body never runs, and position stays 9, which
                    // the check below then finds empty.
                    while (position != 9) {
                        position++;
                        if (highscore[position].seconds != 0) {
                            break;
                        }
                    }
                    // This second test separates a found entry from a scan that reached slot 9
                    // without finding one. In the second case nothing after i is filled, so slot i
                    // stays empty and so do all later empty slots.
                    if (highscore[position].seconds != 0) {
                        highscore[i].seconds = highscore[position].seconds;
                        // Only seconds, mode and name move. Any other HighScore field, such as
                        // tilesLeft, stays with the slot it was in.
                        highscore[i].mode = highscore[position].mode;
                        highscore[i].name = highscore[position].name;
                        // The source is emptied the same way a delete empties a slot, so a later
                        // step of the outer loop sees it as a gap to fill.
                        highscore[position].seconds = 0;
                        highscore[position].name = "";
                    }
                }

            }
            // updateHOFdlg picks rows by each slot's seconds rather than by HsCount, so every row
            // shows exactly what its slot now holds.
            updateHOFdlg(highScoreFocusItem);
            // All ten places are written under the current GameView.mis keys, so a cleared place
            // is stored with 0 seconds and an empty name.
            writeHighScores();
            // The list is still on screen here, but if onCreate runs again it no longer forces
            // DlgResult to 6.
            inHofDlg = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before any content is set. That is why this runs
        // before the early goToHof path calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full screen is set here for the name form, and goToHof sets it again after it loads the
        // list layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both the name form and the list are locked to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A set inHofDlg means a view-only list was open when onCreate ran again. Forcing 6
        // reloads it from storage and shows it again, instead of showing the name form.
        if (inHofDlg) {
            GameView.DlgResult = 6;
        }
        // Only 6 and 8 open the list. 6 shows what is stored, and 8 scores the finished game
        // first. Every other value, including 4, 5 and 27, falls through to the name form.
        if ((GameView.DlgResult == 6) || (GameView.DlgResult == 8)) {
            goToHof();
            return;
        }
        // The name form sets its prompt and title from string 217 and its button captions from
        // strings 108 and 109, all in MahNLS.curLanguage.
        setContentView(R.layout.player_name);
        ((TextView) findViewById(R.id.textBlock)).setText(MahNLS.getString(217, MahNLS.curLanguage));
        findViewById(R.id.playername).setBackgroundColor(Color.GREEN);
        // button2 becomes OK and button1 becomes Cancel. The OK caption is string 108, the same
        // string the list's OK button uses.
        Button button = findViewById(R.id.button2);
        button.setText(MahNLS.getString(108, MahNLS.curLanguage));
        button.setOnClickListener(playerNameOK);
        button = findViewById(R.id.button1);
        button.setText(MahNLS.getString(109, MahNLS.curLanguage));
        button.setOnClickListener(playerNameCancel);
        // The text box is found before DlgResult is reset, and it is filled with the previous name
        // below.
        EditText text = findViewById(R.id.textBox);
        // Until the user answers, the form reads as cancelled (4, as Cancel leaves it), so Back
        // deals a new game and a later onCreate shows this form again. Only OK sets 8.
        GameView.DlgResult = 4;
        // Prefilling the box with GameView.playerName lets a returning player enter the list under
        // the same name just by pressing OK.
        text.setText(GameView.playerName);
        setTitle(MahNLS.getString(217, MahNLS.curLanguage));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the hall of fame as OK does, so the next finished game is scored again.
        inHofDlg = false;
        // super finishes the activity and leaves DlgResult as it stands: 4 on the name form, 5
        // after scoring, 27 after a view-only visit.
        super.onBackPressed();
    }

    private void goToHof() {
        // Only view mode reads the list here. For 8, setHS builds and reads its own array, so any
        // array kept from an earlier visit is replaced there.
        if (GameView.DlgResult == 6) {
            // All eleven slots get new objects, so slot 10 starts with no finished game written
            // into it.
            highscore = new HighScore[11];
            for (int i = 0; i < 11; i++) {
                highscore[i] = new HighScore();
            }
            // readHighScores fills slots 0 to 9 from the keys for the current GameView.mis and
            // returns how many filled slots it counted before the first gap.
            HsCount = readHighScores();
        }
        // Setting the layout creates new views, so the buttons and the scroll view are looked up
        // and set up only after this call.
        setContentView(R.layout.hof);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // OK gets caption 108. The Delete handler below reads the Rank1 to Rank10 check boxes from
        // this same layout.
        Button btnhofOk = findViewById(R.id.hofOk);
        btnhofOk.setText(MahNLS.getString(108, MahNLS.curLanguage));
        btnhofOk.setOnClickListener(btnhofOkClicked);
        // Delete gets caption 243 from MahNLS.
        Button btnhofDelete = findViewById(R.id.hofDelete);
        btnhofDelete.setText(MahNLS.getString(243, MahNLS.curLanguage));
        btnhofDelete.setOnClickListener(btnhofDeleteClicked);
        findViewById(R.id.scrollView1).setBackgroundColor(0xFF17FFFF);
        // For 8, setHS scores the game, draws the list and leaves DlgResult at 5. For 6, the list
        // is drawn with the saved focus row, inHofDlg marks view mode for a later onCreate, and
        // DlgResult becomes 27.
        if (GameView.DlgResult != 6) {
            setHS();
        } else {
            inHofDlg = true;
            showHighscore(highScoreFocusItem);
            GameView.DlgResult = 27;
        }
    }
    /**
     * The score grows with tiles per second and is scaled by the square root of the tile count
     * over 84, so 84 tiles gives a factor of 1. Example with 144 tiles and 600 seconds:
     * 144/600/0.14*100 is 171.43, cut to 171. Multiplied by sqrt(144/84), about 1.3093, that gives
     * 223.89, which is returned as 223. Every entry, stored ones included, is scored with the
     * current GameView.numberOfTiles.
     */
    public static int getScore(HighScore p_inscore)
    {
        // A time of zero marks an empty slot and scores 0, which also keeps the division below
        // from running with a zero divisor.
        if (p_inscore.seconds == 0)
            return 0;
        // The factor is computed in double, so 144 tiles gives 1.309307 and not a rounded value.
        double coef = Math.sqrt((double)(GameView.numberOfTiles)/84.0);
        // The cast to int truncates before the factor is applied, so the result is truncated
        // twice: once here and once on return.
        double s=(int)((double)(GameView.numberOfTiles)/(double)(p_inscore.seconds)/0.14*100.0);
        // Scores are recomputed on every call and never stored. A shorter time for the same tile
        // count gives an equal or higher score.
        return (int)(s*coef);
    }
    /*
     * show the High Score
     */
    private void showHighscore(int p_curRank) {
        // Callers pass a 1-based row, with 11 for the game's own row. After this step, 0 to 9
        // match slots 0 to 9 and 10 matches slot 10.
        p_curRank--;
        ((TextView)findViewById(R.id.Rank)).setTypeface(null, android.graphics.Typeface.BOLD);
        ((TextView)findViewById(R.id.name)).setTypeface(null, android.graphics.Typeface.BOLD);
        ((TextView)findViewById(R.id.Time)).setTypeface(null, android.graphics.Typeface.BOLD);
        ((TextView)findViewById(R.id.Mode)).setTypeface(null, android.graphics.Typeface.BOLD);
        ((TextView)findViewById(R.id.Score)).setTypeface(null, android.graphics.Typeface.BOLD);
        ((TextView)findViewById(R.id.Rank)).setText(MahNLS.getString(222, MahNLS.curLanguage));
        ((TextView)findViewById(R.id.name)).setText(MahNLS.getString(223, MahNLS.curLanguage));
        ((TextView)findViewById(R.id.Time)).setText(MahNLS.getString(224, MahNLS.curLanguage));
        ((TextView)findViewById(R.id.Mode)).setText(MahNLS.getString(225, MahNLS.curLanguage));
        ((TextView)findViewById(R.id.Score)).setText(MahNLS.getString(226, MahNLS.curLanguage));

        // setHS also sets this flag, so it is set as well on the view-only path, which calls this
        // method directly.
        GameView.PauseTimer = true;

        // Row n is filled only while slot n-1 is below HsCount, so this relies on slots
        // 0..HsCount-1 being filled in order. Times show as hours, minutes and seconds, so 3725
        // seconds reads 01:02:05.
        if (HsCount > 0) {
            // A filled row has its weight set both ways, bold if focused and normal otherwise, so
            // the result does not depend on the weight the layout started with. An empty row has
            // its text cleared but its weight left as it was.
            if (p_curRank == 0) {
                ((TextView)findViewById(R.id.Name1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score1)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score1)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView) findViewById(R.id.Name1)).setText(highscore[0].name);
            ((TextView) findViewById(R.id.Time1)).setText(String.format("%02d:%02d:%02d", highscore[0].seconds / 3600,
                    highscore[0].seconds / 60 % 60, highscore[0].seconds % 60));
            ((TextView) findViewById(R.id.Mode1)).setText(modeString(highscore[0].mode));
            ((TextView) findViewById(R.id.Score1)).setText(Integer.toString( getScore(highscore[0])));
        } else {
            ((TextView) findViewById(R.id.Name1)).setText("");
            ((TextView) findViewById(R.id.Time1)).setText("");
            ((TextView) findViewById(R.id.Mode1)).setText("");
            ((TextView) findViewById(R.id.Score1)).setText("");
        }
        // Row 2 shows slot 1 only when HsCount is above 1. Rows here depend on HsCount alone, not
        // on a slot's own seconds.
        if (1 < HsCount) {
            if (p_curRank == 1) {
                ((TextView)findViewById(R.id.Name2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score2)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score2)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name2)).setText(highscore[1].name);
            ((TextView)findViewById(R.id.Time2)).setText(String.format("%02d:%02d:%02d", highscore[1].seconds / 3600,
                    highscore[1].seconds / 60 % 60, highscore[1].seconds % 60));
            ((TextView)findViewById(R.id.Mode2)).setText(modeString(highscore[1].mode));
            ((TextView) findViewById(R.id.Score2)).setText(Integer.toString(getScore(highscore[1])));
        } else {
            ((TextView)findViewById(R.id.Name2)).setText("");
            ((TextView)findViewById(R.id.Time2)).setText("");
            ((TextView)findViewById(R.id.Mode2)).setText("");
            ((TextView) findViewById(R.id.Score2)).setText("");
        }
        // Row 3 shows slot 2 when HsCount is 3 or more. It is bold when the caller asked for row
        // 3.
        if (2 < HsCount) {
            if (p_curRank == 2) {
                ((TextView)findViewById(R.id.Name3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score3)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score3)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name3)).setText(highscore[2].name);
            ((TextView)findViewById(R.id.Time3)).setText(String.format("%02d:%02d:%02d", highscore[2].seconds / 3600,
                    highscore[2].seconds / 60 % 60, highscore[2].seconds % 60));
            ((TextView)findViewById(R.id.Mode3)).setText(modeString(highscore[2].mode));
            ((TextView)findViewById(R.id.Score3)).setText(Integer.toString(getScore(highscore[2])));
        } else {
            ((TextView)findViewById(R.id.Name3)).setText("");
            ((TextView)findViewById(R.id.Time3)).setText("");
            ((TextView)findViewById(R.id.Mode3)).setText("");
            ((TextView)findViewById(R.id.Score3)).setText("");
        }
        // Row 4, slot 3. The Mode column goes through modeString, so it shows string 97 or 98 and
        // never the raw boolean.
        if (3 < HsCount) {
            if (p_curRank == 3) {
                ((TextView)findViewById(R.id.Name4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score4)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score4)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name4)).setText(highscore[3].name);
            ((TextView)findViewById(R.id.Time4)).setText(String.format("%02d:%02d:%02d", highscore[3].seconds / 3600,
                    highscore[3].seconds / 60 % 60, highscore[3].seconds % 60));
            ((TextView)findViewById(R.id.Mode4)).setText(modeString(highscore[3].mode));
            ((TextView)findViewById(R.id.Score4)).setText(Integer.toString(getScore(highscore[3])));
        } else {
            ((TextView)findViewById(R.id.Name4)).setText("");
            ((TextView)findViewById(R.id.Time4)).setText("");
            ((TextView)findViewById(R.id.Mode4)).setText("");
            ((TextView)findViewById(R.id.Score4)).setText("");
        }
        // Row 5, slot 4. The Score column comes from getScore on each draw, so a change in
        // GameView.numberOfTiles changes every score shown.
        if (4 < HsCount) {
            if (p_curRank == 4) {
                ((TextView)findViewById(R.id.Name5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score5)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score5)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name5)).setText(highscore[4].name);
            ((TextView)findViewById(R.id.Time5)).setText(String.format("%02d:%02d:%02d", highscore[4].seconds / 3600,
                    highscore[4].seconds / 60 % 60, highscore[4].seconds % 60));
            ((TextView)findViewById(R.id.Mode5)).setText(modeString(highscore[4].mode));
            ((TextView)findViewById(R.id.Score5)).setText(Integer.toString(getScore(highscore[4])));
        } else {
            ((TextView)findViewById(R.id.Name5)).setText("");
            ((TextView)findViewById(R.id.Time5)).setText("");
            ((TextView)findViewById(R.id.Mode5)).setText("");
            ((TextView)findViewById(R.id.Score5)).setText("");
        }
        // Row 6, slot 5. Each time part uses %02d, so 59 seconds shows as 00:00:59, and an hour
        // count above 99 widens its field.
        if (5 < HsCount) {
            if (p_curRank == 5) {
                ((TextView) findViewById(R.id.Name6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Time6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Mode6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Score6)).setTypeface(null, android.graphics.Typeface.BOLD);
            }
            else {
                ((TextView) findViewById(R.id.Name6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Time6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Mode6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Score6)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView) findViewById(R.id.Name6)).setText(highscore[5].name);
            ((TextView) findViewById(R.id.Time6)).setText(String.format("%02d:%02d:%02d", highscore[5].seconds / 3600,
                    highscore[5].seconds / 60 % 60, highscore[5].seconds % 60));
            ((TextView) findViewById(R.id.Mode6)).setText(modeString(highscore[5].mode));
            ((TextView) findViewById(R.id.Score6)).setText(Integer.toString(getScore(highscore[5])));
        }
        else {
            ((TextView)findViewById(R.id.Name6)).setText("");
            ((TextView)findViewById(R.id.Time6)).setText("");
            ((TextView)findViewById(R.id.Mode6)).setText("");
            ((TextView)findViewById(R.id.Score6)).setText("");
        }
        // Row 7, slot 6. It is bold when insertHighscore returned 6 and setHS added 1 to get row
        // 7.
        if (6 < HsCount) {
            if (p_curRank == 6) {
                ((TextView)findViewById(R.id.Name7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score7)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score7)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name7)).setText(highscore[6].name);
            ((TextView)findViewById(R.id.Time7)).setText(String.format("%02d:%02d:%02d", highscore[6].seconds / 3600,
                    highscore[6].seconds / 60 % 60, highscore[6].seconds % 60));
            ((TextView)findViewById(R.id.Mode7)).setText(modeString(highscore[6].mode));
            ((TextView)findViewById(R.id.Score7)).setText(Integer.toString(getScore(highscore[6])));
        } else {
            ((TextView)findViewById(R.id.Name7)).setText("");
            ((TextView)findViewById(R.id.Time7)).setText("");
            ((TextView)findViewById(R.id.Mode7)).setText("");
            ((TextView)findViewById(R.id.Score7)).setText("");
        }
        // Row 8, slot 7. The name is shown as stored, which for a demo-marked game includes the
        // prefix setHS adds.
        if (7 < HsCount) {
            if (p_curRank == 7) {
                ((TextView)findViewById(R.id.Name8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score8)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score8)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name8)).setText(highscore[7].name);
            ((TextView)findViewById(R.id.Time8)).setText(String.format("%02d:%02d:%02d", highscore[7].seconds / 3600,
                    highscore[7].seconds / 60 % 60, highscore[7].seconds % 60));
            ((TextView)findViewById(R.id.Mode8)).setText(modeString(highscore[7].mode));
            ((TextView)findViewById(R.id.Score8)).setText(Integer.toString(getScore(highscore[7])));
        } else {
            ((TextView)findViewById(R.id.Name8)).setText("");
            ((TextView)findViewById(R.id.Time8)).setText("");
            ((TextView)findViewById(R.id.Mode8)).setText("");
            ((TextView)findViewById(R.id.Score8)).setText("");
        }
        // Row 9 shows slot 8 and is blanked unless at least nine entries are counted.
        if (8 < HsCount) {
            if (p_curRank == 8) {
                ((TextView)findViewById(R.id.Name9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score9)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score9)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name9)).setText(highscore[8].name);
            ((TextView)findViewById(R.id.Time9)).setText(String.format("%02d:%02d:%02d", highscore[8].seconds / 3600,
                    highscore[8].seconds / 60 % 60, highscore[8].seconds % 60));
            ((TextView)findViewById(R.id.Mode9)).setText(modeString(highscore[8].mode));
            ((TextView)findViewById(R.id.Score9)).setText(Integer.toString(getScore(highscore[8])));
        } else {
            ((TextView)findViewById(R.id.Name9)).setText("");
            ((TextView)findViewById(R.id.Time9)).setText("");
            ((TextView)findViewById(R.id.Mode9)).setText("");
            ((TextView)findViewById(R.id.Score9)).setText("");
        }
        // Row 10 shows slot 9, the last stored place. It is drawn only for a full list, and it
        // holds the entry that a better game overwrites in insertHighscore.
        if (9 < HsCount) {
            if (p_curRank == 9) {
                ((TextView)findViewById(R.id.Name10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score10)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score10)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name10)).setText(highscore[9].name);
            ((TextView)findViewById(R.id.Time10)).setText(String.format("%02d:%02d:%02d", highscore[9].seconds / 3600,
                    highscore[9].seconds / 60 % 60, highscore[9].seconds % 60));
            ((TextView)findViewById(R.id.Mode10)).setText(modeString(highscore[9].mode));
            ((TextView)findViewById(R.id.Score10)).setText(Integer.toString(getScore(highscore[9])));
        } else {
            ((TextView)findViewById(R.id.Name10)).setText("");
            ((TextView)findViewById(R.id.Time10)).setText("");
            ((TextView)findViewById(R.id.Mode10)).setText("");
            ((TextView)findViewById(R.id.Score10)).setText("");
        }
        // Row 11 is drawn whenever slot 10 has a non-null name. setHS fills that name from
        // GameView.playerName, so after scoring this row shows the finished game even when the
        // game also went into the list above.
        if (highscore[10].name != null) {
            // p_curRank is 10 when the caller passed 11, which setHS does for a game that was not
            // entered, so the game's own row is the bold one.
            if (p_curRank == 10) {
                ((TextView)findViewById(R.id.Name11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score11)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score11)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name11)).setText(highscore[10].name);
            ((TextView)findViewById(R.id.Time11)).setText(String.format("%02d:%02d:%02d", highscore[10].seconds / 3600,
                    highscore[10].seconds / 60 % 60, highscore[10].seconds % 60));
            ((TextView)findViewById(R.id.Mode11)).setText(modeString(highscore[10].mode));
            ((TextView)findViewById(R.id.Score11)).setText(Integer.toString(getScore(highscore[10])));

            // The summary line uses string 90 followed by string 91, applied as a format to three
            // integers derived from the game's seconds.
            int gameSeconds = highscore[10].seconds ;
            ((TextView)findViewById(R.id.textView1)).setTypeface(null, android.graphics.Typeface.NORMAL);
            ((TextView)findViewById(R.id.textView1)).setText(MahNLS.getString(90,MahNLS.curLanguage)
                    + "  " + String.format(MahNLS.getString(91,MahNLS.curLanguage), gameSeconds / 3600, gameSeconds / 60, gameSeconds % 60));
        }
    }

    private String modeString(boolean mode) {
        // true gives string 97 and false gives string 98. The same string 97 is also the name
        // prefix setHS adds when GameView.DemoUsed is set.
        return mode
                ? MahNLS.getString(97, MahNLS.curLanguage)
                : MahNLS.getString(98, MahNLS.curLanguage);
    }

    /*
     * @return int time for game
     */
    public int getTimeForGame() {
        // The time is read straight from GameView.elapsedSeconds at the moment setHS runs. A value
        // of 0 makes getScore rate the game 0.
        return (GameView.elapsedSeconds);
    }

    /*
     * @return boolean true if p_first is higher then p_second
     */
    boolean isBetter(HighScore p_first, HighScore p_second) {
        // The test is strictly greater, so an equal score is not better. A new entry that ties
        // stays below the older one, and with a full list a tie with slot 9 is refused.
        return (getScore(p_first) > getScore(p_second));
    }

    /*
     * @return position for the highscore or -1 if not possible
     */
    int insertHighscore(HighScore p_newHighScore) {
        // Returns the 0-based slot where the entry ends up, or -1 if the list is full and the
        // entry does not beat slot 9. Example: HsCount 3 with scores 500, 300 and 200, and a new
        // 350. It is written to slot 3, swaps past 200 to slot 2, swaps past 300 to slot 1 and
        // stops below 500. HsCount becomes 4 and the method returns 1.
        int dest;
        int pos;

        // An empty list needs no comparison, and the test below would otherwise read slot HsCount
        // - 1, which is -1.
        if (HsCount == 0) {
            // This stores the reference, not a copy. setHS passes its own copy of slot 10.
            highscore[0] = p_newHighScore;
            HsCount++;
            return 0;
        } else if (isBetter(p_newHighScore, highscore[HsCount - 1]) || HsCount < 10) {
            dest = HsCount;
            // A full list has no free slot, so the tenth entry is given up to make room.
            if (HsCount == 10) {
                // With a full list the new entry overwrites the reference in slot 9, which drops
                // the old tenth entry, while dest stays at 10. The pass below therefore starts by
                // comparing slot 10 with slot 9. When called from setHS both slots hold the same
                // game, so that first step never swaps, and the real comparison begins with slot
                // 9 against slot 8.
                highscore[9] = p_newHighScore;
            } else {
                // This also stores the reference.
                highscore[HsCount] = p_newHighScore;
            }
        } else {
            // A refused entry changes neither the array nor HsCount.
            return -1;
        }

        // pos starts at the slot the entry was written to, so an entry that never moves reports
        // it. With a full list that slot is 9, though dest is 10.
        pos = Math.min(dest, 9);
        // The pass runs from the bottom up. Because the slots above are already in order, the new
        // entry rises until it meets one that scores at least as much. After that, the remaining
        // comparisons are between older entries, which do not swap while they are in order.
        while (dest > 0) {
            // isBetter is strict, so equal neighbours never swap, and ties keep their stored
            // order.
            if (isBetter(highscore[dest], highscore[dest - 1])) {
                // swap dest
                HighScore tmp = highscore[dest];
                highscore[dest] = highscore[dest - 1];
                highscore[dest - 1] = tmp;
                // pos follows the new entry each time it moves up one slot.
                pos = dest - 1;
            }
            dest--;
        }
        HsCount++;
        // The returned slot is 0-based. setHS adds 1 to turn it into a row number for
        // showHighscore.
        return pos;
    }

    private int tilesLeft() {
        // The count starts at zero and rises by one for each occupied board cell.
        int tiles = 0;
        for (int i = 0; i < GameView.numberOfTiles; i++) {
            // Only the first GameView.numberOfTiles indices of the board are checked. A cell
            // counts unless getField returns GameView.EMPTY, so a fully cleared board gives 0.
            if (GameView.getField(i) != GameView.EMPTY) {
                tiles++;
            }
        }
        // The result goes only into slot 10's tilesLeft. It is not copied into a list entry and
        // never reaches storage.
        return tiles;
    }

    // ------ Highscore ----------------------------------------------------------

    private void setHS() {
        // Test if HS is reached and find right position
        boolean newHS;

        GameView.PauseTimer = true;
        // The array is always rebuilt from preferences. Any earlier in-memory list is discarded.
        highscore = new HighScore[11];
        // Slot 10 is new here as well, so nothing from an earlier game is left in it before it is
        // filled below.
        for (int i = 0; i < 11; i++) {
            highscore[i] = new HighScore();
        }
        // Only slots 0 to 9 come from storage. Slot 10 is filled next from the game that just
        // ended.
        HsCount = readHighScores();

        highscore[10].seconds = getTimeForGame();
        // The mode is the "assist" setting that Setup and the board use. Row 11 shows it when the
        // game is not inserted.
        highscore[10].mode = MainActivity.settings.getBoolean("assist", true);
        // tilesLeft is recorded for the game in slot 10 only.
        highscore[10].tilesLeft = tilesLeft();
        // A name longer than 38 characters is cut to its first 38, and the shorter form is written
        // back to GameView.playerName, so the next name form shows it. The cut comes before any
        // demo prefix is added, so a stored name can exceed 38 by the length of that prefix.
        if (GameView.playerName.length() > 38) {
            GameView.playerName = GameView.playerName.substring(0, 38);
        }
        // Slot 10 refers to the same String object as GameView.playerName, until a demo prefix
        // replaces it with a new string.
        highscore[10].name = GameView.playerName;

        // With fewer than ten stored entries any game qualifies. With ten, it must beat slot 9 by
        // the same strict test insertHighscore uses. For example, a game scoring 223 against a
        // tenth entry of 223 does not qualify.
        newHS = (HsCount < 10) || isBetter(highscore[10], highscore[9]);

        if (newHS) {
            // only named players are entered in the list
            if (highscore[10].name.length() != 0) {
                // If GameView.DemoUsed is set, string 97 and a plus sign go in front of the name
                // in slot 10, and so also in the copy made below. The flag is then cleared, so the
                // mark applies to this game alone. In this method that only happens when a named
                // game qualifies.
                if (GameView.DemoUsed) {
                    highscore[10].name = MahNLS.getString(97, MahNLS.curLanguage) + "+"
                            + highscore[10].name;
                    // The flag is cleared right after it is used, so the next qualifying game is
                    // not marked unless the flag is set again.
                    GameView.DemoUsed = false;
                }
                // A stored entry always records the "assist" setting, and modeString turns it into
                // string 97 or 98.
                highscore[10].mode = MainActivity.settings.getBoolean("assist", true);
                // The list gets a copy of slot 10, so a delete that clears or moves list rows
                // leaves row 11 showing this game.
                HighScore entry = new HighScore();
                // The copy takes only name, seconds and mode. tilesLeft stays in slot 10 and is
                // not carried into the list.
                entry.name = highscore[10].name;
                entry.seconds = highscore[10].seconds;
                entry.mode = highscore[10].mode;
                // insertHighscore returns a 0-based slot, while showHighscore takes a 1-based row.
                // The slot is never -1 here, because newHS was decided by the same test
                // insertHighscore applies.
                highScoreFocusItem = insertHighscore(entry) + 1;
                // The list is drawn with the new entry in bold, and row 11 below it shows the same
                // game from slot 10.
                showHighscore(highScoreFocusItem);
            } else {
                // Without a name nothing is entered: the list is shown as read, with this game as
                // row 11.
                showHighscore(11);
            }
            // This also runs when the name was empty and nothing was inserted. HsCount is raised
            // either way, and slots 0..9 are written back as they stand.
            HsCount++;
            // Slots 0 to 9 are saved under the current GameView.mis keys. Slot 10 is never
            // written.
            writeHighScores();
        } else {
            // A game that does not qualify appears in bold in row 11. The stored list above it is
            // left unchanged, and nothing is written.
            showHighscore(11);
        }
        // MainActivity.leftText is cleared on every path through this method, whether or not the
        // game qualified.
        MainActivity.leftText = "";
        // 5 stays as the result after scoring. onCreate does not send 5 to the list, so starting
        // the activity again with it shows the name form.
        GameView.DlgResult = 5;
    }

    private void updateHOFdlg(int p_CurItem) {
        // The delete handler passes 0, which becomes -1 here and matches no row, so every filled
        // row is drawn in normal weight.
        p_CurItem--;
        // Unlike showHighscore, each row is chosen by its slot's own seconds rather than by
        // HsCount. That matches the state right after a delete, where cleared slots hold 0 seconds
        // and compaction has put the filled slots first.
        if (highscore[0].seconds != 0) {
            if (p_CurItem == 0) {
                ((TextView) findViewById(R.id.Name1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Time1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Mode1)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView) findViewById(R.id.Score1)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView) findViewById(R.id.Name1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Time1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Mode1)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Score1)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView) findViewById(R.id.Name1)).setText(highscore[0].name);
            ((TextView) findViewById(R.id.Time1)).setText(String.format("%02d:%02d:%02d", highscore[0].seconds / 3600,
                    highscore[0].seconds / 60 % 60, highscore[0].seconds % 60));
            ((TextView) findViewById(R.id.Mode1)).setText(modeString(highscore[0].mode));
            ((TextView) findViewById(R.id.Score1)).setText(Integer.toString(getScore(highscore[0])));
        } else {
            ((TextView) findViewById(R.id.Name1)).setText("");
            ((TextView) findViewById(R.id.Time1)).setText("");
            ((TextView) findViewById(R.id.Mode1)).setText("");
            ((TextView) findViewById(R.id.Score1)).setText("");
        }
        // Row 2 is filled whenever slot 1 has a time. After compaction that implies slot 0 has one
        // too.
        if (highscore[1].seconds != 0) {
            if (p_CurItem == 1) {
                ((TextView)findViewById(R.id.Name2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode2)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score2)).setTypeface(null, android.graphics.Typeface.BOLD);
            }
            else {
                ((TextView)findViewById(R.id.Name2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode2)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score2)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name2)).setText(highscore[1].name);
            ((TextView)findViewById(R.id.Time2)).setText(String.format("%02d:%02d:%02d", highscore[1].seconds / 3600,
                    highscore[1].seconds / 60 % 60, highscore[1].seconds % 60));
            ((TextView)findViewById(R.id.Mode2)).setText(modeString(highscore[1].mode));
            ((TextView)findViewById(R.id.Score2)).setText(Integer.toString(getScore(highscore[1])));
        } else {
            ((TextView)findViewById(R.id.Name2)).setText("");
            ((TextView)findViewById(R.id.Time2)).setText("");
            ((TextView)findViewById(R.id.Mode2)).setText("");
            ((TextView)findViewById(R.id.Score2)).setText("");
        }
        // Row 3 shows slot 2. p_CurItem 2 would bold it, but the only call here passes 0, so the
        // else branch sets normal weight.
        if (highscore[2].seconds != 0) {
            if (p_CurItem == 2) {
                ((TextView)findViewById(R.id.Name3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode3)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score3)).setTypeface(null, android.graphics.Typeface.BOLD);
            }
            else {
                ((TextView)findViewById(R.id.Name3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode3)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score3)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name3)).setText(highscore[2].name);
            ((TextView)findViewById(R.id.Time3)).setText(String.format("%02d:%02d:%02d", highscore[2].seconds / 3600,
                    highscore[2].seconds / 60 % 60, highscore[2].seconds % 60));
            ((TextView)findViewById(R.id.Mode3)).setText(modeString(highscore[2].mode));
            ((TextView)findViewById(R.id.Score3)).setText(Integer.toString(getScore(highscore[2])));
        } else {
            ((TextView)findViewById(R.id.Name3)).setText("");
            ((TextView)findViewById(R.id.Time3)).setText("");
            ((TextView)findViewById(R.id.Mode3)).setText("");
            ((TextView)findViewById(R.id.Score3)).setText("");
        }
        // Row 4 shows slot 3. A delete does not reset mode, but an emptied row is blanked, so a
        // stale mode is never shown.
        if (highscore[3].seconds != 0) {
            if (p_CurItem == 3) {
                ((TextView)findViewById(R.id.Name4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode4)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score4)).setTypeface(null, android.graphics.Typeface.BOLD);
            }
            else {
                ((TextView)findViewById(R.id.Name4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode4)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score4)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name4)).setText(highscore[3].name);
            ((TextView)findViewById(R.id.Time4)).setText(String.format("%02d:%02d:%02d", highscore[3].seconds / 3600,
                    highscore[3].seconds / 60 % 60, highscore[3].seconds % 60));
            ((TextView)findViewById(R.id.Mode4)).setText(modeString(highscore[3].mode));
            ((TextView)findViewById(R.id.Score4)).setText(Integer.toString(getScore(highscore[3])));
        } else {
            ((TextView)findViewById(R.id.Name4)).setText("");
            ((TextView)findViewById(R.id.Time4)).setText("");
            ((TextView)findViewById(R.id.Mode4)).setText("");
            ((TextView)findViewById(R.id.Score4)).setText("");
        }
        // Row 5 shows slot 4, and its score is recomputed from the slot's seconds by getScore.
        if (highscore[4].seconds != 0) {
            if (p_CurItem == 4) {
                ((TextView)findViewById(R.id.Name5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode5)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score5)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode5)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score5)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name5)).setText(highscore[4].name);
            ((TextView)findViewById(R.id.Time5)).setText(String.format("%02d:%02d:%02d", highscore[4].seconds / 3600,
                    highscore[4].seconds / 60 % 60, highscore[4].seconds % 60));
            ((TextView)findViewById(R.id.Mode5)).setText(modeString(highscore[4].mode));
            ((TextView)findViewById(R.id.Score5)).setText(Integer.toString(getScore(highscore[4])));
        } else {
            ((TextView)findViewById(R.id.Name5)).setText("");
            ((TextView)findViewById(R.id.Time5)).setText("");
            ((TextView)findViewById(R.id.Mode5)).setText("");
            ((TextView)findViewById(R.id.Score5)).setText("");
        }
        // Row 6 shows slot 5. An entry that moved up during compaction appears here with its own
        // name, time and mode, because the three were copied together.
        if (highscore[5].seconds != 0) {
            if (p_CurItem == 5) {
                ((TextView)findViewById(R.id.Name6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode6)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score6)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode6)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score6)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name6)).setText(highscore[5].name);
            ((TextView)findViewById(R.id.Time6)).setText(String.format("%02d:%02d:%02d", highscore[5].seconds / 3600,
                    highscore[5].seconds / 60 % 60, highscore[5].seconds % 60));
            ((TextView)findViewById(R.id.Mode6)).setText(modeString(highscore[5].mode));
            ((TextView)findViewById(R.id.Score6)).setText(Integer.toString(getScore(highscore[5])));
        } else {
            ((TextView)findViewById(R.id.Name6)).setText("");
            ((TextView)findViewById(R.id.Time6)).setText("");
            ((TextView)findViewById(R.id.Mode6)).setText("");
            ((TextView)findViewById(R.id.Score6)).setText("");
        }
        // Row 7 shows slot 6 and is blank if fewer than seven places remain filled after the
        // delete.
        if (highscore[6].seconds != 0) {
            if (p_CurItem == 6) {
                ((TextView)findViewById(R.id.Name7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode7)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score7)).setTypeface(null, android.graphics.Typeface.BOLD);
            }
            else {
                ((TextView)findViewById(R.id.Name7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode7)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score7)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name7)).setText(highscore[6].name);
            ((TextView)findViewById(R.id.Time7)).setText(String.format("%02d:%02d:%02d", highscore[6].seconds / 3600,
                    highscore[6].seconds / 60 % 60, highscore[6].seconds % 60));
            ((TextView)findViewById(R.id.Mode7)).setText(modeString(highscore[6].mode));
            ((TextView)findViewById(R.id.Score7)).setText(Integer.toString(getScore(highscore[6])));
        } else {
            ((TextView)findViewById(R.id.Name7)).setText("");
            ((TextView)findViewById(R.id.Time7)).setText("");
            ((TextView)findViewById(R.id.Mode7)).setText("");
            ((TextView)findViewById(R.id.Score7)).setText("");
        }
        // Row 8 shows slot 7. Its time is formatted the same way showHighscore formats its rows.
        if (highscore[7].seconds != 0) {
            if (p_CurItem == 7) {
                ((TextView)findViewById(R.id.Name8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode8)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score8)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode8)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score8)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name8)).setText(highscore[7].name);
            ((TextView)findViewById(R.id.Time8)).setText(String.format("%02d:%02d:%02d", highscore[7].seconds / 3600,
                    highscore[7].seconds / 60 % 60, highscore[7].seconds % 60));
            ((TextView)findViewById(R.id.Mode8)).setText(modeString(highscore[7].mode));
            ((TextView)findViewById(R.id.Score8)).setText(Integer.toString(getScore(highscore[7])));
        } else {
            ((TextView)findViewById(R.id.Name8)).setText("");
            ((TextView)findViewById(R.id.Time8)).setText("");
            ((TextView)findViewById(R.id.Mode8)).setText("");
            ((TextView)findViewById(R.id.Score8)).setText("");
        }
        // Row 9 shows slot 8. Same tests and formatting as the other list rows.
        if (highscore[8].seconds != 0) {
            if (p_CurItem == 8) {
                ((TextView)findViewById(R.id.Name9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode9)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score9)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView) findViewById(R.id.Name9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Time9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Mode9)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView) findViewById(R.id.Score9)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView) findViewById(R.id.Name9)).setText(highscore[8].name);
            ((TextView) findViewById(R.id.Time9)).setText(String.format("%02d:%02d:%02d", highscore[8].seconds / 3600,
                    highscore[8].seconds / 60 % 60, highscore[8].seconds % 60));
            ((TextView) findViewById(R.id.Mode9)).setText(modeString(highscore[8].mode));
            ((TextView) findViewById(R.id.Score9)).setText(Integer.toString(getScore(highscore[8])));
        } else {
            ((TextView)findViewById(R.id.Name9)).setText("");
            ((TextView)findViewById(R.id.Time9)).setText("");
            ((TextView)findViewById(R.id.Mode9)).setText("");
            ((TextView)findViewById(R.id.Score9)).setText("");
        }
        // Row 10 shows slot 9. After any delete that cleared a filled slot it is empty, because
        // compaction leaves the last filled place free.
        if (highscore[9].seconds != 0) {
            if (p_CurItem == 9) {
                ((TextView)findViewById(R.id.Name10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode10)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score10)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode10)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score10)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name10)).setText(highscore[9].name);
            ((TextView)findViewById(R.id.Time10)).setText(String.format("%02d:%02d:%02d", highscore[9].seconds / 3600,
                    highscore[9].seconds / 60 % 60, highscore[9].seconds % 60));
            ((TextView)findViewById(R.id.Mode10)).setText(modeString(highscore[9].mode));
            ((TextView)findViewById(R.id.Score10)).setText(Integer.toString(getScore(highscore[9])));
        } else {
            ((TextView)findViewById(R.id.Name10)).setText("");
            ((TextView)findViewById(R.id.Time10)).setText("");
            ((TextView)findViewById(R.id.Mode10)).setText("");
            ((TextView)findViewById(R.id.Score10)).setText("");
        }
        // Row 11 appears only when slot 10 has a time.
        if (highscore[10].seconds != 0) {
            // Row 11 is bold only for p_CurItem 10. The delete handler never passes that value, so
            // after a delete this row is drawn in normal weight.
            if (p_CurItem == 10) {
                ((TextView)findViewById(R.id.Name11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Time11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Mode11)).setTypeface(null, android.graphics.Typeface.BOLD);
                ((TextView)findViewById(R.id.Score11)).setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                ((TextView)findViewById(R.id.Name11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Time11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Mode11)).setTypeface(null, android.graphics.Typeface.NORMAL);
                ((TextView)findViewById(R.id.Score11)).setTypeface(null, android.graphics.Typeface.NORMAL);
            }
            ((TextView)findViewById(R.id.Name11)).setText(highscore[10].name);
            ((TextView)findViewById(R.id.Time11)).setText(String.format("%02d:%02d:%02d", highscore[10].seconds / 3600,
                    highscore[10].seconds / 60 % 60, highscore[10].seconds % 60));
            ((TextView)findViewById(R.id.Mode11)).setText(modeString(highscore[10].mode));
            ((TextView)findViewById(R.id.Score11)).setText(Integer.toString(getScore(highscore[10])));

            // The summary line under the list is filled again from slot 10, in the same way
            // showHighscore fills it.
            int gameSeconds = highscore[10].seconds ;
            ((TextView)findViewById(R.id.textView1)).setTypeface(null, android.graphics.Typeface.NORMAL);
            ((TextView)findViewById(R.id.textView1)).setText(MahNLS.getString(90,MahNLS.curLanguage)
                    + "  " + String.format(MahNLS.getString(91,MahNLS.curLanguage), gameSeconds / 3600, gameSeconds / 60, gameSeconds % 60));
        }
    }
    /*
     * reads the existing HighScoreList
     * @return number of stored entries, from 0..10
     */
    public int readHighScores() {
        // i becomes the count of filled places at the front of the list, worked out after the
        // switch.
        int i = 0;
        // GameView.mis picks one of 17 separate lists, numbered 0 to 16, with keys Hs<mis>Name<k>,
        // Hs<mis>Second<k> and Hs<mis>mode<k> for k from 0 to 9. Any other value reads nothing and
        // leaves slots 0 to 9 as the caller created them.
        switch (GameView.mis) {
            // Case 0 reads the list stored under prefix Hs0. A missing key reads as an empty name,
            // 0 seconds or mode true, so a list that was never written counts 0.
            case 0: {
                highscore[0].name = MainActivity.settings.getString("Hs0Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs0Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs0Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs0Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs0Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs0Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs0Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs0Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs0Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs0Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs0Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs0Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs0Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs0Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs0Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs0Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs0Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs0Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs0Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs0Second9", 0);
                // Modes default to true, so a place stored without its mode key shows string 97 in
                // the Mode column.
                highscore[0].mode = MainActivity.settings.getBoolean("Hs0mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs0mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs0mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs0mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs0mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs0mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs0mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs0mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs0mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs0mode9", true);
                }
                break;
            // Case 1 reads prefix Hs1. Its keys share only the pattern with case 0, so the two
            // lists never touch each other's values.
            case 1: {
                highscore[0].name = MainActivity.settings.getString("Hs1Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs1Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs1Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs1Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs1Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs1Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs1Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs1Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs1Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs1Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs1Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs1Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs1Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs1Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs1Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs1Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs1Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs1Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs1Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs1Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs1mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs1mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs1mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs1mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs1mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs1mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs1mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs1mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs1mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs1mode9", true);
                }
                break;
            // Case 2 reads prefix Hs2. Each case reads ten names, ten times and ten modes, thirty
            // keys in all, and writeHighScores has a matching case that puts the same thirty.
            case 2: {
                highscore[0].name = MainActivity.settings.getString("Hs2Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs2Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs2Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs2Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs2Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs2Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs2Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs2Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs2Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs2Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs2Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs2Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs2Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs2Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs2Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs2Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs2Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs2Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs2Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs2Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs2mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs2mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs2mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs2mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs2mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs2mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs2mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs2mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs2mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs2mode9", true);
                }
                break;
            // Case 3 reads prefix Hs3. No count is stored for any list; HsCount is worked out
            // again from the seconds after the switch.
            case 3: {
                highscore[0].name = MainActivity.settings.getString("Hs3Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs3Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs3Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs3Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs3Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs3Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs3Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs3Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs3Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs3Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs3Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs3Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs3Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs3Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs3Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs3Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs3Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs3Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs3Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs3Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs3mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs3mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs3mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs3mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs3mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs3mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs3mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs3mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs3mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs3mode9", true);
                }
                break;
            // Case 4 reads prefix Hs4. No case has a key for slot 10, so the finished game's own
            // row is never restored from storage.
            case 4: {
                highscore[0].name = MainActivity.settings.getString("Hs4Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs4Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs4Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs4Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs4Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs4Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs4Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs4Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs4Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs4Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs4Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs4Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs4Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs4Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs4Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs4Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs4Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs4Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs4Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs4Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs4mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs4mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs4mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs4mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs4mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs4mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs4mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs4mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs4mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs4mode9", true);
                }
                break;
            // Case 5 reads prefix Hs5. Only name, seconds and mode are stored for each place, so
            // tilesLeft in a loaded slot keeps whatever the HighScore object held when created.
            case 5: {
                highscore[0].name = MainActivity.settings.getString("Hs5Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs5Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs5Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs5Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs5Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs5Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs5Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs5Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs5Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs5Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs5Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs5Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs5Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs5Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs5Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs5Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs5Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs5Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs5Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs5Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs5mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs5mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs5mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs5mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs5mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs5mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs5mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs5mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs5mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs5mode9", true);
                }
                break;
            // Case 6 reads prefix Hs6. Every key here must be spelled exactly as in case 6 of
            // writeHighScores, because a key that is not found simply reads as its default.
            case 6: {
                highscore[0].name = MainActivity.settings.getString("Hs6Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs6Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs6Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs6Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs6Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs6Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs6Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs6Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs6Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs6Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs6Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs6Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs6Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs6Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs6Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs6Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs6Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs6Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs6Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs6Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs6mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs6mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs6mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs6mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs6mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs6mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs6mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs6mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs6mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs6mode9", true);
                }
                break;
            // Case 7 reads prefix Hs7. The three kinds are read in separate runs of ten, and the
            // order does not matter, because each get call looks up its own key.
            case 7: {
                highscore[0].name = MainActivity.settings.getString("Hs7Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs7Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs7Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs7Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs7Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs7Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs7Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs7Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs7Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs7Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs7Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs7Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs7Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs7Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs7Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs7Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs7Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs7Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs7Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs7Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs7mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs7mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs7mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs7mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs7mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs7mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs7mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs7mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs7mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs7mode9", true);
                }
                break;
            // Case 8 reads prefix Hs8. SharedPreferences throws a ClassCastException when a key
            // holds another type, so each key has to keep the type writeHighScores gives it:
            // string, int or boolean.
            case 8: {
                highscore[0].name = MainActivity.settings.getString("Hs8Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs8Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs8Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs8Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs8Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs8Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs8Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs8Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs8Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs8Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs8Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs8Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs8Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs8Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs8Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs8Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs8Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs8Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs8Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs8Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs8mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs8mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs8mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs8mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs8mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs8mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs8mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs8mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs8mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs8mode9", true);
                }
                break;
            // Case 9 reads prefix Hs9, the last one-digit prefix.
            case 9: {
                highscore[0].name = MainActivity.settings.getString("Hs9Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs9Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs9Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs9Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs9Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs9Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs9Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs9Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs9Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs9Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs9Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs9Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs9Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs9Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs9Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs9Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs9Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs9Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs9Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs9Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs9mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs9mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs9mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs9mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs9mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs9mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs9mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs9mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs9mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs9mode9", true);
                }
                break;
            // Case 10 reads prefix Hs10. Its keys cannot clash with case 1: Hs1 is always followed
            // by a letter, as in Hs1Name0, while here a 0 follows, as in Hs10Name0.
            case 10: {
                highscore[0].name = MainActivity.settings.getString("Hs10Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs10Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs10Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs10Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs10Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs10Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs10Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs10Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs10Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs10Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs10Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs10Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs10Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs10Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs10Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs10Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs10Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs10Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs10Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs10Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs10mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs10mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs10mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs10mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs10mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs10mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs10mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs10mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs10mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs10mode9", true);
                }
                break;
            // Case 11 reads prefix Hs11. It cannot overlap case 1 for the same reason as case 10,
            // and the same holds for every two-digit prefix below.
            case 11: {
                highscore[0].name = MainActivity.settings.getString("Hs11Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs11Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs11Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs11Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs11Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs11Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs11Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs11Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs11Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs11Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs11Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs11Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs11Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs11Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs11Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs11Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs11Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs11Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs11Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs11Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs11mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs11mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs11mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs11mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs11mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs11mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs11mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs11mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs11mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs11mode9", true);
                }
                break;
            // Case 12 reads prefix Hs12, with the same thirty keys and defaults as every other
            // case.
            case 12: {
                highscore[0].name = MainActivity.settings.getString("Hs12Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs12Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs12Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs12Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs12Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs12Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs12Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs12Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs12Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs12Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs12Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs12Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs12Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs12Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs12Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs12Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs12Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs12Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs12Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs12Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs12mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs12mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs12mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs12mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs12mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs12mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs12mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs12mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs12mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs12mode9", true);
                }
                break;
            // Case 13 reads prefix Hs13.
            case 13: {
                highscore[0].name = MainActivity.settings.getString("Hs13Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs13Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs13Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs13Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs13Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs13Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs13Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs13Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs13Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs13Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs13Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs13Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs13Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs13Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs13Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs13Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs13Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs13Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs13Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs13Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs13mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs13mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs13mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs13mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs13mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs13mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs13mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs13mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs13mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs13mode9", true);
                }
                break;
            // Case 14 reads prefix Hs14.
            case 14: {
                highscore[0].name = MainActivity.settings.getString("Hs14Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs14Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs14Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs14Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs14Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs14Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs14Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs14Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs14Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs14Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs14Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs14Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs14Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs14Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs14Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs14Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs14Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs14Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs14Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs14Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs14mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs14mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs14mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs14mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs14mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs14mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs14mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs14mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs14mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs14mode9", true);
                }
                break;
            // Case 15 reads prefix Hs15.
            case 15: {
                highscore[0].name = MainActivity.settings.getString("Hs15Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs15Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs15Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs15Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs15Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs15Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs15Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs15Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs15Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs15Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs15Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs15Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs15Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs15Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs15Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs15Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs15Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs15Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs15Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs15Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs15mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs15mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs15mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs15mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs15mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs15mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs15mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs15mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs15mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs15mode9", true);
                }
                break;
            // Case 16 reads prefix Hs16, the highest value handled. A GameView.mis below 0 or
            // above 16 reaches no case, and the count below is then taken from objects the caller
            // has just created.
            case 16: {
                highscore[0].name = MainActivity.settings.getString("Hs16Name0", "");
                highscore[1].name = MainActivity.settings.getString("Hs16Name1", "");
                highscore[2].name = MainActivity.settings.getString("Hs16Name2", "");
                highscore[3].name = MainActivity.settings.getString("Hs16Name3", "");
                highscore[4].name = MainActivity.settings.getString("Hs16Name4", "");
                highscore[5].name = MainActivity.settings.getString("Hs16Name5", "");
                highscore[6].name = MainActivity.settings.getString("Hs16Name6", "");
                highscore[7].name = MainActivity.settings.getString("Hs16Name7", "");
                highscore[8].name = MainActivity.settings.getString("Hs16Name8", "");
                highscore[9].name = MainActivity.settings.getString("Hs16Name9", "");
                highscore[0].seconds = MainActivity.settings.getInt("Hs16Second0", 0);
                highscore[1].seconds = MainActivity.settings.getInt("Hs16Second1", 0);
                highscore[2].seconds = MainActivity.settings.getInt("Hs16Second2", 0);
                highscore[3].seconds = MainActivity.settings.getInt("Hs16Second3", 0);
                highscore[4].seconds = MainActivity.settings.getInt("Hs16Second4", 0);
                highscore[5].seconds = MainActivity.settings.getInt("Hs16Second5", 0);
                highscore[6].seconds = MainActivity.settings.getInt("Hs16Second6", 0);
                highscore[7].seconds = MainActivity.settings.getInt("Hs16Second7", 0);
                highscore[8].seconds = MainActivity.settings.getInt("Hs16Second8", 0);
                highscore[9].seconds = MainActivity.settings.getInt("Hs16Second9", 0);
                highscore[0].mode = MainActivity.settings.getBoolean("Hs16mode0", true);
                highscore[1].mode = MainActivity.settings.getBoolean("Hs16mode1", true);
                highscore[2].mode = MainActivity.settings.getBoolean("Hs16mode2", true);
                highscore[3].mode = MainActivity.settings.getBoolean("Hs16mode3", true);
                highscore[4].mode = MainActivity.settings.getBoolean("Hs16mode4", true);
                highscore[5].mode = MainActivity.settings.getBoolean("Hs16mode5", true);
                highscore[6].mode = MainActivity.settings.getBoolean("Hs16mode6", true);
                highscore[7].mode = MainActivity.settings.getBoolean("Hs16mode7", true);
                highscore[8].mode = MainActivity.settings.getBoolean("Hs16mode8", true);
                highscore[9].mode = MainActivity.settings.getBoolean("Hs16mode9", true);
                }
                break;
        }
        // Counting stops at the first slot with zero or negative seconds or a null name. Entries
        // after a gap are loaded into the array but not counted. Example: seconds 120, 300, 0, 500
        // give 2, and showHighscore then draws only rows 1 and 2.
        while ((i < 10) && (highscore[i].seconds > 0) && (highscore[i].name != null)) {
            i++;
        }
        // Slot 10 is never part of the count, so the result is at most 10.
        return i;
    }

    /*
     * write the HighScoreList
     */
    private void writeHighScores() {
        // One editor collects all thirty values of the chosen list, and the single commit at the
        // end writes them together.
        SharedPreferences.Editor editor = MainActivity.settings.edit();
        // The prefixes match those in readHighScores. For a GameView.mis outside 0 to 16 nothing
        // is put, so the commit changes nothing.
        switch (GameView.mis) {
            case 0:
                // All ten places are written, empty ones included, so a place emptied by a delete
                // overwrites whatever was stored there before.
                editor.putString("Hs0Name0", highscore[0].name);
                editor.putString("Hs0Name1", highscore[1].name);
                editor.putString("Hs0Name2", highscore[2].name);
                editor.putString("Hs0Name3", highscore[3].name);
                editor.putString("Hs0Name4", highscore[4].name);
                editor.putString("Hs0Name5", highscore[5].name);
                editor.putString("Hs0Name6", highscore[6].name);
                editor.putString("Hs0Name7", highscore[7].name);
                editor.putString("Hs0Name8", highscore[8].name);
                editor.putString("Hs0Name9", highscore[9].name);
                // Seconds are stored with putInt, which matches the getInt that reads them back.
                editor.putInt("Hs0Second0", highscore[0].seconds);
                editor.putInt("Hs0Second1", highscore[1].seconds);
                editor.putInt("Hs0Second2", highscore[2].seconds);
                editor.putInt("Hs0Second3", highscore[3].seconds);
                editor.putInt("Hs0Second4", highscore[4].seconds);
                editor.putInt("Hs0Second5", highscore[5].seconds);
                editor.putInt("Hs0Second6", highscore[6].seconds);
                editor.putInt("Hs0Second7", highscore[7].seconds);
                editor.putInt("Hs0Second8", highscore[8].seconds);
                editor.putInt("Hs0Second9", highscore[9].seconds);
                // A mode is stored for every place, including empty ones, whose mode is saved as
                // it stands.
                editor.putBoolean("Hs0mode0", highscore[0].mode);
                editor.putBoolean("Hs0mode1", highscore[1].mode);
                editor.putBoolean("Hs0mode2", highscore[2].mode);
                editor.putBoolean("Hs0mode3", highscore[3].mode);
                editor.putBoolean("Hs0mode4", highscore[4].mode);
                editor.putBoolean("Hs0mode5", highscore[5].mode);
                editor.putBoolean("Hs0mode6", highscore[6].mode);
                editor.putBoolean("Hs0mode7", highscore[7].mode);
                editor.putBoolean("Hs0mode8", highscore[8].mode);
                editor.putBoolean("Hs0mode9", highscore[9].mode);
                break;
            // Case 1 writes prefix Hs1. Only the list picked by the current GameView.mis is
            // touched, and the other sixteen stay as stored.
            case 1:
                editor.putString("Hs1Name0", highscore[0].name);
                editor.putString("Hs1Name1", highscore[1].name);
                editor.putString("Hs1Name2", highscore[2].name);
                editor.putString("Hs1Name3", highscore[3].name);
                editor.putString("Hs1Name4", highscore[4].name);
                editor.putString("Hs1Name5", highscore[5].name);
                editor.putString("Hs1Name6", highscore[6].name);
                editor.putString("Hs1Name7", highscore[7].name);
                editor.putString("Hs1Name8", highscore[8].name);
                editor.putString("Hs1Name9", highscore[9].name);
                editor.putInt("Hs1Second0", highscore[0].seconds);
                editor.putInt("Hs1Second1", highscore[1].seconds);
                editor.putInt("Hs1Second2", highscore[2].seconds);
                editor.putInt("Hs1Second3", highscore[3].seconds);
                editor.putInt("Hs1Second4", highscore[4].seconds);
                editor.putInt("Hs1Second5", highscore[5].seconds);
                editor.putInt("Hs1Second6", highscore[6].seconds);
                editor.putInt("Hs1Second7", highscore[7].seconds);
                editor.putInt("Hs1Second8", highscore[8].seconds);
                editor.putInt("Hs1Second9", highscore[9].seconds);
                editor.putBoolean("Hs1mode0", highscore[0].mode);
                editor.putBoolean("Hs1mode1", highscore[1].mode);
                editor.putBoolean("Hs1mode2", highscore[2].mode);
                editor.putBoolean("Hs1mode3", highscore[3].mode);
                editor.putBoolean("Hs1mode4", highscore[4].mode);
                editor.putBoolean("Hs1mode5", highscore[5].mode);
                editor.putBoolean("Hs1mode6", highscore[6].mode);
                editor.putBoolean("Hs1mode7", highscore[7].mode);
                editor.putBoolean("Hs1mode8", highscore[8].mode);
                editor.putBoolean("Hs1mode9", highscore[9].mode);
                break;
            // Case 2 writes prefix Hs2 with the same thirty keys that case 2 of readHighScores
            // reads.
            case 2:
                editor.putString("Hs2Name0", highscore[0].name);
                editor.putString("Hs2Name1", highscore[1].name);
                editor.putString("Hs2Name2", highscore[2].name);
                editor.putString("Hs2Name3", highscore[3].name);
                editor.putString("Hs2Name4", highscore[4].name);
                editor.putString("Hs2Name5", highscore[5].name);
                editor.putString("Hs2Name6", highscore[6].name);
                editor.putString("Hs2Name7", highscore[7].name);
                editor.putString("Hs2Name8", highscore[8].name);
                editor.putString("Hs2Name9", highscore[9].name);
                editor.putInt("Hs2Second0", highscore[0].seconds);
                editor.putInt("Hs2Second1", highscore[1].seconds);
                editor.putInt("Hs2Second2", highscore[2].seconds);
                editor.putInt("Hs2Second3", highscore[3].seconds);
                editor.putInt("Hs2Second4", highscore[4].seconds);
                editor.putInt("Hs2Second5", highscore[5].seconds);
                editor.putInt("Hs2Second6", highscore[6].seconds);
                editor.putInt("Hs2Second7", highscore[7].seconds);
                editor.putInt("Hs2Second8", highscore[8].seconds);
                editor.putInt("Hs2Second9", highscore[9].seconds);
                editor.putBoolean("Hs2mode0", highscore[0].mode);
                editor.putBoolean("Hs2mode1", highscore[1].mode);
                editor.putBoolean("Hs2mode2", highscore[2].mode);
                editor.putBoolean("Hs2mode3", highscore[3].mode);
                editor.putBoolean("Hs2mode4", highscore[4].mode);
                editor.putBoolean("Hs2mode5", highscore[5].mode);
                editor.putBoolean("Hs2mode6", highscore[6].mode);
                editor.putBoolean("Hs2mode7", highscore[7].mode);
                editor.putBoolean("Hs2mode8", highscore[8].mode);
                editor.putBoolean("Hs2mode9", highscore[9].mode);
                break;
            // Case 3 writes prefix Hs3.
            case 3:
                editor.putString("Hs3Name0", highscore[0].name);
                editor.putString("Hs3Name1", highscore[1].name);
                editor.putString("Hs3Name2", highscore[2].name);
                editor.putString("Hs3Name3", highscore[3].name);
                editor.putString("Hs3Name4", highscore[4].name);
                editor.putString("Hs3Name5", highscore[5].name);
                editor.putString("Hs3Name6", highscore[6].name);
                editor.putString("Hs3Name7", highscore[7].name);
                editor.putString("Hs3Name8", highscore[8].name);
                editor.putString("Hs3Name9", highscore[9].name);
                editor.putInt("Hs3Second0", highscore[0].seconds);
                editor.putInt("Hs3Second1", highscore[1].seconds);
                editor.putInt("Hs3Second2", highscore[2].seconds);
                editor.putInt("Hs3Second3", highscore[3].seconds);
                editor.putInt("Hs3Second4", highscore[4].seconds);
                editor.putInt("Hs3Second5", highscore[5].seconds);
                editor.putInt("Hs3Second6", highscore[6].seconds);
                editor.putInt("Hs3Second7", highscore[7].seconds);
                editor.putInt("Hs3Second8", highscore[8].seconds);
                editor.putInt("Hs3Second9", highscore[9].seconds);
                editor.putBoolean("Hs3mode0", highscore[0].mode);
                editor.putBoolean("Hs3mode1", highscore[1].mode);
                editor.putBoolean("Hs3mode2", highscore[2].mode);
                editor.putBoolean("Hs3mode3", highscore[3].mode);
                editor.putBoolean("Hs3mode4", highscore[4].mode);
                editor.putBoolean("Hs3mode5", highscore[5].mode);
                editor.putBoolean("Hs3mode6", highscore[6].mode);
                editor.putBoolean("Hs3mode7", highscore[7].mode);
                editor.putBoolean("Hs3mode8", highscore[8].mode);
                editor.putBoolean("Hs3mode9", highscore[9].mode);
                break;
            // Case 4 writes prefix Hs4. Names are put exactly as held, including any demo prefix
            // and the 38-character cut made in setHS.
            case 4:
                editor.putString("Hs4Name0", highscore[0].name);
                editor.putString("Hs4Name1", highscore[1].name);
                editor.putString("Hs4Name2", highscore[2].name);
                editor.putString("Hs4Name3", highscore[3].name);
                editor.putString("Hs4Name4", highscore[4].name);
                editor.putString("Hs4Name5", highscore[5].name);
                editor.putString("Hs4Name6", highscore[6].name);
                editor.putString("Hs4Name7", highscore[7].name);
                editor.putString("Hs4Name8", highscore[8].name);
                editor.putString("Hs4Name9", highscore[9].name);
                editor.putInt("Hs4Second0", highscore[0].seconds);
                editor.putInt("Hs4Second1", highscore[1].seconds);
                editor.putInt("Hs4Second2", highscore[2].seconds);
                editor.putInt("Hs4Second3", highscore[3].seconds);
                editor.putInt("Hs4Second4", highscore[4].seconds);
                editor.putInt("Hs4Second5", highscore[5].seconds);
                editor.putInt("Hs4Second6", highscore[6].seconds);
                editor.putInt("Hs4Second7", highscore[7].seconds);
                editor.putInt("Hs4Second8", highscore[8].seconds);
                editor.putInt("Hs4Second9", highscore[9].seconds);
                editor.putBoolean("Hs4mode0", highscore[0].mode);
                editor.putBoolean("Hs4mode1", highscore[1].mode);
                editor.putBoolean("Hs4mode2", highscore[2].mode);
                editor.putBoolean("Hs4mode3", highscore[3].mode);
                editor.putBoolean("Hs4mode4", highscore[4].mode);
                editor.putBoolean("Hs4mode5", highscore[5].mode);
                editor.putBoolean("Hs4mode6", highscore[6].mode);
                editor.putBoolean("Hs4mode7", highscore[7].mode);
                editor.putBoolean("Hs4mode8", highscore[8].mode);
                editor.putBoolean("Hs4mode9", highscore[9].mode);
                break;
            // Case 5 writes prefix Hs5.
            case 5:
                editor.putString("Hs5Name0", highscore[0].name);
                editor.putString("Hs5Name1", highscore[1].name);
                editor.putString("Hs5Name2", highscore[2].name);
                editor.putString("Hs5Name3", highscore[3].name);
                editor.putString("Hs5Name4", highscore[4].name);
                editor.putString("Hs5Name5", highscore[5].name);
                editor.putString("Hs5Name6", highscore[6].name);
                editor.putString("Hs5Name7", highscore[7].name);
                editor.putString("Hs5Name8", highscore[8].name);
                editor.putString("Hs5Name9", highscore[9].name);
                editor.putInt("Hs5Second0", highscore[0].seconds);
                editor.putInt("Hs5Second1", highscore[1].seconds);
                editor.putInt("Hs5Second2", highscore[2].seconds);
                editor.putInt("Hs5Second3", highscore[3].seconds);
                editor.putInt("Hs5Second4", highscore[4].seconds);
                editor.putInt("Hs5Second5", highscore[5].seconds);
                editor.putInt("Hs5Second6", highscore[6].seconds);
                editor.putInt("Hs5Second7", highscore[7].seconds);
                editor.putInt("Hs5Second8", highscore[8].seconds);
                editor.putInt("Hs5Second9", highscore[9].seconds);
                editor.putBoolean("Hs5mode0", highscore[0].mode);
                editor.putBoolean("Hs5mode1", highscore[1].mode);
                editor.putBoolean("Hs5mode2", highscore[2].mode);
                editor.putBoolean("Hs5mode3", highscore[3].mode);
                editor.putBoolean("Hs5mode4", highscore[4].mode);
                editor.putBoolean("Hs5mode5", highscore[5].mode);
                editor.putBoolean("Hs5mode6", highscore[6].mode);
                editor.putBoolean("Hs5mode7", highscore[7].mode);
                editor.putBoolean("Hs5mode8", highscore[8].mode);
                editor.putBoolean("Hs5mode9", highscore[9].mode);
                break;
            // Case 6 writes prefix Hs6.
            case 6:
                editor.putString("Hs6Name0", highscore[0].name);
                editor.putString("Hs6Name1", highscore[1].name);
                editor.putString("Hs6Name2", highscore[2].name);
                editor.putString("Hs6Name3", highscore[3].name);
                editor.putString("Hs6Name4", highscore[4].name);
                editor.putString("Hs6Name5", highscore[5].name);
                editor.putString("Hs6Name6", highscore[6].name);
                editor.putString("Hs6Name7", highscore[7].name);
                editor.putString("Hs6Name8", highscore[8].name);
                editor.putString("Hs6Name9", highscore[9].name);
                editor.putInt("Hs6Second0", highscore[0].seconds);
                editor.putInt("Hs6Second1", highscore[1].seconds);
                editor.putInt("Hs6Second2", highscore[2].seconds);
                editor.putInt("Hs6Second3", highscore[3].seconds);
                editor.putInt("Hs6Second4", highscore[4].seconds);
                editor.putInt("Hs6Second5", highscore[5].seconds);
                editor.putInt("Hs6Second6", highscore[6].seconds);
                editor.putInt("Hs6Second7", highscore[7].seconds);
                editor.putInt("Hs6Second8", highscore[8].seconds);
                editor.putInt("Hs6Second9", highscore[9].seconds);
                editor.putBoolean("Hs6mode0", highscore[0].mode);
                editor.putBoolean("Hs6mode1", highscore[1].mode);
                editor.putBoolean("Hs6mode2", highscore[2].mode);
                editor.putBoolean("Hs6mode3", highscore[3].mode);
                editor.putBoolean("Hs6mode4", highscore[4].mode);
                editor.putBoolean("Hs6mode5", highscore[5].mode);
                editor.putBoolean("Hs6mode6", highscore[6].mode);
                editor.putBoolean("Hs6mode7", highscore[7].mode);
                editor.putBoolean("Hs6mode8", highscore[8].mode);
                editor.putBoolean("Hs6mode9", highscore[9].mode);
                break;
            // Case 7 writes prefix Hs7.
            case 7:
                editor.putString("Hs7Name0", highscore[0].name);
                editor.putString("Hs7Name1", highscore[1].name);
                editor.putString("Hs7Name2", highscore[2].name);
                editor.putString("Hs7Name3", highscore[3].name);
                editor.putString("Hs7Name4", highscore[4].name);
                editor.putString("Hs7Name5", highscore[5].name);
                editor.putString("Hs7Name6", highscore[6].name);
                editor.putString("Hs7Name7", highscore[7].name);
                editor.putString("Hs7Name8", highscore[8].name);
                editor.putString("Hs7Name9", highscore[9].name);
                editor.putInt("Hs7Second0", highscore[0].seconds);
                editor.putInt("Hs7Second1", highscore[1].seconds);
                editor.putInt("Hs7Second2", highscore[2].seconds);
                editor.putInt("Hs7Second3", highscore[3].seconds);
                editor.putInt("Hs7Second4", highscore[4].seconds);
                editor.putInt("Hs7Second5", highscore[5].seconds);
                editor.putInt("Hs7Second6", highscore[6].seconds);
                editor.putInt("Hs7Second7", highscore[7].seconds);
                editor.putInt("Hs7Second8", highscore[8].seconds);
                editor.putInt("Hs7Second9", highscore[9].seconds);
                editor.putBoolean("Hs7mode0", highscore[0].mode);
                editor.putBoolean("Hs7mode1", highscore[1].mode);
                editor.putBoolean("Hs7mode2", highscore[2].mode);
                editor.putBoolean("Hs7mode3", highscore[3].mode);
                editor.putBoolean("Hs7mode4", highscore[4].mode);
                editor.putBoolean("Hs7mode5", highscore[5].mode);
                editor.putBoolean("Hs7mode6", highscore[6].mode);
                editor.putBoolean("Hs7mode7", highscore[7].mode);
                editor.putBoolean("Hs7mode8", highscore[8].mode);
                editor.putBoolean("Hs7mode9", highscore[9].mode);
                break;
            // Case 8 writes prefix Hs8.
            case 8:
                editor.putString("Hs8Name0", highscore[0].name);
                editor.putString("Hs8Name1", highscore[1].name);
                editor.putString("Hs8Name2", highscore[2].name);
                editor.putString("Hs8Name3", highscore[3].name);
                editor.putString("Hs8Name4", highscore[4].name);
                editor.putString("Hs8Name5", highscore[5].name);
                editor.putString("Hs8Name6", highscore[6].name);
                editor.putString("Hs8Name7", highscore[7].name);
                editor.putString("Hs8Name8", highscore[8].name);
                editor.putString("Hs8Name9", highscore[9].name);
                editor.putInt("Hs8Second0", highscore[0].seconds);
                editor.putInt("Hs8Second1", highscore[1].seconds);
                editor.putInt("Hs8Second2", highscore[2].seconds);
                editor.putInt("Hs8Second3", highscore[3].seconds);
                editor.putInt("Hs8Second4", highscore[4].seconds);
                editor.putInt("Hs8Second5", highscore[5].seconds);
                editor.putInt("Hs8Second6", highscore[6].seconds);
                editor.putInt("Hs8Second7", highscore[7].seconds);
                editor.putInt("Hs8Second8", highscore[8].seconds);
                editor.putInt("Hs8Second9", highscore[9].seconds);
                editor.putBoolean("Hs8mode0", highscore[0].mode);
                editor.putBoolean("Hs8mode1", highscore[1].mode);
                editor.putBoolean("Hs8mode2", highscore[2].mode);
                editor.putBoolean("Hs8mode3", highscore[3].mode);
                editor.putBoolean("Hs8mode4", highscore[4].mode);
                editor.putBoolean("Hs8mode5", highscore[5].mode);
                editor.putBoolean("Hs8mode6", highscore[6].mode);
                editor.putBoolean("Hs8mode7", highscore[7].mode);
                editor.putBoolean("Hs8mode8", highscore[8].mode);
                editor.putBoolean("Hs8mode9", highscore[9].mode);
                break;
            // Case 9 writes prefix Hs9.
            case 9:
                editor.putString("Hs9Name0", highscore[0].name);
                editor.putString("Hs9Name1", highscore[1].name);
                editor.putString("Hs9Name2", highscore[2].name);
                editor.putString("Hs9Name3", highscore[3].name);
                editor.putString("Hs9Name4", highscore[4].name);
                editor.putString("Hs9Name5", highscore[5].name);
                editor.putString("Hs9Name6", highscore[6].name);
                editor.putString("Hs9Name7", highscore[7].name);
                editor.putString("Hs9Name8", highscore[8].name);
                editor.putString("Hs9Name9", highscore[9].name);
                editor.putInt("Hs9Second0", highscore[0].seconds);
                editor.putInt("Hs9Second1", highscore[1].seconds);
                editor.putInt("Hs9Second2", highscore[2].seconds);
                editor.putInt("Hs9Second3", highscore[3].seconds);
                editor.putInt("Hs9Second4", highscore[4].seconds);
                editor.putInt("Hs9Second5", highscore[5].seconds);
                editor.putInt("Hs9Second6", highscore[6].seconds);
                editor.putInt("Hs9Second7", highscore[7].seconds);
                editor.putInt("Hs9Second8", highscore[8].seconds);
                editor.putInt("Hs9Second9", highscore[9].seconds);
                editor.putBoolean("Hs9mode0", highscore[0].mode);
                editor.putBoolean("Hs9mode1", highscore[1].mode);
                editor.putBoolean("Hs9mode2", highscore[2].mode);
                editor.putBoolean("Hs9mode3", highscore[3].mode);
                editor.putBoolean("Hs9mode4", highscore[4].mode);
                editor.putBoolean("Hs9mode5", highscore[5].mode);
                editor.putBoolean("Hs9mode6", highscore[6].mode);
                editor.putBoolean("Hs9mode7", highscore[7].mode);
                editor.putBoolean("Hs9mode8", highscore[8].mode);
                editor.putBoolean("Hs9mode9", highscore[9].mode);
                break;
            // Case 10 writes prefix Hs10, whose keys stay apart from those of case 1 because a
            // digit, not a letter, follows the 1.
            case 10:
                editor.putString("Hs10Name0", highscore[0].name);
                editor.putString("Hs10Name1", highscore[1].name);
                editor.putString("Hs10Name2", highscore[2].name);
                editor.putString("Hs10Name3", highscore[3].name);
                editor.putString("Hs10Name4", highscore[4].name);
                editor.putString("Hs10Name5", highscore[5].name);
                editor.putString("Hs10Name6", highscore[6].name);
                editor.putString("Hs10Name7", highscore[7].name);
                editor.putString("Hs10Name8", highscore[8].name);
                editor.putString("Hs10Name9", highscore[9].name);
                editor.putInt("Hs10Second0", highscore[0].seconds);
                editor.putInt("Hs10Second1", highscore[1].seconds);
                editor.putInt("Hs10Second2", highscore[2].seconds);
                editor.putInt("Hs10Second3", highscore[3].seconds);
                editor.putInt("Hs10Second4", highscore[4].seconds);
                editor.putInt("Hs10Second5", highscore[5].seconds);
                editor.putInt("Hs10Second6", highscore[6].seconds);
                editor.putInt("Hs10Second7", highscore[7].seconds);
                editor.putInt("Hs10Second8", highscore[8].seconds);
                editor.putInt("Hs10Second9", highscore[9].seconds);
                editor.putBoolean("Hs10mode0", highscore[0].mode);
                editor.putBoolean("Hs10mode1", highscore[1].mode);
                editor.putBoolean("Hs10mode2", highscore[2].mode);
                editor.putBoolean("Hs10mode3", highscore[3].mode);
                editor.putBoolean("Hs10mode4", highscore[4].mode);
                editor.putBoolean("Hs10mode5", highscore[5].mode);
                editor.putBoolean("Hs10mode6", highscore[6].mode);
                editor.putBoolean("Hs10mode7", highscore[7].mode);
                editor.putBoolean("Hs10mode8", highscore[8].mode);
                editor.putBoolean("Hs10mode9", highscore[9].mode);
                break;
            // Case 11 writes prefix Hs11.
            case 11:
                editor.putString("Hs11Name0", highscore[0].name);
                editor.putString("Hs11Name1", highscore[1].name);
                editor.putString("Hs11Name2", highscore[2].name);
                editor.putString("Hs11Name3", highscore[3].name);
                editor.putString("Hs11Name4", highscore[4].name);
                editor.putString("Hs11Name5", highscore[5].name);
                editor.putString("Hs11Name6", highscore[6].name);
                editor.putString("Hs11Name7", highscore[7].name);
                editor.putString("Hs11Name8", highscore[8].name);
                editor.putString("Hs11Name9", highscore[9].name);
                editor.putInt("Hs11Second0", highscore[0].seconds);
                editor.putInt("Hs11Second1", highscore[1].seconds);
                editor.putInt("Hs11Second2", highscore[2].seconds);
                editor.putInt("Hs11Second3", highscore[3].seconds);
                editor.putInt("Hs11Second4", highscore[4].seconds);
                editor.putInt("Hs11Second5", highscore[5].seconds);
                editor.putInt("Hs11Second6", highscore[6].seconds);
                editor.putInt("Hs11Second7", highscore[7].seconds);
                editor.putInt("Hs11Second8", highscore[8].seconds);
                editor.putInt("Hs11Second9", highscore[9].seconds);
                editor.putBoolean("Hs11mode0", highscore[0].mode);
                editor.putBoolean("Hs11mode1", highscore[1].mode);
                editor.putBoolean("Hs11mode2", highscore[2].mode);
                editor.putBoolean("Hs11mode3", highscore[3].mode);
                editor.putBoolean("Hs11mode4", highscore[4].mode);
                editor.putBoolean("Hs11mode5", highscore[5].mode);
                editor.putBoolean("Hs11mode6", highscore[6].mode);
                editor.putBoolean("Hs11mode7", highscore[7].mode);
                editor.putBoolean("Hs11mode8", highscore[8].mode);
                editor.putBoolean("Hs11mode9", highscore[9].mode);
                break;
            // Case 12 writes prefix Hs12.
            case 12:
                editor.putString("Hs12Name0", highscore[0].name);
                editor.putString("Hs12Name1", highscore[1].name);
                editor.putString("Hs12Name2", highscore[2].name);
                editor.putString("Hs12Name3", highscore[3].name);
                editor.putString("Hs12Name4", highscore[4].name);
                editor.putString("Hs12Name5", highscore[5].name);
                editor.putString("Hs12Name6", highscore[6].name);
                editor.putString("Hs12Name7", highscore[7].name);
                editor.putString("Hs12Name8", highscore[8].name);
                editor.putString("Hs12Name9", highscore[9].name);
                editor.putInt("Hs12Second0", highscore[0].seconds);
                editor.putInt("Hs12Second1", highscore[1].seconds);
                editor.putInt("Hs12Second2", highscore[2].seconds);
                editor.putInt("Hs12Second3", highscore[3].seconds);
                editor.putInt("Hs12Second4", highscore[4].seconds);
                editor.putInt("Hs12Second5", highscore[5].seconds);
                editor.putInt("Hs12Second6", highscore[6].seconds);
                editor.putInt("Hs12Second7", highscore[7].seconds);
                editor.putInt("Hs12Second8", highscore[8].seconds);
                editor.putInt("Hs12Second9", highscore[9].seconds);
                editor.putBoolean("Hs12mode0", highscore[0].mode);
                editor.putBoolean("Hs12mode1", highscore[1].mode);
                editor.putBoolean("Hs12mode2", highscore[2].mode);
                editor.putBoolean("Hs12mode3", highscore[3].mode);
                editor.putBoolean("Hs12mode4", highscore[4].mode);
                editor.putBoolean("Hs12mode5", highscore[5].mode);
                editor.putBoolean("Hs12mode6", highscore[6].mode);
                editor.putBoolean("Hs12mode7", highscore[7].mode);
                editor.putBoolean("Hs12mode8", highscore[8].mode);
                editor.putBoolean("Hs12mode9", highscore[9].mode);
                break;
            // Case 13 writes prefix Hs13.
            case 13:
                editor.putString("Hs13Name0", highscore[0].name);
                editor.putString("Hs13Name1", highscore[1].name);
                editor.putString("Hs13Name2", highscore[2].name);
                editor.putString("Hs13Name3", highscore[3].name);
                editor.putString("Hs13Name4", highscore[4].name);
                editor.putString("Hs13Name5", highscore[5].name);
                editor.putString("Hs13Name6", highscore[6].name);
                editor.putString("Hs13Name7", highscore[7].name);
                editor.putString("Hs13Name8", highscore[8].name);
                editor.putString("Hs13Name9", highscore[9].name);
                editor.putInt("Hs13Second0", highscore[0].seconds);
                editor.putInt("Hs13Second1", highscore[1].seconds);
                editor.putInt("Hs13Second2", highscore[2].seconds);
                editor.putInt("Hs13Second3", highscore[3].seconds);
                editor.putInt("Hs13Second4", highscore[4].seconds);
                editor.putInt("Hs13Second5", highscore[5].seconds);
                editor.putInt("Hs13Second6", highscore[6].seconds);
                editor.putInt("Hs13Second7", highscore[7].seconds);
                editor.putInt("Hs13Second8", highscore[8].seconds);
                editor.putInt("Hs13Second9", highscore[9].seconds);
                editor.putBoolean("Hs13mode0", highscore[0].mode);
                editor.putBoolean("Hs13mode1", highscore[1].mode);
                editor.putBoolean("Hs13mode2", highscore[2].mode);
                editor.putBoolean("Hs13mode3", highscore[3].mode);
                editor.putBoolean("Hs13mode4", highscore[4].mode);
                editor.putBoolean("Hs13mode5", highscore[5].mode);
                editor.putBoolean("Hs13mode6", highscore[6].mode);
                editor.putBoolean("Hs13mode7", highscore[7].mode);
                editor.putBoolean("Hs13mode8", highscore[8].mode);
                editor.putBoolean("Hs13mode9", highscore[9].mode);
                break;
            // Case 14 writes prefix Hs14.
            case 14:
                editor.putString("Hs14Name0", highscore[0].name);
                editor.putString("Hs14Name1", highscore[1].name);
                editor.putString("Hs14Name2", highscore[2].name);
                editor.putString("Hs14Name3", highscore[3].name);
                editor.putString("Hs14Name4", highscore[4].name);
                editor.putString("Hs14Name5", highscore[5].name);
                editor.putString("Hs14Name6", highscore[6].name);
                editor.putString("Hs14Name7", highscore[7].name);
                editor.putString("Hs14Name8", highscore[8].name);
                editor.putString("Hs14Name9", highscore[9].name);
                editor.putInt("Hs14Second0", highscore[0].seconds);
                editor.putInt("Hs14Second1", highscore[1].seconds);
                editor.putInt("Hs14Second2", highscore[2].seconds);
                editor.putInt("Hs14Second3", highscore[3].seconds);
                editor.putInt("Hs14Second4", highscore[4].seconds);
                editor.putInt("Hs14Second5", highscore[5].seconds);
                editor.putInt("Hs14Second6", highscore[6].seconds);
                editor.putInt("Hs14Second7", highscore[7].seconds);
                editor.putInt("Hs14Second8", highscore[8].seconds);
                editor.putInt("Hs14Second9", highscore[9].seconds);
                editor.putBoolean("Hs14mode0", highscore[0].mode);
                editor.putBoolean("Hs14mode1", highscore[1].mode);
                editor.putBoolean("Hs14mode2", highscore[2].mode);
                editor.putBoolean("Hs14mode3", highscore[3].mode);
                editor.putBoolean("Hs14mode4", highscore[4].mode);
                editor.putBoolean("Hs14mode5", highscore[5].mode);
                editor.putBoolean("Hs14mode6", highscore[6].mode);
                editor.putBoolean("Hs14mode7", highscore[7].mode);
                editor.putBoolean("Hs14mode8", highscore[8].mode);
                editor.putBoolean("Hs14mode9", highscore[9].mode);
                break;
            // Case 15 writes prefix Hs15.
            case 15:
                editor.putString("Hs15Name0", highscore[0].name);
                editor.putString("Hs15Name1", highscore[1].name);
                editor.putString("Hs15Name2", highscore[2].name);
                editor.putString("Hs15Name3", highscore[3].name);
                editor.putString("Hs15Name4", highscore[4].name);
                editor.putString("Hs15Name5", highscore[5].name);
                editor.putString("Hs15Name6", highscore[6].name);
                editor.putString("Hs15Name7", highscore[7].name);
                editor.putString("Hs15Name8", highscore[8].name);
                editor.putString("Hs15Name9", highscore[9].name);
                editor.putInt("Hs15Second0", highscore[0].seconds);
                editor.putInt("Hs15Second1", highscore[1].seconds);
                editor.putInt("Hs15Second2", highscore[2].seconds);
                editor.putInt("Hs15Second3", highscore[3].seconds);
                editor.putInt("Hs15Second4", highscore[4].seconds);
                editor.putInt("Hs15Second5", highscore[5].seconds);
                editor.putInt("Hs15Second6", highscore[6].seconds);
                editor.putInt("Hs15Second7", highscore[7].seconds);
                editor.putInt("Hs15Second8", highscore[8].seconds);
                editor.putInt("Hs15Second9", highscore[9].seconds);
                editor.putBoolean("Hs15mode0", highscore[0].mode);
                editor.putBoolean("Hs15mode1", highscore[1].mode);
                editor.putBoolean("Hs15mode2", highscore[2].mode);
                editor.putBoolean("Hs15mode3", highscore[3].mode);
                editor.putBoolean("Hs15mode4", highscore[4].mode);
                editor.putBoolean("Hs15mode5", highscore[5].mode);
                editor.putBoolean("Hs15mode6", highscore[6].mode);
                editor.putBoolean("Hs15mode7", highscore[7].mode);
                editor.putBoolean("Hs15mode8", highscore[8].mode);
                editor.putBoolean("Hs15mode9", highscore[9].mode);
                break;
            // Case 16 writes prefix Hs16, the last list that is handled.
            case 16:
                editor.putString("Hs16Name0", highscore[0].name);
                editor.putString("Hs16Name1", highscore[1].name);
                editor.putString("Hs16Name2", highscore[2].name);
                editor.putString("Hs16Name3", highscore[3].name);
                editor.putString("Hs16Name4", highscore[4].name);
                editor.putString("Hs16Name5", highscore[5].name);
                editor.putString("Hs16Name6", highscore[6].name);
                editor.putString("Hs16Name7", highscore[7].name);
                editor.putString("Hs16Name8", highscore[8].name);
                editor.putString("Hs16Name9", highscore[9].name);
                editor.putInt("Hs16Second0", highscore[0].seconds);
                editor.putInt("Hs16Second1", highscore[1].seconds);
                editor.putInt("Hs16Second2", highscore[2].seconds);
                editor.putInt("Hs16Second3", highscore[3].seconds);
                editor.putInt("Hs16Second4", highscore[4].seconds);
                editor.putInt("Hs16Second5", highscore[5].seconds);
                editor.putInt("Hs16Second6", highscore[6].seconds);
                editor.putInt("Hs16Second7", highscore[7].seconds);
                editor.putInt("Hs16Second8", highscore[8].seconds);
                editor.putInt("Hs16Second9", highscore[9].seconds);
                editor.putBoolean("Hs16mode0", highscore[0].mode);
                editor.putBoolean("Hs16mode1", highscore[1].mode);
                editor.putBoolean("Hs16mode2", highscore[2].mode);
                editor.putBoolean("Hs16mode3", highscore[3].mode);
                editor.putBoolean("Hs16mode4", highscore[4].mode);
                editor.putBoolean("Hs16mode5", highscore[5].mode);
                editor.putBoolean("Hs16mode6", highscore[6].mode);
                editor.putBoolean("Hs16mode7", highscore[7].mode);
                editor.putBoolean("Hs16mode8", highscore[8].mode);
                editor.putBoolean("Hs16mode9", highscore[9].mode);
                break;
        }
        // commit writes the changes to storage before it returns, and it does so on the thread
        // that called it. Here that is the main thread running a click handler or setHS.
        editor.commit();
    }
}
