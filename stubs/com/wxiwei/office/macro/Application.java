// Stands in for com.wxiwei.office.macro.Application, the entry point of the office-document viewer library
// (not served). It shows a document inside the given container as scrollable text pages (Word pages,
// Excel sheets, PowerPoint slides, text-file pages), reading Word, Excel and PowerPoint with Apache POI
// and text files itself in the encoding set with setTXTDefaultEncode. Search highlights the found text.
// Only the members the app uses, plus openFile(path).
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.addone.IOfficeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Application {
    private static final float BASE_TEXT_SP = 14f;
    private static final int HIT_COLOR = 0x66FFEB3B;
    private static final int CURRENT_HIT_COLOR = 0xFFFF9800;

    private final Activity activity;
    private final ViewGroup container;
    private final ScrollView scrollView;
    private final LinearLayout pageList;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final List<OpenFileFinishListener> openFileFinishListeners = new ArrayList<>();
    private final List<TouchEventListener> touchEventListeners = new ArrayList<>();
    private IOfficeListener officeListener;

    private final List<String> pageTexts = new ArrayList<>();
    private final List<TextView> pageViews = new ArrayList<>();
    private int documentType = DocumentReader.TYPE_TEXT;

    private int viewBackground = Color.LTGRAY;
    private boolean drawPageNumber = true;
    private boolean showFindDlg = true;
    private boolean showTXTEncodeDlg = true;
    private boolean showProgressBar = true;
    private String txtDefaultEncode = "";
    private int fitSizeMode;
    private float zoom = 1f;

    // search hits as {page, start}; the query length gives their end
    private final List<int[]> hits = new ArrayList<>();
    private int currentHit = -1;
    private int findLength;
    private final List<Integer> highlightedPages = new ArrayList<>();

    private int lastReportedPage = -1;
    private float lastReportedProgress = -1f;
    private boolean disposed;

    public Application(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        scrollView = new ScrollView(activity);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(viewBackground);
        pageList = new LinearLayout(activity);
        pageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pageList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::reportPosition);

        GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dispatchTouch(e, null, 0f, 0f, TouchEventListener.EVENT_DOWN);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dispatchTouch(e1, e2, distanceX, distanceY, TouchEventListener.EVENT_SCROLL);
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dispatchTouch(e, null, 0f, 0f, TouchEventListener.EVENT_SINGLE_TAP);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dispatchTouch(e, null, 0f, 0f, TouchEventListener.EVENT_DOUBLE_TAP);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                dispatchTouch(e1, e2, velocityX, velocityY, TouchEventListener.EVENT_FLING);
                return false;
            }
        });
        scrollView.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    // ---- settings -------------------------------------------------------------------------------

    /** Colour behind the pages. */
    public void setViewBackground(int color) {
        viewBackground = color;
        scrollView.setBackgroundColor(color);
    }

    /** Whether a page number is drawn under each page. */
    public void setDrawPageNumber(boolean draw) {
        drawPageNumber = draw;
    }

    /** Whether the viewer shows its own find dialog (it has none; kept for the caller). */
    public void setShowFindDlg(boolean show) {
        showFindDlg = show;
    }

    /** Whether the viewer asks for the encoding of a text file (it does not; the default is used). */
    public void setShowTXTEncodeDlg(boolean show) {
        showTXTEncodeDlg = show;
    }

    /** Charset name used to read text files. */
    public void setTXTDefaultEncode(String encoding) {
        txtDefaultEncode = encoding;
    }

    /** Whether the viewer shows its own progress bar while reading. */
    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
    }

    public void addOpenFileFinishListener(OpenFileFinishListener listener) {
        openFileFinishListeners.add(listener);
    }

    /** Touch events on the document; a listener that is also an IOfficeListener gets the viewer callbacks. */
    public void addTouchEventListener(TouchEventListener listener) {
        touchEventListeners.add(listener);
        if (listener instanceof IOfficeListener) {
            officeListener = (IOfficeListener) listener;
        }
    }

    // ---- opening --------------------------------------------------------------------------------

    /** Reads the file in the background, shows its pages, then calls the open-finished listeners. */
    public void openFile(String path) {
        if (disposed || path == null) {
            return;
        }
        final View progress = showProgressBar ? new android.widget.ProgressBar(activity) : null;
        if (progress != null) {
            pageList.addView(progress);
        }
        executor.execute(() -> {
            List<String> pages = new ArrayList<>();
            int type = DocumentReader.typeOf(path);
            try {
                DocumentReader reader = DocumentReader.read(new File(path), txtDefaultEncode);
                pages.addAll(reader.pages);
                type = reader.type;
            } catch (Exception | LinkageError e) {
                pages.add(String.valueOf(e));
            }
            final int documentType = type;
            mainHandler.post(() -> {
                if (disposed) {
                    return;
                }
                if (progress != null) {
                    pageList.removeView(progress);
                }
                showPages(documentType, pages);
                for (OpenFileFinishListener listener : new ArrayList<>(openFileFinishListeners)) {
                    listener.openFileFinish();
                }
                scrollView.post(this::reportPosition);
            });
        });
    }

    private void showPages(int type, List<String> pages) {
        documentType = type;
        pageTexts.clear();
        pageTexts.addAll(pages);
        pageViews.clear();
        pageList.removeAllViews();
        int margin = dp(8);
        for (int i = 0; i < pages.size(); i++) {
            TextView page = new TextView(activity);
            page.setText(pages.get(i), TextView.BufferType.SPANNABLE);
            page.setTextColor(Color.BLACK);
            page.setBackgroundColor(Color.WHITE);
            page.setPadding(dp(16), dp(16), dp(16), dp(16));
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SP * zoom);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, drawPageNumber ? 0 : margin);
            if (type == DocumentReader.TYPE_EXCEL) {
                // sheets keep their columns: monospace, no wrapping, scrolled sideways
                page.setTypeface(Typeface.MONOSPACE);
                page.setHorizontallyScrolling(true);
                HorizontalScrollView sideways = new HorizontalScrollView(activity);
                sideways.setBackgroundColor(Color.WHITE);
                sideways.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                pageList.addView(sideways, params);
            } else {
                pageList.addView(page, params);
            }
            pageViews.add(page);
            if (drawPageNumber) {
                TextView number = new TextView(activity);
                number.setText(String.format(Locale.ROOT, "%d / %d", i + 1, pages.size()));
                number.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                pageList.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        lastReportedPage = -1;
    }

    // ---- pages ----------------------------------------------------------------------------------

    /** Pages of a Word or text document, sheets of a workbook, slides of a presentation. */
    public int getPagesCount() {
        return pageTexts.size();
    }

    /** Scrolls to a page (1-based, as numbered for the user) of a Word, Excel or text document. */
    public void showPage(int index) {
        if (documentType != DocumentReader.TYPE_SLIDES) {
            scrollToPage(index);
        }
    }

    /** Scrolls to a slide (1-based, as numbered for the user) of a presentation. */
    public void showSlide(int index) {
        if (documentType == DocumentReader.TYPE_SLIDES) {
            scrollToPage(index);
        }
    }

    private void scrollToPage(int index) {
        if (pageViews.isEmpty()) {
            return;
        }
        int page = Math.max(0, Math.min(pageViews.size() - 1, index - 1));
        View pageView = pageBlock(page);
        scrollView.post(() -> scrollView.scrollTo(0, pageView.getTop()));
    }

    private View pageBlock(int page) {
        View view = pageViews.get(page);
        return view.getParent() == pageList ? view : (View) view.getParent();
    }

    private void reportPosition() {
        if (officeListener == null || pageViews.isEmpty()) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        int page = 0;
        for (int i = 0; i < pageViews.size(); i++) {
            View block = pageBlock(i);
            if (block.getBottom() > scrollY) {
                page = i;
                break;
            }
            page = i;
        }
        int range = pageList.getHeight() - scrollView.getHeight();
        float progress = range <= 0 ? 0f : Math.max(0f, Math.min(1f, scrollY / (float) range));
        if (page != lastReportedPage || progress != lastReportedProgress) {
            lastReportedPage = page;
            lastReportedProgress = progress;
            officeListener.onDrawPageCount(page + 1, pageViews.size(), progress);
        }
    }

    private void dispatchTouch(MotionEvent e1, MotionEvent e2, float vx, float vy, byte type) {
        for (TouchEventListener listener : new ArrayList<>(touchEventListeners)) {
            listener.onEventMethod(scrollView, e1, e2, vx, vy, type);
        }
    }

    // ---- zoom -----------------------------------------------------------------------------------

    /** Fit mode; 0 = fit to the width of the view (the text is wrapped to the width in every mode). */
    public void setFitSize(int mode) {
        fitSizeMode = mode;
    }

    /** Zoom at which a page fits the view: pages are laid out to the view's width. */
    public float getFitZoom() {
        return 1f;
    }

    /** Sets the text zoom; x and y are the point kept in place (the scroll position is kept). */
    public void setZoom(float zoom, int x, int y) {
        if (zoom <= 0f) {
            return;
        }
        this.zoom = zoom;
        for (TextView page : pageViews) {
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_TEXT_SP * zoom);
        }
    }

    // ---- search ---------------------------------------------------------------------------------

    /** Finds every occurrence of text (ignoring case), highlights them and goes to the first one. */
    public boolean find(String text) {
        removeHighLight();
        if (text == null || text.isEmpty()) {
            return false;
        }
        String query = text.toLowerCase(Locale.ROOT);
        for (int page = 0; page < pageTexts.size(); page++) {
            String content = pageTexts.get(page).toLowerCase(Locale.ROOT);
            int from = content.indexOf(query);
            while (from >= 0) {
                hits.add(new int[]{page, from});
                from = content.indexOf(query, from + query.length());
            }
        }
        if (hits.isEmpty()) {
            return false;
        }
        findLength = text.length();
        currentHit = 0;
        showCurrentHit();
        return true;
    }

    /** Goes to the next hit; tells the listener when there is none. */
    public boolean findForward() {
        if (currentHit < 0 || currentHit + 1 >= hits.size()) {
            if (officeListener != null) {
                officeListener.onFindForwardFail();
            }
            return false;
        }
        currentHit++;
        showCurrentHit();
        return true;
    }

    /** Goes to the previous hit; tells the listener when there is none. */
    public boolean findBackward() {
        if (currentHit <= 0) {
            if (officeListener != null) {
                officeListener.onFindBackwardFail();
            }
            return false;
        }
        currentHit--;
        showCurrentHit();
        return true;
    }

    /** Clears the search highlight and the hits. */
    public void removeHighLight() {
        for (int page : highlightedPages) {
            if (page < pageViews.size()) {
                pageViews.get(page).setText(pageTexts.get(page), TextView.BufferType.SPANNABLE);
            }
        }
        highlightedPages.clear();
        hits.clear();
        currentHit = -1;
    }

    private void showCurrentHit() {
        int[] hit = hits.get(currentHit);
        int page = hit[0];
        if (page >= pageViews.size()) {
            return;
        }
        for (int old : highlightedPages) {
            if (old != page && old < pageViews.size()) {
                pageViews.get(old).setText(pageTexts.get(old), TextView.BufferType.SPANNABLE);
            }
        }
        highlightedPages.clear();
        SpannableString text = new SpannableString(pageTexts.get(page));
        for (int[] other : hits) {
            if (other[0] == page) {
                int end = Math.min(text.length(), other[1] + findLength);
                int color = other == hit ? CURRENT_HIT_COLOR : HIT_COLOR;
                text.setSpan(new BackgroundColorSpan(color), other[1], end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView view = pageViews.get(page);
        view.setText(text, TextView.BufferType.SPANNABLE);
        highlightedPages.add(page);
        view.post(() -> {
            Layout layout = view.getLayout();
            int lineTop = layout == null ? 0 : layout.getLineTop(layout.getLineForOffset(hit[1]));
            View block = pageBlock(page);
            int y = block.getTop() + view.getTop() + view.getPaddingTop() + lineTop - scrollView.getHeight() / 3;
            scrollView.scrollTo(0, Math.max(0, y));
            if (block != view && layout != null) {
                float x = layout.getPrimaryHorizontal(hit[1]);
                ((HorizontalScrollView) block).scrollTo(Math.max(0, (int) x - block.getWidth() / 3), 0);
            }
        });
    }

    // ---- end ------------------------------------------------------------------------------------

    /** Stops reading, removes the document view and drops the listeners. */
    public void dispose() {
        disposed = true;
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        container.removeView(scrollView);
        pageList.removeAllViews();
        pageViews.clear();
        pageTexts.clear();
        hits.clear();
        openFileFinishListeners.clear();
        touchEventListeners.clear();
        officeListener = null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
