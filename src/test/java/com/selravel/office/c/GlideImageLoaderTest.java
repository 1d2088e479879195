/*
 * Runs GlideImageLoader under Robolectric against a headless fragment. The test class is its own
 * MySimpleTarget, so callbacks land in heard. Before each test, openPage attaches the fragment and
 * lays out the view. show starts a still or gif load, waits for a callback, and reports it with
 * the shown drawable's width. Other tests check that onStop pauses the fragment's requests and
 * clearMemory empties the bitmap pool.
 */
package com.selravel.office.c;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.previewlibrary.loader.MySimpleTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The preview page: a fragment whose image view hears back. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest implements MySimpleTarget {

    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final Fragment fragment = new Fragment();
    final GlideImageLoader loader = new GlideImageLoader();
    final ImageView view = new ImageView(activity);
    /**
     * getResource returns null when the file is not on the test classpath, so construction then
     * fails with a NullPointerException.
     */
    final String png = getClass().getResource("/image.png").getPath();
    final String gif = getClass().getResource("/image.gif").getPath();
    String heard;

    @Before
    public void openPage() {
        // commitNow attaches the fragment synchronously, before any test hands it to the loader.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        // Without a layout the view keeps a zero size.
        view.layout(0, 0, 100, 100);
    }

    /** Shows url: what the page heard, and the width of what the view shows. */
    String show(String url) throws Exception {
        // Resetting the sentinel keeps an earlier call's answer from being reported again.
        heard = "no answer";
        if (url.endsWith(".gif")) {
            loader.displayGifImage(fragment, url, view, this);
        } else {
            loader.displayImage(fragment, url, view, this);
        }
        // Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper so posted
        // callbacks run; on timeout the result starts with "no answer".
        for (int i = 0; heard.equals("no answer") && i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Drawable shown = view.getDrawable();
        return heard + " " + (shown == null ? 0 : shown.getIntrinsicWidth());
    }

    @Override
    public void onResourceReady() {
        heard = "ready";
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        heard = "failed";
        // Showing the error drawable lets show report its width, for example "failed 48".
        view.setImageDrawable(errorDrawable);
    }

    @Test
    public void stillImageIsShownOrFailsWithTheErrorImage() throws Exception {
        assertEquals("ready 40", show(png));
        assertEquals("failed 48", show("/missing.png"));
    }

    @Test
    public void gifIsShownOrFailsWithNothing() throws Exception {
        assertEquals("ready 100", show(gif));
        assertEquals("failed 0", show("/missing.gif"));
    }

    @Test
    public void onStopPausesTheFragmentsRequests() throws Exception {
        show(png);
        loader.onStop(fragment);
        assertTrue(Glide.with(fragment).isPaused());
    }

    @Test
    public void clearMemoryEmptiesTheBitmapPool() {
        BitmapPool pool = Glide.get(activity).getBitmapPool();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        pool.put(bitmap);
        loader.clearMemory(activity);
        // After clearMemory the pool must not hand back the bitmap put in above.
        assertNotSame(bitmap, pool.get(10, 10, Bitmap.Config.ARGB_8888));
    }
}
