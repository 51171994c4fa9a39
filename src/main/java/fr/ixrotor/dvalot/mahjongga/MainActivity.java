/*
 * Starts the game full screen in landscape and loads stored settings into the shared MahjonggSet.
 * On first launch it picks a language from the system locale, then makes a new GameView the
 * content view. Static fields let other activities reach the settings, the preferences and the
 * game view.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "MahjonggA";
    public static  String infoText;
    public static  String leftText;
    public static MahjonggSet set ;
    public static SharedPreferences settings;
    public static String testText;
    public static View myView;

    static {
        MainActivity.set = new MahjonggSet();
    }

    public MainActivity() {
        }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // firstRun must be loaded before checkLang, which acts only while it is true and then
        // stores false. As a result, locale detection runs once until the preferences are cleared.
        MainActivity.settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        MainActivity.set.firstRun = MainActivity.settings.getBoolean("firstRun", true);
        MainActivity.infoText = " ";
        checkLang();
        MainActivity.leftText = MahNLS.getString(0, MahNLS.curLanguage);
        MainActivity.set.speed = MainActivity.settings.getInt("speed", 3);
        MainActivity.set.assist = MainActivity.settings.getBoolean("assist", true);
        // Read after checkLang so that a language it has just stored is used. EN applies when none
        // is stored.
        MainActivity.set.language = MainActivity.settings.getString("language", "EN");
        MahNLS.curLanguage = MainActivity.set.language;
        GameView gameView = new GameView(this, null);
        // Kept statically so that other screens, such as LostDialog, can request a redraw.
        MainActivity.myView = gameView;
        setContentView(gameView);
    }

    public void onBackPressed() {
        GameView.PauseTimer = false;
        super.onBackPressed();
        GameView.DlgResult = 17;
    }

    public void checkLang() {
    	String locale = "";
    	// Example: a system locale of sv_SE becomes "SV" after upper-casing and taking two
    	// letters, and is then mapped to "SE" to match the language codes.
    	if (set.firstRun == true){
    		if (Build.VERSION.SDK_INT >= 24) {
    		    locale = Resources.getSystem().getConfiguration().getLocales().get(0).toString().toUpperCase().substring(0,2);
    		} else{
    			locale = Resources.getSystem().getConfiguration().locale.toString().toUpperCase().substring(0,2);
    		}
    		if ("NO".equals(locale)){
    			locale = "NB";
    		}
    		if ("SV".equals(locale)){
    			locale = "SE";
    		}
    		if ("ZH".equals(locale)){
    			locale = "CN";
    		}
    		// The first listed code contained in the two-letter value wins. With no match,
    		// set.language keeps its current value, and that value is what gets stored.
    		for (int i = 0; i < MahNLS.numberOfLanguages; i++) {
    			if (locale.contains(MahNLS.languageList[i])) {
    				MahNLS.curLanguage = MahNLS.languageList[i];
    				if (MahNLS.curLanguage != set.language){
    					set.language = MahNLS.languageList[i];
    					MahNLS.curLanguage = MahNLS.languageList[i];
    				}
    				break;
    			}
    		}
    		set.firstRun = false;
    		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
    		editor.putString("language", set.language);
    		editor.putBoolean("firstRun", set.firstRun);
    		// commit writes synchronously, so the stored firstRun is already false before onCreate
    		// goes on.
    		editor.commit();
    	}
    }
}
