/*
 * Lists weekly summaries, each entry a two-string list holding a week label and a point total, and
 * shows the label beside a formatted points line. A week with zero points is drawn in a different
 * color from one with points.
 */
package com.dalteza.irecovery.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalteza.irecovery.R;

import java.util.List;

public class WeeklyBreakdownAdapter extends RecyclerView.Adapter<WeeklyBreakdownAdapter.WeeklyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to its list show once the adapter
     * is notified.
     */
    private List<List<String>> mList;

    class WeeklyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtWeek;
        public TextView txtWeeklyPoints;

        public WeeklyViewHolder(View v) {
            super(v);
            txtWeek = v.findViewById(R.id.txtWeek);
            txtWeeklyPoints = v.findViewById(R.id.txtWeeklyPoints);
        }

        /**
         * points fills the points_tracker_detail_points format string; only exactly zero picks the
         * light_periwinkle color.
         */
        public void setText(String week, int points) {
            txtWeek.setText(week);
            txtWeeklyPoints.setText(mContext.getString(R.string.points_tracker_detail_points, points));
            txtWeeklyPoints.setTextColor(points == 0 ? ContextCompat.getColor(mContext, R.color.light_periwinkle) : ContextCompat.getColor(mContext, R.color.light_blue));
        }
    }

    public WeeklyBreakdownAdapter(Context context, List<List<String>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public WeeklyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_weekly_breakdown, parent, false);
        return new WeeklyBreakdownAdapter.WeeklyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeeklyViewHolder holder, int position) {
        List<String> entry = mList.get(position);
        // The second string must parse as an int, or binding throws NumberFormatException.
        holder.setText(entry.get(0), Integer.parseInt(entry.get(1)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
