package app.models

/** A referral row as ReferralSnapshotListener builds it: the SimpleTextItem that Refer & Earn lists. */
typealias AppData = SimpleTextItem
