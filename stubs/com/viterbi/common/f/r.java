// Stand-in for the maker's common library: asks Android for the permissions not granted yet and tells g whether
// all of them are granted.
package com.viterbi.common.f;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

public class r {
    public interface g {
        void requestResult(boolean granted);
    }

    public static void k(ComponentActivity activity, boolean b1, boolean b2, g callback, String... permissions) {
        activity.getActivityResultRegistry()
                .register("r", new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> callback.requestResult(!result.containsValue(false)))
                .launch(permissions);
    }

    public static void i(ComponentActivity activity, boolean b1, boolean b2, String title, String content, boolean b3,
                         Map<String, String> prompts, g callback, String... permissions) {
        k(activity, b1, b2, callback, permissions);
    }
}
