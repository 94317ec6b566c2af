// Stand-in for Compose's DrawStyle, which is sealed there, so the decompiled Fill and Stroke beside it
// cannot extend the served one.
package ui.graphics.drawscope

abstract class DrawStyle
