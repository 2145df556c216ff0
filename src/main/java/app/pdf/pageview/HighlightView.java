/*
 * Draws search-hit highlights over a PdfPageView. On each draw it finds the current page in the
 * search snapshot and takes the quad rows stored for that page. It traces each row's first quad as
 * a four-point path scaled to view pixels. The row matching the snapshot's startIndex page and
 * endIndex row gets the selected color; the others get the normal highlight color.
 */
package app.pdf.pageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import snapshot.Snapshot;

import com.artifex.mupdf.fitz.Quad;

public final class HighlightView extends View {
    public final PdfPageView pageView;

    public HighlightView(PdfPageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        Paint paint;
        Context context;
        int color;
        super.onDraw(canvas);
        PdfPageView pageView = this.pageView;
        Snapshot results = pageView.getSearchBoxes();
        if(results != null) {
            // Converts page units to pixels: view width times zoom over tile width. For example,
            // width 1080, scale 2 and tile width 1080 give 2, which doubles every quad coordinate.
            float factor = ((float)pageView.getWidth()) * pageView.scale / ((float)pageView.tileSize.x);
            int currentPage = pageView.getCurrentPage();
            // items and labels are parallel lists; indexOf gives -1 when the page has no hits, and
            // then nothing is drawn.
            int position = results.items.indexOf(currentPage);
            Quad[][] quads = position == -1 ? null : ((Quad[][])results.labels.get(position));
            if(!(quads == null || quads.length == 0)) {
                int length = quads.length;
                for(int i = 0; i < length; ++i) {
                    Quad[] quadRow = quads[i];
                    if(results.startIndex == pageView.getCurrentPage() && results.endIndex == i) {
                        paint = pageView.getHighLightPaint();
                        context = this.getContext();
                        color = pageView.getSelectedHighLightColor();
                    }
                    else {
                        paint = pageView.getHighLightPaint();
                        context = this.getContext();
                        color = pageView.getHighLightColor();
                    }
                    paint.setColor(ContextCompat.getColor(context, color));
                    // The shared path is reset before each row, so shapes from earlier rows do not
                    // build up in it.
                    Quad quad = quadRow[0];
                    pageView.getHighLightPath().reset();
                    pageView.getHighLightPath().moveTo(factor * quad.ul_x, factor * quad.ul_y);
                    pageView.getHighLightPath().lineTo(factor * quad.ll_x, factor * quad.ll_y);
                    pageView.getHighLightPath().lineTo(factor * quad.lr_x, factor * quad.lr_y);
                    pageView.getHighLightPath().lineTo(factor * quad.ur_x, factor * quad.ur_y);
                    canvas.drawPath(pageView.getHighLightPath(), pageView.getHighLightPaint());
                }
            }
        }
    }
}
