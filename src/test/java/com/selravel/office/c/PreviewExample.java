package com.selravel.office.c;

import org.junit.Test;

/** The start: shows each of -Dimages, then closes the page. */
public class PreviewExample extends GlideImageLoaderTest {

    @Test
    public void run() throws Exception {
        // Images are comma separated. If -Dimages is unset, the split still gives one empty entry
        // to show.
        for (String image : System.getProperty("images", "").split(",")) {
            System.out.println(image + ": " + show(image));
        }
        loader.onStop(fragment);
        loader.clearMemory(activity);
    }
}
