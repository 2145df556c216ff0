package app.dispatch2;

import java.util.ArrayList;
import java.util.Arrays;

import app.nativead.AdLoadDispatcher;

import ads.config.AdsConfigurator;

import errors.AdError2;

import app.status.NamedException;

import media.MediaDispatcher;

import mediation.IronSourceAdapter;

import pdfviewer.model.PdfItemInfo;

import strings.StringDecoder;

/**
 * Resolves {@link PdfItemInfo} payloads to {@link AdLoadDispatcher} implementations.
 */
public final class HandlerRegistry {
    /**
     * Shared registry instance.
     */
    public static final HandlerRegistry DEFAULT = HandlerRegistryHolder.INSTANCE;

    public final AdsConfigurator textHandler = new AdsConfigurator();

    public final IronSourceAdapter binaryHandler = new IronSourceAdapter();

    public final MediaDispatcher mediaHandler = new MediaDispatcher();

    /**
     * List of registered handlers.
     */
    public final ArrayList handlers = kotlin.collections.CollectionsKt.arrayListOf(new AdLoadDispatcher[]{
            textHandler,
            binaryHandler,
            mediaHandler
    });

    /**
     * Resolve the {@link AdLoadDispatcher} that should handle the provided payload.
     *
     * @param info payload descriptor
     * @return handler instance
     * @throws NamedException if no compatible handler is found
     */
    public AdLoadDispatcher resolve(PdfItemInfo info) throws NamedException {
        String author = info.author;
        // Match on the hash first, then confirm with an exact comparison.
        int hashCode = author.hashCode();
        if (hashCode != 3116) {
            if (hashCode == 3370) {
                if (author.equals(StringDecoder.decode(""))) {
                    return binaryHandler;
                }
            } else if (hashCode == 3575) {
                if (author.equals(StringDecoder.decode(""))) {
                    return mediaHandler;
                }
            } else if (hashCode == 92923189 && author.equals(StringDecoder.decode(""))) {
                return textHandler;
            }
        } else if (author.equals(StringDecoder.decode(""))) {
            return textHandler;
        }
        throw new NamedException(AdError2.UNSUPPORTED);
    }

}
