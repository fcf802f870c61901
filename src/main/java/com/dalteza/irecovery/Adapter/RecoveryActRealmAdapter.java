/*
 * Shows a Realm result set of recovery acts as clickable rows, each with a points count kept
 * beside the results in mPointsList by position. The constructor starts every count at zero.
 * Binding shows either the count or an add icon. A row click hands the act, the adapter's type and
 * the row's shown count to the host context, which must implement RecyclerClickListener. Counts
 * change through setPoints, and when the results change, onChange carries each count over to the
 * act's new position.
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

import io.realm.RealmChangeListener;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RecoveryActRealmAdapter extends RealmRecyclerViewAdapter<RecoveryAct, RecoveryActRealmAdapter.RecoveryActivityViewHolder>
implements RealmChangeListener<RealmResults<RecoveryAct>>
{
    private Context mContext;
    private RealmResults<RecoveryAct> mList;
    /**
     * One count per row, indexed like mList; onBindViewHolder reads it by position, so its size
     * has to match the results.
     */
    private List<Integer> mPointsList =  new ArrayList<>();
    /**
     * Copy of the results as last seen, which onChange searches to find where each act stood
     * before a change.
     */
    private List<RecoveryAct> mShownActs;
    private RecyclerClickListener mListener;
    private RecoveryAct.Type mType;

    public interface RecyclerClickListener {
        void onRecoveryActClicked(RecoveryAct.Type type, int position, RecoveryAct recoveryAct, int points);
    }

    public RecoveryActRealmAdapter(Context context, RealmResults<RecoveryAct> recoveryActivities, boolean automaticUpdate, RecoveryAct.Type type) {
        super(recoveryActivities, automaticUpdate);

        mContext = context;
        mList = recoveryActivities;
        // The adapter listens to its own results; each change notification realigns mPointsList
        // with them (see onChange).
        mList.addChangeListener(this);

        for (int i = 0; i < mList.size(); i++) {
            mPointsList.add(0);
        }
        mShownActs = new ArrayList<>(mList);

        mType = type;
        // The cast throws ClassCastException when the context does not implement
        // RecyclerClickListener.
        mListener = (RecyclerClickListener)context;
    }

    @Override
    public RecoveryActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_recovery_acts, parent, false);
        return new RecoveryActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecoveryActivityViewHolder holder, int position) {

        // A positive count replaces the add icon; zero or a negative count shows the icon and
        // leaves "0" in the hidden text, which onClick parses back.
        if (mPointsList.get(position) > 0) {
            holder.txtViewActivityCount.setVisibility(View.VISIBLE);
            holder.txtViewActivityCount.setText(mPointsList.get(position)+"");
            holder.imgViewAdd.setVisibility(View.GONE);
        }
        else {
            holder.txtViewActivityCount.setVisibility(View.GONE);
            holder.txtViewActivityCount.setText("0");
            holder.imgViewAdd.setVisibility(View.VISIBLE);

        }

        RecoveryAct act = getData().get(position);
        holder.setLabel(act.getTitle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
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

        public void setLabel(String text) {
            txtActivityTitle.setText(text);
        }

        public void setCount(int count) {
            txtViewActivityCount.setText(Integer.toString(count));
            txtViewActivityCount.setVisibility(View.VISIBLE);
            imgViewAdd.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The count comes from the text the row shows rather than from mPointsList; empty text
            // counts as zero.
            int currentCount = txtViewActivityCount.getText().toString().isEmpty() ? 0 : Integer.parseInt(txtViewActivityCount.getText().toString());
            mListener.onRecoveryActClicked(mType, getAdapterPosition(), mList.get(getAdapterPosition()), currentCount);
        }
    }

    /**
     * Replaces one count and redraws every row; List.set throws IndexOutOfBoundsException for a
     * position outside the list.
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

    @Override
    public void onChange(RealmResults<RecoveryAct> element) {
        // Each act keeps its count wherever it now stands; a new act starts at zero.
        List<Integer> points = new ArrayList<>();
        for (RecoveryAct act : element) {
            // indexOf matches by equals and returns the first match, so for shown acts A, B, C
            // with counts 0, 5, 2 and new results B, D, C the counts become 5, 0, 2.
            int shownAt = mShownActs.indexOf(act);
            points.add(shownAt < 0 ? 0 : mPointsList.get(shownAt));
        }
        // Refreshing the snapshot makes the next change compare against these results.
        mShownActs = new ArrayList<>(element);
        mPointsList.clear();
        mPointsList.addAll(points);
        notifyDataSetChanged();
    }
}
