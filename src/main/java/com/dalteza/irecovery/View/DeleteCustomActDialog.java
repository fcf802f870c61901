/*
 * Shows a titleless delete confirmation for one RecoveryAct, labelled with its title, and reports
 * the choice to the hosting context through DeleteActivityListener. The constructor builds the
 * dialog and binds the close icon and delete button to close and deleteActivity; display then
 * shows it. Both handlers notify the listener before dismissing.
 */
package com.dalteza.irecovery.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;

public class DeleteCustomActDialog {

  private RecoveryAct mAct;

  private Context mContext;
  private DeleteActivityListener mListener;
  private View mView;
  private Dialog mDialog;
  private int mSelectedPoints = -1;

  public DeleteCustomActDialog(Context context, RecoveryAct act) {
    mContext = context;
    mAct = act;
    // The context must implement DeleteActivityListener, or this cast throws ClassCastException.
    mListener = (DeleteActivityListener) context;

    mView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_activity, null);
    TextView txtActivityName = mView.findViewById(R.id.txtActivityName);
    txtActivityName.setText(act.getTitle());
    mDialog = new Dialog(context);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(mView);
    // The transparent window shows the layout's own background. Outside touches do not dismiss,
    // but the back key still can, skipping the listener.
    mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mDialog.setCanceledOnTouchOutside(false);
    ButterKnife.bind(this, mView);
  }

  @OnClick(R.id.imgViewClose)
  public void close() {
    mListener.onCloseDialogPressed();
    dismiss();
  }

  @OnClick(R.id.btnDelete)
  public void deleteActivity() {
    // The act given to the constructor is passed back unchanged.
    mListener.onDeleteActivityPressed(mAct);
    dismiss();
  }

  public void dismiss() {
    mDialog.dismiss();
  }

  public void display() {
    try {
      // A failure from show is printed and swallowed, and the caller gets no signal of it.
      mDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface DeleteActivityListener {
    void onCloseDialogPressed();

    void onDeleteActivityPressed(RecoveryAct act);
  }

}
