package ads.model

// Which ad stack an ad-revenue event came from; only PRIMARY revenue goes to Singular.
enum class RevenueSource {
    PRIMARY,
    SECONDARY
}
