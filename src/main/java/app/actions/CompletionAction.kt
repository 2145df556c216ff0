package app.actions

// Work to run once a reported step has completed.
interface CompletionAction : () -> Unit
