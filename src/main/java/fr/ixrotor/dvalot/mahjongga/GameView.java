/*
 * Runs a mahjong solitaire board as an Android view. It deals 144 tiles onto the layout of the
 * current mission, draws them with side faces, buttons, a three-digit counter of remaining tiles
 * and status text, and turns touches into tile selection, pair removal, undo and redo, hints, a
 * replayed solution, and save and load. The board, the neighbour tables and the move lists (_undo,
 * _redo, _solver, _list) are static fields shared by the UI thread, the timer task and the worker
 * threads that deal, animate and demonstrate moves. gettopTable, getleftTable and getrightTable
 * must be rebuilt for the current mission before any isRemovable call, so newGame and loadBoard
 * build them first. Dialog activities report back through DlgResult, which onWindowFocusChanged
 * reads when the view regains focus.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Nearly all game state is static, so it outlives a single view instance; the constructor relies
 * on this when it returns early after a size change.
 */
public class GameView  extends View {
    /**
     * Values stored in a position's mark. onDraw tints the tile yellow, red or green at alpha 100
     * for these. A mark above 999 means a removal animation instead of a tint.
     */
    public final int GREEN = 3;
    public final int RED = 2;
    public final int YELLOW = 1;
    /**
     * Stop flag for the hint and solution demos. showAllHints and show_Solution loop only while it
     * is false, and a second tap on their button sets it to true. It starts as true, which is what
     * lets the first tap start a demo.
     */
    static boolean Terminate = true;
    /**
     * Starts at 144 and sizes every per-position array below. loadBoard overwrites it from the
     * file, so the arrays keep their first size.
     */
    static int numberOfTiles = 144;
    /**
     * One entry per board position, each holding the tile value (EMPTY when removed) and the
     * current mark.
     */
    public static BdPos[] field = new BdPos[numberOfTiles];
    /**
     * Pixel size of one tile. It is derived from the display size divided by the mission's board
     * size, and it is recomputed whenever the mission or the display size changes.
     */
    public static int _dx_tile,_dy_tile;
    public static int bottomColor,leftColor,rightColor;
    public static Paint sidestrokePaint,bottomPaint,leftPaint,rightPaint;
    /**
     * showSolutionCtr is the index of the next _solver move that show_Solution plays. mis is the
     * active mission index passed to every Missions lookup.
     */
    public static int showSolutionCtr=0,mis;
    /**
     * Counts partner placements that newGame tried while fewer than 10 positions were still free.
     * When it reaches 10, the current pair is accepted even if it fails the removability test.
     */
    static int WatchDog;

    /**
     * Fallback source tile width and height for each tile set. createTiles uses them only when the
     * tile sheet reports a zero size.
     */
    public static int[] tileXarray = {48,48,40,54,40,60,40,40,40,57,44,55,56,52,38,57,54,54 };
    public static int[] tileYarray = {60,60,56,69,56,79,56,56,56,77,65,80,77,71,54,77,73,73 };

    /**
     * Indexed by tile value minus one, so the tile values 1 to 43 map to slots 0 to 42. onDraw
     * uses slot 43 as the plain background for the counter digits.
     */
    public static Bitmap[] brush = new Bitmap[45]; //count of tile images
    private Paint rPaint;
    private Paint yPaint;

    /**
     * Digit images 0 to 9, cut from one horizontal strip and used to draw the remaining-tile
     * counter.
     */
    public static Bitmap[] CtrBrush = new Bitmap[10]; //counter digits
    public static boolean initGame=false;
    static int _shuffle;
    public static Context cont;
    public static int EMPTY = 0;

    /**
     * One row per tile set: alpha, red, green and blue, passed to Color.argb in createTiles for
     * the left face of tiles drawn as polygons. TileRight and TileBottom below use the same layout
     * for the right face and the bottom face.
     */
    public static int[][] TileLeft ={
            {255,216,188,148},
            {255,250,238,194},
            {255,197,208,198},
            {255,192,226,210},
            {255,215,168,120},
            {255,195,205,196},
            {255,229,187,117},
            {255,232,228,198},
            {255,217,169,121},
            {255,249,238,166},
            {255,226,191,129},
            {255,216,198,140},
            {255,227,160,87},
            {255,255,178,0},
            {255,216,144,90},
            {255,243,232,197},
            {255,171,145,118},
            {255,171,145,118}
    };
    public static int[][] TileRight ={
            {255,173,142,114},
            {255,233,196,131},
            {255,154,167,156},
            {255,121,160,139},
            {255,158,112,79},
            {255,154,167,156},
            {255,204,156,95},
            {255,232,228,198},
            {255,189,140,99},
            {255,249,238,166},
            {255,226,191,129},
            {255,216,198,140},
            {255,183,107,57},
            {255,210,140,0},
            {255,216,144,90},
            {255,243,232,197},
            {255,171,145,118},
            {255,171,145,118}
    };
    public static int[][] TileBottom = {
            {255,143,116,93},
            {255,214,172,113},
            {255,126,137,127},
            {255,93,124,107},
            {255,115,81,57},
            {255,126,137,127},
            {255,161,115,69},
            {255,138,95,64},
            {255,138,96,67},
            {255,138,95,64},
            {255,226,191,129},
            {255,216,198,140},
            {255,159,92,49},
            {255,184,118,0},
            {255,216,144,90},
            {255,243,232,197},
            {255,171,145,118},
            {255,171,145,118}
    };

    /**
     * Neighbour tables built for the current mission. topTable lists up to four tiles on the next
     * layer up that overlap a position. leftTable and rightTable list up to two same-layer tiles
     * two half-units to the left or right. Slots fill from 0, and -1 marks an unused slot.
     */
    public static int[][] topTable = new int[numberOfTiles][4];
    public static int[][] leftTable = new int[numberOfTiles][2];
    public static int[][] rightTable = new int[numberOfTiles][2];
    /**
     * Selection slots. Slot 0 holds the first tile tapped, and 255 means nothing is selected.
     * pleaseAssist fills all four slots when four equal tiles are removable.
     */
    static int mark_Ord[] = new int[4];

    /**
     * Side length of the scaled button images: the shorter display side divided by 12, so 90
     * pixels on a 1080-pixel side.
     */
    public static int buttonWidth;
    public static int pegWidth;
    public static int displayWidth;
    public static int displayHeight;
    /* The current position of the selector */
    public static int curspos;
    /* The old position of the selector */
    public static int oldcursPos;
    /**
     * Set by enableMenu from the undo and redo lists. onDraw draws the undo and redo buttons only
     * while these are true.
     */
    public static boolean redoOn = true;
    public static boolean undoOn = true;
    /**
     * Pause in milliseconds between steps of hint, solution and removal animations. The speed
     * setting maps 1 to 5 onto 1000, 750, 500, 250 and 125 ms.
     */
    public static int _delay = 500;
    public static Timer myTimer;
    /**
     * Result code left by dialogs and buttons and read in onWindowFocusChanged. Values not handled
     * there fall to the default case, which only resumes the timer.
     */
    public static int DlgResult=255;

    public static String playerName = "";
    public static boolean DemoUsed=false;
    public static Bitmap hourGlass, backBGA, backpool150, backpool600;

    /**
     * _solver holds the dealt pairs in removal order, forming one full solution. _undo and _redo
     * hold the player's removed and re-placed pairs. _list holds the moves found by the last
     * getHint.
     */
    static BList _solver = new BList();
    static BList _undo = new BList();
    static BList _redo = new BList();
    static BList _list = new BList();
    /**
     * One holder per position, with the bitmap to draw and a mask rectangle for the tint overlay.
     * Entries 0 to 2 are also reused for the counter digits.
     */
    public static tileCube[] myCubes = new tileCube[numberOfTiles];
    /**
     * True while a deal runs on a worker thread. During that time onDraw shows only the hourglass,
     * and the new-game button ignores taps.
     */
    public static boolean busy=false;
    /**
     * Set from the result of newGame. The dealing threads loop while it is true, so a deal that
     * leaves empty positions is simply retried.
     */
    public static boolean dealFailed=false;

    MediaPlayer _player;

    /**
     * mButton holds the decoded button images as loaded, and bBitmap holds the same images scaled
     * to buttonWidth.
     */
    public static Bitmap[] mButton = new Bitmap[13];
    public static Bitmap[] bBitmap = new Bitmap[13];
    /**
     * Side-face images. mSides holds the originals, loaded once. bSides holds them scaled to the
     * current tile size. Slots 0 to 3 and 4 to 7 are two styles, each in the order left vertical,
     * left bottom, right vertical, right bottom.
     */
    public static Bitmap[] mSides = new Bitmap[8];
    public static Bitmap[] bSides = new Bitmap[8];
    /**
     * Indexed by the Mission setting. tilegetV and tilegetH divide the tile width by it to get the
     * depth of a polygon side face, so with a 60-pixel tile a divisor of 8 gives 7 pixels and 6
     * gives 10.
     */
    public static double[] divisor = new double[]{8,6,6,8,8,8,8,6,8,6,6,6,8,8,6,6,6,6};
    private Paint mPaint,tPaint;

