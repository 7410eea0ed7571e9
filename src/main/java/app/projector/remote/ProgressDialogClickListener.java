/*
 * On a tap, this gives a brief vibration, then builds and shows a title-less dialog from the
 * progress_dialog_remote layout. Its yes and no buttons get DialogYesClickListener and
 * DialogNoClickListener, which share the page and this dialog.
 */
package app.projector.remote;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

public class ProgressDialogClickListener implements View.OnClickListener {
    public final Progressbar_Page page;

    public ProgressDialogClickListener(Progressbar_Page page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        Context context = page.context;
        // VibrationEffect exists only from API 26, so older devices skip the vibration; the effect
        // lasts 100 ms at amplitude 10 out of 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100L, 10));
        }
        Dialog dialog = new Dialog(page.context);
        // The transparent window background lets only the layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog_remote);
        TextView yesButton = dialog.findViewById(R.id.btnyes);
        // Both listeners get this same dialog so either one can dismiss it.
        dialog.findViewById(R.id.btnno).setOnClickListener(new DialogNoClickListener(page, dialog));
        yesButton.setOnClickListener(new DialogYesClickListener(page, dialog));
        dialog.show();
    }
}
