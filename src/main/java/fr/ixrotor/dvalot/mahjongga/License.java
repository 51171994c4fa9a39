/*
 * Shows a scrollable license text built from localized strings, laid out right-to-left for Arabic
 * and left-to-right otherwise. It reports how it closed through the static GameView.DlgResult: 17
 * from the OK button, and 27 from Back, which also clears GameView.PauseTimer.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class License extends AppCompatActivity {
    private View.OnClickListener btnlicenseOkClicked = new  View.OnClickListener() {
        public void onClick(View v) {
            findViewById(R.id.licenseOk).setOnClickListener(null);
            setContentView(R.layout.activity_license);
            GameView.DlgResult = 17;
            License.this.finish();
        }
    };
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        // setLayoutDirection exists only from API level 17, so older devices keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= 17) {
        	ScrollView scroll1 = this.findViewById(R.id.scrollView2);
        	if ("AR".equals(MainActivity.set.language)){
        		// Right-to-left is used only for "AR". Every other language gets left-to-right.
        		scroll1.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        	}else{
        		scroll1.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);	
        	}
        }
    	setTitle(MahNLS.getString(207, MahNLS.curLanguage));
    	Button btnLicense = findViewById(R.id.licenseOk);
    	btnLicense.setText(MahNLS.getString(108, MahNLS.curLanguage));
        btnLicense.setOnClickListener(this.btnlicenseOkClicked);
        String Text1 = "";
        // Joins twenty consecutive entries, 117 through 136. Unless set.IsMobile is true, a line
        // break follows the ninth entry, where i is 8.
        for (int i = 0; i < 20; i++) {
            Text1 += MahNLS.getString(i + 117, MahNLS.curLanguage);
            if (!MainActivity.set.IsMobile)
            	if (i == 8 )
            		Text1 += "\n";
        }
        ((TextView) findViewById(R.id.textView12)).setText(Text1);
    }
    
    public void onBackPressed() {
        GameView.PauseTimer = false;
        super.onBackPressed();
        GameView.DlgResult = 27;
    }

}
