/*
 * Gives the multi-processor a new graphic and tracker for each barcode it starts tracking. All of
 * them share the one overlay passed in at construction.
 */
package com.obbevia.qrcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> overlay;

    BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicGraphicOverlay) {
        overlay = barcodeGraphicGraphicOverlay;
    }

    @Override
    public Tracker<Barcode> create(Barcode item) {
        // Each call builds a new graphic, which also advances the shared highlight color.
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new BarcodeGraphicTracker(overlay, graphic);

    }
}
