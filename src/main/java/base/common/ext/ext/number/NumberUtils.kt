package base.common.ext.ext.number

object NumberUtils {
    /** part / total as a fraction (0.5 for 20 of 40). */
    @JvmStatic
    fun ratio(part: Number, total: Number): Double = part.toDouble() / total.toDouble()
}
