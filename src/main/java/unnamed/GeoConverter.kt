/*
 * Normalises one coordinate pair without keeping any state.
 */
package unnamed

/**
 * Brings coordinates into the range Geocoder accepts: latitude clamped to -90..90, longitude
 * wrapped into -180..180.
 */
object GeoConverter {
    fun convert(latitude: Double, longitude: Double): Pair<Double, Double> {
        // Adding 360 before the second % keeps Kotlin's signed remainder non-negative: 190 gives
        // -170, -190 gives 170, and exactly 180 gives -180.
        val wrapped = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
        return Pair(latitude.coerceIn(-90.0, 90.0), wrapped)
    }
}
