package app.spec

// Categories of notification items.
enum class SpecCategory { PAGE }
