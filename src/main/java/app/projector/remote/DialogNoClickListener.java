/*
 * Handles the dialog's negative button: it closes the dialog, then fakes a tap on the page's next
 * button, so the page advances exactly as a real tap would.
 */
package app.projector.remote;

import android.app.Dialog;
import android.view.View;

import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

public class DialogNoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Progressbar_Page page;

    public DialogNoClickListener(Progressbar_Page page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        page.nextButton.performClick();
    }
}
