// Stand-in for MPAndroidChart (not served): the type of highlighted values; these charts highlight nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
