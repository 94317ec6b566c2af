package listeners

import io.dalberia.socialx.utils.SuccessListenerWrapper

// The wizard's Firestore success listeners: each hands the result on to its function, as SuccessListenerWrapper does.
typealias UserInfoSuccessAdapter<T> = SuccessListenerWrapper<T>
typealias RecipientReferralSuccessAdapter<T> = SuccessListenerWrapper<T>
typealias ReferrerReferralSuccessAdapter<T> = SuccessListenerWrapper<T>
