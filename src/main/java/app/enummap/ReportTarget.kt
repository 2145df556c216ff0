package app.enummap

// Where an attribution event goes: to the server when there is a payload, else into the local queue.
interface ReportTarget {
    fun report(payload: EventPayload?)
}
