/*
 * Keeps a growable list of builders. register() appends a builder to the registry it is given,
 * duplicates included, and instance is one shared registry that callers may pass in.
 */
package notification

import foreground.NotificationFactory

// The notification builders the app has registered.
class NotificationRegistry {
    val factories = ArrayList<NotificationFactory>()

    companion object {
        @JvmField
        val instance: NotificationRegistry = NotificationRegistry()

        @JvmStatic
        fun register(registry: NotificationRegistry, factory: NotificationFactory) {
            registry.factories.add(factory)
        }
    }
}
