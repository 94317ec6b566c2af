package tasks

import io.dalberia.socialx.utils.SuccessListenerWrapper

/** Hands the pending invite link on to its function, as SuccessListenerWrapper does. */
typealias DynamicLinkSuccessAdapter<T> = SuccessListenerWrapper<T>
