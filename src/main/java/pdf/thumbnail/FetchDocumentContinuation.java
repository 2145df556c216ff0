package pdf.thumbnail;

import kh.e_2;

import mh.c_2;

public final class FetchDocumentContinuation extends c_2 {
    public Object result;
    public final PageThumbnailAdapter loader;
    public int state;

    public FetchDocumentContinuation(PageThumbnailAdapter adapter, e_2 continuation) {
        super(continuation);
        this.loader = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PageThumbnailAdapter.openDocumentFromPage(this.loader, null, null, this);
    }
}
