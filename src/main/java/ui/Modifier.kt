package ui

/** Decorates a layout element; its [Node]s do the work. */
interface Modifier {
    abstract class Node
}
