/*
 * Modal dialog for creating or editing a behavior entry: the user picks one of three colored types
 * and writes a description, and the result goes to the hosting Context through BehaviorListener.
 * The one-argument constructor builds the dialog for adding. The two-argument one runs it first
 * and then fills the form from an existing Behavior, which makes the button report a change
 * instead of a new object. Nothing is stored here; the listener decides what to do with the
 * values.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Model.Behavior;
import com.dalteza.irecovery.R;

public class BehaviorDialog {

    @BindView(R.id.imgViewRed) ImageView imgViewRed;
    @BindView(R.id.imgViewYellow) ImageView imgViewYellow;
    @BindView(R.id.imgViewGreen) ImageView imgViewGreen;
    @BindView(R.id.txtBehaviorTypeTitle) TextView txtBehaviorTypeTitle;
    @BindView(R.id.txtBehaviorDescriptionTitle) TextView txtBehaviorDescriptionTitle;
    @BindView(R.id.editDescription) EditText editDescription;
    @BindView(R.id.btnAdd) Button btnAdd;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.imgViewSelectedBehavior) ImageView imgViewSelectedBehavior;

    private Context mContext;
    private View mView;
    private Dialog mDialog;
    private BehaviorListener mListener;
    /**
     * Null until a type button is picked; validation refuses to submit while it is null.
     */
    private Behavior.Type mSelectedBehavior;
    /**
     * Set only by the editing constructor; addBehavior uses it to choose between the two listener
     * calls.
     */
    private Behavior mBehavior;

    public interface BehaviorListener {
        void onBehaviorAdded(Behavior behavior);
        void onBehaviorModified(Behavior behavior, Behavior.Type type, String description);
    }

    // Use this constructor to add a new Behavior object
    public BehaviorDialog(Context context) {

        mContext = context;
        // The context must implement BehaviorListener, or this cast throws ClassCastException as
        // soon as the dialog is built.
        mListener = (BehaviorListener)context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_behavior, null);
        mDialog = new Dialog(context);

        // Construct the dialog
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not dismiss it, so a half-filled form is not lost by a
        // stray tap.
        mDialog.setCanceledOnTouchOutside(false);

        // Bind the ButterKnife views from the base dialog view
        ButterKnife.bind(this, mView);
    }

    // Use this constructor to EDIT an existing behavior (adjust UI)
    public BehaviorDialog(Context context, Behavior behavior) {
        // Create the behavior dialog (add new)
        this(context);

        // Store the behavior object to modify
        mBehavior = behavior;

        // Setup the UI for editing
        imgViewSelectedBehavior.setVisibility(View.VISIBLE);
        txtTitle.setText(mContext.getString(R.string.behavior_dialog_title_edit));
        btnAdd.setText(mContext.getString(R.string.behavior_dialog_button_save));

        // Highlight the correct behavior type button
        switch (behavior.getBehaviorType()) {
            // Going through selectType also sets mSelectedBehavior and the preview icon, so an
            // edit that leaves the type unchanged still passes validation with the original type.
            case RED: selectType(imgViewRed); imgViewRed.setSelected(true); break;
            case YELLOW: selectType(imgViewYellow); imgViewYellow.setSelected(true); break;
            case GREEN: selectType(imgViewGreen); imgViewGreen.setSelected(true); break;
        }

        // Add the description
        editDescription.setText(behavior.getDescription());

    }

    @OnClick(R.id.btnX)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.btnAdd)
    public void addBehavior() {
        if (validateBehavior()) {
            if (mBehavior != null) {
                // In edit mode the original object and the new values are passed separately,
                // leaving the listener to apply them.
                mListener.onBehaviorModified(mBehavior, mSelectedBehavior, editDescription.getText().toString());
            } else {
                mListener.onBehaviorAdded(new Behavior(mSelectedBehavior, editDescription.getText().toString()));
            }
            dismiss();
        }
    }

    /**
     * Makes sure all fields have been entered.
     * @return boolean valid
     */
    private boolean validateBehavior() {
        boolean valid = false;

        // Checks run in order: with no type picked, only the type title turns orange and the
        // description is not checked yet. Each check that passes restores its title to the normal
        // color.
        if (mSelectedBehavior == null) {
            highlight(txtBehaviorTypeTitle);
        } else {
            unHighlight(txtBehaviorTypeTitle);
            if (editDescription.getText().toString().isEmpty()) {
                highlight(txtBehaviorDescriptionTitle);
            } else {
                unHighlight(txtBehaviorDescriptionTitle);
                valid = true;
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
     * One handler for all three type buttons; it keeps exactly one of them selected and records
     * the matching type and preview icon.
     */
    @OnClick({R.id.imgViewRed, R.id.imgViewYellow, R.id.imgViewGreen})
    public void selectType(View view) {
        switch (view.getId()) {
            case R.id.imgViewRed:
                mSelectedBehavior = Behavior.Type.RED;
                imgViewRed.setSelected(true);
                imgViewYellow.setSelected(false);
                imgViewGreen.setSelected(false);
                imgViewSelectedBehavior.setImageResource(R.drawable.ic_behavior_red);
                break;
            case R.id.imgViewYellow:
                mSelectedBehavior = Behavior.Type.YELLOW;
                imgViewRed.setSelected(false);
                imgViewYellow.setSelected(true);
                imgViewGreen.setSelected(false);
                imgViewSelectedBehavior.setImageResource(R.drawable.ic_behavior_yellow);
                break;
            case R.id.imgViewGreen:
                mSelectedBehavior = Behavior.Type.GREEN;
                imgViewRed.setSelected(false);
                imgViewYellow.setSelected(false);
                imgViewGreen.setSelected(true);
                imgViewSelectedBehavior.setImageResource(R.drawable.ic_behavior_green);
                break;
        }
        // In add mode the preview icon first appears on the first pick; the editing constructor
        // makes it visible up front.
        imgViewSelectedBehavior.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void display() {
        // show() can throw, for example when the hosting activity's window is already gone; the
        // error is printed and the dialog simply does not appear.
        try {
            mDialog.show();
        } catch (Exception e) { e.printStackTrace(); }
    }
}
