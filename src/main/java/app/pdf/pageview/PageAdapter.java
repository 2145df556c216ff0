package app.pdf.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.quarevel.DocumentCore;
import app.quarevel.DocumentTaskRunner;

import ci.f0_2;
import ci.x_2;

import hi.e_2;
import hi.s_2;

import ii.d_2;

import java.util.LinkedHashMap;

public final class PageAdapter extends BaseAdapter {

    public final Context context;

    public final DocumentCore document;

    public final DocumentTaskRunner renderer;

    public final LinkedHashMap tileCache;
    public Bitmap tileBitmap;

    public final e_2 scope;

    public PageAdapter(Context context, DocumentCore document, DocumentTaskRunner renderer) {
        this.context = context;
        this.document = document;
        this.renderer = renderer;
        this.tileCache = new LinkedHashMap();
        d_2 defaultDispatcher = f0_2.a;
        this.scope = com.bumptech.glide.c_2.a(s_2.a);
    }

    @Override
    public final int getCount() {
        try {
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
            Bitmap createBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            this.tileBitmap = createBitmap;
            pageView = new PdfPageView(this.context, this.document, point, createBitmap, this.renderer);
        } else {
            pageView = (PdfPageView) view;
        }
        PointF pointF = (PointF) this.tileCache.get(position);
        if (pointF == null) {
            pageView.currentPage = position;
            pageView.showLoading();
            x_2.g0(this.scope, null, new LoadPageCoroutine(this, position, pageView, null), 3);
        } else {
            pageView.showPage(position, pointF);
        }
        return pageView;
    }
}
