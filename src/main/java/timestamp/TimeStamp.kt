package timestamp

/** The focus-mode widget's clock: Joda's DateTime under the name the widget uses. */
typealias TimeStamp = org.joda.time.DateTime
