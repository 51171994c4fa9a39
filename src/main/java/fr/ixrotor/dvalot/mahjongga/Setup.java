/*
 * Runs the settings screen. It loads each stored preference, shows it in a check box, radio button
 * or spinner, and writes any change straight back to the shared preferences and into the static
 * set object that the rest of the game reads. The busy flag and a same-value check stop the first
 * selections from counting as user changes. Choosing a tile set calls createTiles, which cuts a
 * decoded tile sheet into scaled bitmaps in GameView's static arrays and resets myCubes. Choosing
 * a language relabels the screen's text and rebuilds three spinners in the new language.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import static fr.ixrotor.dvalot.mahjongga.GameView.CtrBrush;
import static fr.ixrotor.dvalot.mahjongga.GameView.TileBottom;
import static fr.ixrotor.dvalot.mahjongga.GameView.TileLeft;
import static fr.ixrotor.dvalot.mahjongga.GameView.TileRight;
import static fr.ixrotor.dvalot.mahjongga.GameView._delay;
import static fr.ixrotor.dvalot.mahjongga.GameView._dx_tile;
import static fr.ixrotor.dvalot.mahjongga.GameView._dy_tile;
import static fr.ixrotor.dvalot.mahjongga.GameView.bottomColor;
import static fr.ixrotor.dvalot.mahjongga.GameView.bottomPaint;
import static fr.ixrotor.dvalot.mahjongga.GameView.brush;
import static fr.ixrotor.dvalot.mahjongga.GameView.displayHeight;
import static fr.ixrotor.dvalot.mahjongga.GameView.displayWidth;
import static fr.ixrotor.dvalot.mahjongga.GameView.leftColor;
import static fr.ixrotor.dvalot.mahjongga.GameView.leftPaint;
import static fr.ixrotor.dvalot.mahjongga.GameView.mis;
import static fr.ixrotor.dvalot.mahjongga.GameView.myCubes;
import static fr.ixrotor.dvalot.mahjongga.GameView.numberOfTiles;
import static fr.ixrotor.dvalot.mahjongga.GameView.rightColor;
import static fr.ixrotor.dvalot.mahjongga.GameView.rightPaint;
import static fr.ixrotor.dvalot.mahjongga.GameView.tileXarray;
import static fr.ixrotor.dvalot.mahjongga.GameView.tileYarray;
import static fr.ixrotor.dvalot.mahjongga.MahNLS.curLanguage;
import static fr.ixrotor.dvalot.mahjongga.MainActivity.infoText;
import static fr.ixrotor.dvalot.mahjongga.MainActivity.set;
import static fr.ixrotor.dvalot.mahjongga.MainActivity.settings;

/**
 * Preference values are held in MainActivity.set and read from MainActivity.settings. Writes go
 * through getSharedPreferences with MainActivity.PREFS_NAME, so both must name the same store for
 * a saved value to be read back on the next visit.
 */
public class Setup extends Activity {
    /**
     * spinner1, spinner3, spinner4 and spinner5 are bound in the addItemsOnSpinner methods. The
     * language listener binds spinner1 and spinner4 again when it gives them new adapters.
     */
    private Spinner spinner1;
    private Spinner spinner2;
    private Spinner spinner3;
    private Spinner spinner4;
    private Spinner spinner5;
    private boolean busy;

    /**
     * Handles the OK button. It stores 17 in GameView.DlgResult and closes the screen. It leaves
     * GameView.PauseTimer as it is, unlike onBackPressed.
     */
    private View.OnClickListener btnsetupOkClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The handler is removed from the button first, so a second tap before finish() takes
            // effect does not run it again.
            findViewById(R.id.setupOk).setOnClickListener(null);
            setContentView(R.layout.setup);
            GameView.DlgResult = 17;
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While busy is true, every spinner listener returns at once. Stored values can then be
        // pushed into the widgets without being written back or rebuilding tiles. It is cleared
        // only at the end of onCreate. The spinners report their first selection later, during
        // layout, so each listener also ignores a selection that shows the value already set.
        busy = true;

        setContentView(R.layout.setup);

            if (Build.VERSION.SDK_INT >= 17) {
                LinearLayout ll = findViewById(R.id.linearLayout2);
                // This reads the in-memory set.language, which is reloaded from settings further
                // down.
                // setLayoutDirection needs API 17, hence the guard.
                if ("AR".equals(set.language)) {
                    ll.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    ll.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }

            }
        // Dims the system bars while the settings screen is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		// This label is looked up with curLanguage as it stood on entry, before the assignment
		// below copies set.language into it.
		Button myButton = findViewById(R.id.setupOk);
		myButton .setText(MahNLS.getString(108, curLanguage)); 
		myButton .setOnClickListener(btnsetupOkClicked);
		
