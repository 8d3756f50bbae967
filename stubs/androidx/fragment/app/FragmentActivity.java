// Stand-in for androidx.fragment's FragmentActivity (served only as an AAR that needs its own compiled
// resources and a dozen other AARs): the support fragment manager is the platform's.
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {
    /**
     * The library returns androidx.fragment.app.FragmentManager instead.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
