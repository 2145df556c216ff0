package ads

import strings.StringDecoder

// Kind of an analytics event: its category and key go with the event into the local event queue
// and decide which outlets (local queue, Facebook, Firebase, revenue milestones) it reaches.
enum class AdType(val category: String = StringDecoder.decode(""), val key: String = StringDecoder.decode("")) {
    GENERAL,
    DEFAULT,
    CUSTOM,
    EVENT,
    DIALOG,
    PARAMETERIZED,
    WITH_PARAMS,
    TAGGED,
    SEARCH,
    WELCOME,
    EXTERNAL,
    CONFIG,
    REPORT,
    ATTRIBUTION,
    SOURCE,
    LAUNCH,
    ADS,
    NATIVE,
    LOADED,
    SHOW,
    CLOSE,
    IMPRESSION,
    CODED_ERROR,
    DUAL_CODE_ERROR,
    REVENUE,
    REVENUE_THRESHOLD,
    HEARTBEAT,
    AD_REVENUE,
    IAP_REVENUE,
    ANALYTICS_ONLY
}
