/*
 * Shows a fixed list of RecoveryAct items of one type and keeps a point count per row. The counts
 * sit in a parallel list, index-aligned with the acts. Row taps go to the context, which must
 * implement RecyclerClickListener, along with the type, position, act and the count currently
 * shown. The host writes a new count back through setPoints. getRecoveryList and getPointsList
 * expose both lists so a caller can read the entered points by position.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;

import java.util.ArrayList;
import java.util.List;

public class RecoveryActAdapter extends RecyclerView.Adapter<RecoveryActAdapter.RecoveryActivityViewHolder> {

	private Context mContext;
	private List<RecoveryAct> mList;
	private RecoveryAct.Type mType;
	private RecyclerClickListener mListener;
	private List<Integer> mPointsList;

	public interface RecyclerClickListener {
		void onRecoveryActClicked(
		                          RecoveryAct.Type type,
		                          int position,
		                          RecoveryAct recoveryAct,
		                          int points);
	}

	public RecoveryActAdapter(Context context, List<RecoveryAct> recoveryActs, RecoveryAct.Type type) {
		// One zero is added per act, so mPointsList is the same size as mList. setPoints with a
		// position past that size throws.
		mPointsList = new ArrayList<>();
		mContext = context;
		mList = recoveryActs;
		for (int i = 0; i < mList.size(); i++) {
			mPointsList.add(0);
		}
		mType = type;
		mListener = (RecyclerClickListener) context;
	}

	@Override
	public RecoveryActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_recovery_acts, parent, false);
		return new RecoveryActivityViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecoveryActivityViewHolder holder, int position) {
		// A positive count shows the number and hides the add icon. Zero shows the add icon and
		// resets the hidden text to "0", so a recycled row's old count isn't read back on tap.
		if (mPointsList.get(position) > 0) {
			holder.txtViewActivityCount.setVisibility(View.VISIBLE);
			holder.txtViewActivityCount.setText(String.valueOf(mPointsList.get(position)));
			holder.imgViewAdd.setVisibility(View.GONE);
		} else {
			holder.txtViewActivityCount.setVisibility(View.GONE);
			holder.txtViewActivityCount.setText("0");
			holder.imgViewAdd.setVisibility(View.VISIBLE);
		}

		RecoveryAct recoveryAct = mList.get(position);
		holder.setLabel(recoveryAct.getTitle());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Rebinds the whole list even though only one row changed.
	 */
	public void setPoints(int position, int points) {
		mPointsList.set(position, points);
		notifyDataSetChanged();
	}

	public List<RecoveryAct> getRecoveryList() {
		return mList;
	}

	public List<Integer> getPointsList() {
		return mPointsList;
	}


	class RecoveryActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private TextView txtActivityTitle;
		private ImageView imgViewAdd;
		private TextView txtViewActivityCount;

		public RecoveryActivityViewHolder(View itemView) {
			super(itemView);
			txtActivityTitle = itemView.findViewById(R.id.txtActivityTitle);
			imgViewAdd = itemView.findViewById(R.id.imgViewAdd);
			txtViewActivityCount = itemView.findViewById(R.id.txtViewActivityCount);
			itemView.setOnClickListener(this);
		}

		public void setLabel(String label) {
			txtActivityTitle.setText(label);
		}

		/**
		 * Shows the count and hides the add icon without updating mPointsList, so the next bind
		 * restores the stored count.
		 */
		public void setCount(int count) {
			txtViewActivityCount.setText(Integer.toString(count));
			txtViewActivityCount.setVisibility(View.VISIBLE);
			imgViewAdd.setVisibility(View.GONE);
		}

		@Override
		public void onClick(View v) {
			// The count is read back from the row's text, which onBindViewHolder sets in both
			// branches. An untouched row reports 0, and a row showing "3" reports 3.
			int points = txtViewActivityCount.getText().toString().isEmpty() ? 0 :
					Integer.parseInt(txtViewActivityCount.getText().toString());
			mListener.onRecoveryActClicked(mType, getAdapterPosition(), mList.get(getAdapterPosition()), points);
		}
	}

}
