package com.dalteza.irecovery.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Activity.PointsDetailActivity;
import com.dalteza.irecovery.Model.DailyRecordKVPair;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;
import com.dalteza.irecovery.Util.Toasty;

import io.realm.RealmList;

/**
 * Asks how many times an act was done. The count is reported to the host only if it stays within
 * the act's daily or weekly limit.
 */
public class PointsDialog {

  @BindView(R.id.imgViewClose)
  ImageView imgViewClose;
  @BindView(R.id.txtActivityTitle)
  TextView txtActivityTitle;
  @BindView(R.id.txtActivitySubtitle)
  TextView txtActivitySubtitle;
  @BindView(R.id.txtPointsPerActivity)
  TextView txtPointsPerActivity;
  @BindView(R.id.txtPointsPerWeek)
  TextView txtPointLimit;
  @BindView(R.id.editActivityFrequency)
  EditText editActivityFrequency;
  @BindView(R.id.txtError)
  TextView txtError;
  @BindView(R.id.btnAdd)
  Button btnAdd;
  private Context mContext;
  private RecoveryAct mRecoveryAct;
  private PointsDialogListener mListener;
  private View mView;
  private Dialog mDialog;

  public PointsDialog(Context context, RecoveryAct recoveryAct, int points) {
    mContext = context;
    mRecoveryAct = recoveryAct;
    // The context must implement PointsDialogListener. Weekly checks also require it to be a
    // PointsDetailActivity.
    mListener = (PointsDialogListener) context;

    mView = LayoutInflater.from(context).inflate(R.layout.dialog_points, null);
    mDialog = new Dialog(context);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(mView);
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.setCanceledOnTouchOutside(false);
    ButterKnife.bind(this, mView);

    // Set Text for TextViews
    txtActivityTitle.setText(mRecoveryAct.getTitle());
    txtActivitySubtitle.setText(mRecoveryAct.getQuestion());
    // A zero or negative value leaves the field empty for the user to fill in.
    if (points > 0) editActivityFrequency.setText("" + points);
    txtPointsPerActivity.setText(mContext.getString(R.string.points_dialog_points_per_activity, "activity", mRecoveryAct.getPointValue()));

    // Set points per day/week limit text
    if (mRecoveryAct.getMaxPerDay() > 0) { // Show maximum allowed per day
      txtPointLimit.setText(mContext.getString(R.string.points_dialog_maximum_per_day, "" + mRecoveryAct.getMaxPerDay()));
    } else if (mRecoveryAct.getMaxPerWeek() > 0) { // Show maximum allowed per week
      txtPointLimit.setText(mContext.getString(R.string.points_dialog_maximum_per_week, "" + mRecoveryAct.getMaxPerWeek()));
    } else { // No maximum on times/week
      txtPointLimit.setText(mContext.getString(R.string.points_dialog_maximum_per_week, mContext.getString(R.string.points_dialog_no_limit)));
    }
  }

  @OnClick(R.id.imgViewClose)
  public void close() {
    dismiss();
  }

  @OnClick(R.id.btnAdd)
  public void addPoints() {
    // Check if did activity input is valid
    if (validateFields()) {
      // Runs only after validation, which has already confirmed the field is not empty.
      mListener.onPointsAdded(mRecoveryAct, Integer.parseInt(editActivityFrequency.getText().toString()));
      dismiss();
    }
  }

  private boolean validateFields() {

    // A previous error is hidden once the field is filled, even if a limit check then fails.
    if (editActivityFrequency.getText().toString().isEmpty()) { // Deny if did activity was blank
      txtError.setVisibility(View.VISIBLE);
      return false;
    } else txtError.setVisibility(View.GONE);

    // A daily maximum takes precedence. The weekly one applies only when no daily one is set, and
    // with neither set any count passes.
    if (mRecoveryAct.getMaxPerDay() > 0) { // Act has a daily maximum

      Log.v("Points Dialog", "Max per day for " + mRecoveryAct.getTitle() + ": " + mRecoveryAct.getMaxPerDay());

      // Does did activity exceed daily maximum?
      if (Integer.parseInt(editActivityFrequency.getText().toString()) > mRecoveryAct.getMaxPerDay()) { // Deny if did activity > maximum per day
        showLimitExceededError(txtPointLimit);
        return false;
      }

    } else if (mRecoveryAct.getMaxPerWeek() > 0) { // Act has a weekly maximum

      Log.v("Points Dialog", "Max per week for " + mRecoveryAct.getTitle() + ": " + mRecoveryAct.getMaxPerWeek());

      // Get the week's records so far
      RealmList<DailyRecordKVPair> pointMap = ((PointsDetailActivity) mContext).getWeeksRecords();

      // Check if there are any activities already
      if (pointMap == null) { // No activities yet, check if did activity exceeds weekly maximum
        // With no records this week yet, the entry alone is compared to the weekly maximum.
        if (Integer.parseInt(editActivityFrequency.getText().toString()) > mRecoveryAct.getMaxPerWeek()) {
          showLimitExceededError(txtPointLimit);
          return false;
        } else return true;
      }

      // Check if there is a row in the table corresponding to this activity
      DailyRecordKVPair thisAct = null;
      int existingEntries = 0;
      // Records are matched by title, and every day's match counts. A pair holds points, so the
      // act's point value divides them back into the number of times it was done.
      for (DailyRecordKVPair pair : pointMap) {
        if (pair.getAct().getTitle().equals(mRecoveryAct.getTitle())) {
          thisAct = pair;
          existingEntries += pair.getQuantity() / mRecoveryAct.getPointValue();
        }
      }

      if (thisAct != null) { // Activity row exists in table

        Log.v("Points Dialog", "this act is : " + thisAct.getAct().getTitle() + ", mRecoveryAct is: " + mRecoveryAct.getTitle());

        // For example, with a weekly max of 5 and 3 already recorded, entering 3 gives 6 and is
        // refused, while entering 2 gives 5 and passes.
        if ((Integer.parseInt(editActivityFrequency.getText().toString()) + existingEntries) > mRecoveryAct.getMaxPerWeek()) {
          showLimitExceededError(txtPointLimit);
          return false;
        }
      } else { // Activity row does not yet exist in table, check if did activity exceeds maximum
        if (Integer.parseInt(editActivityFrequency.getText().toString()) > mRecoveryAct.getMaxPerWeek()) {
          showLimitExceededError(txtPointLimit);
          return false;
        }
      }
    }

    return true;
  }

  /**
   * Turns the limit text red and shows a toast naming whichever limit applies, checking the daily
   * limit first.
   */
  private void showLimitExceededError(TextView textView) {
    textView.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
    if (mRecoveryAct.getMaxPerDay() > 0)
      Toasty.s("You have exceeded the daily maximum of " + mRecoveryAct.getMaxPerDay() + "/day for this activity.");
    else if (mRecoveryAct.getMaxPerWeek() > 0)
      Toasty.s("You have exceeded the weekly maximum of " + mRecoveryAct.getMaxPerWeek() + "/week for this activity.");
  }

  public void dismiss() {
    mDialog.dismiss();
  }

  public void display() {
    // Any failure here is printed and dropped.
    try {
      // The keyboard is requested before show so it opens together with the dialog.
      mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      mDialog.show();
      editActivityFrequency.requestFocus();
      // Puts the cursor after any prefilled count.
      editActivityFrequency.setSelection(editActivityFrequency.getText().length());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface PointsDialogListener {
    void onPointsAdded(RecoveryAct recoveryAct, int points);
  }

}
