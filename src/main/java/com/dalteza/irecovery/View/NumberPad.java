/*
 * A four-digit passcode keypad view that inflates its own layout into itself and labels the row
 * buttons. It builds mPasscode one digit per click and mirrors its length in four bubble images.
 * When exactly four digits are present after a tap, it tells the hosting context through
 * NumpadListener. onTouch only recolors the pressed button and lets the click go through, so
 * onClick holds the entry logic. clearPasscode and getPasscode give the host access to the shared
 * mPasscode state.
 */
package com.dalteza.irecovery.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalteza.irecovery.R;

public class NumberPad extends LinearLayout implements View.OnClickListener, View.OnTouchListener {


  private Context mContext;
  private LayoutInflater mInflater;
  private Button btn1;
  private Button btn2;
  private Button btn3;
  private Button btn4;
  private Button btn5;
  private Button btn6;
  private Button btn7;
  private Button btn8;
  private Button btn9;
  private Button btn0;
  private Button btnDelete;
  private ImageView img;
  private LinearLayout linearLayoutBubbles;
  private LinearLayout linearLayoutButtons;
  private NumpadListener mListener;
  private String mPasscode = "";

  public interface NumpadListener {
    void onPasscodeEntered(String passcode);
  }

  public NumberPad(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    // The context must implement NumpadListener, or construction throws ClassCastException.
    mListener = (NumpadListener) mContext;
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    mInflater = LayoutInflater.from(mContext);
    // Attaching to this puts the inflated keypad inside the NumberPad itself.
    View v = mInflater.inflate(R.layout.numpad, this, true);

    linearLayoutBubbles = v.findViewById(R.id.linearLayoutBubbles);
    linearLayoutButtons = v.findViewById(R.id.linearLayoutButtons);

    // Set up the buttons in every row of the button grid
    for (int i = 0; i < linearLayoutButtons.getChildCount(); i++) {
      // Every child of linearLayoutButtons must be a LinearLayout row of Buttons, or these casts
      // throw.
      LinearLayout childLayout = (LinearLayout) linearLayoutButtons.getChildAt(i);
      for (int j = 0; j < childLayout.getChildCount(); j++) {
        // Set onClickListener and onTouchListener
        childLayout.getChildAt(j).setOnClickListener(this);
        childLayout.getChildAt(j).setOnTouchListener(this);

        // Set number: row one starts at 1, row 2 starts at 4, row 3 starts at 7
        ((Button) childLayout.getChildAt(j)).setText("" + (3 * i + j + 1));
      }
    }

    // The zero and delete buttons only get their labels here.
    btn0 = v.findViewById(R.id.btn0);
    btn0.setText("0");

    btnDelete = v.findViewById(R.id.btnDelete);
    btnDelete.setText("X");
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.btn0:
        mPasscode += "0";
        break;
      case R.id.btn1:
        mPasscode += "1";
        break;
      case R.id.btn2:
        mPasscode += "2";
        break;
      case R.id.btn3:
        mPasscode += "3";
        break;
      case R.id.btn4:
        mPasscode += "4";
        break;
      case R.id.btn5:
        mPasscode += "5";
        break;
      case R.id.btn6:
        mPasscode += "6";
        break;
      case R.id.btn7:
        mPasscode += "7";
        break;
      case R.id.btn8:
        mPasscode += "8";
        break;
      case R.id.btn9:
        mPasscode += "9";
        break;
      case R.id.btnDelete:
        // Deleting from an empty passcode does nothing.
        if (mPasscode.length() > 0) {
          mPasscode = mPasscode.substring(0, mPasscode.length() - 1);
        }
        break;
    }
    fillBubbles();

    // The check runs after every tap, so deleting one of four digits and entering another reports
    // again. A fifth digit gives length 5 and does not report.
    if (mPasscode.length() == 4) {
      mListener.onPasscodeEntered(mPasscode);
    }
  }

  private void fillBubbles() {
    // Needs at least four ImageView children in linearLayoutBubbles. With passcode "12", bubbles 0
    // and 1 are filled and bubbles 2 and 3 unfilled.
    for (int i = 0; i < 4; i++) {
      ImageView child = (ImageView) linearLayoutBubbles.getChildAt(i);
      if (i < mPasscode.length())
        child.setBackgroundResource(R.drawable.passcode_filled);
      else
        child.setBackgroundResource(R.drawable.passcode_unfilled);
    }
  }

  public void clearPasscode() {
    // Resetting also redraws all four bubbles as unfilled.
    mPasscode = "";
    fillBubbles();
  }

  public String getPasscode() {
    return mPasscode;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Pressed look: filled background with white text; ACTION_UP restores the unfilled
        // background and light blue text.
        v.setBackgroundResource(R.drawable.passcode_filled);
        ((Button) v).setTextColor(ContextCompat.getColor(mContext, R.color.white));
        break;
      case MotionEvent.ACTION_UP:
        v.setBackgroundResource(R.drawable.passcode_unfilled);
        ((Button) v).setTextColor(ContextCompat.getColor(mContext, R.color.light_blue));
        break;
    }

    // Returning false leaves the touch unconsumed, so the click listener still receives the tap.
    return false;
  }


}
