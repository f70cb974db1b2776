package com.obbevia.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view that draws a set of graphics over the camera's frames. The detector may add and remove
 * graphics from its own thread, so the set is only touched under the lock.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    private final Set<T> graphics = new LinkedHashSet<>();

    /**
     * One item drawn on the overlay. Frames are taken at the overlay's own size, so frame
     * coordinates are view coordinates.
     */
    public abstract static class Graphic {
        private GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            return x;
        }

        public float translateY(float y) {
            return y;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context) {
        super(context);
    }

    /**
     * Adds a graphic; one already held stays held once.
     */
    public void add(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
