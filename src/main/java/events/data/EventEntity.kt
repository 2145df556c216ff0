package events.data

// One analytics event waiting in the local queue (EventDatabase) for EventUploader.
// Stored by Room's default naming: table EventEntity, one column per field.
class EventEntity(
    @JvmField var id: Long,
    @JvmField var name: String,
    @JvmField var category: String,
    @JvmField var createdAt: Long,
    @JvmField var action: String
) {
    @JvmField var tag: String = ""
    @JvmField var version: String = ""
    @JvmField var source: String = ""
    @JvmField var sessionId: String = ""
    @JvmField var extras: String = ""
    @JvmField var value: Double = 0.0
    @JvmField var network: String = ""
    @JvmField var currency: String = ""
    @JvmField var revenuePrecision: String = ""
    @JvmField var adFormat: String = ""
}
