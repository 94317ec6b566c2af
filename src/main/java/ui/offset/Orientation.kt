package ui.offset

enum class Orientation { Vertical, Horizontal }
