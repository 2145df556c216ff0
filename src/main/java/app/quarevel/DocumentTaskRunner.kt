package app.quarevel

// Runs the viewer's page work for the screen that shows the document (ActivityHolder).
interface DocumentTaskRunner
