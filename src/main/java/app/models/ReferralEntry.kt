package app.models

/** One entry of Referrals/{uid}.totalReferred: the referred friend's name and the day key. */
data class ReferralEntry(val title: String, val date: String)
