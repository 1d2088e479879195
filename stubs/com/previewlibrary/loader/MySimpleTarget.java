// Stands in for the preview library (no registry serves it): what GlideImageLoader calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();
    void onLoadFailed(Drawable errorDrawable);
}
