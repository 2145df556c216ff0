package app.settings;

/** The action a {@link SettingsItem} row stands for: it carries the item it was made from. */
public final class SettingsAction {
    public final SettingsItem item;

    public SettingsAction(SettingsItem item) {
        this.item = item;
    }
}
