/*
 * Builds a new PDF in which each image path in the list becomes its own page of the chosen paper
 * size. It then stores the document and its page count on the given DocumentCore and returns that
 * core. For each image it adds the image as a resource and scales it to fit the page while keeping
 * its aspect ratio. It then centres the image, writes one content command combining rotation,
 * translation and scale, and appends the page. The document's resources and contents fields are
 * reset after each page, so no page carries another page's image.
 */
package app.quarevel;

import android.graphics.RectF;
import android.util.TypedValue;

import kotlinx.coroutines.CoroutineScope;

import com.artifex.mupdf.fitz.Buffer;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.PDFObject;
import com.artifex.mupdf.fitz.Rect;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.common.AppContext;

import strings.StringDecoder;

import app.coroutines.Function2;

import paper.PageSize;

import support.GeneralUtils;

public final class ImagesToPdfLambda extends SuspendLambda implements Function2 {
    public final DocumentCore $holder;
    public final List $images;
    public final PageSize $pageSize;

    public ImagesToPdfLambda(DocumentCore documentCore, List list, PageSize pageSize, Continuation continuation) {
        super(2, continuation);
        this.$holder = documentCore;
        this.$images = list;
        this.$pageSize = pageSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagesToPdfLambda(this.$holder, this.$images, this.$pageSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagesToPdfLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwIfFailure(obj);
        DocumentCore documentCore = this.$holder;
        documentCore.getClass();
        ImagePdfDocument imagePdfDocument = new ImagePdfDocument();
        PageSize pageSize = this.$pageSize;
        // Unit 5 is TypedValue.COMPLEX_UNIT_MM, so the paper size is read as millimetres and
        // turned into pixels using the screen's xdpi for both width and height; 210 mm at 254 dpi
        // gives 2100.
        float applyDimension = TypedValue.applyDimension(5, pageSize.width, AppContext.getContext().getResources().getDisplayMetrics());
        float applyDimension2 = TypedValue.applyDimension(5, pageSize.height, AppContext.getContext().getResources().getDisplayMetrics());
        List list = this.$images;
        // A null list leaves the document with no pages and pageCount 0.
        if (list != null) {
            for (String str : (List<String>) list) {
                Image image = new Image(str);
                PDFObject addImage = imagePdfDocument.addImage(image);
                addImage.put(StringDecoder.decode(""), imagePdfDocument.newName(StringDecoder.decode("")));
                // The resource dictionary is created on first use and dropped after each page, so
                // each page starts with a fresh one.
                if (imagePdfDocument.resources == null) {
                    imagePdfDocument.resources = imagePdfDocument.newDictionary();
                }
                PDFObject resources = imagePdfDocument.resources;
                if (resources != null) {
                    resources.put(StringDecoder.decode(""), addImage);
                }
                int orientation = image.getOrientation();
                // Orientations 2 and 4 turn the image a quarter turn, so the fit compares the
                // image's height with the page width and its width with the page height.
                boolean rotated = orientation == 2 || orientation == 4;
                // The scale is the smaller of the two page-to-image ratios, so the image fits
                // inside the page. For example, a 1000 x 500 unrotated image on a 2100 x 2970 page
                // scales by min(2.1, 5.94) = 2.1 to 2100 x 1050 and is placed at left 0, top 960.
                float min = Math.min(applyDimension / (rotated ? image.getHeight() : image.getWidth()), applyDimension2 / (rotated ? image.getWidth() : image.getHeight()));
                float width = image.getWidth() * min;
                float height = image.getHeight() * min;
                float left = (applyDimension - width) / 2.0f;
                float top = (applyDimension2 - height) / 2.0f;
                RectF rectF = new RectF(left, top, width + left, height + top);
                BigDecimal rectWidth = ImagePdfDocument.formatDecimal(rectF.width());
                BigDecimal rectHeight = ImagePdfDocument.formatDecimal(rectF.height());
                int orientation2 = image.getOrientation();
                // Orientation 2 maps to 270 degrees, 3 to 180, 4 to 90, and any other value to 0.
                double degrees = orientation2 != 2 ? orientation2 != 3 ? orientation2 != 4 ? 0.0d : 90.0d : 180.0d : 270.0d;
                int orientation3 = image.getOrientation();
                double translateX = 0.0;
                float rectLeft = rectF.left;
                // rectF keeps the image's unturned width and height, so for turned orientations
                // the offsets are rebuilt from that size and from the page space left on the
                // swapped axis. For example, orientation 2 with a 2970 x 1485 rect on a 2100 x
                // 2970 page gives X = 0 and Y = -1485 - 307.5 = -1792.5.
                if (orientation3 != 2) {
                    if (orientation3 != 3) {
                        if (orientation3 == 4) {
                            translateX = (double) (((-rectF.width()) - ((applyDimension2 - rectF.width()) / 2.0f)));
                        } else {
                            translateX = (double) rectLeft;
                        }
                    } else {
                        translateX = (double) (((-rectF.width()) - ((applyDimension - rectF.width()) / 2.0f)));
                    }
                } else {
                    translateX = (double) ((applyDimension2 - rectF.width()) / 2.0f);
                }
                BigDecimal offsetX = ImagePdfDocument.formatDecimal( (float) translateX );
                int orientation4 = image.getOrientation();
                float translateY = rectF.top;
                if (orientation4 != 2) {
                    if (orientation4 != 3) {
                        if (orientation4 == 4) {
                            translateY = (applyDimension - rectF.height()) / 2.0f;
                        } 
                    } else {
                        translateY = (-rectF.height()) - ((applyDimension2 - rectF.height()) / 2.0f);
                    }
                } else {
                    translateY = (-rectF.height()) - ((applyDimension - rectF.height()) / 2.0f);
                }
                BigDecimal offsetY = ImagePdfDocument.formatDecimal(translateY);
                String translation = StringDecoder.decode("") + offsetX + " " + offsetY + StringDecoder.decode("");
                double radians = Math.toRadians(degrees);
                double sin = Math.sin(radians);
                float cos = (float) Math.cos(radians);
                // The four numbers are cos, -sin, sin and cos of the angle; rounding to six places
                // turns float residue such as cos(90°) ≈ 6.1E-17 into an exact 0.000000.
                String rotation = ImagePdfDocument.formatDecimal(cos) + " " + ImagePdfDocument.formatDecimal((float) (-sin)) + " " + ImagePdfDocument.formatDecimal((float) sin) + " " + ImagePdfDocument.formatDecimal(cos) + StringDecoder.decode("");
                String scale = rectWidth + StringDecoder.decode("") + rectHeight + StringDecoder.decode("");
                String command = StringDecoder.decode("") + rotation + " " + translation + " " + scale + StringDecoder.decode("");
                // Each page gets exactly one command line, because contents is replaced by a new
                // Buffer once the page is added.
                imagePdfDocument.contents.writeLine(command);
                PDFObject newDictionary = imagePdfDocument.newDictionary();
                newDictionary.put(StringDecoder.decode(""), imagePdfDocument.resources);
                Buffer buffer = imagePdfDocument.contents;
                PDFObject addPage = imagePdfDocument.addPage(new Rect(0.0f, 0.0f, applyDimension, applyDimension2), 0, newDictionary, buffer);
                StringDecoder.decode("");
                StringDecoder.decode("");
                Objects.toString(newDictionary);
                Objects.toString(buffer);
                // Index -1 appends the page after those already inserted, so page order follows
                // list order.
                imagePdfDocument.insertPage(-1, addPage);
                imagePdfDocument.contents = new Buffer();
                PDFObject pageResources = imagePdfDocument.resources;
                if (pageResources != null) {
                    pageResources.destroy();
                }
                imagePdfDocument.resources = null;
            }
        }
        // The new PDF replaces documentCore.document, and pageCount is read from the document
        // rather than taken from the list size.
        documentCore.document = imagePdfDocument;
        documentCore.pageCount = imagePdfDocument.countPages();
        return documentCore;
    }
}
