package unnamed

import java.io.Serializable

/**
 * A unit picked on the unit list: its name (the key the converters match on) and its symbol.
 */
class ZSUnitBean(var name: String, var unit: String) : Serializable
