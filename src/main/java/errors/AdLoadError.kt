package errors

// An SDK's load failure with its code and message.
typealias AdLoadError = app.status.CodedException
