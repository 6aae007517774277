// Stand-in for PictureSelector's media types: c() is the default, images (1); 2 is video, 3 audio.
package com.luck.picture.lib.b;

public class e {
    public static int c() {
        return 1;
    }
}
