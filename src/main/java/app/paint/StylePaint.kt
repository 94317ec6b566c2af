package app.paint

/** The paint of a style's background or border. */
interface StylePaint
