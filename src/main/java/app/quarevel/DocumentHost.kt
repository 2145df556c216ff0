package app.quarevel

// The screen that hosts an open document (ActivityHolder).
interface DocumentHost
