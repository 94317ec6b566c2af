package listeners

import app.tasks.FailureLogger

// SignInActivity's failure listeners (Firebase Auth, the UserInfo read): they log the failure, as FailureLogger does.
typealias GoogleAuthFailureListener = FailureLogger
typealias GoogleSignInFailureListener = FailureLogger
