/*
 * Lets the player pick a layout by tapping one of seventeen images. Each image handler stores its
 * index, 0 to 16, in MainActivity.set.Mission, shows that layout's description, writes 7 into
 * GameView.DlgResult and shows the OK button. OK finishes the screen only when DlgResult is 7,
 * while Cancel always finishes with 17. The chosen index goes straight into the shared settings,
 * so it stays set even if the screen is then cancelled.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SelectMission extends AppCompatActivity {
    private View.OnClickListener btnmissionOkClicked = new  View.OnClickListener() {
        public void onClick(View v) {
	    	Button btnmission = findViewById(R.id.missionOk);
	    	// The listener is detached from the current OK button before setContentView replaces
	    	// the views.
	    	btnmission.setOnClickListener(null);
        	setContentView(R.layout.missions);
            // Finishes only when DlgResult is 7, which the image handlers set. Otherwise the
            // screen stays open.
            if (GameView.DlgResult == 7){
            	SelectMission.this.finish();
            }
        }
    };
    private View.OnClickListener btnmissionCancelClicked = new  View.OnClickListener() {
        public void onClick(View v) {
	    	Button btnCancel = findViewById(R.id.missionCancel);
	    	btnCancel.setOnClickListener(null);
        	setContentView(R.layout.missions);
            // Reports 17 whether or not an image was tapped, and set.Mission keeps the last tapped
            // index.
            GameView.DlgResult = 17;
        	SelectMission.this.finish();
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same full-screen landscape setup as MainActivity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.missions);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	// Also captured by every image handler below. That compiles because the variable is never
    	// reassigned, which makes it effectively final.
    	Button btnmission = findViewById(R.id.missionOk);
        btnmission.setText(MahNLS.getString(108, MahNLS.curLanguage));
        btnmission.setOnClickListener(this.btnmissionOkClicked);
    	Button btnCancel = findViewById(R.id.missionCancel);
    	btnCancel.setText(MahNLS.getString(109, MahNLS.curLanguage));
    	btnCancel.setOnClickListener(this.btnmissionCancelClicked);
    	// The text view is final so the anonymous click handlers below can use it.
    	final TextView tv = findViewById(R.id.textView);
    	// Mission texts are looked up by MainActivity.set.language, whereas the button captions
    	// use MahNLS.curLanguage. MainActivity.onCreate sets the two equal.
    	tv.setText(MahNLS.getString(173, MainActivity.set.language));
 
    	// img1 is reassigned for each image, so the handlers never read it. Each listener is tied
    	// to its own image when it is attached.
    	ImageView img1 = findViewById(R.id.classic);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// classic is index 0, so its description is entry 174 + 0 = 174.
    			MainActivity.set.Mission = 0;
    			// Mission is stored first because the description index is computed from it.
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			// 7 is the value the OK handler tests before finishing.
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.castle);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// castle is index 1 and reads entry 175.
    			MainActivity.set.Mission = 1;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.bridge);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// bridge is index 2 and reads entry 176.
    			MainActivity.set.Mission = 2;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.yin);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// yin is index 3 and reads entry 177.
    			MainActivity.set.Mission = 3;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.tower);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// tower is index 4 and reads entry 178.
    			MainActivity.set.Mission = 4;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.tajmal);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// tajmal is index 5 and reads entry 179.
    			MainActivity.set.Mission = 5;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
    			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	
    	img1 = findViewById(R.id.gizeh);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// gizeh is index 6 and reads entry 180.
    			MainActivity.set.Mission = 6;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
       			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});

    	img1 = findViewById(R.id.cube);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// cube is index 7 and reads entry 181.
    			MainActivity.set.Mission = 7;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
       			GameView.DlgResult = 7;
      			btnmission.setVisibility(android.view.View.VISIBLE);
   		}
    	});
    	
    	img1 = findViewById(R.id.fourtower);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// fourtower is index 8 and reads entry 182.
    			MainActivity.set.Mission = 8;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
  			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	
    	img1 = findViewById(R.id.pyramid);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// pyramid is index 9 and reads entry 183.
    			MainActivity.set.Mission = 9;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
  			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.triangle);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// triangle is index 10 and reads entry 184.
    			MainActivity.set.Mission = 10;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
  			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.crazy);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// crazy is index 11 and reads entry 185.
    			MainActivity.set.Mission = 11;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
  			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.inca);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			// inca is index 12 and reads entry 186, the last one taken from the range that
    			// starts at 174.
    			MainActivity.set.Mission = 12;
    			tv.setText(MahNLS.getString(174 + MainActivity.set.Mission, MainActivity.set.language));
  			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.toad);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			MainActivity.set.Mission = 13;
    			// From index 13 the offset changes to 65 - 13 = 52, so toad, at index 13, reads
    			// entry 65 rather than 187.
    			tv.setText(MahNLS.getString(65 - 13 + MainActivity.set.Mission, MainActivity.set.language));
   			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.columns);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			MainActivity.set.Mission = 14;
    			// columns is index 14 and reads entry 52 + 14 = 66.
    			tv.setText(MahNLS.getString(65 - 13 + MainActivity.set.Mission, MainActivity.set.language));
   			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.thestairs);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			MainActivity.set.Mission = 15;
    			// thestairs is index 15 and reads entry 67.
    			tv.setText(MahNLS.getString(65 - 13 + MainActivity.set.Mission, MainActivity.set.language));
   			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    	img1 = findViewById(R.id.spider);
    	img1.setClickable(true);
    	img1.setOnClickListener(new  View.OnClickListener() {
    		public void onClick(View v) {
    			MainActivity.set.Mission = 16;
    			// spider is index 16 and reads entry 68.
    			tv.setText(MahNLS.getString(65 - 13 + MainActivity.set.Mission, MainActivity.set.language));
   			GameView.DlgResult = 7;
    			btnmission.setVisibility(android.view.View.VISIBLE);
    		}
    	});
    }
}
