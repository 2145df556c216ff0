package search

// Direction of a move through search hits: step -1 or +1.
enum class SearchDirection(@JvmField val step: Int) {
    BACKWARD(-1),
    FORWARD(1),
}
