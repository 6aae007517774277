// Stand-in for XPopup's confirm listener.
package com.lxj.xpopup.d;

public interface c_2 {
    void a();
}
