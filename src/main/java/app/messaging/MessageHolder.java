/*
 * Wraps a MessageMetadata. The static initializer sets defaultFlags to 0 and builds a ConfigValue
 * with 19 that it does not keep.
 */
package app.messaging;

import configs.ConfigValue;

public final class MessageHolder {
    public static final int defaultFlags;

    /**
     * Metadata for this message.
     */
    public final MessageMetadata metadata;

    static {
        defaultFlags = 0;
        new ConfigValue(19);
    }

    public MessageHolder(MessageMetadata metadata) {
        super();
        this.metadata = metadata;
    }
}
