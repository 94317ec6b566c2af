package app.purchase

// The two sides of getOfferingsWith, under the names the premium tab gives them (purchase.* holds the classes).
typealias OfferingsErrorCallback = purchase.OfferingsErrorHandler
typealias OfferingsSuccessCallback = purchase.OfferingsSuccessHandler
typealias PremiumPlansErrorListener = purchase.OfferingsErrorHandler
typealias PremiumPlansSuccessListener = purchase.OfferingsSuccessHandler
