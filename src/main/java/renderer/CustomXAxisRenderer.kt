package renderer

/** The two-line x axis renderer of the usage charts, under the name UsageDetailsFragment imports. */
typealias CustomXAxisRenderer = charts.ChartXAxisRenderer
