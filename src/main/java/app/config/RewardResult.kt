package app.config

// Revenue tier reached by the accumulated ad revenue: the value reported for it.
class RewardResult(val value: Double)
