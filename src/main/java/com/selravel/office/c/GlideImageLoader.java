/*
 * Loads preview images into ImageViews through Glide, either as a static bitmap or as an animated
 * GIF. It reports each load's success or failure to the preview library's MySimpleTarget callback.
 * Requests are bound to the given Fragment through Glide.with, so they follow that fragment's
 * lifecycle. onStop and clearMemory let the library pause that fragment's requests or empty
 * Glide's memory cache.
 */
package com.selravel.office.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.selravel.office.R;

public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void onStop(Fragment fragment) {
        Glide.with(fragment).onStop();
    }


    @Override
    public void displayImage(final Fragment fragment, String url, final ImageView imageView, final MySimpleTarget target) {
        // The error drawable reaches only the callback. The CustomTarget below is not a view
        // target, so Glide never puts it into imageView itself. fitCenter scales the image without
        // cropping.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_default_image)
                .fitCenter();

        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The library is told of success before the bitmap is placed in the view.
                        target.onResourceReady();
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        target.onLoadFailed(errorDrawable);
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Swapping the drawable on clear keeps the view from drawing a bitmap
                        // Glide may reuse once the request is cleared.
                        imageView.setImageDrawable(placeholder);
                    }
                });

    }


    @Override
    public void displayGifImage(Fragment fragment, String url, final ImageView imageView, final MySimpleTarget target) {

        Glide.with(fragment)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> gifTarget, boolean isFirstResource) {
                        // Null is passed because this GIF request sets no error drawable.
                        target.onLoadFailed(null);
                        // Returning false lets Glide go on to its usual failure handling for
                        // imageView; true would mark the event as handled.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> gifTarget, DataSource dataSource, boolean isFirstResource) {
                        target.onResourceReady();
                        // Returning false lets Glide still place the GIF into imageView.
                        return false;
                    }
                })
                .into(imageView);

    }

}
