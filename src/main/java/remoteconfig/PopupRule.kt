package remoteconfig

// When one type of reminder popup may show: on/off, the daily hour window (may wrap past midnight),
// how many per day and the minimum minutes between two of them.
class PopupRule(
    @JvmField val enabled: Boolean,
    @JvmField val startHour: Int,
    @JvmField val endHour: Int,
    @JvmField val dailyLimit: Int,
    @JvmField val intervalMinutes: Long
)
