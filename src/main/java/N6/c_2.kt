package N6

/** A brush that fills what is drawn. */
interface c_2