        // Every label below uses the language held in set.language when the screen opens. The
        // stored value is read from settings only after the check boxes and spinners are filled.
        curLanguage = set.language;

        ((TextView) findViewById(R.id.checkbox1)).setText(MahNLS.getString(47, curLanguage));
        ((TextView) findViewById(R.id.checkbox0)).setText(MahNLS.getString(197, curLanguage));
        ((TextView) findViewById(R.id.checkbox3)).setText(MahNLS.getString(63, curLanguage));
        ((TextView) findViewById(R.id.checkbox2)).setText(MahNLS.getString(147, curLanguage));
        ((TextView) findViewById(R.id.textView0)).setText(MahNLS.getString(37, curLanguage));
        ((TextView) findViewById(R.id.radioButton1)).setText(MahNLS.getString(199, curLanguage));
        ((TextView) findViewById(R.id.radioButton2)).setText(MahNLS.getString(35, curLanguage));
        ((TextView) findViewById(R.id.radioButton3)).setText(MahNLS.getString(36, curLanguage));
        ((TextView) findViewById(R.id.textView1)).setText(MahNLS.getString(187, curLanguage));
        ((TextView) findViewById(R.id.textView3)).setText(MahNLS.getString(115, curLanguage));
        ((TextView) findViewById(R.id.textView4)).setText(MahNLS.getString(193, curLanguage));
        ((TextView) findViewById(R.id.textView5)).setText(MahNLS.getString(103, curLanguage));
        ((TextView) findViewById(R.id.textView6)).setText(MahNLS.getString(143, curLanguage));

