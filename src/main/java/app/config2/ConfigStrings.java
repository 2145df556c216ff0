package app.config2;

import strings.StringDecoder;

public final class ConfigStrings {
    public final String keyPrefix;
    public final String keySuffix;
    public final String tagName;
    public final String title;
    public final String message;
    public final String buttonLabel;
    public final String cancelLabel;
    public final String confirmLabel;
    public final String errorText;
    public String promptText;
    public String hintText;
    public String fallbackText;

    public ConfigStrings() {
        keyPrefix = StringDecoder.decode("");
        keySuffix = StringDecoder.decode("");
        tagName = StringDecoder.decode("");
        title = StringDecoder.decode("");
        message = StringDecoder.decode("");
        buttonLabel = StringDecoder.decode("");
        cancelLabel = StringDecoder.decode("");
        confirmLabel = StringDecoder.decode("");
        errorText = StringDecoder.decode("");
        promptText = StringDecoder.decode("");
        hintText = StringDecoder.decode("");
        fallbackText = StringDecoder.decode("");
        footerText = StringDecoder.decode("");
    }

    public ConfigStrings(ConfigStrings it) {
        keyPrefix = it.keyPrefix;
        keySuffix = it.keySuffix;
        tagName = it.tagName;
        title = it.title;
        message = it.message;
        buttonLabel = it.buttonLabel;
        cancelLabel = it.cancelLabel;
        confirmLabel = it.confirmLabel;
        errorText = it.errorText;
        promptText = it.promptText;
        hintText = it.hintText;
        fallbackText = it.fallbackText;
        footerText = it.footerText;
    }

    public final String footerText;
}
