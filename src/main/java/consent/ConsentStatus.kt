package consent

// Whether a consent value is one of the listed ones.
enum class ConsentStatus { LISTED, OTHER }
