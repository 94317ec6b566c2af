/*
 * Sits behind a ValueSupplier whose zza result is picked by kind. The companion reads a platform
 * emoji consistency set by reflection, calls a composable lambda directly with a composer, and
 * parses decimal text into unsigned integers. parseInt and parseLong share one scheme: an optional
 * leading '+', digits only, and an overflow check before and after each multiply-and-add,
 * returning null rather than a wrapped value.
 */
package app.parse

import app.font.RadixCheck
import app.value.ValueSupplier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.google.android.gms.internal.measurement.zzne
import com.google.android.gms.internal.measurement.zznx

import java.util.Collections

class ValueParser(@JvmField val kind: Int) : ValueSupplier {

    /**
     * Kind 2 draws from zznx.zzc(); every other kind falls back to zzne.zzb().
     */
    override fun zza(): Any {
        return when (kind) {
            2 -> zznx.zzc()
            else -> zzne.zzb()
        }
    }

    companion object {

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            // Any failure of the reflective lookup or call is caught and gives an empty set, such
            // as the class or method being absent or a result that is not a Set.
            return try {
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    Collections.emptySet<Any>()
                } else {
                    val set = result as Set<*>
                    // Only a set made entirely of int[] entries is accepted.
                    if (set.all { it is IntArray }) set else Collections.emptySet<Any>()
                }
            } catch (t: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
            // content is invoked as a two-argument function with the composer and the int 1; a
            // lambda of any other shape fails the cast.
            @Suppress("UNCHECKED_CAST")
            val realFn = content as Function2<Composer, Int, Unit>
            realFn(composer, 1)
        }

        @JvmStatic
        fun parseInt(string: String): UInt? {
            RadixCheck.checkRadix(10)
            val length: Int = string.length
            if (length == 0) {
                return null
            }

            var result = 0u
            val firstChar = string[0]
            var index: Int
            // Any first character below '0', such as '-', '+' or a space, is taken as a sign, so
            // "-5" and "+" give null while "+5" gives 5.
            if (firstChar < '0') {
                index = 1
                // A leading sign is only accepted as '+' followed by digits.
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                index = 0
            }

            // UInt.MAX_VALUE / 36; narrowed to the exact bound for radix 10 on first use.
            val limitForMaxRadix = 119304647u
            var limitBeforeMul = limitForMaxRadix

            while (index < length) {
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // The loose bound is checked first. Once result passes it, the bound is narrowed
                // once to UInt.MAX_VALUE / 10 = 429496729. Exceeding that bound, then or later,
                // means result * 10 would overflow.
                if (result > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    limitBeforeMul = UInt.MAX_VALUE / 10u
                    if (result > limitBeforeMul) {
                        return null
                    }
                }
                val beforeAdding = result * 10u
                result = beforeAdding + digit.toUInt()
                // Adding the digit can still wrap. For "4294967296", 429496729 * 10 = 4294967290,
                // and adding 6 wraps to 0, which is below beforeAdding, so null is returned. For
                // "4294967295" the sum fits and is returned.
                if (result < beforeAdding) {
                    return null
                }

                index++
            }

            return result
        }

        @JvmStatic
        fun parseLong(string: String): ULong? {
            RadixCheck.checkRadix(10)
            val length = string.length
            if (length == 0) {
                return null
            }
            val firstChar = string[0]
            var index: Int
            if (firstChar < '0') {
                // A leading sign is only accepted as '+' followed by digits.
                if (length == 1 || firstChar != '+') {
                    return null
                }
                index = 1
            } else {
                index = 0
            }

            val radix = 10uL
            var accum = 0uL
            // ULong.MAX_VALUE / 36; narrowed to the exact bound for radix 10 on first use.
            val limitForMaxRadix = 512409557603043100uL
            var limitBeforeMul = limitForMaxRadix

            while (index < length) {
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (accum > limitBeforeMul) {
                    if (limitBeforeMul != limitForMaxRadix) {
                        return null
                    }
                    // This follows the same scheme as parseInt, with ULong.MAX_VALUE / 10 =
                    // 1844674407370955161 as the narrowed bound.
                    limitBeforeMul = ULong.MAX_VALUE / radix
                    if (accum > limitBeforeMul) {
                        return null
                    }
                }
                val beforeAdding = accum * radix
                accum = beforeAdding + digit.toUInt()
                // A sum that wraps falls below beforeAdding, so any value above
                // 18446744073709551615 returns null.
                if (accum < beforeAdding) {
                    return null
                }
                index++
            }
            return accum
        }
    }
}
