package app.models

/** One slide of the intro dialog: its texts and its picture. */
data class SlideItem(val title: String, val description: String, val icon: Int)
