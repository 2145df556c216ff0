/*
 * Click listener for the split preview screen, whose action code picks one of three behaviours: 0
 * closes the activity, 1 toggles select-all on the thumbnail adapter, and any other code opens a
 * name dialog for the selected pages. The adapter's pending list of page indexes is shared by both
 * adapter branches, and neither does anything while previewController is null.
 */
package app.splitlist;

import android.view.View;

import app.flow2.FileActionLambda;

import analytics.Analytics;

import kotlin.collections.CollectionsKt;

import com.pelvivik.scanner.ui.split.preview.SplitPreviewPageActivity;

import app.pdfviewer.LambdaComparator;

import app.dialog.ClearableInputDialog;

import app.util.FormatUtils;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.config.CombinerFunction;

import strings.StringDecoder;

import app.gallery.thumbs.ThumbnailAdapter;

public final class PreviewClickHandler implements View.OnClickListener {
  public final int action;
  public final SplitPreviewPageActivity activity;

  public PreviewClickHandler(
      SplitPreviewPageActivity splitPreviewPageActivity, int i) {
    this.action = i;
    this.activity = splitPreviewPageActivity;
  }

  @Override
  public void onClick(View view) {
    switch (this.action) {
      case 0:
        this.activity.finish();
        return;
      case 1:
        ThumbnailAdapter thumbnailAdapter2 = this.activity.previewController;
        if (thumbnailAdapter2 != null) {
          ArrayList pending = thumbnailAdapter2.pending;
          // everything selected: clear the selection, otherwise select all pages
          boolean selectAll = thumbnailAdapter2.count != pending.size();
          pending.clear();
          if (selectAll) {
            // With 5 pages and 3 selected, selectAll is true and pending becomes 0 to 4; with 5 of
            // 5 selected, it stays empty after the clear.
            int count = thumbnailAdapter2.count;
            for (int i = 0; i < count; i++) {
              pending.add(Integer.valueOf(i));
            }
          }
          // Reports the total and selected counts to the adapter's listener, if one is set, before
          // the rows are redrawn.
          Function2 function2 = thumbnailAdapter2.pageList;
          if (function2 != null) {
            function2.invoke(
                Integer.valueOf(thumbnailAdapter2.count),
                Integer.valueOf(pending.size()));
          }
          // Refreshes every row from 0 to count with the new selection flag.
          thumbnailAdapter2.refreshSelection(0, thumbnailAdapter2.count, selectAll);
          return;
        }
        return;
      default:
        ThumbnailAdapter thumbnailAdapter3 = this.activity.previewController;
        if (thumbnailAdapter3 != null) {
          SplitPreviewPageActivity splitPreviewPageActivity = this.activity;
          SplitListViewModel viewModel = splitPreviewPageActivity.getViewModel();
          Analytics.logEvent(StringDecoder.decode(""), null, null, 14);
          ArrayList pending2 = thumbnailAdapter3.pending;
          // With nothing selected, only the event is logged and no dialog opens.
          if (!pending2.isEmpty()) {
            CombinerFunction combiner = new CombinerFunction(5);
            // Sorts the pending indexes in place with the given comparator before the dialog is
            // built, so the confirm action receives this same reordered list.
            CollectionsKt.sortWith(pending2, new LambdaComparator(combiner, 9));

            ClearableInputDialog newInstance = new ClearableInputDialog();
            newInstance.title = StringDecoder.decode("");
            newInstance.hint = StringDecoder.decode("");
            // The prefilled name is decoded text followed by the current time as formatted by
            // FormatUtils.
            newInstance.text = StringDecoder.decode("") + FormatUtils.formatDateTime(System.currentTimeMillis());
            // The confirm action receives the dialog, the activity and the sorted pending list.
            newInstance.onConfirm = new FileActionLambda(3, newInstance, splitPreviewPageActivity, pending2);

            newInstance.showDialog(splitPreviewPageActivity.getSupportFragmentManager());
          }
        }
        return;
    }
  }
}
