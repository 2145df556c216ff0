package app.messaging;

public final class MessageMetadata {
    /**
     * Timestamp of the event.
     */
    public final long timestamp;

    /**
     * Message identifier.
     */
    public final String messageId;

    /**
     * Sender ID value.
     */
    public final String senderId;

    /**
     * Type of the message.
     */
    public final MessageType messageType;

    /**
     * Platform of the device.
     */
    public final PlatformType platform;

    /**
     * The sender of the message.
     */
    public final String from;

    /**
     * Value of the "to" key in the message.
     */
    public final String to;

    /**
     * Time-to-live value.
     */
    public final int ttl;

    /**
     * Label for this instance.
     */
    public final String label;

    /**
     * Analytics label for this instance.
     */
    public final String analyticsLabel;

    /**
     * Message priority value.
     */
    public final String priority;

    /**
     * What did happen with this message.
     */
    public final MessageEvent event;

    public MessageMetadata(
        long timestamp,
        String messageId,
        String senderId,
        MessageType messageType,
        PlatformType platform,
        String from,
        String to,
        int ttl,
        String priority,
        MessageEvent event,
        String label,
        String analyticsLabel
    ) {
        super();

        this.timestamp = timestamp;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.platform = platform;
        this.from = from;
        this.to = to;
        this.ttl = ttl;
        this.priority = priority;
        this.event = event;
        this.label = label;
        this.analyticsLabel = analyticsLabel;
    }
}
