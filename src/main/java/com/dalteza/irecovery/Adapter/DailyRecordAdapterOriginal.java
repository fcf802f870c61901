/*
 * Shows DailyRecordKVPair results from a live Realm query as rows of a title and a point count,
 * with no filtering by type. The constructor registers the adapter as a change listener on the
 * results, so any change to the underlying data rebinds every row.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalteza.irecovery.Model.DailyRecordKVPair;
import com.dalteza.irecovery.R;

import io.realm.RealmChangeListener;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class DailyRecordAdapterOriginal
		extends RealmRecyclerViewAdapter<DailyRecordKVPair, DailyRecordAdapterOriginal.DailyRecordViewHolder>
		implements RealmChangeListener<RealmResults<DailyRecordKVPair>> {

	private Context mContext;
	private RealmResults<DailyRecordKVPair> mList;

	public DailyRecordAdapterOriginal(Context context, RealmResults<DailyRecordKVPair> realmResults, boolean automaticUpdate) {
		super(realmResults, automaticUpdate);
		mContext = context;
		mList = realmResults;
		mList.addChangeListener(this);
	}

	@Override
	public DailyRecordAdapterOriginal.DailyRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_daily_points, parent, false);
		return new DailyRecordAdapterOriginal.DailyRecordViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DailyRecordAdapterOriginal.DailyRecordViewHolder holder, int position) {
		// Rows come from getData(), the list held by the Realm base adapter, while the row count
		// comes from the results kept in mList. Both start as the same results object.
		DailyRecordKVPair dailyRecordKVPair = getData().get(position);
		holder.setLabel(dailyRecordKVPair.getAct().getTitle());
		holder.setPoints(dailyRecordKVPair.getQuantity());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * notifyDataSetChanged rebinds every row, not only the items that changed.
	 */
	@Override public void onChange(RealmResults<DailyRecordKVPair> element) {
		notifyDataSetChanged();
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
			// Converted to text so that setText doesn't treat the number as a resource id.
			txtActivityPoints.setText(Integer.toString(points));
		}

	}

}
