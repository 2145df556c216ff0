package app.settings;

/** A row of values (title, counts, names, amounts) that {@link app.state2.ItemModel} presents. */
public interface SettingsItem {
    String getTitle();

    String getCountText();

    String getNameText();

    String getSummary();

    String getAuthor();

    String getLabel();

    SettingsAction getAction();

    String getId();

    double getValue();

    String getSubtitle();

    String getDescription();
}
