package com.obbevia.qrcode;

/**
 * Ties one BarcodeGraphic to the overlay. The item callback re-adds it and passes the item on, and
 * the two no-argument-item callbacks remove it.
 */
class BarcodeGraphicTracker extends b.a.b.a.k.d<b.a.b.a.k.e.a_2> {
    private GraphicOverlay<BarcodeGraphic> overlay;
    private BarcodeGraphic graphic;

    BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    @Override
    public void a(b.a.b.a.k.a_2.a_3<b.a.b.a.k.e.a_2> detections, b.a.b.a.k.e.a_2 item) {
        overlay.add(graphic);
        graphic.onBarcodeDetected(item);
    }

    @Override
    public void a(b.a.b.a.k.a_2.a_3<b.a.b.a.k.e.a_2> detections) {
        overlay.remove(graphic);
    }

    @Override
    public void a(int id, b.a.b.a.k.e.a_2 item) {
        graphic.setTrackId(id);
    }

    @Override
    public void a() {
        overlay.remove(graphic);
    }
}
