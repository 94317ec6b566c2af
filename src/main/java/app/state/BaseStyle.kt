package app.state

/** The base of the styles a view is drawn with. */
abstract class BaseStyle

/** One entry of a style's item list. */
interface StyleItem
