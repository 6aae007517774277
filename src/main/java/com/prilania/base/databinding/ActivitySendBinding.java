package com.prilania.base.databinding;

import android.view.View;

/**
 * Binding of activity_send; the screen looks up none of its views.
 */
public class ActivitySendBinding {
    public ActivitySendBinding(View root) {
    }
}
