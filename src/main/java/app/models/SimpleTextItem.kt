package app.models

/** A row of SimpleTextAdapter: on Refer & Earn, a referred friend's name and the day they joined. */
data class SimpleTextItem(val title: String, val description: String)
