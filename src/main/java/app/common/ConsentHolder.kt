package app.common

// Keeps the handler that consent reports are passed to.
class ConsentHolder(@JvmField var handler: Any?)
