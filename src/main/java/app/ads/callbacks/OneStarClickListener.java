/*
 * Click listener for the first star that passes all five star images to the activity's one-star
 * rating method, so the activity receives every star at once. The five views are captured when the
 * listener is built, and the same five go with each click.
 */
package app.ads.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.brivador.screenvideo.activity.First_Activity;

public final class OneStarClickListener implements View.OnClickListener {
    public final First_Activity activity;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;

    public OneStarClickListener(First_Activity activity, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5) {
        this.activity = activity;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
    }

    @Override
    public final void onClick(View v) {
        activity.setOneStarRating(image1, image2, image3, image4, image5);
    }
}
