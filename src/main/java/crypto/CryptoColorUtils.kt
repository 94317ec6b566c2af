/*
 * Static helpers for blending colours, wrapping loggers, unwrapping failed results and clearing
 * encryption flag bits, plus a ValueSupplier whose platform defaults come from zznx.zzb().
 * blendColors sends each colour channel through srgbToLinear, interpolates in linear space and
 * maps back with linearToSrgb. updateEncryptionFlag writes the cleared flags to storage first and
 * then copies them into the CryptHandler in memory.
 */
package crypto

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.StorageHelper
import com.google.android.gms.internal.measurement.zznx
import coroutines.FailedState
import log.Logger
import log.impl.LoggerAdapter
import log.impl.NamedLogger
import measurement.ValueSupplier
import util.FloatMath
import kotlin.math.pow

@Suppress("unused")
class CryptoColorUtils : ValueSupplier {

    companion object {

        /** Convert sRGB component to linear for interpolation */
        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // 0.04045 is where the sRGB curve switches from its linear segment to the 2.4 power
            // segment; for example, 0.5 maps to about 0.214.
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
            }
        }

        /** Convert linear component back to sRGB */
        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // This inverts srgbToLinear, with the breakpoint at 0.04045 / 12.92, so 0.214 maps
            // back to about 0.5.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (c.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        /**
         * Creates a [NamedLogger] for [name] around [logger]
         */
        @JvmStatic
        fun createLogger( name:String, logger:Logger ): NamedLogger {
            return NamedLogger(name, LoggerAdapter(logger))
        }
        /**
         * Blends two colours
         */
        @JvmStatic
        fun blendColors(startColor: Int, fraction: Float, endColor: Int):Int {
            // These early exits skip all conversion, and they clamp fractions outside 0..1 to the
            // nearest endpoint colour.
            if (startColor == endColor) return startColor // Return start color if both are the same
            if (fraction <= 0f) return startColor
            if (fraction >= 1f) return endColor

            // Extract alpha, red, green, blue components
            val a1 = ((startColor shr 24) and 0xFF) / 255f
            val r1 = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
            val g1 = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
            val b1 = srgbToLinear((startColor and 0xFF) / 255f)

            val a2 = ((endColor shr 24) and 0xFF) / 255f
            val r2 = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
            val g2 = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
            val b2 = srgbToLinear((endColor and 0xFF) / 255f)

            // Interpolate in linear space
            val a:Float = FloatMath.lerp(a2, a1, fraction, a1)
            val r:Float = FloatMath.lerp(r2, r1, fraction, r1)
            val g:Float = FloatMath.lerp(g2, g1, fraction, g1)
            val b:Float = FloatMath.lerp(b2, b1, fraction, b1)

            // Convert back to sRGB
            val newR:Float = linearToSrgb(r) * 255
            val newG:Float = linearToSrgb(g) * 255
            val newB:Float = linearToSrgb(b) * 255
            // Recombine into a single ARGB color
            return (Math.round(a * 255) shl 24 or (Math.round(newR) shl 16) or (Math.round(newG) shl 8) or Math.round(newB))
        }
        /**
         * Throws invalid applier error
         */
        @JvmStatic
        fun throwInvalidApplier() {
            throw IllegalStateException("Invalid applier")
        }

        /**
         * Turns a failed state into a failure result carrying its cause
         */
        @JvmStatic
        fun unwrapResult(result: Any?): Any? {
            // Any value that is not a FailedState, including null, passes through unchanged.
            return if (result is FailedState) {
                Result.failure<Any?>(result.cause)
            }
            else { result }
        }
        /**
         * Update encryption flag
         */
        @JvmStatic
        fun updateEncryptionFlag(
            context: Context,
            config: CleverTapInstanceConfig,
            itemMask: Int,
            cryptHandler: CryptHandler
        ) {
            val curFlags = cryptHandler.flags
            // Clear the bits of itemMask from the current flags
            val newFlags = curFlags and (curFlags xor itemMask)
            config.logger.verbose(
                config.accountId,
                """
                 Updating encryption flag status after error in $itemMask to $newFlags
                 """.trimIndent()
            )
            // The flags are saved under "encryptionFlagStatus", with the suffix for this config,
            // before cryptHandler.flags is updated.
            StorageHelper.putInt(
                context,
                StorageHelper.storageKeyWithSuffix(config, "encryptionFlagStatus"),
                newFlags
            )
            cryptHandler.flags = newFlags
        }
    }

    override fun createPlatformDefaults(): Any {
        return zznx.zzb()
    }
}