        // Html.fromHtml with a flags argument exists from API 24. Older systems get the
        // one-argument form, which the platform has deprecated. Both turn the bold label and the
        // anchor into styled text.
        TextView homepageLink = findViewById(R.id.textView7);
        if (Build.VERSION.SDK_INT >= 24) {
            homepageLink.setText(
                    Html.fromHtml("<b>"
                            + MahNLS.getString(144, curLanguage)
                            + "</b> : "
                            + "  <a href=\"https://homepage.example\">https://homepage.example</a> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            homepageLink.setText(
                    Html.fromHtml("<b>"
                            + MahNLS.getString(144, curLanguage)
                            + "</b> : "
                            + "  <a href=\"https://homepage.example\">https://homepage.example</a> "));
        }
        // Without LinkMovementMethod the anchor is drawn as a link, but taps on it are not
        // handled.
        homepageLink.setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) findViewById(R.id.version1)).setText(myVersion());
        ((TextView) findViewById(R.id.checkbox0)).setText(MahNLS.getString(197, curLanguage));

        // Each check box below shows a stored boolean that defaults to true when its key is
        // absent. The value is also copied into set, so set matches the store even if the user
        // changes nothing.
        final CheckBox sup = findViewById(R.id.checkbox0);
        set.Solvable = settings.getBoolean("Solvable", true);
        if (set.Solvable == true) {
            sup.setChecked(true);
        } else {
            sup.setChecked(false);
        }

        final CheckBox left = findViewById(R.id.checkbox1);
        set.leftView = settings.getBoolean("leftView", true);
        if (set.leftView == true) {
            left.setChecked(true);
        } else {
            left.setChecked(false);
        }

        final CheckBox anim = findViewById(R.id.checkbox2);
        set.animatedLinks = settings.getBoolean("animatedLinks", true);
        if (set.animatedLinks == true) {
            anim.setChecked(true);
        } else {
            anim.setChecked(false);
        }
        final CheckBox chkAssist = findViewById(R.id.checkbox3);
        // try get the saved value
        set.assist = settings.getBoolean("assist", true);
        if (set.assist == true) {
            chkAssist.setChecked(true);
        } else {
            chkAssist.setChecked(false);
        }

        final RadioButton r1 = findViewById(R.id.radioButton1);
        final RadioButton r2 = findViewById(R.id.radioButton2);
        final RadioButton r3 = findViewById(R.id.radioButton3);

        // beep defaults to 1, the second button. A stored value other than 0, 1 or 2 matches no
        // case, so the three buttons keep the state the layout gives them while set.beep keeps the
        // odd value.
        set.beep = settings.getInt("beep", 1);
        switch (set.beep) {
            case 0:
                r1.setChecked(true);
                r2.setChecked(false);
                r3.setChecked(false);
                break;
            case 1:
                r1.setChecked(false);
                r2.setChecked(true);
                r3.setChecked(false);
                break;
            case 2:
                r1.setChecked(false);
                r2.setChecked(false);
                r3.setChecked(true);
                break;
        }

        // Each helper binds its spinner, fills the adapter, selects the stored value and then
        // attaches its listener. busy is still true, so nothing here is saved back or triggers
        // createTiles.
        addItemsOnSpinner1();
        addItemsOnSpinner3();
        addItemsOnSpinner4();
        addItemsOnSpinner5();

        // Level is selected again after addItemsOnSpinner4 has already done so, and this later
        // call wins. Levels 1 and 2 select index 0 and 1 in both places. A stored value outside
        // the listed cases falls to index 1 here, while the helper chose index 0.
        set.level = settings.getInt("level", 2);
        switch (set.level) {
            case 1:
                spinner4.setSelection(0);
                break;
            case 2:
                spinner4.setSelection(1);
                break;
            case 3:
                spinner4.setSelection(2);
                break;
            default:
                spinner4.setSelection(1);
                break;
        }

        // Language is read from settings here, after the labels above were set from the in-memory
        // set.language. It defaults to EN.
        set.language = settings.getString("language", "EN");
        // The index follows the order of spinner5's list: FR selects index 6 and EN index 4. NO is
        // accepted along with NB, and both select index 13. Any unknown code selects English.
        // addItemsOnSpinner5 uses the same mapping, but without NO.
        switch (set.language) {
            case "FR":
                spinner5.setSelection(6);
                break;
            case "EN":
                spinner5.setSelection(4);
                break;
            case "ES":
                spinner5.setSelection(5);
                break;
            case "CN":
                spinner5.setSelection(2);
                break;
            case "AR":
                spinner5.setSelection(0);
                break;
            case "BN":
                spinner5.setSelection(1);
                break;
            case "DE":
                spinner5.setSelection(3);
                break;
            case "HI":
                spinner5.setSelection(7);
                break;
            case "HU":
                spinner5.setSelection(8);
                break;
            case "IT":
                spinner5.setSelection(9);
                break;
            case "JA":
                spinner5.setSelection(10);
                break;
            case "MS":
                spinner5.setSelection(11);
                break;
            case "NL":
                spinner5.setSelection(12);
                break;
            case "NB":
            case "NO":
                spinner5.setSelection(13);
                break;
            case "PT":
                spinner5.setSelection(14);
                break;
            case "RU":
                spinner5.setSelection(15);
                break;
            case "SE":
                spinner5.setSelection(16);
                break;
            default:
                spinner5.setSelection(4);
                break;
        }

        // From here on, a spinner selection of another value is treated as a user choice. It saves
        // the value and, for the tile or language spinners, rebuilds the tiles or relabels the
        // screen.
        busy = false;

    }

    /**
     * Clears GameView.PauseTimer before the activity closes, then stores 27 in GameView.DlgResult.
     * The OK path stores 17 instead, so the two exits leave different values.
     */
    @Override
    public void onBackPressed() {
        GameView.PauseTimer = false;
        super.onBackPressed();
        GameView.DlgResult = 27;

    }

    /**
     * Fills the speed spinner with five translated labels. A stored speed of 1 to 5 selects index
     * speed minus 1, so speed 4 selects index 3. A missing key gives speed 3 and index 2. Any
     * value outside 1 to 5 also selects index 2, while set.speed keeps that value.
     */
    public void addItemsOnSpinner1() {
        spinner1 = findViewById(R.id.spinner1);
        List<String> list = Arrays.asList(MahNLS.getString(192, curLanguage),
                MahNLS.getString(191, curLanguage), MahNLS.getString(190, curLanguage),
                MahNLS.getString(189, curLanguage), MahNLS.getString(188, curLanguage));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter);
        set.speed = settings.getInt("speed", 3);
        switch (set.speed) {
            case 1:
                spinner1.setSelection(0);
                break;
            case 2:
                spinner1.setSelection(1);
                break;
            case 3:
                spinner1.setSelection(2);
                break;
            case 4:
                spinner1.setSelection(3);
                break;
            case 5:
                spinner1.setSelection(4);
                break;
            default:
                spinner1.setSelection(2);
                break;
        }
        // The listener is attached after the selection is made. When the spinner later reports
        // that selection, CustomOnItemSelectedListener1 sees pos + 1 equal to set.speed and
        // returns.
        spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener1());
    }

    /**
     * Fills the tile set spinner with 18 translated names; each index equals the tileSet number 0
     * to 17 that createTiles uses. A missing stored value selects index 1. The language listener
     * also calls this after busy is cleared. It then selects the stored tileSet, so the new
     * listener's same-value check keeps createTiles from running.
     */
    public void addItemsOnSpinner3() {
        spinner3 = findViewById(R.id.spinner3);
        List<String> list = Arrays.asList(MahNLS.getString(116, curLanguage),
                MahNLS.getString(77, curLanguage), MahNLS.getString(78, curLanguage),
                MahNLS.getString(79, curLanguage), MahNLS.getString(80, curLanguage),
                MahNLS.getString(81, curLanguage), MahNLS.getString(82, curLanguage),
                MahNLS.getString(83, curLanguage), MahNLS.getString(84, curLanguage),
                MahNLS.getString(137, curLanguage), MahNLS.getString(138, curLanguage),
                MahNLS.getString(139, curLanguage), MahNLS.getString(140, curLanguage),
                MahNLS.getString(141, curLanguage), MahNLS.getString(142, curLanguage),
                MahNLS.getString(145, curLanguage), MahNLS.getString(146, curLanguage),
                MahNLS.getString(114, curLanguage));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(dataAdapter);
        set.tileSet = settings.getInt("tileSet", 1);
        switch (set.tileSet) {
            case 0:
                spinner3.setSelection(0);
                break;
            case 1:
                spinner3.setSelection(1);
                break;
            case 2:
                spinner3.setSelection(2);
                break;
            case 3:
                spinner3.setSelection(3);
                break;
            case 4:
                spinner3.setSelection(4);
                break;
            case 5:
                spinner3.setSelection(5);
                break;
            case 6:
                spinner3.setSelection(6);
                break;
            case 7:
                spinner3.setSelection(7);
                break;
            case 8:
                spinner3.setSelection(8);
                break;
            case 9:
                spinner3.setSelection(9);
                break;
            case 10:
                spinner3.setSelection(10);
                break;
            case 11:
                spinner3.setSelection(11);
                break;
            case 12:
                spinner3.setSelection(12);
                break;
            case 13:
                spinner3.setSelection(13);
                break;
            case 14:
                spinner3.setSelection(14);
                break;
            case 15:
                spinner3.setSelection(15);
                break;
            case 16:
                spinner3.setSelection(16);
                break;
            case 17:
                spinner3.setSelection(17);
                break;
            default:
                spinner3.setSelection(1);
                break;
        }
        spinner3.setOnItemSelectedListener(new CustomOnItemSelectedListener3());
    }

    /**
     * Fills the level spinner with two translated entries: index 0 for level 1 and index 1 for
     * level 2. A missing key gives level 2, and any other stored value selects index 0.
     */
    public void addItemsOnSpinner4() {

        spinner4 = findViewById(R.id.spinner4);
        List<String> list = Arrays.asList(MahNLS.getString(194, curLanguage),
                MahNLS.getString(195, curLanguage));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4.setAdapter(dataAdapter);

        set.level = settings.getInt("level", 2);
        switch (set.level) {
            case 1:
                spinner4.setSelection(0);
                break;
            case 2:
                spinner4.setSelection(1);
                break;
            default:
                spinner4.setSelection(0);
                break;
        }
        spinner4.setOnItemSelectedListener(new CustomOnItemSelectedListener4());
    }

    /**
     * The language names are fixed strings, not looked up in MahNLS, so this list does not change
     * with the current language. Their order runs from AR at index 0 to SE at index 16. Both
     * language switches in this class and CustomOnItemSelectedListener rely on that order.
     */
    public void addItemsOnSpinner5() {

        spinner5 = findViewById(R.id.spinner5);
        List<String> list = Arrays.asList("أر العربية", "BN বাঙালি", "CN 普通话", "DE Deutsch", "EN English",
                "ES Español", "FR Français", "HI हिंदी", "HU Magyar",
                "IT Italiano", "JA 日本語", "MS Melayu", "NL Nederlands", "NB Norsk (bm)", "PT Português", "RU Русский", "SE Svenska");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner5.setAdapter(dataAdapter);

        // Language is read from settings here first. onCreate reads it again and reselects it with
        // the same mapping.
        set.language = settings.getString("language", "EN");
        switch (set.language) {
            case "FR":
                spinner5.setSelection(6);
                break;
            case "EN":
                spinner5.setSelection(4);
                break;
            case "ES":
                spinner5.setSelection(5);
                break;
            case "CN":
                spinner5.setSelection(2);
                break;
            case "AR":
                spinner5.setSelection(0);
                break;
            case "BN":
                spinner5.setSelection(1);
                break;
            case "DE":
                spinner5.setSelection(3);
                break;
            case "HI":
                spinner5.setSelection(7);
                break;
            case "HU":
                spinner5.setSelection(8);
                break;
            case "IT":
                spinner5.setSelection(9);
                break;
            case "JA":
                spinner5.setSelection(10);
                break;
            case "MS":
                spinner5.setSelection(11);
                break;
            case "NL":
                spinner5.setSelection(12);
                break;
            case "NB":
                spinner5.setSelection(13);
                break;
            case "PT":
                spinner5.setSelection(14);
                break;
            case "RU":
                spinner5.setSelection(15);
                break;
            case "SE":
                spinner5.setSelection(16);
                break;
            default:
                spinner5.setSelection(4);
                break;
        }
        spinner5.setOnItemSelectedListener(new CustomOnItemSelectedListener());
    }

    /**
     * Handles a speed choice; spinner index pos stands for speed pos + 1.
     */
    public class CustomOnItemSelectedListener1 implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Example: with set.speed 3, pos 2 returns here. pos 4 goes on and sets speed 5 with a
            // delay of 125.
            if (busy || pos + 1 == set.speed) return;
            switch (pos) {
                case 0:
                    set.speed = 1;
                    // Each step maps to a GameView._delay value: 1000, 750, 500, 250 and 125 for
                    // speeds 1 to 5. This class sets _delay only here, on a user change; loading
                    // the screen does not touch it.
                    _delay = 1000;
                    break;
                case 1:
                    set.speed = 2;
                    _delay = 750;
                    break;
                case 2:
                    set.speed = 3;

                    _delay = 500;
                    break;
                case 3:
                    set.speed = 4;
                    _delay = 250;
                    break;
                case 4:
                    set.speed = 5;

                    _delay = 125;
                    break;
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the listener does not block the UI thread.
            SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putInt("speed", set.speed);
            editor.apply();

        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Handles a tile set choice; the spinner index pos is the tileSet number itself.
     */
    public class CustomOnItemSelectedListener3 implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The same-value check stops the first reported selection, and the one made by a
            // rebuilt spinner, from decoding all the tile bitmaps again.
            if (busy || pos == set.tileSet) return;
            switch (pos) {
                case 0:
                    set.tileSet = 0;
                    break;
                case 1:
                    set.tileSet = 1;
                    break;
                case 2:
                    set.tileSet = 2;
                    break;
                case 3:
                    set.tileSet = 3;
                    break;
                case 4:
                    set.tileSet = 4;
                    break;
                case 5:
                    set.tileSet = 5;
                    break;
                case 6:
                    set.tileSet = 6;
                    break;
                case 7:
                    set.tileSet = 7;
                    break;
                case 8:
                    set.tileSet = 8;
                    break;
                case 9:
                    set.tileSet = 9;
                    break;
                case 10:
                    set.tileSet = 10;
                    break;
                case 11:
                    set.tileSet = 11;
                    break;
                case 12:
                    set.tileSet = 12;
                    break;
                case 13:
                    set.tileSet = 13;
                    break;
                case 14:
                    set.tileSet = 14;
                    break;
                case 15:
                    set.tileSet = 15;
                    break;
                case 16:
                    set.tileSet = 16;
                    break;
                case 17:
                    set.tileSet = 17;
                    break;
            }
            SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putInt("tileSet", set.tileSet);
            editor.apply();
            // Rebuilds the face bitmaps, side colours and paints at once for the new set.
            // createTiles treats idx 0 as a request for the stored tileSet, so for pos 0 it uses
            // whatever settings returns for that key (default 1), not the argument.
            createTiles(set.tileSet);
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Handles a level choice: index 0 is level 1 and index 1 is level 2, so the guard compares pos
     * + 1 with set.level.
     */
    public class CustomOnItemSelectedListener4 implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (busy || pos + 1 == set.level) return;
            switch (pos) {
                case 0:
                    set.level = 1;
                    break;
                case 1:
                    set.level = 2;
                    break;
            }
            SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putInt("level", set.level);
            editor.apply();
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Handles a language choice. It maps pos to a two-letter code and sets the layout direction
     * for Arabic, then relabels the screen. It rebuilds the tile, speed and level spinners with
     * translated entries, and finally saves the code and refreshes infoText.
     */
    public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // The guard looks up pos in MahNLS.languageList and returns when that code equals the
            // current language. This skips the selection that the spinner reports after onCreate.
            if (busy || MahNLS.languageList[pos].equals(set.language)) return;

            switch (pos) {
                case 0:
                    set.language = "AR";
                    break;
                case 1:
                    set.language = "BN";
                    break;
                case 2:
                    set.language = "CN";
                    break;
                case 3:
                    set.language = "DE";
                    break;
                case 4:
                    set.language = "EN";
                    break;
                case 5:
                    set.language = "ES";
                    break;
                case 6:
                    set.language = "FR";
                    break;
                case 7:
                    set.language = "HI";
                    break;
                case 8:
                    set.language = "HU";
                    break;
                case 9:
                    set.language = "IT";
                    break;
                case 10:
                    set.language = "JA";
                    break;
                case 11:
                    set.language = "MS";
                    break;
                case 12:
                    set.language = "NL";
                    break;
                case 13:
                    set.language = "NB";
                    break;
                case 14:
                    set.language = "PT";
                    break;
                case 15:
                    set.language = "RU";
                    break;
                case 16:
                    set.language = "SE";
                    break;
            }

                // This runs on every language change, so switching away from Arabic restores left
                // to right. postInvalidate requests a redraw of the layout.
                if (Build.VERSION.SDK_INT >= 17) {
                // Arabic is laid out right to left
                LinearLayout ll = findViewById(R.id.linearLayout2);
                // The reference comparison holds here because set.language was just assigned the
                // literal AR in the switch. Equal string literals are the same object in Java.
                if (set.language == "AR") {
                    ll.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    ll.postInvalidate();
                } else {
                    ll.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    ll.postInvalidate();
                }
            }

            // Must be set before the relabelling below, and before updateInfoText, which builds
            // infoText from curLanguage.
            curLanguage = set.language;

            ((TextView) findViewById(R.id.checkbox1)).setText(MahNLS.getString(47, curLanguage));
            ((TextView) findViewById(R.id.checkbox0)).setText(MahNLS.getString(197, curLanguage));
            ((TextView) findViewById(R.id.checkbox3)).setText(MahNLS.getString(63, curLanguage));
            ((TextView) findViewById(R.id.checkbox2)).setText(MahNLS.getString(147, curLanguage));
            ((TextView) findViewById(R.id.textView0)).setText(MahNLS.getString(37, curLanguage));
            ((TextView) findViewById(R.id.radioButton1)).setText(MahNLS.getString(199, curLanguage));
            ((TextView) findViewById(R.id.radioButton2)).setText(MahNLS.getString(35, curLanguage));
            ((TextView) findViewById(R.id.radioButton3)).setText(MahNLS.getString(36, curLanguage));
            ((TextView) findViewById(R.id.textView1)).setText(MahNLS.getString(187, curLanguage));
            ((TextView) findViewById(R.id.textView3)).setText(MahNLS.getString(115, curLanguage));
            ((TextView) findViewById(R.id.textView4)).setText(MahNLS.getString(193, curLanguage));
            ((TextView) findViewById(R.id.textView5)).setText(MahNLS.getString(103, curLanguage));
            ((TextView) findViewById(R.id.textView6)).setText(MahNLS.getString(143, curLanguage));

            // The homepage line is rebuilt because its bold label comes from MahNLS and must
            // follow the new language.
            TextView homepageLink = findViewById(R.id.textView7);
            if (Build.VERSION.SDK_INT >= 24) {
                homepageLink.setText(
                        Html.fromHtml("<b>"
                                + MahNLS.getString(144, curLanguage)
                                + "</b> : "
                                + "  <a href=\"https://homepage.example\">https://homepage.example</a> ", Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                homepageLink.setText(
                        Html.fromHtml("<b>"
                                + MahNLS.getString(144, curLanguage)
                                + "</b> : "
                                + "  <a href=\"https://homepage.example\">https://homepage.example</a> "));
            }
            homepageLink.setMovementMethod(LinkMovementMethod.getInstance());

            ((TextView) findViewById(R.id.version1)).setText(myVersion());
            // Rebuilds the tile set spinner with names in the new language. It selects the stored
            // tileSet, so its listener does not call createTiles.
            addItemsOnSpinner3();

            // The speed spinner is rebuilt inline rather than through addItemsOnSpinner1.
            // setAdapter leaves the listener attached earlier in place, so speed choices still
            // reach CustomOnItemSelectedListener1.
            spinner1 = findViewById(R.id.spinner1);
            List<String> list = Arrays.asList(MahNLS.getString(192, curLanguage),
                    MahNLS.getString(191, curLanguage), MahNLS.getString(190, curLanguage),
                    MahNLS.getString(189, curLanguage), MahNLS.getString(188, curLanguage));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner1.setAdapter(dataAdapter);
            // Speed and level are read back from settings rather than from set, so the rebuilt
            // spinners show the saved values.
            set.speed = settings.getInt("speed", 3);
            switch (set.speed) {
                case 1:
                    spinner1.setSelection(0);
                    break;
                case 2:
                    spinner1.setSelection(1);
                    break;
                case 3:
                    spinner1.setSelection(2);
                    break;
                case 4:
                    spinner1.setSelection(3);
                    break;
                case 5:
                    spinner1.setSelection(4);
                    break;
                default:
                    spinner1.setSelection(2);
                    break;
            }

            // The level spinner is rebuilt the same way, with the mapping of addItemsOnSpinner4:
            // index 0 for level 1 or any unlisted value, index 1 for level 2.
            spinner4 = findViewById(R.id.spinner4);
            List<String> list1 = Arrays.asList(MahNLS.getString(194, curLanguage),
                    MahNLS.getString(195, curLanguage));

            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_item, list1);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner4.setAdapter(dataAdapter1);

            set.level = settings.getInt("level", 2);
            switch (set.level) {
                case 1:
                    spinner4.setSelection(0);
                    break;
                case 2:
                    spinner4.setSelection(1);
                    break;
                default:
                    spinner4.setSelection(0);
                    break;
            }

            // The language is saved only after the screen has been relabelled. updateInfoText then
            // builds infoText from curLanguage, which already holds the new code.
            SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
            editor.putString("language", set.language);
            editor.apply();
            updateInfoText(set.language);
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Builds the version line from the package's versionName as the package manager reports it.
     */
    public String myVersion() {
        String st = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            st = "Mahjongg (a) version: " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return st;
    }

    /**
     * Fills infoText with string 1 and the message at set.Mission + 12. For example, Mission 3
     * uses string 15.
     */
    public void updateInfoText(String language) {
        // The strings come from curLanguage. The language listener sets curLanguage before it
        // calls this.
        infoText = MahNLS.getString(1, curLanguage) + "   "
                + MahNLS.getString(set.Mission + 12, curLanguage);
    }

    /**
     * Mirrors the Solvable check box into set.Solvable and saves it at once, so the value holds
     * even if the screen is left with the back key.
     */
    public void suppressinsolvableClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
		if (checked) {
			set.Solvable = true;
		} else {
			set.Solvable = false;
		}
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("Solvable", set.Solvable);
        editor.apply();
    }


    /**
     * Same pattern for the leftView check box: the checked state goes into set.leftView and the
     * stored key leftView.
     */
    public void leftViewClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
		if (checked) {
			set.leftView = true;
		} else {
			set.leftView = false;
		}
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("leftView", set.leftView);
        editor.apply();
    }

    /**
     * Same pattern for the animatedLinks check box and key.
     */
    public void animatedLinksClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
		if (checked) {
			set.animatedLinks = true;
		} else {
			set.animatedLinks = false;
		}
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("animatedLinks", set.animatedLinks);
        editor.apply();
    }

    /**
     * Same pattern for the assist check box, saved under the key assist.
     */
    public void assistLinksClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
		if (checked) {
			set.assist = true;
		} else {
			set.assist = false;
		}
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putBoolean("assist", set.assist);
        editor.apply();
    }

    /**
     * Reads all three radio buttons rather than the clicked view. If several report checked, the
     * last one tested wins. If none does, set.beep keeps its previous value, which is then saved
     * again.
     */
    public void rdgClicked(View view) {
        if (((RadioButton) findViewById(R.id.radioButton1)).isChecked()) {
            set.beep = 0;
        }
        if (((RadioButton) findViewById(R.id.radioButton2)).isChecked()) {
            set.beep = 1;
        }
        if (((RadioButton) findViewById(R.id.radioButton3)).isChecked()) {
            set.beep = 2;
        }
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.PREFS_NAME, MODE_PRIVATE).edit();
        editor.putInt("beep", set.beep);
        editor.apply();
    }

    /**
     * Loads the tile sheet for idx and fills GameView's shared drawing state: side colours and
     * paints, 45 scaled faces in brush, 10 glyphs in CtrBrush, and a new tileCube in myCubes for
     * each of numberOfTiles. It returns false if decoding throws or the sheet is missing. brush
     * and CtrBrush then keep their old contents, but the colours and paints have already been
     * replaced.
     */
    public boolean createTiles(int idx) // Create the tiles to choice number
    {
        Bitmap surface = null;
        Bitmap ctrFont;
        int tileX, tileY;
        // idx 0 means use the stored tileSet (default 1), and set.tileSet is rewritten as well. A
        // stored 0 therefore still loads sheet 0.
        if (idx == 0) {
            set.tileSet = settings.getInt("tileSet", 1);
            idx = set.tileSet;
        }
        // Each TileLeft, TileRight and TileBottom row holds alpha, red, green and blue in that
        // order, as Color.argb takes them.
        leftColor = Color.argb(TileLeft[idx][0], TileLeft[idx][1], TileLeft[idx][2], TileLeft[idx][3]);
        rightColor = Color.argb(TileRight[idx][0], TileRight[idx][1], TileRight[idx][2], TileRight[idx][3]);
        bottomColor = Color.argb(TileBottom[idx][0], TileBottom[idx][1], TileBottom[idx][2], TileBottom[idx][3]);

        // Only leftPaint gets an explicit FILL style. The other two keep a new Paint's default
        // style, which is also FILL.
        leftPaint = new Paint();
        leftPaint.setColor(leftColor);
        leftPaint.setStyle(Paint.Style.FILL);

        rightPaint = new Paint();
        rightPaint.setColor(rightColor);

        bottomPaint = new Paint();
        bottomPaint.setColor(bottomColor);

        // Case k decodes the sheet for tile set k, in the same numbering as the tile spinner. An
        // idx with no case leaves surface null, and the method returns false below.
        try {
            switch (idx) {
                case 0:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.b18_256w);
                    break;
                case 1:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.b20_256w);
                    break;
                case 2:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.clas3256);
                    break;
                case 3:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.jade256);
                    break;
                case 4:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.medie256);
                    break;
                case 5:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.org1256);
                    break;
                case 6:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.easys256);
                    break;
                case 7:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.stain256);
                    break;
                case 8:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.clas1256);
                    break;
                case 9:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.clear256);
                    break;
                case 10:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.ivory256);
                    break;
                case 11:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.bone256);
                    break;
                case 12:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.bambo256);
                    break;
                case 13:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.celul256);
                    break;
                case 14:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.roads256);
                    break;
                case 15:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.spartats);
                    break;
                case 16:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.winding);
                    break;
                case 17:
                    surface = BitmapFactory.decodeResource(getResources(), R.drawable.subgeniu);
                    break;
                default:
                    break;
            }
            // The control glyph sheet is the same for every tile set.
            ctrFont = BitmapFactory.decodeResource(getResources(), R.drawable.font8256);
        } catch (Exception except) {
            return false;
        }
        // A null surface means idx had no case or decodeResource could not decode the image.
        if (surface == null) return false;

        Canvas canvas = new Canvas();
        tileX = surface.getScaledWidth(canvas);
        tileY = surface.getScaledHeight(canvas);
        // A zero width or height falls back to the fixed face size listed in tileXarray and
        // tileYarray for set.tileSet.
        if (tileX == 0 || tileY == 0) {
            tileX = tileXarray[set.tileSet];
            tileY = tileYarray[set.tileSet];
        } else {
            // Remove the 1-pixel separators between tiles
            tileX = (tileX - 9) / 9;
            // Example: a sheet of 585 by 486 pixels gives faces (585 - 9) / 9 = 64 wide and (486 -
            // 6) / 6 = 80 high.
            tileY = (tileY - 6) / 6;
        }
        Matrix matrix = new Matrix();
        // Target cell size: the display width less 120 pixels, divided by Missions.getBoardx(mis),
        // and the full height divided by Missions.getBoardy(mis), both with integer division.
        // Example: a width of 1920 and a getBoardx of 30 give (1920 - 120) / 30 = 60.
        _dx_tile = (displayWidth - 120) / Missions.getBoardx(mis);
        _dy_tile = (displayHeight) / Missions.getBoardy(mis);
        // One matrix serves every face and stretches a tileX by tileY face to _dx_tile by
        // _dy_tile. A 64 by 80 face and a 60 by 75 cell give factors of 0.9375 and 0.9375.
        matrix.postScale((float) _dx_tile / tileX, (float) _dy_tile / tileY);
        // 9 columns by 5 rows of tile faces
        for (int u = 0; u < 9; u++) {
            for (int v = 0; v < 5; v++) {
                // Face u, v starts at x = u * (tileX + 1) + 1 and y = v * (tileY + 1), stepping
                // over one separator pixel per column and row. With tileX 64, u = 2 starts at x =
                // 131. The face is stored at brush[9 * v + u], so row 1, column 2 lands in slot
                // 11.
                brush[9 * v + u] = Bitmap.createBitmap(surface, u * tileX + (u * 1 + 1), v * tileY + (v * 1), tileX, tileY, matrix,
                        false);
            }
        }
        // The glyph sheet is one row of 10 glyphs with no separators. Each glyph is a tenth of the
        // width and the full height, so a sheet 480 pixels wide gives glyphs 48 wide. A zero size
        // falls back to 48 by 60.
        tileX = ctrFont.getScaledWidth(canvas);
        tileY = ctrFont.getScaledHeight(canvas);
        if (tileX == 0 || tileY == 0) {
            tileX = 48;
            tileY = 60;
        } else {
            tileX = tileX / 10;
        }
        Matrix mtx2 = new Matrix();
        mtx2.postScale((float) _dx_tile / tileX, (float) _dy_tile / tileY);
        // 10 control glyphs, scaled to tile size
        for (int u = 0; u < 10; u++) {
            // Glyph u is cut from x = u * tileX and scaled to the same cell size as the faces.
            CtrBrush[u] = Bitmap.createBitmap(ctrFont, u * tileX, 0, tileX, tileY, mtx2, false);
        }
        // myCubes is refilled only after the bitmaps are ready. Every entry below numberOfTiles is
        // replaced with new tileCube(0, u).
        for (int u = 0; u < numberOfTiles; u++) {
            myCubes[u] = new tileCube(0, u);
        }
        return true;
    }

}
