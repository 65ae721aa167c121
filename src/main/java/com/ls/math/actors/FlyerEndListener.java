package com.ls.math.actors;

class FlyerEndListener implements a.a.l {
    final Flyer flyer;

    FlyerEndListener(Flyer flyer) {
        this.flyer = flyer;
    }

    public void a(int type, a.a.a_2 source) {
        // Hides the flyer once the return flight ends.
        flyer.setVisible(false);
    }
}
