/*
 * Moves the page back one entry, wraps from the first entry to the last, reloads it and shows the
 * 1-based position in the label.
 */
package app.projector.remote;

import android.view.View;

import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

public class PreviousPageClickListener implements View.OnClickListener {
    public final Progressbar_Page page;

    public PreviousPageClickListener(Progressbar_Page page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.currentIndex--;
        // Wrap-around: with 5 entries, index 0 drops to -1, then becomes 4, and the label shows
        // "5".
        if (page.currentIndex < 0) {
            page.currentIndex = this.page.pageData.length()-1;
        }
        page.loadCurrentPage();
        page.currentPageLabel.setText("" + (page.currentIndex + 1));

    }
}
