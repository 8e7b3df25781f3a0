/*
 * Builds a single screen in code that explains the Collatz (3x+1) rule and lets the user step
 * through a sequence one press at a time. onCreate stacks labels, a text input and two buttons in
 * a vertical LinearLayout, then attaches an inner listener to each button. The two listeners share
 * the activity fields flag, n and res. The calculate listener seeds res from the input on the
 * first press after launch or reset, then applies one Collatz step per press. The reset listener
 * zeroes flag, so the next press reseeds from the input.
 */
package jp.raltarex.wuena.myp3xplus1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    TextView titleText;
    TextView blankLine1;
    TextView hintFirst;
    TextView hintNumbers;
    TextView hintTap;
    TextView blankLine2;
    TextView definitionHeading;
    TextView definitionLine1;
    TextView definitionLine2;
    TextView definitionLine3;
    TextView definitionLine4;
    TextView exampleLine1;
    TextView exampleLine2;
    TextView resultText;
    EditText numberInput;
    Button calculateButton;
    Button resetButton;
    TextView blankLine3;
    TextView copyrightText;

    /**
     * Counts calculate presses since launch or the last reset; only the value 1 causes the start
     * number to be copied into res.
     */
    int flag = 0;
    int n;
    /**
     * Holds the current sequence value; long leaves room for 3 * res + 1 to grow past the int
     * range of the parsed start value.
     */
    long res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The later setContentView(layout) replaces this inflated layout, so only the views built
        // below are shown.
        setContentView(R.layout.activity_main);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        titleText = new TextView(this);
        titleText.setTextColor(Color.BLUE);
        titleText.setTextSize(16);
        titleText.setText("\u3000\u3000\u3000【コラッツの問題（３ｘ＋１の問題）】");
        layout.addView(titleText);

        blankLine1 = new TextView(this);
        blankLine1.setTextColor(Color.BLACK);
        blankLine1.setTextSize(15);
        blankLine1.setText("");
        layout.addView(blankLine1);

        hintFirst = new TextView(this);
        hintFirst.setTextColor(Color.BLACK);
        hintFirst.setTextSize(13);
        hintFirst.setText("\u3000\u3000\u3000※まず、画面中央線の上側をタッチしてください...");
        layout.addView(hintFirst);

        hintNumbers = new TextView(this);
        hintNumbers.setTextColor(Color.BLACK);
        hintNumbers.setTextSize(13);
        hintNumbers.setText("\u3000\u3000\u3000※２以上の自然数をキー入力し、[計算]を次々と");
        layout.addView(hintNumbers);

        hintTap = new TextView(this);
        hintTap.setTextColor(Color.BLACK);
        hintTap.setTextSize(13);
        hintTap.setText("\u3000\u3000\u3000\u3000タッチして、数字の変化を観察してみましょう。");
        layout.addView(hintTap);

        blankLine2 = new TextView(this);
        blankLine2.setTextColor(Color.BLACK);
        blankLine2.setTextSize(13);
        blankLine2.setText("");
        layout.addView(blankLine2);

        definitionHeading = new TextView(this);
        definitionHeading.setTextColor(Color.BLACK);
        definitionHeading.setTextSize(13);
        definitionHeading.setText("\u3000\u3000\u3000コラッツの問題とは");
        layout.addView(definitionHeading);

        definitionLine1 = new TextView(this);
        definitionLine1.setTextColor(Color.BLACK);
        definitionLine1.setTextSize(13);
        definitionLine1.setText("\u3000\u3000\u3000\u3000\u3000どんな自然数から始めても、その数が奇数");
        layout.addView(definitionLine1);

        definitionLine2 = new TextView(this);
        definitionLine2.setTextColor(Color.BLACK);
        definitionLine2.setTextSize(13);
        definitionLine2.setText("\u3000\u3000\u3000\u3000だったら３倍して１を足し、偶数だったら２");
        layout.addView(definitionLine2);

        definitionLine3 = new TextView(this);
        definitionLine3.setTextColor(Color.BLACK);
        definitionLine3.setTextSize(13);
        definitionLine3.setText("\u3000\u3000\u3000\u3000で割ることを繰り返しおこなうと、必ず１に");
        layout.addView(definitionLine3);

        definitionLine4 = new TextView(this);
        definitionLine4.setTextColor(Color.BLACK);
        definitionLine4.setTextSize(13);
        definitionLine4.setText("\u3000\u3000\u3000\u3000なるというものです。");
        layout.addView(definitionLine4);

        exampleLine1 = new TextView(this);
        exampleLine1.setTextColor(Color.BLACK);
        exampleLine1.setTextSize(13);
        exampleLine1.setText("\u3000\u3000\u3000\u3000\u3000例えば、11→34→17→52→26→13→40→");
        layout.addView(exampleLine1);

        exampleLine2 = new TextView(this);
        exampleLine2.setTextColor(Color.BLACK);
        exampleLine2.setTextSize(13);
        exampleLine2.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u300020→10→5→16→8→4→2→1");
        layout.addView(exampleLine2);

        resultText = new TextView(this);
        resultText.setTextColor(Color.BLACK);
        resultText.setTextSize(13);
        resultText.setText("");
        layout.addView(resultText);

        // This field is read on every calculate press, but its value is only used on the first
        // press after a reset.
        numberInput = new EditText(this);
        layout.addView(numberInput);

        calculateButton = new Button(this);
        calculateButton.setTextSize(15);
        calculateButton.setText("［計算］");
        layout.addView(calculateButton);
        calculateButton.setOnClickListener(new CalculateClickListener());
        resetButton = new Button(this);
        resetButton.setTextSize(15);
        resetButton.setText("［初期化］");
        layout.addView(resetButton);
        resetButton.setOnClickListener(new ResetClickListener());

        blankLine3 = new TextView(this);
        blankLine3.setTextColor(Color.BLACK);
        blankLine3.setTextSize(13);
        blankLine3.setText("");
        layout.addView(blankLine3);

        copyrightText = new TextView(this);
        copyrightText.setTextColor(Color.BLACK);
        copyrightText.setTextSize(13);
        copyrightText.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000Copyright(C) T.Sample 2019.12.1");
        layout.addView(copyrightText);

        setContentView(layout);
    }
    class ResetClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Zeroing the counter makes the next calculate press reseed res from the input; res
            // itself keeps its value until then.
            flag = 0;
            resultText.setTextSize(15);
            // White text with empty content blanks the result line; the calculate listener
            // restores red text at size 20.
            resultText.setTextColor(Color.WHITE);
            resultText.setText("");
        }
    }

    /**
     * Each press advances the shared sequence by one Collatz step, reading the input only when
     * flag has just become 1.
     */
    class CalculateClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The increment comes before the check below, so the first press sees flag == 1.
            flag++;
            // 内部変数として計算ボタンのクリック回数のフラグをインクリメントする
            Editable input = numberInput.getText();
            // EditTextのgetText()メソッドによりEditable型を取得
            try {
                // Empty or non-numeric text throws NumberFormatException, which sets n to 0; a
                // start of 0 then stays 0 on every step because 0 is even.
                n = Integer.parseInt(input.toString());
                //Editable型をStringにtoString()メソッドで変換してから数値に変換する
            }
            catch (NumberFormatException ex) {n = 0;}
            // 最初のクリックでのみ入力値から計算を始める
            if (flag == 1) {res = n;}

            // One step is applied per press; for example, a start of 6 gives 3, 10, 5, 16, 8, 4,
            // 2, 1 on successive presses. Once res is 1, neither branch applies, so it stays 1. A
            // negative odd value has remainder -1 in Java and is likewise left unchanged.
            if (res % 2 == 0) {res = res / 2;}
            else if (res % 2 == 1 && res != 1) {res = res * 3 + 1;}

            // The first step is shown immediately, so the unmodified start value never appears in
            // the result line.
            resultText.setTextSize(20);
            resultText.setTextColor(Color.RED);
            resultText.setText("　　計算結果 : " + res);
        }

    }
}
