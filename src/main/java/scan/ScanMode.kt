package scan

// How the document tabs are shown: the default browsing mode.
enum class ScanMode {
    DEFAULT
}
