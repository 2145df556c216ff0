package pagedata

// What an edit commits to a page: the ink strokes or the marked text regions, and the annotation type.
abstract class PageRenderData {
    abstract fun values(): List<*>?

    abstract fun type(): Int
}
