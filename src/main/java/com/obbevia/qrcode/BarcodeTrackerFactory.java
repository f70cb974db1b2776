package com.obbevia.qrcode;

class BarcodeTrackerFactory implements b.a.b.a.k.c.b_2<b.a.b.a.k.e.a_2> {
    private GraphicOverlay<BarcodeGraphic> overlay;

    BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicGraphicOverlay) {
        overlay = barcodeGraphicGraphicOverlay;
    }

    @Override
    public b.a.b.a.k.d<b.a.b.a.k.e.a_2> a(b.a.b.a.k.e.a_2 item) {
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new BarcodeGraphicTracker(overlay, graphic);

    }
}
