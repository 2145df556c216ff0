package pages

/** The name some callers import; the class is [paper.PageSize]. */
typealias PageSize = paper.PageSize
