package events

// Where an app event came from.
enum class EventSource {
    pushMessage
}
