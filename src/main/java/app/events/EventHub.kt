package app.events

/** Event hub whose listeners declare no callbacks of their own; SignInCompleteListener2 is one. */
object EventHub {
    interface Listener
}
