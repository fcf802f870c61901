/*
 * Shows the point entries of one DailyRecord that belong to a single RecoveryAct type, each as a
 * title and a quantity. Filtering happens once, in the constructor, into a plain list. The adapter
 * therefore doesn't follow later changes to the record, and a new adapter is needed to show
 * updated data.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalteza.irecovery.Model.DailyRecord;
import com.dalteza.irecovery.Model.DailyRecordKVPair;
import com.dalteza.irecovery.Model.RecoveryAct;
import com.dalteza.irecovery.R;

import java.util.ArrayList;
import java.util.List;

public class DailyRecordAdapter
		extends RecyclerView.Adapter<DailyRecordAdapter.DailyRecordViewHolder> {

	private Context mContext;
	private List<DailyRecordKVPair> mList;

	public DailyRecordAdapter(Context context, DailyRecord dailyRecord, RecoveryAct.Type type) {
		mList = new ArrayList<>();
		mContext = context;

		// A null record gives an empty list and zero rows rather than an error.
		if (dailyRecord != null) {
			for (DailyRecordKVPair kvPair : dailyRecord.getPointMap()) {
				// Pairs whose act type differs from the requested type are skipped. A record
				// holding three pairs, of which one matches, shows one row.
				if (kvPair.getAct().getActivityType().equals(type)) {
					mList.add(kvPair);
				}
			}
		}
	}

	@Override
	public DailyRecordAdapter.DailyRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_points, parent, false);
		return new DailyRecordAdapter.DailyRecordViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DailyRecordAdapter.DailyRecordViewHolder holder, int position) {
		DailyRecordKVPair kvPair = mList.get(position);
		holder.setLabel(kvPair.getAct().getTitle());
		holder.setPoints(kvPair.getQuantity());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class DailyRecordViewHolder extends RecyclerView.ViewHolder {

		private TextView txtActivityTitle;
		private TextView txtActivityPoints;

		public DailyRecordViewHolder(View itemView) {
			super(itemView);
			txtActivityTitle = itemView.findViewById(R.id.txtActivityTitle);
			txtActivityPoints = itemView.findViewById(R.id.txtActivityPoints);
		}

		public void setLabel(String label) {
			txtActivityTitle.setText(label);
		}

		public void setPoints(int points) {
			// Integer.toString is required here, because passing an int straight to setText would
			// be read as a string resource id.
			txtActivityPoints.setText(Integer.toString(points));
		}

	}

}
