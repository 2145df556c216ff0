/*
 * Immutable SettingsItem whose accessors give the same stored values different roles depending on
 * type. The two constructors take the same types in different orders. Most accessors read the same
 * field for both types, but getLabel, getSubtitle and getDescription swap name, label and subtitle
 * between them.
 */
package app.state2;

import strings.StringDecoder;
import app.settings.SettingsAction;
import app.settings.SettingsItem;
import pdfviewer.model.PdfItemInfo;
import support.GeneralUtils;

/**
 * List item model; {@code type} records which constructor built it and
 * selects the fields each accessor reads.
 */
public final class ItemModel implements SettingsItem {

    public final int type;
    public final double value;
    public final String name;
    public final PdfItemInfo info;
    public final int count;
    public final String label;
    public final String subtitle;

    public ItemModel(double value, String name, PdfItemInfo info, int count,
                     String label, String subtitle) {

        this.type = 1;
        this.value = value;
        this.name = name;
        this.info = info;
        this.count = count;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * Take a type 0 item built with name A, label B and subtitle C: it returns C from getLabel, A
     * from getSubtitle and B from getDescription. A type 1 item with the same values returns B, C
     * and A.
     */
    public ItemModel(String name, PdfItemInfo info, String label,
                     int count, String subtitle, double value) {
        this.type = 0;
        this.name = name;
        this.info = info;
        this.label = label;
        this.count = count;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    public String getTitle() {
        switch (type) {
            case 0: return StringDecoder.decode("");
            default: return StringDecoder.decode("");
        }
    }

    @Override
    public String getCountText() {
        switch (type) {
            case 0: return String.valueOf(count);
            default: return String.valueOf(count);
        }
    }

    @Override
    public String getNameText() {
        switch (type) {
            // A null info or a null name yields an empty string rather than null.
            case 0: return info != null && info.name != null ? info.name : "";
            default: return info != null && info.name != null ? info.name : "";
        }
    }

    @Override
    public String getSummary() {
        switch (type) {
            case 0: return StringDecoder.decode("");
            default: return StringDecoder.decode("");
        }
    }

    @Override
    public String getAuthor() {
        switch (type) {
            case 0: return info != null && info.author != null ? info.author : "";
            default: return info != null && info.author != null ? info.author : "";
        }
    }

    @Override
    public String getLabel() {
        switch (type) {
            // There is no null guard here, so a null subtitle or label comes back as null, unlike
            // getSubtitle.
            case 0: return subtitle;
            default: return label;
        }
    }

    @Override
    public SettingsAction getAction() {
        switch (type) {
            case 0: return GeneralUtils.toAction(this);
            default: return GeneralUtils.toAction(this);
        }
    }

    @Override
    public String getId() {
        switch (type) {
            // The identifier returned is info.password, or an empty string when info or its
            // password is null.
            case 0: return info != null && info.password != null ? info.password : "";
            default: return info != null && info.password != null ? info.password : "";
        }
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public String getSubtitle() {
        switch (type) {
            case 0: return name != null ? name : "";
            default: return subtitle != null ? subtitle : "";
        }
    }

    @Override
    public String getDescription() {
        switch (type) {
            case 0: return label;
            default: return name;
        }
    }

}
