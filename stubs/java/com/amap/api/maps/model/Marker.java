// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a marker on the map. It sits at a point, or, after
// setPositionByPixels, at a fixed point of the screen (so its position follows the camera). The map view
// draws it through draw().
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {

    final AMap map;
    final View mapView;
    final MarkerOptions options;
    LatLng position;
    Point pixel;
    float zIndex;
    Animation animation;
    Bitmap iconBitmap;

    public Marker(AMap map, View mapView, MarkerOptions options) {
        this.map = map;
        this.mapView = mapView;
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        if (pixel != null) {
            return map.getProjection().fromScreenLocation(pixel);
        }
        return position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        mapView.invalidate();
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        mapView.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return false;
        }
        TranslateAnimation translate = (TranslateAnimation) animation;
        final LatLng startPosition = getPosition();
        if (startPosition == null) {
            return false;
        }
        final Point startPixel = pixel;
        final Point targetPixel = map.getProjection().toScreenLocation(translate.getTarget());
        final LatLng target = translate.getTarget();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(translate.getDuration());
        if (translate.getInterpolator() != null) {
            animator.setInterpolator(translate.getInterpolator());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (Float) valueAnimator.getAnimatedValue();
                if (startPixel != null) {
                    pixel = new Point(Math.round(startPixel.x + (targetPixel.x - startPixel.x) * f),
                            Math.round(startPixel.y + (targetPixel.y - startPixel.y) * f));
                } else {
                    position = new LatLng(startPosition.latitude + (target.latitude - startPosition.latitude) * f,
                            startPosition.longitude + (target.longitude - startPosition.longitude) * f);
                }
                mapView.invalidate();
            }
        });
        animator.start();
        return true;
    }

    /** Draws the icon (a pin-coloured dot when it has none) with its anchor on the marker's screen point. */
    public void draw(Canvas canvas, Projection projection, Paint paint) {
        Point at = pixel != null ? pixel : position == null ? null : projection.toScreenLocation(position);
        if (at == null) {
            return;
        }
        if (iconBitmap == null && options.icon != null) {
            iconBitmap = BitmapFactory.decodeResource(mapView.getResources(), options.icon.resId);
        }
        if (iconBitmap != null && iconBitmap.getWidth() > 0) {
            canvas.drawBitmap(iconBitmap, at.x - iconBitmap.getWidth() * options.anchorU,
                    at.y - iconBitmap.getHeight() * options.anchorV, paint);
        } else {
            float r = 8 * mapView.getResources().getDisplayMetrics().density;
            paint.setColor(0xFFE53935);
            canvas.drawCircle(at.x, at.y - r * (options.anchorV * 2 - 1), r, paint);
        }
    }
}
