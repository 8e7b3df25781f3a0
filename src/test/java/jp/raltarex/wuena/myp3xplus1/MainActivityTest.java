/*
 * Drives the Collatz activity through Robolectric by setting the number field, clicking its
 * buttons and reading the result text. The calculate helper clicks once and returns the shown
 * line, so successive calls check that each click continues from the previous result until reset
 * makes the field the source again.
 */
package jp.raltarex.wuena.myp3xplus1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with a freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String calculate() {
        activity.calculateButton.performClick();
        return activity.resultText.getText().toString();
    }

    @Test
    public void launchShowsTitleAndButtons() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        assertEquals("\u3000\u3000\u3000【コラッツの問題（３ｘ＋１の問題）】",
                ((TextView) layout.getChildAt(0)).getText().toString());
        assertSame(layout, activity.calculateButton.getParent());
        assertSame(layout, activity.resetButton.getParent());
        assertEquals("［計算］", activity.calculateButton.getText().toString());
        assertEquals("［初期化］", activity.resetButton.getText().toString());
        assertEquals("コラッツの問題", activity.getTitle().toString());
    }

    @Test
    public void calculateStepsFromTheLastResult() {
        activity.numberInput.setText("27");
        // 27 is odd, giving 3·27+1 = 82; then 82 is even, giving 41; then 41 gives 124.
        assertEquals("　　計算結果 : 82", calculate());
        assertEquals("　　計算結果 : 41", calculate());
        assertEquals("　　計算結果 : 124", calculate());
        activity.resetButton.performClick();
        activity.numberInput.setText("1000000001");
        // 3·1000000001+1 = 3000000004 exceeds the int maximum 2147483647, so this checks
        // arithmetic wider than 32 bits.
        assertEquals("　　計算結果 : 3000000004", calculate());
    }

    @Test
    public void resetClearsAndRestartsFromTheField() {
        activity.numberInput.setText("27");
        calculate();
        activity.resetButton.performClick();
        assertEquals("", activity.resultText.getText().toString());
        activity.numberInput.setText("6");
        // After reset the field's 6 is used, not the earlier 82, and 6 halves to 3.
        assertEquals("　　計算結果 : 3", calculate());
    }

    @Test
    public void nonNumbersCountAsZeroAndOneStaysOne() {
        // An untouched empty field yields 0, just like the unparsable "abc" below.
        assertEquals("　　計算結果 : 0", calculate());
        activity.resetButton.performClick();
        activity.numberInput.setText("abc");
        assertEquals("　　計算結果 : 0", calculate());
        activity.resetButton.performClick();
        activity.numberInput.setText("1");
        assertEquals("　　計算結果 : 1", calculate());
        // Repeated clicks on 1 keep 1 rather than going on to 4.
        assertEquals("　　計算結果 : 1", calculate());
    }
}
