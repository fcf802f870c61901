// Plain stand-in for the chart library's Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
