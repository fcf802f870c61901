/*
 * View whose height and color show a points value. setPoints rewrites its layout params, and the
 * parent's layout then places it.
 */
package com.dalteza.irecovery.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalteza.irecovery.R;

public class BarGraph extends View {


    private final int MULTIPLIER = 9;
    private final int BASELINE = 8;

    private final int COLOR_LOW  = R.color.blue_grey;    // low points 1-9
    private final int COLOR_MED  = R.color.light_blue;   // med points 10-19
    private final int COLOR_HI   = R.color.super_awesome;// hi points >= 20

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setPoints(int points) {

        ViewGroup.LayoutParams params = getLayoutParams();

        // Height grows by 9 per point on top of an 8 baseline: 5 points gives 5*9+8 = 53 pixels.
        params.height = (points * MULTIPLIER) + BASELINE;
        params.width = 0;

        // At 30 points or more the height is fixed at 278, which is exactly what 30 points gives
        // (30*9+8), so larger scores draw no taller.
        if (points >= 30) {
            params.height = 278;
            setBackgroundResource(COLOR_HI);
        } else if (points >= 20)
            setBackgroundResource(COLOR_HI);
        else if (points >= 10)
            setBackgroundResource(COLOR_MED);
        else if (points >= 1)
            setBackgroundResource(COLOR_LOW);
        else {
            // Zero or negative points fall back to the bare baseline, so a negative count cannot
            // produce a negative height.
            params.height = BASELINE;
            setBackgroundResource(COLOR_LOW);
        }

        // Setting the params again requests a new layout with the changed height.
        setLayoutParams(params);
    }
}
