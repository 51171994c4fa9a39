/*
 * A single JUnit test used as a command-line driver. It starts the app through Host, reads steps
 * from the steps system property, and sends each step to Host, which waits for the app after each
 * one. At the end it writes the front screen to a PNG and prints the front screen's class and the
 * board's status line. Native graphics mode makes draw produce real pixels for the picture.
 */
package fr.ixrotor.dvalot.mahjongga;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app with Robolectric as its host on a landscape phone screen (1200 x 675 pixels).
 * Run it with mvn test -Dtest=Launch -Dsteps="..." -Dpng=FILE. The steps, separated by ';':
 * <pre>
 *   tap X Y          a tap at pixel X, Y of the front screen
 *   long X Y         a long press there
 *   button N         a tap on the board's button N (0..5 the left column from the top, 6..12 the right)
 *   click NAME       a tap on the view with id NAME (for example setupOk, missionOk, lostNewGame)
 *   pick NAME N      chooses entry N of the list NAME (for example spinner5, the language)
 *   type TEXT        types TEXT into the text field
 *   back             the Back key
 *   pair             taps two free tiles that match, as a player finds them on the board
 * </pre>
 * After each step it waits for the app; at the end it writes the front screen to FILE (default
 * target/screen.png) and prints the front screen and the board's status line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        host.start();
        // An empty property splits into one empty step, and the empty case skips it. A trailing
        // ';' is harmless too.
        for (String step : System.getProperty("steps", "").split(";")) {
            // Splits only at the first run of whitespace, so arg keeps its inner spaces for type.
            // For example, "type Ann Lee" gives the text "Ann Lee".
            String[] w = step.trim().split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            // For "tap 10 20", n is ["10", "20"]. A missing number fails with an array index or
            // number format exception.
            String[] n = arg.split("\\s+");
            // The front screen is captured before the step, so ids are looked up on the screen
            // that the step acts on.
            Activity front = host.front();
            switch (w[0]) {
                case "": break;
                case "tap": host.tap(Float.parseFloat(n[0]), Float.parseFloat(n[1])); break;
                case "long": host.longPress(Float.parseFloat(n[0]), Float.parseFloat(n[1])); break;
                case "button": host.tapButton(Integer.parseInt(n[0])); break;
                case "click": host.click(id(front, n[0])); break;
                case "pick":
                    ((Spinner) front.findViewById(id(front, n[0]))).setSelection(Integer.parseInt(n[1]));
                    host.settle();
                    break;
                case "type": {
                    View v = front.getCurrentFocus();
                    // Uses the focused EditText if there is one, otherwise the textBox field.
                    EditText field = v instanceof EditText ? (EditText) v : front.findViewById(R.id.textBox);
                    field.setText(arg);
                    host.settle();
                    break;
                }
                case "back": host.back(); break;
                case "pair": tapPair(host); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        String png = System.getProperty("png", "target/screen.png");
        host.png(png);
        System.out.println("screen: " + host.front().getClass().getSimpleName() + " (" + png + ")");
        System.out.println("status: " + MainActivity.leftText + "   " + MainActivity.infoText);
    }

    private static int id(Activity a, String name) {
        // getIdentifier returns 0 for an unknown name, which is turned into a clear error here.
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view " + name);
        return id;
    }

    private static void tapPair(Host host) {
        int[] pair = Host.freePair();
        if (pair == null) {
            System.out.println("pair: no free pair");
            return;
        }
        float[] a = host.pointOf(pair[0]);
        float[] b = host.pointOf(pair[1]);
        // Prints the coordinates so that the same taps can be replayed with tap steps.
        System.out.printf("pair: tap %.0f %.0f; tap %.0f %.0f%n", a[0], a[1], b[0], b[1]);
        host.tap(a[0], a[1]);
        host.tap(b[0], b[1]);
    }
}
