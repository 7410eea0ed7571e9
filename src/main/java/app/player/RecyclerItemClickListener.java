/*
 * Turns single taps on RecyclerView rows into actions. The gesture detector decides whether a
 * touch is a tap, and onInterceptTouchEvent then finds the row and its adapter position.
 * AppConfig.adType chooses what happens next: an interstitial load first, or the player screen
 * plus a link in a Chrome custom tab. The listener passed in must be a VideoItemAdapter, since it
 * is cast to reach the activity and its video list.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads.AppConfig;
import app.ads.callbacks.VideoItemClickListener;
import app.util.browser.tabs.CustomTabsBundleHelper;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Projector_screen;
import com.brivador.screenvideo.activity.Video_Player_Activity;
import com.brivador.screenvideo.activity.Video_Player_Activity.VideoItemAdapter;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * An empty marker; it is only used as the declared type that onInterceptTouchEvent casts to
     * VideoItemAdapter.
     */
    public interface OnItemClickListener {
    }

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener2) {
        this.listener = listener2;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes gestureDetector.onTouchEvent report true on the up event of a
            // single tap, which is the only point where a touch gets intercepted.
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (!(child == null || RecyclerItemClickListener.this.listener == null)) {
                    // long presses are not handled; the position is only looked up
                    recyclerView.getChildAdapterPosition(child);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Returning false leaves scrolls and other gestures to the RecyclerView; only a tap over a
        // row with a listener set goes further.
        if (childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(e)) {
            return false;
        }
        int position = rv.getChildAdapterPosition(childView);
        // Throws ClassCastException if the listener is anything other than a VideoItemAdapter.
        VideoItemAdapter adapter = (VideoItemAdapter) this.listener;
        // "1" loads an interstitial first and hands the position to VideoItemClickListener. "3" opens
        // the player and the link directly. Any other value does nothing, but the tap is still
        // consumed.
        if (AppConfig.adType.equals("1")) {
            // VideoItemClickListener serves as the loader's callback and holds the adapter and
            // tapped position.
            AdLoader.getInstance().loadAd(adapter.activity, AppConfig.interstitialAdId, new VideoItemClickListener(adapter, position));
        } else if (AppConfig.adType.equals("3")) {
            Intent intent = new Intent(adapter.activity.getApplicationContext(), Projector_screen.class);
            // The adapter position indexes the activity's videos list directly, so the two must
            // stay in the same order.
            intent.putExtra("video_path", adapter.activity.videos.get(position).path);
            adapter.activity.startActivity(intent);
            // also open the configured link in a Chrome custom tab
            Intent customTabIntent = new Intent("android.intent.action.VIEW");
            // The OR forces full alpha, e.g. 0x00112233 becomes 0xff112233; the boxed value is
            // never null, so the color is always added below.
            Integer toolbarColor = adapter.activity.getResources().getColor(R.color.black) | 0xff000000;
            customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                // Adds the session key with a null binder so the browser treats the intent as a
                // custom tab even without a bound session.
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabIntent);
            }
            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            customTabIntent.putExtras(bundle);
            customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // Pinning the Chrome package means startActivity throws ActivityNotFoundException on
            // devices without Chrome.
            customTabIntent.setPackage("com.android.chrome");
            Video_Player_Activity activity = adapter.activity;
            customTabIntent.setData(Uri.parse(AppConfig.redirectUrl));
            ContextCompat.startActivity(activity, customTabIntent, null);
        }
        // The tap is consumed whatever adType holds.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
