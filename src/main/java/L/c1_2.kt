package L

/** Holds the value [valueProducer] makes, made on first read. */
class c1_2<T>(valueProducer: () -> T) {
    val value: T by lazy(valueProducer)
}
