// Stands in for the preview library (no registry serves it): what GlideImageLoader overrides.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget target);
    void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget target);
    void onStop(Fragment fragment);
    void clearMemory(Context context);
}
