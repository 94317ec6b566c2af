// Stand-in for MPAndroidChart (not served): the description text (never drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
