/*
 * Drives the app under Robolectric the way a phone would. It keeps a stack of activity controllers
 * with the front screen at the head, and turns taps and long presses into MotionEvents sent to the
 * front window. Settling idles the main looper, launches each intent the app started and tears
 * down each screen that finished, until no thread the app started is left running. Tests call
 * start or open first, then act through tap, click, back, tapTile or tapButton, which all settle,
 * or press, which does not. The static board helpers read GameView's shared fields to find a free
 * matching pair and a pixel that hits a tile or a button.
 */
package fr.ixrotor.dvalot.mahjongga;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's part, as a phone does it for the app: the screens that the app starts and finishes, taps,
 * long presses and Back on the front screen, the sounds, and waiting for the app's threads.
 */
class Host {
    /**
     * The front screen is at the head: show pushes onto it, and settle pops from it but always
     * leaves the bottom screen in place.
     */
    final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Taken once, when the Host is built, so that appThreads ignores threads that were already
     * alive, such as those left by earlier tests or by the framework.
     */
    private final java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();

    Host() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Registers media info for both raw sounds: a duration of 200 ms and no preparation delay.
        // A shadow MediaPlayer given either resource URI then finds its data.
        for (int id : new int[] {R.raw.beeperr, R.raw.hibeep}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /** Starts the app: the board, then waits for the deal. */
    MainActivity start() {
        open();
        settle();
        return (MainActivity) screens.getFirst().get();
    }

    /** Starts the app without waiting. */
    void open() {
        show(Robolectric.buildActivity(MainActivity.class));
    }

    Activity front() {
        return screens.getFirst().get();
    }

    GameView board() {
        // Read from MainActivity's static field, so this is the view of whichever MainActivity
        // created one last.
        return (GameView) MainActivity.myView;
    }

    private void show(ActivityController<? extends Activity> controller) {
        // The old front screen loses focus before the new one is set up, as it would when a real
        // screen covers it.
        if (!screens.isEmpty()) screens.getFirst().windowFocusChanged(false);
        // setup runs the whole launch sequence up to resumed and visible. Only after that is the
        // controller pushed and given focus.
        controller.setup();
        screens.push(controller);
        controller.windowFocusChanged(true);
    }

    /**
     * Waits until the app's threads are done and the main looper is idle, showing each activity that the
     * app started and removing each one that finished (the screen below then gets its focus back). It
     * returns after a round in which nothing was started or finished and no app thread ran as it began, so
     * that what a thread starts as it ends is still shown.
     */
    void settle() {
        // Each round that finds app threads running sleeps 20 ms, so 6000 rounds allow roughly two
        // minutes before the AssertionError.
        for (int rounds = 0; rounds < 6000; rounds++) {
            // Sampled before the idle, so a thread that ends during this round still earns one
            // more round in which its last started activity or finish is seen.
            boolean running = appThreads() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the shadow's queue, so each started activity is
            // shown once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                show(Robolectric.buildActivity(classOf(next), next));
                // A change restarts the round without sleeping, because the new screen may start
                // or finish another one.
                continue;
            }
            // A finished screen is popped only when it is not the last one.
            if (screens.size() > 1 && front().isFinishing()) {
                // The popped screen goes through pause, stop and destroy, and then the screen
                // below gets focus again.
                screens.pop().pause().stop().destroy();
                screens.getFirst().windowFocusChanged(true);
                continue;
            }
            if (!running) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait quietly instead of failing.
                return;
            }
        }
        throw new AssertionError("the app's threads did not finish");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The threads that the app started (new Thread(...) names them Thread-N; its clock is a Timer) and that run. */
    int appThreads() {
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Only live threads that match the Thread-N naming pattern and were absent from the
            // snapshot count.
            if (t.isAlive() && t.getName().matches("Thread-\\d+") && !before.contains(t)) n++;
        }
        return n;
    }

    /** A tap at x, y of the front screen, then waits. */
    void tap(float x, float y) {
        touch(x, y, 0);
        settle();
    }

    /** A tap on the board's button n without waiting for what it starts. */
    void press(int n) {
        float[] p = buttonPoint(n);
        touch(p[0], p[1], 0);
    }

    /** A long press at x, y of the front screen, then waits. */
    void longPress(float x, float y) {
        touch(x, y, 600);
        settle();
    }

    /**
     * The down and up events share one down time. The hold only advances the paused main looper's
     * clock, so no real time passes.
     */
    private void touch(float x, float y, long hold) {
        View root = front().getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing by the hold lets the view's delayed long-press callback run before the up
        // event arrives. 600 ms is longer than the platform's long-press timeout.
        if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        // The up event's time comes after the hold because idleFor moves SystemClock forward.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on the view with the given id on the front screen, then waits. */
    void click(int id) {
        View v = front().findViewById(id);
        int[] at = new int[2];
        // The coordinates are window coordinates, which match the decor view that touch dispatches
        // to, so the view's centre is hit.
        v.getLocationInWindow(at);
        tap(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** Back on the front screen, then waits. */
    void back() {
        front().onBackPressed();
        settle();
    }

    /** The faces on the board, place by place. */
    static int[] fields() {
        // Sized by GameView.numberOfTiles, so a layout with fewer tiles gives a shorter array.
        int[] f = new int[GameView.numberOfTiles];
        for (int i = 0; i < f.length; i++) f[i] = GameView.getField(i);
        return f;
    }

    /** Two free tiles that match, as a player finds them on the board, or null. */
    static int[] freePair() {
        // Pairs are tried in index order with i below j, so the result is the lowest-indexed free
        // matching pair, and it is the same each time for a given board.
        for (int i = 0; i < GameView.numberOfTiles; i++) {
            for (int j = i + 1; j < GameView.numberOfTiles; j++) {
                // The first tile must be non-empty, and both tiles must be removable at this
                // moment.
                if (GameView.getField(i) != GameView.EMPTY && GameView.isEqual(GameView.getField(i), GameView.getField(j))
                        && GameView.isRemovable(i) && GameView.isRemovable(j)) return new int[] {i, j};
            }
        }
        return null;
    }

    /** A point of the board's screen where a tap lands on tile i, as GameView.getPos finds it. */
    float[] pointOf(int i) {
        GameView view = board();
        // Scans a grid with a 3-pixel step that starts at 2, row by row from the top. The first
        // grid point that getPos maps to i wins, so a tile that shows less than 3 pixels may be
        // missed.
        for (int y = 2; y < GameView.displayHeight; y += 3) {
            for (int x = 2; x < GameView.displayWidth; x += 3) {
                if (view.getPos(x, y) == i) return new float[] {x, y};
            }
        }
        throw new AssertionError("tile " + i + " cannot be tapped");
    }

    /** Taps tile i of the board. */
    void tapTile(int i) {
        float[] p = pointOf(i);
        tap(p[0], p[1]);
    }

    /** Taps button n of the board: 0..5 on the left, 6..12 on the right, as GameView draws them. */
    void tapButton(int n) {
        float[] p = buttonPoint(n);
        tap(p[0], p[1]);
    }

    static float[] buttonPoint(int n) {
        // With buttonWidth w, the left column is centred at w/2 and the right one at displayWidth
        // minus w/2.
        float x = n < 6 ? GameView.buttonWidth / 2f : GameView.displayWidth - GameView.buttonWidth / 2f;
        // The left column splits the height into 6 rows and the right into 7. At a height of 675,
        // button 0 sits at y 56.25 and button 6 at about 48.2.
        float y = n < 6 ? GameView.displayHeight / 6f * (n + 0.5f) : GameView.displayHeight / 7f * (n - 6 + 0.5f);
        return new float[] {x, y};
    }

    /** The front screen as a picture. */
    void png(String path) throws IOException {
        View v = front().getWindow().getDecorView();
        // The bitmap has the decor view's size, so the view must already be laid out; otherwise
        // its width and height are zero.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
