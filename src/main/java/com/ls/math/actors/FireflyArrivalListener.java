package com.ls.math.actors;

/**
 * Any event restarts the firefly's wander on the stored timeline, which gives the endless loop.
 */
class FireflyArrivalListener implements a.a.l {
    final Firefly firefly;
    private final a.a.o timeline;

    FireflyArrivalListener(Firefly firefly, a.a.o timeline) {
        this.firefly = firefly;
        this.timeline = timeline;
    }

    @Override
    public void a(int type, a.a.a_2 event) {
        firefly.start(timeline);
    }
}
