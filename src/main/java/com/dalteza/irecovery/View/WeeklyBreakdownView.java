/*
 * A LinearLayout row that inflates list_item_weekly_breakdown into itself and shows a week label
 * next to a formatted points count. The constructor inflates at once, so setText can be called
 * right after construction and as often as needed.
 */
package com.dalteza.irecovery.View;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalteza.irecovery.R;

public class WeeklyBreakdownView extends LinearLayout {

    private TextView txtWeek;
    private TextView txtWeeklyPoints;
    private Context mContext;

    public WeeklyBreakdownView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot true the returned view is this layout, so both lookups below search
        // the freshly inflated children.
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_weekly_breakdown, this, true);

        txtWeek = v.findViewById(R.id.txtWeek);
        txtWeeklyPoints = v.findViewById(R.id.txtWeeklyPoints);
    }

    public void setText(String week, int points) {
        txtWeek.setText(week);
        txtWeeklyPoints.setText(mContext.getString(R.string.points_tracker_detail_points, points));
        // A week with zero points shows its count in light_periwinkle; for example setText(week,
        // 0) recolors the count.
        if (points == 0) {
            txtWeeklyPoints.setTextColor(ContextCompat.getColor(mContext, R.color.light_periwinkle));
        }
    }
}
