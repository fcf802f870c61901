/*
 * Shows a live Realm list of Behavior items in a RecyclerView and passes edit and delete taps to
 * the hosting context. The constructor registers the adapter as a change listener on the results,
 * so any Realm change rebinds all rows. It also casts the context to EditBehaviorListener, so the
 * context must implement that interface. An edit-mode flag controls whether each row's delete icon
 * is visible and whether tapping the description opens the edit dialog.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteza.irecovery.Model.Behavior;
import com.dalteza.irecovery.R;

import io.realm.RealmChangeListener;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class BehaviorAdapter
		extends RealmRecyclerViewAdapter<Behavior, BehaviorAdapter.BehaviorViewHolder>
		implements RealmChangeListener<RealmResults<Behavior>> {

	private Context mContext;
	private RealmResults<Behavior> mList;
	private BehaviorAdapter.EditBehaviorListener mListener;
	/**
	 * Off by default, so rows start without delete icons and taps on a description do nothing.
	 */
	private boolean mEditMode = false;

	public interface EditBehaviorListener {
		void openEditBehaviorDialog(Behavior value);
		void openDeleteBehaviorDialog(Behavior value);
	}

	public BehaviorAdapter(Context context, RealmResults<Behavior> realmResults, boolean automaticUpdate) {
		super(realmResults, automaticUpdate);
		mContext = context;
		mList = realmResults;
		mList.addChangeListener(this);
		mListener = (BehaviorAdapter.EditBehaviorListener) context;
	}

	@Override
	public BehaviorAdapter.BehaviorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_behavior, parent, false);
		return new BehaviorAdapter.BehaviorViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BehaviorAdapter.BehaviorViewHolder holder, int position) {
		Behavior behavior = getData().get(position);
		holder.setLabel(behavior);
		holder.imgDelete.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * A full rebind is needed because the flag changes the delete icon on every visible row, not
	 * on one item.
	 */
	public void enableEditMode(boolean editModeActive) {
		mEditMode = editModeActive;
		notifyDataSetChanged();
	}

	@Override public void onChange(RealmResults<Behavior> element) {
		notifyDataSetChanged();
	}


	class BehaviorViewHolder extends RecyclerView.ViewHolder {

		private TextView txtViewBehaviorDescription;
		private ImageView imgDelete;

		public BehaviorViewHolder(View itemView) {
			super(itemView);
			txtViewBehaviorDescription = itemView.findViewById(R.id.txtBehaviorDescription);
			imgDelete = itemView.findViewById(R.id.imgDelete);

			txtViewBehaviorDescription.setOnClickListener(editBehaviorClickListener);
			imgDelete.setOnClickListener(deleteBehaviorClickListener);
		}

		public void setLabel(Behavior behavior) {
			txtViewBehaviorDescription.setText(behavior.getDescription());
			// Each row's Behavior is stored as the view tag so the shared click listeners can get
			// it back without looking up a position. Rebinding a recycled holder overwrites the
			// tag.
			txtViewBehaviorDescription.setTag(behavior);
			imgDelete.setTag(behavior);
		}


	}

	/**
	 * One listener instance serves every row and reads the Behavior from the tapped view's tag.
	 */
	View.OnClickListener editBehaviorClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			if (mEditMode) {
				mListener.openEditBehaviorDialog((Behavior) view.getTag());
			}
		}
	};

	/**
	 * There is no edit-mode check here; the delete icon can only be tapped while edit mode keeps
	 * it visible.
	 */
	View.OnClickListener deleteBehaviorClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {
			mListener.openDeleteBehaviorDialog((Behavior) view.getTag());
		}
	};

}
