/*
 * Receives the Appodeal initialization-finished callback and ignores the list it is given.
 */
package app.data;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import java.util.List;

public final class InitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
    }
}
