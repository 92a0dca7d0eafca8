/*
 * Builds MainActivity through Robolectric's full start-up and prints the visible view tree
 * depth-first. Each view that has an id gets one line: its resource entry name, plus its text for
 * a TextView.
 */
package by.ddrvld.colormatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: builds MainActivity and prints each visible view's id and text. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        print(Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content));
    }

    /**
     * An invisible view hides its whole subtree; views without an id, and the content root, print
     * nothing, but their children are still walked.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
