/*
 * Holds the details of one active premium plan and carries them between Android components as a
 * Parcelable. Every field is nullable and defaults to null. The secondary constructor fills the
 * plan from a purchase and leaves both period fields null. writeToParcel and
 * ParcelCreator.createFromParcel must read and write the fields in the same order, with the same
 * presence flag before the micros value. CREATOR exposes the creator where the platform looks for
 * it.
 */
package io.dalberia.socialx.utils.revenuecatUtils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ActivePremiumPlanDataModel(
    val orderId: String? = null,
    val productId: String? = null,
    val packageType: String? = null,
    val price: String? = null,
    val price_amount_micros: Long? = null,
    val price_currency_code: String? = null,
    val subscriptionPeriod: String? = null,
    val freeTrialPeriod: String? = null,
    val token: String? = null,
) : Parcelable {

    /** The plan as PurchaseResultHandler names it on a purchase. */
    constructor(
        orderID: String?,
        productId: String?,
        planTypeName: String?,
        price: String?,
        priceAmountMicros: Long?,
        priceCurrencyCode: String?,
        purchaseToken: String?
    ) : this(orderID, productId, planTypeName, price, priceAmountMicros, priceCurrencyCode, null, null, purchaseToken)

    /**
     * Rebuilds a model from a parcel by reading the fields in the exact order writeToParcel wrote
     * them.
     */
    class ParcelCreator : Parcelable.Creator<ActivePremiumPlanDataModel> {
        override fun createFromParcel(parcel: Parcel): ActivePremiumPlanDataModel {
            // The arguments are positional, so they match the primary constructor's order:
            // orderId, productId, packageType, price, micros, currency, subscriptionPeriod,
            // freeTrialPeriod, token.
            return ActivePremiumPlanDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        // Gives empty slots that the platform fills when it unparcels an array.
        override fun newArray(size: Int): Array<ActivePremiumPlanDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Moving or adding a field means
     * changing both places, or every later field reads shifted data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(productId)
        parcel.writeString(packageType)
        parcel.writeString(price)
        // A Long cannot be written as null, so an int flag comes first. For example, null writes
        // only 0, and 2990000 writes 1 and then 2990000.
        if (price_amount_micros == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price_amount_micros)
        }
        parcel.writeString(price_currency_code)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePremiumPlanDataModel> = ParcelCreator()
    }
}
