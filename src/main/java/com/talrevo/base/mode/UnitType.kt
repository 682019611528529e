package com.talrevo.base.mode

/** Unit of the ecpm handed to analytics: YAdInfos multiplies by 1, 10 or 100 for unit 0, 1, 2. */
enum class UnitType(val unit: Int) {
    YUAN(0), JIAO(1), FEN(2)
}
