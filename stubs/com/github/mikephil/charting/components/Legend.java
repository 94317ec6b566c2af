// Stand-in for MPAndroidChart (not served): the legend (never drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
