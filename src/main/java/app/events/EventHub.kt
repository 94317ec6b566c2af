package app.events

/** Event hub whose listeners declare no callbacks of their own; IntroSignInCompleteListener is one. */
object EventHub {
    interface Listener
}
