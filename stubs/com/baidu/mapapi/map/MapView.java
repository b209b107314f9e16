// Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor service: a plain map area showing markers and the info window, no map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain background on which each marker is a tappable ImageView (tap: the map's
 * OnMarkerClickListener) and the info window a tappable ImageView above its point (tap: its
 * listener), placed by a Mercator projection around the map status's centre and zoom (by default
 * the first marker, zoom 12).
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final List<LatLng> anchors = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9EFE3);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    void refresh() {
        removeAllViews();
        anchors.clear();
        offsets.clear();
        for (final Marker marker : map.markers) {
            place(marker.icon, marker.position, 0, v -> map.markerClicked(marker));
        }
        final InfoWindow window = map.infoWindow;
        if (window != null) {
            place(window.image, window.position, window.yOffset, v -> {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
            });
        }
    }

    private void place(BitmapDescriptor image, LatLng position, int yOffset, View.OnClickListener click) {
        ImageView view = new ImageView(getContext());
        if (image != null) {
            view.setImageBitmap(image.bitmap(getContext()));
        }
        view.setOnClickListener(click);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        anchors.add(position);
        offsets.add(yOffset);
    }

    private static double mercatorY(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    /** Puts each child's bottom centre on its point (lifted by its offset). */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LatLng centre = map.status != null && map.status.target != null ? map.status.target
                : anchors.isEmpty() ? null : anchors.get(0);
        float zoom = map.status != null ? map.status.zoom : 12f;
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng point = anchors.get(i);
            double x = (right - left) / 2.0;
            double y = (bottom - top) / 2.0;
            if (centre != null && point != null) {
                x += (point.longitude - centre.longitude) * pixelsPerDegree;
                y -= (mercatorY(point.latitude) - mercatorY(centre.latitude)) * pixelsPerDegree;
            }
            int l = (int) Math.round(x) - child.getMeasuredWidth() / 2;
            int t = (int) Math.round(y) + offsets.get(i) - child.getMeasuredHeight();
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }
}
