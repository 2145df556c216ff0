package pdf.thumbnail;

import kh.e_2;

import mh.c_2;

public final class FetchUriContinuation extends c_2 {
    public Object result;
    public final PageThumbnailAdapter loader;
    public int state;

    public FetchUriContinuation(PageThumbnailAdapter adapter, e_2 continuation) {
        super(continuation);
        this.loader = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PageThumbnailAdapter.openDocumentFromUri(this.loader, null, null, null, this);
    }
}
