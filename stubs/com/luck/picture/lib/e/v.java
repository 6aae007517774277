// Stand-in for PictureSelector's query callback.
package com.luck.picture.lib.e;

import java.util.List;

public interface v<T> {
    void a(List<T> result);
}
