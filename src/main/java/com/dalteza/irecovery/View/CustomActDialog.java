/*
 * Modal dialog for defining a custom recovery activity: a name plus a point value chosen from five
 * buttons, passed to the hosting Context through CustomActivityListener once it validates.
 * Validation also reads Realm to refuse a name that already exists as a custom activity. Like
 * BehaviorDialog, it only collects input and leaves storing the activity to the listener.
 */
package com.dalteza.irecovery.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Constants;
import com.dalteza.irecovery.Util.Toasty;

import io.realm.Realm;

public class CustomActDialog {

    @BindView(R.id.btn1) FrameLayout btn1;
    @BindView(R.id.btn2) FrameLayout btn2;
    @BindView(R.id.btn3) FrameLayout btn3;
    @BindView(R.id.btn4) FrameLayout btn4;
    @BindView(R.id.btn5) FrameLayout btn5;
    @BindView(R.id.linearLayoutPointSelector) LinearLayout linearLayoutPointSelector;
    @BindView(R.id.txtActivityPointsTitle) TextView txtActivityPointsTitle;
    @BindView(R.id.editActivityName) EditText editActivityName;
    @BindView(R.id.btnAdd) Button btnAdd;
    @BindView(R.id.txtActivityTypeTitle) TextView txtActivityTypeTitle;

    private Context mContext;
    private View mView;
    private Dialog mDialog;
    private CustomActivityListener mListener;
    /**
     * -1 means no points have been chosen yet; selectPoints sets a value from 1 to 5 according to
     * the button's position.
     */
    private int mSelectedPoints = -1;

    public interface CustomActivityListener {
        void onCustomActivityAdded(String title, int pointValue);
    }

    public CustomActDialog(Context context) {

        // Init references
        mContext = context;
        // The context must implement CustomActivityListener, or this cast throws
        // ClassCastException when the dialog is built.
        mListener = (CustomActivityListener)context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_activity, null);
        mDialog = new Dialog(context);

        // Construct the dialog
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not dismiss it, so the entered name and points are not
        // lost by a stray tap.
        mDialog.setCanceledOnTouchOutside(false);

        // Bind the ButterKnife views from the base dialog view
        ButterKnife.bind(this, mView);
    }

    @OnClick(R.id.btnX)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btnAdd)
    public void addActivity() {
        if (validateActivity()) {
           // The listener gets the raw text as typed, with the same value that was checked for
           // duplicates.
           mListener.onCustomActivityAdded(editActivityName.getText().toString(), mSelectedPoints);
            dismiss();
        }
    }

    /**
     * Makes sure all fields have been entered.
     * @return boolean valid
     */
    private boolean validateActivity() {
        boolean valid = false;

        // Check name not empty
        if (editActivityName.getText().toString().isEmpty()) {
            highlight(txtActivityTypeTitle);
        } else {
            unHighlight(txtActivityTypeTitle);
            // Check points have been selected
            if (mSelectedPoints == -1) {
                highlight(txtActivityPointsTitle);
            } else {
                unHighlight(txtActivityPointsTitle);
                // Check for duplicate activity
                Realm realm = Realm.getDefaultInstance();
                // The match is on type CUSTOM and the exact title, and Realm's equalTo is
                // case-sensitive by default, so "Walk" and "walk" count as different activities.
                RecoveryAct act = realm.where(RecoveryAct.class)
                        .equalTo(Constants.REALM_KEY_ACTIVITY_TYPE, String.valueOf(RecoveryAct.Type.CUSTOM))
                        .equalTo(Constants.REALM_KEY_ACTIVITY_TITLE, editActivityName.getText().toString())
                        .findFirst();
                realm.close();

                // The duplicate lookup does not filter on any enabled state, so an existing match
                // can be one the user no longer sees in the list.
                if (act != null) Toasty.s("This activity already exists - check if you have disabled it");
                else valid = true;
            }
        }
        return valid;
    }

    private void highlight(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.dusty_orange));
    }

    private void unHighlight(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_grey));
    }

    /**
     * Walks the selector's children by position, so the points come from child order: the third
     * child gives 3. Each child is expected to be a FrameLayout whose first child is the highlight
     * and whose second child is a TextView.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5})
    public void selectPoints(View v) {

        // Loop through the views
        for (int i = 0; i < linearLayoutPointSelector.getChildCount(); i++) {

            // Get current child
            FrameLayout btn = (FrameLayout) linearLayoutPointSelector.getChildAt(i);

            // Check if clicked view matches
            if (v == btn) {
                // Show/bold the button
                btn.getChildAt(0).setVisibility(View.VISIBLE);
                ((TextView)btn.getChildAt(1)).setTextColor(ContextCompat.getColor(mContext, R.color.white));

                // Set the mSelected value
                mSelectedPoints = i+1;
            } else {
                // Hide/light the button
                btn.getChildAt(0).setVisibility(View.INVISIBLE);
                ((TextView)btn.getChildAt(1)).setTextColor(ContextCompat.getColor(mContext, R.color.light_blue));
            }
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void display() {
        // show() can throw, for example when the hosting activity's window is already gone; the
        // error is printed and the dialog does not appear.
        try {
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
