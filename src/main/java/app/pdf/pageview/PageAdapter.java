/*
 * Supplies one PdfPageView per page of a DocumentCore to a list-style widget. getView either
 * reuses the view passed in or builds one sized to the parent's measured size with its own
 * ARGB_8888 bitmap. It then either shows the page with its cached size, or marks it loading and
 * launches LoadPageCoroutine on the main-thread scope to fetch the size and fill tileCache.
 */
package app.pdf.pageview;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.quarevel.DocumentCore;
import app.quarevel.DocumentTaskRunner;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.LinkedHashMap;

public final class PageAdapter extends BaseAdapter {

    public final Context context;

    public final DocumentCore document;

    public final DocumentTaskRunner renderer;

    /**
     * Maps a page index to its PointF page size; null values are stored for pages whose size
     * failed to load.
     */
    public final LinkedHashMap tileCache;
    /**
     * Holds the bitmap of the most recently created page view only.
     */
    public Bitmap tileBitmap;

    public final CoroutineScope scope;

    public PageAdapter(Context context, DocumentCore document, DocumentTaskRunner renderer) {
        this.context = context;
        this.document = document;
        this.renderer = renderer;
        this.tileCache = new LinkedHashMap();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final int getCount() {
        try {
            // A failing pageCount read gives an empty list rather than an exception.
            return this.document.pageCount;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        PdfPageView pageView;
        if (view == null) {
            Point point = new Point(viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());
            // The bitmap matches the parent's measured size; createBitmap throws if either
            // dimension is 0, as it is before the parent has been measured.
            Bitmap createBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            this.tileBitmap = createBitmap;
            pageView = new PdfPageView(this.context, this.document, point, createBitmap, this.renderer);
        } else {
            pageView = (PdfPageView) view;
        }
        PointF pointF = (PointF) this.tileCache.get(position);
        if (pointF == null) {
            pageView.setCurrentPage(position);
            pageView.showLoading();
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageCoroutine(this, position, pageView, null));
        } else {
            pageView.showPage(position, pointF);
        }
        return pageView;
    }
}
