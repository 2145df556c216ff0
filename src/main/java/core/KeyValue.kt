package core

// One key and value for a Bundle of SDK extras.
class KeyValue(@JvmField val key: String, @JvmField val value: String)
