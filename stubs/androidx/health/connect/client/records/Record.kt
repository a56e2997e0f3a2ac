// Stand-in for Health Connect's record base type (not served here).
package androidx.health.connect.client.records

/**
 * Empty here, while Health Connect's Record has a metadata property.
 */
interface Record
