/*
 * Moves the page to the next entry of pageData, wraps around to the first, reloads it and updates
 * the label with a 1-based number.
 */
package app.projector.remote;

import android.view.View;

import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

public class NextPageClickListener implements View.OnClickListener {
    public final Progressbar_Page page;

    public NextPageClickListener(Progressbar_Page page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.currentIndex++;
        // Wrap-around: with 5 entries, index 4 becomes 5, then resets to 0, and the label shows
        // "1".
        if (page.currentIndex >= this.page.pageData.length()) {
            page.currentIndex = 0;
        }
        page.loadCurrentPage();
        page.currentPageLabel.setText("" + (page.currentIndex + 1));
    }
}