    /**
     * Makes m the active mission and stores it under "Mission". When paint is true, it starts a
     * redeal on a worker thread. The status text uses string 174+m for missions below 13 and
     * string 65+(m-13) above that, so mission 3 shows string 177 and mission 15 shows string 67.
     */
    private boolean setMission(int m,boolean paint) {
        mis=m;
        MainActivity.set.Mission = m;
        PauseTimer = false;
        busy=true;
        SharedPreferences.Editor editor = MainActivity.settings.edit();

        // The value only reaches storage when commit runs at the end of the method, after the
        // status text has been set.
        editor.putInt("Mission", m);
        if (paint) {
            busy = true;
            invalidate();
            // Deals off the UI thread because newGame sleeps and can loop many times. The loop
            // redeals until newGame fills every position, and an IllegalArgumentException ends it
            // without a deal.
            new Thread(new Runnable(){
                public void run(){
                    do {
                        try {
                            dealFailed=!newGame();
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                    } while (dealFailed);
                    busy=false;
                    postInvalidate();
                }
            }).start();
        }
        busy = false;
        if (m < 13) {
            MainActivity.infoText =  String.format("%s   %s", MahNLS.getString(1, MahNLS.curLanguage),
                    MahNLS.getString(m + 174, MahNLS.curLanguage));
        } else {
            MainActivity.infoText = String.format("%s   %s", MahNLS.getString(1, MahNLS.curLanguage),
                    MahNLS.getString(m - 13 + 65, MahNLS.curLanguage));
        }
        if (paint)
            postInvalidate();
        editor.commit();
        return true;
    }

    /**
     * Restarts the game clock from zero and unpauses it. The timer task does the counting.
     */
    public void clearElapsedSeconds() {
        PauseTimer = false;
        elapsedSeconds = 0;
    }

    /**
     * Loads the button and background images and scales each button to buttonWidth. It then calls
     * createTiles to cut the tile images at the current tile size. Side images are decoded only
     * when their slot is null. Buttons are rescaled only when missing or when force is set, which
     * onDraw does after a display size change.
     */
    void createBitmaps(boolean force) {

        mButton[0] = BitmapFactory.decodeResource(getResources(),R.drawable.setup60);
        mButton[1] = BitmapFactory.decodeResource(getResources(),R.drawable.new60);
        mButton[2] = BitmapFactory.decodeResource(getResources(),R.drawable.missions);
        mButton[3] = BitmapFactory.decodeResource(getResources(),R.drawable.hof60);
        mButton[4] = BitmapFactory.decodeResource(getResources(),R.drawable.license);
        mButton[5] = BitmapFactory.decodeResource(getResources(),R.drawable.restart);
        mButton[6] = BitmapFactory.decodeResource(getResources(),R.drawable.open60);
        mButton[7] = BitmapFactory.decodeResource(getResources(),R.drawable.save60);
        mButton[8] = BitmapFactory.decodeResource(getResources(),R.drawable.undo60);
        mButton[9] = BitmapFactory.decodeResource(getResources(),R.drawable.redo60);
        mButton[10] = BitmapFactory.decodeResource(getResources(),R.drawable.hint60);
        mButton[11] = BitmapFactory.decodeResource(getResources(),R.drawable.ahin60);
        mButton[12] = BitmapFactory.decodeResource(getResources(),R.drawable.solvable60);
        hourGlass = BitmapFactory.decodeResource(getResources(), R.drawable.hourglassw);
        backBGA = BitmapFactory.decodeResource(getResources(), R.drawable.backbga);
        backpool150 = BitmapFactory.decodeResource(getResources(), R.drawable.backpool150);
        backpool600 = BitmapFactory.decodeResource(getResources(), R.drawable.backpool600);

        if (mSides[0] == null)  mSides[0] = BitmapFactory.decodeResource(getResources(),R.drawable.llsy);
        if (mSides[1] == null)  mSides[1] = BitmapFactory.decodeResource(getResources(),R.drawable.lbsy);
        if (mSides[2] == null)  mSides[2] = BitmapFactory.decodeResource(getResources(),R.drawable.rrsy);
        if (mSides[3] == null)  mSides[3] = BitmapFactory.decodeResource(getResources(),R.drawable.rbsy);
        if (mSides[4] == null)  mSides[4] = BitmapFactory.decodeResource(getResources(),R.drawable.llsw);
        if (mSides[5] == null)  mSides[5] = BitmapFactory.decodeResource(getResources(),R.drawable.lbsw);
        if (mSides[6] == null)  mSides[6] = BitmapFactory.decodeResource(getResources(),R.drawable.rrsw);
        if (mSides[7] == null)  mSides[7] = BitmapFactory.decodeResource(getResources(),R.drawable.rbsw);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Uses the shorter display side, so a 1080x1920 screen gives 1080/12 = 90-pixel buttons in
        // either orientation.
        if(metrics.widthPixels < metrics.heightPixels)
            buttonWidth = metrics.widthPixels / 12;
        else
            buttonWidth = metrics.heightPixels/ 12;
        Canvas canvas = new Canvas();
        //scale buttons
        nmatrix.reset();
        for (int x=0;x < 13; x++)
            if (((bBitmap[x]== null) || force)) {
                int scw = mButton[x].getScaledWidth(canvas);
                int sch = mButton[x].getScaledHeight(canvas);
                // A zero size falls back to 60x60 so the scale factor below never divides by zero.
                if ((scw == 0) || (sch == 0)) {
                    scw = 60;
                    sch = 60;
                }
                // A single factor on both axes keeps the button's aspect ratio. For example, a
                // 60-pixel image and a buttonWidth of 90 give a scale of 1.5.
                float dxSize = (float) buttonWidth / scw;
                nmatrix.postScale(dxSize, dxSize);
                bBitmap[x] = Bitmap.createBitmap(mButton[x], 0, 0, scw, sch, nmatrix, false);
                // The matrix is shared, so it is reset after each button to keep scales from
                // compounding.
                nmatrix.reset();
            }
        createTiles(MainActivity.set.tileSet);
    }

    /**
     * Builds everything tile-shaped for tile set tset: the face colours, the 45 tile images, the
     * 10 counter digits, fresh per-position holders and, for some sets, scaled side images. It
     * returns false when the sheet cannot be decoded, leaving the old images in place. It needs
     * _dx_tile and _dy_tile to be set first.
     */
    public boolean createTiles(int tset) {
        // A tile set of 0 is replaced by the stored setting (default 1), so the sheet for case 0
        // below is reached only if the setting itself holds 0.
        if (tset == 0 ) {
            MainActivity.set.tileSet = MainActivity.settings.getInt("tileSet",1);
            tset = MainActivity.set.tileSet;
        }
        // Looks up the face colours for this set. An index outside 0 to 17 would throw here,
        // before any image is loaded.
        int[] Arr=TileLeft[tset];
        leftColor = Color.argb(Arr[0],Arr[1],Arr[2],Arr[3]);
        Arr=TileRight[tset];
        rightColor = Color.argb(Arr[0],Arr[1],Arr[2],Arr[3]);
        Arr=TileBottom[tset];
        bottomColor = Color.argb(Arr[0],Arr[1],Arr[2],Arr[3]);

        leftPaint = new Paint();
        leftPaint.setColor(leftColor);
        leftPaint.setStyle(Paint.Style.FILL);
        rightPaint = new Paint();
        rightPaint.setColor(rightColor);
        bottomPaint = new Paint();
        bottomPaint.setColor(bottomColor);
        sidestrokePaint = new Paint();
        sidestrokePaint.setStrokeWidth(1);
        sidestrokePaint.setColor(Color.BLACK);
        sidestrokePaint.setStyle(Paint.Style.STROKE);
        Bitmap wholeBitMap = null;
        Bitmap font ;
        try {
            switch (tset) {
                case 0: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.b18_256w); break;
                case 1: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.b20_256w); break;
                case 2: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.clas3256);break;
                case 3: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.jade256);break;
                case 4: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.medie256);break;
                case 5: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.org1256); break;
                case 6: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.easys256);break;
                case 7: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.stain256);break;
                case 8: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.clas1256);break;
                case 9: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.clear256);break;
                case 10: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.ivory256);break;
                case 11: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.bone256);break;
                case 12: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.bambo256);break;
                case 13: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.celul256); break;
                case 14: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.roads256);break;
                case 15: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.spartats); break;
                case 16: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.winding);break;
                case 17: wholeBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.subgeniu); break;
            }
            font = BitmapFactory.decodeResource(getResources(), R.drawable.font8256);
            // Checks wholeBitMap only after the digit sheet is also decoded. Either failure
            // returns false, so no arrays are touched.
            if (wholeBitMap == null) return false;
        } catch (Exception e ) {
            return false ;
        }

        int width;
        int height;
        Canvas canvas = new Canvas();
        int scw = wholeBitMap.getScaledWidth(canvas);
        int sch = wholeBitMap.getScaledHeight(canvas);

        // The sheet is 9 columns of tiles with one-pixel gaps. For example, a 441-pixel-wide sheet
        // gives (441-9)/9 = 48 pixels per tile.
        if ((scw == 0) || (sch == 0)) {
            width = tileXarray[MainActivity.set.tileSet];
            height = tileYarray[MainActivity.set.tileSet];}
        else {
            width = (scw-9) / 9;
            height = (sch-6) / 6;
        }
        Matrix newMatrix = new Matrix();

        // One matrix scales every source tile to _dx_tile by _dy_tile. For example, 48x60 source
        // tiles drawn at 60x80 give scales of 1.25 and 1.333.
        newMatrix.postScale((float) _dx_tile / width, (float) _dy_tile / height);
        // tile sheet: 9 columns, 5 rows, 1 pixel gap between tiles
        for (int i = 0 ; i < 45; i++ ) {
            int gx = (i%9);
            int gy = i/9;
            // For example, tile 11 is at column 2, row 1. With 48x60 tiles it is cut starting at x
            // = 2+1+96 = 99 and y = 1+60 = 61.
            brush[i] = Bitmap.createBitmap(wholeBitMap, gx*1+1+gx*width, gy*1+gy*height, width, height,  newMatrix, false);
        }

        scw = font.getScaledWidth(canvas);
        sch = font.getScaledHeight(canvas);

        if ((scw == 0) || (sch == 0)) {
            width = 48;
            height = 60;
        } else {
            // The digit sheet holds ten glyphs side by side, so each is a tenth of its width.
            // Digit i starts at width*i.
            width = scw / 10;
            height = sch;
        }
        newMatrix = new Matrix();
        newMatrix.postScale((float)_dx_tile/width, (float) _dy_tile/height);
        for (int i = 0 ; i < 10; i++ ) {
            CtrBrush[i] = Bitmap.createBitmap(font, (width*i), 0, width, height, newMatrix, false);
        }
        // Replaces every holder, so masks and bitmaps from the previous tile size are dropped.
        for (int x=0; x < numberOfTiles; x++) {
            myCubes[x] = new tileCube(0, x);

        }
        // Only these sets are drawn with side bitmaps in onDraw. Every other set gets polygon
        // sides, using the paints built above.
        switch (tset) { // tile sets drawn with side bitmaps
            case 1: case 2: case 5: case 13: case 15: case 17:
            case 7: case 8: case 9: case 10:
                switch (tset) {
                    case 1: case 13:
                    case 7: case 8: case 10:
                        // Sets 1, 13, 7, 8 and 10 take their source size from the first style of
                        // side images, the other listed sets from the second. All eight images are
                        // still scaled with that one size.
                        scw = mSides[0].getScaledWidth(canvas);
                        sch = mSides[0].getScaledHeight(canvas);
                        if ((scw == 0) || (sch == 0)) {
                            scw = 27;
                            sch = 146;
                        }
                        break;
                    default:
                        scw = mSides[4].getScaledWidth(canvas);
                        sch = mSides[4].getScaledHeight(canvas);
                        if ((scw == 0) || (sch == 0)) {
                            scw = 27;
                            sch = 146;
                        }
                        break;
                }
                newMatrix.reset();
                // Vertical sides become _dx_tile/6 wide and _dy_tile + _dx_tile/6 tall. For
                // example, 60x80 tiles give 10x90 images.
                newMatrix.postScale((float) _dx_tile / 6 / scw, (float) (_dy_tile + _dx_tile / 6) / sch);
                try {
                    bSides[0] = Bitmap.createBitmap(mSides[0], 0, 0, scw, sch, newMatrix, false);
                    bSides[2] = Bitmap.createBitmap(mSides[2], 0, 0, scw, sch, newMatrix, false);
                    bSides[4] = Bitmap.createBitmap(mSides[4], 0, 0, scw, sch, newMatrix, false);
                    bSides[6] = Bitmap.createBitmap(mSides[6], 0, 0, scw, sch, newMatrix, false);
                } catch (Exception e) { }

                switch (tset) {
                    case 1: case 13:
                    case 7: case 8: case 10:
                        scw = mSides[1].getScaledWidth(canvas);
                        sch = mSides[1].getScaledHeight(canvas);
                        if ((scw == 0) || (sch == 0)) {
                            scw = 188;
                            sch = 21;

                        }
                        break;
                    default:
                        scw = mSides[5].getScaledWidth(canvas);
                        sch = mSides[5].getScaledHeight(canvas);
                        if ((scw == 0) || (sch == 0)) {
                            scw = 188;
                            sch = 21;

                        }
                        break;
                }
                newMatrix.reset();
                // Bottom sides become _dx_tile + _dx_tile/6 wide and _dx_tile/6 tall, so a
                // 60-pixel tile gives 70x10 images.
                newMatrix.postScale((float) (_dx_tile / 6 + _dx_tile) / scw, (float) _dx_tile / 6 / sch);
                try {
                    bSides[1] = Bitmap.createBitmap(mSides[1], 0, 0, scw, sch, newMatrix, false);
                    bSides[3] = Bitmap.createBitmap(mSides[3], 0, 0, scw, sch, newMatrix, false);
                    bSides[5] = Bitmap.createBitmap(mSides[5], 0, 0, scw, sch, newMatrix, false);
                    bSides[7] = Bitmap.createBitmap(mSides[7], 0, 0, scw, sch, newMatrix, false);

                } catch (Exception e) { }
                break;
        }

        return true;
    }


    /**
     * Indices at or above numberOfTiles are ignored, so the 255 "no position" value can be passed
     * without effect.
     */
    static void setField(int index, int v) {
        if (index<numberOfTiles) field[index].tile = v;
    }
    static void setMark(int index, int v) {
        if (index<numberOfTiles) field[index].mark = v;
    }

    /**
     * Multiplier for the extra random swaps made by newGame when solvable dealing is off and the
     * level is 1. The constructor sets 1 for level 0 and 5 for levels 1 and 2.
     */
    void setShuffle(int value) {
        _shuffle = value;
    }

    static int getShuffle() {
        return _shuffle;
    }
    static int getField(int index) {
        return (field[index].tile);
    }

    /**
     * Exchanges the tile values at two positions. It returns 1 when it swapped and 0 when the
     * indices were equal.
     */
    static int swap(int index1, int index2) {
        int h;
        if (index1 != index2) {
            h = getField(index1);
            setField(index1, getField(index2));
            setField( index2, h);
            return 1;
        }
        return 0;
    }

    /**
     * Tells whether every tile under position lies on filled ground. It returns true on layer 0.
     * Otherwise it checks earlier positions that overlap within one half-unit on x and y for an
     * empty one, and returns false if it finds one. The scan stops at the first earlier index on
     * the same layer as position, so only positions listed before that point are examined.
     */
    static boolean isBottomFull(int position) {
        int i;

        if (Missions.Getz(mis, position) == 0)
            return true;
        for (i = 0; i < position; i++) {
            if (Missions.Getz(mis, i) == Missions.Getz(mis, position)) break;
            // Mission 16 takes its y coordinates from Missions.SpiderSimulate_y instead of Gety.
            // The same switch appears in every geometry method below.
            if (mis == 16) {
                if (Missions.Getx(mis, i) > Missions.Getx(mis, position) - 2 &&
                        Missions.Getx(mis, i) < Missions.Getx(mis, position) + 2 &&
                        Missions.SpiderSimulate_y[i] > Missions.SpiderSimulate_y[position] - 2 &&
                        Missions.SpiderSimulate_y[i] < Missions.SpiderSimulate_y[position]+2
                            && field[i].tile == EMPTY)
                    return false;
            } else {
                if ((Missions.Getx(mis, i) > Missions.Getx(mis, position) - 2) &&
                                (Missions.Getx(mis, i) < Missions.Getx(mis, position) + 2) &&
                                (Missions.Gety(mis, i) > Missions.Gety(mis, position) - 2) &&
                                (Missions.Gety(mis, i) < Missions.Gety(mis, position) + 2) && field[i].tile == EMPTY)
                    return false;
            }
        }
        return true;
    }

    /**
     * Guards against a bound of 0, which Random.nextInt rejects with an IllegalArgumentException,
     * and returns 0 instead.
     */
    static int myRandom(int i) {
        if (i == 0)
            return 0;
        return new Random().nextInt(i);
    }

    /**
     * Used by newGame to grow rows contiguously. It returns 254 when position x may take a tile
     * now, 255 when it may not, or the index of another position where the row containing x must
     * grow instead. Some missions list fixed positions first, which are allowed only once the
     * named neighbour positions hold tiles.
     */
    static int isStripUsed(int x) {
        if (mis == 12) {
            switch (x) {
                case 5:
                    if (getField(6) != EMPTY) return (254); else return (255);
                case 6:
                    if (getField(9) != EMPTY) return (254); else return (255);
                case 7:
                    if (getField(8) != EMPTY) return (254); else return (255);
                case 8:
                    if (getField(9) != EMPTY) return (254); else return (255);
                case 15:
                case 17:
                    if (getField(14) != EMPTY) return (254); else return (255);
                case 16:
                    if (getField(15) != EMPTY) return (254); else return (255);
                case 18:
                    if (getField(17) != EMPTY) return (254); else return (255);
                case 19:
                    if ((getField(20) != EMPTY) && (getField(27) != EMPTY)) return (254); else return (255);
                case 20:
                    if (getField(21) != EMPTY) return (254); else return (255);
                case 21:
                    if ((getField(22) != EMPTY) && (getField(29) != EMPTY)) return (254); else return (255);
                case 27:
                    if (getField(28) != EMPTY) return (254); else return (255);
                case 28:
                    if ((getField(29) != EMPTY) && (getField(36) != EMPTY)) return (254); else return (255);
                case 34:
                    if ((getField(26) != EMPTY) && (getField(33) != EMPTY)) return (254); else return (255);
                case 35:
                    if (getField(34) != EMPTY) return (254); else return (255);
                case 41:
                    if ((getField(33) != EMPTY) && (getField(40) != EMPTY)) return (254); else return (255);
                case 42:
                    if (getField(41) != EMPTY) return (254); else return (255);
                case 43:
                    if ((getField(35) != EMPTY) && (getField(42) != EMPTY)) return (254); else return (255);
                case 44:
                    if (getField(45) != EMPTY) return (254); else return (255);
                case 45:
                case 47:
                    if (getField(48) != EMPTY) return (254); else return (255);
                case 46:
                    if (getField(47) != EMPTY) return (254); else return (255);
                case 54:
                case 56:
                    if (getField(53) != EMPTY) return (254); else return (255);
                case 55:
                    if (getField(54) != EMPTY) return (254); else return (255);
                case 57:
                    if (getField(56) != EMPTY) return (254); else return (255);
                case 63:
                    if (getField(64) != EMPTY) return (254); else return (255);
                case 66:
                    if (getField(65) != EMPTY) return (254); else return (255);
                case 67:
                    if (getField(68) != EMPTY) return (254); else return (255);
                case 68:
                    if (getField(69) != EMPTY) return (254); else return (255);
                case 69:
                    if (getField(70) != EMPTY) return (254); else return (255);
                case 73:
                    if (getField(72) != EMPTY) return (254); else return (255);
                case 74:
                    if (getField(73) != EMPTY) return (254); else return (255);
                case 75:
                    if (getField(74) != EMPTY) return (254); else return (255);
                case 76:
                    if (getField(77) != EMPTY) return (254); else return (255);
                case 77:
                    if (getField(80) != EMPTY) return (254); else return (255);
                case 78:
                    if (getField(79) != EMPTY) return (254); else return (255);
                case 79:
                    if ((getField(80) != EMPTY) && (getField(88) != EMPTY)) return (254); else return (255);
                case 84:
                    if (getField(83) != EMPTY) return (254); else return (255);
                case 85:
                    if (getField(84) != EMPTY) return (254); else return (255);
                case 86:
                    if (getField(87) != EMPTY) return (254); else return (255);
                case 87:
                    if (getField(88) != EMPTY) return (254); else return (255);
                case 92:
                    if ((getField(83) != EMPTY) && (getField(91) != EMPTY)) return (254); else return (255);
                case 93:
                    if (getField(92) != EMPTY) return (254); else return (255);
                case 94:
                    if (getField(91) != EMPTY) return (254); else return (255);
                case 95:
                    if (getField(94) != EMPTY) return (254); else return (255);
                case 96:
                    if (getField(97) != EMPTY) return (254); else return (255);
                case 97:
                    if (getField(98) != EMPTY) return (254); else return (255);
                case 98:
                    if (getField(99) != EMPTY) return (254); else return (255);
                case 102:
                    if (getField(101) != EMPTY) return (254); else return (255);
                case 103:
                    if (getField(102) != EMPTY) return (254); else return (255);
                case 104:
                    if (getField(103) != EMPTY) return (254); else return (255);
                case 105:
                    if (getField(106) != EMPTY) return (254); else return (255);
                case 108:
                    if (getField(107) != EMPTY) return (254); else return (255);
                case 128:
                    if ((getField(129) != EMPTY) && (getField(138) != EMPTY)) return (254); else return (255);
                case 137:
                    if ((getField(132) != EMPTY) && (getField(136) != EMPTY)) return (254); else return (255);
            }
        } else if (mis == 0) {
            switch (x) {
                case 30:
                    if ((getField(31) != EMPTY) && (getField(43) != EMPTY))
                        return (254);
                    return (255);
                case 55:
                    if ((getField(42) != EMPTY) && (getField(54) != EMPTY))
                        return (254);
                    return (255);
                case 56:
                    if (getField(55) != EMPTY)
                        return (254);
                    return (255);
            }
        } else if (mis == 5) {
            switch (x) {
                case 48:
                    if (getField(49) != EMPTY)
                        return (254);
                    return (255);
                case 49:
                    if (getField(50) != EMPTY)
                        return (254);
                    return (255);
                case 58:
                    if (getField(57) != EMPTY)
                        return (254);
                    return (255);
                case 59:
                    if (getField(58) != EMPTY)
                        return (254);
                    return (255);
                case 64:
                case 69:
                    if (getField(70) != EMPTY)
                        return (254);
                    return (255);
                case 70:
                    if ((getField(71) != EMPTY) && (getField(77) != EMPTY))
                        return (254);
                    return (255);
                case 83:
                    if ((getField(76) != EMPTY) && (getField(82) != EMPTY))
                        return (254);
                    return (255);
                case 84:
                case 85:
                    if (getField(83) != EMPTY)
                        return (254);
                    return (255);
                case 119:
                    if ((getField(116) != EMPTY) && (getField(118) != EMPTY))
                        return (254);
                    return (255);
                case 120:
                    if (getField(119) != EMPTY)
                        return (254);
                    return (255);
                case 121:
                    if (getField(120) != EMPTY)
                        return (254);
                    return (255);
                case 122:
                    if (getField(121) != EMPTY)
                        return (254);
                    return (255);
                case 123:
                case 124:
                    if (getField(122) != EMPTY)
                        return (254);
                    return (255);
                case 125:
                    if (getField(124) != EMPTY)
                        return (254);
                    return (255);
            }
        } else if (mis == 2) {
            switch (x) {
                case 36:
                    if (getField(37) != EMPTY)
                        return (254);
                    return (255);
                case 43:
                    if (getField(42) != EMPTY)
                        return (254);
                    return (255);
                case 56:
                    if (getField(57) != EMPTY)
                        return (254);
                    return (255);
                case 63:
                    if (getField(62) != EMPTY)
                        return (254);
                    return (255);
            }
        } else if (mis == 3) {
            if (x == 130) {
                if ((getField(131) != EMPTY) && (getField(136) != EMPTY))
                    return (254);
                return (255);
            }
            if (x == 133) {
                if ((getField(134) != EMPTY) && (getField(139) != EMPTY))
                    return (254);
                return (255);
            }
            if (x == 138) {
                if ((getField(132) != EMPTY) && (getField(137) != EMPTY))
                    return (254);
                return (255);
            }
            if (x == 141) {
                if ((getField(135) != EMPTY) && (getField(140) != EMPTY))
                    return (254);
                return (255);
            }
        } else if (mis == 11) {
            // Mission 11 accepts every position without the row test.
            return (254);
        }

        // find the begin (b) and end (e) of the horizontal strip containing x
        int b;
        int e;
        // Walks left from x while the previous index is exactly two half-units to the left on the
        // same y and is not on a lower layer. This finds b, the first position of the row. At
        // index 0 the walk stops with b = 0. Otherwise the first mismatch sets b to the last
        // matching position.
        if (x != 0) {
            b = x-1;
            e = x;
            while (true) {
                if ((Missions.Getz(mis,b) >= Missions.Getz(mis,e)) &&
                        ((mis == 16)
                                ? ((Missions.Getx(mis,b) == Missions.Getx(mis,e) - 2) &&
                                   (Missions.SpiderSimulate_y[b] == Missions.SpiderSimulate_y[e]))
                                : ((Missions.Getx(mis,b) == Missions.Getx(mis,e) - 2) &&
                                   (Missions.Gety(mis,b) == Missions.Gety(mis,e))))) {
                    if (b == 0) break;
                    e = b;
                    b--;
                    continue;
                }
                b = e;
                break;
            }
        }
        else
            b = x;

        // Walks right from x while the next index is on the same or a lower layer and exactly two
        // half-units to the right on the same y. This leaves e as the last position of the row.
        e = x;
        if (x != numberOfTiles-1) {
            for (int n = x + 1; (n < numberOfTiles) &&
                    (Missions.Getz(mis,n) <= Missions.Getz(mis,e)); e = n++) {
                if ((mis == 16)
                        ? ((Missions.Getx(mis,n) != Missions.Getx(mis,e) + 2) ||
                           (Missions.SpiderSimulate_y[n] != Missions.SpiderSimulate_y[e]))
                        : ((Missions.Getx(mis,n) != Missions.Getx(mis,e) + 2) ||
                           (Missions.Gety(mis,n) != Missions.Gety(mis,e))))
                    break;
            }
        }

        // Finds the first (b1) and last (e1) occupied positions in the row. It assumes the
        // occupied ones form one run, which the growth rule below keeps true.
        int b1=255;
        int e1=255;
        int emptyCount=0;
        int stripEmpty;
        stripEmpty=1;
        for (int i = b; i < e + 1; i++) {
            if (getField(i) != EMPTY) {
                if (stripEmpty == 1) {
                    stripEmpty=0;
                    b1 = i;    e1 = b1;
                } else e1 = i;
            } else emptyCount++;
        }
        // An empty row may be started anywhere, so x itself is accepted.
        if (stripEmpty == 1) return 254;
        if (emptyCount != 0) {
            // When the run is strictly inside the row, either end may grow, and the order is
            // chosen at random. For example, in a row 10..14 with 12 and 13 filled, the result is
            // 11 or 14, whichever has full ground first, or 255 if neither has.
            if ((b1 > b) && (e1 < e)) {
                if (myRandom(2) == 0) {
                    if (isBottomFull(b1 - 1)) return b1 - 1;
                    if (isBottomFull(e1 + 1)) return e1 + 1;
                } else {
                    if (isBottomFull(e1 + 1)) return e1 + 1;
                    if (isBottomFull(b1 - 1)) return b1 - 1;
                }
                return 255;
            }
            // A run that touches one end of the row can only grow at the other end. For example, a
            // run 10..11 in the row 10..14 returns 12.
            if (b1 > b) {
                if (isBottomFull(b1 - 1)) return b1 - 1; else return 255;
            } else {
                if (isBottomFull(e1 + 1)) return e1 + 1; else return 255;
            }
        }
        return 255;
    }



    /**
     * Fills topTable. For each position, it scans later indices on the next layer up and stops at
     * the first one two or more layers higher. It records those within one half-unit on x and y.
     * It relies on indices being ordered by layer. It returns false when a fifth overlapping tile
     * is found.
     */
    static boolean gettopTable(int m) {
        int x;
        int b;
        int cc;

        for (x=0; x < numberOfTiles; x++) {
            topTable[x][0]=-1; topTable[x][1]=-1; topTable[x][2]=-1; topTable[x][3]=-1;
            if (mis == 16) {
                cc=0;
                for (b=x+1; b < numberOfTiles;b++) {
                    if (Missions.Getz(mis,b) != Missions.Getz(mis,x)) {
                        if (Missions.Getz(mis,b) > Missions.Getz(mis,x)+1) break;
                        if ((Missions.Getx(mis,x) > Missions.Getx(mis,b) -2) &&
                                (Missions.Getx(mis,x) < Missions.Getx(mis,b) +2) &&
                                (Missions.SpiderSimulate_y[x]>Missions.SpiderSimulate_y[b]-2) &&
                                (Missions.SpiderSimulate_y[x]<Missions.SpiderSimulate_y[b]+2) ) {
                            topTable[x][cc] = b;
                            if (cc >= 4) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            } else {
                cc=0;
                for (b=x+1; b < numberOfTiles;b++) {
                    if (Missions.Getz(mis,b) != Missions.Getz(mis,x)) {
                        if (Missions.Getz(mis,b) > Missions.Getz(mis,x)+1) break;
                        if ((Missions.Getx(mis,x) > Missions.Getx(mis,b) -2) &&
                                (Missions.Getx(mis,x) < Missions.Getx(mis,b) +2) &&
                                (Missions.Gety(mis,x)>Missions.Gety(mis,b)-2) && (Missions.Gety(mis,x)<Missions.Gety(mis,b)+2) ) {
                            topTable[x][cc]=b;
                            if (cc >= 4) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            }
        }
        return true;

    }

    /**
     * Fills rightTable with same-layer tiles two half-units to the right whose y is within one
     * half-unit. The scan skips lower layers and stops at the first higher layer, so it also
     * relies on layer order. It returns false when a third neighbour is found.
     */
    static boolean getrightTable(int m) {
        int x;
        int b;
        int cc;
        for (x=0; x < numberOfTiles; x++) {
            rightTable[x][0] = -1;
            rightTable[x][1] = -1;
            if (m == 16) {
                cc = 0;
                for (b = 0; b < numberOfTiles; b++) {
                    if (Missions.Getz(m, b) >= Missions.Getz(m, x)) {
                        if (Missions.Getz(m, b) > Missions.Getz(m, x)) break;
                        if ((Missions.Getx(m, x) == Missions.Getx(m, b) - 2) &&
                                (Missions.SpiderSimulate_y[x] > Missions.SpiderSimulate_y[b] - 2) &&
                                (Missions.SpiderSimulate_y[x] < Missions.SpiderSimulate_y[b] + 2)) {
                            rightTable[x][cc] = b;
                            if (cc >= 2) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            } else {
                cc = 0;
                for (b = 0; b < numberOfTiles; b++) {
                    if (Missions.Getz(m, b) >= Missions.Getz(m, x)) {
                        if (Missions.Getz(m, b) > Missions.Getz(m, x)) break;
                        if ((Missions.Getx(m, x) == Missions.Getx(m, b) - 2) &&
                                (Missions.Gety(m, x) > Missions.Gety(m, b) - 2) &&
                                (Missions.Gety(m, x) < Missions.Gety(m, b) + 2)) {
                            rightTable[x][cc] = b;
                            if (cc >= 2) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Mirror of getrightTable for tiles two half-units to the left. Together they feed the left
     * and right tests in isRemovable.
     */
    static boolean getleftTable(int m) {
        int x;
        int b;
        int cc;
        for (x=0; x < numberOfTiles; x++) {
            leftTable[x][0]=-1;  leftTable[x][1]=-1;
            if (m == 16) {
                cc=0;
                for (b=0; b < numberOfTiles;b++) {
                    if (Missions.Getz(m,b) >= Missions.Getz(m,x)) {
                        if (Missions.Getz(m,b) > Missions.Getz(m,x)) break;
                        if ((Missions.Getx(m,x) == Missions.Getx(m,b) +2) &&
                                (Missions.SpiderSimulate_y[x]>Missions.SpiderSimulate_y[b]-2) &&
                                (Missions.SpiderSimulate_y[x]<Missions.SpiderSimulate_y[b]+2) ) {
                            leftTable[x][cc] = b;
                            if (cc >= 2) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            } else {
                cc=0;
                for (b=0; b < numberOfTiles;b++) {
                    if (Missions.Getz(m,b) >= Missions.Getz(m,x)) {
                        if (Missions.Getz(m,b) > Missions.Getz(m,x)) break;
                        if ((Missions.Getx(m,x) == Missions.Getx(m,b) +2) &&
                                (Missions.Gety(m,x)>Missions.Gety(m,b)-2) &&
                                (Missions.Gety(m,x)<Missions.Gety(m,b)+2) ) {
                            leftTable[x][cc] = b;
                            if (cc >= 2) {
                                return false;
                            }
                            cc++;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * A tile may be removed when no recorded covering tile is present and at least one side has no
     * tile present. Because table slots fill from 0, the nested checks stop at the first -1. The
     * tables must match the current mission.
     */
    static boolean isRemovable(int x) {
        int left;
        int right;
        if (topTable[x][0] != -1) {
            if (field[topTable[x][0]].tile != EMPTY) return false;
            if (topTable[x][1] != -1) {
                if (field[topTable[x][1]].tile != EMPTY) return false;
                if (topTable[x][2] != -1) {
                    if (field[topTable[x][2]].tile != EMPTY) return false;
                    if ((topTable[x][3] != -1) && (field[topTable[x][3]].tile != EMPTY)) return false;
                }
            }
        }
        // left or right becomes 1 if any neighbour on that side is still on the board. One clear
        // side is enough.
        left = 0;
        if (leftTable[x][0] != -1) {
            if (field[leftTable[x][0]].tile != EMPTY) left = 1;
            if ((leftTable[x][1] != -1) && (field[leftTable[x][1]].tile != EMPTY)) left = 1;
        }
        right = 0;
        if (rightTable[x][0] != -1) {
            if (field[rightTable[x][0]].tile != EMPTY) right = 1;
            if ((rightTable[x][1] != -1) && (field[rightTable[x][1]].tile != EMPTY)) right = 1;
        }
        return (left == 0) || (right == 0);
    }

    /**
     * Computes removability straight from the mission geometry without the tables. On the layer
     * above, only a tile at exactly the same x and y counts as covering, because the bounds are
     * strict plus or minus one on integers. It returns false as soon as a blocked right side
     * follows a blocked left side.
     */
    static boolean isRemovable2(int x) {
        int b;
        for (b = x + 1; b < numberOfTiles; b++) {
            if (Missions.Getz(mis, b) != Missions.Getz(mis, x)) {
                if (Missions.Getz(mis, b) > Missions.Getz(mis, x) + 1) break;
                int px = Missions.Getx(mis, x);
                int py = (mis == 16) ? Missions.SpiderSimulate_y[x] : Missions.Gety(mis, x);
                int qx = Missions.Getx(mis, b);
                int qy = (mis == 16) ? Missions.SpiderSimulate_y[b] : Missions.Gety(mis, b);
                if ((qx > px - 1) && (qx < px + 1) && (qy > py - 1) && (qy < py + 1) && (field[b].tile != EMPTY))
                    return false;
            }
        }
        int left = 0;
        int right = 0;
        // Scans the same layer only. The break on the first higher layer assumes indices are
        // sorted by layer.
        for (b = 0; b < numberOfTiles; b++) {
            if (Missions.Getz(mis, b) >= Missions.Getz(mis, x)) {
                if (Missions.Getz(mis, b) > Missions.Getz(mis, x)) break;
                int xy = (mis == 16) ? Missions.SpiderSimulate_y[x] : Missions.Gety(mis, x);
                int by = (mis == 16) ? Missions.SpiderSimulate_y[b] : Missions.Gety(mis, b);
                if ((Missions.Getx(mis, x) == Missions.Getx(mis, b) + 2) &&
                        (xy > by - 2) && (xy < by + 2) && (field[b].tile != EMPTY)) {
                    left = 1;
                }
                if ((Missions.Getx(mis, x) == Missions.Getx(mis, b) - 2) &&
                        (xy > by - 2) && (xy < by + 2) && (field[b].tile != EMPTY)) {
                    if (left != 0) return false;
                    right = 1;
                }
            }
        }
        return (left == 0) || (right == 0);
    }

    /**
     * While true, the timer task only redraws and does not count seconds. Dialogs, setup and game
     * end set it, and focus handling clears it.
     */
    public static boolean PauseTimer=false;
    /**
     * Static guard around a timer update. It stays true while the task sleeps, so any run that
     * starts meanwhile only redraws.
     */
    public static boolean updating=false;
    private Bitmap mBitmap = null;
    Matrix nmatrix = new Matrix();
    static boolean solverOn=false;
    /*** The elapsed game time in seconds */
    public static  int elapsedSeconds=0;
    private int oldCanvasWidth;
    private int oldCanvasHeight;
    /**
     * Set by onDraw when the display size changes. The next GameView built while it is set skips
     * its setup.
     */
    private static boolean canvasChange = false;
    public Timer dispatcherTimer = null;
    /**
     * Last touch event seen by onTouchEvent, read by the long-click listener to find which tile
     * was held.
     */
    private static MotionEvent myEvent = null;
    public static float _viewX,_viewY;
    Paint msgPaint = new Paint();

    /**
     * Reusable outlines for the polygon side faces. onDraw rewinds each path before tileSide adds
     * to it.
     */
    Path lvPath = new Path();
    Path rvPath = new Path();
    Path lbPath = new Path();
    Path rbPath = new Path();

    /**
     * Sets up a new view. It loads settings, sizes the tiles for the stored mission, builds the
     * bitmaps, starts the one-second timer and begins a deal on a worker thread. It also installs
     * a long-click handler that highlights every tile equal to the one held.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        cont = context;
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // After a size change, the rebuilt view clears the flag and returns here. It keeps the
        // static board and bitmaps and skips the timer, the settings and the deal below.
        if (canvasChange) {canvasChange = false; return;}
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        tPaint = new Paint();
        tPaint.setAntiAlias(true);
        // Forces createBitmaps to decode the side images again for this view.
        for (int x = 0; x < 8; x++) {
            mSides[x]=null;bSides[x]=null;
        }
        try {
            if (dispatcherTimer != null) {
                dispatcherTimer.cancel();
                dispatcherTimer.purge();
                dispatcherTimer = null;
            }
        } catch (Exception ex) {
        }

        MyTimerTask timerTask = new MyTimerTask();
        dispatcherTimer = new Timer();
        // The first tick comes after 500 ms, then one every second.
        dispatcherTimer.schedule(timerTask, 500, 1 * 1000);

        clearElapsedSeconds();
        DemoUsed=false;

        if (mBitmap != null) { mBitmap = null;}


        MainActivity.set.beep = MainActivity.settings.getInt("beep", 1);
        MainActivity.set.animatedLinks = MainActivity.settings.getBoolean("animatedLinks", true);

        MainActivity.set.leftView = MainActivity.settings.getBoolean("leftView", true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
            displayWidth= dm.widthPixels;
            displayHeight = dm.heightPixels;
        MainActivity.set.speed = MainActivity.settings.getInt("speed",3);

        // Same speed-to-delay mapping as getDelay. An unknown speed falls back to 500 ms.
        switch (MainActivity.set.speed) {
            case 1: _delay = 1000; break;
            case 2: _delay = 750; break;
            case 3: _delay = 500; break;
            case 4: _delay = 250; break;
            case 5: _delay = 125; break;
            default: _delay=500; break;
        }
        MainActivity.set.Mission = MainActivity.settings.getInt("Mission",0);
        MainActivity.set.level = MainActivity.settings.getInt("level", 1);
        mis = MainActivity.set.Mission;
        MainActivity.set.language  = MainActivity.settings.getString("language","EN");
        MainActivity.set.tileSet = MainActivity.settings.getInt("tileSet", 1);

        // Tile size comes from the board size in half-unit pairs. For example, a 1920x1080 display
        // and a board of 30x13 give (1920-120)/30 = 60 by 1080/13 = 83 pixels.
        _dx_tile=(displayWidth - 120) / Missions.getBoardx(mis);
        _dy_tile=(displayHeight)/Missions.getBoardy(mis);
        // A new array of fresh positions, so every tile and mark starts at zero until the deal
        // fills them.
        field= new BdPos[numberOfTiles];
        for (int x=0; x < numberOfTiles;x++)
            field[x]=new BdPos();
        createBitmaps(false);
        // Levels other than 0, 1 and 2 leave the shuffle value unchanged.
        switch(MainActivity.set.level) {
            case 0:
                setShuffle(1);
                break;
            case 1:
            case 2:
                setShuffle(5);
                break;
        }

        busy = true;
        invalidate();
        busy = true;
        invalidate();
        // Deal loop run off the UI thread, the same as in setMission. busy keeps the hourglass
        // showing until it ends.
        new Thread(new Runnable(){
            public void run(){
                do {
                    try {
                        dealFailed=!newGame();
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                } while (dealFailed);
                busy=false;
                postInvalidate();
            }
        }).start();

        clearMark();
        invalidate();
        // Long press reports the held position in a toast and marks every tile with exactly the
        // same value green. Equal-group matches from isEqual are not included. A press off the
        // tiles gives 600, which rightMouseClicked ignores.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PointF point = new PointF();
                if (myEvent != null) {
                    point.x = myEvent.getX();
                    point.y = myEvent.getY();
                    int n=getOrdinal(point);
                    Toast.makeText(cont, String.format("%d", n), Toast.LENGTH_SHORT).show();
                    rightMouseClicked(n);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Marks position m and every tile with the same raw value green, and clears all other marks.
     * Values at or above numberOfTiles return at once.
     */
    private void rightMouseClicked(int m) {
        if (m >= numberOfTiles) return;
        for (int x=0; x < numberOfTiles; x++) {
            if (field[m].tile == field[x].tile) {
                field[x].mark = GREEN;
            } else field[x].mark = 0;

        }
    }

    /**
     * Runs once a second on the Timer thread. When not paused, it adds one elapsed second and
     * refreshes the status time, then asks for a redraw either way.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            if (PauseTimer) {
                 postInvalidate();
                 return;
            }
            if (!updating) {
                updating = true;
                updateGameDuration();
                try {Thread.sleep(1000);updating=false;} catch (InterruptedException e) {updating=false; }
            }
            postInvalidate();
        }
    }

    /**
     * Deals a new board. It resets tables, lists and marks and builds the 144 tile values. It then
     * either scatters them at random or, in solvable mode, places them pair by pair so each pair
     * can be removed in reverse order, recording the pairs in _solver. It returns false if any
     * position is left empty, and the calling thread then deals again.
     */
    public boolean newGame(){
        initGame=true;
        boolean solvable;
        boolean found;
        int i,j,val,loops,pos1,pos2,tile,strip,walks;
        int[] storage = new int[numberOfTiles];
        int[] freePositions = new int[numberOfTiles];
        int freeFields;
        int freeIndex;
        int watchdog;
        // The tables must exist before isRemovable is used below.
        gettopTable(mis);
        getleftTable(mis);
        getrightTable(mis);
        clear_rightClickMarker();
        if (myCubes == null) {
            myCubes = new tileCube[numberOfTiles];
        }
        // Old solution, undo and redo entries belong to the previous board, so they are dropped.
        while (_solver.count() != 0)
            _solver.removeFirst();

        while (_undo.count() != 0)
            _undo.removeFirst();

        while (_redo.count() != 0)
            _redo.removeFirst();

        for (int x = 0; x < numberOfTiles; x++) {
            setField(x, EMPTY);
            setMark(x, EMPTY);
        }
        final Random rand = new Random();
        // Fills storage with the 144 values: 1 to 27 four times each (108), 28 to 35 once each
        // (8), and 37 to 43 four times each (28). The single tiles 28 to 31 and 32 to 35 match
        // within their group through isEqual.
        i=0;
        for (loops=0; loops < 27; loops++) {
            for (j = 0; j < 4; j++) {
                storage[i] = loops +1;
                i++;
            }
        }
        for (loops=27; loops < 35; loops++) {
            storage[i] = loops+1;
            i++;
        }
        for (loops=36; loops < 43; loops++) {
            for (j = 0; j < 4; j++) {
                storage[i] =loops+1;
                i++;
            }
        }

        // Count of values not yet placed. Picking index v takes storage[v] and moves the last
        // unplaced value into its slot.
        freeFields=numberOfTiles;

        MainActivity.set.Solvable = MainActivity.settings.getBoolean("Solvable",true);
        // Random mode fills positions in order with random remaining values. No solution is
        // recorded.
        if (!MainActivity.set.Solvable) {
            for (j = 0; j < numberOfTiles; j++) {
                 i = rand.nextInt(freeFields);
                 setField(j, storage[i]);
                 freeFields--;
                 storage[i] = storage[freeFields];
            }

            MainActivity.set.level = MainActivity.settings.getInt("level", 0);
            // Level 1 adds numberOfTiles times getShuffle random swaps, for example 144 x 5 = 720.
            if (MainActivity.set.level == 1) {
                for (i = 0; i < numberOfTiles * getShuffle(); i++)
                    swap(rand.nextInt(numberOfTiles), rand.nextInt(numberOfTiles));
            }
        } else {
            // i is the number of candidate positions and freePositions lists them. At the start,
            // all 144 positions are free.
            i=0;
            freeIndex=0;
            for (j = 0; j < numberOfTiles; j++) {
                if (getField(j) == EMPTY) {
                    freePositions[freeIndex] = j;
                    freeIndex++;
                    i++;
                }
            }
            // solverOn is cleared when a search exceeds 1000 steps, which ends the dealing loop.
            solverOn=true;
            while ((i != 0) && solverOn) {
                WatchDog=0;
                found = false;
                // pick a free position for the first tile of the pair
                do {
                    // Tries random free positions, each at most once. A candidate is accepted when
                    // its ground is full and isStripUsed allows it. A redirect to another growth
                    // point replaces pos1 with that position.
                    loops = rand.nextInt(i);
                    pos1 = freePositions[loops];
                    if (isBottomFull(pos1)) {
                        strip = isStripUsed(pos1);
                        if (strip == 254) {
                            found = true;
                        } else if (strip != 255) {
                            for (j = 0; j < i; j++) {
                                if (freePositions[j] == strip) {
                                    loops = j;
                                    break;
                                }
                            }
                            pos1 = strip;
                            found = true;
                        }
                    }
                    // Removes the tried candidate from the list by moving the last entry into its
                    // slot. This also happens for the accepted one, so it is not offered again.
                    if (i <= 0) break;
                    i--;
                    freePositions[loops] = freePositions[i];
                } while ((!found) && solverOn);
                // Puts a random remaining value on pos1 and takes it out of storage.
                val = myRandom(freeFields);
                setField(pos1, storage[val]);
                if (freeFields > 0) {
                    freeFields--;
                    storage[val] = storage[freeFields];
                }
                tile = getField(pos1);
                // Finds a remaining value that matches the placed tile, either equal or in the
                // same flower or season group. val then points at the partner.
                for (loops=0; loops < freeFields; loops++) {
                    if (isEqual(storage[loops], tile)) {
                        val = loops;
                        break;
                    }
                }
                // 255 means no partner has been placed yet. Each retry first empties the previous
                // attempt.
                pos2 = 255;
                watchdog=0;
                // place the matching tile until the first one is removable
                while (true) {
                    // The partner is removed again before the free list is rebuilt, so the same
                    // position can be tried once more.
                    if (pos2 != 255) setField(pos2, EMPTY);
                    freeIndex=0;
                    i=0;
                    try {
                        for (j = 0; j < numberOfTiles; j++) {
                            if (getField(j) == EMPTY) {
                                freePositions[freeIndex] = j;
                                freeIndex++;
                                i++;
                            }
                        }
                    } catch (NullPointerException ex) {}
                    found = false;
                    walks = 0;
                    // The partner search follows the same placement rules as pos1. After more than
                    // 1000 candidate draws, solverOn is cleared and the search stops.
                    do {
                        loops = myRandom(i);
                        j = freePositions[loops];
                        pos2 = j;
                        if (isBottomFull(j)) {
                            strip = isStripUsed(j);
                            if (strip == 254) {
                                found = true;
                            } else if (strip != 255) {
                                for (int k = 0; k < i; k++) {
                                    if (freePositions[k] == strip) {
                                        loops = k;
                                        pos2 = strip;
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (i <= 0) break;
                        i--;
                        freePositions[loops] = freePositions[i];
                        walks++;
                        if (walks > 1000)  solverOn = false;
                    } while ((!found) && (solverOn));
                    // The partner value is placed where the search ended, even if no candidate was
                    // accepted.
                    setField(pos2, storage[val]);
                    if (i < 10)
                        WatchDog++;

                    // The pair is kept only if pos1 can still be removed with its partner in
                    // place. Otherwise the loop retries the partner elsewhere.
                    solvable = isRemovable(pos1);

                    watchdog++;
                    if (watchdog > 1000)  solverOn=false;
                    // The pair is accepted when it is removable, when the search gave up, or after
                    // 10 tries with few free positions. In the last two cases it is accepted only
                    // so that the board can be reset below.
                    if (solvable || (!solverOn) || (WatchDog >= 10)) {
                        Move move = new Move(pos1, pos2, getField(pos1), getField(pos2));
                        // Inserting at the front reverses placement order, so _solver lists the
                        // last placed pair first. That is the order in which pairs can be taken
                        // off.
                        _solver.insert(0, move);
                        if (freeFields > 0) {
                            freeFields--;
                            storage[val] = storage[freeFields];
                        }
                        // A pair that is not removable means the deal cannot be trusted. The
                        // board, the storage values and the recorded solution are all reset, and
                        // dealing restarts from an empty board.
                        if (!solvable) {
                            solverOn = true;
                            WatchDog=0;
                            for (int y = 0; y < numberOfTiles; y++) setField(y, EMPTY);
                            val=0;
                            for (loops=0; loops < 27; loops++) {
                                for (j = 0; j < 4; j++) {
                                    storage[val] = loops +1;
                                    val++;
                                }
                            }
                            for (loops=27; loops < 35; loops++) {
                                storage[val] = loops+1;
                                val++;
                            }
                            for (loops=36; loops < 43; loops++) {
                                for (j = 0; j < 4; j++) {
                                    storage[val] =loops+1;
                                    val++;
                                }
                            }

                            while (_solver.count() != 0) _solver.removeFirst();
                            freeFields=numberOfTiles;
                        }

                        // Rebuilds the candidate list for the next pair. After a reset, this is
                        // all 144 positions.
                        i=0;
                        freeIndex=0;
                        for (j = 0; j < numberOfTiles; j++) {
                            if (getField(j) == EMPTY) {
                                freePositions[freeIndex] = j;
                                freeIndex++;
                                i++;
                            }
                        }
                        break;
                    }
                }
            }
            solverOn = false;
        }
        elapsedSeconds = 0;
        enableMenu();
        updateScore();
        // Any empty position means the deal stopped early. initGame is cleared and false is
        // returned so the caller deals again.
        for (int y = 0; y < numberOfTiles; y++) {
            if (getField(y) == EMPTY) {
                initGame=false;
                return false;
            }
        }
        // For keyboard play, records which positions are removable and leaves the cursor on the
        // last removable one in drawing order.
        if (!MainActivity.set.IsMobile)  {

            for (i=0; i < numberOfTiles; i++) {
                j=i;if (MainActivity.set.leftView) j=Missions.GetOrder(mis,i);
                if (isRemovable(j)) {
                    removable[j] = true;
                    curspos = j;
                } else  removable[j] = false;
            }
        }
        initGame=false;
        // Keeps the hourglass on screen for two seconds on the dealing thread before the board
        // appears.
        try {Thread.sleep(2000);} catch (InterruptedException e) {}
        return true;
    }

    /**
     * Syncs the undo and redo button flags with the list sizes. It must run after every change to
     * either list so that onDraw shows the right buttons.
     */
    public void enableMenu() {
        if (canUndo()) undoOn = true; else undoOn = false;
        if (canRedo()) redoOn = true; else redoOn = false;
    }

    /**
     * Same work as MyTimerTask.run, but it also returns at once while a deal is running.
     */
    private void myTimerTask () {

               if (busy) return;

               if (PauseTimer) {
                    postInvalidate();
                    return;
               }
               if (!updating) {
                    updating = true;
                    updateGameDuration();
                    try {Thread.sleep(1000);updating=false;} catch (InterruptedException e) {updating=false;}
               }
               postInvalidate();

    }

    public void updateCounter2() {
    }

    /**
     * One tick of the game clock: one more second and a refreshed status text, both skipped while
     * paused.
     */
    public void updateGameDuration() {
        if (!PauseTimer) {
            updateElapsedSeconds();
            updateScore();
        }
    }

    private void updateElapsedSeconds() {
        elapsedSeconds++;

    }

    public int  getTimeForGame() {
        return elapsedSeconds;
    }

    /**
     * Counts the positions still holding a tile, from 144 down to 0. Zero means the game is won.
     */
    int tilesLeft() {
        int i;
        int c = 0;
        for (i = 0; i < numberOfTiles; i++) {
            if (getField(i) != EMPTY) {
                c++;
            }
        }
        return c;
    }

    public void updateCounter() {
        tilesLeft();
    }

    /**
     * Splits the elapsed seconds for status string 25. For example, 3725 seconds gives 1 hour, 2
     * minutes and 5 seconds. Any formatting failure is swallowed, leaving the old text.
     */
    void updateScore(){
        try {
            int h, m, s;
            int a = getTimeForGame();
            h = a / 3600;
            m = (a / 60) % 60;
            s = a % 60;
            updateStatusTimer(String.format(MahNLS.getString(25, MahNLS.curLanguage), h, m, s));
        } catch (Exception ex) {  }

    }

    /**
     * The status time is stored in MainActivity and drawn at the bottom left by onDraw, so only a
     * redraw is requested here.
     */
    public void updateStatusTimer(String m) {
        MainActivity.leftText=m;
        MainActivity.myView.postInvalidate();
    }


    /**
     * With assist enabled, it colours the tapped tile by how many other removable equal tiles
     * exist. None gives yellow on the tapped tile alone. One or two give red on all of them. Three
     * give green on all four, which are also stored in mark_Ord. It returns false when assist is
     * off, and the caller then updates the single tile.
     */
    boolean pleaseAssist(int ordinal) {
        int[] matches = new int[3];
        int count, i;
        int value;

        if (MainActivity.set.assist) {
            value = getField(ordinal);
            count = 0;
            mark_Ord[0] = ordinal;
            for (i = 0; i < numberOfTiles; i++) {
                if (i ==  ordinal) continue;
                if ((isEqual(value, getField(i))) && (isRemovable(i))){
                    matches[count] = i;
                    count++;
                }
            }
            // Only three other copies of a value exist, so count never passes 3.
            switch (count) {
                case 0: {
                    setMark(ordinal, YELLOW);
                    updateField(ordinal);
                    break;
                }
                case 1: {
                    setMark(ordinal, RED);
                    setMark(matches[0],RED);
                    updateField(matches[0],ordinal,255,255);
                    break;
                }
                case 2: {
                    setMark(ordinal, RED);
                    setMark(matches[0] , RED);
                    setMark(matches[1], RED);
                    updateField(matches[0], matches[1], ordinal, 255);
                    break;
                }
                case 3: {
                    setMark(ordinal, GREEN);
                    setMark(matches[0],GREEN);
                    setMark(matches[1],GREEN);
                    setMark(matches[2],GREEN);
                    mark_Ord[0]=ordinal; mark_Ord[1]=matches[0]; mark_Ord[2]=matches[1]; mark_Ord[3]=matches[2];
                    updateField(matches[0], matches[1], matches[2], ordinal);
                    break;
                }
            }
            return true;
        }
        return false;
    }

    void updateField(int o, int o1, int o2, int o3) {
        boolean ani=MainActivity.set.animatedLinks;

}

    void updateField(int o) {
    }
    /**
     * Puts 255 in every selection slot, meaning no tile is selected.
     */
    void clear_rightClickMarker() {
        mark_Ord[0] = 255; mark_Ord[1] = 255; mark_Ord[2] = 255; mark_Ord[3] = 255;
    }

    /**
     * Records a pair before its tiles are emptied, so the Move keeps the tile values that undo
     * restores. Any redo history is dropped, because a new move starts a new branch.
     */
    void MadeMove(int o1, int o2) {
        Move move = new Move(o1, o2, getField(o1), getField(o2));
        _undo.append(move);

        while (_redo.count() != 0)
            _redo.removeFirst();
        enableMenu();
    }

    /**
     * Undoes every move to get the dealt board back. With clearHistory set, it also empties both
     * lists and the clock, so the moves cannot be redone.
     */
    void restartGame(boolean clearHistory) {
        while (canUndo())
            undo();
        if (clearHistory) {
            clearUndoRedo();
            elapsedSeconds = 0;
        }
        clearMark();
    }

    static boolean canUndo() {
        if (_undo.count() > 0) {
            return true;
        }
        return false;
    }

    boolean canRedo() {
        if (_redo.count() > 0) { return true;
        } else { return false;
        }
    }

    /**
     * Finds removable pairs. It sorts the present tiles into 36 kinds of four slots each and tests
     * pairs within a kind. With fast set, it returns 1 at the first pair, which is enough to tell
     * whether any move is left. Otherwise it puts the pairs in _list and returns how many it
     * found.
     */
    int getHint(boolean fast) {
        int counter;
        int i,j,k,kind;
        counter = 0;
        int[] kindCount = new int[numberOfTiles / 4];
        int[] storage = new int[numberOfTiles];

        while (_list.count() > 0)
            _list.removeFirst();

        for (k = 0; k < numberOfTiles / 4; k++) {
            kindCount[k] = 0;
        }

        // group the tiles by matching kind, four slots per kind
        j = 143;
        for (k = 0; k < numberOfTiles; k++) {
            i = getField(k);
            if (i != EMPTY)
                {
                    // Maps a value to its kind. For example, 5 is kind 4, 30 is kind 27 (the 28 to
                    // 31 group), 33 is kind 28, and 40 becomes 33 and then kind 32, so its copies
                    // fill storage slots 128 to 131.
                    if (i < 28) { j = i;}
                    if ((i > 27) && (i < 32)) j = 28;

                    if ((i > 31) && (i < 36)) j = 29;
                    if (i > 36 ) j = i-7;
                    j--;
                    int offset=j * 4;
                    storage[offset + kindCount[j]] = k;
                    kindCount[j]++;
                }
        }
        // Each kind's four slots start at k. A kind with no tiles on the board is skipped.
        for (k = 0; k < numberOfTiles; k += 4) {
            kind = k / 4;
            if (kindCount[kind] == 0) continue;
            if (isRemovable(storage[k]) && isRemovable( storage[k + 1])) {
                if (fast) return 1;
                i = k;
                Move move = new Move(storage[i], storage[i + 1], getField(storage[i]), getField(storage[i + 1]));

                _list.append(move);
                counter++;
            }
            // Pairs involving the third or fourth copy are tested only when more than two copies
            // of the kind remain.
            if (kindCount[kind] > 2) {
                if (isRemovable(storage[k]) && isRemovable(storage[k + 2])) {
                    if (fast) return 1;
                    i = k;
                    Move move = new Move(storage[i], storage[i + 2], getField(storage[i]), getField(storage[i + 2]));
                    _list.append(move);
                    counter++;
                }
                if (isRemovable(storage[k]) && isRemovable( storage[k + 3])) {
                    if (fast) return 1;
                    i = k;
                    Move move = new Move(storage[i], storage[i + 3], getField(storage[i]), getField(storage[i + 3]));
                    _list.append(move);
                    counter++;
                }
            }
            if (kindCount[kind] > 2) {
                if (isRemovable(storage[k + 1]) && (isRemovable(storage[k + 2]))) {
                    if (fast) return 1;
                    i = k + 1;
                    Move move = new Move(storage[i], storage[i + 1], getField(storage[i]), getField(storage[i + 1]));
                    _list.append(move);
                    counter++;
                }
                if (isRemovable(storage[k + 1]) && (isRemovable(storage[k + 3]))) {
                    if (fast) return 1;
                    i = k + 1;
                    Move move = new Move(storage[i], storage[i + 2], getField(storage[i]), getField(storage[i + 2]));
                    _list.append(move);
                    counter++;
                }
                if (isRemovable(storage[k + 2]) && (isRemovable( storage[k + 3] ))) {
                    if (fast) return 1;
                    i = k + 2;
                    Move move = new Move(storage[i], storage[i + 1], getField(storage[i]), getField(storage[i + 1]));
                    _list.append(move);
                    counter++;
                }
            }
        }
        return counter;
        }

    /**
     * Flashes one randomly chosen removable pair and reports how many exist. With no pair left, it
     * beeps and ends the game instead. It does nothing while a demo or deal holds solverOn.
     */
    void showRandomHint(){
        if (solverOn) return;
        int m = getHint(false);
        if (m == 0) {
            markError();
            endOfGame();
            return;
        }
        clearMark();
        MainActivity.infoText = String.format(MahNLS.getStringHead(96, MahNLS.curLanguage), m);

        // m is at least 1 here, so the random index always points into _list.
        int i = new Random().nextInt(m);
        showMove(_list.take(i));
        while (_list.count() > 0)
            _list.removeFirst();
    }

    /**
     * Reads the stored speed and returns its delay. The mapping matches the constructor.
     */
    int getDelay() {
        MainActivity.set.speed = MainActivity.settings.getInt("speed", 3);
        switch (MainActivity.set.speed)
        {
            case 1: return (1000);
            case 2: return (750);
            case 3: return (500);
            case 4: return (250);
            case 5: return (125);
            default : return (500);
        }
    }
    /**
     * Tints both tiles of the move green for _delay ms, then clears the marks. It sleeps on the
     * calling thread, so callers run it off the UI thread.
     */
    void showMove(Move move) {
        field[move.Ord1].mark = GREEN;
        field[move.Ord2].mark = GREEN;
        postInvalidate();
        try {
            Thread.sleep(_delay);
        } catch (InterruptedException ex) {

        }
        field[move.Ord1].mark = EMPTY;
        field[move.Ord2].mark = EMPTY;
        postInvalidate();

    }

    void clearMark() {
        clear_Mark(0);
    }

    /**
     * Empties all selection slots and clears every mark. The argument is not read.
     */
    void clear_Mark(int v) {
        int i;
        for (i = 0; i < 4; i++)
            mark_Ord[i] = 255;
        for (i = 0; i < numberOfTiles; i++)
            setMark(i, 0);
    }

    /**
     * Flashes every removable pair in turn. It runs until the list is empty or Terminate is set by
     * a second tap, then discards what is left. solverOn blocks other demos meanwhile.
     */
    void showAllHints 	(){
        if (solverOn) return;
        int m = getHint(false);
        if (m == 0) {
            markError();
            endOfGame();
            return;
        }
        solverOn = true;
        DemoUsed = true;
        clearMark();
        MainActivity.infoText = String.format(MahNLS.getString(96, MahNLS.curLanguage) + " " + MahNLS.getString(34, MahNLS.curLanguage) , m);
           Terminate = false;
            while ((_list.Count > 0) && (!Terminate) ) {
                   showMove(_list.take(0));
            }
           while (_list.count() > 0)
               _list.removeFirst();
           solverOn = false;
    }

    /**
     * Replays the recorded solution. It undoes the player's moves, removes the _solver pairs one
     * by one with a red flash, puts every solver tile back, and then redoes the player's moves. A
     * second tap sets Terminate, which stops the replay early, but the board is still restored.
     */
    void show_Solution(){
        if (solverOn) return;

        int d;
        Move move;
        solverOn=true;
        DemoUsed = true;
        // Starting from the dealt board makes every _solver pair valid in order.
        while (canUndo())
            undo();
        showSolutionCtr = 0;

        undoOn =false;
        redoOn =false;
        Terminate = false;
            // take removes the entry at an index, so insert puts it back at once. This keeps
            // _solver unchanged while it is read.
            while ((showSolutionCtr < _solver.count()) && (!Terminate) ) {
                   move = _solver.take(showSolutionCtr);
                   _solver.insert(showSolutionCtr,move);
                   showSolutionCtr++;
                   field[move.Ord1].mark = RED;
                   field[move.Ord2].mark = RED;
                   postInvalidate();
                try {
                    Thread.sleep(_delay);
                } catch (InterruptedException ex) {

                }
                   // Tiles are emptied directly rather than through MadeMove, so the replay leaves
                   // no undo history.
                   field[move.Ord1].tile = EMPTY;
                   field[move.Ord2].tile = EMPTY;
                   field[move.Ord1].mark = 0;
                   field[move.Ord2].mark = 0;

           }
           postInvalidate();
        try {
            Thread.sleep(_delay);
        } catch (InterruptedException ex) {

        }
        // Restores the tiles from the last pair to the first, using the values saved in each Move.
        d = _solver.count();
        int value;
           for (int x = 0; x < d; x++) {
                   value = d - x - 1;
                   move = _solver.take(value);
                   field[move.Ord1].tile = move.tile;
                   field[move.Ord2].tile = move.tile2;
                   _solver.insert(value,move);
           }
           solverOn=false;
           // Redo replays the moves that were undone above and brings the player's position back.
           while (canRedo())
            redo();

         updateCounter();
         enableMenu();
         postInvalidate();
    }

    /**
     * Opens the lost dialog when tiles remain and the win dialog when the board is empty, and
     * pauses the clock in both cases. Terminate is left false after a loss and true after a win.
     */
    void endOfGame() {
        DlgResult = 0;
        if (tilesLeft() > 0) {
            PauseTimer = true;
            Intent i = new Intent(this.getContext(), LostDialog.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cont.startActivity(i);
            updateScore();
            Terminate = false;
        } else {
            Intent i = new Intent(this.getContext(), WinDialog.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cont.startActivity(i);
            PauseTimer = true;
            Terminate = true;
        }
    }

    /**
     * Takes the last removed pair, puts both tile values back with no mark, and moves the pair to
     * the redo list.
     */
    void undo() {
        if (canUndo()) {
            Move move = _undo.take(_undo.count() - 1);
            setField(move.Ord1, move.tile);
            setField(move.Ord2, move.tile2);
            setMark(move.Ord1, 0);
            setMark(move.Ord2, 0);
            mark_Ord[0] = 255;
            updateCounter();
            _redo.append(move);
            enableMenu();
            // For keyboard play, recomputes which positions are removable and moves the cursor to
            // the last removable one found in drawing order.
            if (MainActivity.set.mouseKB && (!MainActivity.set.IsMobile)) {
                for (int i = 0; i < numberOfTiles; i++) {
                    int x;
                    if (MainActivity.set.leftView)
                        x = Missions.GetOrder(mis, i);
                    else x = i;
                    if (getField(x) != EMPTY) {
                        if (isRemovable(x)) {
                            removable[x] = true;
                            curspos = x;
                        }
                        else
                            removable[x] = false;
                    } else
                        removable[x] = false;
                }
                // Scans downward from the cursor for a removable position. When it reaches 0 it
                // restarts from the top.
                for (int i = curspos; i >= 0; i--) {
                    if (removable[i]) {
                        curspos = i;
                        break;
                    }
                    if (i == 0)
                        i = numberOfTiles-1;
                }
            }
        }
        postInvalidate();
    }

    /**
     * Takes the last undone pair, empties both positions again and returns the pair to the undo
     * list. The cursor is updated as in undo, but only while tiles remain.
     */
    void redo() {
        if (canRedo()) {
            Move move = _redo.take(_redo.count() - 1);
            setField(move.Ord1, EMPTY);
            setField(move.Ord2, EMPTY);
            _undo.append(move);
            updateCounter();
            enableMenu();
            if (MainActivity.set.mouseKB && (!MainActivity.set.IsMobile) && (tilesLeft() > 0)) {
                for (int i = 0; i < numberOfTiles; i++) {
                    int x;
                    if (MainActivity.set.leftView)
                        x = Missions.GetOrder(mis, i);
                    else x = i;
                    if (getField(x) != EMPTY) {
                        if (isRemovable(x)) {
                            removable[x] = true;
                            curspos = x;
                        }
                        else
                            removable[x] = false;
                    } else
                        removable[x] = false;
                }
                for (int i = curspos; i >= 0; i--) {
                    if (removable[i]) {
                        curspos = i;
                        break;
                    }
                    if (i == 0)
                        i = numberOfTiles-1;
                }
            }
        }
        postInvalidate();
    }

    /**
     * Handle touches on the screen.
     * @param p the motion event
     * @return always true
     */
    @Override
    public boolean onTouchEvent(MotionEvent p) {
        super.onTouchEvent(p);
        // Kept for the long-click listener, which has no event of its own.
        myEvent = p;
        int ordinal;
        if (p.getAction() == MotionEvent.ACTION_DOWN) {
            _viewX=p.getX();
            _viewY=p.getY();
            // Buttons map to 500 to 514. A tile maps to its position index. A touch that hits
            // neither gives 600.
            ordinal=getPos(_viewX,_viewY);
            switch (ordinal) {
                case 500: /*doSetup */  {PauseTimer =true;
                    Intent i = new Intent(this.getContext(), Setup.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    cont.startActivity(i);
                    break; }
                case 501: /*doNew */{
                          // Ignores the tap while a deal is already running, so only one dealing
                          // thread exists at a time.
                          if (busy) break;
                          busy = true;
                          invalidate();
                          new Thread(new Runnable(){
                             public void run(){
                                 do {
                                     try {
                                         dealFailed=!newGame();
                                     } catch (IllegalArgumentException e) {
                                         break;
                                     }
                                 } while (dealFailed);
                                 busy=false;
                                 postInvalidate();
                             }
                         }).start();
                break ; }
                case 502: /*select mission */
                {

                    Intent i = new Intent(this.getContext(), SelectMission.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cont.startActivity(i);
                    DlgResult = 17;
                }
                break ;
                case 503: /*doHighscore */  {
                    PauseTimer =true;
                    DlgResult = 6;
                    Intent i = new Intent(this.getContext(), WinDialog.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cont.startActivity(i);
                break ; }
                case 504: /*doAbout*/{PauseTimer =true;
                    Intent i = new Intent(cont,fr.ixrotor.dvalot.mahjongga.License.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cont.startActivity(i);

                    } break ;
                case 505: /*doRestart*/  restartGame(true); break ;
                // A loaded game may be on another mission, so tile size and tile images are
                // rebuilt after loading.
                case 508: /*doLoad*/  {saveLoadGame(false,false);
                _dx_tile=(displayWidth-120) / Missions.getBoardx(mis);
                _dy_tile=(displayHeight)/Missions.getBoardy(mis);
                createTiles(MainActivity.set.tileSet); break ;}
                case 509: /*doSave*/  saveLoadGame(true,false); break ;
                case 510: /*doUndo*/  undo(); break ;
                case 511: /*doRedo*/  redo(); break ;
                case 512: /*doHelp*/  {
                            // Hints sleep between steps, so they run on their own thread.
                            new Thread(new Runnable(){
                                public void run(){
                                    showRandomHint();
                                }
                            }).start();
                            break;
                }
                case 513: /*auto hint*/  {
                    // A tap while the demo runs sets Terminate to stop it and restores the mission
                    // text. Only a tap while Terminate is true starts a new demo.
                    if (!Terminate) {
                        Terminate=true;
                        if (MainActivity.set.Mission < 13)
                            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission + 174, MahNLS.curLanguage);
                        else
                            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) +  "   " + MahNLS.getString(MainActivity.set.Mission - 13 + 65, MahNLS.curLanguage);
                        break;
                    }
                    new Thread(new Runnable(){
                        public void run(){
                            showAllHints();
                            }
                        }).start();
                    break; }
                case 514: /*doShowSolution*/  {
                    if (!Terminate) {
                        Terminate=true;
                        if (MainActivity.set.Mission < 13)
                            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission + 174, MahNLS.curLanguage);
                        else
                            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) +  "   " + MahNLS.getString(MainActivity.set.Mission - 13 + 65, MahNLS.curLanguage);
                        break;
                    }
                    MainActivity.infoText = MahNLS.getString(34, MainActivity.set.language) ;
                    new Thread(new Runnable(){
                        public void run(){
                            show_Solution();
                        }
                    }).start();

                break ; }
                // Positions below numberOfTiles are handled on a worker thread, because removal
                // animations sleep. The value 600 for a miss is dropped here.
                default:
                    {  if (ordinal != -1)
                        if (ordinal < numberOfTiles)
                         new Thread(new Runnable(){
                            public void run(){
                                tileClick(ordinal);
                            }
                         }).start();
                    }
                    break;
            }
        }
        postInvalidate();
        return true;
    }
    /**
     * Maps a touch to a button or tile. The left strip (x below buttonWidth) is split into six
     * rows giving 500 to 505. The right strip is split into seven rows giving 508 to 514. For
     * example, at 1920x1080, x = 1850 and y = 500 gives row 500/154 = 3, which is 511, redo.
     */
    public int getPos(float x, float y) {
        if (x < buttonWidth) {
            return (int)(y/(displayHeight/6))+500;
        }
        if (x > displayWidth- displayHeight/9) {
            return (int)(y/(displayHeight/7))+508;
        }
        PointF pos = new PointF();
        pos.x=x;
        pos.y=y;
        return getOrdinal(pos);
    }

    /**
     * Tests positions from the highest index down, so on overlapping tiles the higher one is hit
     * first. A tile counts only if it is still on the board and the point lies strictly inside its
     * tile rectangle.
     */
    int getOrdinal(PointF pos) {
        Point pnt;
        for (int x = numberOfTiles - 1; x >= 0; x--) {
            if (field[x].tile != EMPTY) {
                pnt = tilePos(x);
                if ((pos.x > pnt.x )&&(pos.x < pnt.x + _dx_tile) && (pos.y > pnt.y)
                        && (pos.y < pnt.y + _dy_tile)) {

                    return x;
                }
            }
        }
        return 600;
    }

    Rect rect1=new Rect();
    Rect rect2=new Rect();
    Rect rect3=new Rect();
    Rect rect4=new Rect();
    /**
     * Per-position flags for keyboard play, set wherever the cursor is recomputed.
     */
    public boolean removable[] = new boolean[numberOfTiles];
    /**
     * When focus returns from a dialog, it restores the mission text and acts on DlgResult. 1, 4,
     * 5 and 9 redeal. 2 undoes everything. 7 applies a new mission and redeals. 8 reopens the win
     * dialog. The others only resume the clock. DlgResult is then reset to 0, except on the early
     * return for 8.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if ((MainActivity.set.Mission < 13))
                MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission + 174, MahNLS.curLanguage);
            else
                MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission- 13 + 65, MahNLS.curLanguage);

            switch (DlgResult) {
                case 1: case 4: case 5:
                    DlgResult = 0;
                    PauseTimer = false;
                    busy=true;
                    invalidate();
                    new Thread(new Runnable(){
                        public void run(){
                            do {
                                try {
                                    dealFailed=!newGame();
                                } catch (IllegalArgumentException e) {
                                    break;
                                }
                            } while (dealFailed);
                            busy=false;
                            postInvalidate();
                        }
                    }).start();
                    busy=false;

                    // Gives the dealing thread a short start before redrawing, which shows the
                    // hourglass.
                    try {Thread.sleep(200);} catch (InterruptedException e) {}
                    invalidate();
                    break;
                case 2:
                    PauseTimer = true;
                    // Undo stops on its own when the list is empty, so this restores the dealt
                    // board.
                    while (canUndo()) { busy = false; undo(); }

                    PauseTimer = false;
                    break;
                case 3:
                    PauseTimer = false;
                    break;
                case 8:
                    new Thread(new Runnable(){
                        public void run(){
                            DlgResult=8;
                            Intent i = new Intent(getContext(), WinDialog.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            cont.startActivity(i);

                        }
                    }).start();

                    // Returns before the reset at the end, so DlgResult stays 8 for the dialog
                    // being opened.
                    return;
                case 9:
                    DlgResult = 0;
                    PauseTimer = false;
                    busy=true;
                    invalidate();
                    new Thread(new Runnable(){
                        public void run(){
                            do {
                                try {
                                    dealFailed=!newGame();
                                } catch (IllegalArgumentException e) {
                                    break;
                                }
                            } while (dealFailed);
                            busy=false;
                            postInvalidate();
                        }
                    }).start();

                    break;
                case 7:
                    // The mission may have changed in the selection dialog, so tile size, tile
                    // images and the stored mission are all refreshed before the new deal starts.
                    busy = true;
                    invalidate();
                    clearElapsedSeconds();
                    mis = MainActivity.set.Mission;
                    _dx_tile=(displayWidth - 120) / Missions.getBoardx(mis);
                    _dy_tile=(displayHeight)/Missions.getBoardy(mis);
                    createTiles(MainActivity.set.tileSet);
                    SharedPreferences.Editor editor = MainActivity.settings.edit();
                    editor.putInt("Mission", MainActivity.set.Mission);
                    mis = MainActivity.set.Mission;
                    editor.apply();
                    busy = true;
                    invalidate();
                    new Thread(new Runnable(){
                       public void run(){
                           do {
                                try {
                                    dealFailed=!newGame();
                                } catch (IllegalArgumentException e) {
                                    break;
                                }
                           } while (dealFailed);
                           busy=false;
                           postInvalidate();
                       }
                    }).start();
                    PauseTimer = false;
                    break;
                case 17:
                    PauseTimer = false;
                    invalidate();
                    break;
                case 27:
                    PauseTimer = false;
                    DlgResult = 0;
                    busy = false;
                    break;
                default:
                    PauseTimer = false;
                    break;
            }

            DlgResult = 0;
        }
    }

    /**
     * Only removable tiles can be selected. A blocked tile gives the error beep.
     */
    private void tileClick(int pos) {

        if (isRemovable(pos)) {
                marked(pos);
        } else {
                markError();
        }
    }

    /**
     * Handles a tap on a removable tile. The first tap selects it, and a tap on the same tile
     * clears the selection. A tap on an equal tile removes the pair, records it, animates it if
     * enabled, and checks for a win or no moves left. A tap on a different tile moves the
     * selection to it.
     */
    public void marked(int ordinal) {

           int i;
           for (i=0;i < numberOfTiles; i++)
                   field[i].mark = 0;

        if (MainActivity.set.Mission < 13)
            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission + 174, MahNLS.curLanguage);
        else
            MainActivity.infoText = MahNLS.getString(1, MahNLS.curLanguage) + "   " + MahNLS.getString(MainActivity.set.Mission - 13 + 65, MahNLS.curLanguage);

           // mark_Ord[0] is 255 when nothing is selected. Assist may colour more tiles and returns
           // early.
           if (mark_Ord[0] == 255) {
                   mark_Ord[0] =ordinal;
                   setMark(ordinal,YELLOW);

                if (pleaseAssist(ordinal)) return;

                updateField(ordinal);
           }
           else {
                   if (mark_Ord[0] == ordinal) {

                           clearMark();
                        }
                       else {
                           if (isEqual(getField(mark_Ord[0]), getField(ordinal))) {
                               // The move is recorded before the tiles are emptied, so undo knows
                               // which values to put back.
                               MadeMove(mark_Ord[0], ordinal);
                               if ((MainActivity.set.animatedLinks) && (! initGame))  {
                                    try {
                                        // The mark takes the tile value plus 1000 and grows by
                                        // 1000 over eight steps, up to value + 9000. onDraw reads
                                        // the step from the thousands and the image from the
                                        // remainder.
                                        field[mark_Ord[0]].mark = field[mark_Ord[0]].tile + 1000;
                                    field[ordinal].mark = field[ordinal].tile + 1000;
                                    setField(mark_Ord[0],EMPTY); setField(ordinal,EMPTY);
                                    postInvalidate();
                                    // grow the removed pair step by step
                                    for (int ix=0;ix<8;ix++) {
                                        try {Thread.sleep(_delay/15);} catch (InterruptedException ex) {};
                                        field[mark_Ord[0]].mark += 1000;
                                        field[ordinal].mark += 1000;
                                        postInvalidate();
                                    }
                                    field[mark_Ord[0]].mark=0;
                                    field[ordinal].mark=0;

                                    }
                                    catch (ArrayIndexOutOfBoundsException ee) {}

                               }
                               else {
                                   setField(mark_Ord[0], EMPTY);
                                   setField(ordinal, EMPTY);
                               }

                               // Selection and marks are cleared after the removal, so the next
                               // tap starts a new pair.
                               updateCounter();
                               clear_rightClickMarker();
                                clear_Mark(1);

                                   if ((MainActivity.set.mouseKB) && (! MainActivity.set.IsMobile) && (tilesLeft() > 0)) {
                                       for (i = 0; i < numberOfTiles; i++) {
                                               int x = Missions.GetOrder(mis, i);
                                               if (getField(x) != EMPTY) {
                                                   if (isRemovable(x)) {
                                                       removable[x] = true;
                                                       curspos = x;
                                                   }
                                                   else
                                                       removable[x] = false;
                                               } else
                                                   removable[x] = false;
                                       }
                                       for (i = curspos; i >= 0; i--) {
                                           if (removable[i]) {
                                               curspos = i;
                                               break;
                                           }
                                           if (i == 0)
                                               i = numberOfTiles-1;
                                       }
                                   }

                               // An empty board is a win. A board with tiles but no removable pair
                               // (getHint fast returns 0) is a loss. Both go through endOfGame.
                               if (tilesLeft() == 0) {
                                   DlgResult=0;
                                   endOfGame();
                               }
                               else if (getHint(true) == 0) {
                                   DlgResult=0;
                                   endOfGame();
                               }
                           } else {
                                   // Not a match, so the selection moves to the new tile and its
                                   // assist colouring is shown.
                                   setMark(mark_Ord[0], 0);
                                   mark_Ord[0]=ordinal;
                                   setMark(ordinal,YELLOW);
                                   if (pleaseAssist(ordinal)) return;
                                   updateField(ordinal);
                           }
                   }
           }
   }

    /**
     * Tiles match when equal. The values 28 to 31 all match each other, as do 32 to 35. For
     * example, 29 matches 31 but not 32. 255 and -1, the empty markers for selections and tables,
     * never match.
     */
    static boolean isEqual(int x,int y) {
        if ((x == 255) || (x == -1)) return false;
        if ((y == 255) || (y == -1)) return false;
        if (x == y) return true;

           switch (x) {
               case 28:
               case 29:
               case 30:
               case 31:
                    if ((y == 31) || (y == 28)|| (y == 29)|| (y == 30))
                           return true; else return false;
               case 32:
               case 33:
               case 34:
               case 35:
                    if ((y == 35) || (y == 32)|| (y == 33)|| (y == 34))
                           return true; else return false;
          }
           return false;
   }


    /**
     * Adds one side face of the tile at p to a shared path. Side 2 is the right vertical face,
     * side 4 the left vertical face, and side 1 the bottom face. The bottom face goes to lbPath or
     * rbPath depending on the view side. The pa and canvas arguments are not used.
     */
    private void tileSide(Point p, double xsize, double ysize, Path pa, int side, Canvas canvas) {
        Point[] pnt = {new Point(), new Point(), new Point(), new Point()};
        Point[] pnt2 = {new Point(), new Point(), new Point(), new Point()};

        if (side ==2) { //right vertical
            tilegetV(p, (int) xsize, (int) ysize, pnt);
            rvPath.moveTo(pnt[0].x, pnt[0].y);
            rvPath.lineTo(pnt[1].x, pnt[1].y);
            rvPath.lineTo(pnt[2].x, pnt[2].y);
            rvPath.lineTo(pnt[3].x, pnt[3].y);
            rvPath.lineTo(pnt[0].x, pnt[0].y);
        } else
        if (side ==4) { //left vertical
            lvPath.setFillType(Path.FillType.WINDING);
            tilegetV(p, (int) xsize, (int) ysize, pnt);
            lvPath.moveTo(pnt[0].x, pnt[0].y);
            lvPath.lineTo(pnt[1].x, pnt[1].y);
            lvPath.lineTo(pnt[2].x, pnt[2].y);
            lvPath.lineTo(pnt[3].x, pnt[3].y);
            lvPath.lineTo(pnt[0].x, pnt[0].y);
        } else
            if (side ==1) {// horizontal
                tilegetH(p, (int) xsize, (int) ysize, pnt2);
                if (MainActivity.set.leftView) {
                    lbPath.moveTo(pnt2[0].x, pnt2[0].y);
                    lbPath.lineTo(pnt2[1].x, pnt2[1].y);
                    lbPath.lineTo(pnt2[2].x, pnt2[2].y);
                    lbPath.lineTo(pnt2[3].x, pnt2[3].y);
                    lbPath.lineTo(pnt2[0].x, pnt2[0].y);
                }
                else {
                    rbPath.moveTo(pnt2[0].x, pnt2[0].y);
                    rbPath.lineTo(pnt2[1].x, pnt2[1].y);
                    rbPath.lineTo(pnt2[2].x, pnt2[2].y);
                    rbPath.lineTo(pnt2[3].x, pnt2[3].y);
                    rbPath.lineTo(pnt2[0].x, pnt2[0].y);
                }
        }
    }

    /**
     * Fills the four corners of a vertical side face, whose depth is xs divided by the mission
     * divisor. For example, 60 / 8 gives 7 pixels. In left view it hangs off the left edge,
     * sloping down-left. Otherwise it sits on the right edge.
     */
    void tilegetV(Point p2, double xs, double ys, Point[] pnt) {
        int mk=(int)(xs / divisor[MainActivity.set.Mission]);
        if (MainActivity.set.leftView) {
            pnt[0].x = p2.x;
            pnt[0].y = p2.y;
            pnt[1].x = pnt[0].x - mk;
            pnt[1].y = pnt[0].y + mk;
            pnt[2].x = pnt[1].x;
            pnt[2].y = pnt[1].y + (int) ys - 1;
            pnt[3].x = pnt[0].x;
            pnt[3].y = pnt[2].y - mk;
        } else {
            pnt[0].x = p2.x + (int) xs;
            pnt[0].y = p2.y + 1;
            pnt[1].x = pnt[0].x + mk;
            pnt[1].y = pnt[0].y + mk;
            pnt[2].x = pnt[1].x;
            pnt[2].y = pnt[1].y + (int) ys - 1;
            pnt[3].x = pnt[0].x;
            pnt[3].y = pnt[2].y - mk;
        }
    }
    /**
     * Fills the four corners of the bottom face along y + ys. Its far edge is offset by the same
     * depth to the right, or to the left in left view, to match the vertical face.
     */
    void tilegetH(Point pt, double xs, double ys, Point[] p) {
        int mx=(int)(xs / divisor[MainActivity.set.Mission]);
        if (! MainActivity.set.leftView) {
            p[0].x = pt.x;
            p[0].y = pt.y + (int) ys;
            p[3].x = p[0].x + mx;
            p[3].y = p[0].y + mx;
            p[1].x = p[0].x + (int) xs - 1;
            p[1].y = p[0].y;
            p[2].x = p[1].x + mx;
            p[2].y = p[3].y;
        } else {
            p[0].x = pt.x;
            p[0].y = pt.y + (int) ys;
            p[3].x = p[0].x - mx;
            p[3].y = p[0].y + mx;
            p[1].x = p[0].x + (int) xs - 1;
            p[1].y = p[0].y;
            p[2].x = p[1].x - mx;
            p[2].y = p[3].y;
        }
    }

    private Point ctilePos() {
        return ctilePos(Missions.getCounterPos(mis));
    }
    /**
     * Places the counter with the same half-unit grid as tilePos, but with no layer offset. The
     * mission supplies the grid point.
     */
    private Point ctilePos(PointF pos) {

        int xLeft = (_dx_tile / 2)+60;
        if (MainActivity.set.IsMobile) xLeft=36;
        int xpos = (int)pos.x;
        int ypos = (int)pos.y;
        xpos*=_dx_tile;
        xpos /=2;
        xpos += xLeft;
        ypos*=_dy_tile;
        ypos /=2;
        ypos += (_dy_tile/3);
        return new Point(xpos,ypos);
    }

    private Point tilePos(int x) {
        return tilePos(Missions.Getx(mis, x), Missions.Gety(mis, x), Missions.Getz(mis, x));
    }
    /**
     * Converts half-unit board coordinates to the pixel top-left of a tile. Each layer shifts the
     * tile up and sideways by a fraction of its size. For example, with 60x80 tiles and a divisor
     * of 8, x=4, y=6, z=1 in left view gives 120+7+90 = 217, then 224 across, and 240+26 = 266,
     * then 256 down.
     */
    private Point tilePos(int x, int y, int z) {
        Point p;
        int xLeft = (_dx_tile / 2)+60;
        if (MainActivity.set.IsMobile) xLeft=36;

        int xAlign = (_dx_tile * x) / 2;
        int yAlign = (_dy_tile * y) / 2;
        // The integer division happens before multiplying by z, so each layer moves by a whole
        // number of pixels.
        double tz  = ((double) (_dx_tile/ Missions.getDivisor(mis))* z);
        double tz2 = ((double) (_dy_tile/ Missions.getDivisor(mis)) * z);
        if (MainActivity.set.leftView) {
            xAlign += _dx_tile / Missions.getDivisor(mis);
            xAlign += xLeft;
            yAlign += (_dy_tile/3);
            p = new Point(xAlign, yAlign);
            p.offset((int) tz, (int) -tz2);
        } else {
            xAlign += xLeft;
            yAlign += _dy_tile / 3;
            p = new Point(xAlign, yAlign);
            p.offset((int) -tz, (int) -tz2);
        }
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rPaint = new Paint();
        rPaint.setStyle(Paint.Style.FILL);
        rPaint.setARGB(100,255,0,0);

        // Clears the whole canvas to the background colour before anything else is drawn.
        canvas.drawARGB(255, 0, 70, 100);
        // While dealing, only the hourglass and the status texts are drawn, because the board is
        // half filled.
        if (busy) {
            rect1.left=0;
            rect1.top=0;
            rect1.right=252;
            rect1.bottom=172;
            rect2.left=60;
            rect2.top=0;
            rect2.right=displayWidth-70;
            rect2.bottom=displayHeight-25;
            canvas.drawBitmap(hourGlass, null,  rect2 , null);
        } else {
            DisplayMetrics dm2 = getResources().getDisplayMetrics();
            displayWidth = dm2.widthPixels;
            displayHeight = dm2.heightPixels;
            if (displayHeight > displayWidth)
                buttonWidth = displayWidth / 12;
            else
                buttonWidth = displayHeight / 12;

            // A display size change rescales everything. The new tile size and forced bitmaps also
            // set canvasChange, so a view built afterwards keeps this state.
            if ((oldCanvasWidth != dm2.widthPixels) || (oldCanvasHeight != dm2.heightPixels)) {
                canvasChange = true;
                oldCanvasWidth = dm2.widthPixels;
                oldCanvasHeight = dm2.heightPixels;
                _dx_tile = (displayWidth - 120) / Missions.getBoardx(mis);
                _dy_tile = (displayHeight) / Missions.getBoardy(mis);
                createBitmaps(true);
            }

            msgPaint.setColor(Color.WHITE);
            msgPaint.setTextSize((float) (buttonWidth/2.5));
            msgPaint.setTypeface(Typeface.SANS_SERIF);
            // Before API 21 the text size is fixed at 18 instead of scaling with the buttons.
            if (Build.VERSION.SDK_INT >= 21)
                msgPaint.setLetterSpacing(0);
            else  msgPaint.setTextSize(18);
            // Some missions get a background picture. Its placement is taken from the pixel
            // positions of specific tiles on that layout.
            switch (mis) {
                case 0: case 5: case 9: case 10: case 12:
                    rect1.left=0;
                    rect1.top=0;
                    rect1.right=252;
                    rect1.bottom=172;
                    rect2.left=60;
                    rect2.top=0;
                    rect2.right=GameView.displayWidth-70;
                    rect2.bottom=displayHeight-25;
                    canvas.drawBitmap(backBGA, rect1,  rect2 , null); break;
                case 4:
                    rect1.left=0;
                    rect1.top=0;
                    rect1.right=252;
                    rect1.bottom=172;
                    rect2.left=tilePos(14).x + (int)(_dx_tile*1.5);
                    rect2.top=0;
                    rect2.right=tilePos(25).x - _dx_tile/2;
                    rect2.bottom=displayHeight-25;
                    canvas.drawBitmap(backpool600, rect1,  rect2 , null); break;
                case 2:
                    rect1.left=0;
                    rect1.top=0;
                    rect1.right=252;
                    rect1.bottom=172;
                    rect2.left=tilePos(52).x+_dx_tile;
                    rect2.top=0;
                    rect2.right=tilePos(53).x;
                    rect2.bottom=displayHeight;
                    canvas.drawBitmap(backpool600, rect1, rect2 , null); break;
                case 1:
                    rect1.left=0;
                    rect1.top=0;
                    rect1.right=252;
                    rect1.bottom=172;
                    if (MainActivity.set.leftView) {
                        rect2.left=tilePos(16).x+_dx_tile-(_dx_tile/Missions.getDivisor(mis));
                        rect2.top=tilePos(16).y+_dy_tile+(_dx_tile/Missions.getDivisor(mis));
                        rect2.right=tilePos(29).x - (_dx_tile / Missions.getDivisor(mis));
                        rect2.bottom=tilePos(29).y+(_dx_tile/Missions.getDivisor(mis));
                    }
                    else {
                        rect2.left=tilePos(16).x+_dx_tile+ (_dx_tile / Missions.getDivisor(mis));
                        rect2.top=tilePos(16).y+_dy_tile+ (_dx_tile / Missions.getDivisor(mis));
                        rect2.right=tilePos(29).x + (_dx_tile / Missions.getDivisor(mis));
                        rect2.bottom=tilePos(29).y+(_dx_tile/Missions.getDivisor(mis));
                    }
                    canvas.drawBitmap(backpool150, rect1, rect2 , null);
                    break;
            }
            int i;
            // The left buttons are drawn at sixths of the height and the right ones at sevenths,
            // which matches the rows used by getPos.
            canvas.drawBitmap(bBitmap[0], 0,0, mPaint);
            canvas.drawBitmap(bBitmap[1], 0, displayHeight / 6, mPaint);
            canvas.drawBitmap(bBitmap[2], 0, displayHeight / 6 * 2,  mPaint);
            canvas.drawBitmap(bBitmap[3], 0, displayHeight / 6 * 3,  mPaint);
            canvas.drawBitmap(bBitmap[4], 0, displayHeight/ 6 * 4, mPaint);
            canvas.drawBitmap(bBitmap[5], 0, displayHeight/ 6 * 5, mPaint);

            canvas.drawBitmap(bBitmap[6], displayWidth - buttonWidth,0,mPaint);
            canvas.drawBitmap(bBitmap[7], displayWidth - buttonWidth, displayHeight / 7, mPaint);
            if (undoOn) canvas.drawBitmap(bBitmap[8],displayWidth - buttonWidth, displayHeight/7*2,mPaint);
            if (redoOn) canvas.drawBitmap(bBitmap[9],displayWidth - buttonWidth, displayHeight/7*3,mPaint);
            canvas.drawBitmap(bBitmap[10],displayWidth - buttonWidth, displayHeight/7*4,mPaint);
            canvas.drawBitmap(bBitmap[11],displayWidth - buttonWidth, displayHeight/7*5,mPaint);
            canvas.drawBitmap(bBitmap[12],displayWidth - buttonWidth, displayHeight/7*6,mPaint);
            int pos;
                    // In left view the tiles are drawn in the mission's GetOrder sequence, which
                    // sets which tiles are painted over others.
                    for (int z2=0; z2<numberOfTiles; z2++) {
                        if (MainActivity.set.leftView)
                            pos = Missions.GetOrder(mis,z2);
                        else pos = z2;
                        Point point = tilePos(pos);
                        if (getField(pos) != EMPTY) {
                            // brush is indexed by value minus one, so tile value 1 uses brush[0].
                            myCubes[pos].peg = brush[getField(pos) - 1];
                            canvas.drawBitmap(myCubes[pos].peg, point.x, point.y, mPaint);
                            // Chooses the side style: the two styles of side bitmaps, or polygon
                            // sides filled with the set's face colours and outlined in black.
                            switch (MainActivity.set.tileSet ) {
                                case 17: case 15: case 5: case 2: case 9:
                                    try {
                                        if (MainActivity.set.leftView) {
                                            canvas.drawBitmap(bSides[4], point.x - _dx_tile / 6, point.y, mPaint);
                                            canvas.drawBitmap(bSides[5], point.x - _dx_tile / 6, point.y + _dy_tile, mPaint);
                                        } else {
                                            canvas.drawBitmap(bSides[6], point.x + _dx_tile, point.y, mPaint);
                                            canvas.drawBitmap(bSides[7], point.x, point.y + _dy_tile, mPaint);
                                        }
                                    } catch (Exception ex) { }
                                    break;
                                case 1: case 13: case 7: case 8: case 10:
                                    try {
                                        if (MainActivity.set.leftView) {
                                            canvas.drawBitmap(bSides[0], point.x - _dx_tile / 6, point.y, mPaint);
                                            canvas.drawBitmap(bSides[1], point.x - _dx_tile / 6, point.y + _dy_tile, mPaint);
                                        } else {
                                            canvas.drawBitmap(bSides[2], point.x + _dx_tile, point.y, mPaint);
                                            canvas.drawBitmap(bSides[3], point.x, point.y + _dy_tile, mPaint);
                                        }
                                    } catch (Exception ex) { }
                                    break;
                                default:
                                    try {
                                        if (MainActivity.set.leftView) {
                                            lvPath.rewind();
                                            tileSide(point, _dx_tile, _dy_tile, lvPath, 4, canvas);
                                            canvas.drawPath(lvPath, leftPaint);
                                            canvas.drawPath(lvPath, sidestrokePaint);
                                            lbPath.rewind();
                                            tileSide(point, _dx_tile, _dy_tile, lbPath, 1, canvas);
                                            canvas.drawPath(lbPath, bottomPaint);
                                            canvas.drawPath(lbPath, sidestrokePaint);
                                        } else {

                                            rvPath.rewind();
                                            tileSide(point, _dx_tile, _dy_tile, rvPath, 2, canvas);
                                            canvas.drawPath(rvPath, rightPaint);
                                            canvas.drawPath(rvPath, sidestrokePaint);
                                            rbPath.rewind();
                                            tileSide(point, _dx_tile, _dy_tile, rbPath, 1, canvas);
                                            canvas.drawPath(rbPath, bottomPaint);
                                            canvas.drawPath(rbPath, sidestrokePaint);
                                        }
                                    } catch (NullPointerException ex) { }
                            }
                            // Marks from 1 to 999 are tints drawn as a translucent box over the
                            // tile. Higher values belong to the removal animation below.
                            if ((field[pos].mark != 0) && ((field[pos].mark <= 999))) {

                                myCubes[pos].mask.left = point.x;
                                myCubes[pos].mask.top = point.y;
                                myCubes[pos].mask.right = point.x + _dx_tile;
                                myCubes[pos].mask.bottom = point.y + _dy_tile;
                                switch (field[pos].mark) {
                                    case YELLOW:
                                        rPaint.setARGB(100, 255, 255, 0);
                                        break;
                                    case RED:
                                        rPaint.setARGB(100, 255, 0, 0);
                                        break;
                                    case GREEN:
                                        rPaint.setARGB(100, 0, 255, 0);
                                        break;
                                }
                                canvas.drawRect(myCubes[pos].mask, rPaint);
                            }

                        }
                    }
            // Removed tiles carry mark = value + k*1000, where k is the step. For example, with
            // 60-pixel tiles, mark 3012 has step 3 and draws brush[11] stretched from 22 pixels
            // left of the tile to 45 pixels right of it.
            if (MainActivity.set.animatedLinks) {
                for (i = 0; i < numberOfTiles; i++) {
                    if (MainActivity.set.leftView)
                        pos = Missions.GetOrder(mis,i);
                    else pos = i;
                    // removed tiles carry their tile value plus a multiple of 1000 as animation step
                    if (field[pos].mark > 999) {
                        rect3.left=0;
                        rect3.top=0;
                        rect3.right=_dx_tile;
                        rect3.bottom=_dy_tile;

                        rect4.left=tilePos(pos).x-_dx_tile*field[pos].mark/1000/8;
                        rect4.top=tilePos(pos).y-_dy_tile*field[pos].mark/1000/8;
                        rect4.right=tilePos(pos).x+_dx_tile*field[pos].mark/1000/4;
                        rect4.bottom=tilePos(pos).y+_dy_tile*field[pos].mark/1000/4;
                        try {
                            myCubes[pos].peg = brush[(field[pos].mark % 1000) - 1];
                            canvas.drawBitmap(myCubes[pos].peg, rect3, rect4, mPaint);
                        } catch (ArrayIndexOutOfBoundsException ex) {
                        }

                    }
                }
            }
            // Draws the three digits of the remaining-tile count on background tiles. For example,
            // 137 gives 1, 3 and 7.
            int remaining=tilesLeft();
            Point pe;
            for (int m = 0; m < 3; m++) {
                pe=ctilePos();
                switch (m) {
                    case 0:
                        myCubes[m].peg =brush[43];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m , pe.y, mPaint);
                        myCubes[m].peg =CtrBrush[remaining/100];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m , pe.y, mPaint);
                        break;
                    case 1:
                        myCubes[m].peg =brush[43];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m , pe.y, mPaint);
                        myCubes[m].peg =CtrBrush[(remaining%100)/10];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m, pe.y, mPaint);
                        break;
                    case 2:
                        myCubes[m].peg =brush[43];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m , pe.y, mPaint);
                        myCubes[m].peg =CtrBrush[(remaining % 100)%10];
                        canvas.drawBitmap(myCubes[m].peg, pe.x +_dx_tile * m, pe.y, mPaint);
                        break;
                }

            }
        }
        // The mission text is drawn from the centre of the screen and the clock text from the left
        // edge, both 10 pixels above the bottom.
        canvas.drawText(MainActivity.infoText, displayWidth / 2, displayHeight-10, msgPaint);
        canvas.drawText(MainActivity.leftText, 10, displayHeight-10, msgPaint);
    }

    /**
     * Plays one of two error sounds depending on the beep setting. Any other setting is silent.
     * Each player releases itself when the sound completes.
     */
    public void markError() {
        switch (MainActivity.set.beep) {
            case 1:
            _player = MediaPlayer.create(cont, R.raw.beeperr);
            _player.start();
            try {
                _player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) { mp.release(); }
                });
            } catch (Exception ee) {}
            break;
        case 2:
            _player = MediaPlayer.create(cont, R.raw.hibeep);
            _player.start();
            try {
                _player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) { mp.release(); }
                });
            } catch (Exception ee) {}
            break;
        default: break;
        }
    }

    /**
     * Saves or loads the board. It writes or reads "mah.mah", or "lost.mah" when lost is set, in
     * the app's files directory, through saveBoard or loadBoard. It shows a toast on failure, and
     * on save success only for the normal file. It returns 0 on success.
     */
    public int saveLoadGame (boolean save,boolean lost) {
        File myFile;
            int err = 0;
        if (save) {
            myFile = null;
            try {
                if (!lost) myFile = new File(cont.getFilesDir(), "mah.mah");
                else  myFile = new File(cont.getFilesDir(), "lost.mah");
            } catch (Exception ex) {
                Toast.makeText(cont, ex.toString() , Toast.LENGTH_LONG).show();
            }
                FileOutputStream myOutput;

            try {
                    myOutput = new FileOutputStream(myFile);
                    ObjectOutputStream st = new ObjectOutputStream(myOutput);

                    err = saveBoard(st);
                myOutput.flush();
                    myOutput.close();
                if (err != 0) {
                    Toast.makeText(cont, String.format(MahNLS.getString(149, MahNLS.curLanguage), myFile), Toast.LENGTH_LONG).show();
                } else {
                    if (!lost) {Toast.makeText(cont, String.format(MahNLS.getString(9, MahNLS.curLanguage)), Toast.LENGTH_LONG).show();
                    }
                }
                } catch (IOException ex) {
                    Toast.makeText(cont, String.format(MahNLS.getString(149, MahNLS.curLanguage), myFile), Toast.LENGTH_LONG).show();
                    Toast.makeText(cont, ex.toString() , Toast.LENGTH_LONG).show();
                }
            // After saving, the status line shows the file that was written.
            MainActivity.infoText = myFile.toString();
        } else {
            if (!lost) myFile = new File(cont.getFilesDir(), "mah.mah");
            else  myFile = new File(cont.getFilesDir(), "lost.mah");
                    FileInputStream myInput =null;
                try {
                        myInput = new FileInputStream(myFile);
                        ObjectInputStream st = new ObjectInputStream(myInput);
                        err = loadBoard(st);
                        myInput.close();
                        if (err != 0) {
                            Toast.makeText(cont, String.format(MahNLS.getString(148, MahNLS.curLanguage),myFile), Toast.LENGTH_LONG).show();
                        }
                } catch (IOException ex) {
                        Toast.makeText(cont, String.format(MahNLS.getString(148, MahNLS.curLanguage),myFile), Toast.LENGTH_LONG).show();
                        Toast.makeText(cont, ex.toString(), Toast.LENGTH_LONG).show();
                        try { if (myInput != null) myInput.close(); } catch (IOException e) {}
                }
           }
        return err;
        }

        /**
         * Reads the file written by saveBoard and applies each section as it is read. The sections
         * are the mission, the tiles, the undo, redo and solver lists, the clock, the speed and
         * the keyboard flag. If a marker does not match, it returns 2 with the sections already
         * read applied. It also resets marks and, for keyboard play, the cursor.
         */
        private int loadBoard(ObjectInputStream r) {
        try {
                // The leading values must be 22, then the tile count, then the mission. Changing
                // the mission rebuilds the neighbour tables before the tiles are placed.
                if (r.readInt() != 22) return 2;
                numberOfTiles = r.readInt();
                mis = r.readInt();
                SharedPreferences.Editor editor = MainActivity.settings.edit();
                editor.putInt("Mission", mis);
                setMission(mis,false);
                gettopTable(mis);
                getleftTable(mis);
                getrightTable(mis);
                if (r.readInt() != 2) return 2;
                    int x;
                    // Tiles are stored in GetOrder sequence, so each value goes back to the
                    // position it was read from.
                    for (x = 0; x < numberOfTiles; x++) {
                        int y;y=Missions.GetOrder(mis, x);
                        setField(y, r.readInt());
                        setMark(y, 0);
                    }
                    clearUndoRedo();
                    // Each move list starts with its own marker and a count, followed by four ints
                    // per move: the two positions and the two tile values.
                    if (r.readInt() != 2147483395) return 2;
                    int z = r.readInt();
                    while (z > 0) {
                        int ord1; ord1 = r.readInt();
                        int ord2; ord2 = r.readInt();
                        int tile; tile = r.readInt();
                        int tile2; tile2 = r.readInt();
                        Move move = new Move(ord1, ord2, tile, tile2);
                        _undo.append(move);
                        z--;
                    }
                    if (r.readInt() != 2147483396) return 2;
                        z = r.readInt();
                        while (z > 0) {
                            int ord1; ord1 = r.readInt();
                            int ord2; ord2 = r.readInt();
                            int tile; tile = r.readInt();
                            int tile2; tile2 = r.readInt();
                            Move move = new Move(ord1, ord2, tile, tile2);
                            _redo.append(move);
                            z--;
                        }
                    enableMenu();
                    if (r.readInt() != 2147483397) return 2;
                        z = r.readInt();
                        while (_solver.count() != 0)
                            _solver.removeFirst();
                        while (z > 0) {
                            int ord1; ord1 = r.readInt();
                            int ord2; ord2 = r.readInt();
                            int tile; tile = r.readInt();
                            int tile2; tile2 = r.readInt();
                         Move move = new Move(ord1, ord2, tile, tile2);
                        _solver.append(move);
                        z--;
                    }
                 // The clock, tile count, speed and keyboard flag follow, each behind its own
                 // marker. The speed and the keyboard flag go to settings rather than to the live
                 // values.
                 if (r.readInt() != 2147483429) return 2;
                 elapsedSeconds = r.readInt();
                 if (r.readInt() != 2147483430) return 2;
                 numberOfTiles = r.readInt();
                 editor.putInt("speed", r.readInt());
                 if (r.readInt() != 2147483432) return 2;
                 editor.putBoolean("mouseKB", r.readInt() == 1);
                 editor.commit();
                 for (z=0;z<numberOfTiles; z++)
                     field[z].mark = 0;
                 if (MainActivity.set.mouseKB && (!(MainActivity.set.IsMobile))) {

                     for (int xx = 0; xx < numberOfTiles; xx++) {
                         int ord;
                         if (MainActivity.set.leftView)
                             ord = Missions.GetOrder(mis, xx);
                         else ord = xx;
                             if (getField(ord) != EMPTY) {
                                 if (isRemovable(ord)) {
                                     removable[ord] = true;
                                     curspos = ord;
                                 }
                                 else
                                     removable[ord] = false;
                             } else
                                 removable[ord] = false;

                     }
                     for (int cs = curspos; cs >= 0; cs--) {
                         if (removable[cs]) {
                             curspos = cs;
                             return 0;
                         }
                         if (x == 0)
                             x = numberOfTiles-1;
                     }
                     return 0;
                 }
        } catch (IOException ex) {
            Toast.makeText(cont, ex.toString(), Toast.LENGTH_LONG).show();
            return 2;
        }
           return 0;
        }
    /**
     * Writes the save format read by loadBoard. It writes 22, 144, the mission and 2, then the 144
     * tiles in GetOrder sequence, then each move list as marker, count and four ints per move,
     * then the clock, 144, the speed and the keyboard flag, each behind its marker. It returns 1
     * on an IOException and 0 otherwise.
     */
    int saveBoard(ObjectOutputStream wr) {
            try {
                    wr.writeInt(22);
                    wr.writeInt(144);
                    wr.writeInt(mis);
                    wr.writeInt(2);
                    int i;
                    for (i = 0; i < 144; i++)
                        wr.writeInt(getField(Missions.GetOrder(mis, i)));
                    wr.writeInt(2147483395);
                    int count = _undo.count();
                    wr.writeInt(count);
                    Move move;

                    // take removes each entry and insert puts it back at the same index, so the
                    // lists are unchanged after saving.
                    for (i = 0; i < count; i++) {
                            move = _undo.take(i);
                            wr.writeInt(move.Ord1);
                            wr.writeInt(move.Ord2);
                            wr.writeInt(move.tile);
                            wr.writeInt(move.tile2);
                            _undo.insert(i,move);
                    }
                    wr.writeInt(2147483396);
                    count = _redo.count();
                    wr.writeInt(count);
                    for (i = 0; i < count; i++) {
                         move = _redo.take(i);
                         wr.writeInt(move.Ord1);
                         wr.writeInt(move.Ord2);
                         wr.writeInt(move.tile);
                         wr.writeInt(move.tile2);
                        _redo.insert(i,move);
                     }
                    wr.writeInt(2147483397);
                    count = _solver.count();
                    wr.writeInt(count);
                    for (i = 0; i < count; i++) {
                         move = _solver.take(i);
                         wr.writeInt(move.Ord1);
                         wr.writeInt(move.Ord2);
                         wr.writeInt(move.tile);
                         wr.writeInt(move.tile2);
                        _solver.insert(i,move);
                     }
                     wr.writeInt(2147483429);
                     wr.writeInt(getTimeForGame());
                     wr.writeInt(2147483430);
                     wr.writeInt(144);
                     wr.writeInt(MainActivity.settings.getInt("speed",2));
                     wr.writeInt(2147483432);
                     wr.writeInt(MainActivity.settings.getBoolean("mouseKB",false)?1:0);
                     wr.flush();
            } catch (IOException e) {
                Toast.makeText(cont, e.toString(), Toast.LENGTH_LONG).show();
                return 1;
          }
              return 0;
    }

    /**
     * Empties both history lists and refreshes the undo and redo buttons.
     */
    public void clearUndoRedo() {
        while (_undo.count() != 0)
            _undo.removeFirst();
        while (_redo.count() != 0)
            _redo.removeFirst();
        enableMenu();
    }

}
