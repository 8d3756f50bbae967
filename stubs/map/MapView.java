// Stand-in for the map renderer behind TaxiMapFragment: a plain solid view that draws no map and
// keeps the camera position it was moved to.
package map;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    public double cameraLatitude;
    public double cameraLongitude;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFB8D8B0);
    }

    public void moveCamera(double latitude, double longitude) {
        cameraLatitude = latitude;
        cameraLongitude = longitude;
        invalidate();
    }
}
