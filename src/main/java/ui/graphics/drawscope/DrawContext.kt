package f0

/** The drawing context of a draw scope; [b] holds its parameters. */
interface a_2 {
    interface b
}
