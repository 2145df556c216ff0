package app.config

// A cumulative-revenue threshold that was crossed, with the event name it is reported under.
class RevenueMilestone(val name: String, val threshold: Float)
