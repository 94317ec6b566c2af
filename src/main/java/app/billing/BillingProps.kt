/*
 * An immutable pair of billing flags: whether billing is ready and whether it is valid.
 */
package app.billing

data class BillingProps(val isReady: Boolean, val isValid: Boolean)
