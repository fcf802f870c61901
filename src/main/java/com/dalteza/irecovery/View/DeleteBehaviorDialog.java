/*
 * Shows a titleless delete confirmation for one Behavior, labelled with its description, and
 * reports the user's choice to the hosting context through DeleteBehaviorListener. The constructor
 * builds the dialog and binds the close icon and delete button to close and deleteBehavior;
 * display then shows it. Both handlers notify the listener first and then dismiss.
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

import com.dalteza.irecovery.Model.Behavior;
import com.dalteza.irecovery.R;

public class DeleteBehaviorDialog {

  private Context mContext;
  private Behavior mBehavior;
  private DeleteBehaviorListener mListener;
  private View mView;
  private Dialog mDialog;

  public DeleteBehaviorDialog(Context context, Behavior behavior) {
    mContext = context;
    mBehavior = behavior;
    // The context must implement DeleteBehaviorListener, or this cast throws ClassCastException.
    mListener = (DeleteBehaviorListener) context;

    mView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_behavior, null);
    TextView txtBehaviorName = mView.findViewById(R.id.txtBehaviorName);
    txtBehaviorName.setText(behavior.getDescription());
    mDialog = new Dialog(context);
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(mView);
    // A transparent window lets the layout's own background show. Outside touches do not dismiss,
    // but the back key still can, and that path never reaches the listener.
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
  public void deleteBehavior() {
    mListener.onDeleteBehaviorPressed(mBehavior);
    dismiss();
  }

  public void dismiss() {
    mDialog.dismiss();
  }

  public void display() {
    try {
      // Any failure from show is printed and swallowed, so the caller is not told the dialog did
      // not appear.
      mDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface DeleteBehaviorListener {
    void onCloseDialogPressed();

    void onDeleteBehaviorPressed(Behavior behavior);
  }

}
