/*
 * Holds one value, which may be null, and never changes it.
 */
package properties

class PropertyValue(val value: Any?)
