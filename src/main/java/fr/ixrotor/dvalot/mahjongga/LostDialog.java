/*
 * Offers three choices after a lost game and passes the choice back through the static
 * GameView.DlgResult before finishing: 9 for a new game, 2 to retry and 3 to stop. Retry and stop
 * also clear GameView.PauseTimer, and retry also asks the shared game view to redraw.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class LostDialog extends Activity {
    private View.OnClickListener btnNewClicked = new  View.OnClickListener() {
        public void onClick(View v) {
            // PauseTimer is left as it is here, unlike with the other two buttons.
            GameView.DlgResult = 9;
            LostDialog.this.finish();
        }
    };
    private View.OnClickListener btnRetryClicked = new  View.OnClickListener() {
        public void onClick(View v) {
            GameView.DlgResult = 2;
            GameView.PauseTimer = false;
            // postInvalidate queues a redraw of the view stored in MainActivity.myView and may be
            // called from any thread.
            MainActivity.myView.postInvalidate();
            LostDialog.this.finish();
        }
    };
    private View.OnClickListener btnStopClicked = new  View.OnClickListener() {
        public void onClick(View v) {
            GameView.DlgResult = 3;
            GameView.PauseTimer = false;
            LostDialog.this.finish();
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each button text has a matching caption text: the buttons use entries 227 to 229 and
        // their captions use 230 to 232, in the same order.
        setContentView(R.layout.lost_dialog);
        ((TextView) findViewById(R.id.lostYoulost)).setText(MahNLS.getString(95, MahNLS.curLanguage));
        Button btnNew = findViewById(R.id.lostNewGame);
        btnNew.setText(MahNLS.getString(227, MahNLS.curLanguage));
        btnNew.setOnClickListener(this.btnNewClicked);
        ((TextView) findViewById(R.id.lostgetnew)).setText(MahNLS.getString(230, MahNLS.curLanguage));
        Button btnRetry = findViewById(R.id.lostRetry);
        btnRetry.setText(MahNLS.getString(228, MahNLS.curLanguage));
        btnRetry.setOnClickListener(this.btnRetryClicked);
        ((TextView) findViewById(R.id.lostRestart)).setText(MahNLS.getString(231, MahNLS.curLanguage));
        Button btnStop = findViewById(R.id.lostStop);
        btnStop.setText(MahNLS.getString(229, MahNLS.curLanguage));
        btnStop.setOnClickListener(this.btnStopClicked);
        ((TextView) findViewById(R.id.lostiwant)).setText(MahNLS.getString(232, MahNLS.curLanguage));
    }
}
